/*
 * Declares the app's HTTP endpoints for Retrofit, one abstract method per request, and Retrofit
 * generates the implementation at runtime, resolving each relative path against the base URL of
 * the Retrofit instance that creates it. Most calls POST a RequestBody that the caller has already
 * serialized. A few use GET with @Query values, and three send multipart uploads. Every method
 * returns an RxJava 2 Observable, so no request goes out until something subscribes. The
 * registered converter turns the reply into a Result, typed with a bean when the payload shape is
 * declared. One method skips conversion and returns the raw ResponseBody.
 */
package com.calnebex.retrofitHelper;

import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.ActionBean;
import com.calnebex.bean.AddProductBean;
import com.calnebex.bean.Banner;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.ChangRetailBean;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.ContactConfigBean;
import com.calnebex.bean.CouponsInfoBean;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.DiskProductBean;
import com.calnebex.bean.DiskRenExpanBean;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.HourDataBean;
import com.calnebex.bean.InAndReInfoBean;
import com.calnebex.bean.InviteActivityBean;
import com.calnebex.bean.InvitedUserListBean;
import com.calnebex.bean.LogUploadBean;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.MlDataBean;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.NoticeUnread;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.OrderProductBean;
import com.calnebex.bean.PayDescBean;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.PicUploadBean;
import com.calnebex.bean.PlayMageBean;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.ProductListBean;
import com.calnebex.bean.ProductObjectBean;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.ProductTypeAreaBean;
import com.calnebex.bean.ProductTypeListBean;
import com.calnebex.bean.PromptBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RdpDateBean;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SelectCZInfoBean;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.TransferPricingBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.UserInviteQuery;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.bean.UserRechargeByStatusBean;
import com.calnebex.bean.UserUnusedCouponsBean;
import com.calnebex.bean.WxOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * A method's verb annotation fixes the HTTP method and relative path, and each parameter
 * annotation decides whether an argument becomes a query parameter, the whole body or a multipart
 * part. Editing an annotation therefore changes the request on the wire without any change at the
 * call sites.
 */
public interface RetrofitService {

    /**
     * The userId is appended as a URL-encoded query parameter, for example ?userId=42. If userId
     * is null, Retrofit leaves the parameter out of the URL entirely rather than sending an empty
     * value.
     */
    @GET("user/getSocketUri")
    Observable<Result> getWebSoketKey(@Query("userId") String userId);

    /**
     * This is the only method with a static header. Retrofit applies it as the request's content
     * type, overriding whatever media type the caller's RequestBody carries, so the server always
     * sees JSON here.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("captcha/validate")
    Observable<Result> getRegisterCode(@Body RequestBody params);

    /**
     * The caller's body is posted unchanged and the payload is parsed as RegisterBean. register
     * and boundOtherAccount use the same bean, so changing RegisterBean affects all three calls.
     */
    @POST("user/newRegister")
    Observable<Result<RegisterBean>> getNewRegister(@Body RequestBody params);

    /**
     * The request and response shapes match getNewRegister, but the path differs. Nothing in this
     * interface chooses between the two calls, so that choice rests with the callers.
     */
    @POST("user/register")
    Observable<Result<RegisterBean>> register(@Body RequestBody params);


    /**
     * Both arguments travel as query parameters. The boolean is written as the literal text true
     * or false, so mod=false is sent explicitly rather than omitted.
     */
    @GET("user/accept")
    Observable<Result> sendEmailCode(@Query("email") String email,@Query("mod") boolean mod);

    /**
     * This posts to a path under manage/. The Result is raw, so no payload type is declared here
     * for Gson to fill.
     */
    @POST("manage/gp-customer-virtual/password/reset")
    Observable<Result> resetVirtualPassword(@Body RequestBody params);

    /**
     * The payload is parsed as MlDataBean. The path has no manage/ prefix, unlike
     * getConnectionRDP, so the two connection calls resolve to different places under the base
     * URL.
     */
    @POST("virtual/getConnection/ml")
    Observable<Result<MlDataBean>> getConnectionML(@Body RequestBody params);

    /**
     * This is a parameterless GET, so every call sends an identical request. The Result is raw,
     * and the form of the returned key is not declared here.
     */
    @GET("rsa/public/key")
    Observable<Result> getPublicKey();

