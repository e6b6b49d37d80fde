/*
 * View callbacks, plus the success hook the presenter calls on code 200.
 */
package com.calnebex.accountselect;

import com.melrarix.IView;

public interface AccountSelectView  extends IView {
    void setTypeSuccess();
}
