/*
 * Callback contract the presenter uses to hand contact config to the screen.
 */
package com.calnebex.ui.contactus;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.ContactConfigBean;

public interface ContactUsView extends IView {
    void getContactConfig(ContactConfigBean bean);
}
