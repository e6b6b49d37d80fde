package com.calnebex.realname;

import com.melrarix.IView;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;

/**
 * Callbacks the presenter invokes on the main thread; faceAuth receives the certifyId returned by
 * the server.
 */
public interface NameAuthenticationView extends IView {

    /**
     * 获取人脸信息
     * @param realFaceInfoBean
     */
    void getFaceInfo(RealFaceInfoBean realFaceInfoBean);

    /**
     * 获取实名信息token
     * @param realNameToken
     * @param infoType
     */
    void getRealNameToken(RealNameTokenBean realNameToken, int infoType);


    /**
     * 发起人脸认证
     * @param certifyId
     */
    void faceAuth(String certifyId);


    /**
     * 实名认证结果
     * @param state
     */
    void faceAuthInfo(boolean state);
}