    /**
     * This is a parameterless GET whose payload is parsed as ContactConfigBean.
     */
    @GET("product/contact/config")
    Observable<Result<ContactConfigBean>> getContactConfig();

    /**
     * The path, body and LoginBean payload match login further down, so the two methods produce
     * identical requests and differ only in name.
     */
    @POST("user/login")
    Observable<Result<LoginBean>> getNewLogin(@Body RequestBody params);

    /***
     * 切换订阅模式
     * @param params
     * @return
     */
    @POST("product/productOfficial/transferPricingMode")
    Observable<Result<TransferPricingBean>> transferPricingMode(@Body RequestBody params);

    /***
     * 查询续费相关参数
     */
    @POST("product/productOfficial/selectRenewalFee")
    Observable<Result<TransferPricingBean>> selectRenewalFee(@Body RequestBody params);

    /***
     * 变更配置
     * @param params
     * @return
     */
    @POST("product/productOfficial/changRetail")
    Observable<Result<ChangRetailBean>> changRetail(@Body RequestBody params);



    /**
     * This posts to the balance payment path and returns a raw Result. As with payOrder, getWXPay,
     * getALIPay and payDataDisk, the body's fields are built entirely by the caller; this
     * interface does not constrain them.
     */
    @POST("order/pay/balancePay")
    Observable<Result> getBalancePay(@Body RequestBody params);

    /**
     * Despite its name, this posts to the welneNia path under gp-customer-virtual. The payload is
     * parsed as RdpDateBean.
     */
    @POST("manage/gp-customer-virtual/getConnection/welneNia")
    Observable<Result<RdpDateBean>> getConnectionRDP(@Body RequestBody params);

    /**
     * This shares the gp-customer-virtual prefix with stopVirtual, startVirtual, restartVirtual
     * and deleteVirtual. Each of them returns a raw Result, so callers can only check the outcome,
     * not read a typed payload.
     */
    @POST("manage/gp-customer-virtual/rebuild")
    Observable<Result> virtualRebuild(@Body RequestBody params);

    /**
     * The caller's body is posted as is to the stopVirtual path, and the Result is raw.
     */
    @POST("manage/gp-customer-virtual/stopVirtual")
    Observable<Result> stopVirtual(@Body RequestBody params);


    /**
     * Retrofit maps both this method and getNewLogin onto user/login. Repointing one of them
     * leaves the other still calling the old path.
     */
    @POST("user/login")
    Observable<Result<LoginBean>> login(@Body RequestBody params);

    /**
     * The body is posted to user/apply, and no payload type is declared.
     */
    @POST("user/apply")
    Observable<Result> getUserApply(@Body RequestBody params);

    /**
     * The payload is a JSON array read into List<HourDataBean>. Retrofit passes the full generic
     * type from this signature to the converter, so the element type is kept.
     */
    @POST("product/list/hour")
    Observable<Result<List<HourDataBean>>> getListHour(@Body RequestBody params);

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @POST("captcha/validate/pwd")
    Observable<Result> getSmcToken(@Body RequestBody params);


    /**
     * This shares the captcha/validate prefix with getRegisterCode and getSmcToken. Unlike
     * getRegisterCode, it carries no static content-type header, so the body's own media type is
     * sent.
     */
    @POST("captcha/validate/mdPhone")
    Observable<Result> getPhoneSms(@Body RequestBody params);


    /**
     * The reset payload is posted to user/reset/pwd, and the Result is raw.
     */
    @POST("user/reset/pwd")
    Observable<Result> resetPassword(@Body RequestBody params);

    /**
     * This posts to user/validate/phone. It is a separate endpoint from getModifyPhone, which
     * follows it, so callers sequence the two themselves.
     */
    @POST("user/validate/phone")
    Observable<Result> getPhoneValidate(@Body RequestBody params);

    /**
     * This posts the phone change to user/modify/phone and expects no typed payload.
     */
    @POST("user/modify/phone")
    Observable<Result> getModifyPhone(@Body RequestBody params);

    /**
     * This posts the password change to user/modify/pwd, and the Result is raw.
     */
    @POST("user/modify/pwd")
    Observable<Result> getModifyPwd(@Body RequestBody params);

