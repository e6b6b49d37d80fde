/*
 * Builds the account page: a pull-to-refresh screen that switches between a logged-out and a
 * logged-in layout depending on whether a stored token exists, fills in balance, coupon count,
 * verification status and account-type badges from presenter callbacks, and sends each row tap to
 * a screen, a web page or a dialog. initView reads the login state first, then freshData asks the
 * presenter for upgrade info every time and for user and SSO info only when logged in; results
 * come back through setUserInfo, getSSOUserInfo and getUpgradeInfo. The flags userInfoSuc and
 * upgradeInfoSuc are cleared before each request and set by their callbacks, so successData ends
 * the spinner only after both have arrived. Logging out sends the token to the presenter, then
 * after 500 ms clears the stored login keys, posts bus events and redraws the logged-out layout.
 */
package com.calnebex.fragment.userinfomvp;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.accountselect.LoginInvitationCodeActivity;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.contactus.ContactUsActivity;
import com.calnebex.coupon.UserCouponListActivity;
import com.calnebex.databinding.UserinfoFragmentBinding;
import com.calnebex.exchangecode.ExchangeCodeActivity;
import com.calnebex.feedback.FeedBackActivity;
import com.calnebex.fragment.userinfomvp.userinfodetails.UserInfoDetailsActivity;
import com.calnebex.login.LoginActivity;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.order.ConsumerDetails.ConsumerDetailsListActivity;
import com.calnebex.order.OrderManagerActivity;
import com.calnebex.qrcode.QRScanActivity;
import com.calnebex.raysync.RaysyncListActivity;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.rxbus.CloudEvent;
import com.calnebex.rxbus.PayEvent;
import com.calnebex.setting.AccountSecurityActivity;
import com.calnebex.setting.SettingActivity;
import com.calnebex.setting.bindemail.BindEmailActivity;
import com.calnebex.utils.ErrorCodeUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.ResUtil;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseLazyFragment;
import com.calnebex.webview.WebPayActivity;
import com.rayvision.core.log.QJL;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * The fragment is its own view and lifecycle owner for the presenter (see createView and
 * createLifecycle), so every presenter callback below writes straight into this fragment's
 * binding.
 */
public class UserInfoFragment extends BaseLazyFragment<UserInfoModel, UserInfoView, UserInfoPresenterImp> implements UserInfoView {

    /**
     * View binding created in getLayoutView; every listener and callback reads views through it,
     * so it must be inflated before initView, initData or any presenter result runs.
     */
    private UserinfoFragmentBinding inflate;
    /**
     * Last upgrade info received from getUpgradeInfo; it stays null until a non-null response
     * arrives, and the version row uses null to decide whether to fetch again.
     */
    private UpgradeBean upgradeBean;
    /**
     * userInfoSuc and upgradeInfoSuc mark which refresh requests have answered; isLoginState is
     * written only by checkLoginState and gates almost every tap handler.
     */
    private boolean userInfoSuc = false, upgradeInfoSuc = false, isLoginState = false;
    /**
     * Set when the user closes the binding banner; setUserInfo then keeps the banner hidden, and
     * nothing in this class sets it back to false.
     */
    private boolean mIsUserHideActivityView;
    /**
     * Host activity, taken from the second constructor or, when that was not used, from
     * getActivity() in getLayoutView or initView.
     */
    private Activity mActivity;

    public UserInfoFragment() {
    }
    public UserInfoFragment(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void initData() {
        setOnClick();
    }

    @Override
    protected void initView(View view) {

        // Covers the no-argument constructor, which leaves mActivity null.
        if (mActivity == null) {
            mActivity = getActivity();
        }

        // Tapping the header image sends logged-out users to login; logged-in users go through the
        // camera permission check before the QR scanner opens.
        inflate.imgHeadBack.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            checkQrCodePermission();
        });

