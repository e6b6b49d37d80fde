/*
 * Callbacks every view offers a presenter for messages, progress and failures.
 */
package com.sylelio.melrarix;

public interface IView {

    void showToast(String msg);

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

}