    @POST("user/loginInfo")
    Observable<Result> getLoginInfo();

    /**
     * The parameter is named body here rather than params, but it is posted unchanged exactly like
     * the others.
     */
    @POST("virtual/connectRecord")
    Observable<Result> getConnectRecord(@Body RequestBody body);

    /**
     * 根据条件查询轮播消息
     *
     * @return
     */

    @POST("notice/carousel/query")
    Observable<Result<List<PromptBean>>> getPromptList(@Body RequestBody body);

    /**
     * 微信客户端登陆
     */
    @POST("otherLogin/wxLogin")
    Observable<Result> getWXLogin(@Body RequestBody body);

    /**
     * qq客户端登陆
     */
    @POST("otherLogin/qqLogin")
    Observable<Result> getQQLogin(@Body RequestBody body);

    /**
     * 微信绑定qq
     */
    @POST("otherLogin/boundQqWx")
    Observable<Result> boundQQWX(@Body RequestBody parmas);

    /**
     * 解绑微信/qq
     *
     * @param parmas
     * @return
     */
    @POST("otherLogin/unboundQqWx")
    Observable<Result> unboundQQWX(@Body RequestBody parmas);


    /**
     * 验证是否绑定第三方
     *
     * @return
     */
    @POST("otherLogin/checkPhone")
    Observable<Result> getOtherCheck(@Body RequestBody body);

    /**
     * 绑定第三方账户
     *
     * @return
     */
    @POST("otherLogin/boundAccount")
    Observable<Result<RegisterBean>> boundOtherAccount(@Body RequestBody body);


    /**
     * 获取系统公告
     *
     * @return
     */
    @POST("notice/mail/record/statistics")
    Observable<Result<NoticeUnread>> getNoticeRecords(@Body RequestBody parmas);

    /**
     * 标记消息已读
     *
     * @return
     */
    @POST("notice/mail/record/read")
    Observable<Result> mailRecordRead(@Body RequestBody parmas);


    /***
     * 获取充值记录
     * @param body
     * @return
     */
    @POST("order/recharge/payRechargeList")
    Observable<Result<PayRechargeBean>> payRechargeList(@Body RequestBody body);

    /***
     * 获取充值状态记录
     * @param rechargeId
     * @return
     */
    @GET("order/recharge/payRechargeDetail")
    Observable<Result<List<ProductDetailsBean>>> getProductDetails(@Query("rechargeId") long rechargeId);


    /**
     * 订单支付
     *
     * @param body
     * @return
     */
    @POST("order/pay/pay")
    Observable<Result> payOrder(@Body RequestBody body);


    /**
     * This is the WeChat variant under order/pay/. Its reply is a raw Result, whereas
     * getWxOrderInfo below types its reply as WxOrderBean.
     */
    @POST("order/pay/wxPay")
    Observable<Result> getWXPay(@Body RequestBody body);

    /**
     * 零元支付
     *
     * @return
     */
    @POST("user/zeroPay")
    Observable<Result> getZeroPay(@Body RequestBody body);

    /**
     * 获取微信下单信息
     *
     * @return
     */
    @POST("pay/app/wx/deposit")
    Observable<Result<WxOrderBean>> getWxOrderInfo(@Body RequestBody body);

    /**
     * 获取支付宝下单信息
     *
     * @return
     */
    @POST("pay/app/ali/deposit")
    Observable<Result> getAliOrderInfo(@Body RequestBody body);

    /***
     * 根据时长获取活动产品
     * @param params
     * @return
     */
    @POST("product/list")
    Observable<Result<List<ProducetByTypeBean>>> getProductList(@Body RequestBody params);

    /**
     * The path is product/productTypeList, and the payload is parsed as a single AddProductBean
     * rather than a list.
     */
    @POST("product/productTypeList")
    Observable<Result<AddProductBean>> productTypeList(@Body RequestBody params);

    /**
     * This posts to the singleDesktop path, and the Result is raw, so any state it reports must be
     * read from Result's untyped fields.
     */
    @POST("manage/gp-customer-virtual/singleDesktop")
    Observable<Result> getSingleDesktopState(@Body RequestBody params);

    /**
     * The body is posted to user/checkCode, and no payload type is declared.
     */
    @POST("user/checkCode")
    Observable<Result> checkInvitationCode(@Body RequestBody body);

