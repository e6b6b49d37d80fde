/*
 * Callbacks that UserWriteOffPresenter invokes on the main thread to report write-off and logout
 * outcomes.
 */
package com.calnebex.setting.writeoff;

import com.melrarix.IView;

public interface UserWriteOffView extends IView {
    void writeOffSuccess();
    void writeOffError();
    void loginOutSuccess();
}
