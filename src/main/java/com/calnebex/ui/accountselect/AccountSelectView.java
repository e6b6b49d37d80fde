/*
 * View contract adding one callback for a completed customer-type update.
 */
package com.calnebex.ui.accountselect;

import com.sylelio.melrarix.IView;

public interface AccountSelectView extends IView {

    void setTypeSuccess();
}