    /**
     * This posts to order/pay/alipay, and the Result is raw. getAliOrderInfo uses a different path
     * under pay/app/ali/.
     */
    @POST("order/pay/alipay")
    Observable<Result> getALIPay(@Body RequestBody body);

    /**
     * 停止云服务重绑
     *
     * @return
     */
    @POST("user/getStopVirtualInfo")
    Observable<Result> getStopVirtualInfo(@Body RequestBody body);


    /**
     * The payload is read as a boxed Long, so the server must send a JSON number, or a numeric
     * string that Gson can parse, in that field.
     */
    @POST("config/instance-type/getNatureEndTime")
    Observable<Result<Long>> getNatureEndTime(@Body RequestBody body);


    /***
     * 获取用户虚拟机的产品list
     * @return
     */
    @POST("user/getOrderProductById")
    Observable<Result<OrderProductBean>> getOrderProductById(@Body RequestBody body);

    /**
     * This sits next to getOrderProductById, which uses a different path and parses its payload
     * into ProductRecordBean instead of OrderProductBean.
     */
    @POST("user/getOrderProductRecord")
    Observable<Result<ProductRecordBean>> getOrderProductRecord(@Body RequestBody body);


    /**
     * 修改用户信息
     *
     * @param body
     * @return
     */
    @POST("user/updateUserInfo")
    Observable<Result> updateUserInfo(@Body RequestBody body);

    /**
     * 获取邀请状态
     *
     * @return
     */
    @GET("invite/state")
    Observable<Result> getInviteState();

    /**
     * 获取邀请详情
     *
     * @return
     */
    @POST("invite/query")
    Observable<Result<UserInviteQuery>> getInviteQuery(@Body RequestBody body);

    /**
     * 邀请活动
     *
     * @return
     */
    @GET("invite/activity")
    Observable<Result<InviteActivityBean>> getInviteActivity();

    /***
     * 邀请详情列表
     */
    @POST("invite/list")
    Observable<Result<InvitedUserListBean>> getInviteList(@Body RequestBody body);

    /***
     * 查询用户分割模式
     * @return
     */
    @POST("user/getUserInfo")
    Observable<Result<UserInfoBean>> getUserInfo();

    /**
     * This posts to manage/disk/userDisk and parses the payload as UserDiskBean.
     */
    @POST("manage/disk/userDisk")
    Observable<Result<UserDiskBean>> getUserDisk(@Body RequestBody body);

    /**
     * 提交反馈
     *
     * @param body
     * @return
     */
    @POST("manage/user-feedback/record")
    Observable<Result> commitFeed(@Body RequestBody body);

    /**
     * 上传意见反馈图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("manage/user-feedback/uploadUserFeedBackImg")
    Observable<Result<PicUploadBean>> uploadFeedPic(@Part List<MultipartBody.Part> file);

    /**
     * 上传意见反馈日志
     *
     * @param file
     * @param map
     * @return
     */
    @Multipart
    @POST("manage/user-feedback/uploadExFile")
    Observable<Result<LogUploadBean>> uploadFeedLog(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> map);

    /**
     * 用户退出登录
     */
    @POST("user/logout")
    Observable<Result> loginOut(@Body RequestBody body);

    /**
     * 获取公告是否更新
     *
     * @return
     */
    @POST("update/notice/server")
    Observable<Result<NoticeServerBean>> getNoticeServer(@Body RequestBody body);

    /**
     * 获取上传日志倒计时
     */
    @GET("manage/user-feedback/date")
    Observable<ResponseBody> getCurrentDate();


    /**
     * This posts to user/bind, and no payload type is declared.
     */
    @POST("user/bind")
    Observable<Result> bindEmail(@Body RequestBody body);

    /**
     * This posts to user/mod, and the Result is raw.
     */
    @POST("user/mod")
    Observable<Result> modifyEmail(@Body RequestBody body);

    /**
     * This posts to user/completeCustomerType, and the Result is raw.
     */
    @POST("user/completeCustomerType")
    Observable<Result> setCustomerType(@Body RequestBody body);

    /***
     * 获取服务ID
     */
    @POST("user/last/region")
    Observable<Result<ServerIdBean>> getServerId(@Body RequestBody body);

