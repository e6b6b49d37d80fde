/*
 * Callbacks the presenter drives, adding a success signal after an accepted report.
 */
package com.calnebex.feedback.log;

import com.melrarix.IView;

public interface LogFeedView extends IView {

    void LogFeedSuccess();
}
