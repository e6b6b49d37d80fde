/*
 * Shows the details of one purchase or recharge record passed in through the intent and lets the
 * user pay or cancel it while it is still pending. initData reads the record and fills the status,
 * amount, pricing and time fields. For a pending record it runs a countdown of up to three minutes
 * from the creation time. Paying asks the presenter for a payment payload, then either runs the
 * Alipay SDK on a pool thread and returns its result through MyHandler, or sends a WeChat PayReq
 * whose result comes back to the listener set in onResume. onDestroy releases the timer, the
 * listener and the handler.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.calnebex.R;
import com.calnebex.adapter.OrderProductDetailAdapter;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.databinding.ActivityPackageRecordDetailsBinding;
import com.calnebex.order.OrderUtils;
import com.calnebex.paymvp.PayResult;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.ThreadPoolUtils;
import com.calnebex.utils.TimerUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.wxapi.WechatSignUtils;
import com.calnebex.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as its own MVP view and lifecycle owner (createView and createLifecycle return this), so
 * presenter callbacks land directly in the overrides below.
 */
public class PackageRecordDetailsActivity extends BaseActivity<RechargeRecordDetailsModel, RechargeRecordDetailsView, RechargeRecordDetailsPresenter> implements RechargeRecordDetailsView {
    private ActivityPackageRecordDetailsBinding binding;
    /**
     * Assigned in initData; every later callback reads its id, pay method or price, so those
     * callbacks assume initData has run.
     */
    private PayRechargeBean.ResultBean resultBean;
    /**
     * Created only in the pending, not-yet-expired branch, so it stays null otherwise and
     * onDestroy checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    private WechatUtils wechatUtils;
    /**
     * Tags the message carrying the Alipay result so MyHandler can recognise it; onDestroy also
     * uses it to drop undelivered results.
     */
    private final int SDK_PAY_FLAG = 2;
    /**
     * Nulled in onDestroy; the background payment task copies it to a local before use so it never
     * posts to a torn-down handler.
     */
    private MyHandler myHandler;
    private OrderProductDetailAdapter adapter;