    /**
     * 检测客户端是否有更新客户端
     *
     * @return
     */
    @POST("user/getClientVersion")
    Observable<Result<UpgradeBean>> getUpgradeInfo(@Body RequestBody body);

    /***
     * 获取区域
     * @param body
     * @return
     */
    @POST("config/region/list")
    Observable<Result<List<RegionDataBean>>> getRegion(@Body RequestBody body);

    /**
     * 获取皮肤用户
     *
     * @return
     */
    @POST("playMage/list")
    Observable<Result<List<PlayMageBean>>> getPlayMageList(@Body RequestBody body);

    /**
     * 查询活动
     */
    @POST("user/selectAllActivity")
    Observable<Result<List<ActionBean>>> getActionList(@Body RequestBody body);

    /**
     * 查询活动优惠券
     */
    @GET("activityCoupon/couponList")
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList();

    /**
     * 赠送活动优惠券
     */
    @POST("activityCoupon/grantCoupons")
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(@Body RequestBody body);

    /**
     * 商品详情
     */
    @POST("product/selectByProductId")
    Observable<Result<ProductListBean>> getProductById(@Body RequestBody body);

    /**
     * 获取数据盘
     *
     * @param body
     * @return
     */
    @POST("product/dataDisk/productReveal")
    Observable<Result<List<DiskProductBean>>> getDiskProduct(@Body RequestBody body);

    /**
     * 获取数据盘订单
     *
     * @param body
     * @return
     */
    @POST("order/gp-recharge-details/userDiskRecharges")
    Observable<Result<DiskOrderBean>> getDiskOrder(@Body RequestBody body);

    /**
     * 数据盘支付
     *
     * @param body
     * @return
     */
    @POST("order/pay/dataDisk")
    Observable<Result> payDataDisk(@Body RequestBody body);

    /**
     * 挂载数据盘
     *
     * @param body
     * @return
     */
    @POST("manage/disk/bindDesktop")
    Observable<Result> diskBindDesktop(@Body RequestBody body);

    /**
     * 卸载数据盘
     *
     * @param body
     * @return
     */
    @POST("manage/disk/unbindDesktop")
    Observable<Result> diskUnbindDesktop(@Body RequestBody body);

    /**
     * 当前数据盘可绑云桌面
     *
     * @param body
     * @return
     */
    @POST("manage/disk/bindableDesktop")
    Observable<Result<List<BindDesktopBean>>> getBindDesktops(@Body RequestBody body);


    /**
     * 用户进入数据盘页面计数
     *
     * @param params
     * @return
     */
    @POST("user/st/save")
    Observable<Result> desktopStSave(@Body RequestBody params);


    /**
     * 滚动广告
     *
     * @return
     */
    @POST("notice/banner/available")
    Observable<Result<List<Banner>>> getBanner();

    /**
     * 数据盘续费
     *
     * @param body
     * @return
     */
    @POST("product/dataDisk/renewalInfo")
    Observable<Result<DiskRenExpanBean>> getDiskRen(@Body RequestBody body);

    /**
     * 数据盘扩容
     *
     * @param body
     * @return
     */
    @POST("product/dataDisk/expansionInfo")
    Observable<Result<DiskRenExpanBean>> getDiskExpan(@Body RequestBody body);

    /**
     * 获取用户历史充值信息
     *
     * @param body
     * @return
     */
    @POST("user/getUserRechargeByStatus")
    Observable<Result<UserRechargeByStatusBean>> getUserRechargeByStatus(@Body RequestBody body);

    /**
     * 更新用户的历史信息
     *
     * @param id
     * @return
     */
    @GET("order/recharge/cancel")
    Observable<Result> updateUserHistoryRecharge(@Query("rechargeId") long id);

    /**
     * 获取用户的多媒体信息是否为空
     *
     * @param body
     * @return
     */
    @POST("order/gp-order/findUserOrderInfo")
    Observable<Result<UserOrderInfoBean>> getUserOrderInfoList(@Body RequestBody body);

    /**
     * 获取区域列表
     *
     * @param rid
     * @return
     */
    @GET("product/getProductTypeAreaList")
    Observable<Result<ProductTypeAreaBean>> getProductTypeAreaList(@Query("rid") long rid);

