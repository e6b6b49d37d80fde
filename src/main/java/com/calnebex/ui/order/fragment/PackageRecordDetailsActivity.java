/*
 * Shows one package purchase record passed in through the intent and lets the buyer pay for it or
 * cancel it while it is still pending. initData fills the views from that record, starts a
 * countdown for pending orders and asks the presenter for the order's product lines, which arrive
 * in getProductDetails. The pay button asks the presenter for payment data. getUserHistoryRecharge
 * then either starts an Alipay payment on a worker thread, whose result returns to MyHandler on
 * the main thread, or sends a WeChat request, whose result arrives through the listener set in
 * onResume. A confirmed cancel goes to the presenter and its answer comes back in
 * updateUserHistoryRecharge.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ThreadPoolUtils;
import com.calnebex.R;
import com.calnebex.adapter.OrderProductDetailAdapter;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.databinding.ActivityPackageRecordDetailsBinding;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class PackageRecordDetailsActivity extends BaseActivity<RechargeRecordDetailsModel, RechargeRecordDetailsView, RechargeRecordDetailsPresenter> implements RechargeRecordDetailsView {
    private ActivityPackageRecordDetailsBinding binding;
    private PayRechargeBean.ResultBean resultBean;
    private OrderProductDetailAdapter adapter;
    /**
     * Tag for Alipay result messages sent to MyHandler; the sender, handleMessage and the cleanup
     * in onDestroy all rely on this same value.
     */
    private final int SDK_PAY_FLAG = 0x0002;
    private WechatUtils wechatUtils;
    /**
     * Created in initData on the main thread, so its messages are handled there; onDestroy sets it
     * to null, and the worker thread checks for that before posting.
     */
    private MyHandler myHandler;
    /**
     * Only created for a pending order that is still inside its payment window; onDestroy cancels
     * it so that ticks stop touching the views.
     */
    private CountDownTimer countDownTimer;

    @Override
    public View getLayoutId() {
        binding = ActivityPackageRecordDetailsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        wechatUtils = WechatUtils.getInstance();
        myHandler = new MyHandler(this);
        // The caller must put the record under this key, as PackageRecordFragment does; the code
        // below reads it without a null check.
        resultBean = getIntent().getParcelableExtra("UserVirtual");

        binding.tvOrderId.setText(String.valueOf(resultBean.getId()));
        String pricingType = OrderUtils.getPricingType(resultBean.getBuyMode());
        if (resultBean.getPayStatus() == 1) {//0：未支付，1：已支付，2：待支付
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText("支付成功");
            binding.llPayTime.setVisibility(View.VISIBLE);
            String dateTimeInDeviceLocale = TimerUtils.getDateTimeInDeviceLocale(resultBean.getUpdateTime());
            binding.tvPayTime.setText(dateTimeInDeviceLocale);
        } else {
            if (resultBean.getPayStatus() == 2) {
                if(UserInforUtils.getAccountType(this) == 3) {//3:子账户 不能操作，不显示待支付、取消支付
                    binding.llPay.setVisibility(View.GONE);
                }else {
                    binding.llPay.setVisibility(View.VISIBLE);
                    binding.tvCountDown.setVisibility(View.VISIBLE);
                    binding.tvOrderStatus.setVisibility(View.GONE);

                    Calendar cal = Calendar.getInstance();// 获取当前日期

                    // Whole seconds since the order was created, taken from the device clock and
                    // the record's creation time; with 60 s elapsed this is 60, so the pending
                    // window below shows 120 s left out of 180.
                    long miao = (cal.getTimeInMillis() - TimerUtils.getDateTimeMills(resultBean.getCreateTime())) / 1000;

                    //超过3分钟，默认取消支付
                    if (miao < 179) {
                        binding.tvCountDown.setText("待支付，剩余" + TimerUtils.setSecondTimeShow(180 - miao));
                        binding.tvToPayTime.setText("剩余 " + TimerUtils.setLongTimeShow(180 - miao));
                        // Counts the remainder down in one-second ticks; with 60 s elapsed it runs
                        // 120 000 ms, and onFinish hides the pay row and shows the cancelled
                        // state, the same views the else branch sets at once.
                        countDownTimer = new CountDownTimer((180 - miao) * 1000, 1000) {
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
                        // At 179 s or more elapsed the window is treated as over, so the cancelled
                        // state is shown without starting a timer.
                        binding.tvCountDown.setText("");
                        binding.tvCountDown.setVisibility(View.GONE);
                        binding.tvOrderStatus.setText("取消支付");
                        binding.tvOrderStatus.setVisibility(View.VISIBLE);
                        binding.llPay.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any other status, unpaid (0) per the comment above, is shown as cancelled; the
                // pay row's visibility is left untouched here.
                binding.tvOrderStatus.setText("取消支付");
                binding.tvOrderStatus.setVisibility(View.VISIBLE);
            }
        }

        binding.tvOrderPayNum.setText(String.valueOf(NumberUtils.getPoint2Number(resultBean.getPrice())));
        QJUtils.setTextBold(binding.tvOrderPayNum);
        binding.tvDiskAmount.setText("¥" + NumberUtils.getPoint2Number(resultBean.getPrice()));
        binding.tvDiskPrice.setText("¥"+NumberUtils.getPoint2Number(resultBean.getMoney()));

        String pricingMode = OrderUtils.getPricingMode(resultBean.getPricingMode());
        binding.tvPricingMode.setText(pricingMode);
        binding.tvPricingType.setText(pricingType);
        binding.tvPayWay.setText(OrderUtils.getRechargeType(resultBean.getPayMethod()));
        OrderUtils.setSizedif("￥" + resultBean.getPrice(), binding.tvPayAmount);
        String dateTimeInDeviceLocale = TimerUtils.getDateTimeInDeviceLocale(resultBean.getCreateTime());
        binding.tvCreatTime.setText(dateTimeInDeviceLocale);
        // The trade number is only set when present; otherwise the view keeps what the layout
        // gives it.
        if(!TextUtils.isEmpty(resultBean.getTradeNo())) {
            binding.tvTradeNo.setText(resultBean.getTradeNo());
        }
        // Shows the loading layer before the product-details request; the result comes back in
        // getProductDetails.
        if (presenter != null) {
            showProgress();
            presenter.getProductDetails(resultBean.getId());
        }
    }

    private void initAdapter() {
        adapter = new OrderProductDetailAdapter(new ArrayList<>());
        binding.recDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.recDetails.setAdapter(adapter);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.getRoot().findViewById(R.id.package_record_details_head)
                .findViewById(R.id.img_head_back).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView textView = (TextView) binding.getRoot().findViewById(R.id.package_record_details_head)
                .findViewById(R.id.head_title);
        textView.setText("购买详情");
        binding.llCanclePay.setOnClickListener(view -> {
            showCancelOrder();
        });
        // Requests payment data for this order; the answer arrives in getUserHistoryRecharge,
        // which starts the SDK payment.
        binding.llToPay.setOnClickListener(view -> {
            if (presenter != null) {
                showLoadingLayer(true);
                presenter.getUserHistoryRecharge(resultBean.getId());
            }
        });
    }


    private void setTimeMsg(String msg, TextView tv) {
        if (!TextUtils.isEmpty(msg)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(msg);
        } else {
            tv.setVisibility(View.GONE);
        }
    }
    private void showCancelOrder() {
        // The dialog cannot be closed with the back key, so one of the two buttons must be
        // pressed; both dismiss it, and only the confirm button sends the cancel request, answered
        // in updateUserHistoryRecharge.
        Layer alertDialog = AnyLayer.dialog(this)
                .contentView(R.layout.dialog_common)
                .backgroundResource(R.drawable.bg_20)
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
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        case R.id.fl_dialog_yes:
                            showLoadingLayer(true);
                            presenter.updateUserHistoryRecharge(resultBean.getId());
                            break;
                        default:
                            break;
                    }
                    layer.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        alertDialog.show();
        TextView tv_dialog_content = (TextView) alertDialog.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title = (TextView) alertDialog.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes = (TextView) alertDialog.getView(R.id.tv_dialog_yes);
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
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public RechargeRecordDetailsView createView() {
        return this;
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
    }

    @Override
    public void getCustomerBuyInfo(OrderFindBuyInfo orderFindBuyInfo) {

    }

    @Override
    public void showLoadFailMsg(Throwable t) {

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
    public void getUserHistoryRecharge(Result result) {
        // Picks the payment channel from the record's pay method: 1 runs the Alipay SDK with the
        // string in the result data, 2 runs the WeChat SDK, and any other value does nothing.
        if (resultBean.getPayMethod() == 1) {
            if (!QJUtils.checkAliPayInstalled(this)) {
                Toaster.show("对不起未检测到安装支付宝,请先安装支付宝");
                return;
            }
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a pool thread and
            // hands its result map to MyHandler to be handled on the main thread.
            ThreadPoolUtils.getInstance().execute(() -> {
                Map<String, String> result1 = new PayTask(this).payV2((String) result.getData(), true);
                Message message = new Message();
                message.what = SDK_PAY_FLAG;
                message.obj = result1;
                // The field is read once into a local so that a handler cleared by onDestroy is
                // not used; a result arriving after destroy is dropped.
                MyHandler handler = myHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            });
        } else if (resultBean.getPayMethod() == 2) {
            //判断是否安装微信
            if (!WechatSignUtils.isWXAppInstalledAndSupported(this)) {
                runOnUiThread(() -> Toaster.show("对不起未检测到安装微信,请先安装微信"));
                return;
            }
            //微信充值
            Gson gson = new Gson();
            // Round-trips the result data through JSON to turn whatever generic object Gson
            // produced for it into a WxOrderBean.
            WxOrderBean wxOrderBean = gson.fromJson(gson.toJson(result.getData()), WxOrderBean.class);
            ThreadPoolUtils.getInstance().execute(() -> {
                startIWXAPI(wxOrderBean.getNoncestr(),
                        wxOrderBean.getSign(),
                        wxOrderBean.getPrepayid(),
                        wxOrderBean.getPartnerid(),
                        wxOrderBean.getAppid(),
                        wxOrderBean.getPackageValue(),
                        wxOrderBean.getTimestamp()
                );
            });
        }
    }

    @Override
    public void updateUserHistoryRecharge(Result result) {
        // 200 means the cancel succeeded; for 1102 the server's own message is shown. Both close
        // the screen, and any other code leaves it open.
        if (result.getCode() == 200) {
            Toaster.show("订单取消成功");
            finish();
        }else if(result.getCode() ==1102) {
            Toaster.show(result.getMessage());
            finish();
        }
    }

    @Override
    public void toRefreshList() {
        finish();
    }

    @Override
    public void getProductDetails(List<ProductDetailsBean> data) {
        // A null or empty list hides the whole details section instead of showing an empty list.
        if(data==null||data.isEmpty()){
            binding.llDetails.setVisibility(View.GONE);
            return;
        }
        // The adapter is only created on the first non-empty result.
        if (adapter == null) {
            initAdapter();
        }
        adapter.setNewInstance(data);
    }

    /**
     * Copies the server-signed fields into a PayReq unchanged and hands it to WechatUtils; the
     * outcome comes back through the listener registered in onResume.
     */
    private void startIWXAPI(String nonce_str, String sign, String prepay_id, String partnered, String appID, String PackageValue, String timeStamp) {
        PayReq request = new PayReq();
        request.appId = appID;
        request.partnerId = partnered;
        request.prepayId = prepay_id;
        request.packageValue = PackageValue;
        request.nonceStr = nonce_str;
        request.timeStamp = timeStamp;
        request.sign = sign;
        wechatUtils.sendReq(this, request);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wechatUtils != null) {
            // Registered on every resume and cleared in onDestroy. errCode 0 shows a success toast
            // and closes the screen, -1 and -2 only show a toast, and other codes are ignored.
            wechatUtils.setListener(baseResp -> {
                switch (baseResp.errCode) {
                    case 0:
                        Toaster.show("支付成功");
                        finish();
                        break;
                    case -1:
                        Toaster.show("支付错误");
                        break;
                    case -2:
                        Toaster.show("支付已取消");
                        break;
                }
            });
        }
    }

    /**
     * Receives Alipay results posted from the worker thread; it holds the activity softly and
     * ignores a message once that reference is cleared or when the tag differs.
     */
    private class MyHandler extends Handler {
        private final SoftReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            if (activity != null && msg.what == SDK_PAY_FLAG) {
                //支付宝返回消息
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only 9000 closes the screen; 6001 shows a cancel toast, and any other status
                // shows the SDK's memo text.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toaster.show("支付成功");
                    finish();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toaster.show("支付已取消");
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    Toaster.show(payResult.getMemo());
                }
            }
            super.handleMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish cannot run on a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears the WeChat listener so that a late payment response does not reach this finished
        // activity.
        if (wechatUtils != null) {
            wechatUtils.setListener(null);
            wechatUtils = null;
        }
        if (myHandler != null) {
            // Drops any queued Alipay result and nulls the handler, which the worker thread checks
            // before sending.
            myHandler.removeMessages(SDK_PAY_FLAG);
            myHandler = null;
        }
    }


}
