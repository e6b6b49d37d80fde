/*
 * Implements the phone-change model by handing each call to a newly built Retrofit helper, with a
 * base URL chosen per operation. Api.IsTest() serves the SMS and IP/phone checks.
 * Api.OpenStackAPI() serves the phone change and the write-off and real-name calls.
 * SSOApi.getSsoUrl() serves the SSO register, send, accept and bind steps. The class has no
 * fields, so no state is kept between calls.
 */
package com.calnebex.ui.setting.changephone;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ChangePhoneModelmp implements ChangePhoneModel {
    @Override  //手机验证码请求
    public Observable<Result> getPhoneSms(RequestBody body) {
        // A helper is built on every call, so Api.IsTest() is read again for each request.
        return new RetrofitHelper(Api.IsTest()).getPhoneSms(body);
    }
      //修改手机号
    @Override
    public Observable<Result> getModifyPhone(RequestBody body) {
        // getModifyPhone maps onto the helper's modifyChildAccountInfo call rather than a method
        // of the same name.
        return new RetrofitHelper(Api.OpenStackAPI()).modifyChildAccountInfo(body);
    }
         //注册校验
    @Override
    public Observable<SSOResult> getSSORegisterCheck(RequestBody body) {
        // SSO steps use a separate helper type whose replies are SSOResult rather than Result.
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSORegisterCheck(body);
    }
       //校验IP和手机号
    @Override
    public Observable<Result> checkIpAndPhone(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).checkIpAndPhone(body);
    }
   //手机号发送验证码
    @Override
    public Observable<SSOResult> getSSOPhoneSent(RequestBody body) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOPhoneSent(body);
    }
    //提交验证码
    @Override
    public Observable<SSOResult<String>> getSSOPhoneAccept(RequestBody body) {
        // This is the only SSO step whose reply carries a typed String payload.
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOPhoneAccept(body);
    }
     //绑定
    @Override
    public Observable<SSOResult> getSSOPhoneBind(RequestBody body) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOPhoneBind(body);
    }

    @Override  //注销，发送验证码
    public Observable<Result> sentCodeWriteOff(RequestBody body) {
        // Write-off codes go to the OpenStack base, while getPhoneSms sends through the
        // Api.IsTest() base.
        return new RetrofitHelper(Api.OpenStackAPI()).sentCodeWriteOff(body);
    }
  //注销，验证验证码
    @Override
    public Observable<Result<AcceptWriteOffBean>> acceptCodeWriteOff(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).acceptCodeWriteOff(body);
    }
  //获取实名认证所需token
    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        // No request body is passed, so the caller supplies no data for the token request.
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }
  //注销校验
    @Override
    public Observable<Result> checkWriteOff(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).checkWriteOff(body);
    }
}