    /**
     * 获取当前归类下区域类型下的所有分类
     *
     * @param body
     * @return
     */
    @POST("product/getProducetByTypeId")
    Observable<Result<ProducetByTypeBean>> getProducetByTypeId(@Body RequestBody body);

    /**
     * 获取新注册流程字段
     *
     * @param body
     * @return
     */
    @POST("user/validate/userName")
    Observable<Result> getUserNameValidate(@Body RequestBody body);

    /**
     * 账户催单取单
     *
     * @param body
     * @return
     */
    @POST("order/recharge/getUserHistoryRecharge")
    Observable<Result> getUserHistoryRecharge(@Body RequestBody body);

    // 获取当前天数
    @POST("order/gp-recharge/findCustomerBuyInfo")
    Observable<Result<CustomerBuyInfoBean>> getCustomerBuyInfo(@Body RequestBody body);

    /**
     * This overloads getCustomerBuyInfo(RequestBody) above, but it sends a GET to a different path
     * with id as a query parameter and parses OrderFindBuyInfo. Java picks the overload by
     * argument type, so passing a long selects this one.
     */
    @GET("user/getRechargeCouponInfo")
    Observable<Result<OrderFindBuyInfo>> getCustomerBuyInfo(@Query("id") long id);

    /**
     * 获取优惠券信息
     *
     * @param body
     * @return
     */
    @POST("user/getCouponsInfo")
    Observable<Result<CouponsInfoBean>> getCouponsInfo(@Body RequestBody body);

    /**
     * This posts to user/getInAndReInfo and parses the payload as InAndReInfoBean.
     */
    @POST("user/getInAndReInfo")
    Observable<Result<InAndReInfoBean>> getInAndReInfo(@Body RequestBody body);

    /**
     * 使用优惠卷
     *
     * @param body
     * @return
     */
    @POST("order/card/exchange")
    Observable<Result> getCardExchange(@Body RequestBody body);

    /**
     * 查询购物凭证
     *
     * @param body
     * @return
     */
    @POST("user/selectCZInfo")
    Observable<Result<SelectCZInfoBean>> getSelectCZInfo(@Body RequestBody body);

    /**
     * The path is config/other-desc/getOtherDescByType, and the payload is parsed as PayDescBean.
     * The type to look up is carried in the caller's body, not in a query parameter.
     */
    @POST("config/other-desc/getOtherDescByType")
    Observable<Result<PayDescBean>> getPayDescByType(@Body RequestBody body);

    /**
     * 获取服务停止公告
     *
     * @return
     */
    @GET("update/notice/server_stop")
    Observable<Result<NoticeServerBean>> getServerStop();


    /**
     * 云盘开启
     *
     * @param body
     * @return
     */
    @POST("clouddisk/getCDInitInfo")
    Observable<Result> getCDInitInfo(@Body RequestBody body);

    /**
     * 获取计算机配置的数量
     * add virtual
     *
     * @param body
     * @return
     */
    @POST("product/childCheckNumber")
    Observable<Result> childCheckNumber(@Body RequestBody body);

    /**
     * add virtual
     *
     * @param body
     * @return
     */
    @POST("virtual/addVirtual")
    Observable<Result> addVirtual(@Body RequestBody body);

    /**
     * 检测用户ip是否再同一个区域
     *
     * @param body
     * @return
     */
    @POST("user/checkIpAndPhone")
    Observable<Result> checkIpAndPhone(@Body RequestBody body);

    /**
     * 根据计算机类型查询计算机列表数据
     *
     * @param body
     * @return
     */
    @POST("product/productOfficial/getProductList")
    Observable<Result<ProductTypeListBean>> getProductTypeList(@Body RequestBody body);

    /**
     * 开机虚拟机
     *
     * @param body
     * @return
     */
    @POST("manage/gp-customer-virtual/startVirtual")
    Observable<Result> startVirtual(@Body RequestBody body);

    /**
     * /重启虚拟机
     *
     * @param body
     * @return
     */
    @POST("manage/gp-customer-virtual/restartVirtual")
    Observable<Result> restartVirtual(@Body RequestBody body);

