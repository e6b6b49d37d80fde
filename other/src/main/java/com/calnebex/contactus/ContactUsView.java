/*
 * View contract through which ContactUsPresenter delivers the loaded contact configuration.
 */
package com.calnebex.contactus;

import com.melrarix.IView;
import com.calnebex.bean.ContactConfigBean;

public interface ContactUsView extends IView {
    void getContactConfig(ContactConfigBean bean);
}