    @Override
    public View getLayoutId() {
        binding = ActivityPackageRecordDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        wechatUtils = WechatUtils.getInstance();
        myHandler = new MyHandler(this);
        resultBean = getIntent().getParcelableExtra("ResultBean");
        binding.tvOrderId.setText(String.valueOf(resultBean.getId()));
        String pricingType = OrderUtils.getPricingType(resultBean.getBuyMode());

        // Status 1 shows the paid state with the update time as pay time, status 2 is the pending
        // case, and any other value shows the cancelled label.
        if (resultBean.getPayStatus() == 1) {
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText("支付成功");
            binding.llPayTime.setVisibility(View.VISIBLE);
            String dateTimeInDeviceLocale = TimerUtils.getDateTimeInDeviceLocale(resultBean.getUpdateTime());
            binding.tvPayTime.setText(dateTimeInDeviceLocale);

        } else if (resultBean.getPayStatus() == 2) {
            // Account type 3 hides the pay row and starts no countdown.
            if (UserInforUtils.getAccountType(this) == 3) {
                binding.llPay.setVisibility(View.GONE);

            } else {
                binding.llPay.setVisibility(View.VISIBLE);
                binding.tvCountDown.setVisibility(View.VISIBLE);
                binding.tvOrderStatus.setVisibility(View.GONE);
                long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
                long dateTimeMils = TimerUtils.getDateTimeMills(resultBean.getCreateTime());
                // Seconds since the record was created, measured with the device clock against the
                // parsed creation time.
                long elapsedSeconds = (currentTimeInMillis - dateTimeMils) / 1000;
                // The pay window is 180 seconds, but the cutoff is 179, so a record with one
                // second or less left is shown as cancelled at once rather than starting a
                // near-empty timer.
                if (elapsedSeconds < 60 * 3 - 1) {
                    binding.tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(60 * 3 - elapsedSeconds));
                    binding.tvToPayTime.setText("剩余 " + TimerUtils.setLongTimeShow(60 * 3 - elapsedSeconds));
                    // Example: created 100 s ago gives elapsedSeconds 100, so the timer runs 80
                    // 000 ms and ticks every 1000 ms, and both labels count down from 80 s.
                    countDownTimer = new CountDownTimer(1000 * (60 * 3 - elapsedSeconds), 1000) {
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
                } else {
                    binding.tvCountDown.setText("");
                    binding.tvCountDown.setVisibility(View.GONE);
                    binding.tvOrderStatus.setText("取消支付");
                    binding.tvOrderStatus.setVisibility(View.VISIBLE);
                    binding.llPay.setVisibility(View.GONE);

                }

            }
        } else {
            binding.tvOrderStatus.setText("取消支付");
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
        }
        // The large total and the amount row both use price; the price row uses money, so the two
        // fields can show different values.
        binding.tvOrderPayNum.setText(String.valueOf(NumberUtils.getPoint2Number(resultBean.getPrice())));
        Utils.setTextBold(binding.tvOrderPayNum);
        binding.tvDiskAmount.setText("¥" + NumberUtils.getPoint2Number(resultBean.getPrice()));
        binding.tvDiskPrice.setText("¥" + NumberUtils.getPoint2Number(resultBean.getMoney()));
        String pricingMode = OrderUtils.getPricingMode(resultBean.getPricingMode());
        binding.tvPricingMode.setText(pricingMode);
        binding.tvPricingType.setText(pricingType);
        binding.tvPayWay.setText(OrderUtils.getRechargeType(resultBean.getPayMethod()));
        // Gets the raw price text rather than the two-decimal value used above.
        OrderUtils.setSizedif("￥" + String.valueOf(resultBean.getPrice()), binding.tvPayAmount);

        String dateTimeInDeviceLocale = TimerUtils.getDateTimeInDeviceLocale(resultBean.getCreateTime());
        binding.tvCreatTime.setText(dateTimeInDeviceLocale);

        // The trade number is written only when present; otherwise the view keeps whatever text
        // the layout gives it.
        if (!TextUtils.isEmpty(resultBean.getTradeNo())) {
            binding.tvTradeNo.setText(resultBean.getTradeNo());
        }
        // Requests the product lines for this record id; the reply arrives in getProductDetails.
        if (presenter != null) {
            showProgress();
            presenter.getProductDetails(resultBean.getId());
        }
    }

    /**
     * Called lazily on the first non-empty product list, so the RecyclerView gets no adapter when
     * there is nothing to show.
     */
    private void initAdapter() {
        adapter = new OrderProductDetailAdapter(new ArrayList<>());
        binding.recDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.recDetails.setAdapter(adapter);
    }

