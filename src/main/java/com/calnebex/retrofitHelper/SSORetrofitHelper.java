/*
 * Builds a Retrofit client for the single sign-on endpoints against the base URL given to the
 * constructor, and exposes one forwarding method per endpoint. Every request passes through one
 * OkHttp interceptor that adds shared headers, including the rsAuthToken read from
 * SharedPreferences under "SSO_TOKEN" at send time. Because the token is read per request, storing
 * a new token affects the next call without rebuilding the helper. Response bodies are parsed by
 * SSOConverterFactory with Gson. Results come back as RxJava2 Observables from the call adapter,
 * which send the HTTP request only when subscribed.
 */
package com.calnebex.retrofitHelper;

import com.google.gson.Gson;
import com.calnebex.MyApplication;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.bean.ThirdPartyLoginBean;
import com.calnebex.utils.SPUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SSORetrofitHelper {

    /**
     * Created once in the constructor from the built Retrofit instance; every public method below
     * delegates to this proxy.
     */
    private final SSORetrofitService ssoRetrofitService;
    /**
     * Null until the first getOkHttpClient call, which the constructor makes; later calls on this
     * helper reuse the same client.
     */
    private OkHttpClient okHttpClient;
    //定义读取超时，写入超时，连接超时时间常量
    private static final int READ_TIMEOUT = 100;
    /**
     * Read and write timeouts are in seconds (100 s each) and are applied in getOkHttpClient.
     */
    private static final int WRITE_TIMEOUT = 100;
    /**
     * The connect timeout is 180 s, longer than the read and write limits.
     */
    private static final int CONNECT_TIMEOUT = 180;

    /**
     * Retrofit rejects a malformed base URL by throwing IllegalArgumentException, so the url
     * argument must be a full http or https URL.
     */
    public SSORetrofitHelper(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(getOkHttpClient())
                .addConverterFactory(new SSOConverterFactory(new Gson()))//生成的返回格式为已知的bean类
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The service proxy can only be made after build(), so it comes after the client,
        // converter and call adapter have all been attached.
        ssoRetrofitService = retrofit.create(SSORetrofitService.class);
    }

    /**
     * Lazily builds the client on first use and caches it in okHttpClient, so the interceptor and
     * timeouts are set only once per helper.
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置拦截器
            builder.addInterceptor(chain -> {
                // An empty string is the default when no token is stored, so the rsAuthToken
                // header is still sent, with an empty value, before login.
                String rsAuthToken = SPUtils.getString(MyApplication.mContext, "SSO_TOKEN", "");
                // The original request is copied through newBuilder so that its URL, method and
                // body stay unchanged and only headers are appended.
                Request request = chain.request();
                //添加公用请求头
                Request build = request.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("platform", MyApplication.platformName)
                        .addHeader("signature", "SIGNATURE_PLACEHOLDER")
                        .addHeader("version", MyApplication.apkVersion)
                        .addHeader("accessId", SSOApi.getAccessId())
                        .addHeader("biz", SSOApi.getBIZ())
                        .addHeader("rsAuthToken", rsAuthToken)
                        .build();
                // Hands the rebuilt request on down the chain; the server response comes back
                // through here without changes.
                return chain.proceed(build);
            });
            // Lets OkHttp retry on another route after a connection failure; this only covers
            // connection-level failures, not HTTP error codes.
            builder.retryOnConnectionFailure(true);
            builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
            builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            // Built once and stored, so the null check above skips this block on every later call.
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * 登录
     * @param requestBody
     * @return
     */
    public Observable<SSOResult<Object>> getSignInByPss(RequestBody requestBody) {
        // Like every method below, this adds nothing to the call, and subscribing to the returned
        // Observable is what sends the request.
        return ssoRetrofitService.getSignInByPss(requestBody);
    }
    /**
     * 发送信息验证码
     * @param requestBody
     * @return
     */
    public Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody requestBody) {
        return ssoRetrofitService.getSSOVerifyCode(requestBody);
    }
    /**
     * 验证手机是否被注册
     * @param requestBody
     * @return
     */
    public Observable<SSOResult> getSSORegisterCheck(RequestBody requestBody) {
        // Returns the raw SSOResult type, so callers get no typed data field and must read it
        // themselves.
        return ssoRetrofitService.getSSORegisterCheck(requestBody);
    }
    /**
     * 手机注册
     * @param requestBody
     * @return
     */
    public Observable<SSOResult<SsoLoginBean>> getSSORegister(RequestBody requestBody) {
        return ssoRetrofitService.getSSORegister(requestBody);
    }
    /**
     * 验证短信验证码
     * @param requestBody
     * @return
     */
    public Observable<SSOResult<SsoVerifyCodeBean>> checkVerifyCode(RequestBody requestBody) {
        return ssoRetrofitService.checkVerifyCode(requestBody);
    }

    public Observable<SSOResult> getSSOResetPassword(RequestBody requestBody) {
        return ssoRetrofitService.getSSOResetPassword(requestBody);
    }

    public Observable<SSOResult> getSSOWXLogin(RequestBody requestBody) {
        return ssoRetrofitService.getSSOWXLogin(requestBody);
    }

    public Observable<SSOResult> getSSOQQLogin(RequestBody requestBody) {
        return ssoRetrofitService.getSSOQQLogin(requestBody);
    }

    public Observable<SSOResult> getSSOCheckPhone(RequestBody requestBody) {
        return ssoRetrofitService.getSSOCheckPhone(requestBody);
    }

    public Observable<SSOResult> getSSOLoginBound(RequestBody requestBody) {
        return ssoRetrofitService.getSSOLoginBound(requestBody);
    }

    public Observable<SSOResult> getSSOChildLogin(RequestBody requestBody) {
        return ssoRetrofitService.getSSOChildLogin(requestBody);
    }

    public Observable<SSOResult> getSSOUpdateUsername(RequestBody requestBody) {
        return ssoRetrofitService.getSSOUpdateUsername(requestBody);
    }

    public Observable<SSOResult> getSSOLoggedBound(RequestBody requestBody) {
        return ssoRetrofitService.getSSOLoggedBound(requestBody);
    }

    public Observable<SSOResult> getSSOLoggedUnBound(RequestBody requestBody) {
        return ssoRetrofitService.getSSOLoggedUnBound(requestBody);
    }

    public Observable<SSOResult> getSSOPhoneSent(RequestBody requestBody) {
        return ssoRetrofitService.getSSOPhoneSent(requestBody);
    }

    public Observable<SSOResult<String>> getSSOPhoneAccept(RequestBody requestBody) {
        return ssoRetrofitService.getSSOPhoneAccept(requestBody);
    }

    public Observable<SSOResult> getSSOPhoneBind(RequestBody requestBody) {
        return ssoRetrofitService.getSSOPhoneBind(requestBody);
    }

    public Observable<SSOResult> getSSOEmailSent(RequestBody requestBody) {
        return ssoRetrofitService.getSSOEmailSent(requestBody);
    }

    public Observable<SSOResult> getSSOEmailBind(RequestBody requestBody) {
        return ssoRetrofitService.getSSOEmailBind(requestBody);
    }

    public Observable<SSOResult> getSSOModPassword(RequestBody requestBody) {
        return ssoRetrofitService.getSSOModPassword(requestBody);
    }

    /**
     * The only call here with no body; it identifies the user through the rsAuthToken header that
     * the interceptor adds.
     */
    public Observable<SSOResult<SSOUserInfoBean>> getSSOUserInfo() {
        return ssoRetrofitService.getSSOUserInfo();
    }

    /**
     * The new username goes into the URL path rather than a JSON body.
     */
    public Observable<SSOResult> setSSOUpdateUsername(String reUsername) {
        return ssoRetrofitService.setSSOUpdateUsername(reUsername);
    }

    /**
     * The data field is parsed as an Integer.
     */
    public Observable<SSOResult<Integer>> getSSOLoginFailCache(RequestBody requestBody) {
        return  ssoRetrofitService.getSSOLoginFailCache(requestBody);
    }
    /**
     * 手机验证码登录
     * @param requestBody
     * @return
     */
    public Observable<SSOResult<Object>> getSignInByPhone(RequestBody requestBody) {
        return  ssoRetrofitService.getSignInByPhone(requestBody);
    }

    public Observable<SSOResult<ThirdPartyLoginBean>> getThirdPartyLogin(RequestBody requestBody) {
        return  ssoRetrofitService.getThirdPartyLogin(requestBody);
    }

    public Observable<SSOResult> getQRReport(RequestBody requestBody) {
        return  ssoRetrofitService.getQRReport(requestBody);
    }


}
