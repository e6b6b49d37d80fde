/*
 * Shows one recharge order passed in as the "CZInfoBean" intent extra and lets the user pay or
 * cancel it while it is pending. getLayoutId must run first, because it creates the binding that
 * initUI and initData fill in. initData renders the status, coupons, amounts and pay method, and
 * starts a countdown for a fresh pending order. The pay button asks the presenter for payment
 * data, which getUserHistoryRecharge hands either to the Alipay SDK on a pool thread, whose result
 * returns through MyHandler, or to the WeChat SDK, whose result arrives through the listener set
 * in onResume. A successful payment posts PayEvent("1") on RxBus2, a cancelled order posts
 * PayEvent("2"), and both close the screen.
 */
package com.calnebex.order.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.calnebex.R;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.databinding.ActivityRechargeRecordDetailsBinding;
import com.calnebex.order.OrderUtils;
import com.calnebex.paymvp.PayResult;
import com.calnebex.rxbus.PayEvent;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.ThreadPoolUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.wxapi.WechatSignUtils;
import com.calnebex.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 充值详情
 */
public class RechargeRecordDetailsActivity extends BaseActivity<RechargeRecordDetailsModel, RechargeRecordDetailsView, RechargeRecordDetailsPresenter> implements RechargeRecordDetailsView {

    /**
     * Created in getLayoutId; every other method reads views through it, so nothing may touch it
     * before the layout is inflated.
     */
    private ActivityRechargeRecordDetailsBinding binding;
    /**
     * The order being shown, read once in initData from the "CZInfoBean" extra; the code
     * dereferences it without a null check, so the extra must be present.
     */
    private PayRechargeBean.ResultBean czInfoBean;
    /**
     * Process-wide WeChat helper; this screen registers its result listener in onResume and clears
     * it in onDestroy.
     */
    private WechatUtils wechatUtils;