    @Override
    public void initUI() {
        View headInclude = binding.getRoot().findViewById(R.id.package_record_details_head);
        headInclude.findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) headInclude.findViewById(R.id.head_title)).setText("购买详情");

        binding.llCanclePay.setOnClickListener(v -> showCancelOrder());
        // Asks the server for a payment payload for this record; getUserHistoryRecharge receives
        // it and picks the SDK from the record's pay method.
        binding.llToPay.setOnClickListener(v -> {
            if (presenter != null) {
                showLoadingLayer(true);
                presenter.getUserHistoryRecharge(resultBean.getId());
            }

        });
    }

    private void setTimeMsg(String msg, TextView tvTimeMsg) {
        if (!TextUtils.isEmpty(msg)) {
            tvTimeMsg.setVisibility(View.VISIBLE);
            tvTimeMsg.setText(msg);
        } else {
            tvTimeMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a confirmation dialog; only the yes button sends the cancellation request, and either
     * button dismisses the dialog. The back key cannot close it.
     */
    private void showCancelOrder() {
        Layer layer = AnyLayer
                .dialog(this)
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
                .onClick(((dialogLayer, v) -> {
                    if (v.getId() == R.id.fl_dialog_yes) {
                        showLoadingLayer(true);
                        // The server reply is handled in updateUserHistoryRecharge, which closes
                        // the screen on the handled codes.
                        presenter.updateUserHistoryRecharge(resultBean.getId());
                    }
                    dialogLayer.dismiss();

                }), R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();
        TextView tvDialogContent = layer.getView(R.id.tv_dialog_content);
        TextView tvDialogTitle = layer.getView(R.id.tv_dialog_title);
        TextView tvDialogYes = layer.getView(R.id.tv_dialog_yes);

        tvDialogTitle.setText("提示");
        tvDialogContent.setText("订单取消后将不可再支付，是否取消订单？");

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

    @Override
    public void getCustomerBuyInfo(OrderFindBuyInfo result) {

    }

    @Override
    public void getUserHistoryRecharge(Result result) {
        if (resultBean.getPayMethod() == 1) {
            //支付宝
            if (!Utils.checkAliPayInstalled(PackageRecordDetailsActivity.this)) {
                Utils.ToastUtils("对不起未检测到安装支付宝,请先安装支付宝");
                return;
            }
            // payV2 blocks until the Alipay flow ends, so it runs on a pool thread and its result
            // map is posted back to the main thread through MyHandler.
            ThreadPoolUtils.getInstance().execute(() -> {
                PayTask alipay = new PayTask(PackageRecordDetailsActivity.this);
                Map<String, String> result1 = alipay.payV2((String) result.getData(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result1;
                MyHandler handler = myHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            });

        } else if (resultBean.getPayMethod() == 2) {
            if (!WechatSignUtils.isWXAppInstalledAndSupported(PackageRecordDetailsActivity.this)) {
                runOnUiThread(() -> {
                    Utils.ToastUtils("对不起未检测到安装微信,请先安装微信");
                });
                return;
            }
            Gson gson = new Gson();
            // The payload arrives untyped, so it is serialised to JSON and read back to map its
            // fields onto WxOrderBean.
            String s = gson.toJson(result.getData());
            WxOrderBean orderBean = gson.fromJson(s, WxOrderBean.class);
            ThreadPoolUtils.getInstance().execute(() -> {
                startIWXAPI(orderBean.getNoncestr(), orderBean.getSign(), orderBean.getPrepayid(), orderBean.getPartnerid(), orderBean.getAppid(), orderBean.getPackageValue(), orderBean.getTimestamp());

            });
        }

    }

    @Override
    public void updateUserHistoryRecharge(Result result) {
        // Code 200 reports success and 1102 shows the server's message; both close the screen. Any
        // other code leaves the screen open with no message.
        if (result.getCode() == 200) {
            Utils.ToastUtils("订单取消成功");
            finish();
        } else if (result.getCode() == 1102) {
            Utils.ToastUtils(result.getMessage());
            finish();
        }
    }

    @Override
    public void showLoadFailMsg(Throwable t) {

    }

    @Override
    public void toRefreshList() {
        finish();
    }

    @Override
    public void getProductDetails(List<ProductDetailsBean> productDetailsBean) {
        if (productDetailsBean == null || productDetailsBean.isEmpty()) {
            binding.llDetails.setVisibility(View.GONE);
            return;
        }
        if (adapter == null) {
            initAdapter();
        }
        adapter.setNewInstance(productDetailsBean);

    }

    /**
     * Runs on the main thread and turns the Alipay result map into a toast. It holds the activity
     * softly and ignores messages once that reference is cleared.
     */
    private class MyHandler extends Handler {
        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Utils.ToastUtils("支付成功");
                            finish();
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                Utils.ToastUtils("支付已取消");
                            } else {
                                Utils.ToastUtils(payResult.getMemo());
                            }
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

    /**
     * Copies the server-signed fields one for one into a PayReq and hands it to the WeChat SDK;
     * the outcome comes back to the listener registered in onResume.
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

        wechatUtils.sendReq(this, req);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (wechatUtils != null) {
            wechatUtils.setListener(baseResp -> {
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        Utils.ToastUtils("支付成功");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Utils.ToastUtils("支付已取消");
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        Utils.ToastUtils("支付错误");
                        break;
                    default:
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
        if (wechatUtils != null) {
            wechatUtils.setListener(null);
            wechatUtils = null;
        }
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
}
