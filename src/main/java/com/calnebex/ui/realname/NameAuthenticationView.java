/*
 * Callbacks the presenter invokes on the main thread with each request's outcome; the activity
 * implements them and leaves getFaceInfo and getRealNameToken empty.
 */
package com.calnebex.ui.realname;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;

public interface NameAuthenticationView extends IView {
    void getFaceInfo(RealFaceInfoBean realFaceInfoBean);

    void faceAuth(String certifyId);

    void faceAuthInfo(boolean isSuccess);

    void getRealNameToken(RealNameTokenBean realNameTokenBean,int infoType);
}