        inflate.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoginState) {
                    goLogin();
                    return;
                }
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
            }
        });

        inflate.smartrefreshlayout.setBackgroundColor(getResources().getColor(R.color.c_f0f1f5));
        inflate.smartrefreshlayout.setEnableOverScrollBounce(false);
        // Refresh is turned off by checkLoginState while logged out, so this listener normally
        // fires only for a logged-in user; the presenter check avoids a call before the presenter
        // exists.
        inflate.smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null)
                freshData();
        });
        // Shows the installed version name with a leading "v".
        inflate.userinfoVersion.setText("v" + Utils.getLocalVersionName(mActivity));
        // The login state must be read before freshData, because freshData skips the user requests
        // when isLoginState is false.
        checkLoginState();
        freshData();
        // The bus subscription is set up once per initView call.
        initRxBus();
    }

    //检测二维码权限，及相应操作
    private void checkQrCodePermission() {
        // Both permissions must already be granted to skip the explanation dialog; if either is
        // missing the user first sees the dialog and only its confirm button starts the request.
        if (PermissionsUtils.hasPermissions(
                getContext(),
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {//如果都有权限，直接跳转扫码界面
            Intent intent = new Intent(getActivity(), QRScanActivity.class);
            getActivity().startActivity(intent);
        } else {//否则申请权限
            showPermissionDialog(getString(R.string.qrcode_permission_msg), v -> getCameraPermission());
        }
    }

    //获取相机权限并跳转扫码界面
    private void getCameraPermission() {
        // Only the camera request is made here; success opens the scanner and failure shows a
        // toast asking the user to allow the camera.
        PermissionsUtils.cameraPermissions(getActivity(), new PermissionsUtils.Result() {
            @Override
            public void success() {
                Intent intent = new Intent(getActivity(), QRScanActivity.class);
                getActivity().startActivity(intent);
            }

            @Override
            public void fail() {
                ToastUtils.show("请开启摄像头权限，否则无法使用该功能");
            }
        });
    }

    //展示前往必要的权限获取弹窗
    private void showPermissionDialog(String msg, View.OnClickListener onSureClick) {
        // Shared two-button dialog: the no button just dismisses, the yes button runs the caller's
        // action first and then dismisses, so the action starts while the dialog is still on
        // screen.
        Layer layer = AnyLayer.dialog(mActivity)
                .contentView(R.layout.pop_up_unified)
                .backgroundDrawable(ResUtil.getDrawable(R.drawable.bg_20))
                .backgroundBlurScale(0.2f)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(View target) {
                                return AnimatorHelper.createBottomAlphaInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(View target) {
                                return AnimatorHelper.createBottomAlphaOutAnim(target);
                            }
                        })
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((layer1, view) -> {
                    onSureClick.onClick(view);
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        // The title is always the fixed permission title; only the message comes from the caller.
        TextView mTv_hint = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView mTv_title = (TextView) layer.getView(R.id.tv_dialog_title);
        mTv_hint.setText(msg);
        mTv_title.setText(R.string.permission_msg_title);
    }

    /**
     * Upgrade info is asked for even when logged out; user and SSO info are asked for only when
     * logged in. When logged in, both flags are cleared first, so a pull-to-refresh finishes only
     * after setUserInfo and getUpgradeInfo have both answered.
     */
    public void freshData() {
        if (presenter != null) {
            upgradeInfoSuc = false;
            // Passing false marks this as an automatic check, so getUpgradeInfo updates the red
            // dot but shows no dialog.
            presenter.getUpgradeInfo(false, Utils.getLocalVersionName(mActivity));//非手动检查更新
            if (!isLoginState)
                return;
            userInfoSuc = false;
            presenter.getUserInfo();
            presenter.getSSOUserInfo();
        }
    }

    /**
     * Call after the stored token changes: it redraws the login layout and then reloads data for
     * the new state.
     */
    public void changeLoginState() {
        checkLoginState();
        freshData();
    }


    /**
     * Both flags must be true and the layout still refreshing; for example, if the upgrade answer
     * comes first only upgradeInfoSuc is true and the spinner keeps going until setUserInfo sets
     * userInfoSuc.
     */
    public void successData() {
        if (userInfoSuc && upgradeInfoSuc && inflate.smartrefreshlayout.isRefreshing()) {
            inflate.smartrefreshlayout.finishRefresh();
        }
    }

    /**
     * 展示界面登录与未登录
     */
    public void checkLoginState() {

        if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "SPUTILS_TOKEN", ""))) {
            isLoginState = false;
            inflate.tvRealNameState.setText("");
            inflate.smartrefreshlayout.setEnableRefresh(false);
            inflate.llActivity.setVisibility(View.GONE);
            inflate.llRealName.setVisibility(View.GONE);
            inflate.rlInvitationCode.setVisibility(View.GONE);
            inflate.rlRealName.setVisibility(View.GONE);
            inflate.rlExchangeCode.setVisibility(View.GONE);
            // The pay and buy rows stay visible while logged out; their tap handlers send the user
            // to login.
            inflate.rlPay.setVisibility(View.VISIBLE);
            inflate.rlBuyPackage.setVisibility(View.VISIBLE);
            inflate.userinfoName.setTextColor(getResources().getColor(R.color.black));
            inflate.userinfoName.setText("登录/注册");
            Utils.setTextBold(inflate.userinfoName, true);
            inflate.tvLoginout.setVisibility(View.GONE);
            inflate.cvBalanceCoupon.setVisibility(View.GONE);
            inflate.imgMeHead.setImageDrawable(getResources().getDrawable(R.mipmap.me_user_head_not_login));//未登录图片
            inflate.tvMeTag.setText("");
            inflate.ivAccountType.setVisibility(View.GONE);
        } else {
            isLoginState = true;
            inflate.smartrefreshlayout.setEnableRefresh(true);
            inflate.userinfoName.setTextColor(getResources().getColor(R.color.color_33));
            Utils.setTextBold(inflate.userinfoName, false);
            inflate.tvLoginout.setTextColor(getResources().getColor(R.color.color_FD4439));
            inflate.tvLoginout.setText(getResources().getString(R.string.withdraw_account));
            inflate.tvLoginout.setVisibility(View.VISIBLE);
            inflate.cvBalanceCoupon.setVisibility(View.VISIBLE);
            inflate.rlInvitationCode.setVisibility(View.VISIBLE);
            inflate.rlRealName.setVisibility(View.VISIBLE);
            inflate.rlExchangeCode.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 未登录跳转登录界面
     */
    private void goLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Most rows send logged-out users to the login screen; the coupon row and the top verification
     * banner do nothing instead.
     */
    private void setOnClick() {
        inflate.tvLoginout.setOnClickListener(view -> {
            if (!isLoginState) {//未登录跳转登录
                goLogin();
                return;
            }
            showLoginOut();
        });
        inflate.userinfoDetails.setOnClickListener(view -> {
            if (!isLoginState) {//未登录跳转登录
                goLogin();
                return;
            }
            startActivity(new Intent(mActivity, UserInfoDetailsActivity.class));
        });
        inflate.rlPay.setOnClickListener(view -> {
            if (!isLoginState) {//未登录跳转登录
                goLogin();
                return;
            }
            // Reports an analytics event before any account checks, so it is counted even when the
            // recharge is refused.
            MobclickAgent.onEvent(getContext(), "QJ_event_clickrecharge");
            // Account type 3 may not recharge and gets a toast instead.
            if (UserInforUtils.getAccountType(getContext()) == 3) {
                ToastUtils.show("当前账号不支持充值，请联系主账号操作");
                return;
            }

            // Recharge needs the stored verification state to be 2; any other state opens the
            // verification prompt dialog.
            if (!checkRealName()) {
                getRealNameDialog();
                return;
            }

            final String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
            // The URL joins the Api prefixes and path, then appends "&token=" and the raw token;
            // with token "abc" it ends in "billing/app/recharge&token=abc".
            String url = Api.IsWebHead() + Api.IsCalneBex()+"billing/app/recharge" + "&token=" + token;
            WebPayActivity.goWebPayActivity(mActivity, url);

        });

        inflate.rlBuyPackage.setOnClickListener(view -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            addCloudDesktop();
        });

        //消费明细
        inflate.rlConsumptionDetails.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            startActivity(new Intent(getActivity(), ConsumerDetailsListActivity.class));
        });

        //订单管理
        inflate.rlOrderManagement.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }

            startActivity(new Intent(getActivity(), OrderManagerActivity.class));
        });

        //检查更新
        //没有版本信息时手动获取更新信息，并在回调结果中处理
        //已是最新版本则弹窗提示，否则交由MainActivity检查升级
        inflate.rlVersion.setOnClickListener(v -> {
            // When upgrade info is known and has a non-empty version no newer than the installed
            // one, the "already latest" dialog appears; an empty version or a newer one hands the
            // check to MainActivity. With no info yet it fetches with isShowDialog true, and
            // getUpgradeInfo makes the same choice once the answer arrives.
            if (upgradeBean != null) {
                String curVersionName = Utils.getLocalVersionName(mActivity);
                if (!TextUtils.isEmpty(upgradeBean.getVersionNo()) && Utils.compareAppVersion(upgradeBean.getVersionNo(), curVersionName) <= 0)
                    showUpgradeInfoDialog(upgradeBean);
                else {
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).checkUpgradeInfo();
                    }
                }
            } else {
                presenter.getUpgradeInfo(true, Utils.getLocalVersionName(mActivity));
            }
        });
        //查看代金券/优惠券
        inflate.rlUserCoupon.setOnClickListener(v -> {
            if (!isLoginState) {
                return;
            }
            // The red dot is hidden locally before the list opens; setUserInfo shows it again if
            // the next response still has read equal to 0.
            inflate.ivCouponRedSpot.setVisibility(View.INVISIBLE);
            startActivity(new Intent(getActivity(), UserCouponListActivity.class));
        });
        //意见反馈
        inflate.rlFeedback.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        });

        //客服
        inflate.rlCustomerService.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            startActivity(new Intent(getActivity(), ContactUsActivity.class));
        });
        //实名认证
        inflate.rlRealName.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            getRealName();
        });
        //未实名认证顶部提示
        inflate.llRealName.setOnClickListener(v -> {
            // The banner is shown only for logged-in users, so a logged-out tap is ignored rather
            // than sent to login.
            if (!isLoginState)
                return;
            getRealName();
        });

        //兑换码
        inflate.rlExchangeCode.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            startActivity(new Intent(getActivity(), ExchangeCodeActivity.class));
        });
        //邀请码
        inflate.rlInvitationCode.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            // The request code is passed on unchanged to the invitation screen.
            LoginInvitationCodeActivity.goLoginInvitationCode(getActivity(), 879);
        });
        //云盘
        inflate.rlRaysyncList.setVisibility(Utils.isSupportRaySync() ? View.VISIBLE : View.GONE);
        inflate.rlRaysyncList.setOnClickListener(v -> {
            if (!isLoginState) {
                goLogin();
                return;
            }
            getReadWritePermission();
        });

        // Hides the banner and sets the flag so later setUserInfo calls keep it hidden.
        inflate.userBindEmailClose.setOnClickListener(v -> {
            inflate.llActivity.setVisibility(View.GONE);
            mIsUserHideActivityView = true;
        });
    }

    /**
     * Reached from the buy row and from childCheckNumber(true); it applies the same account-type
     * and verification checks as the recharge row before opening the product page with the token
     * appended.
     */
    private void addCloudDesktop() {
        if (UserInforUtils.getAccountType(getContext()) == 3) {
            ToastUtils.show("当前账号不支持添加，请联系主账号操作");
            return;
        }
        if (!checkRealName()) {
            getRealNameDialog();
            return;
        }

        final String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
        final String url = Api.IsWebHead()+Api.IsCalneBex()+"product/client" + "&token=" + token;
        WebPayActivity.goWebPayActivity(mActivity, url);
    }

    //读写权限申请
    private void getReadWritePermission() {
        // Without storage permission the explanation dialog shows first and its confirm button
        // starts the request; with permission already granted the cloud-disk list opens at once.
        // The -1 and empty-string arguments are passed on unchanged in both paths.
        if (!PermissionsUtils.hasPermissions(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            showPermissionDialog("需要申请存储权限，用于上传、下载及管理网盘文件", v -> PermissionsUtils
                    .requestPermissions(mActivity, new PermissionsUtils.Result() {
                        @Override
                        public void success() {
                            RaysyncListActivity.goRaysyncList(mActivity, -1, "");
                        }

                        @Override
                        public void fail() {
                            ToastUtils.show("请开启文件访问权限，否则会影响云盘使用");
                        }
                    }));
        } else {
            RaysyncListActivity.goRaysyncList(mActivity, -1, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoginState)
            return;
        String userEmail = UserInforUtils.getUserEmail(getContext());
        if (!TextUtils.isEmpty(UserInforUtils.getUserPhone(getContext())) && !TextUtils.isEmpty(userEmail) && inflate.llActivity.getVisibility() == View.VISIBLE) {
            inflate.llActivity.setVisibility(View.GONE);
            inflate.smartrefreshlayout.autoRefresh();
        }
    }

    private void initRxBus() {
        // Each PayEvent reloads user and SSO info. The flags are not cleared here, so these
        // answers do not gate the refresh spinner.
        RxBus2.getInstance().toObservable(this, PayEvent.class).subscribe(payEvent -> {
            if (presenter != null) {
                presenter.getUserInfo();
                presenter.getSSOUserInfo();
            }
        });
    }

    /**
     * 检测实名认证状态
     */
    private boolean checkRealName() {
        int realState = UserInforUtils.getRealState(getContext());//获取实名状态:2审核通过（成功）；1审核中；3审核失败；
        if (realState == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 实名认证点击事件
     */
    private void getRealNameDialog() {
        Layer layer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_real_name)
                .backgroundColorInt(getActivity().getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(View target) {
                                return AnimatorHelper.createBottomAlphaInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(View target) {
                                return AnimatorHelper.createBottomAlphaOutAnim(target);
                            }
                        }
                )
                .onClickToDismiss(R.id.fl_dialog_no)
                .onClick((layer1, view) -> {
                    int accountType = UserInforUtils.getAccountType(getContext());
                    if (presenter != null) {
                        if (accountType != 3) {
                            startActivity(new Intent(getActivity(), RealNameListActivity.class));
                        }
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView tv_dialog_content = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_yes = (TextView) layer.getView(R.id.tv_dialog_yes);
        // The account type is read again after show() to pick the text, so wording and button
        // behaviour both follow the same stored type.
        if (UserInforUtils.getAccountType(getContext()) == 3) {
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_sub_msg));
            FrameLayout fl_dialog_no = (FrameLayout) layer.getView(R.id.fl_dialog_no);
            fl_dialog_no.setVisibility(View.GONE);
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_sub_yes));
        } else {
            tv_dialog_content.setText(getResources().getString(R.string.real_name_dialog_msg));
            tv_dialog_yes.setText(getResources().getString(R.string.real_name_dialog_yes));
        }


    }

    /**
     * 未实名认证的点击事件
     */
    private void getRealName() {
        int accountType = UserInforUtils.getAccountType(getContext());
        if (accountType == 3 && UserInforUtils.getRealState(getContext()) != 2) {
            Utils.ToastUtils(getResources().getString(R.string.real_name_dialog_sub_msg));
        } else if (accountType != 3) {
            startActivity(new Intent(getActivity(), RealNameListActivity.class));
        }
    }

    /**
     * Android 11及以上先申请读取手机状态权限再跳转实名认证列表
     */
    private void goRealNameListActivity() {
        if (Build.VERSION.SDK_INT >= 30) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                Intent intent = new Intent(getActivity(), RealNameListActivity.class);
                                startActivity(intent);
                            } else {
                                Utils.ToastUtils("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Utils.ToastUtils("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                        }
                    });
        } else {
            startActivity(new Intent(getActivity(), RealNameListActivity.class));
        }
    }

    @Override
    protected View getLayoutView() {
        if (mActivity == null) {
            mActivity = getActivity();
        }
        inflate = UserinfoFragmentBinding.inflate(LayoutInflater.from(mActivity));
        return inflate.getRoot();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public UserInfoModel createModel() {
        return new UserInfoModelImp();
    }

    @Override
    public UserInfoView createView() {
        return this;
    }

    @Override
    public UserInfoPresenterImp createPresenter() {
        return new UserInfoPresenterImp();
    }

    @Override
    public void showToast(String t) {
        Utils.ToastUtils(t);
        if (inflate.smartrefreshlayout.isRefreshing())
            inflate.smartrefreshlayout.finishRefresh();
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
        ErrorCodeUtils.getErrorCodeUtils(e);
        if (inflate.smartrefreshlayout.isRefreshing())
            inflate.smartrefreshlayout.finishRefresh();
    }

    @Override
    public void getSSOUserInfo(SSOUserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            String userName = userInfoBean.getUserName();
            SPUtils.putString(getContext(), "USER_NAME", userName);
            inflate.userinfoName.setText(userName);
        }
    }

    /**
     * 得到用户相关信息信息
     */
    @Override
    public void setUserInfo(UserInfoBean t) {
        inflate.imgMeHead.setImageDrawable(getResources().getDrawable(R.mipmap.me_user_head_login));//已登录图片
        // The tag shows the upper-cased first character of the user name, so "alice" gives "A"; an
        // empty name leaves the previous tag.
        if (!TextUtils.isEmpty(t.getUserName()))
            inflate.tvMeTag.setText(t.getUserName().substring(0, 1).toUpperCase());
        // The balance passes through NumberUtils.getPoint2Number and then setSizedif, which
        // shrinks the decimal part.
        setSizedif(String.valueOf(NumberUtils.getPoint2Number(t.getBalance())), inflate.userinfoBalance);
        inflate.userinfoCoupon.setText(String.valueOf(t.getCouponNum()));
        Utils.setTextBold(inflate.userinfoBalance);
        Utils.setTextBold(inflate.userinfoCoupon);
        //未读时显示红点
        if (t.getRead() == 0) {
            inflate.ivCouponRedSpot.setVisibility(View.VISIBLE);
        } else {
            inflate.ivCouponRedSpot.setVisibility(View.INVISIBLE);
        }
        UserInforUtils.saveUserInfor(getContext(), t, false);
        // The account type is read after saveUserInfor has run, and it drives the banner, row
        // visibility and badge below.
        int accountType = UserInforUtils.getAccountType(getContext());//获取账户类型:1个人；2企业；3子账户
        int realState = t.getRealState();
        // Verification states map to four label styles: 2 success, 1 or 4 pending, 3 or 5 failed,
        // anything else a prompt; the top prompt bar shows only for failed and unverified states.
        if (realState == 2) {
            inflate.tvRealNameState.setTextColor(getResources().getColor(R.color.colorAccent));
            inflate.tvRealNameState.setText("认证成功");
            inflate.llRealName.setVisibility(View.GONE);
            inflate.viewTop.setVisibility(View.GONE);
        } else if (realState == 1 || realState == 4) {
            inflate.tvRealNameState.setTextColor(getResources().getColor(R.color.c_ff7d00));
            if (realState == 1) {
                inflate.tvRealNameState.setText("审核中");
            } else {
                inflate.tvRealNameState.setText("待审核");
            }
            inflate.llRealName.setVisibility(View.GONE);
            inflate.viewTop.setVisibility(View.GONE);
        } else if (realState == 5 || realState == 3) {
            inflate.tvRealNameState.setTextColor(getResources().getColor(R.color.c_e54545));
            if (realState == 3) {
                inflate.tvRealNameState.setText("认证失败");
            } else {
                inflate.tvRealNameState.setText("审核不通过");
            }
            inflate.llRealName.setVisibility(View.VISIBLE);
            inflate.viewTop.setVisibility(View.VISIBLE);
        } else {
            inflate.tvRealNameState.setTextColor(getResources().getColor(R.color.c_b4bccc));
            inflate.tvRealNameState.setText("去认证");
            inflate.llRealName.setVisibility(View.VISIBLE);
            inflate.viewTop.setVisibility(View.VISIBLE);
        }

        //中国移动用户隐藏实名认证提示
        if (t.isCmcc()){
            inflate.llRealName.setVisibility(View.GONE);
            inflate.viewTop.setVisibility(View.GONE);
        }

        if (accountType == 3) {//账号类型是子账户隐藏实名和充值
            inflate.rlPay.setVisibility(View.GONE);
            // For type 3, the banner asks to bind phone and email when either is missing, the
            // account is verified and the user has not closed it. Pay, exchange-code and
            // verification rows are hidden for this type.
            if ((TextUtils.isEmpty(t.getPhone()) || TextUtils.isEmpty(t.getEmail())) && t.getRealState() == 2 && !mIsUserHideActivityView) {
                inflate.llActivity.setVisibility(View.VISIBLE);
                inflate.tvActivityTitle.setText("绑定手机号和邮箱，可及时获取平台重要信息");
                inflate.llActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AccountSecurityActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                inflate.llActivity.setVisibility(View.GONE);
            }
            inflate.rlExchangeCode.setVisibility(View.GONE);
            inflate.rlRealName.setVisibility(View.GONE);
        } else {
            // Other types get the banner only when the email is missing, the account is verified
            // and the user has not closed it.
            if (TextUtils.isEmpty(t.getEmail()) && t.getRealState() == 2 && !mIsUserHideActivityView) {
                inflate.llActivity.setVisibility(View.VISIBLE);
                inflate.tvActivityTitle.setText("绑定邮箱，可及时获取平台重要信息");
                inflate.llActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BindEmailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                inflate.llActivity.setVisibility(View.GONE);
            }
            inflate.rlExchangeCode.setVisibility(View.VISIBLE);
            inflate.rlRealName.setVisibility(View.VISIBLE);
        }

        inflate.ivAccountType.setVisibility(View.VISIBLE);
        // Types 1, 2 and 3 each get their own badge and any other value gets the unconfirmed
        // badge; the invitation row is visible only for type 1.
        if (accountType == 1) {
            inflate.ivAccountType.setImageDrawable(getResources().getDrawable(R.mipmap.qj_type_individual_user));
            inflate.rlInvitationCode.setVisibility(View.VISIBLE);
        } else if (accountType == 2) {
            inflate.ivAccountType.setImageDrawable(getResources().getDrawable(R.mipmap.qj_type_enterprise_user));
            inflate.rlInvitationCode.setVisibility(View.GONE);
        } else if (accountType == 3) {
            inflate.ivAccountType.setImageDrawable(getResources().getDrawable(R.mipmap.qj_type_enterprise_son));
            inflate.rlInvitationCode.setVisibility(View.GONE);
        } else {
            inflate.ivAccountType.setImageDrawable(getResources().getDrawable(R.mipmap.qj_type_not_confirmed_user));
            inflate.rlInvitationCode.setVisibility(View.GONE);
        }
        // Set last so the spinner is stopped only after the whole page has been filled.
        userInfoSuc = true;
        successData();
    }

    /**
     * 判断已有更新需要显示
     */
    @Override
    public void getUpgradeInfo(UpgradeBean upgradeBean, boolean isShowDialog) {
        if (upgradeBean != null) {
            this.upgradeBean = upgradeBean;
            String curVersionName = Utils.getLocalVersionName(mActivity);
            if (Utils.compareAppVersion(upgradeBean.getVersionNo(), curVersionName) <= 0) {
                inflate.tvRedSpot.setVisibility(View.INVISIBLE);
            } else {
                inflate.tvRedSpot.setVisibility(View.VISIBLE);
            }
            if (isShowDialog) {
                if (Utils.compareAppVersion(upgradeBean.getVersionNo(), curVersionName) <= 0) {
                    showUpgradeInfoDialog(upgradeBean);
                } else {
                    if (mActivity instanceof MainActivity)
                        ((MainActivity) mActivity).checkUpgradeInfo();
                }
            }
        }
        upgradeInfoSuc = true;
        successData();
    }

    /**
     * 展示已是最新版本提示
     */
    private void showUpgradeInfoDialog(UpgradeBean upgradeBean) {
        try {
            Layer layer = AnyLayer.dialog(getActivity())
                    .contentView(R.layout.pop_up_unified)
                    .backgroundDrawable(getActivity().getResources().getDrawable(R.drawable.bg_20))
                    .backgroundBlurScale(0.2f)
                    .contentAnimator(
                            new Layer.AnimatorCreator() {
                                @Override
                                public Animator createInAnimator(View target) {
                                    return AnimatorHelper.createBottomAlphaInAnim(target);
                                }

                                @Override
                                public Animator createOutAnimator(View target) {
                                    return AnimatorHelper.createBottomAlphaOutAnim(target);
                                }
                            }
                    )
                    .onClick((layer1, view) -> layer1.dismiss(), R.id.fl_dialog_yes);
            layer.show();
            TextView mTv_hint = (TextView) layer.getView(R.id.tv_dialog_content);
            layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
            TextView mTv_title = (TextView) layer.getView(R.id.tv_dialog_title);

            // The message starts with the server's version number, followed by a line saying it is
            // already the latest.
            mTv_hint.setText(upgradeBean.getVersionNo() + "\n当前版本已是最新版本\n");
            mTv_title.setText("版本更新");
        } catch (Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    /**
     * 退出登录
     */
    @Override
    public void loginOutSuccess() {
        SPUtils.remove(mActivity, "SPUTILS_TOKEN");
        SPUtils.remove(mActivity, "SPUTILS_USER_ID");
        SPUtils.remove(mActivity, "LOGIN_INFO");
        RxBus2.getInstance().post(new CloudEvent("logout"));
        RxBus2.getInstance().post(new Event(0));
        if (getActivity() != null) {
            ((MainActivity) getActivity()).getLogout();
        }
        checkLoginState();
    }

    /**
     * 获取认证链接
     */
    @Override
    public void getRealNameToken(RealNameTokenBean realNameTokenBean) {
        if (realNameTokenBean != null) {
            String url = Api.IsCalneBex()+"authenticate?token=" + realNameTokenBean.getToken();//实名认证连接
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            if(intent.resolveActivity(getContext().getPackageManager())!=null){
                getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }else{
                Utils.ToastUtils("链接错误或无浏览器");
            }
        }
    }

    @Override
    public void getInviteState(String result) {
    }

    @Override
    public void childCheckNumber(boolean isOk) {
        if (isOk) {
            addCloudDesktop();
        } else {
            ToastUtils.show("您的账号暂无权限添加云桌面，请联系贵公司管理员在其【官网-个人中心-子账号管理】中为您分配权限");
        }
    }

    @Override
    public void showData(Result bookBean) {

    }

    /**
     * 提示框
     */
    private void showLoginOut() {
        try {
            Layer layer = AnyLayer.dialog(getActivity())
                    .contentView(R.layout.pop_up_unified)
                    .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))
                    .backgroundBlurScale(0.2f)
                    .contentAnimator(
                            new Layer.AnimatorCreator() {
                                @Override
                                public Animator createInAnimator(View target) {
                                    return AnimatorHelper.createBottomAlphaInAnim(target);
                                }

                                @Override
                                public Animator createOutAnimator(View target) {
                                    return AnimatorHelper.createBottomAlphaOutAnim(target);
                                }
                            }
                    )
                    .onClickToDismiss(R.id.fl_dialog_no)
                    .onClick((layer1, view) -> {
                        layer1.dismiss();
                        try {
                            if (presenter != null) {
                                final String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), token);
                                presenter.loginOut(requestBody);
                                makeLoginOut();
                            }
                        } catch (NullPointerException ignored) {
                        }
                    }, R.id.fl_dialog_yes);
            layer.show();
            TextView tv_dialog_content = (TextView) layer.getView(R.id.tv_dialog_content);
            TextView tv_dialog_title = (TextView) layer.getView(R.id.tv_dialog_title);
            tv_dialog_content.setText("是否确认退出登录?");
            tv_dialog_title.setText("是否退出");
        } catch (Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 延时后清除本地登录信息并刷新为未登录状态
     */
    private void makeLoginOut() {
        // The loading layer stays up for 500 ms; the no-argument Handler posts to the looper of
        // the calling thread, which here is the click handler's thread.
        showProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                QJL.e(TAG, "==== makeLoginOut ====");
                // The same clearing path as a successful logout callback, so the local state ends
                // up logged out after the delay.
                loginOutSuccess();
            }
        }, 500);
    }

    //小数点及之后的文字缩小显示
    private void setSizedif(String test, TextView view) {
        // Shrinks everything from the first dot to the end to 75% of the view's text size; for
        // "12.50" at 40 px the span covers ".50" (from index 2 up to 5) at 30 px, and text without
        // a dot is set unchanged.
        int indexOf = test.indexOf(".");
        SpannableString spannableString = new SpannableString(test);
        if (indexOf != -1) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) (view.getTextSize() * 0.75)), indexOf, test.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
    }


}
