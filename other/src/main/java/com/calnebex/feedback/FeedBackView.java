/*
 * Extends IView with the callback the presenter invokes once feedback is accepted.
 */
package com.calnebex.feedback;

import com.melrarix.IView;

public interface FeedBackView  extends IView {
    void FeedBackSuccess(String mason);
}
