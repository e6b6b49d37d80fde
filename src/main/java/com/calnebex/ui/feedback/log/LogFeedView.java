/*
 * Adds to the base view a callback for a successful log report.
 */
package com.calnebex.ui.feedback.log;

import com.sylelio.melrarix.IView;

public interface LogFeedView extends IView {
    /**
     * 日志反馈提交成功
     */
    void LogFeedSuccess();
}