    @Override
    public View getLayoutId() {
        binding = ActivityRechargeRecordDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // The header is an included layout, so its back button and title are found through the
        // header view rather than through binding fields.
        binding.getRoot().findViewById(R.id.recharge_record_details_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.recharge_record_details_head).findViewById(R.id.head_title)).setText("详细信息");
        //取消支付
        binding.llCanclePay.setOnClickListener(v -> {
            showCancelOrder();
        });
        //支付
        binding.llToPay.setOnClickListener(v -> {
            if (presenter != null) {
                // The loading layer stays up until a progress callback or a payment result
                // replaces it; the order id is the only input the request needs.
                showLoadingLayer(true);
                presenter.getUserHistoryRecharge(czInfoBean.getId());
            }
        });
    }

    private void showCancelOrder() {
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))
                .backgroundBlurScale(0.2f)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                })
                .onClick((layer1, v) -> {

                    // Only the yes button sends the cancel request; both buttons fall through to
                    // dismiss, so the dialog never stays open after a tap.
                    switch (v.getId()) {
                        case R.id.fl_dialog_yes://取消订单
                            showLoadingLayer(true);
                            presenter.updateUserHistoryRecharge(czInfoBean.getId());
                            break;
                        case R.id.fl_dialog_no:
                            break;
                    }
                    layer1.dismiss();

                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();

        // The views only exist after show() has inflated the content, which is why they are looked
        // up after layer.show().
        final TextView tvCancel = (TextView) layer.getView(R.id.tv_dialog_content);
        final TextView tvTitle = (TextView) layer.getView(R.id.tv_dialog_title);
        final TextView tvYes = (TextView) layer.getView(R.id.tv_dialog_yes);
        tvTitle.setText("提示");
        tvCancel.setText("订单取消后将不可再支付，是否取消订单？");
    }

    @Override
    public void initData() {
        wechatUtils = WechatUtils.getInstance();
        // A Handler created without a Looper binds to the looper of the constructing thread;
        // Alipay results posted from the pool thread are handled there.
        myHandler = new MyHandler(this);
        czInfoBean = getIntent().getParcelableExtra("CZInfoBean");
        binding.tvOrderId.setText(String.valueOf(czInfoBean.getId()));
        // The pay-time row is hidden by default and only shown for paid orders (payStatus 1).
        binding.llPayTime.setVisibility(View.GONE);
        if (czInfoBean.getPayStatus() == 1) {//支付成功
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText("支付成功");
            binding.llPayTime.setVisibility(View.VISIBLE);
            String payTime = TimerUtils.getDateTimeInDeviceLocale(czInfoBean.getUpdateTime());
            binding.tvStartEndTime.setText(payTime);
            binding.llPayTime.setVisibility(View.VISIBLE);
        } else if (czInfoBean.getPayStatus() == 2) {
            int role = UserInforUtils.getAccountType(RechargeRecordDetailsActivity.this);
            if (role == 3) {//账户类型为3时不可支付
                binding.llPay.setVisibility(View.GONE);
            } else {
                binding.llPay.setVisibility(View.VISIBLE);
                long curTime = TimerUtils.getDateTimeMills(czInfoBean.getSystemTime());
                long orderCreatTime = TimerUtils.getDateTimeMills(czInfoBean.getCreateTime());
                // Order age in seconds, measured against the server's systemTime rather than the
                // device clock. For example, a createTime 50 s before systemTime gives diffInSec =
                // 50 and a 130-second countdown.
                long diffInSec = (curTime - orderCreatTime) / 1000;
                binding.tvCountDown.setVisibility(View.VISIBLE);
                binding.tvOrderStatus.setVisibility(View.GONE);
                // Ages of 179 s or more skip the timer and go straight to the cancelled state, so
                // a countdown never starts with one second or less left.
                if (diffInSec < 179) {                    //订单创建3分钟内显示支付倒计时
                    binding.tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(180 - diffInSec));
                    binding.tvToPayTime.setText("剩余 " + TimerUtils.setLongTimeShow(180 - diffInSec));
                    // The countdown is stored in a field so onDestroy can cancel it; otherwise
                    // onTick and onFinish could keep writing to the binding after the screen is
                    // gone.
                    countDownTimer = new CountDownTimer((180 - diffInSec) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long sec = millisUntilFinished / 1000;
                            binding.tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(sec));
                            binding.tvToPayTime.setText("剩余 " + TimerUtils.setLongTimeShow(sec));
                        }

                        @Override
                        public void onFinish() {
                            binding.tvCountDown.setText("");
                            binding.tvCountDown.setVisibility(View.GONE);
                            binding.tvOrderStatus.setText("取消支付");
                            binding.tvOrderStatus.setVisibility(View.VISIBLE);
                            binding.llPay.setVisibility(View.GONE);
                        }
                    }.start();
                } else {
                    binding.tvCountDown.setText("");
                    binding.tvCountDown.setVisibility(View.GONE);
                    binding.tvOrderStatus.setText("取消支付");
                    binding.tvOrderStatus.setVisibility(View.VISIBLE);
                    binding.llPay.setVisibility(View.GONE);
                }
            }
        } else {
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText("取消支付");
        }
        // When the recharge money equals the paid price, there is no balance difference to show,
        // so the balance row is hidden.
        if (czInfoBean.getMoney() == czInfoBean.getPrice()) {
            binding.llOrderBalance.setVisibility(View.GONE);
        }
        // 优惠券类型（1：满减卷 ，2：满赠卷 ，3: 满减卷加满赠卷）
        int couponType = czInfoBean.getCouponType();
        // couponType 3 passes both checks, so the reduction line and the gift line are both shown.
        if (couponType == 1 || couponType == 3) {//满减券
            binding.llDiscountCoupon.setVisibility(View.VISIBLE);
            binding.tvDiscountCouponValue.setVisibility(View.VISIBLE);
            binding.tvDiscountCouponValue.setText("满减券（-¥" + NumberUtils.getPoint2Number(czInfoBean.getReduceValue()) + "）");
        }
        if (couponType == 2 || couponType == 3) {//满赠券
            binding.llDiscountCoupon.setVisibility(View.VISIBLE);
            // The divider only appears when the reduction line was already made visible above,
            // that is, for couponType 3.
            if (binding.tvDiscountCouponValue.getVisibility() == View.VISIBLE) {
                binding.viewCoupon.setVisibility(View.VISIBLE);
            }
            binding.tvFullCouponValue.setVisibility(View.VISIBLE);
            binding.tvFullCouponValue.setText("满赠券（赠送" + czInfoBean.getGiftValue() + "元代金券）");
        }
        // The order amount comes from money, while the pay amount and the order money both come
        // from price; setPayButton may later overwrite tvPayAmount.
        OrderUtils.setSizedif("￥" + String.valueOf(czInfoBean.getMoney()), binding.tvOrderAmount);

        OrderUtils.setSizedif("￥" + String.valueOf(czInfoBean.getPrice()), binding.tvPayAmount);
        OrderUtils.setSizedif("￥" + String.valueOf(czInfoBean.getPrice()), binding.tvOrderMoney);
        binding.tvOrderPayNum.setText(String.valueOf(NumberUtils.getPoint2Number(czInfoBean.getPrice())));
        Utils.setTextBold(binding.tvOrderPayNum);

        int payType = czInfoBean.getPayMethod();
        String strRechargeType = OrderUtils.getRechargeType(payType);
        binding.tvOrderPayType.setText(strRechargeType);
        // Each pay-method code picks its icon; codes outside 1 to 8 keep whatever icon the layout
        // sets.
        if (payType == 1) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_alipay);
        } else if (payType == 2) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_wx);
        } else if (payType >= 3 && payType <= 7) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_qj);
        } else if (payType == 8) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_applepay);
        }
        String creatTime = TimerUtils.getDateTimeInDeviceLocale(czInfoBean.getCreateTime());
        binding.tvCreatTime.setText(creatTime);
        // The trade-number row appears only when the order carries a non-empty trade number.
        if (!TextUtils.isEmpty(czInfoBean.getTradeNo())) {
            binding.llTradeNo.setVisibility(View.VISIBLE);
            binding.tvTradeNo.setText(czInfoBean.getTradeNo());
        } else {
            binding.llTradeNo.setVisibility(View.GONE);
        }
    }

    private CountDownTimer countDownTimer;
    private MyHandler myHandler;
    /**
     * The what value used for Alipay results sent to MyHandler and removed again in onDestroy.
     */
    private final int SDK_PAY_FLAG = 2;

    @Override
    public RechargeRecordDetailsModel createModel() {
        return new RechargeRecordDetailsModel();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public RechargeRecordDetailsView createView() {
        return this;
    }

    @Override
    public RechargeRecordDetailsPresenter createPresenter() {
        return new RechargeRecordDetailsPresenter();
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }


    /**
     * Load failures produce no message on this screen.
     */
    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    public void getCustomerBuyInfo(OrderFindBuyInfo bean) {

        if (bean != null && bean.getMapList() != null) {
            for (OrderFindBuyInfo.MapListBean couponBean : bean.getMapList()) {
                if (couponBean.getCouponType() == 2) {//满减劵
                    binding.llDiscountCoupon.setVisibility(View.VISIBLE);
                    // The deduction is the price minus the amount after the coupon. For example,
                    // price 100 and amount 90 show a 10 deduction, and the reduced amount replaces
                    // tvOrderMoney.
                    double canDeduction = bean.getPrice() - bean.getAmount();
                    binding.tvDiscountCouponValue.setText("满减券（-¥" + NumberUtils.getPoint2Number(canDeduction) + "）");
                    //满减之后的金额
                    binding.llOrderAmount.setVisibility(View.VISIBLE);
                    OrderUtils.setSizedif("￥" + String.valueOf(bean.getAmount()), binding.tvOrderMoney);
                } else if (couponBean.getCouponType() == 3) {//满赠劵
                    binding.llFullCoupon.setVisibility(View.VISIBLE);
                    //（1：固定金额 ， 2 : 按价格百分比）
                    double fullRuleValue = 0;
                    // Rule 2 is a percentage of the price: a couponValue of 5 on a price of 200
                    // gives 5 * 0.01 * 200 = 10; any other rule uses couponValue directly as a
                    // fixed amount.
                    if (couponBean.getRule() == 2) {
                        fullRuleValue = NumberUtils.getPoint2Number(couponBean.getCouponValue() * 0.01 * bean.getPrice());
                    } else {
                        fullRuleValue = couponBean.getCouponValue();
                    }
                    binding.tvFullCouponValue.setText("满赠券（赠送" + fullRuleValue + "元代金券）");
                }
            }
        }
        setPayButton(bean);
    }

    /**
     * Receives the Alipay result map on the handler's thread and reacts only while the activity
     * can still be reached through the soft reference.
     */
    private class MyHandler extends Handler {
        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            if (null != activity) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {//支付宝支付
                        // msg.obj is the map returned by PayTask.payV2 in getUserHistoryRecharge,
                        // which is the only sender of SDK_PAY_FLAG messages.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Utils.ToastUtils("支付成功");
                            RxBus2.getInstance().post(new PayEvent("1"));
                            finish();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 用户取消支付
                            Utils.ToastUtils("支付已取消");
                        } else {
                            // For any status other than success or cancel, the SDK's memo text is
                            // shown as the error.
                            Utils.ToastUtils(payResult.getMemo());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }


    @Override
    public void getProductDetails(List<ProductDetailsBean> productDetailsBeans) {

    }

    @Override
    public void getUserHistoryRecharge(Result result) {
        if (czInfoBean.getPayMethod() == 1) {
            if (!Utils.checkAliPayInstalled(this)) {
                Utils.ToastUtils("对不起未检测到安装支付宝,请先安装支付宝");
                return;
            }
            // Copies the handler into a local, so the background task does not read the field,
            // which onDestroy sets to null.
            final MyHandler handler = myHandler;
            ThreadPoolUtils.getInstance().execute(() -> {
                PayTask alipay = new PayTask(RechargeRecordDetailsActivity.this);
                // payV2 blocks until the Alipay flow returns, so it runs on the thread pool and
                // hands its result back through the handler.
                Map<String, String> result1 = alipay.payV2((String) result.getData(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result1;
                handler.sendMessage(msg);
            });

        } else if (czInfoBean.getPayMethod() == 2) {
            if (!WechatSignUtils.isWXAppInstalledAndSupported(this)) {
                Utils.ToastUtils("对不起未检测到安装微信,请先安装微信");
                return;
            }
            Gson gson = new Gson();
            // getData() is untyped, so it is serialized back to JSON and parsed as WxOrderBean to
            // get typed fields.
            String data = gson.toJson(result.getData());
            WxOrderBean wxOrderBean = gson.fromJson(data, WxOrderBean.class);
            ThreadPoolUtils.getInstance().execute(() -> {
                startIWXAPI(wxOrderBean.getNoncestr(),
                        wxOrderBean.getSign(),
                        wxOrderBean.getPrepayid(),
                        wxOrderBean.getPartnerid(),
                        wxOrderBean.getAppid(),
                        wxOrderBean.getPackageValue(),
                        wxOrderBean.getTimestamp());
            });
        }
    }

    @Override
    public void updateUserHistoryRecharge(Result result) {
        if (result.getCode() == 200) {
            Utils.ToastUtils("订单取消成功");
            RxBus2.getInstance().post(new PayEvent("2"));
            finish();
        } else if(result.getCode()==1102){
            Utils.ToastUtils(result.getMessage());
            finish();
        }
    }

    @Override
    public void toRefreshList() {
        finish();
    }

    /**
     * Shows the pay bar only for pending orders and only when the account type is not 3. When the
     * buy info lists coupons, the pay amount is the coupon-adjusted amount; otherwise it is the
     * order price.
     */
    private void setPayButton(OrderFindBuyInfo orderFindBuyInfo) {
        if (czInfoBean.getPayStatus() == 2) {
            int role = UserInforUtils.getAccountType(RechargeRecordDetailsActivity.this);
            if (role == 3) {//账户类型为3时不可支付
                binding.llPay.setVisibility(View.GONE);
            } else {
                binding.llPay.setVisibility(View.VISIBLE);
            }
            if (orderFindBuyInfo != null && orderFindBuyInfo.getMapList() != null && orderFindBuyInfo.getMapList().size() > 0) {
                binding.tvPayAmount.setText("￥" + orderFindBuyInfo.getAmount());
            } else {
                binding.tvPayAmount.setText("￥" + czInfoBean.getPrice());
            }
        } else {
            binding.llPay.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a WeChat PayReq from the server-signed order fields and sends it through WechatUtils;
     * the payment result comes back through the listener registered in onResume.
     */
    private void startIWXAPI(String nonce_str, String sign, String prepay_id, String partnered, String appID, String packageValue, String timeStamp) {
        PayReq payReq = new PayReq();
        payReq.appId = appID;
        payReq.partnerId = partnered;
        payReq.prepayId = prepay_id;
        payReq.packageValue = packageValue;
        payReq.nonceStr = nonce_str;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        wechatUtils.sendReq(RechargeRecordDetailsActivity.this, payReq);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wechatUtils != null) {
            // The listener is set again on every resume. WeChat's errCode 0 is success, -2 is user
            // cancel and -1 is a general error; other codes are ignored.
            wechatUtils.setListener(baseResp -> {
                int errCode = baseResp.errCode;
                switch (errCode) {
                    case 0:
                        Utils.ToastUtils("支付成功");
                        RxBus2.getInstance().post(new PayEvent("1"));
                        finish();
                        break;
                    case -2:
                        Utils.ToastUtils("支付已取消");
                        break;
                    case -1:
                        Utils.ToastUtils("支付错误");
                        break;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the listener on the shared WechatUtils keeps it from holding this destroyed
        // activity.
        if (wechatUtils != null) {
            wechatUtils.setListener(null);
            wechatUtils = null;
        }
        if (myHandler != null) {
            // Drops any queued Alipay result so it is not handled after destruction.
            myHandler.removeMessages(SDK_PAY_FLAG);
            myHandler = null;
        }
    }


}
