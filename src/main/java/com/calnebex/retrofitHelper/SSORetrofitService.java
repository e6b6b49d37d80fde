/*
 * Declares the sign-on HTTP endpoints as a Retrofit interface, which SSORetrofitHelper turns into
 * a working proxy. Most calls POST a caller-built RequestBody; getSSOUserInfo and
 * setSSOUpdateUsername are GETs. Each returns an Observable of SSOResult whose data type, where
 * one is given, tells the converter what to parse. All paths start with "/", so Retrofit resolves
 * them from the host root and drops any path part of the base URL.
 */
package com.calnebex.retrofitHelper;

import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.bean.ThirdPartyLoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Method names and return types must match the helper's delegates; a change to a signature here
 * needs the same change in SSORetrofitHelper.
 */
public interface SSORetrofitService {
    /**
     * 获取SSO登录token(账号密码)
     * @return
     */
    @POST("/api/sso/sign/signIn")
    Observable<SSOResult<Object>> getSignInByPss(@Body RequestBody requestBody);

    /**
     * 发送短信验证码
     * @return
     */
    @POST("/api/sso/verify/sendVerifyCode")
    Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(@Body RequestBody requestBody);

    /**
     * 验证手机是否被注册
     * @return
     */
    @POST("/api/sso/register/registerCheck")
    Observable<SSOResult> getSSORegisterCheck(@Body RequestBody requestBody);
    /**
     *手机注册
     * @return
     */
    @POST("/api/sso/register/phone")
    Observable<SSOResult<SsoLoginBean>> getSSORegister(@Body RequestBody requestBody);
    /**
     * 验证短信验证码
     * @return
     */
    @POST("/api/sso/verify/checkVerifyCode")
    Observable<SSOResult<SsoVerifyCodeBean>> checkVerifyCode(@Body RequestBody requestBody);

    /**
     * Like the other raw SSOResult calls below, the data field here is not typed.
     */
    @POST("/api/sso/password/resetPassword")
    Observable<SSOResult> getSSOResetPassword(@Body RequestBody requestBody);

    /**
     * The WeChat and QQ login calls differ only in their path, and each takes the body the caller
     * builds.
     */
    @POST("/api/sso/thirdParty/login/wxLogin")
    Observable<SSOResult> getSSOWXLogin(@Body RequestBody requestBody);

    @POST("/api/sso/thirdParty/login/qqLogin")
    Observable<SSOResult> getSSOQQLogin(@Body RequestBody requestBody);

    @POST("/api/sso/thirdParty/login/checkPhone")
    Observable<SSOResult> getSSOCheckPhone(@Body RequestBody requestBody);

    @POST("/api/sso/thirdParty/login/boundAccount")
    Observable<SSOResult> getSSOLoginBound(@Body RequestBody requestBody);

    /**
     * The body format is decided entirely by the caller, since no fields are declared here.
     */
    @POST("/api/sso/child/login")
    Observable<SSOResult> getSSOChildLogin(@Body RequestBody requestBody);

    @POST("/api/sso/userInfo/updateUsername")
    Observable<SSOResult> getSSOUpdateUsername(@Body RequestBody requestBody);

    @POST("/api/sso/thirdParty/login/bound")
    Observable<SSOResult> getSSOLoggedBound(@Body RequestBody requestBody);

    @POST("/api/sso/thirdParty/login/unbound")
    Observable<SSOResult> getSSOLoggedUnBound(@Body RequestBody requestBody);

    /**
     * Phone and email binding use separate sent and bind calls, and the phone flow has an accept
     * step between them.
     */
    @POST("/api/sso/verify/phone/sent")
    Observable<SSOResult> getSSOPhoneSent(@Body RequestBody requestBody);

    /**
     * This is the only call in this group whose data field is parsed as a String.
     */
    @POST("/api/sso/verify/phone/accept")
    Observable<SSOResult<String>> getSSOPhoneAccept(@Body RequestBody requestBody);

    @POST("/api/sso/verify/phone/bind")
    Observable<SSOResult> getSSOPhoneBind(@Body RequestBody requestBody);

    @POST("/api/sso/verify/email/sent")
    Observable<SSOResult> getSSOEmailSent(@Body RequestBody requestBody);

    @POST("/api/sso/verify/email/bind")
    Observable<SSOResult> getSSOEmailBind(@Body RequestBody requestBody);

    @POST("/api/sso/password/mod")
    Observable<SSOResult> getSSOModPassword(@Body RequestBody requestBody);

    /**
     * A GET with no parameters, so the user is identified only by the headers added in the
     * helper's interceptor.
     */
    @GET("/api/sso/userInfo/getInfo")
    Observable<SSOResult<SSOUserInfoBean>> getSSOUserInfo();

    @GET("/api/sso/userInfo/updateUsername/{reUsername}")
    Observable<SSOResult> setSSOUpdateUsername(@Path("reUsername") String reUsername);

    /**
     * The data field is parsed as an Integer by the converter.
     */
    @POST("/api/sso/sign/getLoginFailCache")
    Observable<SSOResult<Integer>> getSSOLoginFailCache(@Body RequestBody requestBody);
    /**
     * 手机验证码登录
     * @return
     */
    @POST("/api/sso/sign/phone")
    Observable<SSOResult<Object>> getSignInByPhone(@Body RequestBody requestBody);
    /**
     * 第三方登录后检测绑定第三方信息
     * @return
     */
    @POST("/api/sso/thirdParty/login/bind")
    Observable<SSOResult<ThirdPartyLoginBean>> getThirdPartyLogin(@Body RequestBody requestBody);

    /**
     * 上报二维码状态
     * @return
     */
    @POST("/api/sso/qr/reportStatus")
    Observable<SSOResult> getQRReport(@Body RequestBody requestBody);
}
