/*
 * Shows one recharge record passed in through the intent and, while it is still unpaid, lets the
 * user pay for it or cancel it. initData fills the views from the record and, for an unpaid order,
 * runs a countdown based on the server's clock. initUI wires the back, cancel and pay buttons to
 * presenter calls. The presenter answers through the view callbacks: getUserHistoryRecharge hands
 * the payment data to Alipay on a pool thread or to WeChat, and the outcome comes back through
 * MyHandler or the WeChat listener set in onResume. A paid or cancelled order posts a PayEvent on
 * RxBus2 and closes the screen, and onDestroy stops the timer and detaches both result paths.
 */
package com.calnebex.ui.order.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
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
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ThreadPoolUtils;
import com.calnebex.R;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.databinding.ActivityRechargeRecordDetailsBinding;
import com.calnebex.rxbus.PayEvent;
import com.calnebex.ui.order.OrderUtils;
import com.calnebex.ui.paymanage.PayResult;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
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
public class RechargeRecordDetailsActivity extends
        BaseActivity<RechargeRecordDetailsModel, RechargeRecordDetailsView, RechargeRecordDetailsPresenter>
        implements RechargeRecordDetailsView {


    /**
     * Created in getLayoutId, and initData and initUI both read it, so the layout must be inflated
     * before either of them runs.
     */
    private ActivityRechargeRecordDetailsBinding binding;
    /**
     * Value of Message.what that marks an Alipay result: the pay thread sets it, MyHandler matches
     * it, and onDestroy removes pending messages by it.
     */
    private final int SDK_PAY_FLAG = 2; //支付宝
    /**
     * Read once from the "CZInfoBean" extra; every later step, including the pay and cancel
     * requests, uses its id, status and pay method.
     */
    private PayRechargeBean.ResultBean czInfoBean; //传过来的需要展示的充值记录详情
    /**
     * Only created when an unpaid order still has time left and is null otherwise, hence the null
     * check in onDestroy.
     */
    private CountDownTimer countDownTimer; //倒计时
    private WechatUtils wechatUtils; //微信支付
    /**
     * Created on the main thread in initData, so the results it receives are handled there;
     * onDestroy sets it to null so a late pay result is dropped.
     */
    private MyHandler myHandler; //支付宝的handler

    @Override
    public View getLayoutId() {
        binding = ActivityRechargeRecordDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        wechatUtils = WechatUtils.getInstance();
        myHandler = new MyHandler(this);
        czInfoBean = getIntent().getParcelableExtra("CZInfoBean");

        binding.tvOrderId.setText(String.valueOf(czInfoBean.getId()));
        // The pay-time row is hidden by default and shown only for a paid record.
        binding.llPayTime.setVisibility(View.GONE);
        // Status 1 shows a paid record with its update time as the payment time; status 2 is
        // unpaid and may offer payment; any other status is shown as cancelled.
        if (czInfoBean.getPayStatus() == 1) {
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText("支付成功");
            binding.llPayTime.setVisibility(View.VISIBLE);
            String dateTimeInDeviceLocale = TimerUtils.getDateTimeInDeviceLocale(czInfoBean.getUpdateTime());
            binding.tvStartEndTime.setText(dateTimeInDeviceLocale);
            binding.llPayTime.setVisibility(View.VISIBLE);
        } else if (czInfoBean.getPayStatus() == 2) {
            // Account type 3 never gets the pay buttons, so no countdown is started for it either.
            if (UserInforUtils.getAccountType(this) == 3) {
                binding.llPay.setVisibility(View.GONE);
            } else {
                binding.llPay.setVisibility(View.VISIBLE);
                // Elapsed time is measured between two server timestamps from the record, not
                // against the device clock, so a wrong phone clock doesn't shift the countdown.
                long systemTime = TimerUtils.getDateTimeMills(czInfoBean.getSystemTime());
                long createtime = TimerUtils.getDateTimeMills(czInfoBean.getCreateTime());
                // Integer division drops the milliseconds, so a 59.9 s gap counts as 59 s.
                long elapsedSeconds = (systemTime - createtime) / 1000;
                binding.tvCountDown.setVisibility(View.VISIBLE);
                binding.tvOrderStatus.setVisibility(View.GONE);
                // The payment window is 180 seconds. For example, created at 10:00:00 with server
                // time 10:01:00 gives 60 s elapsed, so 120 s are shown and the timer runs for
                // 120000 ms with one tick per second. From 179 s elapsed onward, the order is
                // shown as cancelled straight away.
                if (elapsedSeconds < 179) {//将倒计时显示出来
                    binding.tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(180 - elapsedSeconds));
                    binding.tvToPayTime.setText("剩余 " + TimerUtils.setLongTimeShow(180 - elapsedSeconds));
                    // Each tick rewrites both labels from the remaining milliseconds; onFinish
                    // switches the screen to the same cancelled state as the else branch below.
                    countDownTimer = new CountDownTimer((180 - elapsedSeconds) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(millisUntilFinished / 1000));
                            binding.tvToPayTime.setText("剩余 " + TimerUtils.setLongTimeShow(millisUntilFinished / 1000));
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
                } else {//消失掉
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

        // When the order amount equals the paid amount, the balance row has nothing to show and is
        // hidden.
        if (czInfoBean.getMoney() == czInfoBean.getPrice()) { //订单金额等于支付金额
            binding.llOrderBalance.setVisibility(View.GONE);
        }
        int couponType = czInfoBean.getCouponType(); //优惠券类型：1满减券，2满赠券，3两者都有
        if (couponType == 1 || couponType == 3) { //满减券
            binding.llDiscountCoupon.setVisibility(View.VISIBLE);
            binding.tvDiscountCouponValue.setVisibility(View.VISIBLE);
            binding.tvDiscountCouponValue.setText("满减券（-¥" + NumberUtils.getPoint2Number(czInfoBean.getReduceValue()) + "）");
        }
        if (couponType == 2 || couponType == 3) { //满赠券
            binding.llDiscountCoupon.setVisibility(View.VISIBLE);
            // The divider between the two coupon labels appears only when the reduction-coupon
            // label above is already visible, which here means type 3.
            if (binding.tvDiscountCouponValue.getVisibility() == View.VISIBLE) {
                binding.viewCoupon.setVisibility(View.VISIBLE);
            }
            binding.tvFullCouponValue.setVisibility(View.VISIBLE);
            binding.tvFullCouponValue.setText("满赠券（赠送" + czInfoBean.getGiftValue() + "元代金券）");
        }
        // tvOrderAmount shows the order amount, while tvPayAmount and tvOrderMoney both show the
        // paid price; setPayButton and getCustomerBuyInfo may later overwrite those two.
        OrderUtils.setSizedif("￥" + czInfoBean.getMoney(), binding.tvOrderAmount);//订单金额
        OrderUtils.setSizedif("￥" + czInfoBean.getPrice(), binding.tvPayAmount);//支付金额
        OrderUtils.setSizedif("￥" + czInfoBean.getPrice(), binding.tvOrderMoney);

        binding.tvOrderPayNum.setText(String.valueOf(NumberUtils.getPoint2Number(czInfoBean.getPrice())));
        QJUtils.setTextBold(binding.tvOrderPayNum);
        int payMethod = czInfoBean.getPayMethod(); //支付方式
        String rechargeType = OrderUtils.getRechargeType(payMethod);
        binding.tvOrderPayType.setText(rechargeType);//支付方式
        // Pay methods 3 to 7 share one icon; any value outside 1 to 8 leaves the image as the
        // layout defines it.
        if (payMethod == 1) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_alipay);
        } else if (payMethod == 2) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_wx);
        } else if (payMethod >= 3 && payMethod <= 7) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_qj);
        } else if (payMethod == 8) {
            binding.ivOrderPayType.setImageResource(R.mipmap.qj_recharge_type_applepay);
        }
        String dateTimeInDeviceLocale = TimerUtils.getDateTimeInDeviceLocale(czInfoBean.getCreateTime());
        binding.tvCreatTime.setText(dateTimeInDeviceLocale);//创建时间
        // The trade-number row appears only when the record carries a non-empty trade number.
        if (!TextUtils.isEmpty(czInfoBean.getTradeNo())) {
            binding.llTradeNo.setVisibility(View.VISIBLE);
            binding.tvTradeNo.setText(czInfoBean.getTradeNo());//支付交易号
        } else {
            binding.llTradeNo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The title bar is an included layout, so its back button and title are looked up inside
        // it.
        View titleView = binding.getRoot().findViewById(R.id.recharge_record_details_head);
        titleView.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleName = titleView.findViewById(R.id.head_title);
        titleName.setText("详细信息");
        //取消支付
        binding.llCanclePay.setOnClickListener(view -> {
            showCancelOrder();
        });
        //立即支付
        binding.llToPay.setOnClickListener(view -> {
            // Shows the loading layer before the request; the presenter's answer arrives in
            // getUserHistoryRecharge.
            if (presenter != null) {
                showLoadingLayer(true);
                //获取支付信息后跳转到支付宝或微信支付
                presenter.getUserHistoryRecharge(czInfoBean.getId());
            }
        });
    }

    /**
     * 取消订单dialog
     */
    private void showCancelOrder() {
        // The dialog can't be dismissed with the back key, so the user has to press one of its two
        // buttons.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
                .backgroundResource(R.drawable.bg_20)
                .backgroundBlurScale(0.2f)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClick((l, v) -> {
                    // Only the yes button sends the cancel request, and its reply arrives in
                    // updateUserHistoryRecharge; both buttons close the dialog.
                    if (v.getId() == R.id.fl_dialog_yes) {
                        showLoadingLayer(true);
                        presenter.updateUserHistoryRecharge(czInfoBean.getId());
                    }
                    l.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();
        // Title and message are set after show(); the yes-label view is fetched but left
        // unchanged.
        TextView tv_dialog_content = layer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title = layer.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes = layer.getView(R.id.tv_dialog_yes);
        tv_dialog_title.setText("提示");
        tv_dialog_content.setText("订单取消后将不可再支付，是否取消订单？");
    }

    @Override
    public RechargeRecordDetailsModel createModel() {
        return new RechargeRecordDetailsModel();
    }

    @Override
    public RechargeRecordDetailsPresenter createPresenter() {
        return new RechargeRecordDetailsPresenter();
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }


    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void getCustomerBuyInfo(OrderFindBuyInfo buyInfo) {
        // Coupon rows are updated from each entry in the map list, and setPayButton runs
        // afterwards even when buyInfo or its list is null.
        if (buyInfo != null && buyInfo.getMapList() != null) {
            List<OrderFindBuyInfo.MapListBean> mapList = buyInfo.getMapList();
            for (OrderFindBuyInfo.MapListBean buyInfoBean : mapList) {
                // Here type 2 is the reduction coupon, whose value is price minus amount. For
                // example, price 200 and amount 180 give "-¥20", and tvOrderMoney shows ￥180.
                if (buyInfoBean.getCouponType() == 2) { // 满减券
                    binding.llDiscountCoupon.setVisibility(View.VISIBLE);
                    double discountCoupon = buyInfo.getPrice() - buyInfo.getAmount();
                    binding.tvDiscountCouponValue.setText("满减券（-¥" + NumberUtils.getPoint2Number(discountCoupon) + "）");
                    binding.llOrderAmount.setVisibility(View.VISIBLE);
                    OrderUtils.setSizedif("￥" + buyInfo.getAmount(), binding.tvOrderMoney);
                } else if (buyInfoBean.getCouponType() == 3) { // 满赠券
                    binding.llFullCoupon.setVisibility(View.VISIBLE);
                    double fullCoupon = 0; // 满赠券金额
                    // Rule 2 treats the coupon value as a percentage of the price: a value of 10
                    // on a price of 200 gives 10 × 0.01 × 200 = 20.0. Any other rule uses the
                    // value as a fixed amount.
                    if (buyInfoBean.getRule() == 2) {
                        //满赠券 = 套餐价格 * 百分比
                        double giftValueVoucher = buyInfoBean.getCouponValue() * 0.01 * buyInfo.getPrice();
                        fullCoupon = NumberUtils.getPoint2Number(giftValueVoucher);
                    } else {
                        fullCoupon = buyInfoBean.getCouponValue();
                    }
                    binding.tvFullCouponValue.setText("满赠券（赠送" + fullCoupon + "元代金券）");
                }
            }
        }
        setPayButton(buyInfo);
    }

    @Override
    public void getUserHistoryRecharge(com.calnebex.bean.Result result) {
        // The branch follows the stored record's pay method, not anything in the result; any other
        // method does nothing.
        int payMethod = czInfoBean.getPayMethod();// 充值类型：1支付宝，2微信
        if (payMethod == 1) { //支付宝
            boolean check = QJUtils.checkAliPayInstalled(this);
            if (!check) {
                Toaster.show("对不起未检测到安装支付宝,请先安装支付宝");
                return;
            }
            //跳转到支付宝去支付
            ThreadPoolUtils.getInstance().execute(() -> {
                // payV2 waits for the Alipay flow to finish, which is why this runs on a pool
                // thread; its result map is then posted to MyHandler so it is handled on the main
                // thread.
                PayTask payTask = new PayTask(this);
                Map<String, String> map = payTask.payV2((String) result.getData(), true);
                Message message = new Message();
                message.what = SDK_PAY_FLAG;
                message.obj = map;
                // The field is read into a local once because onDestroy may null it between the
                // check and the send; a null handler means the screen is gone and the result is
                // dropped.
                MyHandler handler = myHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            });
        } else if (payMethod == 2) {//微信，先检查是否有安装微信

            if (!WechatSignUtils.isWXAppInstalledAndSupported(this)) {//未安装不支持微信
                Toaster.show("对不起未检测到安装微信,请先安装微信");
                return;
            }
            // The data arrives untyped, so it is written back to JSON and parsed again to obtain a
            // WxOrderBean.
            Gson gson = new Gson();
            String s = gson.toJson(result.getData());
            WxOrderBean wxOrderBean = gson.fromJson(s, WxOrderBean.class);
            // The seven fields from the server are copied unchanged into the PayReq, and the
            // response comes back through the listener set in onResume.
            ThreadPoolUtils.getInstance().execute(() -> startIWXAPI(wxOrderBean.getNoncestr(), wxOrderBean.getSign(), wxOrderBean.getPrepayid(), wxOrderBean.getPartnerid(), wxOrderBean.getAppid(), wxOrderBean.getPackageValue(), wxOrderBean.getTimestamp()));
        }
    }

    @Override
    public void updateUserHistoryRecharge(com.calnebex.bean.Result result) {
        // Code 200 means the cancel succeeded: PayEvent "2" goes out on RxBus2 and the screen
        // closes. Code 1102 shows the server's message and closes without an event; any other code
        // leaves the screen open.
        if (result.getCode() == 200) {
            Toaster.show("订单取消成功");
            RxBus2.getInstance().post(new PayEvent("2"));
            finish();
        } else if (result.getCode() == 1102) {
            Toaster.show(result.getMessage());
            finish();
        }
    }


    @Override
    public void getProductDetails(List<ProductDetailsBean> productDetailsBeans) {

    }

    @Override
    public void toRefreshList() {
        finish();
    }

    /**
     * 设置支付按钮
     */
    private void setPayButton(OrderFindBuyInfo buyInfo) {
        // Same account-type rule as in initData: type 3 never sees the pay buttons, and only
        // status 2 gets them at all.
        if (czInfoBean.getPayStatus() == 2) {
            if (UserInforUtils.getAccountType(this) == 3) {
                binding.llPay.setVisibility(View.GONE);
            } else {
                binding.llPay.setVisibility(View.VISIBLE);
            }
            // With at least one activity entry, the amount to pay is the activity amount;
            // otherwise it is the record's price.
            if (buyInfo != null && buyInfo.getMapList() != null && buyInfo.getMapList().size() > 0) {
                binding.tvPayAmount.setText("￥" + buyInfo.getAmount()); //支付金额 = 活动金额
            } else {
                binding.tvPayAmount.setText("￥" + czInfoBean.getPrice());
            }
        } else {
            binding.llPay.setVisibility(View.GONE);
        }
    }

    /**
     * 微信支付
     */
    private void startIWXAPI(String nonce_str, String sign, String prepay_id, String partnered, String appID, String packageValue, String timeStamp) {
        PayReq req = new PayReq();
        req.appId = appID;
        req.partnerId = partnered;
        req.prepayId = prepay_id;
        req.packageValue = packageValue;
        req.nonceStr = nonce_str;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // Sends the request through the shared WechatUtils instance, whose listener (set in
        // onResume) receives the response.
        wechatUtils.sendReq(this, req);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wechatUtils != null) {
            // Registered on every resume so the shared instance reports back to this screen after
            // the user returns from WeChat; codes not listed are ignored.
            wechatUtils.setListener(resp -> {
                switch (resp.errCode) {
                    case 0: //支付成功
                        Toaster.show("支付成功");
                        // PayEvent "1" tells RxBus2 listeners that the recharge was paid, the same
                        // event the Alipay success path posts.
                        RxBus2.getInstance().post(new PayEvent("1"));
                        finish();
                        break;
                    case -2: //取消支付
                        Toaster.show("支付已取消");
                        break;
                    case -1: //支付失败
                        Toaster.show("支付错误");
                        break;
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears the listener on the shared instance so WeChat results no longer reach this
        // activity.
        if (wechatUtils != null) {
            wechatUtils.setListener(null);
            wechatUtils = null;
        }
        // Drops any queued Alipay result before the handler is released.
        if (myHandler != null) {
            myHandler.removeMessages(SDK_PAY_FLAG);
            myHandler = null;
        }
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public RechargeRecordDetailsView createView() {
        return this;
    }

    /**
     * Receives Alipay results posted from the pay thread and turns the result status into a toast,
     * an event and possibly closing the screen.
     */
    private class MyHandler extends Handler {

        /**
         * Held softly, so handleMessage checks that the activity is still present before acting.
         */
        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == SDK_PAY_FLAG) {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Status 9000 posts PayEvent "1" and finishes, 6001 is a user cancel, and any
                    // other status shows the memo text from the result.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toaster.show("支付成功");
                        RxBus2.getInstance().post(new PayEvent("1"));
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toaster.show("支付已取消");

                        } else {
                            // 其他值显示返回的说明信息
                            Toaster.show(payResult.getMemo());
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }
    }


}
