/*
 * Adds the callback the presenter calls once the feedback is accepted.
 */
package com.calnebex.ui.feedback;

import com.sylelio.melrarix.IView;

public interface FeedBackView extends IView {
    void FeedBackSuccess(String msg);
}
