/*
 * Wraps a Retrofit service proxy so that each backend call can be made as one Java method
 * returning an RxJava2 Observable. The constructor builds Retrofit a single time against the given
 * host, with the OkHttp client from getOkHttpClient, a Gson-backed ConverterFactory and the
 * RxJava2 call adapter, and keeps only the resulting RetrofitService. Almost every method hands
 * its argument unchanged to the matching RetrofitService method. Callers usually build the JSON
 * RequestBody first, for example with convertMapToBody, and then subscribe to the returned
 * Observable. Retrofit's RxJava2 adapter sends the HTTP call only when that Observable is
 * subscribed, so calling a wrapper method by itself sends nothing.
 */
package com.calnebex.retrofitHelper;

import com.google.gson.Gson;
import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.ActionBean;
import com.calnebex.bean.AddProductBean;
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
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 网络框架
 **/

public class RetrofitHelper {
    /**
     * Created once in the constructor and shared by every forwarding method and by
     * getRetrofitService. Because it is final, all requests from one helper go to the same base
     * URL and through the same client.
     */
    private final RetrofitService retrofitService;
    /**
     * Stays null until getOkHttpClient first runs. The constructor calls that method, so once an
     * instance is built this field already holds the client that Retrofit was given.
     */
    private OkHttpClient okHttpClient;

