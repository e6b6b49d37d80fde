/*
 * Shows a screen for buying cloud desktop packages. It loads a product type's data centres,
 * products, specs and allowed payment methods from the presenter. The user picks a region, a
 * product, a machine count and a duration, and the screen then orders through a zero-price,
 * WeChat, Alipay or balance request, or adds a timed machine with no payment. Selection state
 * lives in fields (regionId, selectProductInfoBean, payNumber, durationNum, payType); the click
 * handlers change these, and toPay and addVirtual read them to build the JSON request body.
 * Presenter answers arrive through the ActivitiesPackageView callbacks, Alipay results come back
 * through MyHandler, and WeChat results come back through the listener set in onResume.
 */
package com.calnebex.activitiespackage;

import android.os.Bundle;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.adapter.AutoLineFeedLayoutManager;
import com.calnebex.adapter.PackageProductInfoAdapter;
import com.calnebex.adapter.PackageRecordsCenterAdapter;
import com.calnebex.adddesktop.AddCloudDesktopActivity;
import com.calnebex.api.Api;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.databinding.ActivityActivitiesPackageBinding;
import com.calnebex.login.LoginActivity;
import com.calnebex.MyApplication;
import com.calnebex.order.OrderManagerActivity;
import com.calnebex.paymvp.PayResult;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.ThreadPoolUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.wxapi.WechatSignUtils;
import com.calnebex.wxapi.WechatUtils;
import com.rayvision.core.log.QJL;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

