/*
 * Result, failure and progress callbacks like DataView's, but without upgrade info or IView.
 */
package com.calnebex.view;

import com.calnebex.bean.Result;

public interface IFragmentActivity {
    void showData(Result result);

    void showLoadFailMsg(Throwable throwable);

    void showProgress();

    void hideProgress();
}