    /**
     * 删除虚拟机
     *
     * @param body
     * @return
     */
    @POST("manage/gp-customer-virtual/deleteVirtual")
    Observable<Result> deleteVirtual(@Body RequestBody body);

    /**
     * 更改  快照创建配额
     *
     * @param body
     * @return
     */
    @POST("product/productOfficial/changeTimeVirtual")
    Observable<Result> changeTimeVirtual(@Body RequestBody body);

    /**
     * This shares the productOfficial prefix with getProductTypeList and changRetail, and parses
     * its payload as a single ProductObjectBean.
     */
    @POST("product/productOfficial/findProductById")
    Observable<Result<ProductObjectBean>> findProductById(@Body RequestBody body);

    /**
     * 更新数据盘信息
     */
    @POST("manage/disk/updateDisk")
    Observable<Result> updateDiskMsg(@Body RequestBody body);

    /**
     * set Disk Set Ren
     *
     * @param body
     * @return
     */
    @POST("clouddisk/fixCloudDisk")
    Observable<Result> fixCloudDisk(@Body RequestBody body);

    /**
     * 获取用户可用卷
     *
     * @param body
     * @return
     */
    @POST("user/findUnusedCoupons")
    Observable<Result<UserUnusedCouponsBean>> findUnusedCoupons(@Body RequestBody body);

    /**
     * 获取用户自己已使用卷
     */
    @POST("user/findUserCoupons")
    Observable<Result<FindUserCouponsBean>> findUserCoupons(@Body RequestBody body);


    /**
     * real Face Info
     *
     * @return
     */
    @POST("user/gp-customer/rnInfo")
    Observable<Result<RealFaceInfoBean>> getFaceInfo();

    /**
     * get sts fot upload head pic file
     *
     * @param file
     * @return
     */
    @Multipart
    @PUT("manage/sts/ossUploadFile")
    Observable<Result> uploadOSSFile(@Part MultipartBody.Part file);

    /**
     * check user name not repeated
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/noRepeatUserName")
    Observable<Result> getRepeatUserName(@Body RequestBody body);

    /**
     * face auth
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/faceAuth")
    Observable<Result> faceAuth(@Body RequestBody body);

    /**
     * This posts to user/gp-customer/modifyChildAccountInfo, and the Result is raw.
     */
    @POST("user/gp-customer/modifyChildAccountInfo")
    Observable<Result> modifyChildAccountInfo(@Body RequestBody body);

    /**
     * modify Virtual Name
     *
     * @param body
     * @return
     */
    @POST("user/reNameVirtualName")
    Observable<Result> resetVirtualName(@Body RequestBody body);

    /**
     * 获取用户实名认证 Token
     *
     * @return
     */
    @POST("user/gp-customer/realNameToken")
    Observable<Result<RealNameTokenBean>> getRealNameToken();

    /**
     * 用户实名认证  成功
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/faceAuthInfo")
    Observable<Result> faceAuthInfo(@Body RequestBody body);

    /**
     * AcceptCode WriteOff
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/acceptCode")
    Observable<Result<AcceptWriteOffBean>> acceptCodeWriteOff(@Body RequestBody body);

    /**
     * Sent Code WriteOff
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/sentCode")
    Observable<Result> sentCodeWriteOff(@Body RequestBody body);

    /**
     * Check WriteOff
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/checkPhone")
    Observable<Result> checkWriteOff(@Body RequestBody body);

    /**
     * Cancel WriteOff
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/cancel")
    Observable<Result> cancelWriteOff(@Body RequestBody body);

    /**
     * User WriteOff
     *
     * @param body
     * @return
     */
    @POST("user/gp-customer/logout")
    Observable<Result> userWriteOff(@Body RequestBody body);

    /***
     * 扩容服务器
     */
    @POST("virtual/getRaysyncServer")
    Observable<Result<RaysyncServerBean>> getRaysyncServer(@Body RequestBody body);

    /**
     * 获取powerSync 容量信息
     */
    @POST("clouddisk/getCapacityInfo")
    Observable<Result<CloudDiskCapacityBean>> getRaysyncCapacityInfo(@Body RequestBody body);

    /**
     * 上传连接成功记录
     */
    @POST("manage/virtualConnection/uploadConnectRecords")
    Observable<Result> uploadConnectRecord(@Body RequestBody body);

}
