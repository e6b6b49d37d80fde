/*
 * Callbacks through which the presenter returns a report result or failure, tagged with status.
 */
package com.calnebex.ui.qrcode.qrlogin;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.SSOResult;

public interface QRLoginView extends IView {
    void getQRReport(SSOResult result, int confirm);
    void getQRReportError(int confirm);
}