    public RetrofitHelper(String host) {
        // Both factories are needed. ConverterFactory turns JSON responses into Result and bean
        // types using a default Gson instance. The RxJava2 call adapter is what lets the service
        // methods return Observable; without it Retrofit could not build those return types.
        retrofitService = new Retrofit.Builder()
                .baseUrl(host)
                .client(getOkHttpClient())
                .addConverterFactory(new ConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    //将Map转换成RequestBody
    public static RequestBody convertMapToBody(Map<?, ?> map) {
        // Serializes the map's entries into a JSON object text and labels it as UTF-8 JSON. For
        // example, a map of phone to "123" and type to 1 becomes the body
        // {"phone":"123","type":1}, and an empty map becomes {}. Key order in the output follows
        // the JSONObject, not the caller's map.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }


    /**
     * Lazy getter. The first call copies RepoNetwork.INSTANCE's client into the field, and later
     * calls return that cached reference without asking RepoNetwork again.
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = RepoNetwork.INSTANCE.getOkHttpClient();
        }
        return okHttpClient;
    }

    //获取大区
    public Observable<Result<List<RegionDataBean>>> getRegion(RequestBody body) {
        // Typical wrapper: the body goes through unchanged, and the request runs only when the
        // returned Observable is subscribed. Errors from HTTP or from parsing reach the
        // subscriber's onError, not this method.
        return retrofitService.getRegion(body);
    }

    //查询小时
    public Observable<Result<List<HourDataBean>>> getListHour(RequestBody body) {
        // Same pass-through pattern. The result is a list of HourDataBean inside Result, parsed by
        // ConverterFactory.
        return retrofitService.getListHour(body);
    }

    //获取验证码
    public Observable<Result> getCode(RequestBody body) {
        // The wrapper name differs from the service method it calls, getRegisterCode. Search for
        // that name when changing this endpoint.
        return retrofitService.getRegisterCode(body);
    }

    //注册
    public Observable<Result<RegisterBean>> register(RequestBody body) {
        // Returns RegisterBean, the same payload type as getNewRegister and boundOtherAccount.
        return retrofitService.register(body);
    }

    //登录
    public Observable<Result<LoginBean>> login(RequestBody body) {
        // Returns LoginBean, the same type as getNewLogin, so callers of either login path can
        // share their handling code.
        return retrofitService.login(body);
    }

    //获取服务器ID
    public Observable<Result<ServerIdBean>> getServerId(RequestBody body) {
        return retrofitService.getServerId(body);
    }

    //云电脑创建
    public Observable<Result> addVirtual(RequestBody body) {
        return retrofitService.addVirtual(body);
    }

    //获取用户信息
    public Observable<Result<UserInfoBean>> getUserInfo() {
        // Takes no body. Anything the request needs has to come from the RetrofitService
        // declaration or from the shared OkHttp client.
        return retrofitService.getUserInfo();
    }

    //修改头像昵称
    public Observable<Result> updateUserInfo(RequestBody body) {
        return retrofitService.updateUserInfo(body);
    }

    //开机
    public Observable<Result> startVirtual(RequestBody body) {
        return retrofitService.startVirtual(body);
    }

    //关机
    public Observable<Result> stopVirtual(RequestBody body) {
        return retrofitService.stopVirtual(body);
    }

    //获取socketKey
    public Observable<Result> getWebSoketKey(String body) {
        // Takes a plain String rather than a RequestBody. It is handed over as is, and the service
        // declaration decides where it ends up in the request.
        return retrofitService.getWebSoketKey(body);
    }

    //删除云电脑
    public Observable<Result> deleteVirtual(RequestBody body) {
        return retrofitService.deleteVirtual(body);
    }

    //获取ML连接
    public Observable<Result<MlDataBean>> getConnectionML(RequestBody body) {
        return retrofitService.getConnectionML(body);
    }

    //获取微信订单
    public Observable<Result<WxOrderBean>> getWxOrderInfo(RequestBody body) {
        return retrofitService.getWxOrderInfo(body);
    }

    //获取支付宝订单
    public Observable<Result> getAliOrderInfo(RequestBody body) {
        return retrofitService.getAliOrderInfo(body);
    }

    //获取RDP连接
    public Observable<Result<RdpDateBean>> getConnectionRDP(RequestBody body) {
        return retrofitService.getConnectionRDP(body);
    }

    //获取关机后的信息
    public Observable<Result> getStopVirtualInfo(RequestBody body) {
        return retrofitService.getStopVirtualInfo(body);
    }

    //修改忘记密码
    public Observable<Result> resetPassword(RequestBody body) {
        return retrofitService.resetPassword(body);
    }

    //版本更新
    public Observable<Result<UpgradeBean>> getUpgradeInfo(RequestBody body) {
        return retrofitService.getUpgradeInfo(body);
    }

    //退出登录
    public Observable<Result> loginOut(@Body RequestBody body) {
        // Retrofit reads annotations only from the RetrofitService interface. The @Body on this
        // wrapper's parameter, like the @Body, @Part and @PartMap annotations on the wrappers
        // below, has no effect on the request.
        return retrofitService.loginOut(body);
    }

    //获取活动列表
    public Observable<Result<List<ActionBean>>> getActionList(RequestBody body) {
        return retrofitService.getActionList(body);
    }

    //根据参数获取smctoken
    public Observable<Result> getSmcToken(RequestBody body) {
        return retrofitService.getSmcToken(body);
    }

    //获取公钥
    public Observable<Result> getPublicKey() {
        // Takes no input and returns an untyped Result, so callers read the payload out of Result
        // themselves.
        return retrofitService.getPublicKey();
    }

    //验证用户名
    public Observable<Result> getUserNameValidate(@Body RequestBody body) {
        return retrofitService.getUserNameValidate(body);
    }

    //验证手机号
    public Observable<Result> getPhoneValidate(@Body RequestBody body) {
        return retrofitService.getPhoneValidate(body);
    }

    //获取手机短信验证码
    public Observable<Result> getPhoneSms(@Body RequestBody body) {
        return retrofitService.getPhoneSms(body);
    }

    //修改手机号
    public Observable<Result> getModifyPhone(@Body RequestBody body) {
        return retrofitService.getModifyPhone(body);
    }

    //修改电脑别名
    public Observable<Result> resetVirtualName(@Body RequestBody body) {
        return retrofitService.resetVirtualName(body);
    }

    //重置密码
    public Observable<Result> resetVirtualPassword(@Body RequestBody body) {
        return retrofitService.resetVirtualPassword(body);
    }

    //获取用户支付列表
    public Observable<Result<UserOrderInfoBean>> getUserOrderInfoList(@Body RequestBody body) {
        return retrofitService.getUserOrderInfoList(body);
    }

    //获取用户购买信息
    public Observable<Result<CustomerBuyInfoBean>> getCustomerBuyInfo(@Body RequestBody body) {
        return retrofitService.getCustomerBuyInfo(body);
    }

    //获取续费信息
    public Observable<Result<SelectCZInfoBean>> getSelectCZInfo(@Body RequestBody body) {
        return retrofitService.getSelectCZInfo(body);
    }

    //修改密码
    public Observable<Result> getModifyPwd(@Body RequestBody body) {
        return retrofitService.getModifyPwd(body);
    }

    //获取可用优惠券
    public Observable<Result<FindUserCouponsBean>> findUserCoupons(@Body RequestBody body) {
        return retrofitService.findUserCoupons(body);
    }

    //找所有可以用的优惠券
    public Observable<Result<UserUnusedCouponsBean>> findUnusedCoupons(@Body RequestBody body) {
        return retrofitService.findUnusedCoupons(body);
    }

    //获取账号充值消费记录
    public Observable<Result<InAndReInfoBean>> getInAndReInfo(@Body RequestBody body) {
        return retrofitService.getInAndReInfo(body);
    }

    //获取用户可用优惠券
    public Observable<Result<CouponsInfoBean>> getCouponsInfo(@Body RequestBody body) {
        return retrofitService.getCouponsInfo(body);
    }

    //0金额充值
    public Observable<Result> getZeroPay(@Body RequestBody body) {
        return retrofitService.getZeroPay(body);
    }

    //根据状态获取用户充值记录
    public Observable<Result<UserRechargeByStatusBean>> getUserRechargeByStatus(@Body RequestBody body) {
        return retrofitService.getUserRechargeByStatus(body);
    }

    //获取产品列表
    public Observable<Result<List<ProducetByTypeBean>>> getProductList(@Body RequestBody body) {
        // Returns a list of ProducetByTypeBean. getProducetByTypeId further down returns a single
        // ProducetByTypeBean.
        return retrofitService.getProductList(body);
    }

    //获取产品详情
    public Observable<Result<ProductListBean>> getProductById(@Body RequestBody body) {
        // Uses the same RequestBody signature as getProductById's neighbours, but the payload is
        // ProductListBean.
        return retrofitService.getProductById(body);
    }

    //余额支付
    public Observable<Result> getBalancePay(@Body RequestBody body) {
        return retrofitService.getBalancePay(body);
    }

    //微信支付
    public Observable<Result> getWXPay(@Body RequestBody body) {
        return retrofitService.getWXPay(body);
    }

    //支付宝支付
    public Observable<Result> getALIPay(@Body RequestBody body) {
        return retrofitService.getALIPay(body);
    }

    //根据id获取用户购买信息
    public Observable<Result<OrderFindBuyInfo>> getCustomerBuyInfo(long body) {
        // Overload of getCustomerBuyInfo: a long argument selects this version, which returns
        // OrderFindBuyInfo. The RequestBody version above returns CustomerBuyInfoBean, so the
        // argument type decides which endpoint is called.
        return retrofitService.getCustomerBuyInfo(body);
    }

    //根据用户信息查询当前用户为更新到sql的充值记录
    public Observable<Result> getUserHistoryRecharge(RequestBody body) {
        return retrofitService.getUserHistoryRecharge(body);
    }

    //更新用户的历史充值记录
    public Observable<Result> updateUserHistoryRecharge(long body) {
        // Takes a bare long rather than a JSON body. How the number is placed in the request is
        // set on RetrofitService.
        return retrofitService.updateUserHistoryRecharge(body);
    }

    //上传服务器连接记录
    public Observable<Result> getConnectRecord(RequestBody body) {
        return retrofitService.getConnectRecord(body);
    }

    //qq登录
    public Observable<Result> getQQLogin(RequestBody body) {
        return retrofitService.getQQLogin(body);
    }

    //微信登录
    public Observable<Result> getWXLogin(RequestBody body) {
        return retrofitService.getWXLogin(body);
    }

    //查询qq是否有绑定
    public Observable<Result> getOtherCheck(RequestBody body) {
        return retrofitService.getOtherCheck(body);
    }

    //qq绑定账号
    public Observable<Result<RegisterBean>> boundOtherAccount(RequestBody body) {
        // Returns RegisterBean even though it is a binding call, so callers can treat the outcome
        // like a registration result.
        return retrofitService.boundOtherAccount(body);
    }

    //解绑qq/微信
    public Observable<Result> unboundQQWX(RequestBody map) {
        // The parameter is named map but is already a RequestBody. Build it, for example, with
        // convertMapToBody before calling.
        return retrofitService.unboundQQWX(map);
    }

    //绑定qq/微信
    public Observable<Result> boundQQWX(RequestBody body) {
        return retrofitService.boundQQWX(body);
    }

    //获取邮箱验证码
    public Observable<Result> sendEmailCode(String address, boolean mod) {
        // address and mod are forwarded as they are. How they appear in the request is set on
        // RetrofitService.
        return retrofitService.sendEmailCode(address, mod);
    }

    //绑定邮箱
    public Observable<Result> bindEmail(RequestBody body) {
        return retrofitService.bindEmail(body);
    }

    //修改邮箱
    public Observable<Result> modifyEmail(RequestBody body) {
        return retrofitService.modifyEmail(body);
    }

    //获取分享状态
    public Observable<Result> getInviteState() {
        // Takes no argument and returns an untyped Result.
        return retrofitService.getInviteState();
    }

    //获取邀请中心的信息
    public Observable<Result<UserInviteQuery>> getInviteQuery(RequestBody body) {
        return retrofitService.getInviteQuery(body);
    }

    //获取奖励规则
    public Observable<Result<InviteActivityBean>> getInviteActivity() {
        // Takes no argument. The result is parsed as InviteActivityBean.
        return retrofitService.getInviteActivity();
    }

    //查询已经推荐的列表
    public Observable<Result<InvitedUserListBean>> getInviteList(RequestBody body) {
        return retrofitService.getInviteList(body);
    }

    //云上申请
    public Observable<Result> getUserApply(RequestBody body) {
        return retrofitService.getUserApply(body);
    }

    //获取登录标题
    public Observable<Result> getLoginInfo() {
        // Takes no argument and returns an untyped Result.
        return retrofitService.getLoginInfo();
    }

    //注册时校验ip和手机号
    public Observable<Result> checkIpAndPhone(RequestBody map) {
        return retrofitService.checkIpAndPhone(map);
    }

    //根据token 获取云上体验信息
    public Observable<Result<ProductRecordBean>> getOrderProductRecord(RequestBody body) {
        return retrofitService.getOrderProductRecord(body);
    }

    //根据token 获取产品详情
    public Observable<Result<OrderProductBean>> getOrderProductById(RequestBody body) {
        return retrofitService.getOrderProductById(body);
    }

    //获取桌面列表
    public Observable<Result<List<PlayMageBean>>> getPlayMageList(RequestBody body) {
        return retrofitService.getPlayMageList(body);
    }

    //官网后台继续购买根据购买套餐类型传的区域
    public Observable<Result<ProductTypeAreaBean>> getProductTypeAreaList(long body) {
        // Takes a long identifier instead of a body, like getCustomerBuyInfo(long) and
        // getProductDetails.
        return retrofitService.getProductTypeAreaList(body);
    }

    //根据类型和区域获取产品
    public Observable<Result<ProducetByTypeBean>> getProducetByTypeId(RequestBody body) {
        return retrofitService.getProducetByTypeId(body);
    }

    //获取实名认证id
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        // Takes no input. The result is parsed as RealNameTokenBean.
        return retrofitService.getRealNameToken();
    }

    //获取性质到期时间
    public Observable<Result<Long>> getNatureEndTime(RequestBody body) {
        // The payload is a boxed Long, so a Result without data gives null rather than 0. Callers
        // should check before unboxing.
        return retrofitService.getNatureEndTime(body);
    }

    //新版登录
    public Observable<Result<LoginBean>> getNewLogin(RequestBody body) {
        return retrofitService.getNewLogin(body);
    }

    //注册
    public Observable<Result<RegisterBean>> getNewRegister(RequestBody body) {
        return retrofitService.getNewRegister(body);
    }

    //子账号重复用户名校验
    public Observable<Result> getRepeatUserName(RequestBody body) {
        return retrofitService.getRepeatUserName(body);
    }

    //子账号修改密码/手机号
    public Observable<Result> modifyChildAccountInfo(RequestBody body) {
        return retrofitService.modifyChildAccountInfo(body);
    }

    //根据当前用户查询可领取优惠券
    public Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList() {
        // Takes no body. The list items are the nested CouponVoListBean type, the same element
        // type that getGrantCoupons returns.
        return retrofitService.getActivityCouponList();
    }

    //外部控制领取优惠券
    public Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody body) {
        // Returns the same element type as getActivityCouponList, so one adapter can show both
        // lists.
        return retrofitService.getGrantCoupons(body);
    }

    //申请授权码核销
    public Observable<Result> sentCodeWriteOff(RequestBody body) {
        return retrofitService.sentCodeWriteOff(body);
    }

    //接收授权码
    public Observable<Result<AcceptWriteOffBean>> acceptCodeWriteOff(@Body RequestBody body) {
        // Returns AcceptWriteOffBean, unlike the other write-off calls here, which return an
        // untyped Result.
        return retrofitService.acceptCodeWriteOff(body);
    }

    //账户被申请核销
    public Observable<Result> userWriteOff(RequestBody body) {
        return retrofitService.userWriteOff(body);
    }

    //取消核销
    public Observable<Result> cancelWriteOff(RequestBody body) {
        return retrofitService.cancelWriteOff(body);
    }

    //校验授权码
    public Observable<Result> checkWriteOff(RequestBody body) {
        return retrofitService.checkWriteOff(body);
    }

    //重启电脑
    public Observable<Result> restartVirtual(RequestBody body) {
        return retrofitService.restartVirtual(body);
    }

    //获取雨同步连接信息
    public Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody body) {
        return retrofitService.getRaysyncServer(body);
    }

    //获取雨同步网盘容量信息
    public Observable<Result<CloudDiskCapacityBean>> getRaysyncCapacityInfo(RequestBody body) {
        return retrofitService.getRaysyncCapacityInfo(body);
    }

    //子账号管理数量校验
    public Observable<Result> childCheckNumber(RequestBody body) {
        return retrofitService.childCheckNumber(body);
    }

    //云市场配置列表
    public Observable<Result<AddProductBean>> productTypeList(RequestBody body) {
        return retrofitService.productTypeList(body);
    }

    //判断邀请码是否正确
    public Observable<Result> checkInvitationCode(RequestBody body) {
        return retrofitService.checkInvitationCode(body);
    }

    //根据条件将优惠券转成代金券并且返回产品列表
    public Observable<Result<ProductTypeListBean>> getProductTypeList(RequestBody body) {
        return retrofitService.getProductTypeList(body);
    }

    //查询产品
    public Observable<Result<ProductObjectBean>> findProductById(RequestBody body) {
        return retrofitService.findProductById(body);
    }

    //购买产品
    public Observable<Result> payOrder(RequestBody body) {
        return retrofitService.payOrder(body);
    }

    //获取资费模式描述
    public Observable<Result<PayDescBean>> getPayDescByType(RequestBody body) {
        return retrofitService.getPayDescByType(body);
    }

    //资费模式转变
    public Observable<Result<TransferPricingBean>> transferPricingMode(RequestBody body) {
        // Shares TransferPricingBean with selectRenewalFee, so one parser handles both the switch
        // result and the fee quote.
        return retrofitService.transferPricingMode(body);
    }

    //资费模式计算续费多少费用
    public Observable<Result<TransferPricingBean>> selectRenewalFee(RequestBody body) {
        return retrofitService.selectRenewalFee(body);
    }

    /**
     * Forwards the body unchanged. The result is parsed as ChangRetailBean.
     */
    public Observable<Result<ChangRetailBean>> changRetail(RequestBody body) {
        return retrofitService.changRetail(body);
    }

    //转续费
    public Observable<Result> changeTimeVirtual(RequestBody body) {
        return retrofitService.changeTimeVirtual(body);
    }

    //实名认证
    public Observable<Result> faceAuth(RequestBody body) {
        return retrofitService.faceAuth(body);
    }

    //上传实名认证信息
    public Observable<Result> faceAuthInfo(RequestBody body) {
        return retrofitService.faceAuthInfo(body);
    }

    //获取用户人脸信息
    public Observable<Result<RealFaceInfoBean>> getFaceInfo() {
        // Takes no body. The result is parsed as RealFaceInfoBean.
        return retrofitService.getFaceInfo();
    }

    //修复网盘
    public Observable<Result> fixCloudDisk(RequestBody body) {
        return retrofitService.fixCloudDisk(body);
    }

    //获取网盘云端参数信息
    public Observable<Result> getCDInitInfo(RequestBody body) {
        return retrofitService.getCDInitInfo(body);
    }

    //获取云盘信息和连接信息
    public Observable<Result<UserDiskBean>> getUserDisk(RequestBody body) {
        return retrofitService.getUserDisk(body);
    }

    //获取相应规格云盘
    public Observable<Result<List<DiskProductBean>>> getDiskProduct(RequestBody body) {
        return retrofitService.getDiskProduct(body);
    }

    //获取云盘续费和可转续费到电脑的信息
    public Observable<Result<DiskRenExpanBean>> getDiskExpan(RequestBody body) {
        // Shares DiskRenExpanBean with getDiskRen, so both screens can read the same fields.
        return retrofitService.getDiskExpan(body);
    }

    //获取云盘续费信息
    public Observable<Result<DiskRenExpanBean>> getDiskRen(RequestBody body) {
        return retrofitService.getDiskRen(body);
    }

    //获取可绑定云盘的桌面
    public Observable<Result<List<BindDesktopBean>>> getBindDesktops(RequestBody body) {
        return retrofitService.getBindDesktops(body);
    }

    //获取绑定桌面状态
    public Observable<Result> getSingleDesktopState(RequestBody body) {
        return retrofitService.getSingleDesktopState(body);
    }

    //网盘下单支付
    public Observable<Result> payDataDisk(RequestBody body) {
        return retrofitService.payDataDisk(body);
    }

    //网盘查询订单
    public Observable<Result<DiskOrderBean>> getDiskOrder(RequestBody body) {
        return retrofitService.getDiskOrder(body);
    }

    //绑定网盘
    public Observable<Result> diskBindDesktop(RequestBody body) {
        return retrofitService.diskBindDesktop(body);
    }

    //网盘解绑
    public Observable<Result> diskUnbindDesktop(RequestBody body) {
        return retrofitService.diskUnbindDesktop(body);
    }

    //修改网盘名字和密码
    public Observable<Result> updateDiskMsg(RequestBody body) {
        return retrofitService.updateDiskMsg(body);
    }

    //重构桌面接口
    public Observable<Result> virtualRebuild(RequestBody body) {
        return retrofitService.virtualRebuild(body);
    }

    //获取服务器停服状态
    public Observable<Result<NoticeServerBean>> getServerStop() {
        // Takes no body, while getNoticeServer takes one. Both parse into NoticeServerBean.
        return retrofitService.getServerStop();
    }

    //获取停机维护信息
    public Observable<Result<NoticeServerBean>> getNoticeServer(RequestBody map) {
        return retrofitService.getNoticeServer(map);
    }

    //获取公告信息
    public Observable<Result<List<PromptBean>>> getPromptList() {
        // A fresh map is built on each call and left empty, so the request body is whatever
        // RequestBodyHelper produces from no entries.
        HashMap<String, Object> map = new HashMap<>();

        // The only wrapper that builds its own request body rather than receiving one from the
        // caller. It uses RequestBodyHelper, not convertMapToBody.
        return retrofitService.getPromptList(RequestBodyHelper.makeRequestBody(map));
    }

    //获取联系配置
    public Observable<Result<ContactConfigBean>> getContactConfig() {
        // Takes no argument. The result is parsed as ContactConfigBean.
        return retrofitService.getContactConfig();
    }

    //桌面状态保存
    public Observable<Result> desktopStSave(RequestBody body) {
        return retrofitService.desktopStSave(body);
    }

    //实名认证新配置
    public Observable<Result> getCardExchange(RequestBody body) {
        return retrofitService.getCardExchange(body);
    }

    //上传文件到OSS
    public Observable<Result> uploadOSSFile(@Part MultipartBody.Part partLis) {
        // Sends one multipart part. The caller builds the MultipartBody.Part, including its field
        // name and file content.
        return retrofitService.uploadOSSFile(partLis);
    }

    //设置类型
    public Observable<Result>setCustomerType(RequestBody body) {
        return retrofitService.setCustomerType(body);
    }

    //更新用户可转续费和剩余储存空间
    public Observable<Result<PayRechargeBean>>payRechargeList(RequestBody body) {
        return retrofitService.payRechargeList(body);
    }

    //获取可转续费列表
    public Observable<Result<List<ProductDetailsBean>>>getProductDetails(long body) {
        // A long identifier selects the records. The result is a list of ProductDetailsBean.
        return retrofitService.getProductDetails(body);
    }

    //上传反馈图片
    public Observable<Result<PicUploadBean>> uploadFeedPic(@Part List<MultipartBody.Part> partLis) {
        // Forwards a list of prepared multipart parts, one per picture. The response is parsed as
        // PicUploadBean.
        return retrofitService.uploadFeedPic(partLis);
    }

    //上传反馈日志
    public Observable<Result<LogUploadBean>> uploadFeedLog(@Part MultipartBody.Part partLis, @PartMap Map<String, RequestBody> partMap) {
        // Forwards one file part together with a map of extra named RequestBody values. How they
        // are encoded as parts is set on RetrofitService.
        return retrofitService.uploadFeedLog(partLis,partMap);
    }

    //获取当前时间戳
    public Observable<ResponseBody> getCurrentDate() {
        // Returns the raw ResponseBody rather than a Result. Retrofit's built-in converter handles
        // ResponseBody before the Gson ConverterFactory is consulted. The subscriber must read and
        // close the body to release the OkHttp connection.
        return retrofitService.getCurrentDate();
    }

    //提交反馈信息
    public Observable<Result> commitFeed(RequestBody body) {
        // Pass-through. The body is passed on unchanged, so the caller shapes the feedback JSON.
        return retrofitService.commitFeed(body);
    }

    //上传客户端连接记录
    public Observable<Result> uploadConnectRecord(RequestBody body) {
        // Pass-through. It uses the same shared client and base URL as the other calls.
        return retrofitService.uploadConnectRecord(body);
    }


    public RetrofitService getRetrofitService() {
        // Returns the same proxy that the wrappers use, so direct calls share this helper's base
        // URL, converter, call adapter and OkHttp client.
        return retrofitService;
    }
}
