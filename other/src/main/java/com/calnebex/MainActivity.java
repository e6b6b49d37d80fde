/*
 * Runs the app's main screen: three tabs (desktop, data disk, user) on a ViewPager, plus a startup
 * chain of dialogs. After the UI is built, a first-run agreement dialog must be accepted.
 * Acceptance, or an earlier acceptance, leads to checkNoticeServer, whose presenter callback
 * either shows a server notice or goes straight to the upgrade check; dismissing the notice also
 * starts that check. Bus events trigger logout handling, login-state refreshes, a session-timeout
 * dialog and tab switches. A uri_jump extra routes a logged-in user to real-name, recharge or
 * credential screens, and a double back press stops a socket service and kills the process.
 */
package com.calnebex;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.lifecycle.LifecycleOwner;

import com.androidkun.xtablayout.XTabLayout;
import com.freerdp.freerdpcore.utils.ScreenUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calnebex.adapter.FragmentAdapter;
import com.calnebex.api.Api;
import com.calnebex.baselibrary.rxbus.ConnectRecordEvent;
import com.calnebex.baselibrary.rxbus.Event;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.baselibrary.window.rom.RomUtils;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.click.CustomClickableSpan;
import com.calnebex.click.NoUnderlineSpan;
import com.calnebex.databinding.ActivityMainBinding;
import com.calnebex.fragment.clouddisk.CloudDiskFragment;
import com.calnebex.fragment.cloudmvp.CloudDesktopFragment;
import com.calnebex.fragment.userinfomvp.UserInfoFragment;
import com.calnebex.login.LoginActivity;
import com.calnebex.login.SubAccountLoginActivity;
import com.calnebex.main.MainModel;
import com.calnebex.main.MainModelImp;
import com.calnebex.main.MainView;
import com.calnebex.myapplication.Constant;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.presenter.MainPresenter;
import com.calnebex.raysync.RaysyncSocketServer;
import com.calnebex.realname.RealNameListActivity;
import com.calnebex.retrofitHelper.ResponseConverter;
import com.calnebex.setting.changepassword.ChangePasswordActivity;
import com.calnebex.setting.changephone.ChangePhoneActivity;
import com.calnebex.upversion.UpdateVersionPresenter;
import com.calnebex.utils.NetworkChangeReceiver;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.SPUtils;
import com.calnebex.utils.UserInforUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.calnebex.view.DataView;
import com.calnebex.webview.WebPayActivity;
import com.rayvision.core.log.QJL;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends BaseActivity<MainModel, DataView, MainPresenter> implements MainView {
    /**
     * View binding for the layout, assigned in getLayoutId; nearly every other method reads it, so
     * they all depend on that call having happened first.
     */
    private ActivityMainBinding binding;
    /**
     * Tab labels in page order. The casts in the tab listener, dispatchTouchEvent and
     * changeLoginState assume index 0, 1 and 2 hold the desktop, disk and user fragments, so
     * reordering this array breaks those casts.
     */
    private final String[] titles = {"我的桌面", "数据盘", "我的"};
    private List<String> mTitles;
    private FragmentAdapter adapter;

    /**
     * Selected-state icons, indexed by tab position like titles and imgTab; all three arrays must
     * keep the same length and order.
     */
    private final int[] imgSelect = {R.mipmap.tab_bar_icon_cloud_h, R.mipmap.tab_bar_icon_disk_h, R.mipmap.tab_bar_icon_me_hover};
    private final int[] imgTab = {R.mipmap.tab_bar_icon_cloud_n, R.mipmap.tab_bar_icon_disk_n, R.mipmap.tab_bar_icon_me_n};
    private Layer layerAgreement;
    private Layer noticeLayer;
    /**
     * True only while onConfigurationChanged dismisses and re-shows noticeLayer, so the dismiss
     * listener does not start an upgrade check for that dismissal.
     */
    private boolean isReshowingNotice = false;
    private Layer timeOutLayer;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Static, so it outlives any one instance of this activity within the process. It is set when
     * server notices are requested and reset on logout, so the next agreement path asks again.
     */
    public static boolean isNoticeServer = false;
    /**
     * Created lazily by checkUpgradeInfo and null until the first upgrade check, which is why the
     * lifecycle methods test it before use.
     */
    private UpdateVersionPresenter mUpdateVersionPresenter;
    public boolean isPaused = false;

    @Override
    public View getLayoutId() {
        // Returns the binding's root for the base class to use as the layout; binding must exist
        // before initUI runs.
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    /**
     * Subscribes to two bus streams bound to this activity: general Event codes and
     * ConnectRecordEvent. On error or disposal the Event subscription calls this method again, so
     * the listener is rebuilt. Each re-entry also adds another ConnectRecordEvent subscription.
     */
    private void initRx2Bus() {
        QJL.e(TAG, "=== initRx2Bus ===");
        RxBus2.getInstance().toObservable(this, Event.class).doOnError(throwable -> {
            QJL.e(TAG, "=== 订阅异常 ===");
            initRx2Bus();
        }).doOnDispose(() -> {
            QJL.e(TAG, "=== 订阅失效 ===");
            initRx2Bus();
        }).subscribe(event -> {
            // Code 0 means logout and 200 a login-state change. Code 201 is a session timeout,
            // which also clears the coupon flag and shows the timeout dialog. Codes 1001 and 1002
            // switch to the first or second page; any other code is ignored.
            int code = event.getCode();
            switch (code) {
                case 0:
                    getLogout();
                    break;
                case 200:
                    changeLoginState();
                    break;
                case 201:
                    SPUtils.putBoolean(MainActivity.this, "QJ_GET_ACTIVITY_COUPON", false);
                    changeLoginState();
                    showLoginTimeOut();
                    break;
                case 1002:
                    binding.viewpager.setCurrentItem(1);
                    break;
                case 1001:
                    binding.viewpager.setCurrentItem(0);
                    break;
            }
        });
        RxBus2.getInstance().toObservable(this, ConnectRecordEvent.class)
                .subscribe(connectRecordEvent -> {
                    if (connectRecordEvent != null) {
                        // Passes the connection outcome (desktop id, success flag, message) to the
                        // presenter to be recorded.
                        presenter.getConnectRecord(connectRecordEvent.getVirtualId(), connectRecordEvent.isSuccess(), connectRecordEvent.getMessage());
                    }
                });
    }

    /**
     * Clears the stored coupon flag and refreshes every tab for the new login state. It then
     * clears isNoticeServer and requests notices again; this takes the getServerStop branch if no
     * token is stored any more.
     */
    public void getLogout() {
        SPUtils.putBoolean(MainActivity.this, "QJ_GET_ACTIVITY_COUPON", false);
        changeLoginState();
        isNoticeServer = false;
        checkNoticeServer();
    }

    @Override
    public void initData() {
        initRx2Bus();
        checkAppRDP();
        // Caches the screen's arc height in preferences under Arc_Height so it can be read later
        // without the activity.
        SPUtils.putInt(MainActivity.this, "Arc_Height", ScreenUtils.getArcHeight(MainActivity.this));
        initNetworkReceiver();
        // Handles a uri_jump extra on the launching intent; onNewIntent sends later intents
        // through the same method.
        checkJumpIntent(getIntent());
    }

    /**
     * Maps a uri_jump value to a screen: 1 opens real-name verification, 2 opens the recharge web
     * page with the stored token appended, and 3 opens credential changes. Any other value does
     * nothing.
     */
    private void uriJumpPage(String uri_jump) {
        if ("1".equals(uri_jump)) {
            getRealName();
        } else if ("2".equals(uri_jump)) {//充值
            // An empty default would leave the URL ending in token=; checkJumpIntent only
            // schedules this call while a token is stored.
            String token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "");
            WebPayActivity.goWebPayActivity(MainActivity.this,
                    Api.IsWebHead() + Api.IsCalneBex()
                            + "billing/app/recharge&token=" + token);
        } else if ("3".equals(uri_jump)) {
            int accountType = UserInforUtils.getAccountType(MainActivity.this);
            // Real state 2 is the only value let through; anything else shows a toast and starts
            // the real-name flow instead.
            if (UserInforUtils.getRealState(MainActivity.this) != 2) {
                ToastUtils.show("请先实名认证~");
                getRealName();
                return;
            }
            // Account type 3 goes to the password change; every other type goes to the
            // phone-change screen with mode 2.
            if (accountType == 3) {
                startActivity(new Intent(MainActivity.this, ChangePasswordActivity.class));
            } else {
                ChangePhoneActivity.goChangePhoneActivity(MainActivity.this, 2);
            }
        }
    }

    /**
     * Type 3 accounts never reach the real-name list: unverified ones (real state not 2) get a
     * toast, and verified ones get nothing. All other types go to the list.
     */
    private void getRealName() {
        int accountType = UserInforUtils.getAccountType(MainActivity.this);
        if (accountType == 3 && UserInforUtils.getRealState(MainActivity.this) != 2) {
            Utils.ToastUtils(getResources().getString(R.string.real_name_dialog_sub_msg));
        } else if (accountType != 3) {
            goRealNameListActivity();//实名认证
        }
    }

    private void goRealNameListActivity() {
        // Below Android 11 (API 30) the screen opens directly. From 11 on, READ_PHONE_STATE is
        // requested first, and the screen opens only if every requested permission was granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            startActivity(new Intent(this, RealNameListActivity.class));
        } else {
            XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // all is false when only part of the request was granted, which is treated the
                    // same as a refusal.
                    if (all) {
                        Intent intent = new Intent(MainActivity.this, RealNameListActivity.class);
                        startActivity(intent);
                    } else {
                        Utils.ToastUtils("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // A denial, including a permanent one (never true), shows the same toast and
                    // opens nothing.
                    Utils.ToastUtils("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                }
            });
        }
    }

    /**
     * Listens for connectivity broadcasts for the life of the activity. onDestroy unregisters the
     * receiver, with a null check for the case where this never ran.
     */
    private void initNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RomUtils.onActivityResult(MainActivity.this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // This callback means the activity handles the configuration change itself. Open dialogs
        // are therefore dismissed without animation and shown again so they lay out for the new
        // configuration, and the update dialog reloads through its presenter.
        super.onConfigurationChanged(newConfig);
        if (layerAgreement != null && layerAgreement.isShow()) {
            layerAgreement.dismiss(false);
            layerAgreement.show();
        }
        if (noticeLayer != null && noticeLayer.isShow()) {
            // Raised around the re-show so the notice's dismiss listener does not treat this as
            // the user closing it and start a second upgrade check.
            isReshowingNotice = true;
            noticeLayer.dismiss(false);
            noticeLayer.show();
            isReshowingNotice = false;
        }
        if (mUpdateVersionPresenter != null) {
            mUpdateVersionPresenter.reloadDialog();
        }
    }

    //初始化UI
    @Override
    public void initUI() {
        // Builds the tabs from titles, backs them with FragmentAdapter and gives each tab a custom
        // view. Tab 0 starts with the selected icon and green text; the others start with the
        // normal icon and grey text.
        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(titles));
        adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, this);
        binding.viewpager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        binding.tablayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < mTitles.size(); i++) {
            // getTabAt can return null, so such indices are skipped; selecting tab 0 right after
            // the loop assumes that tab exists.
            XTabLayout.Tab tab = binding.tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab);
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
                tvName.setText(mTitles.get(i));
                ImageView ivItem = tab.getCustomView().findViewById(R.id.item_img);
                if (i == 0) {
                    ivItem.setImageResource(imgSelect[i]);
                    tvName.setTextColor(getResources().getColor(R.color.c_09bd72));
                } else {
                    ivItem.setImageResource(imgTab[i]);
                    tvName.setTextColor(getResources().getColor(R.color.c_5e6471));
                }
            }
        }
        // Marks tab 0's view as selected to match the first page, because the listener is attached
        // only afterwards.
        binding.tablayout.getTabAt(0).getCustomView().setSelected(true);
        setHeadColor(getResources().getColor(R.color.c_f7f8fa));
        // On selection the tab gets its highlighted icon and colour, and the status bar takes a
        // lighter tint for the user tab. Push messages are re-enabled, the pager moves to that
        // page and its fragment is asked to refresh. Choosing the user tab also logs an analytics
        // event.
        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                ImageView ivItem = tab.getCustomView().findViewById(R.id.item_img);
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
                ivItem.setImageResource(imgSelect[position]);
                tvName.setTextColor(getResources().getColor(R.color.c_09bd72));
                switch (position) {
                    case 0:
                        setHeadColor(getResources().getColor(R.color.c_f7f8fa));
                        Constant.isShowPushMsg = true;
                        binding.viewpager.setCurrentItem(position);
                        ((CloudDesktopFragment) adapter.getItem(position)).freshVirtualData();
                        break;
                    case 1:
                        setHeadColor(getResources().getColor(R.color.c_f7f8fa));
                        Constant.isShowPushMsg = true;
                        binding.viewpager.setCurrentItem(position);
                        ((CloudDiskFragment) adapter.getItem(position)).freshData();
                        break;
                    case 2:
                        setHeadColor(getResources().getColor(R.color.c_e0fff2));
                        Constant.isShowPushMsg = true;
                        binding.viewpager.setCurrentItem(position);
                        ((UserInfoFragment) adapter.getItem(position)).freshData();
                        //统计
                        MobclickAgent.onEvent(MainActivity.this, "QJ_event_clickmine");
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                ImageView ivItem = tab.getCustomView().findViewById(R.id.item_img);
                TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
                // An unselected tab goes back to the normal icon for its position and grey text.
                ivItem.setImageResource(imgTab[tab.getPosition()]);
                tvName.setTextColor(getResources().getColor(R.color.c_5e6471));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // With three pages, a limit of 2 keeps every page within reach of the current one, so the
        // pager does not tear fragments down when switching tabs.
        binding.viewpager.setOffscreenPageLimit(2);
        // Starts on the desktop page and loads its data at once, since the tab listener only runs
        // on later selections. The startup dialog chain follows: agreement, then server notice,
        // then upgrade check.
        binding.viewpager.setCurrentItem(0);
        ((CloudDesktopFragment) adapter.getItem(0)).freshVirtualData();
        showUserAgreement();
    }

    /**
     * Applies the colour to the status bar and switches it to light mode, giving dark icons on
     * these pale backgrounds.
     */
    private void setHeadColor(int color) {
        StatusBarCompat.setStatusBarColor(MainActivity.this, color);
        StatusBarCompat.changeToLightStatusBar(this);
    }

    /**
     * Shows the agreement dialog until the user accepts it once, which is recorded under
     * show_layer_Agreement. The dialog ignores outside taps and the back key. Accepting stores the
     * flag and continues to checkNoticeServer; refusing finishes the activity. If already
     * accepted, it goes to the notice check, or to the upgrade check if notices were already
     * requested in this process.
     */
    private void showUserAgreement() {
        boolean isShowLayer = SPUtils.getBoolean(MainActivity.this, "show_layer_Agreement", false);
        if (!isShowLayer) {
            // The layer is built once and reused, so later calls keep the same click handlers and
            // settings.
            if (layerAgreement == null) {
                layerAgreement = AnyLayer.dialog(MainActivity.this)//弹窗
                        .contentView(R.layout.pop_user_agree)
                        .cancelableOnTouchOutside(false)//是否可以触摸外部取消 类似onOutsideTouchListener
                        .cancelableOnClickKeyBack(false)//是否可以点击返回键 类似onKeyListener
                        .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))//背景
                        .backgroundBlurScale(0.2f)//背景模糊比例
                        .contentAnimator(new Layer.AnimatorCreator() {//弹窗动画切换器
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
                            int id = v.getId();
                            if (id == com.calnebex.R.id.fl_dialog_yes) {
                                SPUtils.putBoolean(MainActivity.this, "show_layer_Agreement", true);
                                checkNoticeServer();
                            } else if (id == com.calnebex.R.id.fl_dialog_no) {
                                finish();
                            }
                            layer.dismiss();
                        }, com.calnebex.R.id.fl_dialog_yes, com.calnebex.R.id.fl_dialog_no);
            }
            layerAgreement.show();
            TextView tvContent = layerAgreement.getView(R.id.tv_dialog_content);
            TextView tvTitle = layerAgreement.getView(R.id.tv_dialog_title);
            TextView tvNo = layerAgreement.getView(R.id.tv_dialog_no);
            TextView tvYes = layerAgreement.getView(R.id.tv_dialog_yes);
            tvNo.setText("不同意并退出");
            tvYes.setText("同意");
            String agreementInfo = "\t\t为了更好地为您提供服务，我们需要收集你的个人信息、设备信息、操作日志等。在您开始使用“示例端”软件及相关服务之前，请您务必认真阅读并充分理解《用户协议》及《隐私协议》，如你同意，请点击“同意”开始接受我们的服务";
            SpannableString userAgreement = new SpannableString(agreementInfo);
            // The clickable and colour spans use fixed character ranges of agreementInfo, so any
            // edit to that text must move these offsets too.
            userAgreement.setSpan(new CustomClickableSpan(this, "https://oss.example/doc/publicCloud/user-agreement-2.0.html", "用户协议"), 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userAgreement.setSpan(new CustomClickableSpan(this, "https://oss.example/doc/publicCloud/privacy-policy-phone.html", "隐私协议"), 79, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selector_on)), 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selector_on)), 79, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(userAgreement);
            // LinkMovementMethod is what lets the clickable spans receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Underlines are removed and the press highlight made transparent, so the links stand
            // out only by colour.
            removeHyperLinkUnderline(tvContent);
            avoidHintColor(tvContent);
            tvTitle.setText("用户协议和隐私协议");
        } else {
            // A true isNoticeServer means notices were already requested in this process, so only
            // the upgrade check runs.
            if (!isNoticeServer) {//服务器信息
                checkNoticeServer();
            } else {
                checkUpgradeInfo();
            }
        }
    }

    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    //去除下划线
    private void removeHyperLinkUnderline(TextView tv) {
        // Only Spannable text can take the span; plain text is left unchanged.
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            Spannable span = (Spannable) tv.getText();
            span.setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Marks notices as requested, then chooses a request by login state. With no stored token, the
     * presenter fetches general stop-service information; otherwise it fetches notices for the
     * stored user id.
     */
    private void checkNoticeServer() {
        String token = SPUtils.getString(MainActivity.this, "SPUTILS_TOKEN", "");
        // This is set even when presenter is null and no request goes out; a later
        // showUserAgreement then skips straight to the upgrade check.
        isNoticeServer = true;//标记已获取服务器信息
        if (TextUtils.isEmpty(token)) {
            if (presenter != null) {
                presenter.getServerStop();//获取服务器停服信息
            }
        } else {
            if (presenter != null) {
                presenter.getNoticeServer(UserInforUtils.getUserId(MainActivity.this));//获取服务器停服信息
            }
        }
    }

    @Override
    public void getNoticeServer(NoticeServerBean data) {
        // Null data means there is nothing to announce, so the upgrade check runs now; otherwise
        // it runs after the notice is dismissed.
        QJL.e(TAG, "=== NoticeServer ===");
        if (data != null) {
            showNoticeServer(data);
        } else {
            checkUpgradeInfo();
        }
    }

    private void showNoticeServer(NoticeServerBean data) {
        String name = data.getName();
        String content = data.getContent();
        // A notice missing its title or content is not shown, and in that case no upgrade check is
        // started from here.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(content)) {
            if (noticeLayer == null) {
                noticeLayer = AnyLayer.dialog(MainActivity.this)//弹窗
                        .contentView(R.layout.pop_server_notice)
                        .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))//背景
                        .backgroundBlurScale(0.2f)//背景模糊比例
                        .contentAnimator(new Layer.AnimatorCreator() {//弹窗动画切换器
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
                            // Both buttons only dismiss the notice; the dismiss listener then
                            // starts the upgrade check.
                            int id = v.getId();
                            layer.dismiss();
                        }, R.id.tv_confirm, R.id.tv_cancel);
            }
            noticeLayer.show();
            TextView tvTitle = noticeLayer.getView(R.id.tv_notice_title);
            TextView tvMsg = noticeLayer.getView(R.id.tv_notice_msg);
            tvTitle.setText(name);
            tvMsg.setText(content);
            // The listener is set on every show. The isReshowingNotice and isShow checks stop
            // configuration-change re-shows from running the upgrade check.
            noticeLayer.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(Layer layer) {

                }

                @Override
                public void onDismissed(Layer layer) {
                    if (!isReshowingNotice && !layer.isShow()) {
                        checkUpgradeInfo();
                    }
                }
            });
        }

    }

    /**
     * Skipped when the launching intent has from equal to 1. Otherwise the presenter is created
     * once and asked for upgrade info for the installed version name.
     */
    public void checkUpgradeInfo() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, so a normal launch does run the check.
        int from = intent.getIntExtra("from", 0);
        if (from != 1) {
            if (mUpdateVersionPresenter == null) {
                mUpdateVersionPresenter = new UpdateVersionPresenter(this);
            }
            mUpdateVersionPresenter.getUpgradeInfo(Utils.getLocalVersionName(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //把触摸状态通知给第一个碎片
        int action = ev.getAction();
        // adapter is null until initUI, so earlier touches are not forwarded. Down tells the
        // desktop fragment a touch started; up or cancel tells it the touch ended. The event is
        // then dispatched normally.
        if (adapter != null) {
            CloudDesktopFragment cloudDesktopFragment = ((CloudDesktopFragment) adapter.getItem(0));
            if (action == MotionEvent.ACTION_DOWN) {
                cloudDesktopFragment.onUserTouch(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                cloudDesktopFragment.onUserTouch(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        checkJumpIntent(intent);
    }

    public void checkJumpIntent(@NonNull Intent intent) {
        String token = SPUtils.getString(this, "SPUTILS_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            String uri_jump = intent.getStringExtra("uri_jump");
            if (!TextUtils.isEmpty(uri_jump)) {
                // The extra is cleared on this intent so this same intent object cannot repeat the
                // jump. The value was captured first, and the page opens 350 ms later through a
                // Handler on the calling thread.
                intent.putExtra("uri_jump", "");
                //用handler来延迟实现延迟操作
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        uriJumpPage(uri_jump);
                    }
                }, 350);
            }
        }
    }


    @Override
    protected void onStop() {
        // Whenever the activity leaves view, dialogs from PopuUtils are hidden and any upgrade
        // check in progress is stopped.
        super.onStop();
        //隐藏弹窗
        PopuUtils.getInstance().hideDialog();
        PopuUtils.getInstance().hideDialogCustom();
        //如果正在检测有没有更新，则进行停止检测
        if (mUpdateVersionPresenter != null) {
            mUpdateVersionPresenter.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and sent to the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The interface callbacks with empty bodies here, and the same kind further down, take no
     * action in this class.
     */
    @Override
    public void showToast(String info) {

    }

    public void startTimeDelayHandler() {
    }

    @Override
    public MainModel createModel() {
        // Factories the base class uses to build the model, view and presenter; the activity
        // itself serves as the view.
        return new MainModelImp();
    }

    @Override
    public DataView createView() {
        return this;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }


    private long mExitTime = 0L;

    private void exit() {
        // A first press, or one more than 3000 ms after the last recorded press, only stores the
        // time and shows a hint. mExitTime starts at 0, so the very first press always takes this
        // branch. For example, presses at 10000 ms and 12500 ms are 2500 ms apart, so the second
        // one exits.
        if (System.currentTimeMillis() - mExitTime > 3000) {
            Utils.ToastUtils("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            // Stops the socket service, then after 50 ms runs teardown, kills the process and
            // exits the VM.
            stopService(new Intent(MainActivity.this, RaysyncSocketServer.class));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDestroy();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }, 50);
        }
    }

    /**
     * Tells all three fragments to refresh for the new login state, then re-runs the RDP setup if
     * a token exists. The casts rely on the title order, and adapter must already have been set by
     * initUI.
     */
    public void changeLoginState() {
        ((CloudDesktopFragment) adapter.getItem(0)).changeLoginState();
        ((CloudDiskFragment) adapter.getItem(1)).changeLoginState();
        ((UserInfoFragment) adapter.getItem(2)).changeLoginState();
        checkAppRDP();
    }

    /**
     * Only a non-empty stored token triggers the application's RDP initialisation.
     */
    private void checkAppRDP() {
        String token = SPUtils.getString(this, "SPUTILS_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            MyApplication app = (MyApplication) MyApplication.getContext();
            app.initAppRDP();
        }
    }

    /**
     * Returns early while a timeout dialog is showing, so repeated timeout events do not stack
     * dialogs; otherwise a new layer is built each time.
     */
    public void showLoginTimeOut() {
        if (timeOutLayer != null && timeOutLayer.isShow()) return;
        timeOutLayer = AnyLayer.dialog(MainActivity.this)//弹窗
                .contentView(R.layout.pop_up_unified)
                .backgroundDrawable(getResources().getDrawable(R.drawable.bg_20))//背景
                .backgroundBlurScale(0.2f)//背景模糊比例
                .contentAnimator(new Layer.AnimatorCreator() {//弹窗动画切换器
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
                    int id = v.getId();
                    if (id == R.id.fl_dialog_yes) {
                        goLoginActivity();
                    }
                    // Either button clears the converter's timeout flag; only the confirm button
                    // opens login.
                    ResponseConverter.isTimeOut = false;
                    layer.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        timeOutLayer.show();
        TextView tvContent = timeOutLayer.getView(R.id.tv_dialog_content);
        TextView tvTitle = timeOutLayer.getView(R.id.tv_dialog_title);
        TextView tvNo = timeOutLayer.getView(R.id.tv_dialog_no);
        TextView tvYes = timeOutLayer.getView(R.id.tv_dialog_yes);
        tvNo.setText("暂不登录");
        tvYes.setText("去登录");
        tvContent.setText("超时未操作，已自动退出登录");
        tvTitle.setText("提示");
    }

    private void goLoginActivity() {
        Intent intent;
        int accountType = UserInforUtils.getAccountType(MainActivity.this);
        // Account type 3 uses the sub-account login screen; every other type uses the standard
        // login.
        if (accountType == 3) {
            intent = new Intent(MainActivity.this, SubAccountLoginActivity.class);
        } else {
            intent = new Intent(MainActivity.this, LoginActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Uses the same double-press rule as the back key.
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus2.getInstance().unRegisterAll();
        PopuUtils.getInstance().hideDialogCustom();
        PopuUtils.getInstance().hideDialog();
        // The receiver and presenter checks cover the cases where initNetworkReceiver or
        // checkUpgradeInfo never ran.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        if (mUpdateVersionPresenter != null) {
            mUpdateVersionPresenter.destroy();
        }
    }


    /**
     * Upgrade results delivered through this callback are ignored here.
     */
    @Override
    public void setUpgrade(UpgradeBean msg) {

    }

    public void getRegionNetwork() {

    }

    @Override
    public void setMainData() {

    }

    @Override
    public LifecycleOwner createLifecycle() {
        // Supplies this activity as the lifecycle owner the base class asks for.
        return this;
    }

    /**
     * Data results delivered to this view are not used.
     */
    @Override
    public void showData(Result result) {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
