/*
 * Hosts the app's three-tab home screen and drives its startup sequence. On first launch it shows
 * a user/privacy agreement dialog. Once that is accepted, it asks the presenter for a server
 * notice, shows it, and after that notice is dismissed it checks for an app upgrade. Event-bus
 * codes, network-change callbacks and incoming intents can switch tabs, refresh login state in all
 * three fragments, show a session-timeout dialog or jump to real-name, recharge or account pages.
 * The static isNoticeServer flag and the dialog layer fields are the state shared across these
 * paths.
 */
package com.calnebex.ui.main;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.rxbus.ConnectRecordEvent;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ThreadPoolUtils;
import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.adapter.MainFragmentAdapter;
import com.calnebex.api.Api;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.click.CustomClickableSpan;
import com.calnebex.click.NoUnderlineSpan;
import com.calnebex.databinding.ActivityMainBinding;
import com.calnebex.retrofitHelper.ResponseConverter;
import com.calnebex.ui.login.LoginActivity;
import com.calnebex.ui.login.SubAccountLoginActivity;
import com.calnebex.ui.main.clouddisk.CloudDiskFragment;
import com.calnebex.ui.main.cloudmvp.CloudDesktopFragment;
import com.calnebex.ui.main.userinfomvp.UserInfoFragment;
import com.calnebex.ui.paymanage.WebPayActivity;
import com.calnebex.ui.raysync.RaysyncSocketServer;
import com.calnebex.ui.realname.RealNameListActivity;
import com.calnebex.ui.setting.changepassword.ChangePasswordActivity;
import com.calnebex.ui.setting.changephone.ChangePhoneActivity;
import com.calnebex.ui.upversion.UpdateVersionPresenter;
import com.calnebex.utils.Constant;
import com.calnebex.utils.NetworkChangeReceiver;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.view.BaseActivity;
import com.calnebex.view.DataView;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends BaseActivity<MainModel, DataView, MainPresenter> implements MainView, NetworkChangeReceiver.NetworkChangeListener {

    /**
     * Static, so it outlives this activity instance for the life of the process. checkNoticeServer
     * sets it to true and getLogout resets it to false. When it is already true on a later launch,
     * showUserAgreement skips the notice request and goes straight to the upgrade check.
     */
    public static boolean isNoticeServer = false;

    @Override
    public View getLayoutId() {
        // The binding is stored here as well as returned, so every later use of binding (view
        // pager, tab layout) relies on this method running before initUI.
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    private ActivityMainBinding binding;
    private MainFragmentAdapter adapter;
    private List<String> mTitles;
    /**
     * Order defines tab positions 0, 1, 2. imgSelect, imgTab, the onTabSelected switch, the event
     * codes 1001/1002 and changeLoginState's casts all index by these same positions, so the
     * arrays must keep the same length and order.
     */
    private final String[] titles = {"我的桌面", "数据盘", "我的"};
    //    Tab切换时,tab显示的图片
    private final int[] imgSelect = {
            R.mipmap.tab_bar_icon_cloud_h,
            R.mipmap.tab_bar_icon_disk_h,
            R.mipmap.tab_bar_icon_me_hover,

    };
    //    Tab显示的图片
    private final int[] imgTab = {
            R.mipmap.tab_bar_icon_cloud_n,
            R.mipmap.tab_bar_icon_disk_n,
            R.mipmap.tab_bar_icon_me_n,
    };
    private Layer layerAgreement;
    private Layer noticeLayer;
    /**
     * Set only while onConfigurationChanged dismisses and re-shows the notice dialog, so that its
     * dismiss listener does not treat that reshow as the user closing it.
     */
    private boolean isReshowingNotice = false;
    private Layer timeOutLayer;
    private UpdateVersionPresenter mUpdateVersionPresenter;
    /**
     * Registered in initNetworkReceiver and unregistered in onDestroy, both on this same instance.
     */
    private NetworkChangeReceiver mNetworkChangeReceiver; //监听网络广播


    @SuppressLint("CheckResult")
    private void initRx2Bus() {
        // Subscribes this activity to two bus streams: generic Event codes and remote-connection
        // records.
        QJL.e(TAG, "=== initRx2Bus ===");
        //订阅事件，出错或失效时重新订阅
        RxBus2.getInstance().toObservable(this, Event.class)
                .doOnError(throwable -> {
                    QJL.e(TAG, "=== 订阅异常 ===");
                    // Calling initRx2Bus again re-creates both subscriptions, not just this one,
                    // whenever the Event stream errors or is disposed.
                    initRx2Bus();
                })
                .doOnDispose(() -> {
                    QJL.e(TAG, "=== 订阅失效 ===");
                    initRx2Bus();
                })
                .subscribe(restartEvent -> {
                    // Codes handled: 0 means logout; 201 means account switched or token invalid;
                    // 200 means login state changed; 1001 and 1002 select the desktop or data-disk
                    // tab. Any other code is ignored.
                    switch (restartEvent.getCode()) {
                        case 0:
                            getLogout();
                            break;
                        case 201:
                            //切换账号或者访问令牌失效，数据不管本地还是线上都要先清除
                            SPUtils.putBoolean(MainActivity.this, "QJ_GET_ACTIVITY_COUPON", false);
                            // Order matters here: the coupon flag is cleared and all three
                            // fragments refresh to the logged-out state before the timeout dialog
                            // offers a new login.
                            changeLoginState();
                            showLoginTimeOut();
                            break;
                        case 200:
                            changeLoginState();
                            break;
                        case 1002:
                            //切换到数据盘
                            binding.viewpager.setCurrentItem(1);
                            break;
                        case 1001:
                            //切换到我的桌面
                            binding.viewpager.setCurrentItem(0);
                            break;
                    }
                });

        //远程连接记录
        RxBus2.getInstance().toObservable(this, ConnectRecordEvent.class)
                .subscribe(recordEvent -> {
                    if (null != recordEvent) {
                        // Null events are dropped; otherwise the virtual id, success flag and
                        // message go to the presenter to be recorded.
                        presenter.getConnectRecord(recordEvent.getVirtualId(),
                                recordEvent.isSuccess(), recordEvent.getMessage());
                    }
                });
    }

    /**
     * Unlike code 201, this does not show the timeout dialog. It clears isNoticeServer and then
     * immediately calls checkNoticeServer, which sets the flag back to true and re-requests the
     * notice, or the stop notice when no token remains.
     */
    public void getLogout() {
        SPUtils.putBoolean(MainActivity.this, "QJ_GET_ACTIVITY_COUPON", false);
        changeLoginState();
        isNoticeServer = false;
        checkNoticeServer();
    }

    @Override
    public void initData() {
        // The bus and network listeners are set up before the launch intent is examined, so a
        // delayed jump runs with both already active.
        initRx2Bus();
        initNetworkReceiver();
        Intent intent = getIntent();
        checkJumpIntent(intent);
    }

    /**
     * Values "1", "2" and "3" pick a target page; any other value, including null, does nothing.
     */
    private void uriJumpPage(String uri_jump) {
        if ("1".equals(uri_jump)) {
            getRealName();
        } else if ("2".equals(uri_jump)) {
            String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
            // The stored token is appended as a query parameter to the recharge URL; when no token
            // is stored it is appended as the empty default.
            WebPayActivity.goWebPayActivity(MainActivity.this, Api.IsWebHead() + Api.IsCalneBex() + "billing/app/recharge&token=" + token);
        } else if ("3".equals(uri_jump)) {
            int accountType = UserInforUtils.getAccountType(this);
            int real_state = UserInforUtils.getRealState(MainActivity.this);
            // Account-security pages need a real-name state of exactly 2. Any other state shows a
            // toast and routes through getRealName instead.
            if (real_state != 2) {
                ToastUtils.show("请先实名认证~");
                getRealName();
                return;
            }
            // Account type 3 goes to the change-password page; every other type goes to
            // change-phone with argument 2.
            if (accountType == 3) {//子账号
                startActivity(new Intent(MainActivity.this, ChangePasswordActivity.class));
            } else {
                ChangePhoneActivity.goChangePhoneActivity(MainActivity.this, 2);
            }
        }
    }

    /**
     * Three outcomes: type 3 with real-name state other than 2 gets a toast only; type 3 already
     * at state 2 gets nothing; any other type opens the real-name list.
     */
    private void getRealName() {
        int accountType = UserInforUtils.getAccountType(this);
        if (accountType == 3 && UserInforUtils.getRealState(MainActivity.this) != 2) {
            Toaster.show(getResources().getString(R.string.real_name_dialog_sub_msg));
        } else if (accountType != 3) {
            goRealNameListActivity();
        }
    }

    private void goRealNameListActivity() {
        // On API 30 and above, READ_PHONE_STATE must be granted before the real-name list opens.
        // Below that level the page is started directly without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            XXPermissions.with(MainActivity.this)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant (all == false) is treated like a denial, and the
                            // page is not opened.
                            if (all) {
                                Intent intent = new Intent(MainActivity.this, RealNameListActivity.class);
                                startActivity(intent);
                            } else {
                                Toaster.show("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toaster.show("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                        }
                    });
        } else {
            startActivity(new Intent(MainActivity.this, RealNameListActivity.class));
        }
    }

    private void initNetworkReceiver() {
        // Two registrations: this activity joins the receiver's static listener list, and a
        // receiver instance is registered for connectivity broadcasts. onDestroy undoes both.
        NetworkChangeReceiver.registerNetworkChangeListener(this);
        //网络广播监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(mNetworkChangeReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A showing dialog is dismissed without animation and shown again so its layout is rebuilt
        // for the new configuration.
        if (layerAgreement != null && layerAgreement.isShow()) {
            layerAgreement.dismiss(false);
            layerAgreement.show();
        }
        if (noticeLayer != null && noticeLayer.isShow()) {
            // The flag is raised around the reshow so that onDismissed in showNoticeServer skips
            // checkUpgradeInfo. It also requires the layer to be hidden, which is a second guard
            // against that.
            isReshowingNotice = true;
            noticeLayer.dismiss(false);
            noticeLayer.show();
            isReshowingNotice = false;
        }
        if (null != mUpdateVersionPresenter) {
            // The upgrade presenter exists only once checkUpgradeInfo has run at least once.
            mUpdateVersionPresenter.reloadDialog();
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(titles));

        // The adapter receives the title list and this activity; the fragments read back later
        // through getItem come from this adapter.
        adapter = new MainFragmentAdapter(getSupportFragmentManager(), mTitles, this);

        binding.viewpager.setAdapter(adapter);

        binding.tablayout.setupWithViewPager(binding.viewpager);
        binding.tablayout.setSelectedTabIndicatorHeight(0);

        // Each tab gets the item_tab layout. Tab 0 starts with the selected icon and green text;
        // the others start with the normal icon and grey text.
        for (int i = 0; i < mTitles.size(); i++) {
            // 拿到对应的tab
            XTabLayout.Tab tab = binding.tablayout.getTabAt(i);
            // tab不为空
            if (tab != null) {
                // 设置布局
                tab.setCustomView(R.layout.item_tab);

                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                // 设置标题
                tvTab.setText(mTitles.get(i));

                ImageView imgTab = (ImageView) tab.getCustomView().findViewById(R.id.item_img);
                if (0 == i) {
                    imgTab.setImageResource(imgSelect[i]);
                    tvTab.setTextColor(getResources().getColor(R.color.c_09bd72));
                } else {
                    imgTab.setImageResource(this.imgTab[i]);
                    tvTab.setTextColor(getResources().getColor(R.color.c_5e6471));
                }
            }
        }
        // 拿到对应的tab
        XTabLayout.Tab tab = binding.tablayout.getTabAt(0);
        // getTabAt(0) is not null-checked here, so this assumes titles has at least one entry and
        // the loop above gave it a custom view.
        tab.getCustomView().setSelected(true);

        setHeadColor(getResources().getColor(R.color.c_f7f8fa));

        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                // position indexes imgSelect directly, so it must stay below the array length of
                // 3.
                int position = tab.getPosition();
                // 获取自定义布局中的图标和文本
                ImageView imgView = (ImageView) tab.getCustomView().findViewById(R.id.item_img);
                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                imgView.setImageResource(imgSelect[position]);
                tvTab.setTextColor(getResources().getColor(R.color.c_09bd72));
                // All three cases show the push message and move the pager to the tab. Tab 2
                // differs only in its status-bar colour and an analytics event.
                switch (position) {
                    case 0:
                        setHeadColor(getResources().getColor(R.color.c_f7f8fa));
                        Constant.isShowPushMsg = true;
                        binding.viewpager.setCurrentItem(position);
                        break;
                    case 1:
                        setHeadColor(getResources().getColor(R.color.c_f7f8fa));
                        Constant.isShowPushMsg = true;
                        binding.viewpager.setCurrentItem(position);
                        break;
                    case 2:
                        setHeadColor(getResources().getColor(R.color.c_e0fff2));
                        Constant.isShowPushMsg = true;
                        binding.viewpager.setCurrentItem(position);
                        MobclickAgent.onEvent(MainActivity.this, "QJ_event_clickmine");
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                //重置其他Tab的图标和字体颜色为默认
                // 获取自定义布局中的图标和文本
                ImageView imgView = (ImageView) tab.getCustomView().findViewById(R.id.item_img);
                TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                // Restores the unselected icon and grey text for the tab being left. Together with
                // onTabSelected, this keeps exactly one tab highlighted.
                imgView.setImageResource(imgTab[tab.getPosition()]);
                tvTab.setTextColor(getResources().getColor(R.color.c_5e6471));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // With three pages, a limit of 2 on either side keeps the pager from destroying any of
        // them while another tab is shown.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setCurrentItem(0);

        // Runs last in initUI, so the notice and upgrade checks it triggers start only after the
        // tabs are built.
        showUserAgreement();
    }

    private void setHeadColor(int color) {
        // Sets the bar colour and then switches to dark status-bar icons for the light backgrounds
        // passed in.
        StatusBarCompat.setStatusBarColor(this, color);
        StatusBarCompat.changeToLightStatusBar(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the upgrade presenter on return to the foreground. It is paired with stop() in
        // onStop.
        if (null != mUpdateVersionPresenter) {
            mUpdateVersionPresenter.start();
        }
    }

    private void showUserAgreement() {
        // A false value means the agreement has not yet been accepted. Only the "yes" button
        // writes true, so closing the app another way shows the dialog again on the next launch.
        boolean firstLaunch = SPUtils.getBoolean(this, "show_layer_Agreement", false);
        if (!firstLaunch) {
            //弹窗用户协议与隐私协议
            if (null == layerAgreement) {
                // The layer is built once and reused on later calls. It cannot be dismissed by
                // tapping outside or pressing back, so the user must pick a button.
                layerAgreement = AnyLayer.dialog(this)
                        .contentView(R.layout.pop_user_agree)
                        .cancelableOnTouchOutside(false)
                        .cancelableOnClickKeyBack(false)
                        .backgroundResource(R.drawable.bg_20)
                        .backgroundBlurScale(0.2f)
                        .contentAnimator(new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(@NonNull View target) {
                                //将动画效果设置为从底部滑入
                                return AnimatorHelper.createBottomAlphaInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(@NonNull View target) {
                                //将动画效果设置为滑向底部滑出
                                return AnimatorHelper.createBottomAlphaOutAnim(target);
                            }
                        }).onClick((layer, v) -> {
                            int viewId = v.getId();
                            if (viewId == R.id.fl_dialog_yes) {
                                // Acceptance is saved before the notice check and crash-report
                                // setup start, so neither runs before consent.
                                SPUtils.putBoolean(this, "show_layer_Agreement", true);
                                checkNoticeServer();
                                initBugly();
                            } else if (viewId == R.id.fl_dialog_no) {
                                // Declining finishes the activity; the layer is still dismissed
                                // afterwards.
                                finish();
                            }
                            layer.dismiss();
                        }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
            }

            // The text views are looked up only after show(), and their contents are set again on
            // every call.
            layerAgreement.show();

            TextView tv_dialog_content = (TextView) layerAgreement.getView(R.id.tv_dialog_content);
            TextView tv_dialog_title = (TextView) layerAgreement.getView(R.id.tv_dialog_title);
            TextView flNo = (TextView) layerAgreement.getView(R.id.tv_dialog_no);
            TextView flGo = (TextView) layerAgreement.getView(R.id.tv_dialog_yes);
            flNo.setText("不同意并退出");
            flGo.setText("同意");

            String contentStr = "\t\t为了更好地为您提供服务，我们需要收集你的个人信息、设备信息、操作日志等。在您开始使用“某应用”软件及相关服务之前，请您务必认真阅读并充分理解《用户协议》及《隐私协议》，如你同意，请点击“同意”开始接受我们的服务";

            SpannableString spannableString = new SpannableString(contentStr);

            CustomClickableSpan customClickableSpan = new CustomClickableSpan
                    (MainActivity.this,
                            com.calnebex.api.Api.server() + "/doc/publicCloud/user-agreement-2.0.html", "用户协议");

            CustomClickableSpan customClickableSpan2 = new CustomClickableSpan
                    (MainActivity.this,
                            com.calnebex.api.Api.server() + "/doc/publicCloud/privacy-policy-phone.html", "隐私协议");

            // The spans use fixed character indices into contentStr. Editing that sentence shifts
            // where the link text falls, so these offsets and the colour spans below must be
            // changed with it.
            spannableString.setSpan(customClickableSpan, 72, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(customClickableSpan2, 79, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selector_on)), 72, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selector_on)), 79, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_dialog_content.setText(spannableString);
            // LinkMovementMethod is what makes the clickable spans respond to taps.
            tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());

            removeHyperLinkUnderline(tv_dialog_content);
            avoidHintColor(tv_dialog_content);
            tv_dialog_title.setText("用户协议和隐私协议");
        } else {
            // For an agreement already accepted: on the first pass in this process the notice is
            // fetched; once isNoticeServer is true, it goes straight to the upgrade check.
            if (!isNoticeServer) {
                checkNoticeServer();
            } else {
                checkUpgradeInfo();
            }
            initBugly();
        }
    }

    private void initBugly() {
        // Crash reporting is set up only on paths where the agreement has been accepted: either at
        // the tap or on later launches.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setDeviceModel(getApplicationContext(), android.os.Build.MODEL);
    }

    private void avoidHintColor(View view) {
        // A transparent highlight colour stops a tapped link from showing a coloured background.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    private void removeHyperLinkUnderline(TextView tv) {
        CharSequence text = tv.getText();
        // A NoUnderlineSpan is applied over the whole text, and only when the text is Spannable;
        // otherwise nothing is changed.
        if (text instanceof Spannable) {
            Spannable spannable = ((Spannable) tv.getText());
            spannable.setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void checkNoticeServer() {
        String token = SPUtils.getString(this, "SPUTILS_TOKEN", "");
        // The flag is set before the request is made, so a later showUserAgreement in this process
        // skips the notice even if the request fails.
        isNoticeServer = true;
        // Without a stored token, the presenter's getServerStop request is made instead of the
        // per-user notice. Both calls are skipped if the presenter is null.
        if (TextUtils.isEmpty(token)) {
            if (null != presenter) {
                presenter.getServerStop();
            }
        } else {
            if (null != presenter) {
                presenter.getNoticeServer(UserInforUtils.getUserId(this));
            }
        }
    }

    @Override
    public void getNoticeServer(NoticeServerBean data) {
        QJL.e(TAG, "=== NoticeServer ===");
        // A null notice moves straight on to the upgrade check. A non-null one defers that check
        // until the notice dialog is dismissed.
        if (null != data) {
            showNoticeServer(data);
        } else {
            checkUpgradeInfo();
        }
    }

    private void showNoticeServer(NoticeServerBean data) {
        String name = data.getName();
        String content = data.getContent();
        // If either the name or the content is empty, no dialog appears. Because the upgrade check
        // is triggered only by the dismiss listener, it is also not triggered on this path.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(content)) {
            //弹窗服务公告
            if (null == noticeLayer) {
                noticeLayer = AnyLayer.dialog(this)
                        .contentView(R.layout.pop_server_notice)
                        .backgroundResource(R.drawable.bg_20)
                        .backgroundBlurScale(0.2f)
                        .contentAnimator(new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(@NonNull View target) {
                                //将动画效果设置为从底部滑入
                                return AnimatorHelper.createBottomAlphaInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(@NonNull View target) {
                                //将动画效果设置为滑向底部滑出
                                return AnimatorHelper.createBottomAlphaOutAnim(target);
                            }
                        }).onClick((layer, v) -> {
                            // Both confirm and cancel just close the dialog; the returned id is
                            // unused.
                            v.getId();
                            layer.dismiss();
                        }, R.id.tv_confirm, R.id.tv_cancel);
            }

            noticeLayer.show();

            TextView tv_notice_title = (TextView) noticeLayer.getView(R.id.tv_notice_title);
            TextView tv_notice_msg = (TextView) noticeLayer.getView(R.id.tv_notice_msg);
            tv_notice_title.setText(name);
            tv_notice_msg.setText(content);

            // A dismiss listener is attached on every call, and every call shows the dialog. When
            // the user actually closes the notice, checkUpgradeInfo runs.
            noticeLayer.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer layer) {

                }

                @Override
                public void onDismissed(@NonNull Layer layer) {
                    if (!isReshowingNotice && !layer.isShow()) {
                        checkUpgradeInfo();
                    }
                }
            });

        }
    }

    //检测是否有版本升级
    public void checkUpgradeInfo() {
        // An intent extra "from" equal to 1 suppresses the upgrade check entirely; a missing extra
        // defaults to 0 and allows it.
        int from = getIntent().getIntExtra("from", 0);
        if (from != 1) {
            if (null == mUpdateVersionPresenter) {
                mUpdateVersionPresenter = new UpdateVersionPresenter(MainActivity.this);
            }
            // The presenter is created lazily and then reused; it is given the installed version
            // name to compare against.
            mUpdateVersionPresenter.getUpgradeInfo(QJUtils.getLocalVersionName(MainActivity.this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (adapter != null) {
            // adapter.getItem(0) is cast to CloudDesktopFragment, so page 0 must stay that type.
            // Touches are reported before the normal dispatch happens.
            CloudDesktopFragment fragment = (CloudDesktopFragment) adapter.getItem(0);
            // Only down, up and cancel are reported; move events do not change the touch state.
            if (action == MotionEvent.ACTION_DOWN) {
                fragment.onUserTouch(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                fragment.onUserTouch(false);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Public flag kept in step with onResume and onPause, so other code can tell whether this
     * activity is paused.
     */
    public boolean isPaused = false;

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an already running instance get the same jump handling as the
        // launch intent.
        checkJumpIntent(intent);
    }

    public void checkJumpIntent(Intent intent) {
        String token = SPUtils.getString(this, "SPUTILS_TOKEN", "");
        // Jumps happen only while a login token is stored; otherwise the extra is left unread and
        // untouched.
        if (!TextUtils.isEmpty(token)) {
            String uri_jump = intent.getStringExtra("uri_jump");
            if (!TextUtils.isEmpty(uri_jump)) {
                //防多次跳转
                intent.putExtra("uri_jump", "");
                // The page jump runs 350 ms later through ThreadPoolUtils rather than immediately.
                ThreadPoolUtils.INSTANCE.postDelayed(() -> {
                    uriJumpPage(uri_jump);
                }, 350);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        PopuUtils.getInstance().hideDialog();
        PopuUtils.getInstance().hideDialogCustom();
        if (null != mUpdateVersionPresenter) {
            mUpdateVersionPresenter.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to exit(), so it never reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public MainModel createModel() {
        return new MainModelImp();
    }

    @Override
    public DataView createView() {
        // The activity serves as its own view, so presenter callbacks such as getNoticeServer land
        // in this class.
        return this;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable string) {

    }

    /**
     * Time of the last back press that showed the exit prompt; 0 means none yet.
     */
    private long mExitTime = 0;

    private void exit() {
        // Example: a press at t=10000 ms against 0 shows the prompt and stores 10000. A press at
        // 12000 differs by 2000, which is not more than 3000, so the app exits. A press at 14000
        // instead would prompt again.
        if (System.currentTimeMillis() - mExitTime > 3000) {
            Toaster.show("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            // The socket service is stopped and the activity finished before the process is ended.
            stopService(new Intent(this, RaysyncSocketServer.class));
            finish();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 500 ms delay gives finish() time to run before the process is killed.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }, 500);
        }
    }
    /**
     * Refreshes login state in all three pages. Each cast assumes the adapter's page order of
     * desktop, disk, then user info.
     */
    public void changeLoginState () {
         ((CloudDesktopFragment)adapter.getItem(0)).changeLoginState();
        ((CloudDiskFragment)adapter.getItem(1)).changeLoginState();
        ((UserInfoFragment)adapter.getItem(2)).changeLoginState();
    }

    public void showLoginTimeOut() {
        // A new layer is created only when none exists or the previous one is hidden, so repeated
        // timeout events while the dialog is showing do not stack dialogs.
        if (null == timeOutLayer || !timeOutLayer.isShow()) {
            timeOutLayer = AnyLayer.dialog(MainActivity.this)
                    .contentView(R.layout.dialog_common)
                    .backgroundResource(R.drawable.bg_20)
                    .backgroundBlurScale(0.2f)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(@NonNull View target) {
                            //将动画效果设置为从底部滑入
                            return AnimatorHelper.createBottomAlphaInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(@NonNull View target) {
                            //将动画效果设置为滑向底部滑出
                            return AnimatorHelper.createBottomAlphaOutAnim(target);
                        }
                    })
                    .onClick((layer, v) -> {
                        int viewId = v.getId();
                        if (viewId == R.id.fl_dialog_yes) {
                            goLoginActivity();
                        }
                        // Either button clears the shared timeout flag; only "go to login" also
                        // opens a login page.
                        ResponseConverter.isTimeOut = false;
                        layer.dismiss();
                    }, R.id.fl_dialog_yes, R.id.fl_dialog_no);

            timeOutLayer.show();

            TextView tv_dialog_content = (TextView) timeOutLayer.getView(R.id.tv_dialog_content);
            TextView tv_dialog_title = (TextView) timeOutLayer.getView(R.id.tv_dialog_title);
            TextView flNo = (TextView) timeOutLayer.getView(R.id.tv_dialog_no);
            TextView flGo = (TextView) timeOutLayer.getView(R.id.tv_dialog_yes);
            flNo.setText("暂不登录");
            flGo.setText("去登录");
            tv_dialog_content.setText("超时未操作，已自动退出登录");
            tv_dialog_title.setText("提示");
        }
    }

    private void goLoginActivity() {
        //判断主子账号，跳转对应登录页
        Intent intent;
        // Account type 3 uses the sub-account login page; every other type uses the main login
        // page.
        int accountType = UserInforUtils.getAccountType(this);
        if (accountType == 3) {//子账号
            intent = new Intent(this, SubAccountLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Shares exit()'s double-press behaviour with onKeyDown.
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all bus subscriptions, closes any open popups, and removes both network
        // registrations made in initNetworkReceiver.
        RxBus2.getInstance().unRegisterAll();
        PopuUtils.getInstance().hideDialogCustom();
        PopuUtils.getInstance().hideDialog();
        NetworkChangeReceiver.unregisterNetworkChangeListener(this);
        // unregisterReceiver needs the same instance that was registered, which is why it is held
        // in a field.
        unregisterReceiver(mNetworkChangeReceiver);
        if (null != mUpdateVersionPresenter) {
            mUpdateVersionPresenter.destroy();
        }
    }

    @Override
    public void showData(Result bookBean) {

    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void setMainData() {

    }

    public void getRegionNetwork() {

    }

    @Override
    public void setUpgrade(UpgradeBean data) {

    }

    public void startTimeDelayHandler() {

    }

    @Override
    public void onNetworkChange(boolean hasNetwork) {
        // Each time the network comes back, the upgrade check runs again; it is still subject to
        // the "from" extra.
        if (hasNetwork) {
            checkUpgradeInfo();
        }
    }

    public Fragment getCurrentFragment() {
        // Returns the adapter's fragment for the pager's current position.
        return adapter.getItem(binding.viewpager.getCurrentItem());
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity acts as the lifecycle owner for the base class.
        return this;
    }
}