public class ActivitiesPackageActivity extends BaseActivity<ActivitiesPackageModelImp, ActivitiesPackageView, ActivitiesPackagePresenter>
        implements ActivitiesPackageView, View.OnClickListener {
    /**
     * Intent extra keys that initData and initUI read; goActivity is the launcher that fills all
     * four of them.
     */
    public static final String PRODUCT_TYPE_ID = "PRODUCT_TYPE_ID";
    public static final String PRODUCT_TYPE_NAME = "PRODUCT_TYPE_NAME";
    public static final String PRODUCT_FROM = "PRODUCT_FROM";
    public static final String PRODUCT_PLATFORM = "PRODUCT_PLATFORM";
    /**
     * Value that goLogin puts under LOGIN_COME_FROM when it opens the login screen.
     */
    public static final int FROM_ACTIVITIES_PACKAGE = 2;
    /**
     * The what code of the Message that setAliPay posts to MyHandler; handleMessage acts only on
     * this value.
     */
    private final int SDK_PAY_FLAG = 2;
    private ActivityActivitiesPackageBinding binding;
    /**
     * Created in initData with the no-argument Handler constructor, so it is bound to the looper
     * of the thread that runs initData; Alipay results posted from the pool thread are handled
     * there.
     */
    private MyHandler myHandler;
    private PackageRecordsCenterAdapter recordsCenterAdapter;
    private PackageProductInfoAdapter productInfoAdapter;
    private WechatUtils wechatUtils;
    /**
     * The chosen data centre. It is set to the first region when products load and replaced on
     * each region click. Both toPay and addVirtual send it as regionId, and goMainActivity casts
     * it to int for the region-change event.
     */
    private long regionId;
    private String regionName;
    private String netName;
    /**
     * Launch source from PRODUCT_FROM, 0 when absent; only a value of 1 makes paymentSuccess send
     * the purchase analytics event.
     */
    private int regionFrom;
    /**
     * Filled from the product-type response. When platform is 2, toPay sends this as productId
     * instead of the selected product's id.
     */
    private long productTypeId;
    private int payType = 0;//1 微信支付，2 支付宝支付，3 余额支付
    /**
     * Machine count. The plus and minus handlers keep it between 1 and maxNumber, and each product
     * selection resets it to 1.
     */
    private int payNumber = 1;
    /**
     * Upper limit for payNumber. selectProductInfo sets it to 1 for timed machines and for
     * activity products whose getMaxNum is 2, and to 99 otherwise.
     */
    private int maxNumber = 99;
    /**
     * Upper limit for durationNum, chosen by pricing mode in selectProductInfo: 5 for mode 2
     * (years) and 30 for the other handled modes.
     */
    private int maxDuration = 30;
    private int durationNum = 1;
    /**
     * True when a token is stored. checkLoginState refreshes it in initData and on every onResume,
     * and it gates buying, balance checks and user-info requests.
     */
    private boolean isLoginState = false;
    /**
     * Read from PRODUCT_PLATFORM with default 1. A value of 2 shows the duration row, and toPay
     * sends the value as osPlatform.
     */
    private int platform;
    /**
     * The product the user has picked, null until the first product list arrives; the buy, count,
     * duration and balance handlers return early while it is null.
     */
    private ProducetByTypeBean.ProductInfoListBean selectProductInfoBean;
    //配置展示
    private TextView tvDesktopCpu, tvDesktopStorage, tvDesktopBandWidth, tvDesktopGpu;

    /**
     * Starts this screen with all four extras; the platform value decides in initUI whether the
     * duration stepper appears.
     */
    public static void goActivity(Context context, long productType, String productTypeName, int regionFrom, int platform) {
        Intent intent = new Intent(context, ActivitiesPackageActivity.class);//选购套餐
        intent.putExtra(PRODUCT_TYPE_ID, productType);
        intent.putExtra(PRODUCT_TYPE_NAME, productTypeName);
        intent.putExtra(PRODUCT_FROM, regionFrom);
        intent.putExtra(PRODUCT_PLATFORM, platform);
        context.startActivity(intent);
    }

    /**
     * Creates the binding and returns its root. Every other method reaches its views through this
     * binding, so it has to exist before initUI or any callback runs.
     */
    @Override
    public View getLayoutId() {
        binding = ActivityActivitiesPackageBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    /**
     * Reads the product type and launch source from the intent, records login state and asks the
     * presenter for the product type's data. The loading layer shown here is hidden later on the
     * getProducetByTypeId paths.
     */
    @Override
    public void initData() {
        QJL.e(TAG, "=== initData ===");
        myHandler = new MyHandler(this);
        wechatUtils = WechatUtils.getInstance();
        // This local value only goes into the request; the productTypeId field is filled later
        // from the response.
        long productTypeId = getIntent().getLongExtra(PRODUCT_TYPE_ID, 0);
        regionFrom = getIntent().getIntExtra(PRODUCT_FROM, 0);
        checkLoginState();
        if (presenter != null) {
            showProgress();
            presenter.getProducetByTypeId(productTypeId, platform);
        }
    }


    /**
     * Builds the fixed parts of the screen: the title, the region list, the product list
     * (auto-wrapping on tablets, three columns on phones), the duration row, the spec stub and the
     * click listeners.
     */
    @Override
    public void initUI(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.c_00ca6d));
        String productTypeName = getIntent().getStringExtra(PRODUCT_TYPE_NAME);//PRODUCT_TYPE_NAME 页头标题
        binding.headTitle.setText(productTypeName);
        //数据中心布局
        recordsCenterAdapter = new PackageRecordsCenterAdapter(new ArrayList<>());
        AutoLineFeedLayoutManager recordsCenterLayoutManager = new AutoLineFeedLayoutManager(this, true);
        binding.recDataCentre.setLayoutManager(recordsCenterLayoutManager);
        binding.recDataCentre.setAdapter(recordsCenterAdapter);
        // Turning nested scrolling off stops the list from taking scroll gestures for itself, so
        // it moves with the surrounding layout.
        binding.recDataCentre.setNestedScrollingEnabled(false);
        //产品类型项布局
        productInfoAdapter = new PackageProductInfoAdapter(new ArrayList<>());
        if (Utils.isPad(this)) {
            AutoLineFeedLayoutManager averageLayoutManager = new AutoLineFeedLayoutManager(this, true);
            binding.recPackage.setLayoutManager(averageLayoutManager);
        } else {
            GridLayoutManager averageLayoutManager = new GridLayoutManager(this, 3);
            binding.recPackage.setLayoutManager(averageLayoutManager);
        }
        binding.recPackage.setAdapter(productInfoAdapter);
        binding.recPackage.setNestedScrollingEnabled(false);
        // Defaults to 1 when the extra is missing; only 2 relabels the purchase row and shows the
        // duration stepper.
        platform = getIntent().getIntExtra(PRODUCT_PLATFORM, 1);
        if (platform == 2) {
            binding.tvPurchaseType.setText("包机方式");
            binding.llPurchaseDuration.setVisibility(View.VISIBLE);
        } else {
            binding.tvPurchaseType.setText("选购时长");
            binding.llPurchaseDuration.setVisibility(View.GONE);
        }
        initViewStub();
        initClick();
    }

    /**
     * The data binding ViewStubProxy returns null from getViewStub once the stub has been
     * inflated, so this check stops a second inflation. The four TextViews found here are the ones
     * initDesktopMsg fills.
     */
    private void initViewStub() {
        if (binding.viewStubAllocation.getViewStub() != null) {
            // Tablets get the landscape spec layout; both layouts must contain the four ids looked
            // up below.
            if (Utils.isPad(this)) {
                binding.viewStubAllocation.getViewStub().setLayoutResource(R.layout.layout_landscape_activities_package_allocation);
            } else {
                binding.viewStubAllocation.getViewStub().setLayoutResource(R.layout.layout_activities_package_allocation);
            }
            View inflate = binding.viewStubAllocation.getViewStub().inflate();
            tvDesktopCpu = inflate.findViewById(R.id.tv_desktop_cpu);
            tvDesktopStorage = inflate.findViewById(R.id.tv_desktop_storage);
            tvDesktopBandWidth = inflate.findViewById(R.id.tv_desktop_band_width);
            tvDesktopGpu = inflate.findViewById(R.id.tv_desktop_gpu);
        }
    }

    /**
     * Region and product clicks update selection state directly; every other clickable view goes
     * to onClick.
     */
    private void initClick() {
        recordsCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                recordsCenterAdapter.setSelectPosition(position);
                // Name and network name are kept together with the id because goMainActivity
                // passes all three in the region-change event.
                regionId = recordsCenterAdapter.getItem(position).getId();
                regionName = recordsCenterAdapter.getItem(position).getName();
                netName = recordsCenterAdapter.getItem(position).getNetName();
            }
        });
        productInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                productInfoAdapter.setSelectPosition(position);
                // selectProductInfo resets the count, duration, limits, payment options and price
                // for the new product.
                selectProductInfo(productInfoAdapter.getItem(position));
            }
        });
        binding.llPayTypeAli.setOnClickListener(this);
        binding.llPayTypeWx.setOnClickListener(this);
        binding.llPayTypeSurplus.setOnClickListener(this);
        binding.llSignNormal.setOnClickListener(this);
        binding.llPlusNormal.setOnClickListener(this);
        binding.llDurationSignNormal.setOnClickListener(this);
        binding.llDurationPlusNormal.setOnClickListener(this);
        binding.tvPayBtn.setOnClickListener(this);
        binding.tvGoBuyPackage.setOnClickListener(this);
        binding.imgHeadBack.setOnClickListener(this);
    }

    /**
     * Login is judged only by whether a token string is stored; an empty or missing token counts
     * as logged out.
     */
    public void checkLoginState() {
        String token = SPUtils.getString(this, "SPUTILS_TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            isLoginState = false;
        } else {
            isLoginState = true;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles back, payment method choice, the buy button, the two steppers and the
        // add-desktop entry. The price shown after each step is the adapter price × payNumber ×
        // durationNum.
        switch (view.getId()) {
            case R.id.img_head_back:
                finish();
                break;
            case R.id.ll_pay_type_wx://微信
                // setDefault clears all three ticks and resets the shortage hint before the chosen
                // method is ticked.
                setDefault();
                payType = 1;
                binding.imgPayTypeWx.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
                break;
            case R.id.ll_pay_type_ali://支付宝
                setDefault();
                payType = 2;
                binding.imgPayTypeAli.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
                break;
            case R.id.ll_pay_type_surplus://余额支付
                // Balance cannot be chosen before a product exists, because balanceCheckIn needs
                // the product's price.
                if (selectProductInfoBean == null) {
                    return;
                }
                setDefault();
                payType = 3;
                binding.imgPayTypeSurplus.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
                // Compares the stored balance with the current total right away, so the shortage
                // hint appears as soon as balance is picked.
                balanceCheckIn();
                break;
            case R.id.tv_pay_btn://立即购买
                // A logged-out user is sent to login and the selection stays in place; onResume
                // re-reads the token when this screen comes back.
                if (!isLoginState) {
                    goLogin();
                    break;
                }
                if (selectProductInfoBean == null) {
                    return;
                }
                // Pricing mode 1 goes to addVirtual with no payment; every other mode goes through
                // toPay.
                if (selectProductInfoBean.getPricingMode() == 1) {
                    addVirtual();
                } else {
                    toPay();
                }
                break;
            case R.id.ll_sign_normal://减一
                if (selectProductInfoBean == null) {
                    return;
                }
                // Minus stops at 1 with a toast. Otherwise the price is recomputed, e.g. 20.0 × 2
                // machines × 3 units = 120.0 before NumberUtils.getPoint2Number.
                if (payNumber > 1) {
                    payNumber = payNumber - 1;
                    binding.tvPackageNum.setText(String.valueOf(payNumber));
                    binding.tvPayPrice.setText("￥" + NumberUtils.getPoint2Number(productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum));
                } else {
                    Utils.ToastUtils("至少选择一台主机");
                }
                // Runs even when the count did not change, so the stepper icons always match
                // payNumber and maxNumber.
                checkSelectNumber();
                break;
            case R.id.ll_plus_normal://加一
                if (selectProductInfoBean == null) {
                    return;
                }
                // Plus stops at maxNumber. When maxNumber is 1 (timed machines and limited
                // activity products), pressing plus only shows the limit toast.
                if (payNumber < maxNumber) {
                    payNumber = payNumber + 1;
                    binding.tvPackageNum.setText(String.valueOf(payNumber));
                    binding.tvPayPrice.setText("￥" + NumberUtils.getPoint2Number(productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum));
                } else {
                    Utils.ToastUtils("最多可选" + maxNumber + "台主机");
                }
                checkSelectNumber();
                break;
            case R.id.ll_duration_sign_normal://减一
                if (selectProductInfoBean == null) {
                    return;
                }
                // Duration steps silently between 1 and maxDuration, with no toast at either end.
                if (durationNum > 1) {
                    durationNum = durationNum - 1;
                    binding.tvDurationNum.setText(String.valueOf(durationNum));
                    binding.tvPayPrice.setText("￥" + NumberUtils.getPoint2Number(productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum));
                }
                checkSelectDuration();
                break;
            case R.id.ll_duration_plus_normal://加一
                if (selectProductInfoBean == null) {
                    return;
                }
                if (durationNum < maxDuration) {
                    durationNum = durationNum + 1;
                    binding.tvDurationNum.setText(String.valueOf(durationNum));
                    binding.tvPayPrice.setText("￥" + NumberUtils.getPoint2Number(productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum));
                }
                checkSelectDuration();
                break;
            case R.id.tv_go_buy_package://添加云桌面
                if (!isLoginState) {
                    goLogin();
                    return;
                }
                // With account type 3 the add screen is not opened here; the presenter first
                // checks the stored region and answers through childCheckNumber.
                int localAccountType = UserInforUtils.getAccountType(this);
                if (localAccountType != 3) {
                    Intent intent = new Intent(this, AddCloudDesktopActivity.class);
                    startActivity(intent);
                } else {
                    if (presenter != null) {
                        showProgress();
                        long regionId = UserInforUtils.getRegionId(this);
                        presenter.childCheckNumber(regionId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the order JSON from the current selection. If the computed total is 0 it sends the
     * order to the zero-price call; otherwise it uses WeChat, Alipay or the balance confirmation
     * according to payType. With payType 0 and a non-zero total, nothing is sent.
     */
    private void toPay() {
        JSONObject object = new JSONObject();
        int price = 0;
        // On a JSONException the body keeps only the fields put before it, and the request below
        // is still built.
        try {
            if (platform == 2) {
                object.put("productId", productTypeId);
            } else {
                object.put("productId", selectProductInfoBean.getProductId());
            }
            object.put("regionId", regionId);
            // price uses the product's own getPrice, while money uses the adapter's
            // getProductInfoPrice, the same figure shown on screen; both are multiplied by count
            // and duration.
            object.put("price", NumberUtils.getPoint2Number(selectProductInfoBean.getPrice() * payNumber * durationNum));
            double money = NumberUtils.getPoint2Number(productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum);
            object.put("money", money);
            // A total of exactly 0 sets this flag, which routes the order to getZeroPay below
            // whatever payType is chosen.
            if (money == 0) {
                price = 1;// 当零元购买,0为非零元，1为零元
            }
            // activityId is sent only for products with a non-zero operation id.
            if (selectProductInfoBean.getOperationId() != 0) {
                object.put("activityId", selectProductInfoBean.getOperationId());
            }
            // buyMode and webType are fixed values for every order from this screen; number,
            // timeNum and pricingMode come from the selection.
            object.put("buyMode", 2);
            object.put("number", payNumber);
            object.put("webType", 3);
            object.put("osPlatform", platform);
            object.put("timeNum", durationNum);
            object.put("pricingMode", selectProductInfoBean.getPricingMode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        if (price != 0) {
            showProgress();
            presenter.getZeroPay(requestBody);
        } else {
            if (payType == 1) {
                // The WeChat check runs before showProgress, so a missing client shows only a
                // toast and no loading layer is left up.
                if (!WechatSignUtils.isWXAppInstalledAndSupported(this)) {
                    runOnUiThread(() -> Utils.ToastUtils("对不起未检测到安装微信,请先安装微信"));
                    return;
                }
                showProgress();
                presenter.getWXPay(requestBody);
            } else if (payType == 2) {
                // Alipay is checked the same way; when it is missing only a toast appears and no
                // order is created.
                if (Utils.checkAliPayInstalled(this)) {
                    showProgress();
                    presenter.getALIPay(requestBody);
                } else {
                    Utils.ToastUtils("对不起未检测到安装支付宝,请先安装支付宝");
                }
            } else if (payType == 3) {

                // Recomputes the same total as money above, for the confirmation text.
                double money = NumberUtils.getPoint2Number(productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum);
                ShowBalancePay(requestBody, money);
            }
        }
    }

    /**
     * Asks for confirmation before charging the balance. Only the yes button sends getBalancePay,
     * either button dismisses the dialog, and the back key does not close it.
     */
    private void ShowBalancePay(RequestBody requestBody, double money) {
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))
                .backgroundBlurScale(.2f)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Nullable
                            @Override
                            public Animator createInAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaInAnim(content);
                            }

                            @Nullable
                            @Override
                            public Animator createOutAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaOutAnim(content);
                            }
                        })
                .onClick((layer1, v) -> {
                    int id = v.getId();
                    if (id == R.id.fl_dialog_yes) {
                        showProgress();
                        presenter.getBalancePay(requestBody);
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();
        TextView tvDialogNo = layer.getView(R.id.tv_dialog_content);
        TextView tvDialogTitle = layer.getView(R.id.tv_dialog_title);
        tvDialogTitle.setText("订单确认");
        // The amount is concatenated as a raw double, so a total of 120 appears as ￥120.0.
        tvDialogNo.setText("￥" + money + "\n正在使用余额扣款，继续支付请点击确定");
    }

    /**
     * Adds a timed machine without payment. The body holds the stored user id (0 if none is
     * stored), the product id and the region id, and the answer arrives in addVirtual(Result).
     */
    private void addVirtual() {
        if (presenter != null) {
            showProgress();
            JSONObject object = new JSONObject();
            try {
                object.put("userId", SPUtils.getLong(MyApplication.mContext, "SPUTILS_USER_ID", 0));
                object.put("productId", selectProductInfoBean.getProductId());
                object.put("regionId", regionId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
            presenter.addVirtual(requestBody);
        }
    }

    /**
     * These factory overrides give the base class its model and presenter; the presenter field
     * used throughout this screen is inherited from BaseActivity.
     */
    @NonNull
    @Override
    public ActivitiesPackageModelImp createModel() {
        return new ActivitiesPackageModelImp();
    }

    @NonNull
    @Override
    public ActivitiesPackagePresenter createPresenter() {
        return new ActivitiesPackagePresenter();
    }

    @Override
    public void showToast(String message) {
        Utils.ToastUtils(message);
    }

    /**
     * Progress maps to the base class loading layer; selectProductInfo also hides that layer
     * directly.
     */
    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    /**
     * Load failures show only the exception message as a toast.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
        Utils.ToastUtils(e.getMessage());
    }

    /**
     * 获取产品信息回调结果
     *
     * @param producetByTypeBean
     */
    @Override
    public void getProducetByTypeId(ProducetByTypeBean producetByTypeBean) {
        // A null response skips straight to the user-info step. Otherwise the region and product
        // lists must each be non-empty; an empty list shows the failure layout, hides progress and
        // returns before specs, payment options or user info are loaded.
        if (producetByTypeBean != null) {
            productTypeId = producetByTypeBean.getProductTypeId();
            if (producetByTypeBean.getRegionVoList() != null && producetByTypeBean.getRegionVoList().size() > 0) {
                recordsCenterAdapter.setList(producetByTypeBean.getRegionVoList());
                // The first region is preselected so an order can be placed without tapping a
                // region.
                recordsCenterAdapter.setSelectPosition(0);
                regionId = recordsCenterAdapter.getItem(0).getId();
                regionName = recordsCenterAdapter.getItem(0).getName();
                netName = recordsCenterAdapter.getItem(0).getNetName();
            } else {
                hideProgress();
                binding.llActivityFailure.setVisibility(View.VISIBLE);
                return;
            }
            if (producetByTypeBean.getProductInfoList() != null && producetByTypeBean.getProductInfoList().size() > 0) {
                productInfoAdapter.setList(producetByTypeBean.getProductInfoList());
                productInfoAdapter.setSelectPosition(0);
                // Selecting the first product runs selectProductInfo before productSetPayment, so
                // the ticks it sets are cleared by setDefault there and chosen again.
                selectProductInfo(productInfoAdapter.getItem(0));
            } else {
                hideProgress();
                binding.llActivityFailure.setVisibility(View.VISIBLE);
                return;
            }
            // option is a JSON string of specs and payment is a string of method digits; both
            // belong to the product type rather than the selected product.
            initDesktopMsg(producetByTypeBean.getOption());
            productSetPayment(producetByTypeBean.getPayment());
        }
        // Logged-in users also get their user info loaded, which shows the balance; otherwise
        // loading ends here.
        if (isLoginState) {
            presenter.getUserInfo();
        } else {
            hideProgress();
        }
    }

    /**
     * 支付宝下单回调
     *
     * @param result
     */
    @Override
    public void setAliPay(Result result) {
        // Alipay's payV2 must not run on the main thread, so it runs on a pool thread and its
        // result map is handed to MyHandler. result.getData() has to be a String or the cast
        // fails.
        ThreadPoolUtils.getInstance().execute(() -> {
            PayTask alipay = new PayTask(this);
            alipay.getVersion();
            Map<String, String> result1 = alipay.payV2((String) result.getData(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result1;
            myHandler.sendMessage(msg);
        });
    }

    /**
     * Holds the activity through a SoftReference and ignores messages once the reference has been
     * cleared; SDK_PAY_FLAG is the only message it handles.
     */
    private class MyHandler extends Handler {
        private final SoftReference activity;

        private MyHandler(Activity activity) {
            this.activity = new SoftReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity mActivity = (Activity) this.activity.get();
            if (mActivity != null) {
                switch (msg.what) {
                    default:
                        break;
                    case SDK_PAY_FLAG:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // Status "9000" is treated as success and opens paymentSuccess, "6001" as
                        // cancelled, and any other status shows the memo text.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Utils.ToastUtils("支付成功");
                            paymentSuccess();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Utils.ToastUtils("支付已取消");
                        } else {
                            String memo = payResult.getMemo();
                            Utils.ToastUtils(memo);
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Posts event 1001 and a changeRegionId event carrying the chosen region's id (narrowed to
     * int), name and network name. It then opens MainActivity and closes this screen.
     */
    private void goMainActivity() {
        RxBus2.getInstance().post(new Event(1001));
        RxBus2.getInstance().post(new CloudEvent("changeRegionId", (int) regionId, regionName, netName));
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 微信下单回调
     *
     * @param wxOrderBean
     */
    @Override
    public void setWXPay(WxOrderBean wxOrderBean) {
        // Builds the six fields the WeChat request needs, signs them with WechatSignUtils and
        // sends the request from a pool thread. The outcome comes back through the listener set in
        // onResume. If signing throws, the exception is only printed and no request is sent.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("appid", wxOrderBean.getAppid());
        parameters.put("noncestr", wxOrderBean.getNoncestr());
        // The package value is fixed, and the same literal is passed to startIWXAPI, so the signed
        // fields and the sent request match.
        parameters.put("package", "Sign=WXPay");
        parameters.put("partnerid", wxOrderBean.getPartnerid());
        parameters.put("prepayid", wxOrderBean.getPrepayid());
        parameters.put("timestamp", wxOrderBean.getTimestamp());
        try {
            String sign = WechatSignUtils.paySignDesposit(parameters, "YOUR_WECHAT_PAY_KEY");
            ThreadPoolUtils.getInstance().execute(() -> {
                // The timestamp is turned into a string by concatenation because PayReq.timeStamp
                // is a String.
                startIWXAPI(wxOrderBean.getNoncestr(), sign, wxOrderBean.getPrepayid(), wxOrderBean.getPartnerid(), wxOrderBean.getAppid(), "Sign=WXPay", wxOrderBean.getTimestamp() + "");
            });
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the order fields into a WeChat PayReq. The sign must have been computed over exactly
     * these values, so a change to any field here also needs the map in setWXPay to change.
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

    /**
     * 刷新登录状态并配置微信支付回调
     */
    @Override
    public void onResume() {
        // Runs when the user returns from login or from the WeChat client. It re-checks the token,
        // reloads user info to refresh the balance and re-registers the WeChat result listener.
        super.onResume();
        checkLoginState();
        if (isLoginState) {
            showProgress();
            presenter.getUserInfo();//更新余额
        }
        if (wechatUtils != null) {
            // Registered again on every resume and cleared in onDestroy. Codes -2, -1 and 0 show
            // cancel, error and success; any other code is ignored.
            wechatUtils.setListener(baseResp -> {
                switch (baseResp.errCode) {
                    case -2://用户取消支付
                        Utils.ToastUtils("支付已经取消");
                        break;
                    case -1:
                        Utils.ToastUtils("支付错误");
                        break;
                    case 0://支付成功
                        Utils.ToastUtils("支付成功");
                        paymentSuccess();
                        break;
                }
            });
        }
    }

    /**
     * 零元购回调
     *
     * @param result
     */
    @Override
    public void getZeroPay(Result result) {
        // Code 200 opens paymentSuccess, 1101 shows the coupon toast, and any other code shows the
        // server message.
        if (result.getCode() == 200) {
            Utils.ToastUtils("支付成功");
            paymentSuccess();
        } else if (result.getCode() == 1101) {
            Utils.ToastUtils("优惠券异常，请重新选择优惠券支付");
        } else {
            Utils.ToastUtils(result.getMessage());
        }
    }

    /**
     * 余额支付
     *
     * @param result
     */
    @Override
    public void getBalancePay(Result result) {
        // Same result handling as getZeroPay, used after the balance confirmation dialog.
        if (result.getCode() == 200) {
            Utils.ToastUtils("支付成功");
            paymentSuccess();
        } else if (result.getCode() == 1101) {
            Utils.ToastUtils("优惠券异常，请重新选择优惠券支付");
        } else {
            Utils.ToastUtils(result.getMessage());
        }
    }

    /**
     * 显示支付失败的弹窗
     */
    @Override
    public void getPayFail(int code, String productType, String unPaidOrderCount) {
        // Explains pending unpaid orders and offers to open order management. Only codes 1103 and
        // 1104 set the body text; any other code keeps the layout's own text.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))
                .backgroundBlurScale(.2f)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Nullable
                            @Override
                            public Animator createInAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaInAnim(content);
                            }

                            @Nullable
                            @Override
                            public Animator createOutAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaOutAnim(content);
                            }
                        })
                .onClick((layer1, v) -> {
                    int id = v.getId();
                    if (id == R.id.fl_dialog_yes) {
                        goOrderActivity();
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();
        TextView tvDialogNo = layer.getView(R.id.tv_dialog_content);
        TextView tvDialogTitle = layer.getView(R.id.tv_dialog_title);
        tvDialogTitle.setText("温馨提示");
        String orderId = "";
        int unPaidCount = 0;
        // unPaidOrderCount is a JSON array of order ids joined with commas, e.g. ["a1","b2"] gives
        // count 2 and "a1,b2". If it is not a valid array, the count stays 0 and the id list stays
        // empty.
        try {
            JSONArray array = new JSONArray(unPaidOrderCount);
            unPaidCount = array.length();
            for (int i = 0; i < unPaidCount; i++) {
                if (i == 0) {
                    orderId = array.getString(i);
                } else {
                    orderId = orderId + "," + array.getString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code == 1103) {
            tvDialogNo.setText("您已生成" + unPaidCount + "笔待支付的优惠订单，请前往订单管理去支付。" + "\n产品类型：" + productType + "\n订单ID：" + orderId);
        } else if (code == 1104) {
            tvDialogNo.setText("您的订单已生成，请前往订单管理去支付。" + "\n产品类型：" + productType + "\n订单ID：" + orderId);
        }
    }

    //购买失败，进入订单管理页面
    private void goOrderActivity() {
        // Passes ORDER_MANAGER 1 to the order screen, and this screen finishes so that back does
        // not return to the failed purchase.
        Intent intent1 = new Intent(this, OrderManagerActivity.class);
        intent1.putExtra("ORDER_MANAGER", 1);
        startActivity(intent1);
        this.finish();
    }

    /**
     * 更新余额回调
     *
     * @param userInfoBean
     */
    @Override
    public void updateInfo(UserInfoBean userInfoBean) {
        // Shows the balance, then saves the user info so that UserInforUtils.getUserBalance
        // returns the new value. Saving first is what lets the following balanceCheckIn compare
        // against the current balance.
        if (userInfoBean != null) {
            binding.tvUserBalance.setText("￥" + userInfoBean.getBalance());
            UserInforUtils.saveUserInfor(this, userInfoBean);
            //检查余额是否充足
            if (payType == 3) {
                balanceCheckIn();
            }
        }
    }

    /**
     * 添加计时机回调
     *
     * @param result
     */
    @Override
    public void addVirtual(Result result) {
        // No result code is checked here. The method toasts, sends the newcomer-add analytics
        // event with the product name and goes to MainActivity.
        Utils.ToastUtils("添加计时机成功");
        //友盟统计
        Map<String, String> map = new HashMap<>();
        map.put("Name", selectProductInfoBean.getProductName());
        MobclickAgent.onEvent(this, "QJ_event_newcomer_add", map);
        goMainActivity();
    }

    @Override
    public void notFindPackage() {
        // Shows the same failure layout used when the product lists are empty.
        binding.llActivityFailure.setVisibility(View.VISIBLE);
    }

    /**
     * 实名制弹窗
     */
    @Override
    public void getRealName() {
        // Prompts for real-name verification. The no button dismisses through onClickToDismiss.
        // For accounts not of type 3, yes opens RealNameListActivity; type 3 gets other text and
        // no cancel button, and its yes button only dismisses.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Nullable
                            @Override
                            public Animator createInAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaInAnim(content);
                            }

                            @Nullable
                            @Override
                            public Animator createOutAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaOutAnim(content);
                            }
                        })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((layer1, v) -> {
                    int id = v.getId();
                    if (id == R.id.fl_dialog_yes&& presenter!=null) {
                        int localAccountType = UserInforUtils.getAccountType(this);
                        if (localAccountType != 3) {
                            Intent intent1 = new Intent(this, RealNameListActivity.class);
                            startActivity(intent1);
                        }
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView tvDialogContent = layer.getView(R.id.tv_dialog_content);
        TextView tvDialogYes = layer.getView(R.id.tv_dialog_yes);
        if (UserInforUtils.getAccountType(this) == 3) {
            tvDialogContent.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout flDialogNo = layer.getView(R.id.fl_dialog_no);
            flDialogNo.setVisibility(View.GONE);
            tvDialogYes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tvDialogContent.setText(getResources().getString(R.string.real_name_dialog_msg));
            tvDialogYes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }
    }

    /**
     * 实名认证token
     */
    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean) {
        // Opens the verification page in a browser chooser, with the token as a query parameter. A
        // toast appears when nothing can handle the URL, and a null bean does nothing.
        if (realNameTokenBean != null) {
            String url = Api.IsCalneBex() + "authenticate?token=" + realNameTokenBean.getToken();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Utils.ToastUtils("链接错误或无浏览器");
            }
        }
    }

    /**
     * 子账户查看当前区域是否可以创建桌面
     *
     * @param type true 可以，false不可以
     */
    @Override
    public void childCheckNumber(boolean type) {
        // Answer for the account type 3 path of the add-desktop entry: true opens the add screen,
        // and false shows the permission message.
        if (type) {
            Intent intent = new Intent(this, AddCloudDesktopActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.show("您的账号暂无权限添加云桌面，请联系贵公司管理员在其【官网-个人中心-子账号管理】中为您分配权限");
        }
    }

    /**
     * Applies a product choice. A timed machine on platform 1 hides the price, fixes the count at
     * 1 and greys out payment. Any other product shows the price, resets count and duration to 1,
     * sets both limits, restores payment options and shows the total.
     */
    private void selectProductInfo(ProducetByTypeBean.ProductInfoListBean productInfoBean) {
        selectProductInfoBean = productInfoBean;
        // Both conditions are needed: a mode-1 product on platform 2 takes the else branch and
        // keeps its price and duration controls.
        if (productInfoBean.getPricingMode() == 1 && platform == 1) {//如果是计时机
            binding.tvPayTitle.setVisibility(View.INVISIBLE);
            binding.tvPayPrice.setVisibility(View.INVISIBLE);
            binding.tvPayBtn.setText("立即添加");
            payNumber = 1;
            binding.tvPackageNum.setText(String.valueOf(payNumber));
            binding.tvSurplusShort.setVisibility(View.INVISIBLE);
            // With maxNumber 1, checkSelectNumber draws both count buttons with their limit icons.
            maxNumber = 1;
            checkSelectNumber();
            setPayGrey();
        } else {
            binding.tvPayTitle.setVisibility(View.VISIBLE);
            binding.tvPayPrice.setVisibility(View.VISIBLE);
            binding.tvPayBtn.setText("立即购买");
            if (productInfoBean.getOperationId() != 0) {
                // Activity products whose getMaxNum is 2 are limited to one machine; every other
                // product allows 99.
                if (productInfoBean.getMaxNum() == 2) {
                    maxNumber = 1;
                } else {
                    maxNumber = 99;
                }
            } else {
                maxNumber = 99;
            }
            payNumber = 1;
            durationNum = 1;
            binding.tvPackageNum.setText(String.valueOf(payNumber));
            binding.tvDurationNum.setText(String.valueOf(durationNum));
            // A pricing mode outside 1 to 5 leaves the unit label and maxDuration as the previous
            // product left them.
            if (productInfoBean.getPricingMode() == 1) {
                binding.tvSelectDuration.setText("时");
                maxDuration = 30;
            } else if (productInfoBean.getPricingMode() == 2) {
                binding.tvSelectDuration.setText("年");
                maxDuration = 5;
            } else if (productInfoBean.getPricingMode() == 3) {
                binding.tvSelectDuration.setText("月");
                maxDuration = 30;
            } else if (productInfoBean.getPricingMode() == 4) {
                binding.tvSelectDuration.setText("周");
                maxDuration = 30;
            } else if (productInfoBean.getPricingMode() == 5) {
                binding.tvSelectDuration.setText("天");
                maxDuration = 30;
            }
            checkSelectNumber();
            checkSelectDuration();
            recoverPay();
            // Right after selection payNumber and durationNum are both 1, so the total shown
            // equals the unit price.
            binding.tvPayPrice.setText("￥" + NumberUtils.getPoint2Number(productInfoAdapter.getProductInfoPrice(productInfoBean) * payNumber * durationNum));
            // Hides the loading layer directly; during the first load this is what ends the
            // loading layer for users who are not logged in.
            showLoadingLayer(false);
            // Keeps the shortage hint in step with the new price when balance is the chosen
            // method.
            if (payType == 3) {
                balanceCheckIn();
            }
        }
    }

    /**
     * 根据产品支持的支付方式显示支付选项
     */
    private void productSetPayment(String payment) {
        // Each payment row is shown only when its digit appears in the payment string: 2 for
        // WeChat, 1 for Alipay, 3 for balance. For example, "1,3" hides the WeChat row and shows
        // the other two.
        if (!payment.contains("2")) {
            binding.llPayTypeWx.setVisibility(View.GONE);
            binding.viewLineTypeWx.setVisibility(View.GONE);
        } else {
            binding.llPayTypeWx.setVisibility(View.VISIBLE);
            binding.viewLineTypeWx.setVisibility(View.VISIBLE);
        }
        if (!payment.contains("1")) {
            binding.llPayTypeAli.setVisibility(View.GONE);
            binding.viewLineTypeAli.setVisibility(View.GONE);
        } else {
            binding.llPayTypeAli.setVisibility(View.VISIBLE);
            binding.viewLineTypeAli.setVisibility(View.VISIBLE);
        }
        if (!payment.contains("3")) {
            binding.llPayTypeSurplus.setVisibility(View.GONE);
            binding.viewLineTypeSurplus.setVisibility(View.GONE);
            // The shortage hint starts hidden in both cases; balanceCheckIn decides when it shows.
            binding.tvSurplusShort.setVisibility(View.INVISIBLE);
        } else {
            binding.llPayTypeSurplus.setVisibility(View.VISIBLE);
            binding.viewLineTypeSurplus.setVisibility(View.VISIBLE);
            binding.tvSurplusShort.setVisibility(View.INVISIBLE);
        }
        setDefault();
        //初始化默认选项
        if (selectProductInfoBean.getPricingMode() != 1) {
            initPayType();
        }
    }

    /**
     * Picks the first visible method in the order WeChat, then Alipay, and falls back to balance
     * when neither row is visible.
     */
    private void initPayType() {
        if (binding.llPayTypeWx.getVisibility() == View.VISIBLE) {
            payType = 1;
            binding.imgPayTypeWx.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
        } else if (binding.llPayTypeAli.getVisibility() == View.VISIBLE) {
            payType = 2;
            binding.imgPayTypeAli.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
        } else {
            payType = 3;
            binding.imgPayTypeSurplus.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
        }
    }

    /**
     * Unticks all three methods and returns the shortage hint to hidden, fully opaque and enabled,
     * undoing what balanceCheckIn sets.
     */
    private void setDefault() {
        binding.imgPayTypeAli.setImageDrawable(getResources().getDrawable(R.mipmap.pay_unselect));
        binding.imgPayTypeWx.setImageDrawable(getResources().getDrawable(R.mipmap.pay_unselect));
        binding.imgPayTypeSurplus.setImageDrawable(getResources().getDrawable(R.mipmap.pay_unselect));
        binding.tvSurplusShort.setVisibility(View.INVISIBLE);
        binding.tvSurplusShort.setAlpha(1.0f);
        binding.tvSurplusShort.setEnabled(true);
    }

    /**
     * Greys the payment icons and text and removes the row listeners, so no method can be picked
     * while a timed machine is selected; recoverPay reverses each of these steps.
     */
    private void setPayGrey() {
        setDefault();
        binding.ivWxPay.setImageDrawable(getResources().getDrawable(R.mipmap.wx_pay_grey));
        binding.ivAliPay.setImageDrawable(getResources().getDrawable(R.mipmap.ali_pay_grey));
        binding.ivUserSurplus.setImageDrawable(getResources().getDrawable(R.mipmap.qj_ic_user_surplus_grey));
        binding.tvWxPay.setTextColor(getResources().getColor(R.color.color_cc));
        binding.tvAliPay.setTextColor(getResources().getColor(R.color.color_cc));
        binding.tvUserSurplus.setTextColor(getResources().getColor(R.color.color_cc));
        binding.tvUserBalance.setTextColor(getResources().getColor(R.color.color_cc));
        binding.llPayTypeAli.setOnClickListener(null);
        binding.llPayTypeWx.setOnClickListener(null);
        binding.llPayTypeSurplus.setOnClickListener(null);
    }

    /**
     * Restores colours and listeners, then re-ticks the previous payType, or picks a default
     * through initPayType when none has been chosen yet (payType 0).
     */
    private void recoverPay() {
        binding.ivWxPay.setImageDrawable(getResources().getDrawable(R.mipmap.wx_pay));
        binding.ivAliPay.setImageDrawable(getResources().getDrawable(R.mipmap.ali_pay));
        binding.ivUserSurplus.setImageDrawable(getResources().getDrawable(R.mipmap.qj_ic_user_surplus));
        binding.tvWxPay.setTextColor(getResources().getColor(R.color.color_33));
        binding.tvAliPay.setTextColor(getResources().getColor(R.color.color_33));
        binding.tvUserSurplus.setTextColor(getResources().getColor(R.color.color_33));
        binding.tvUserBalance.setTextColor(getResources().getColor(R.color.color_33));
        if (payType != 0) {
            recoverPaySelect(payType);
        } else {
            initPayType();
        }
        binding.llPayTypeAli.setOnClickListener(this);
        binding.llPayTypeWx.setOnClickListener(this);
        binding.llPayTypeSurplus.setOnClickListener(this);
    }

    /**
     * Ticks the row for the given method; any value other than 1, 2 or 3 changes nothing.
     */
    private void recoverPaySelect(int payType) {
        switch (payType) {
            case 1:
                binding.imgPayTypeWx.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
                break;
            case 2:
                binding.imgPayTypeAli.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
                break;
            case 3:
                binding.imgPayTypeSurplus.setImageDrawable(getResources().getDrawable(R.mipmap.pay_select));
                break;
        }
    }

    /**
     * Chooses the count stepper icons: the _default drawables mark an end that cannot move
     * further. For example, payNumber 1 of 99 shows minus at its limit and plus active, and
     * maxNumber 1 shows both at their limits.
     */
    private void checkSelectNumber() {
        if (maxNumber == 1) {
            binding.ivSignNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_minus_sign_default));
            binding.ivPlusNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_plus_default));
        } else {
            if (payNumber == 1) { //最小，不能再减
                binding.ivSignNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_minus_sign_default));
                binding.ivPlusNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_plus_normal));
            } else if (payNumber == maxNumber) {//最大，不能再加
                binding.ivSignNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_minus_sign_normal));
                binding.ivPlusNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_plus_default));
            } else {
                binding.ivSignNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_minus_sign_normal));
                binding.ivPlusNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_plus_normal));
            }
        }
    }

    /**
     * Same rule for duration. For example, durationNum 5 with maxDuration 5 shows plus at its
     * limit and minus active.
     */
    private void checkSelectDuration() {
        if (durationNum == 1) { //最小，不能再减
            binding.ivDurationSignNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_minus_sign_default));
            binding.ivDurationPlusNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_plus_normal));
        } else if (durationNum == maxDuration) {//最大，不能再加
            binding.ivDurationSignNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_minus_sign_normal));
            binding.ivDurationPlusNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_plus_default));
        } else {
            binding.ivDurationSignNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_minus_sign_normal));
            binding.ivDurationPlusNormal.setImageDrawable(getResources().getDrawable(R.mipmap.icon_package_plus_normal));
        }
    }

    /**
     * Logged-out users never see the hint. The total, not passed through getPoint2Number, is
     * compared with the stored balance: a balance of 50.0 against 30.0 × 2 × 1 = 60.0 shows the
     * hint, dimmed to 0.8 alpha and disabled.
     */
    private void balanceCheckIn() {
        if (!isLoginState) {
            return;
        }
        if (selectProductInfoBean != null) {
            double money = productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum;
            if (UserInforUtils.getUserBalance(this) < money) {
                binding.tvSurplusShort.setVisibility(View.VISIBLE);
                binding.tvSurplusShort.setAlpha(0.8f);
                binding.tvSurplusShort.setEnabled(false);
            } else {
                binding.tvSurplusShort.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills the spec views from the option JSON; an empty string returns at once. cpu and memory
     * share one line, e.g. {"cpu":4,"memory":8} gives "4核8G ". That line is set even when empty,
     * while a zero or missing ssd, bandWidth or gpuMode leaves its view unchanged. A non-numeric
     * value makes getInt throw, and the fields after it are skipped.
     */
    private void initDesktopMsg(String option) {
        if (TextUtils.isEmpty(option)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(option);
            String cpuName = "";
            if (jsonObject.has("cpu")) {
                int cpu = jsonObject.getInt("cpu");
                if (cpu > 0) {
                    cpuName = cpu + "核";
                }
            }
            if (jsonObject.has("memory")) {
                int memory = jsonObject.getInt("memory");
                if (memory > 0) {
                    cpuName += memory + "G" + " ";
                }
            }
            tvDesktopCpu.setText(cpuName);
            if (jsonObject.has("ssd")) {
                int ssd = jsonObject.getInt("ssd");
                if (ssd > 0) {
                    tvDesktopStorage.setText(ssd + "G磁盘");
                }
            }
            if (jsonObject.has("bandWidth")) {
                int bandWidth = jsonObject.getInt("bandWidth");
                if (bandWidth > 0) {
                    tvDesktopBandWidth.setText(bandWidth + "M带宽");
                }
            }
            if (jsonObject.has("gpuMode")) {
                String gpuModle = jsonObject.getString("gpuMode");
                if (!TextUtils.isEmpty(gpuModle)) {
                    tvDesktopGpu.setText(gpuModle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付完成选择去向的dialog
     */
    private void paymentSuccess() {
        // Offers to use the new desktop (yes calls goMainActivity) or keep buying (no only closes
        // the dialog, so the current selection stays). When regionFrom is 1, the purchase
        // analytics event is sent with the total before getPoint2Number as Cash.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))
                .backgroundBlurScale(.2f)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Nullable
                            @Override
                            public Animator createInAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaInAnim(content);
                            }

                            @Nullable
                            @Override
                            public Animator createOutAnimator(final @NonNull View content) {
                                return AnimatorHelper.createBottomAlphaOutAnim(content);
                            }
                        })
                .onClick((layer1, v) -> {
                    int id = v.getId();
                    if (id == R.id.fl_dialog_yes) {
                        goMainActivity();
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();
        TextView tvDialogContent = layer.getView(R.id.tv_dialog_content);
        TextView tvNo = layer.getView(R.id.tv_dialog_no);
        TextView tvYes = layer.getView(R.id.tv_dialog_yes);
        TextView tvDialogTitle = layer.getView(R.id.tv_dialog_title);
        tvNo.setText("继续购买");
        tvYes.setText("去使用");
        tvDialogTitle.setText("添加云桌面");
        tvDialogContent.setText("云桌面购买成功，现在去使用吧");
        //友盟统计
        if (regionFrom == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("Name", selectProductInfoBean.getProductName());
            map.put("User", UserInforUtils.getUserId(this) + "");
            map.put("Cash", String.valueOf(productInfoAdapter.getProductInfoPrice(selectProductInfoBean) * payNumber * durationNum));
            MobclickAgent.onEvent(this, "QJ_event_newcomer_buy", map);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases PopuUtils and detaches the WeChat listener set in onResume, then drops the
        // wechatUtils reference.
        super.onDestroy();
        PopuUtils.getInstance().release();
        if (wechatUtils != null) {
            wechatUtils.setListener(null);
            wechatUtils = null;
        }
    }

    /**
     * Opens login without finishing this screen, so onResume re-reads the token after the user
     * comes back.
     */
    private void goLogin() {
        Intent intent1 = new Intent(this, LoginActivity.class);
        intent1.putExtra("LOGIN_COME_FROM", FROM_ACTIVITIES_PACKAGE);
        startActivity(intent1);
    }

    /**
     * This activity serves as both the lifecycle owner and the view that the presenter reports to.
     */
    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public ActivitiesPackageView createView() {
        return this;

    }
}
