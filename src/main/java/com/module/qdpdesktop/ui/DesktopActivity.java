/*
 * Runs a remote cloud-desktop session. It reads connection data from the launching intent, sets
 * the global RayConfig and StreamConfig flags, starts the stream and handles the stream view's
 * connect, reconnect and camera callbacks on the UI thread. Over the video it lays overlays that
 * are each created on first use and added to one of two container layouts: a full and a quick
 * on-screen keyboard, a virtual mouse, the custom key-scheme list and editor, and one-time guides.
 * The side drawer reports clicks through the DrawerMenuListener methods, which toggle these
 * overlays and usually bring the menu entry button back. Key schemes are stored as files in a
 * per-user directory by background tasks, while per-desktop choices such as resolution and control
 * mode are saved on stop and restored in onCreate.
 */
package com.module.qdpdesktop.ui;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Range;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.module.qdpdesktop.QdpUtils;
import com.module.qdpdesktop.commom.ui.CustomEditMouseButton;
import com.module.qdpdesktop.commom.ui.CustomEditRound;
import com.module.qdpdesktop.commom.ui.CustomMouseView;
import com.module.qdpdesktop.commom.ui.CustomizeButtonAdapter;
import com.module.qdpdesktop.commom.ui.CustomizeButtonList;
import com.module.qdpdesktop.commom.ui.CustomizeEditMode;
import com.module.qdpdesktop.commom.ui.DesktopCameraSet;
import com.module.qdpdesktop.commom.ui.DesktopSuspensionBallQdb;
import com.module.qdpdesktop.commom.ui.KeyboardUI;
import com.module.qdpdesktop.commom.ui.MenuInletView;
import com.module.qdpdesktop.commom.ui.NoviceCustomKeyGuide;
import com.module.qdpdesktop.commom.ui.NoviceDesktopGuide;
import com.module.qdpdesktop.commom.ui.QdpGestureGuide;
import com.module.qdpdesktop.commom.ui.QdpQuickKeyboardUI;
import com.module.qdpdesktop.commom.ui.SelectResolutionAdapter;
import com.module.qdpdesktop.commom.ui.SideDrawerMenu;
import com.module.qdpdesktop.commom.utils.CameraUtil;
import com.module.qdpdesktop.commom.utils.DkPermissionsUtils;
import com.calnebex.utils.SPUtils;
import com.module.qdpdesktop.customkey.CustomKeyBean;
import com.module.qdpdesktop.customkey.CustomKeyHelp;
import com.module.qdpdesktop.customkey.CustomKeysView;
import com.module.qdpdesktop.customkey.CustomSchemeBean;
import com.module.qdpdesktop.customkey.DeleteSchemesTask;
import com.module.qdpdesktop.customkey.GetSchemesTask;
import com.module.qdpdesktop.customkey.GetSingleSchemeTask;
import com.module.qdpdesktop.customkey.JsonFileUtil;
import com.module.qdpdesktop.customkey.SaveSchemeTask;
import com.module.qdpdesktop.nvstream.ConnectionQdpBean;
import com.module.qdpdesktop.nvstream.DesktopResolutionBean;
import com.module.qjdesktop.nvstream.jni.ConnectJniUtil;
import com.module.qjdesktop.nvstream.jni.QdpBigger;
import com.sylelio.baselibrary.rxbus.ConnectRecordEvent;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.rxbus.SocketEvent;
import com.sylelio.baselibrary.rxbus.WebSocketEvent;
import com.sylelio.baselibrary.ui.PCBProgress;
import com.sylelio.baselibrary.utils.IPAddressUtils;
import com.sylelio.baselibrary.utils.MacUtils;
import com.sylelio.baselibrary.utils.NetCheckUtil;
import com.sylelio.utils.MmkvCache;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.UserVirtualsBean;
import com.calnebex.databinding.ActivityDesktopBinding;
import com.calnebex.ui.main.cloudmvp.ConnectHelper;
import com.zalbero.sdk.cn.config.RayConfig;
import com.zalbero.sdk.cn.config.StreamConfig;
import com.zalbero.sdk.cn.listener.RayStreamConnectListener;
import com.zalbero.sdk.cn.listener.RayStreamCustomListener;
import com.zalbero.sdk.cn.listener.RayStreamDataListener;
import com.zalbero.sdk.cn.media.MediaCodecDecoderRenderer;
import com.zalbero.sdk.cn.media.MediaCodecHelper;
import com.zalbero.sdk.cn.view.RayStreamView;
import com.rayvision.core.log.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class DesktopActivity extends QJBaseDeskActivity implements SideDrawerMenu.DrawerMenuListener {
    private static final String TAG = "DesktopActivity";
    private ActivityDesktopBinding mBinding;

    /**
     * Holds the two keyboards, the scheme editor and its mouse and direction pick panels; each is
     * raised above its siblings with bringToFront when shown.
     */
    private RelativeLayout rl_keyboard;
    /**
     * Root frame of the screen; its width sizes both keyboards, its size sets the editor's display
     * area, and it hosts the scheme list, the guides and the camera panel.
     */
    private RelativeLayout mFrameLayout;
    private MenuInletView menuInletView;
    private SideDrawerMenu sideDrawerMenu;

    private KeyboardUI virterKeyboardUI;
    private QdpQuickKeyboardUI qdpQuickKeyboardUI;
    private CustomizeButtonList customizeButtonList;
    private CustomizeEditMode customizeEditMode;
    private CustomEditMouseButton customEditMouseButton;
    private CustomEditRound customEditRound;
    private CustomMouseView customMouseView;
    /**
     * Overlay that plays back an applied custom key scheme. Finger drags on it are forwarded to
     * the stream's touch view as moves, and it is hidden with INVISIBLE rather than GONE.
     */
    private CustomKeysView useCustomKeys;
    private CustomizeButtonAdapter customizeButtonAdapter;
    private RayStreamView rayStreamView;
    private TestBroadcastReceiver mTestBroadcastReceiver;
    private CustomKeyHelp customKeyHelp;
    /**
     * Scheme chosen in the list. The rename, delete, set-default and apply actions all work on
     * this one, so an item click or setSelectCustomScheme must have set it before those dialogs
     * run.
     */
    private CustomSchemeBean selectCustomScheme;
    private DesktopSuspensionBallQdb suspensionBallQdb;  //悬浮球--网络延时
    DesktopCameraSet cameraSet; //摄像头选择
    /**
     * Single instance built in initCameraDetail and then changed in place, both by the camera
     * panel and by the size sent with a remote openCamera request; onDestroy writes it back to
     * preferences.
     */
    private CameraDetails cameraDetails;  //摄像头参数
    private DesktopResolutionBean selectResolution;
    private UserVirtualsBean.UserVirtual mUserVirtual;
    private PCBProgress pcbLoading;
    private QdpGestureGuide qdpGestureGuide;

    /**
     * Upper bound on the number of schemes in the list adapter; the add button opens the name
     * dialog only while the list holds fewer than this.
     */
    private final int MAX_CUSTOM_SCHEME = 12;  //最多可以创建自定义键位方案
    /**
     * Delay in milliseconds (30 s) between the last finger lift and hiding the menu entry button.
     */
    private final int TOUCH_DELAYED_TIME = 30000;  //触屏操作后延迟隐藏菜单入口时间
    private boolean isSelectMouse;
    /**
     * Shared by both keyboard listeners: when a keyboard closes, this decides whether the menu
     * entry comes back or the editor is told to drop its keyboard state.
     */
    private boolean isCustomizeMode;  //操作模式，true为自定键位，false为正常模式
    private long virtualId;
    private long userId;
    /**
     * Result of the last connected callback; onResume restarts the stream only when this is false.
     */
    private boolean mIsConnectSuccess;
    /**
     * Set once a shutdown notice arrives, so that a failed-connection callback after it shows no
     * error dialog.
     */
    private boolean mShutdownRunning;
    private String userKey;
    /**
     * Extended-screen flag from the intent. It is passed to the stream config and to the
     * three-mouse switch, it hides the menu entry, and it skips the first-use guide.
     */
    private boolean mIsExtScreen;

    private boolean isCameraMsgChange = false;  //摄像头参数是否发生变化
    /**
     * successCamera opens the local camera only while this is true. Enabling the camera before the
     * remote side asks for it therefore only arms it, and the remote openCamera callback starts
     * it.
     */
    private boolean isOpenCamera = false;  //远端是否请求打开摄像头
    public boolean isStartVideo = false; //启动云桌面是否需要摄像头
    public boolean isStartAudio = false;  //启动云桌面是否需要麦克风
    /**
     * The user's camera choice; a remote openCamera request starts the local camera only when this
     * is true.
     */
    private boolean useCamera;
    private boolean useMicrophone;
    /**
     * Index into the list built by getResolutionList; that method resets it to the entry matching
     * the current reference size.
     */
    private int resolutionPosition = 0; //清晰度选择

    /**
     * Message codes for timeDelayHandler: the first drives the repeating latency and speed
     * refresh, the second hides the menu entry.
     */
    private final int TIME_DELAY_WHAT = 1101;
    private final int TOUCH_DELAY_WHAT = 1102;
    /**
     * Bound to the main looper, so both messages run on the UI thread. removeTimeDelayHandler sets
     * this field to null, and from then on touches no longer schedule the menu-entry hide.
     */
    private Handler timeDelayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIME_DELAY_WHAT://网络延时与网速
                    if (suspensionBallQdb != null) {
                        // A reading of 0 is shown as 50, so the ball never displays zero latency.
                        int networkDelay = QdpBigger.getNetworkDelay();
                        if (networkDelay == 0) {
                            networkDelay = 50;
                        }

                        // Integer arithmetic: the raw value is divided by 1024 and then multiplied
                        // by 8. For 256000 this gives 250 * 8 = 2000, which is above 1000 and so
                        // shown as 2Mbps; 1999 truncates to 1Mbps; exactly 1000 stays 1000Kbps.
                        int networkSpeed = QdpBigger.getNetworkSpeed() / 1024 * 8;
                        String speed;
                        if (networkSpeed > 1000) {
                            speed = (networkSpeed / 1000) + "Mbps";
                        } else {
                            speed = networkSpeed + "Kbps";
                        }

                        suspensionBallQdb.setTimeDelay(networkDelay, speed);
                        // The message posts itself again every 1.5 s, so the refresh keeps running
                        // until its messages are removed; it stops rescheduling once the ball view
                        // is null.
                        timeDelayHandler.sendEmptyMessageDelayed(TIME_DELAY_WHAT, 1500);
                    }
                    break;

                case TOUCH_DELAY_WHAT://隐藏侧边菜单入口
                    // Arrives TOUCH_DELAYED_TIME after the last ACTION_UP and hides the entry only
                    // when it is currently showing.
                    if (menuInletView != null && menuInletView.isShowMenu()) {
                        menuInletView.showMenuInlet(false);
                    }
                    break;
            }
        }
    };

    /**
     * The order of steps matters here. Views and listeners are bound first, then the intent extras
     * and saved per-desktop settings are read so the reference resolution is in place before
     * startStream runs. The RayConfig media flags are switched off before the stream starts, so no
     * local video or audio is sent until the user or the remote side enables it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_desktop);
        rayStreamView = findViewById(R.id.rayStreamView);
        mFrameLayout = findViewById(R.id.fl_game_root);
        rl_keyboard = findViewById(R.id.rl_keyboard);

        menuInletView = findViewById(R.id.menu_inlet);
        // The drawer opens only when its animation is idle. The soft keyboard is hidden first, and
        // the entry button is removed while the drawer is open; menuClose and the click handlers
        // bring it back.
        menuInletView.setMenuClickListener(view -> {
            if (!sideDrawerMenu.isStartAnimator()) {
                hideSoftKeyboard();
                sideDrawerMenu.openMenu();
                menuInletView.setVisibility(View.GONE);
            }
        });
        sideDrawerMenu = findViewById(R.id.side_drawer_menu);
        suspensionBallQdb = findViewById(R.id.suspension_ball_qdb); //悬浮球
        customMouseView = findViewById(R.id.view_custom_mouse);
        useCustomKeys = findViewById(R.id.use_custom_keys);
        // Quitting the overlay goes through showUseCustomKeys, so the side menu's default-scheme
        // badge is cleared as well.
        useCustomKeys.setQuitListener(() -> showUseCustomKeys(null, false));
        useCustomKeys.setFingerMoveListener((pointers, startX, startY, endX, endY) -> rayStreamView.getTouchEventView().setMove(pointers, startX, startY, endX, endY));

        sideDrawerMenu.setDrawerMenuListener(this);

        Intent intent = getIntent();
        // Missing extras give ids of 0, a null key and a normal, non-extended screen. virtualId
        // keys the per-desktop preferences, and userId names the per-user scheme directory.
        virtualId = intent.getLongExtra("VirtualId", 0);
        userKey = intent.getStringExtra("UserKey");
        userId = intent.getLongExtra("UserId", 0);
        mIsExtScreen = intent.getBooleanExtra("ConnectionQdpWebSocket", false);

        // Scaling is stored per desktop in MMKV; onScalingChange writes it back when its type is
        // 0.
        RayConfig.scaling = MmkvCache.INSTANCE.getInt(MmkvCache.KEY_SCALING + virtualId, 0);
        //初始化操作方式与屏幕分辨率
        isSelectMouse = SPUtils.getBoolean(this, "SESSION_SELECT_MOUSE" + virtualId, true);
        // The stored width and height override the reference resolution only when both are
        // non-zero; a half-saved pair is ignored.
        int widthRes = SPUtils.getInt(this, "SELECT_WIDTH_RES" + virtualId, 0);
        int heightRes = SPUtils.getInt(this, "SELECT_HEIGHT_RES" + virtualId, 0);
        if (widthRes != 0 && heightRes != 0) {
            REFERENCE_WIDTH_RES = widthRes;
            REFERENCE_HEIGHT_RES = heightRes;
        }

        rayStreamView.setVedioStatusCallback(new MediaCodecDecoderRenderer.VedioStatusCallback() {
            @Override
            public void onRealFps(int realFps, int f) {

            }

            @Override
            public void onDecodeTime(int decodeTimeMs, int sendTimeMs) {

            }

            @Override
            public void onCurrentFpsType(int currentFpsType) {
                // A frame-rate type of 0 is taken as the sign that frames are arriving, so the
                // progress dialog is closed here. This is also what closes the dialog that
                // onResume and reConnection open.
                if (currentFpsType == 0) {  //连接成功后会通知当前的帧率类型
                    cancelProgressDialog();
                }
            }
        });

        //默认不发送本地视频和音频数据
        RayConfig.isAudoSendVideoData = false;
        RayConfig.isAudoSendAudioData = false;
        StreamConfig.isRecordVideoMirror = false;
        RayConfig.isIsIgnore3DShowMouse = true;
        initCameraDetail();

        rayStreamView.setRayStreamCustomListener(new RayStreamCustomListener() {
            // The remote side requests the camera together with a size. The size is always stored,
            // but the local camera starts only if the user has enabled it. Otherwise successCamera
            // opens it later, because isOpenCamera is already set.
            @Override
            public void openCamera(int i, int width, int height) {
                QJL.e(TAG, "=== openCamera === width = " + width + " height = " + height);
                isOpenCamera = true;
                if (cameraDetails != null) {
                    cameraDetails.setCameraSize(width, height);
                }
                if (useCamera) {
                    DesktopActivity.this.openCamera(cameraDetails);
                }
            }

            @Override
            public void closeCamera() {
                isOpenCamera = false;
                DesktopActivity.this.closeCamera();
            }

            @Override
            public void startRecordAudio() {

            }

            @Override
            public void stopRecordAudio() {

            }

            @Override
            public void onScalingChange(int type, int scaling) {
                // Only type 0 changes are persisted for this desktop.
                if (type == 0){
                    MmkvCache.INSTANCE.putInt(MmkvCache.KEY_SCALING + virtualId, scaling);
                }
            }
        });

        //加载框进度条
        View view = findViewById(R.id.loading_progress_dialog_game);
        pcbLoading = view.findViewById(R.id.pcb_loading);
        // First stage of the loading bar while connecting; connectionStarted runs a second stage
        // with 1.0f.
        pcbLoading.startLoadingAnimator(0.3f, 800);
        View cancelConnect = view.findViewById(R.id.tv_cancel_connect);
        cancelConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the connect closes the session with code 1, the same code used by
                // Ctrl+P and by the type 4 notice.
                closeSessionActivity(1, getIntent());
            }
        });
        initStreamSession();
        startStream();

        rayStreamView.setUseUnifyMouse(false);
        rayStreamView.setRayStreamConnectListener(new RayStreamConnectListener() {
            @Override
            public void connected(boolean isSuccess, int errorCode) {
                // Handling is posted to the UI thread because it touches views, dialogs and window
                // flags.
                DesktopActivity.this.runOnUiThread(() -> {
                    L.i(TAG, "connected isSuccess = ", isSuccess, " errorCode = ", errorCode);
                    mIsConnectSuccess = isSuccess;
                    // Any earlier error dialog is dismissed before the new outcome is handled, so
                    // repeated attempts do not stack dialogs.
                    hideErrorAnyLayer();
                    if (isSuccess) {
                        connectionStarted();
                    } else {
                        cancelProgressDialog();
                        // On failure the latency loop and the menu auto-hide messages are removed,
                        // and the handler is dropped for the rest of this activity.
                        removeTimeDelayHandler();
                        //关机状态直接return 不再展示异常弹框
                        if(mShutdownRunning){
                            L.i(TAG,"mShutdownRunning");
                            return;
                        }
                        String title = getResources().getString(com.module.qdpdesktop.R.string.conn_error_title);
                        String msg;
                        boolean isFinish;
                        String buttonName;
                        // With no network, the dialog offers a reconnect and keeps the activity
                        // open. With a network present, the failure is treated as final and the
                        // dialog's flag asks for the activity to finish.
                        if (!NetCheckUtil.checkNet(DesktopActivity.this)) {
                            msg = "网络异常，请尝试重新连接云桌面";
                            buttonName = "重新连接";
                            isFinish = false;
                            showErrorAnyLayer(title, msg, buttonName, isFinish, true);
                        } else {
                            msg = "连接失败，建议您联系官方客服人员";
                            buttonName = "确定";
                            isFinish = true;
                            showErrorAnyLayer(title, msg, buttonName, true, false);
                        }
                        L.i(TAG, "connected errorCode = ", errorCode, msg);
                    }
                    // Runs after both outcomes, except for the shutdown case, which has already
                    // returned.
                    QdpUtils.switchThreeMouse(mIsExtScreen);
                });
            }

            @Override
            public void reConnection() {
                // A reconnect attempt shows the progress dialog again; the next fps-type 0
                // callback or connected result clears it.
                DesktopActivity.this.runOnUiThread(() -> buildProgressDialog());
            }

            @Override
            public void loginOtherDevices() {
                DesktopActivity.this.runOnUiThread(() -> {
                    cancelProgressDialog();
                    String title = getResources().getString(com.module.qdpdesktop.R.string.conn_error_title);
                    String msg = "连接失败，当前有其他用户在使用";
                    boolean isFinish = true;
                    // Another device already holds this desktop, so the dialog is told to finish
                    // the activity.
                    showErrorAnyLayer(title, msg, isFinish);
                });
            }
        });

        //数据接收回调
        ConnectJniUtil.setRayStreamDataListener(new RayStreamDataListener() {
            // All four data callbacks are empty, so clipboard text, screenshots, custom messages
            // and URLs from the remote side are ignored.
            @Override
            public void receiveClipBoard(String text) {
            }

            @Override
            public void receiveScreenShot(Bitmap bitmap) {
            }

            @Override
            public void receiveUserCustomerMessage(byte[] bytes, int len) {
            }

            @Override
            public void receiveUrlMessage(byte[] urls, int len) {
            }
        });
        // Starts the latency refresh at once and schedules the first auto-hide of the menu entry.
        timeDelayHandler.sendEmptyMessage(TIME_DELAY_WHAT);
        timeDelayHandler.sendEmptyMessageDelayed(TOUCH_DELAY_WHAT, TOUCH_DELAYED_TIME);
        initRxBus();
        customKeyHelp = new CustomKeyHelp();
        // customKeyHelp must exist before any scheme callback runs; the default scheme, if one is
        // set, is then loaded for the side menu.
        getDefaultCustomKeys();
    }

    private void getDefaultCustomKeys() {
        // Custom_Default holds the file name of the default scheme, as built by getSchemeFileName;
        // an empty value means there is no default.
        String customName = SPUtils.getString(this, "Custom_Default", "");
        if (!TextUtils.isEmpty(customName)) {
            // Schemes live in custom_key/<userId>/ under the app's external files directory; every
            // scheme method here builds this same path.
            String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
            File file = new File(path, customName);
            GetSingleSchemeTask singleSchemeTask = new GetSingleSchemeTask(customSchemeBean -> {
                // A null result leaves the side menu without a default.
                if (customSchemeBean != null) {
                    sideDrawerMenu.setDefaultCustomScheme(customSchemeBean);
                }
            });
            singleSchemeTask.execute(file);
        }
    }

    /**
     * Sees every touch before the child views do. A press cancels the pending hide and shows the
     * entry; a lift restarts the 30 s timer, so the entry hides 30 s after the last lift. The
     * event is always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (timeDelayHandler != null) {
                    timeDelayHandler.removeMessages(TOUCH_DELAY_WHAT);
                }
                if (menuInletView != null && !menuInletView.isShowMenu()) {
                    menuInletView.showMenuInlet(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (timeDelayHandler != null) {
                    timeDelayHandler.sendEmptyMessageDelayed(TOUCH_DELAY_WHAT, TOUCH_DELAYED_TIME);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /*
     * 接收WebSocket消息
     * */
    private void initRxBus() {
        // Notice types: 1 is low balance, 2 is disk renewal, 3 is a shutdown warning that finishes
        // on close, and 4 and 5 report a shutdown.
        RxBus2.getInstance().toObservable(this, WebSocketEvent.class)
                .subscribe(webSocketEvent -> {
                    switch (webSocketEvent.getType()) {
                        case 1:
                            showFeeEnoughDialog();
                            break;
                        case 2:
                            showDiskRenewDialog(webSocketEvent);
                            break;
                        case 3:
                            showErrorAnyLayer("即将关机提示", webSocketEvent.getMsg(), true);
                            break;
                        case 4:
                            // Type 4 closes the session and then falls through into type 5, so
                            // both set mShutdownRunning and show the shutdown dialog.
                            closeSessionActivity(1, getIntent());
                            //继续执行关机提示
                        case 5:
                            mShutdownRunning = true;
                            showErrorAnyLayer("提示", "您的云桌面已关机", "好的", true, false);
                            break;
                    }
                });
        RxBus2.getInstance().toObservable(this, SocketEvent.class)
                .subscribe(socketEvent -> {
                    // Only the screenCapturePermission socket event is handled; its open flag goes
                    // to setScreenCapture.
                    if (socketEvent.getType().equals("screenCapturePermission")) {
                        setScreenCapture(socketEvent.isOpen());
                    }
                });
    }

    /**
     * Both buttons close the session. Renew attaches the event id as Disk_Id and uses code 10,
     * shutdown uses code 100, and the dialog is dismissed after either. An outside tap or the back
     * key only closes the dialog.
     */
    private void showDiskRenewDialog(WebSocketEvent event) {
        Layer layer = AnyLayer.dialog(this)
                .contentView(com.module.qdpdesktop.R.layout.dialog_common)
                .backgroundColorInt(getResources().getColor(com.module.qdpdesktop.R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick((layer1, v) -> {
                    int id = v.getId();
                    Intent intent = getIntent();
                    if (id == com.module.qdpdesktop.R.id.fl_dialog_yes) {
                        intent.putExtra("Disk_Id", event.getId());
                        closeSessionActivity(10, intent);
                    } else if (id == com.module.qdpdesktop.R.id.fl_dialog_no) {
                        closeSessionActivity(100, intent);
                    }
                    layer1.dismiss();
                }, com.module.qdpdesktop.R.id.fl_dialog_yes, com.module.qdpdesktop.R.id.fl_dialog_no);
        layer.show();
        TextView content = (TextView) layer.getView(com.module.qdpdesktop.R.id.tv_dialog_content);
        TextView title = (TextView) layer.getView(com.module.qdpdesktop.R.id.tv_dialog_title);
        TextView tvYes = (TextView) layer.getView(com.module.qdpdesktop.R.id.tv_dialog_yes);
        TextView tvNo = (TextView) layer.getView(com.module.qdpdesktop.R.id.tv_dialog_no);

        content.setText(event.getMsg());
        title.setText("即将关机提示");
        tvNo.setText("关机");
        tvYes.setText("去续费");
    }

    private void showFeeEnoughDialog() {
        // Informational only: the dialog neither finishes the activity nor reconnects.
        String title = "余额不足提醒";
        String msg = "您的余额不足，请及时充值哦！若未及时充值，15分钟后您的机器可能会被关机!";
        String operation = "我知道了";
        boolean isFinish = false;
        boolean isReConnect = false;
        showErrorAnyLayer(title, msg, operation, isFinish, isReConnect);
    }

    private void startStream() {
        // The WAN address comes from a cached preference and the LAN address from the device. A
        // missing LAN address is passed on as an empty string, so initUserInfo never receives null
        // for it.
        String wanIp = SPUtils.getString(this, "GET_NET_IP", "");
        String neiIp;
        IPAddressUtils ipAddressUtils = new IPAddressUtils();
        neiIp = ipAddressUtils.getIPAddress(this);
        if (TextUtils.isEmpty(neiIp)) {
            neiIp = "";
        }

        String mac = MacUtils.getMac(this);
        String deviceName = MacUtils.getDeviceNameToDesktop(this);
        L.i(TAG, "startStream", "WAI IP = " + wanIp + " Nei IP = " + neiIp, " mac = " + mac, " deviceName = " + deviceName,
                " input WIDTH = " + REFERENCE_WIDTH_RES + " HEIGHT = " + REFERENCE_HEIGHT_RES, " virtualId = " + virtualId);
        //设置用户信息
        ConnectJniUtil.initUserInfo(neiIp, wanIp, deviceName, mac,
                String.valueOf(virtualId), userKey);
        // Nothing is started unless both parcelables are present. Server and gateway strings must
        // have the form host:port and are split at the first colon, so host:7000 gives host and
        // port 7000. Without a colon or with a non-numeric port, the substring or parseInt call
        // throws.
        ConnectionQdpBean connectionQdpBean = getIntent().getParcelableExtra("ConnectionQdpBean");
        mUserVirtual = getIntent().getParcelableExtra("ConnectionVirtualBean");
        if (connectionQdpBean != null && mUserVirtual != null) {
            String serverAddr = connectionQdpBean.getServer_addr();
            String serverIp = serverAddr.substring(0, serverAddr.indexOf(":"));
            int serverPort = Integer.parseInt(serverAddr.substring(serverAddr.indexOf(":") + 1));
            // Access type 1 authenticates with a random token; any other type uses mode 2 with
            // user name and password.
            if (connectionQdpBean.getAccess_type() == 1) {
                RayConfig.authenticateMode = 1;
                RayConfig.authRandom = connectionQdpBean.getAccess_random();
            } else {
                RayConfig.authenticateMode = 2;
                RayConfig.authRandom = connectionQdpBean.getUser();
                RayConfig.userPassword = connectionQdpBean.getPasswd();
            }
            String gatewayAddr = connectionQdpBean.getGateway_addr();
            RayConfig.gatewayIp = gatewayAddr.substring(0, gatewayAddr.indexOf(":"));
            RayConfig.gatewayPort = Integer.parseInt(gatewayAddr.substring(gatewayAddr.indexOf(":") + 1));
            RayConfig.isExtScreen = mIsExtScreen;
            rayStreamView.start(this, serverIp, serverPort, true);
            // The network proxy starts only when no SDN id is given; onDestroy stops it.
            if (TextUtils.isEmpty(connectionQdpBean.getSdnId())) {
                ConnectHelper.INSTANCE.startNetProxyConnect(connectionQdpBean,mUserVirtual);
            }
        }
    }

    /**
     * 连接建立成功的回调
     */
    public void connectionStarted() {
        // Called from the connected callback on the UI thread. It records the success, keeps the
        // screen on and fills the loading bar. Two seconds later it builds the keyboards hidden,
        // applies the control mode and scale to the menu, seeds the default schemes, restores the
        // camera and microphone choices, and removes the loading view.
        QJL.e(TAG, "QDP_NETWORK === " + 0);
        RxBus2.getInstance().post(new ConnectRecordEvent(virtualId, "QDP success", true));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pcbLoading.startLoadingAnimator(1.0f, 1800);
        pcbLoading.postDelayed(() -> {
            // With focus false, both keyboards are created hidden, so later calls only toggle
            // their visibility.
            setCustomKeyboard(false, mFrameLayout.getWidth(), false);
            setQdpQuickKeyboardUI(false, mFrameLayout.getWidth());
            //初始化操作方式
            RayConfig.isTouchType = !isSelectMouse;
            sideDrawerMenu.setMouseTouchType(isSelectMouse);
            sideDrawerMenu.setFullScreen(RayConfig.isScaleSize);
            checkOfficialKey();
            checkAVStart();
            closeLoadingDialog();
            mBinding.extendScreenLayout.setVisibility(mIsExtScreen ? View.VISIBLE : View.GONE);
            menuInletView.setVisibility(mIsExtScreen?View.GONE:View.VISIBLE);
        }, 2000);
        // Dynamic bitrate is on when the preference has never been set.
        boolean switchState = SPUtils.getBoolean(this, "SP_DYNAMIC_SWITCH", true);
        QdpUtils.changeDynamicBitrate(switchState);
    }

    /**
     * Restores the last session's wishes. The camera is handled first, and the microphone follows
     * in both the granted and denied branches, so a refused camera does not block the microphone;
     * with video off, only the microphone path runs.
     */
    private void checkAVStart() {
        isStartVideo = SPUtils.getBoolean(DesktopActivity.this, "open_video", false);
        isStartAudio = SPUtils.getBoolean(DesktopActivity.this, "open_audio", false);
        if (isStartVideo) {
            DkPermissionsUtils.cameraPermissions(DesktopActivity.this, new DkPermissionsUtils.Result() {
                @Override
                public void success() {
                    successCamera();
                    if (isStartAudio) {
                        useMicrophone = true;
                        selectUseMicrophone();
                    }
                }

                @Override
                public void fail() {
                    failCamera();
                    if (isStartAudio){
                        useMicrophone = true;
                        selectUseMicrophone();
                    }
                }
            });
        } else if (isStartAudio) {
            useMicrophone = true;
            selectUseMicrophone();
        }
    }

    private void checkOfficialKey() {
        // The two asset schemes are seeded only while the per-user directory is absent.
        String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
        File file = new File(path);
        if (!file.exists()) {
            initOfficialKey(path);
        }
    }

    /**
     * Both assets must parse, or nothing is saved. They get the current time as update time and
     * are written by a single task.
     */
    private void initOfficialKey(String path) {
        QJL.e(TAG, "== initOfficialKey == " + path);
        CustomSchemeBean schemeBean = getUniversalKeyMouse();
        CustomSchemeBean schemeBean1 = getGameKeyMouse();
        if (schemeBean != null && schemeBean1 != null) {
            schemeBean.setUpdateTime(System.currentTimeMillis());
            schemeBean1.setUpdateTime(System.currentTimeMillis());
            SaveSchemeTask saveSchemeTask = new SaveSchemeTask(path);
            saveSchemeTask.execute(schemeBean, schemeBean1);
        }
    }

    /*
     * 展示麦克风选择弹窗
     * */
    private void showSelectMicrophone() {
        // The switch only changes useMicrophone. The choice takes effect when the dialog starts
        // dismissing, whether by an outside tap or the back key.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.qdp_camera_select)
                .backgroundColorInt(getResources().getColor(com.module.qdpdesktop.R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                });
        layer.show();

        TextView tvDevice = layer.getView(R.id.tv_device);
        SwitchCompat scOpen = layer.getView(R.id.sc_open);
        tvDevice.setText("麦克风设置");
        scOpen.setChecked(useMicrophone);
        scOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            useMicrophone = isChecked;
        });
        layer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer layer) {
                selectUseMicrophone();
            }

            @Override
            public void onDismissed(Layer layer) {

            }
        });
    }

    /**
     * Marks the first image as selected and clears the second; resource 0 removes the image.
     */
    private void setDeviceSelectImg(ImageView ivSelect, ImageView ivReset) {
        ivSelect.setImageResource(com.module.qdpdesktop.R.mipmap.qj_camera_microphone_select);
        ivReset.setImageResource(0);
    }

    /*
     * 选择使用麦克风或取消使用麦克风
     * */
    private void selectUseMicrophone() {
        // Enabling asks for permission and continues in successMicrophone or failMicrophone.
        // Disabling stops sending audio and stops the recorder only if one is running.
        if (useMicrophone) {
            DkPermissionsUtils.microPermissions(DesktopActivity.this, new DkPermissionsUtils.Result() {
                @Override
                public void success() {
                    successMicrophone();
                }

                @Override
                public void fail() {
                    failMicrophone();
                }
            });
        } else {//取消发送音频
            RayConfig.isAudoSendAudioData = false;
            sideDrawerMenu.setUseMicrophone(false);
            if (StreamConfig.isRecordingAudio) {
                ConnectJniUtil.stopRecordAudio();
            }
        }
    }

    /**
     * A denial resets the flag, so the next dialog shows the switch off.
     */
    private void failMicrophone() {
        useMicrophone = false;
        sideDrawerMenu.setUseMicrophone(false);
        Toaster.show("请前往系统设置界面授权相应权限");
    }

    private void successMicrophone() {
        useMicrophone = true;
        RayConfig.isAudoSendAudioData = true; //打开音频
        // Prevents a second recorder from starting while one is already running.
        if (!StreamConfig.isRecordingAudio) {
            ConnectJniUtil.startRecordAudio();
        }
        sideDrawerMenu.setUseMicrophone(true);
    }

    /*
     * 选择使用摄像头或取消使用摄像头
     * */
    private void selectUseCamera() {
        // Enabling asks for camera permission and continues in successCamera or failCamera.
        // Disabling stops sending video and closes the camera only while one is recording.
        if (useCamera) {
            DkPermissionsUtils.cameraPermissions(DesktopActivity.this, new DkPermissionsUtils.Result() {
                @Override
                public void success() {
                    successCamera();
                }

                @Override
                public void fail() {
                    failCamera();
                }
            });
        } else {
            RayConfig.isAudoSendVideoData = false;
            if (StreamConfig.isRecordingVideo) {
                closeCamera();
            }
            sideDrawerMenu.setUseCamera(false);
        }
    }

    private void failCamera() {
        useCamera = false;
        sideDrawerMenu.setUseCamera(false);
        Toaster.show("请前往系统设置界面授权相应权限");
    }

    /**
     * Covers three cases. A running camera whose settings changed is reopened and the change flag
     * is cleared; a running camera with unchanged settings is kept; no running camera is opened
     * only if the remote side has already asked for one. In every case video sending is enabled
     * and the menu shows the camera as on.
     */
    private void successCamera() {
        useCamera = true;
        RayConfig.isAudoSendVideoData = true; //打开视频
        if (StreamConfig.isRecordingVideo) {  //判断当前是否有打开摄像头
            if (isCameraMsgChange) { //摄像头参数发生了变化,重开摄像头
                closeCamera();
                openCamera(cameraDetails);
                isCameraMsgChange = false;
            }
        } else {
            if (cameraDetails != null && isOpenCamera) {
                openCamera(cameraDetails);
            }
        }
        sideDrawerMenu.setUseCamera(true);
    }

    /**
     * Setting the field to null marks that no camera is open, and the delayed task in openCamera
     * depends on that.
     */
    public void closeCamera() {
        if (cameraUtil != null) {
            L.i(TAG, "关闭摄像头");
            cameraUtil.closeCamera();
            cameraUtil = null;
        }
    }

    private CameraUtil cameraUtil;

    /**
     * Closes any open camera, then builds a new one 500 ms later on the UI thread. If a camera
     * appeared in the meantime the task returns, so two quick calls open only one: the first task
     * creates it and the second finds it and exits.
     */
    public void openCamera(CameraDetails cameraDetails) {
        closeCamera();
        rayStreamView.postDelayed(() -> {
            if (cameraUtil != null) {
                return;
            }
            cameraUtil = new CameraUtil();
            cameraUtil.openCamera(
                    cameraDetails.isFront(),
                    cameraDetails.getLocalWidth(),
                    cameraDetails.getLocalHeight(),
                    cameraDetails.getFps(),
                    cameraDetails.getBits(),
                    cameraDetails.getCameraWidth(),
                    cameraDetails.getCameraHeight());
        }, 500);
    }

    /*
     * 打开清晰度选择的弹窗
     * */
    private void showSelectResolutionDialog() {
        // Reset so that confirming without picking an entry changes nothing; in that case the
        // early return below also leaves the dialog open.
        selectResolution = null;
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.select_resolution_dialog)
                .backgroundColorInt(getResources().getColor(com.module.qdpdesktop.R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClickToDismiss(new int[]{com.module.qdpdesktop.R.id.fl_dialog_no})
                .onClick((layer1, v) -> {
                    if (v.getId() == com.module.qdpdesktop.R.id.fl_dialog_yes) { //确定
                        if (selectResolution == null) {
                            return;
                        }
                        // Reconnects only on a real change; confirming the current size just
                        // dismisses the dialog.
                        if (selectResolution.getWidth() != REFERENCE_WIDTH_RES || selectResolution.getHeight() != REFERENCE_HEIGHT_RES) {
                            REFERENCE_WIDTH_RES = selectResolution.getWidth();
                            REFERENCE_HEIGHT_RES = selectResolution.getHeight();
                            buildProgressDialog();
                            reStartConnect();
                        }
                    }
                    layer1.dismiss();
                }, com.module.qdpdesktop.R.id.fl_dialog_yes);
        layer.show();
        RecyclerView recyclerView = layer.getView(R.id.rec_resolution);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run before resolutionPosition is read below, because it moves that index to the
        // current reference size.
        ArrayList<DesktopResolutionBean> supportedResolution = getResolutionList();
        SelectResolutionAdapter adapter = new SelectResolutionAdapter(this, supportedResolution);
        recyclerView.setAdapter(adapter);
        adapter.setSelectPosition(resolutionPosition);

        TextView showResolution = layer.getView(R.id.tv_show_resolution);
        ImageView ivOpen = layer.getView(R.id.iv_show_resolution);
        showResolution.setOnClickListener(v -> {
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
                ivOpen.setImageResource(com.module.qdpdesktop.R.mipmap.grey_fill_arrow_up);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivOpen.setImageResource(com.module.qdpdesktop.R.mipmap.grey_fill_arrow_under);
            }
        });
        DesktopResolutionBean bean = supportedResolution.get(resolutionPosition);
        String resolution = bean.getWidth() + "*" + bean.getHeight();
        // The first entry, the largest size that fits, is labelled as recommended.
        if (resolutionPosition == 0) {
            resolution += "(推荐)";
        }
        showResolution.setText(resolution);

        // Picking an item only updates the header, the index and the pending choice; the
        // connection changes only on confirm.
        adapter.setItemClickListener((view, position) -> {
            resolutionPosition = position;
            selectResolution = supportedResolution.get(position);
            String str = selectResolution.getWidth() + "*" + selectResolution.getHeight();
            if (resolutionPosition == 0) {
                str += "(推荐)";
            }
            showResolution.setText(str);

            recyclerView.setVisibility(View.GONE);
            ivOpen.setImageResource(com.module.qdpdesktop.R.mipmap.grey_fill_arrow_under);
        });

        View viewClose = layer.getView(R.id.rl_bg);
        // A tap on the dialog background folds an open list away.
        viewClose.setOnClickListener(v -> {
            if (v.getId() != R.id.rec_resolution && recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                ivOpen.setImageResource(com.module.qdpdesktop.R.mipmap.grey_fill_arrow_under);
            }
        });
    }

    /**
     * Tears down the current connection, copies the reference size into RayConfig as the requested
     * video size, and then runs all of startStream again, including the proxy check.
     */
    @Override
    public void reStartConnect() {
        //先销毁已经存在的连接
        rayStreamView.stopConnection();
        RayConfig.videoHeight = REFERENCE_HEIGHT_RES;
        RayConfig.videoWidth = REFERENCE_WIDTH_RES;
        startStream();
    }

    /**
     * 获取设备AVC解码器与屏幕尺寸所支持的分辨率列表
     */
    private ArrayList<DesktopResolutionBean> getResolutionList() {
        // Keeps the fixed candidates, largest first, whose width and height both fit the view size
        // capped at the first AVC decoder's maximum. Example: a 2400x1080 view with a decoder
        // limit of 4096x2304 keeps 1920x1080, 1366x768, 1280x800, 1024x768 and 800x600, while
        // 2560x1600, 2048x1536 and 1920x1200 fail on height. With a reference of 1920x1080,
        // resolutionPosition becomes 0. Without an AVC decoder the list is empty.
        ArrayList<DesktopResolutionBean> resolutionBeans = new ArrayList<>();
        MediaCodecInfo avcInfo = MediaCodecHelper.findFirstDecoder("video/avc");
        if (avcInfo != null) {
            Range<Integer> widthsRange = avcInfo.getCapabilitiesForType("video/avc").getVideoCapabilities().getSupportedWidths();
            Range<Integer> heightsRange = avcInfo.getCapabilitiesForType("video/avc").getVideoCapabilities().getSupportedHeights();
            ArrayList<DesktopResolutionBean> originResolution = new ArrayList<>();
            originResolution.add(new DesktopResolutionBean(2560, 1600));
            originResolution.add(new DesktopResolutionBean(2048, 1536));
            originResolution.add(new DesktopResolutionBean(1920, 1200));
            originResolution.add(new DesktopResolutionBean(1920, 1080));
            originResolution.add(new DesktopResolutionBean(1366, 768));
            originResolution.add(new DesktopResolutionBean(1280, 800));
            originResolution.add(new DesktopResolutionBean(1024, 768));
            originResolution.add(new DesktopResolutionBean(800, 600));

            int videoWidth = rayStreamView.getWidth();
            int videoHeight = rayStreamView.getHeight();
            // Before layout the view reports zero size, so the real display size is used instead.
            if (videoWidth == 0 || videoHeight == 0 ) {
                WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
                Point point = new Point();
                manager.getDefaultDisplay().getRealSize(point);
                videoWidth = point.x;
                videoHeight = point.y;
            }

            if (videoWidth > widthsRange.getUpper()) {
                videoWidth = widthsRange.getUpper();
            }
            if (videoHeight > heightsRange.getUpper()) {
                videoHeight = heightsRange.getUpper();
            }
            for (int i = 0; i < originResolution.size(); i++) {
                DesktopResolutionBean bean = originResolution.get(i);
                if (bean.getHeight() <= videoHeight && bean.getWidth() <= videoWidth) {
                    resolutionBeans.add(bean);
                    if (bean.getWidth() == REFERENCE_WIDTH_RES && bean.getHeight() == REFERENCE_HEIGHT_RES) {
                        // If no candidate matches the reference size, the previous index is kept.
                        resolutionPosition = resolutionBeans.size() - 1;
                    }
                }
            }
        }
        return resolutionBeans;
    }

    /*
     * displayWidth 键盘的显示宽度
     * isCustomize = true 为自定义键位编辑模式，false 为正常模式
     * */
    private void setCustomKeyboard(boolean focus, int displayWidth, boolean isCustomize) {
        // Creates the full keyboard once, docked at the bottom of rl_keyboard and hidden. Each
        // call then toggles it: a visible keyboard is hidden, and a hidden one is shown only when
        // focus is true. isCustomizeMode is overwritten on every call, and that value also drives
        // the quick keyboard's listener.
        isCustomizeMode = isCustomize;
        if (virterKeyboardUI == null) {
            virterKeyboardUI = new KeyboardUI(DesktopActivity.this, displayWidth, new KeyboardUI.keyBoardListener() {
                @Override
                public void changeKeyBoard() {
                    // Switching hides this keyboard and opens the quick one.
                    setAnimHide();
                    setQdpQuickKeyboardUI(true, mFrameLayout.getWidth());
                }

                @Override
                public void hide() {
                    setAnimHide();
                    if (!isCustomizeMode) {
                        showMenuInlet();
                    } else {
                        customizeEditMode.hideKeyboard();
                    }
                }

                @Override
                public void selectKeystroke(int pullUpDown, String keyName, int keyCode) {
                    // Type 0 marks a key chosen from the full keyboard. The default key is sized
                    // against the editor, so this path relies on the editor existing.
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 0, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customKeyBean.setKeyName(keyName);
                    customKeyBean.setKeyCodes(new int[]{keyCode});
                    customSchemeAddKey(customKeyBean);
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rl_keyboard.addView(virterKeyboardUI, layoutParams);
            virterKeyboardUI.setVisibility(View.GONE);
        }
        if (virterKeyboardUI.getVisibility() == View.VISIBLE) {
            setAnimHide();
        } else if (focus) {
            setAnimShow(isCustomizeMode);
        }
        virterKeyboardUI.setFocusable(true);
        virterKeyboardUI.setFocusableInTouchMode(true);
    }

    /**
     * Shows the keyboard in the given mode and raises it above the other overlays in the
     * container.
     */
    private void setAnimShow(boolean isCustomizeMode) {
        if (virterKeyboardUI != null) {
            virterKeyboardUI.setKeyboardShow(isCustomizeMode);
            virterKeyboardUI.setVisibility(View.VISIBLE);
            virterKeyboardUI.setFocusable(true);
            virterKeyboardUI.setFocusableInTouchMode(true);
            virterKeyboardUI.bringToFront();
        }
    }

    private void setAnimHide() {
        if (virterKeyboardUI != null) {
            virterKeyboardUI.setVirterKeyboardHide();
            virterKeyboardUI.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same create-once and toggle rule as setCustomKeyboard; when shown, the quick
     * keyboard uses the current isCustomizeMode instead of taking its own.
     */
    public void setQdpQuickKeyboardUI(boolean showUi, int displayWidth) {
        if (qdpQuickKeyboardUI == null) {
            qdpQuickKeyboardUI = new QdpQuickKeyboardUI(DesktopActivity.this, displayWidth, new QdpQuickKeyboardUI.keyBoardListener() {
                @Override
                public void changeKeyBoard() {
                    setQuickAnimHide();
                    setCustomKeyboard(true, mFrameLayout.getWidth(), isCustomizeMode);
                }

                @Override
                public void hide() {
                    setQuickAnimHide();
                    if (!isCustomizeMode) {
                        showMenuInlet();
                    } else {
                        customizeEditMode.hideKeyboard();
                    }
                }

                @Override
                public void selectKeystroke(int pullUpDown, String keyName, int[] keyCode) {
                    // Type 1 marks a key chosen from the quick keyboard, which can carry several
                    // key codes at once.
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 1, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customKeyBean.setKeyName(keyName);
                    customKeyBean.setKeyCodes(keyCode);
                    customSchemeAddKey(customKeyBean);
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rl_keyboard.addView(qdpQuickKeyboardUI, layoutParams);
            qdpQuickKeyboardUI.setVisibility(View.GONE);
        }
        if (qdpQuickKeyboardUI.getVisibility() == View.VISIBLE) {
            setQuickAnimHide();
        } else if (showUi) {
            quickKeyboardUI(isCustomizeMode);
        }
    }

    private void quickKeyboardUI(boolean isCustomizeMode) {
        if (qdpQuickKeyboardUI != null) {
            qdpQuickKeyboardUI.setKeyboardShow(isCustomizeMode);
            qdpQuickKeyboardUI.setVisibility(View.VISIBLE);
            qdpQuickKeyboardUI.setFocusable(true);
            qdpQuickKeyboardUI.setFocusableInTouchMode(true);
            qdpQuickKeyboardUI.bringToFront();
        }
    }

    private void setQuickAnimHide() {
        if (qdpQuickKeyboardUI != null) {
            qdpQuickKeyboardUI.setVisibility(View.GONE);
        }
    }

    /**
     * On a user's first session on a normal screen, the guide is shown with the mouse visible and
     * the menu entry hidden; the guide's dismiss restores both and records the first-use flag.
     * Otherwise the mouse visibility is set right away.
     */
    private void closeLoadingDialog() {
        findViewById(R.id.loading_progress_dialog_game).setVisibility(View.GONE);
        boolean firstUse = SPUtils.getBoolean(this, "first_desktops_" + userId, false);
        if (!firstUse && !mIsExtScreen) {//第一次使用云桌面
            RayConfig.isHideMouse = false;
            menuInletView.setVisibility(View.GONE);
            showDesktopGuide();
        } else {
            setHideMouse();
        }
        cancelProgressDialog();
    }

    /*
     * 如果是第一次使用云桌面则会显示指引
     * */
    private void showDesktopGuide() {
        // Fills the frame on top of the stream. Its dismiss brings back the menu entry, applies
        // the mouse visibility and marks this user as having seen it.
        NoviceDesktopGuide desktopGuide = new NoviceDesktopGuide(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mFrameLayout.addView(desktopGuide, layoutParams);
        desktopGuide.bringToFront();
        desktopGuide.setDismissListener(new NoviceDesktopGuide.GuideDismissListener() {
            @Override
            public void onDismiss() {
                showMenuInlet();
                setHideMouse();
                SPUtils.putBoolean(DesktopActivity.this, "first_desktops_" + userId, true);
            }
        });
    }

    /**
     * 移除延时消息并释放Handler
     */
    private void removeTimeDelayHandler() {
        // Only this handler's two message codes are removed. The field is then set to null, so the
        // body runs once, and later touch handling skips the handler.
        if (timeDelayHandler != null) {
            //只移除指定消息
            timeDelayHandler.removeMessages(TIME_DELAY_WHAT);
            timeDelayHandler.removeMessages(TOUCH_DELAY_WHAT);
            timeDelayHandler = null;
        }
    }

    /**
     * True while left Ctrl is held on a hardware keyboard; pressing P in that state closes the
     * session.
     */
    boolean isExit = false;

    /**
     * The exit shortcut is checked first, and then the key goes to the stream view; super is asked
     * only when the stream view does not consume it. Only events whose source equals
     * SOURCE_KEYBOARD exactly take part in the shortcut.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        int source = keyEvent.getSource();
        if (source == InputDevice.SOURCE_KEYBOARD) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_CTRL_LEFT) {
                isExit = true;
            }
            if (isExit && keyEvent.getKeyCode() == KeyEvent.KEYCODE_P) {
                closeSessionActivity(1, getIntent());
            }
        }
        if (rayStreamView.onKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent)) {
            return true;
        }
        return false;
    }

    /**
     * Releasing left Ctrl disarms the shortcut; the key is still forwarded to the stream view.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        int source = keyEvent.getSource();
        if (source == InputDevice.SOURCE_KEYBOARD) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_CTRL_LEFT) {
                isExit = false;
            }
        }
        if (rayStreamView.onKeyUp(keyCode, keyEvent) || super.onKeyUp(keyCode, keyEvent)) {
            return true;
        }
        return false;
    }

    /**
     * Set in onPause so onResume can tell a return from the background apart from the first start.
     */
    private boolean isPaused;

    @Override
    protected void onResume() {
        super.onResume();
        L.i(TAG, "onResume", isPaused, mIsConnectSuccess);
        if (isPaused) {//从后台切入前台，如果连接断开了则重新开始连接
            if (!mIsConnectSuccess) {
                hideErrorAnyLayer();
                L.i(TAG, "onResume reStartConnect");
                buildProgressDialog();
                reStartConnect();
            } else {
                // Still connected: only the progress dialog is shown, and the next fps-type 0
                // callback closes it.
                buildProgressDialog();
            }
        }
        rayStreamView.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        rayStreamView.onPause();
        isPaused = true;
    }

    /**
     * Saves the menu's control mode and the current reference size for this desktop, so the next
     * onCreate restores them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (virterKeyboardUI != null) {
            virterKeyboardUI.closeWindow();
        }
        SPUtils.putBoolean(this, "SESSION_SELECT_MOUSE" + virtualId, sideDrawerMenu.isSelectMouse());
        SPUtils.putInt(this, "SELECT_WIDTH_RES" + virtualId, REFERENCE_WIDTH_RES);
        SPUtils.putInt(this, "SELECT_HEIGHT_RES" + virtualId, REFERENCE_HEIGHT_RES);
    }

    /**
     * The handler loop is stopped first, then camera settings are saved, scheme state is cleared
     * and the camera is closed, and finally the stream and the network proxy are torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeTimeDelayHandler();
        saveCameraDetail(cameraDetails);
        cleanCustomKey();
        closeCamera();
        rayStreamView.destroy();
        ConnectHelper.INSTANCE.stopNetProxyConnect();
    }

    /*
     * 保存摄像头参数
     * */
    private void saveCameraDetail(CameraDetails cameraDetails) {
        // The front camera is stored as 1 and the back as 0; initCameraDetail reads this back with
        // id != 0.
        SPUtils.putInt(this, "CAMERA_LOCAL_WIDTH", cameraDetails.getLocalWidth());
        SPUtils.putInt(this, "CAMERA_LOCAL_HEIGHT", cameraDetails.getLocalHeight());
        SPUtils.putInt(this, "CAMERA_LOCAL_FPS", cameraDetails.getFps());
        SPUtils.putInt(this, "CAMERA_LOCAL_BITS", cameraDetails.getBits());
        SPUtils.putInt(this, "CAMERA_LOCAL_ID", cameraDetails.isFront() ? 1 : 0);
        SPUtils.putBoolean(this, "CAMERA_LOCAL_MIRROR", cameraDetails.isVideoMirror());
    }

    /*
     * 初始化摄像头参数
     * */
    private void initCameraDetail() {
        // Defaults when nothing is saved: size 0x0, fps 10, bits 800, back camera and no mirror.
        // The mirror flag is also pushed into StreamConfig, so it applies before any camera opens.
        int width = SPUtils.getInt(this, "CAMERA_LOCAL_WIDTH", 0);
        int height = SPUtils.getInt(this, "CAMERA_LOCAL_HEIGHT", 0);
        int fps = SPUtils.getInt(this, "CAMERA_LOCAL_FPS", 10);
        int bits = SPUtils.getInt(this, "CAMERA_LOCAL_BITS", 800);
        int id = SPUtils.getInt(this, "CAMERA_LOCAL_ID", 0);
        boolean mirror = SPUtils.getBoolean(this, "CAMERA_LOCAL_MIRROR", false);
        cameraDetails = new CameraDetails(width, height, fps, bits, id != 0, mirror);
        StreamConfig.isRecordVideoMirror = mirror;
    }

    /*
     * 断开连接时清除数据
     * */
    private void cleanCustomKey() {
        // Empties the adapter's list, removes the menu's default scheme and unloads the playback
        // overlay.
        if (customizeButtonAdapter != null) {
            customizeButtonAdapter.getList().clear();
        }
        if (sideDrawerMenu != null) {
            sideDrawerMenu.setDefaultCustomScheme(null);
        }
        useCustomKeys.setCustomSchemeBean(null, false);
    }

    /**
     * Asks for camera permission only. The panel is created once. On dismiss it compares the new
     * settings before copying them in, so isCameraMsgChange reflects the old values, and
     * selectUseCamera then applies the on/off choice.
     */
    @Override
    public void clickDesCamera() {
        DkPermissionsUtils.avPermissions(true, false, this, new DkPermissionsUtils.Result() {
            @Override
            public void success() {
                if (cameraSet == null) {
                    cameraSet = new DesktopCameraSet(DesktopActivity.this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    mFrameLayout.addView(cameraSet, layoutParams);
                }

                cameraSet.show(cameraDetails, useCamera);
                cameraSet.setDismissListener(new DesktopCameraSet.DismissListener() {
                    @Override
                    public void onDismiss(boolean openCamera, CameraDetails details) {
                        useCamera = openCamera;
                        // Must run before setCameraMsg, which overwrites the values being
                        // compared.
                        isCameraMsgChange = checkCameraMsg(details);
                        cameraDetails.setCameraMsg(details.getLocalWidth(), details.getLocalHeight(), details.getFps(), details.getBits(), details.isFront(), details.isVideoMirror());
                        // Mirror is applied directly and is not part of the change check, so
                        // changing only the mirror does not reopen the camera.
                        StreamConfig.isRecordVideoMirror = details.isVideoMirror();
                        selectUseCamera();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel only brings the menu toggle back in line with the unchanged
                        // choice.
                        sideDrawerMenu.setUseCamera(useCamera);
                    }
                });
                showMenuInlet();
            }

            @Override
            public void fail() {
                Toaster.show("请前往系统设置界面授权相应权限");
                useCamera = false;
                selectUseCamera();
                showMenuInlet();
            }
        });
    }

    /*
     * 判断摄像头参数是否发生变化
     * */
    private boolean checkCameraMsg(CameraDetails details) {
        // True when width, height, lens, bits or fps differ; the mirror flag is not compared.
        if (cameraDetails.getLocalWidth() != details.getLocalWidth()
                ||
                cameraDetails.getLocalHeight() != details.getLocalHeight()
                ||
                cameraDetails.isFront() != details.isFront()
                ||
                cameraDetails.getBits() != details.getBits()
                ||
                cameraDetails.getFps() != details.getFps()) {
            return true;
        }
        return false;
    }

    /**
     * Asks for microphone permission only. When granted, the switch dialog opens; when refused,
     * the microphone is turned off through selectUseMicrophone.
     */
    @Override
    public void clickDesMicrophone() {
        DkPermissionsUtils.avPermissions(false, true, this, new DkPermissionsUtils.Result() {
            @Override
            public void success() {
                showSelectMicrophone();
                showMenuInlet();
            }

            @Override
            public void fail() {
                Toaster.show("请前往系统设置界面授权相应权限");
                useMicrophone = false;
                selectUseMicrophone();
                showMenuInlet();
            }
        });
    }

    @Override
    public void clickResolutionRatio() {
        showSelectResolutionDialog();
        showMenuInlet();
    }

    /**
     * The new scale flag takes effect by resizing the stream view; connectionStarted also reads it
     * for the menu state.
     */
    @Override
    public void clickScreenStretch(boolean isLargen) {
        RayConfig.isScaleSize = isLargen;
        rayStreamView.resetScreenSize(true);
        Toaster.show("正在调整画面比例...");
        showMenuInlet();
    }

    /**
     * The frame takes focus first, moving input focus off any focused overlay; shutdown asks for
     * dialog 2, while disconnect below asks for dialog 1.
     */
    @Override
    public void clickDesShutdown() {
        mFrameLayout.setFocusable(true);
        mFrameLayout.setFocusableInTouchMode(true);
        mFrameLayout.requestFocus();
        showDialogView(2);
        showMenuInlet();
    }

    @Override
    public void clickBreakLink() {
        mFrameLayout.setFocusable(true);
        mFrameLayout.setFocusableInTouchMode(true);
        mFrameLayout.requestFocus();
        showDialogView(1);
        showMenuInlet();
    }

    @Override
    public void clickVirtualKeyboard() {
        menuInletView.setVisibility(View.GONE);
        touchCustomKeyboard();
    }

    /**
     * If the quick keyboard is showing, this only hides it; otherwise the full keyboard toggles in
     * normal mode.
     */
    public void touchCustomKeyboard() {
        hideSoftKeyboard();//先隐藏默认的虚拟键盘
        if (qdpQuickKeyboardUI != null && qdpQuickKeyboardUI.getVisibility() == View.VISIBLE) {
            setQuickAnimHide();
        } else {
            setCustomKeyboard(true, mFrameLayout.getWidth(), false);
        }
    }

    /**
     * 隐藏自定义键盘并切换系统软键盘
     */
    public void touchDefaultKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setAnimHide();
        setQuickAnimHide();
        // Toggles only when there is no hardware keyboard or it is hidden; the two branches pass
        // HIDE_NOT_ALWAYS as the hide or the show flag depending on isActive.
        if (onEvaluateInputViewShown()) {
            if (manager.isActive()) {
                manager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            } else {
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * True for devices without keys or with the hardware keyboard hidden.
     */
    public boolean onEvaluateInputViewShown() {
        Configuration config = getResources().getConfiguration();
        return config.keyboard == Configuration.KEYBOARD_NOKEYS
                || config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES;
    }

    @Override
    public void clickCustomButtons() {
        menuInletView.setVisibility(View.GONE);
        showCustomizeButtonList();
    }

    /*
     * 展示自定义键位列表
     * */
    private void showCustomizeButtonList() {
        // The first call builds the list, its adapter and its handlers, then loads schemes from
        // disk in the background and selects the first one once they are sorted; until then the
        // adapter is empty. Later calls reuse the loaded list and select index 0 again. The usage
        // guide is checked on every call.
        if (customizeButtonList == null) {
            customizeButtonList = new CustomizeButtonList(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mFrameLayout.addView(customizeButtonList, layoutParams);
            customizeButtonList.setCustomizeListener(new CustomizeButtonList.CustomizeListListener() {
                @Override
                public void clickListClose() {
                    customizeButtonList.setVisibility(View.GONE);
                    showMenuInlet();
                }

                @Override
                public void clickAddCustomize() {
                    // Counts the schemes currently in the adapter.
                    if (customizeButtonAdapter.getList().size() < MAX_CUSTOM_SCHEME) {
                        showCustomizeNameDialog(false);
                    } else {
                        Toaster.show("自定义键盘方案最多创建10个");
                    }
                }

                @Override
                public void clickDeleteButton() {
                    // Acts on selectCustomScheme, so a scheme must be selected first.
                    showDeleteButtonDialog(selectCustomScheme.getSchemeName());
                }

                @Override
                public void clickUseCustomize() {
                    customizeButtonList.setVisibility(View.GONE);
                    showUseCustomKeys(selectCustomScheme, true);
                    showMenuInlet();
                }

                @Override
                public void clickSetCustomize() {
                    // Any applied scheme is hidden before editing starts.
                    showUseCustomKeys(null, false);
                    customizeButtonList.setVisibility(View.GONE);
                    showEditCustomize(selectCustomScheme);
                }

                @Override
                public void clickSetDefault() {
                    // Works as a toggle: the default scheme loses its flag, and any other scheme
                    // becomes the only default.
                    if (selectCustomScheme.isDefault()) {
                        cancelCustomDefault(selectCustomScheme);
                    } else {
                        setCustomDefault(selectCustomScheme);
                    }
                }

                @Override
                public void clickCustomizeName() {
                    showCustomizeNameDialog(true);
                }
            });
            RecyclerView rec = customizeButtonList.getRecCustomize();
            customizeButtonAdapter = new CustomizeButtonAdapter(this, new ArrayList<>());
            rec.setLayoutManager(new LinearLayoutManager(this));
            rec.setAdapter(customizeButtonAdapter);
            customizeButtonAdapter.setItemClickListener((view, position) -> {
                selectCustomScheme = customizeButtonAdapter.getList().get(position);
                customizeButtonList.setCustomKeys(selectCustomScheme);
            });
            String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
            GetSchemesTask schemesIntentService = new GetSchemesTask(customSchemeBeans -> {
                if (customSchemeBeans != null) {
                    List<CustomSchemeBean> schemeBeans = customKeyHelp.sortCustomSchemes(customSchemeBeans);
                    customizeButtonAdapter.setNewData(schemeBeans);
                    setSelectCustomScheme(0);
                }
            });
            schemesIntentService.execute(path);
        } else {
            setSelectCustomScheme(0);
        }
        customizeButtonList.setVisibility(View.VISIBLE);
        customizeButtonList.bringToFront();
        //进行自定义键位使用指引
        checkCustomKeyGuide();
    }

    /*
     * 流程操作指引
     * */
    private void checkCustomKeyGuide() {
        // The guide is shown until step 6 is reached, which sets the per-user flag; leaving
        // earlier means it shows again next time. Steps 2 and 5 hide and show the list behind it,
        // and the mouse is made visible for the guide.
        boolean firstCustomKey = SPUtils.getBoolean(this, "f_custom_key_" + userId, false);
        if (!firstCustomKey) {
            if (RayConfig.isHideMouse) {
                RayConfig.isHideMouse = false;
            }
            NoviceCustomKeyGuide keyGuide = new NoviceCustomKeyGuide(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mFrameLayout.addView(keyGuide, layoutParams);
            keyGuide.bringToFront();
            keyGuide.setClickListener((view, step) -> {
                if (step == 2) {
                    customizeButtonList.setVisibility(View.GONE);
                } else if (step == 5) {
                    customizeButtonList.setVisibility(View.VISIBLE);
                } else if (step == 6) {
                    SPUtils.putBoolean(this, "f_custom_key_" + userId, true);
                }
            });
        }
    }

    /*
     * 获取通用键位方案数据
     * */
    private CustomSchemeBean getUniversalKeyMouse() {
        // Returns null when the asset text is empty; otherwise the JSON is mapped directly onto
        // CustomSchemeBean.
        String json = JsonFileUtil.getAssetsJson(this, "universal_key_mouse.txt");
        if (!TextUtils.isEmpty(json)) {
            return QJUtils.getGson().fromJson(json, CustomSchemeBean.class);
        }
        return null;
    }

    /*
     * 获取游戏键位方案数据
     * */
    private CustomSchemeBean getGameKeyMouse() {
        // Same as getUniversalKeyMouse, but reads the game asset.
        String json = JsonFileUtil.getAssetsJson(this, "game_key_mouse.txt");
        if (!TextUtils.isEmpty(json)) {
            return QJUtils.getGson().fromJson(json, CustomSchemeBean.class);
        }
        return null;
    }

    /*
     * 设置选中的键位方案
     * 可能会发生由于排序导致的位置变化，position 的下标值只做参考
     * */
    private void setSelectCustomScheme(int position) {
        // Positions out of range, including every position on an empty list, change nothing.
        if (customizeButtonAdapter.getList().size() > position) {
            customizeButtonAdapter.setSelectPosition(position);
            customizeButtonList.getRecCustomize().scrollToPosition(position);
            selectCustomScheme = customizeButtonAdapter.getList().get(position);
            customizeButtonList.setCustomKeys(selectCustomScheme);
        }
    }

    /*
     * 设置选中的键位方案为默认键位方案
     * 如果启用了其他默认键位方案则取消
     * 最后所有键位重新排序
     * */
    private void setCustomDefault(CustomSchemeBean customSchemeBean) {
        // Schemes are identified by creation time. Every other default is cleared and saved, and
        // the target is flagged, saved and its file name stored under Custom_Default; each changed
        // scheme is written by its own task. The menu then gets the new default, its in-use badge
        // is updated if the overlay is showing, and the list is sorted again with position 0
        // selected.
        List<CustomSchemeBean> customSchemeBeans = customizeButtonAdapter.getList();
        for (int i = 0; i < customSchemeBeans.size(); i++) {
            CustomSchemeBean bean = customSchemeBeans.get(i);
            if (bean.isDefault() && bean.getCreateTime() != customSchemeBean.getCreateTime()) {
                bean.setDefault(false);
                bean.setUpdateTime(System.currentTimeMillis());
                saveCustomScheme(bean);
                customSchemeBeans.set(i, bean);
            } else if (bean.getCreateTime() == customSchemeBean.getCreateTime()) {
                customSchemeBean.setDefault(true);
                customSchemeBean.setUpdateTime(System.currentTimeMillis());
                saveCustomScheme(customSchemeBean);
                SPUtils.putString(this, "Custom_Default", CustomKeyHelp.getSchemeFileName(customSchemeBean));
                customSchemeBeans.set(i, customSchemeBean);
            }
        }
        sideDrawerMenu.setDefaultCustomScheme(customSchemeBean);
        if (useCustomKeys.getVisibility() == View.VISIBLE) {
            long createTime = useCustomKeys.getCustomSchemeCreateTime();
            // The badge is on only when the scheme being played back is the new default.
            sideDrawerMenu.setUseDefCustom(createTime == customSchemeBean.getCreateTime());
        }
        customizeButtonList.setCustomKeys(customSchemeBean);

        List<CustomSchemeBean> schemeBeans = customKeyHelp.sortCustomSchemes(customSchemeBeans);
        customizeButtonAdapter.setNewData(schemeBeans);
        customizeButtonAdapter.setSelectPosition(0);
        customizeButtonList.getRecCustomize().scrollToPosition(0);
    }

    /*
     * 取消选中键位方案为默认
     * 并未取消其他默认键位方案
     * */
    private void cancelCustomDefault(CustomSchemeBean customSchemeBean) {
        // Clears only this scheme's flag and the stored default name, sorts the list again through
        // changeCustomScheme, and removes the default from the menu.
        customSchemeBean.setDefault(false);
        customSchemeBean.setUpdateTime(System.currentTimeMillis());
        saveCustomScheme(customSchemeBean);
        SPUtils.putString(this, "Custom_Default", "");
        changeCustomScheme(customSchemeBean);
        sideDrawerMenu.setDefaultCustomScheme(null);
        customizeButtonList.setCustomKeys(customSchemeBean);
    }

    /*
     * 展示对话框，输入自定义键位名称
     * boolean isChange  false:创建自定义，true: 修改自定义名称
     * */
    private void showCustomizeNameDialog(boolean isChange) {
        // Checks run in this order: empty, more than 10 characters, then an exact match with any
        // listed name, which also rejects keeping the current name on rename. A new scheme gets
        // the current time as its creation time, which serves as its identity, and goes straight
        // to the editor; it is not saved until the edit is confirmed. A rename is saved and sorted
        // at once.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.customize_set_name_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(com.module.qdpdesktop.R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (v.getId() == R.id.tv_cancel) {
                            layer.dismiss();
                        } else if (v.getId() == R.id.tv_next) {
                            EditText etName = layer.getView(R.id.et_name);
                            String schemeName = etName.getText().toString();
                            if (TextUtils.isEmpty(schemeName)) {
                                Toaster.show("键盘名称不能为空");
                            } else if (schemeName.length() > 10) {
                                Toaster.show("键盘名称不能超过10个字符");
                            } else if (checkSchemeName(schemeName)) {
                                Toaster.show("键盘名称不能重复");
                            } else {
                                if (isChange) {
                                    selectCustomScheme.setSchemeName(schemeName);
                                    selectCustomScheme.setUpdateTime(System.currentTimeMillis());
                                    saveCustomScheme(selectCustomScheme);
                                    changeCustomScheme(selectCustomScheme);
                                    customizeButtonList.setCustomKeys(selectCustomScheme);
                                    if (selectCustomScheme.isDefault()) {
                                        sideDrawerMenu.setDefaultCustomScheme(selectCustomScheme);
                                    }
                                } else {
                                    CustomSchemeBean customSchemeBean = new CustomSchemeBean();
                                    customSchemeBean.setSchemeName(schemeName);
                                    customSchemeBean.setCreateTime(System.currentTimeMillis());
                                    customizeButtonList.setVisibility(View.GONE);
                                    showEditCustomize(customSchemeBean);
                                }
                                layer.dismiss();
                            }
                        }
                    }
                }, R.id.tv_cancel, R.id.tv_next);
        layer.show();
        TextView tvNext = layer.getView(R.id.tv_next);
        EditText etName = layer.getView(R.id.et_name);
        // On rename the current name is filled in with the cursor placed at its end.
        if (isChange) {
            if (selectCustomScheme != null) {
                String nameStr = selectCustomScheme.getSchemeName();
                etName.setText(nameStr);
                etName.setSelection(nameStr.length());
            }
            tvNext.setText("保存");
        } else {
            tvNext.setText("下一步");
        }
    }

    /*
     * 展示自定义键位编辑界面
     * */
    private void showEditCustomize(CustomSchemeBean customSchemeBean) {
        // The editor is created once, and its display size is taken from the frame at that moment.
        // Each call hides both keyboards, the virtual mouse and the applied scheme, then loads the
        // given scheme and resets the editor before showing it.
        if (customizeEditMode == null) {
            customizeEditMode = new CustomizeEditMode(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rl_keyboard.addView(customizeEditMode, layoutParams);
            customizeEditMode.setDisplaySize(mFrameLayout.getWidth(), mFrameLayout.getHeight());
            customizeEditMode.setListener(new CustomizeEditMode.CustomizeMenuListener() {
                // The mouse, keyboard and direction panels exclude each other: opening one hides
                // the others.
                @Override
                public void clickSelectMouse(boolean isShow) {
                    setAnimHide();
                    setQuickAnimHide();
                    if (customEditRound != null && customEditRound.getVisibility() == View.VISIBLE) {
                        customEditRound.hide();
                    }
                    if (isShow) {
                        showEditMouseButton();
                    } else {
                        if (customEditMouseButton != null && customEditMouseButton.getVisibility() == View.VISIBLE) {
                            customEditMouseButton.hide();
                        }
                    }
                }

                @Override
                public void clickSelectKeyboard(boolean isShow) {
                    if (customEditMouseButton != null && customEditMouseButton.getVisibility() == View.VISIBLE) {
                        customEditMouseButton.hide();
                    }
                    if (customEditRound != null && customEditRound.getVisibility() == View.VISIBLE) {
                        customEditRound.hide();
                    }
                    if (isShow) {
                        setCustomKeyboard(true, mFrameLayout.getWidth(), true);
                    } else {
                        setAnimHide();
                        setQuickAnimHide();
                    }
                }

                @Override
                public void clickSelectDirection(boolean isShow) {
                    setAnimHide();
                    setQuickAnimHide();
                    if (customEditMouseButton != null && customEditMouseButton.getVisibility() == View.VISIBLE) {
                        customEditMouseButton.hide();
                    }
                    if (isShow) {
                        showEditRound();
                    } else {
                        if (customEditRound != null && customEditRound.getVisibility() == View.VISIBLE) {
                            customEditRound.hide();
                        }
                    }
                }

                @Override
                public void clickEditCancel() {
                    showCancelCustomEdit();
                }

                @Override
                public void clickEditAgree() {
                    String schemeName = customizeEditMode.getCustomSchemeName();
                    showAgreeCustomEdit(schemeName);
                }

                @Override
                public void clickHideModule() {
                    hindEditModule();
                }
            });
        }
        setAnimHide();
        setQuickAnimHide();
        hideCustomMouse();
        showUseCustomKeys(null, false);
        customizeEditMode.setCustomSchemeBean(customSchemeBean);
        customizeEditMode.setDefaultColor();
        customizeEditMode.initState();
        customizeEditMode.setVisibility(View.VISIBLE);
        customizeEditMode.bringToFront();
    }

    /*
     * 隐藏自定义设置模块
     * */
    private void hindEditModule() {
        // Closes everything the editor opened (both keyboards and both pick panels) but leaves the
        // editor itself visible.
        setAnimHide();
        setQuickAnimHide();
        if (customEditMouseButton != null) {
            customEditMouseButton.hide();
        }
        if (customEditRound != null) {
            customEditRound.hide();
        }
    }

    /*
     * 提供两个选项
     * 仅保存：保存方案不立即使用
     * 立即应用：保存方案且应用
     * */
    private void showAgreeCustomEdit(String schemeName) {
        // Either button saves the edited scheme, updates or adds it in the list, and refreshes the
        // menu default. The left button returns to the list; the right applies the scheme and
        // shows the menu entry. Dismissing by an outside tap or the back key saves nothing.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.save_customize_button_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(com.module.qdpdesktop.R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        int id = v.getId();
                        selectCustomScheme = customizeEditMode.getCustomSchemeBean();
                        selectCustomScheme.setUpdateTime(System.currentTimeMillis());
                        saveCustomScheme(selectCustomScheme);
                        changeCustomScheme(selectCustomScheme);
                        if (selectCustomScheme.isDefault()) {
                            sideDrawerMenu.setDefaultCustomScheme(selectCustomScheme);
                        }
                        if (id == R.id.tv_left) {
                            customizeEditMode.setVisibility(View.GONE);
                            customizeButtonList.setVisibility(View.VISIBLE);
                        } else if (id == R.id.tv_right) {
                            customizeEditMode.setVisibility(View.GONE);
                            customizeButtonList.setVisibility(View.GONE);
                            showMenuInlet();
                            showUseCustomKeys(selectCustomScheme, true);
                        }
                        hindEditModule();
                        layer.dismiss();
                    }
                }, R.id.tv_left, R.id.tv_right);
        layer.show();
        TextView title = layer.getView(com.module.qdpdesktop.R.id.tv_dialog_title);
        TextView tvLeft = layer.getView(R.id.tv_left);
        TextView tvRight = layer.getView(R.id.tv_right);
        String string = getResources().getString(com.module.qdpdesktop.R.string.cloud_desktop_save_custom_key, schemeName);
        tvLeft.setText("仅保存");
        tvRight.setText("立即应用");
        title.setText(string);
    }

    /*
     * 取消自定义键位编辑，不保存已修改的内容
     * */
    private void showCancelCustomEdit() {
        // Only the right, confirming button leaves the editor without saving; the left button only
        // closes the dialog.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.save_customize_button_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(com.module.qdpdesktop.R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (v.getId() == R.id.tv_right) {
                            hindEditModule();
                            customizeEditMode.setVisibility(View.GONE);
                            customizeButtonList.setVisibility(View.VISIBLE);
                        }
                        layer.dismiss();
                    }
                }, R.id.tv_left, R.id.tv_right);
        layer.show();
        TextView title = layer.getView(com.module.qdpdesktop.R.id.tv_dialog_title);
        TextView tvLeft = layer.getView(R.id.tv_left);
        TextView tvRight = layer.getView(R.id.tv_right);
        String string = getResources().getString(com.module.qdpdesktop.R.string.cloud_desktop_quit_custom_key);
        tvLeft.setText("取消");
        tvRight.setText("确定");
        title.setText(string);
    }

    /*
     * 键位删除确定弹窗
     * 确定后删除当前选中键位方案
     * */
    private void showDeleteButtonDialog(String schemeName) {
        // On confirm the selected scheme is first removed from the list, then its file is deleted,
        // and then the selection is cleared.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.save_customize_button_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(com.module.qdpdesktop.R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (v.getId() == R.id.tv_right) {
                            removeCustomScheme(selectCustomScheme);
                            deleteCustomScheme(selectCustomScheme);
                            selectCustomScheme = null;
                            customizeButtonList.setCustomKeys(null);
                        }
                        layer.dismiss();
                    }
                }, R.id.tv_left, R.id.tv_right);
        layer.show();
        TextView title = layer.getView(com.module.qdpdesktop.R.id.tv_dialog_title);
        TextView tvLeft = layer.getView(R.id.tv_left);
        TextView tvRight = layer.getView(R.id.tv_right);
        String string = getResources().getString(com.module.qdpdesktop.R.string.cloud_desktop_delete_custom_key, schemeName);
        tvLeft.setText("取消");
        tvRight.setText("确定");
        title.setText(string);
    }

    /*
     * 本地移除选中的键位方案
     * */
    private void removeCustomScheme(CustomSchemeBean customSchemeBean) {
        // List.remove matches by equals, and the adapter selection is cleared before sorting
        // again. The menu loses its default if this scheme was it, and the overlay is hidden if it
        // is playing a scheme with the same creation time.
        List<CustomSchemeBean> customSchemeBeans = customizeButtonAdapter.getList();
        customSchemeBeans.remove(customSchemeBean);
        customizeButtonAdapter.setSelectPosition(-1);
        List<CustomSchemeBean> schemeBeans = customKeyHelp.sortCustomSchemes(customSchemeBeans);
        customizeButtonAdapter.setNewData(schemeBeans);

        if (customSchemeBean.isDefault()) {
            sideDrawerMenu.setDefaultCustomScheme(null);
        }
        customizeButtonList.setCustomKeys(null);
        if (useCustomKeys.getVisibility() == View.VISIBLE) {
            long createTime = useCustomKeys.getCustomSchemeCreateTime();
            if (createTime == customSchemeBean.getCreateTime()) {
                showUseCustomKeys(null, false);
            }
        }
    }

    /*
     * 本地更改选中的键位方案
     * */
    private void changeCustomScheme(CustomSchemeBean customSchemeBean) {
        // Updates or adds by creation time: a match is replaced in place, and otherwise the scheme
        // is appended. After sorting, the scheme's new index is looked up and selected, so a
        // scheme created at time T is appended, sorted and then found again by T.
        List<CustomSchemeBean> customSchemeBeans = customizeButtonAdapter.getList();
        boolean add = true;
        for (int i = 0; i < customSchemeBeans.size(); i++) {
            CustomSchemeBean schemeBean = customSchemeBeans.get(i);
            if (schemeBean.getCreateTime() == customSchemeBean.getCreateTime()) {
                customSchemeBeans.set(i, customSchemeBean);
                add = false;
                break;
            }
        }
        if (add) {
            customSchemeBeans.add(customSchemeBean);
        }
        List<CustomSchemeBean> schemeBeans = customKeyHelp.sortCustomSchemes(customSchemeBeans);
        int select = customKeyHelp.getPositionScheme(schemeBeans, customSchemeBean.getCreateTime());
        customizeButtonAdapter.setNewData(schemeBeans);
        setSelectCustomScheme(select);
    }

    /*
     * 校验创建键盘名字是否已经存在
     * */
    private boolean checkSchemeName(String schemeName) {
        // Uses String.equals, so the comparison is exact and case-sensitive.
        List<CustomSchemeBean> customSchemeBeans = customizeButtonAdapter.getList();
        if (customSchemeBeans.size() > 0) {
            for (CustomSchemeBean schemeBean : customSchemeBeans) {
                if (schemeBean.getSchemeName().equals(schemeName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * 本地保存选中的键位方案
     * */
    private void saveCustomScheme(CustomSchemeBean customSchemeBean) {
        // Writes in the background; callers update the in-memory list themselves without waiting
        // for the write.
        String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
        QJL.e(TAG, "==== saveCustomScheme ==== " + path);
        SaveSchemeTask schemesIntentService = new SaveSchemeTask(path);
        schemesIntentService.execute(customSchemeBean);
    }

    /*
     * 本地删除选中的键位方案
     * */
    private void deleteCustomScheme(CustomSchemeBean customSchemeBean) {
        // The file name is built the same way as the value stored under Custom_Default.
        String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
        String fileName = CustomKeyHelp.getSchemeFileName(customSchemeBean);
        File file = new File(path, fileName);
        DeleteSchemesTask deleteSchemesTask = new DeleteSchemesTask();
        deleteSchemesTask.execute(file);
    }

    /*
     * 展示编辑鼠标键盘的按钮
     * */
    private void showEditMouseButton() {
        // Created once at the bottom of rl_keyboard. Type codes 2 to 6 come from the left, right
        // and middle button and the two wheel choices, and each one adds a default key to the
        // scheme being edited.
        if (customEditMouseButton == null) {
            customEditMouseButton = new CustomEditMouseButton(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_keyboard.addView(customEditMouseButton, layoutParams);
            customEditMouseButton.setEditMouseListener(new CustomEditMouseButton.EditMouseListener() {
                @Override
                public void selectLeftMouse() {
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 2, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customSchemeAddKey(customKeyBean);
                }

                @Override
                public void selectRightMouse() {
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 3, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customSchemeAddKey(customKeyBean);
                }

                @Override
                public void selectMiddleMouse() {
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 4, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customSchemeAddKey(customKeyBean);
                }

                @Override
                public void selectPulleyUp() {
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 5, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customSchemeAddKey(customKeyBean);
                }

                @Override
                public void selectPulleyDown() {
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 6, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customSchemeAddKey(customKeyBean);
                }
            });
        }
        customEditMouseButton.show();
        customEditMouseButton.bringToFront();
    }

    /*
     * 展示编辑轮盘的按钮
     * */
    private void showEditRound() {
        // Created once at the bottom of rl_keyboard; types 7 and 8 come from the direction and
        // WASD choices.
        if (customEditRound == null) {
            customEditRound = new CustomEditRound(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_keyboard.addView(customEditRound, layoutParams);
            customEditRound.setListener(new CustomEditRound.EditRoundListener() {
                @Override
                public void selectDirection() {
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 7, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customSchemeAddKey(customKeyBean);
                }

                @Override
                public void selectWasd() {
                    CustomKeyBean customKeyBean = customKeyHelp.getDefaultKey(DesktopActivity.this, 8, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customSchemeAddKey(customKeyBean);
                }
            });
        }
        customEditRound.show();
        customEditRound.bringToFront();
    }

    /*
     * 自定义键位添加一个选择按键
     * */
    private void customSchemeAddKey(CustomKeyBean customKeyBean) {
        // Ignored while the editor does not exist or the key is null.
        if (customizeEditMode != null && customKeyBean != null) {
            customizeEditMode.addCustomKey(customKeyBean);
        }
    }

    /*
     * 展示侧边收纳菜单入口
     * */
    private void showMenuInlet() {
        if (menuInletView != null) {
            menuInletView.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 展示使用自定义键位(显示或隐藏)
     * */
    private void showUseCustomKeys(CustomSchemeBean customSchemeBean, boolean isShow) {
        // Showing hides the virtual mouse, loads the scheme if one is given (null keeps the last
        // loaded one) and copies to the menu whether it is the default. Hiding uses INVISIBLE and
        // clears the menu badge only when the hidden scheme was the default.
        if (isShow) {
            hideCustomMouse();
            useCustomKeys.setVisibility(View.VISIBLE);
            if (customSchemeBean != null) {
                useCustomKeys.setCustomSchemeBean(customSchemeBean, false);
            }
            sideDrawerMenu.setUseDefCustom(useCustomKeys.isDefaultCustomScheme());
        } else {
            useCustomKeys.setVisibility(View.INVISIBLE);
            if (useCustomKeys.isDefaultCustomScheme()) {
                sideDrawerMenu.setUseDefCustom(false);
            }
        }
    }

    /**
     * 关闭虚拟鼠标
     */
    private void hideCustomMouse() {
        // Acts only when the mouse is visible, so the menu toggle is changed only on a real
        // change.
        if (customMouseView.getVisibility() == View.VISIBLE) {
            customMouseView.setVisibility(View.GONE);
            sideDrawerMenu.setVirtualMouse(false);
        }
    }

    /**
     * Works as a toggle. Showing the mouse hides the applied custom keys, so the two never appear
     * together.
     */
    @Override
    public void clickVirtualMouse() {
        if (customMouseView.getVisibility() != View.VISIBLE) {
            showUseCustomKeys(null, false);
            customMouseView.setVisibility(View.VISIBLE);
            sideDrawerMenu.setVirtualMouse(true);
        } else {
            customMouseView.setVisibility(View.GONE);
            sideDrawerMenu.setVirtualMouse(false);
        }
        showMenuInlet();
    }

    /**
     * Mouse mode means isTouchType is false; onStop saves the menu's own copy of this choice.
     */
    @Override
    public void clickControlMode(boolean isSelectMouse) {
        this.isSelectMouse = isSelectMouse;
        RayConfig.isTouchType = !isSelectMouse;
        showMenuInlet();
    }

    /**
     * Only toggles the ball's visibility; the refresh loop keeps running while the handler exists.
     */
    @Override
    public void clickNetworkDetection() {
        if (suspensionBallQdb.getVisibility() != View.VISIBLE) {
            suspensionBallQdb.setVisibility(View.VISIBLE);
        } else {
            suspensionBallQdb.setVisibility(View.GONE);
        }
        showMenuInlet();
    }

    @Override
    public void clickGestureGuide() {
        showGestureGuide();
    }

    /**
     * Created once and made clickable so touches do not pass through; the close listener is set
     * again on each show.
     */
    private void showGestureGuide() {
        if (qdpGestureGuide == null) {
            qdpGestureGuide = new QdpGestureGuide(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mFrameLayout.addView(qdpGestureGuide, layoutParams);
            qdpGestureGuide.setClickable(true);
        }
        qdpGestureGuide.setVisibility(View.VISIBLE);
        qdpGestureGuide.bringToFront();
        qdpGestureGuide.setGuideListener(new QdpGestureGuide.GuideClickListener() {
            @Override
            public void GuideClose() {
                qdpGestureGuide.setVisibility(View.GONE);
                showMenuInlet();
            }
        });
    }

    @Override
    public void menuClose() {
        showMenuInlet();
    }

    /**
     * isSelect true hides the default scheme, and false shows it; with a null scheme only the menu
     * entry is restored.
     */
    @Override
    public void clickDefaultCustom(CustomSchemeBean customSchemeBean, boolean isSelect) {
        if (customSchemeBean != null) {
            showUseCustomKeys(customSchemeBean, !isSelect);
        }
        showMenuInlet();
    }
}
