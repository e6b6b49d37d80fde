/*
 * Runs a cloud desktop session screen: it reads connection details and saved per-desktop settings
 * from the intent and preferences, starts the stream through RayStreamView, and reacts to that
 * view's connect, reconnect, camera and audio callbacks. A side drawer menu calls back into this
 * activity. The activity then opens dialogs and lazily built overlay views for two virtual
 * keyboards, a virtual mouse, camera and microphone settings, resolution choice and the custom key
 * scheme editor. Custom key schemes are files under the app's external custom_key/<userId>/
 * folder, read and written by background tasks, while customizeButtonAdapter holds the in-memory
 * list and selectCustomScheme the current pick. A Handler polls network delay for the suspension
 * ball and hides the menu entry 30 seconds after the last finger lift. Static RayConfig and
 * StreamConfig flags carry touch mode, stretch and audio/video upload state to the streaming
 * library.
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
import android.os.Message;
import android.text.TextUtils;
import android.util.Range;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.module.qdpdesktop.R;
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
import com.module.qdpdesktop.commom.utils.SPUtils;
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
import com.sylelio.baselibrary.rxbus.WebSocketEvent;
import com.sylelio.baselibrary.ui.PCBProgress;
import com.sylelio.baselibrary.ui.TextScrollDialog;
import com.sylelio.baselibrary.utils.IPAddressUtils;
import com.sylelio.baselibrary.utils.MacUtils;
import com.sylelio.baselibrary.utils.NetCheckUtil;
import com.sylelio.baselibrary.utils.QJToastUtils;
import com.zalbero.sdk.cn.config.RayConfig;
import com.zalbero.sdk.cn.config.StreamConfig;
import com.zalbero.sdk.cn.listener.RayStreamConnectListener;
import com.zalbero.sdk.cn.listener.RayStreamCustomListener;
import com.zalbero.sdk.cn.listener.RayStreamDataListener;
import com.zalbero.sdk.cn.media.MediaCodecDecoderRenderer;
import com.zalbero.sdk.cn.media.MediaCodecHelper;
import com.zalbero.sdk.cn.view.RayStreamView;
import com.rayvision.core.log.QJL;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * As a SideDrawerMenu.DrawerMenuListener, each click* method below and menuClose are entered from
 * the drawer; most of them end with showMenuInlet so the floating menu entry comes back after the
 * drawer action.
 */
public class QJCloudDesktops extends QJBaseDeskActivity implements SideDrawerMenu.DrawerMenuListener {

    /**
     * Preferences key whose stored string startStream passes to ConnectJniUtil.initUserInfo as the
     * second address; it is public, so code outside this class can use the same key.
     */
    public static final String GET_NET_IP = "GET_NET_IP";

    private final String TAG = "QJCloudDesktops";

    /**
     * Renders the remote desktop and owns its connection: started in startStream, paused and
     * resumed with the activity, stopped by reStartConnect and destroyed in onDestroy.
     */
    private RayStreamView rayStreamView;
    private RelativeLayout mFrameLayout;

    /**
     * True from a left Ctrl key-down until its key-up; while it is set, a P key-down from the
     * keyboard closes the session (see onKeyDown).
     */
    boolean isExit;

    private PCBProgress pcbLoading;

    /**
     * Container for the overlay panels: both virtual keyboards, the scheme editor and its mouse
     * and direction pickers are added here rather than to mFrameLayout.
     */
    private RelativeLayout rl_keyboard;
    /**
     * Full virtual keyboard, built on first use by setCustomKeyboard; it stays null until then, so
     * callers such as setAnimHide and onStop check for null.
     */
    private KeyboardUI virterKeyboardUI;
    /**
     * Quick-key keyboard, built on first use by setQdpQuickKeyboardUI; the two keyboards swap to
     * each other through their changeKeyBoard callbacks.
     */
    private QdpQuickKeyboardUI qdpQuickKeyboardUI;
    private QdpGestureGuide qdpGestureGuide; //手势指导
    /**
     * Virtual mouse overlay from the layout; clickVirtualMouse toggles it and hideCustomMouse
     * hides it, each keeping the drawer's virtual-mouse state in step.
     */
    private CustomMouseView customMouseView;
    /**
     * Scheme list panel, created by the first showCustomizeButtonList call; many scheme methods
     * dereference it and customizeButtonAdapter, so they rely on that call having happened.
     */
    private CustomizeButtonList customizeButtonList;
    /**
     * Editor for one key scheme, created on first use by showEditCustomize; its width and height
     * bound where new default keys are placed.
     */
    private CustomizeEditMode customizeEditMode;
    private CustomEditMouseButton customEditMouseButton;
    private CustomEditRound customEditRound;
    /**
     * Holds the in-memory scheme list used for the size limit, duplicate-name checks, default
     * toggling and re-sorting.
     */
    private CustomizeButtonAdapter customizeButtonAdapter;
    /**
     * Overlay that plays a chosen scheme over the stream; schemes are matched to it by creation
     * time, and hiding uses INVISIBLE.
     */
    private CustomKeysView useCustomKeys;

    /**
     * Created at the end of onCreate; builds default keys from a type number and the editor size,
     * and sorts scheme lists.
     */
    private CustomKeyHelp customKeyHelp;

    /**
     * Floating entry that opens the drawer; it is hidden while the drawer, a keyboard or the
     * scheme list is open and brought back by showMenuInlet.
     */
    private MenuInletView menuInletView;
    private SideDrawerMenu sideDrawerMenu;
    /**
     * Floating ball that shows network delay, fed every 1.5 seconds by timeDelayHandler and
     * toggled by clickNetworkDetection.
     */
    private DesktopSuspensionBallQdb suspensionBallQdb;

    /**
     * Camera settings panel, created on the first successful clickDesCamera and reused afterwards.
     */
    DesktopCameraSet cameraSet;

    /**
     * Set in onPause; onResume then shows the progress dialog, and an onCurrentFpsType report of 0
     * while it is set hides the dialog and clears the flag.
     */
    private boolean isPaused = false;
    /**
     * Desktop id from the intent (0 if absent); it suffixes the preference keys for mouse mode and
     * resolution so each desktop keeps its own.
     */
    private long virtualId; //云桌面ID
    /**
     * Preference key prefixes that, joined with userId, mark the desktop guide and the custom-key
     * guide as seen.
     */
    private final String FIRST_DESKTOP = "first_desktops_";
    private final String FIRST_CUSTOM_KEY = "f_custom_key_";
    /**
     * User id from the intent (0 if absent); it names the per-user scheme folder
     * custom_key/<userId>/.
     */
    private long userId;
    /**
     * Cap checked when adding a scheme: the name dialog opens only while the list holds fewer than
     * this many entries.
     */
    private final int MAX_CUSTOM_SCHEME = 12;

    /**
     * Scheme picked in the list panel; use, edit, rename, default and delete all act on it, and it
     * is set to null after a delete.
     */
    private CustomSchemeBean selectCustomScheme;
    /**
     * True for mouse mode, false for touch mode; where RayConfig.isTouchType is set from this
     * field, it gets the negated value.
     */
    private boolean isSelectMouse; //触屏模式---true鼠标，false 触屏

    /**
     * Milliseconds (30 000) without a new touch after a finger lift before the menu entry is
     * hidden.
     */
    private final int TOUCH_DELAYED_TIME = 30 * 1000;
    /**
     * Message codes for timeDelayHandler: TIME_DELAY_WHAT polls network delay, TOUCH_DELAY_WHAT
     * hides the menu entry.
     */
    private final int TIME_DELAY_WHAT = 1101;
    private final int TOUCH_DELAY_WHAT = 1102;

    /**
     * The user's choices for sending camera and microphone data; they are cleared when permission
     * is refused.
     */
    private boolean useCamera;
    private boolean useMicrophone;
    /**
     * Set when the camera panel changes size, facing, bitrate or fps; successCamera then restarts
     * a running camera and clears it.
     */
    private boolean isCameraMsgChange = false;
    /**
     * True between the stream's openCamera and closeCamera requests; lets successCamera open the
     * camera for a request that arrived before the user turned the camera on.
     */
    private boolean isOpenCamera = false;
    /**
     * Live camera helper; null means no camera is open, which openCamera's delayed task checks so
     * it does not open twice.
     */
    private CameraUtil cameraUtil;
    /**
     * Camera settings loaded by initCameraDetail, updated by the settings panel and by the size
     * the stream asks for, and saved in onDestroy.
     */
    private CameraDetails cameraDetails;

    /**
     * Saved choice read in checkAVStart to start sending video after the connection is up.
     */
    public boolean isStartVideo = false;

    public boolean isStartAudio = false;

    /**
     * Set by the powered-off event; it stops a later connection failure from showing the failure
     * dialog.
     */
    private boolean mShutdownRunning;

    private boolean isModifyResolution;

    /**
     * Index of the current resolution in the last list from getResolutionList; updated there when
     * an entry equals REFERENCE_*_RES and when the user taps an entry.
     */
    private int resolutionPosition = 0;

    /**
     * Entry tapped in the resolution dialog; reset to null each time the dialog opens, so
     * confirming without a tap changes nothing.
     */
    private DesktopResolutionBean selectResolution;

    /**
     * True while a keyboard was opened from the key editor; the keyboards' hide callbacks then
     * call the editor's hideKeyboard instead of showing the menu entry.
     */
    private boolean isCustomizeMode; //自定义模式



    /**
     * Binds views, reads intent extras and saved settings, wires the stream callbacks, starts the
     * stream, then starts the delay poll and idle timer and loads the saved default scheme. The
     * connect listener is registered right after startStream in the same call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qj_cloud_desktops);

        rayStreamView = findViewById(R.id.rayStreamView);
        mFrameLayout = findViewById(R.id.fl_game_root);
        rl_keyboard = findViewById(R.id.rl_keyboard);

        menuInletView = findViewById(R.id.menu_inlet);
        menuInletView.setMenuClickListener(new MenuInletView.MenuClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while the drawer is still animating; otherwise the soft keyboard is
                // hidden, the drawer opens and the entry hides until showMenuInlet is called.
                if (!sideDrawerMenu.isStartAnimator()) {
                    hideSoftKeyboard();
                    sideDrawerMenu.openMenu();
                    menuInletView.setVisibility(View.GONE);
                }
            }
        });
        // Bound after the inlet's click listener is registered; that listener reads the field only
        // when clicked, by which time it is assigned.
        sideDrawerMenu = findViewById(R.id.side_drawer_menu);
        suspensionBallQdb = findViewById(R.id.suspension_ball_qdb);
        customMouseView = findViewById(R.id.view_custom_mouse);
        useCustomKeys = findViewById(R.id.use_custom_keys);
        // Quitting from the overlay hides it through showUseCustomKeys, which also clears the
        // drawer's in-use flag if the default scheme was showing.
        useCustomKeys.setQuitListener(new CustomKeysView.QuitViewListener() {
            @Override
            public void onQuitView() {
                showUseCustomKeys(null, false);
            }
        });

        useCustomKeys.setFingerMoveListener(new CustomKeysView.FingerMoveListener() {
            @Override
            public void toMove(MotionEvent event, float downX, float downY, float moveX, float moveY) {
                QJL.e(TAG, "onMove    x=" + downX + "  y=" + downY + "  dx=" + moveX + " dy=" + moveY);
                rayStreamView.getTouchEventView().setMove(event, downX, downY, moveX, moveY);
            }
        });

        sideDrawerMenu.setDrawerMenuListener(this);
        // Both ids default to 0 when the extras are missing; isModifyResolution defaults to true.
        virtualId = getIntent().getLongExtra("VirtualId", 0);
        userId = getIntent().getLongExtra("UserId", 0);
        isModifyResolution = getIntent().getBooleanExtra("isModifyResolution", true);
        // Mouse mode defaults to true; onStop writes the drawer's current mode back under the same
        // per-desktop key.
        isSelectMouse = SPUtils.getBoolean(this, "SESSION_SELECT_MOUSE" + virtualId, true);
        int width = SPUtils.getInt(this, "SELECT_WIDTH_RES" + virtualId, 0);
        int height = SPUtils.getInt(this, "SELECT_HEIGHT_RES" + virtualId, 0);
        // A saved resolution replaces the inherited REFERENCE_*_RES only when both sides are
        // non-zero; e.g. 1366 and 768 saved by onStop give a 1366*768 start, while a first run
        // keeps the base values.
        if (width != 0 && height != 0) {
            REFERENCE_WIDTH_RES = width;
            REFERENCE_HEIGHT_RES = height;
        }
        rayStreamView.setVedioStatusCallback(new MediaCodecDecoderRenderer.VedioStatusCallback() {
            @Override
            public void onDecodeTime(int decodeTime, int fpsNum) {
            }

            @Override
            public void onCurrentFpsType(int realFps) {
                // After onPause, onResume shows the progress dialog; a report of 0 real fps while
                // paused hides it again and ends the paused state.
                if (isPaused && realFps == 0) {
                    cancelProgressDialog();
                    isPaused = false;
                }
            }

            @Override
            public void onRealFps(int realFps, int bitrate) {
            }
        });

        //设置不自动上传音频和视频
        RayConfig.isAudoSendVideoData = false;
        // Audio and video upload stay off until successMicrophone and successCamera switch them on
        // after permission is granted.
        RayConfig.isAudoSendAudioData = false;
        //设置录屏数据的时候翻转，用于前置摄像头录屏(受前置摄像头数据镜像影响，方向改变)
        StreamConfig.isRecordVideoMirror = false;

        // Loads saved camera settings before the camera listener below can use cameraDetails; it
        // also replaces the mirror flag just set to false with the saved value.
        initCameraDetail();
        rayStreamView.setRayStreamCustomListener(new RayStreamCustomListener() {
            @Override
            public void openCamera(int cameraType, int w, int h) {
                // The stream asks for a camera at w x h; the size is stored even when the user has
                // not turned the camera on, so a later successCamera can open it at that size.
                QJL.e(TAG, "=== openCamera === width = " + w + " height = " + h);
                isOpenCamera = true;
                if (cameraDetails != null) {
                    cameraDetails.setCameraSize(w, h);
                }
                if (useCamera) {
                    QJCloudDesktops.this.openCamera(cameraDetails);
                }
            }

            @Override
            public void closeCamera() {
                // Cleared so successCamera does not open a camera the stream no longer asks for.
                isOpenCamera = false;
                QJCloudDesktops.this.closeCamera();
            }

            @Override
            public void startRecordAudio() {
                QJL.e(TAG, "==== startRecordAudio =====");
            }

            @Override
            public void stopRecordAudio() {
                QJL.e(TAG, "==== stopRecordAudio =====");
            }
        });

        //扫描动画开始
        pcbLoading = findViewById(R.id.loading_progress_dialog_game).findViewById(R.id.pcb_loading);
        // Started with (0.3f, 800) while connecting; connectionStarted drives the same view again
        // with (1, 1800).
        pcbLoading.startLoadingAnimator(0.3f, 800);
        findViewById(R.id.loading_progress_dialog_game).findViewById(R.id.tv_cancel_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling while connecting closes the session with result code 1, the same code
                // Ctrl+P uses.
                closeSessionActivity(1, getIntent());
            }
        });

        // 初始化会话
        initStreamSession();
        // initStreamSession comes from the base activity and runs before startStream sets
        // addresses and starts the view.
        startStream();
        rayStreamView.setUseUnifyMouse(false);
        rayStreamView.setRayStreamConnectListener(new RayStreamConnectListener() {
            @Override
            public void connected(boolean isSuccess) {

                // runOnUiThread makes the dialog and view calls below run on the UI thread
                // whatever thread reports the result.
                runOnUiThread(() -> {
                    if (isSuccess) {
                        connectionStarted();
                    } else {
                        cancelProgressDialog();
                        // On failure the delay poll stops and timeDelayHandler becomes null, so
                        // later touches no longer arm the idle timer.
                        removeTimeDelayHandler();
                        // After a powered-off event a failure is not reported with an error
                        // dialog.
                        if (mShutdownRunning) {
                            QJL.i(TAG, "mShutdownRunning");
                            return;
                        }

                        // The text depends on network state: no network gives the retry hint,
                        // otherwise the contact-support text is shown.
                        boolean b = NetCheckUtil.checkNet(QJCloudDesktops.this);
                        String content = "连接失败，建议您联系官方客服人员";
                        if (!b) {
                            content = "网络异常，请尝试重新连接云桌面";
                        }
                        showErrorAnyLayer(getResources().getString(R.string.conn_error_title), content);
                    }
                });
            }

            @Override
            public void reConnection() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reconnection only shows the progress dialog; connectionStarted's
                        // closeLoadingDialog or the failure branch hides it again.
                        buildProgressDialog();
                    }
                });

            }

            @Override
            public void loginOtherDevices() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgressDialog();
                        showErrorAnyLayer(getResources().getString(R.string.conn_error_title), "连接失败，当前有其他用户在使用");
                    }
                });
            }
        });

        // All four data callbacks are empty, so clipboard, screenshot, URL and custom messages
        // from the desktop are received and dropped.
        ConnectJniUtil.setRayStreamDataListener(new RayStreamDataListener() {
            @Override
            public void receiveClipBoard(String s) {

            }

            @Override
            public void receiveScreenShot(Bitmap bitmap) {

            }

            @Override
            public void receiveUrlMessage(byte[] bytes, int len) {

            }

            @Override
            public void receiveUserCustomerMessage(byte[] bytes, int len) {

            }
        });
        // Starts the delay poll at once and arms the first 30-second idle hide.
        timeDelayHandler.sendEmptyMessage(TIME_DELAY_WHAT);
        timeDelayHandler.sendEmptyMessageDelayed(TOUCH_DELAY_WHAT, TOUCH_DELAYED_TIME);


        initRxBus();
        customKeyHelp = new CustomKeyHelp();
        // Loads the saved default scheme into the drawer now that customKeyHelp exists.
        getDefaultCustomKeys();
    }

    /**
     * Reads the default scheme's file name from the Custom_Default preference, which
     * setCustomDefault writes and cancelCustomDefault empties; an empty value skips loading. The
     * file is read on a background task from custom_key/<userId>/, and only a non-null result is
     * handed to the drawer.
     */
    private void getDefaultCustomKeys() {
        String customDefault = SPUtils.getString(this, "Custom_Default", "");
        if (!TextUtils.isEmpty(customDefault)) {
            String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
            File file = new File(path, customDefault);
            new GetSingleSchemeTask(new GetSingleSchemeTask.GetSchemeListener() {
                @Override
                public void getScheme(CustomSchemeBean customScheme) {
                    if (customScheme != null) {
                        sideDrawerMenu.setDefaultCustomScheme(customScheme);
                    }
                }
            }).execute(file);
        }
    }


    /**
     * Each finger down cancels the pending idle hide and shows the menu entry if hidden; each
     * finger up arms it again, so the entry hides 30 seconds after the last lift. The event still
     * goes on to normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (timeDelayHandler != null) {
                    // The null checks cover the time after removeTimeDelayHandler has cleared the
                    // field.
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

    private void initRxBus() {
        // Server push events by type: 1 low balance, 2 shutdown with a renewal offer, 3 shutdown
        // warning with the event's text, 5 desktop powered off, which also sets mShutdownRunning.
        // Types outside 1 to 5 are ignored.
        RxBus2.getInstance().toObservable(this,
                WebSocketEvent.class).subscribe(webSocketEvent -> {
            switch (webSocketEvent.getType()) {
                case 1:
                    showFeeEnoughDialog();
                    break;
                case 2:
                    showDiskRenewDialog(webSocketEvent);
                    break;
                case 3:
                    showErrorAnyLayer("即将关机提示", webSocketEvent.getMsg());
                    break;
                case 4:
                    closeSessionActivity(1, getIntent());
                case 5:
                    mShutdownRunning = true;
                    showErrorAnyLayer("提示", "您的云桌面已关机", "好的", true);
                    break;

            }
        });
    }

    /**
     * 即将关机提示
     */
    private void showDiskRenewDialog(WebSocketEvent webSocketEvent) {
        // Renewal dialog: the yes button adds Disk_Id from the event to the activity's own intent
        // and closes with code 10; the no button closes with code 100; both then dismiss. Outside
        // taps and back dismiss without closing the session.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick((currentLayer, v) -> {
                    int viewId = v.getId();
                    Intent intent = getIntent();
                    if (viewId == R.id.fl_dialog_yes) {//进行续费
                        intent.putExtra("Disk_Id", webSocketEvent.getId());
                        closeSessionActivity(10, intent);
                    } else if (viewId == R.id.fl_dialog_no) {//关闭会话
                        closeSessionActivity(100, intent);
                    }
                    currentLayer.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();
        TextView tv_dialog_content = layer.getView(R.id.tv_dialog_content);
        TextView tvTitle = layer.getView(R.id.tv_dialog_title);
        TextView tv_dialog_yes = layer.getView(R.id.tv_dialog_yes);
        TextView tv_dialog_no = layer.getView(R.id.tv_dialog_no);
        tv_dialog_content.setText(webSocketEvent.getMsg());
        tvTitle.setText("即将关机提示");
        tv_dialog_no.setText("关机");
        tv_dialog_yes.setText("去续费");
    }

    /**
     * 余额不足提醒
     */
    private void showFeeEnoughDialog() {
        // Uses the four-argument showErrorAnyLayer with false as the last flag, while the
        // powered-off notice passes true.
        showErrorAnyLayer("余额不足提醒",
                "您的余额不足，请及时充值哦！若未及时充值，15分钟后您的机器可能会被关机!", "我知道了", false);
    }

    /**
     * Sends device info, then reads ConnectionQdpBean from the intent and, if present, sets auth
     * and gateway in RayConfig and starts the view; a missing bean starts nothing. The local IP is
     * sent when non-empty, else an empty string; the other address comes from the GET_NET_IP
     * preference. reStartConnect calls this again, so each restart re-sends user info and re-reads
     * the same bean.
     */
    private void startStream() {
        String IP = "";

        String WAiIP = SPUtils.getString(this, GET_NET_IP, "");
        String NeiIP = new IPAddressUtils().getIPAddress(this);
        if (!TextUtils.isEmpty(NeiIP)) {
            IP = NeiIP;
        }
        String mac = MacUtils.getMac(this);
        String deviceName = MacUtils.getDeviceNameToDesktop(this);
        QJL.e(TAG, "== WAI IP = " + WAiIP + " Nei IP = " + IP);
        QJL.e(TAG, "== mac = " + mac);
        QJL.e(TAG, "== deviceName = " + deviceName);

        QJL.e(TAG, "input WIDTH = " + REFERENCE_WIDTH_RES + " HEIGHT = " + REFERENCE_HEIGHT_RES);

        ConnectJniUtil.initUserInfo(IP, WAiIP, deviceName, mac);

        ConnectionQdpBean connectionQdpBean = getIntent().getParcelableExtra("ConnectionQdpBean");
        if (connectionQdpBean != null) {
            String streamAddress = connectionQdpBean.getServer_addr();
            String host = streamAddress.substring(0, streamAddress.indexOf(":"));
            int port = Integer.parseInt(streamAddress.substring(streamAddress.indexOf(":") + 1));

            // Access type 1 uses mode 1 with the access random value; any other type uses mode 2
            // with the user name and password.
            if (connectionQdpBean.getAccess_type() == 1) {
                RayConfig.authenticateMode = 1; // 免密
                RayConfig.authRandom = connectionQdpBean.getAccess_random();
            } else {
                RayConfig.authenticateMode = 2; // 密码
                RayConfig.authRandom = connectionQdpBean.getUser();
                RayConfig.userPassword = connectionQdpBean.getPasswd();
            }
            String gateway = connectionQdpBean.getGateway_addr();
            // The gateway string is split the same way into RayConfig.gatewayIp and gatewayPort
            // before start() is called.
            RayConfig.gatewayIp = gateway.substring(0, gateway.indexOf(":"));
            RayConfig.gatewayPort = Integer.parseInt(gateway.substring(gateway.indexOf(":") + 1));
            rayStreamView.start(this, host, port, true);
        }
    }

    /**
     * Runs on the UI thread when the stream reports success: it posts a success event, keeps the
     * screen on and advances the loading animation. After 2000 ms it builds both keyboards hidden
     * at mFrameLayout's width at that time, applies the saved mouse or touch mode and stretch flag
     * to RayConfig and the drawer, writes the official schemes if needed, starts camera and
     * microphone per saved choices and removes the loading screen.
     */
    public void connectionStarted() {
        QJL.e(TAG, "QDP_NETWORK === " + 0);
        RxBus2.getInstance().post(new ConnectRecordEvent(virtualId, "QDP success", true));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pcbLoading.startLoadingAnimator(1, 1800);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With false as the show flag these calls only build the keyboards if needed; they
                // start hidden, so nothing appears, and isCustomizeMode is set to false.
                setCustomKeyboard(false, mFrameLayout.getWidth(), false);
                setQdpQuickKeyboardUI(false, mFrameLayout.getWidth());

                RayConfig.isTouchType = !isSelectMouse; //更新为用户上次选择模式
                sideDrawerMenu.setMouseTouchType(isSelectMouse);
                sideDrawerMenu.setFullScreen(RayConfig.isScaleSize);

                checkOfficialKey();
                checkAVStart();
                closeLoadingDialog();
            }
        }, 2000);
    }

    /**
     * 检查音视频的设置
     */
    private void checkAVStart() {
        // Reads the saved open_video and open_audio choices. With video on, the camera permission
        // flow runs first and the microphone flow starts from either its success or its failure
        // callback, so the two requests follow one another; with only audio on, the microphone
        // flow starts directly; with neither, nothing changes.
        isStartVideo = SPUtils.getBoolean(this, "open_video", false);
        isStartAudio = SPUtils.getBoolean(this, "open_audio", false);
        if (isStartVideo) {

            DkPermissionsUtils.cameraPermissions(this, new DkPermissionsUtils.Result() {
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
                    if (isStartAudio) {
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

    /**
     * Writes the official schemes only when the user's scheme folder does not exist, so an
     * existing folder, even an empty one, skips it.
     */
    private void checkOfficialKey() {
        String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
        File file = new File(path);
        if (!file.exists()) {
            initOfficialKey(path);
        }
    }

    /**
     * 第一次写入官方按键方案
     */
    private void initOfficialKey(String path) {
        // Both asset schemes must parse; if either is missing or empty, neither is saved. They get
        // the current time as update time and are written by one background task.
        QJL.e(TAG, "== initOfficialKey == " + path);
        CustomSchemeBean universalKeyMouse = getUniversalKeyMouse();
        CustomSchemeBean gameKeyMouse = getGameKeyMouse();

        if (universalKeyMouse != null && gameKeyMouse != null) {
            universalKeyMouse.setUpdateTime(System.currentTimeMillis());
            gameKeyMouse.setUpdateTime(System.currentTimeMillis());
            new SaveSchemeTask(path).execute(universalKeyMouse, gameKeyMouse);
        }

    }

    /**
     * 麦克风设置的弹出框
     */
    private void showSelectMicrophone() {
        // The switch only edits useMicrophone; the choice is applied in onDismissing through
        // selectUseMicrophone, so closing the dialog by outside tap or back also applies it.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.qdp_camera_select)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomAlphaOutAnim(content);
                    }
                });

        layer.show();

        TextView tv_device = layer.getView(R.id.tv_device);
        SwitchCompat sc_open = layer.getView(R.id.sc_open);

        tv_device.setText("麦克风设置");
        sc_open.setChecked(useMicrophone);
        sc_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                useMicrophone = b;
            }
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

    private void setDeviceSelectImg(ImageView iv_left, ImageView iv_right) {
        iv_left.setImageResource(R.mipmap.qj_camera_microphone_select);
        iv_right.setImageResource(0);
    }

    private void selectUseMicrophone() {
        // On: asks for microphone permission and starts sending on success. Off: stops audio
        // upload, updates the drawer and stops recording only if it is running.
        if (useMicrophone) {
            //检测权限
            DkPermissionsUtils.microPermissions(this, new DkPermissionsUtils.Result() {
                @Override
                public void success() {
                    successMicrophone();

                }

                @Override
                public void fail() {
                    failMicrophone();
                }
            });
        } else {
            RayConfig.isAudoSendAudioData = false;
            sideDrawerMenu.setUseMicrophone(false);
            if (StreamConfig.isRecordingAudio) {
                ConnectJniUtil.stopRecordAudio();
            }

        }
    }

    /**
     * 麦克风权限被拒绝
     */
    private void failMicrophone() {
        // Refusal resets the choice so the drawer and later checks see the microphone as off.
        useMicrophone = false;
        sideDrawerMenu.setUseMicrophone(false);
        QJToastUtils.showToast("请前往系统设置界面授权相应权限");
    }

    /**
     * Starts recording only when not already recording, so repeated successes do not start it
     * twice.
     */
    private void successMicrophone() {
        useMicrophone = true;
        RayConfig.isAudoSendAudioData = true;
        if (!StreamConfig.isRecordingAudio) {
            ConnectJniUtil.startRecordAudio();
        }
        sideDrawerMenu.setUseMicrophone(true);

    }

    private void selectUseCamera() {
        // On: asks for camera permission, then successCamera or failCamera. Off: stops video
        // upload, closes the camera only while recording and updates the drawer.
        if (useCamera) {
            //检测权限
            DkPermissionsUtils.cameraPermissions(this, new DkPermissionsUtils.Result() {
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
            //停止上传数据
            RayConfig.isAudoSendVideoData = false;
            if (StreamConfig.isRecordingVideo) {
                closeCamera();
            }
            sideDrawerMenu.setUseCamera(false);
        }
    }

    /**
     * 摄像头权限被拒绝
     */
    private void failCamera() {
        useCamera = false;
        sideDrawerMenu.setUseCamera(false);
        QJToastUtils.showToast("请前往系统设置界面授权相应权限");
    }

    /**
     * Three cases: already recording with changed settings closes and reopens the camera, then
     * clears isCameraMsgChange; already recording with unchanged settings keeps it running; not
     * recording opens it only if the stream has asked for a camera. The drawer is marked on in
     * every case.
     */
    private void successCamera() {
        useCamera = true;
        RayConfig.isAudoSendVideoData = true;
        if (StreamConfig.isRecordingVideo) {
            if (isCameraMsgChange) { //若是改变，相关数据，则重新开启摄像头
                closeCamera();
                openCamera(cameraDetails);
                isCameraMsgChange = false;
            }
        } else if (cameraDetails != null && isOpenCamera) {
            openCamera(cameraDetails);
        }
        sideDrawerMenu.setUseCamera(true);

    }

    /**
     * Nulls cameraUtil after closing so a later openCamera can tell that no camera is open.
     */
    public void closeCamera() {
        if (cameraUtil != null) {
            QJL.i(TAG, "关闭摄像头");
            cameraUtil.closeCamera();
            cameraUtil = null;
        }
    }

    /**
     * Closes any open camera, then opens a new one 500 ms later on the main thread through the
     * stream view. The task returns early if a camera exists by then: calls at t=0 and t=100 both
     * find null when closing, the first task creates the camera and the second sees it and stops.
     * The camera gets facing, local size, fps, bits and the size the stream asked for.
     */
    public void openCamera(CameraDetails details) {
        closeCamera();
        rayStreamView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cameraUtil != null) {
                    return;
                }
                cameraUtil = new CameraUtil();
                cameraUtil.openCamera(details.isFront(), details.getLocalWidth(),
                        details.getLocalHeight(), details.getFps(), details.getBits(), details.getCameraWidth(),
                        details.getCameraHeight());
            }
        }, 500);

    }

    /**
     * 分辨率修改的弹出框
     */
    private void showSelectResolutionDialog() {
        // Builds the list with getResolutionList, which may update resolutionPosition, before
        // reading the entry at resolutionPosition, so that index must exist in the list. Confirm
        // restarts only when a tapped entry differs from the current REFERENCE size: with
        // 1920*1080 current, picking 1366*768 sets the new size, shows progress and reconnects;
        // picking 1920*1080 or not tapping just dismisses.
        selectResolution = null;
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.select_resolution_dialog)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClickToDismiss(new int[]{R.id.fl_dialog_no})
                .onClick((currentLayer, v) -> {
                    int viewId = v.getId();
                    if (viewId == R.id.fl_dialog_yes) {
                        if (selectResolution != null && (selectResolution.getWidth() != REFERENCE_WIDTH_RES || selectResolution.getHeight() != REFERENCE_HEIGHT_RES)) {
                            if (selectResolution != null) {
                                REFERENCE_WIDTH_RES = selectResolution.getWidth();
                                REFERENCE_HEIGHT_RES = selectResolution.getHeight();
                            } else {
                                int width = SPUtils.getInt(this, "SELECT_WIDTH_RES" + virtualId, 0);
                                int height = SPUtils.getInt(this, "SELECT_HEIGHT_RES" + virtualId, 0);
                                if (width == 0 || height == 0) {
                                    REFERENCE_WIDTH_RES = 1920;
                                    REFERENCE_HEIGHT_RES = 1080;
                                } else {
                                    REFERENCE_WIDTH_RES = width;
                                    REFERENCE_HEIGHT_RES = height;
                                }

                            }


                            buildProgressDialog();
                            reStartConnect();
                        }
                    }
                    currentLayer.dismiss();
                }, R.id.fl_dialog_yes);
        layer.show();

        RecyclerView recyclerView = layer.getView(R.id.rec_resolution);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<DesktopResolutionBean> resolutionList = getResolutionList();
        SelectResolutionAdapter selectResolutionAdapter = new SelectResolutionAdapter(this, resolutionList);
        recyclerView.setAdapter(selectResolutionAdapter);
        selectResolutionAdapter.setSelectPosition(resolutionPosition);
        TextView tv_show_resolution = layer.getView(R.id.tv_show_resolution);
        ImageView iv_show_resolution = layer.getView(R.id.iv_show_resolution);
        tv_show_resolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                    iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_up));
                } else {
                    recyclerView.setVisibility(View.GONE);
                    iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_under));
                }
            }
        });

        DesktopResolutionBean bean = resolutionList.get(resolutionPosition);
        String resolution = bean.getWidth() + "*" + bean.getHeight();
        // Index 0 is marked as recommended; the candidates run from largest to smallest, so it is
        // the largest size that fits.
        if (resolutionPosition == 0) {
            resolution += "(推荐)";
        }
        tv_show_resolution.setText(resolution);
        selectResolutionAdapter.setItemClickListener(new SelectResolutionAdapter.ViewHolderClick() {
            @Override
            public void onClick(View view, int position) {
                resolutionPosition = position;
                selectResolution = resolutionList.get(position);
                String select = selectResolution.getWidth() + "*" + selectResolution.getHeight();
                if (position == 0) {
                    select += "(推荐)";
                }

                tv_show_resolution.setText(select);
                recyclerView.setVisibility(View.GONE);
                iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_under));
            }
        });

        // A tap on the dialog background collapses an open list and resets the arrow.
        layer.getView(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id != R.id.rec_resolution && recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_under));
                }
            }
        });
    }

    /**
     * Stops the current connection, copies the chosen size into RayConfig's video size and runs
     * startStream again with the same intent data.
     */
    private void reStartConnect() {
        rayStreamView.stopConnection();
        RayConfig.vedioHeight = REFERENCE_HEIGHT_RES;
        RayConfig.vedioWidth = REFERENCE_WIDTH_RES;
        startStream();
    }

    /**
     * 获取硬件支持的分辨率
     */
    private ArrayList<DesktopResolutionBean> getResolutionList() {


        // Keeps the fixed candidates, listed largest first, whose width and height fit both the
        // screen and the first AVC decoder's maximum sizes. The screen size is the stream view's,
        // or the display's real size if the view has no size yet. E.g. a 2400x1080 view with a
        // decoder up to 4096x2304 keeps 1920*1080, 1366*768, 1280*800, 1024*768 and 800*600;
        // 1920*1200 fails on height. With REFERENCE 1366*768, resolutionPosition becomes 1; with
        // no match it keeps its old value. No AVC decoder gives an empty list.
        MediaCodecInfo decoder = MediaCodecHelper.findFirstDecoder("video/avc");
        if (decoder != null) {
            Range<Integer> widthRanage = decoder.getCapabilitiesForType("video/avc").getVideoCapabilities().getSupportedWidths();
            Range<Integer> heightRange = decoder.getCapabilitiesForType("video/avc").getVideoCapabilities().getSupportedHeights();

            ArrayList<DesktopResolutionBean> defaultResolution = new ArrayList<>();
            defaultResolution.add(new DesktopResolutionBean(2560, 1600));
            defaultResolution.add(new DesktopResolutionBean(2048, 1536));
            defaultResolution.add(new DesktopResolutionBean(1920, 1200));
            defaultResolution.add(new DesktopResolutionBean(1920, 1080));
            defaultResolution.add(new DesktopResolutionBean(1366, 768));
            defaultResolution.add(new DesktopResolutionBean(1280, 800));
            defaultResolution.add(new DesktopResolutionBean(1024, 768));
            defaultResolution.add(new DesktopResolutionBean(800, 600));

            int w = rayStreamView.getWidth();
            int h = rayStreamView.getHeight();

            if (w == 0 || h == 0) {
                WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                w = point.x;
                h = point.y;
            }

            if (w > widthRanage.getUpper()) {
                w = widthRanage.getUpper();
            }
            if (h > heightRange.getUpper()) {
                h = heightRange.getUpper();
            }
            ArrayList<DesktopResolutionBean> list = new ArrayList<>();

            for (DesktopResolutionBean resolution : defaultResolution) {

                if (resolution.getHeight() <= h && resolution.getWidth() <= w) {
                    list.add(resolution);
                    if (resolution.getWidth() == REFERENCE_WIDTH_RES && resolution.getHeight() == REFERENCE_HEIGHT_RES) {
                        resolutionPosition = list.size() - 1;
                    }
                }
            }
            return list;

        }
        return new ArrayList<>();
    }


    /**
     * 虚拟键盘
     *
     * @param isCustomize ---是否为自定义模式
     */
    private void setCustomKeyboard(boolean showVis, int width, boolean isCustomize) {
        // Builds the full keyboard once, at the given width and hidden, then toggles it: a visible
        // keyboard is hidden, a hidden one is shown only when showVis is true. isCustomize goes
        // into isCustomizeMode first, so the listener callbacks see the current mode.
        isCustomizeMode = isCustomize;
        if (virterKeyboardUI == null) {
            virterKeyboardUI = new KeyboardUI(QJCloudDesktops.this, width, new KeyboardUI.keyBoardListener() {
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
                public void changeKeyBoard() {
                    setAnimHide();
                    setQdpQuickKeyboardUI(true, mFrameLayout.getWidth());
                }

                @Override
                public void selectKeystroke(int listPosition, String keyName, int keyCode) {
                    // In the editor a picked key becomes a type-0 default key placed within the
                    // editor's size, named and bound to the single key code.
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 0, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customKey.setKeyName(keyName);
                    customKey.setKeyCodes(new int[]{keyCode});
                    customSchemeAddKey(customKey);
                }
            });

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which turns the rule on; the keyboard is centred and
            // pinned to the bottom of rl_keyboard.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            rl_keyboard.addView(virterKeyboardUI, params);

            virterKeyboardUI.setVisibility(View.GONE);
        }

        if (virterKeyboardUI.getVisibility() == View.VISIBLE) { //隐藏键盘
            setAnimHide();
        } else {
            if (showVis) {
                setAnimShow(isCustomizeMode);
            }
        }


        virterKeyboardUI.setFocusable(true);
        virterKeyboardUI.setFocusableInTouchMode(true);

    }

    /**
     * Passes the mode to the keyboard, makes it visible and focusable, and raises it above the
     * other views in rl_keyboard.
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

    /**
     * Null-guarded because the keyboard does not exist until setCustomKeyboard first runs.
     */
    private void setAnimHide() {
        if (virterKeyboardUI != null) {
            virterKeyboardUI.setVirterKeyboardHide();
            virterKeyboardUI.setVisibility(View.GONE);
        }
    }

    /**
     * 快捷键盘
     */
    public void setQdpQuickKeyboardUI(boolean isSelect, int width) {
        // Same build-once-and-toggle pattern as setCustomKeyboard, but it keeps the current
        // isCustomizeMode instead of setting it. Its changeKeyBoard hides this keyboard and opens
        // the full one; in the editor a picked entry becomes a type-1 default key bound to the
        // whole keyCode array.
        if (qdpQuickKeyboardUI == null) {
            qdpQuickKeyboardUI = new QdpQuickKeyboardUI(QJCloudDesktops.this, width, new QdpQuickKeyboardUI.keyBoardListener() {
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
                public void changeKeyBoard() {
                    setQuickAnimHide();
                    setCustomKeyboard(true, mFrameLayout.getWidth(), isCustomizeMode);
                }

                @Override
                public void selectKeystroke(int listPosition, String keyName, int[] keyCode) {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 1, customizeEditMode.getWidth(), customizeEditMode.getHeight());
                    customKey.setKeyName(keyName);
                    customKey.setKeyCodes(keyCode);
                    customSchemeAddKey(customKey);
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            rl_keyboard.addView(qdpQuickKeyboardUI, params);

            qdpQuickKeyboardUI.setVisibility(View.GONE);
        }

        if (qdpQuickKeyboardUI.getVisibility() == View.VISIBLE) { //隐藏键盘
            setQuickAnimHide();
        } else {
            if (isSelect) {
                quickKeyboardUI(isCustomizeMode);
            }
        }
    }

    /**
     * Shows the quick keyboard in the given mode, focusable and on top of the other panels.
     */
    private void quickKeyboardUI(boolean isCustomizeMode) {
        if (qdpQuickKeyboardUI != null) {
            qdpQuickKeyboardUI.setKeyboardShow(isCustomizeMode);
            qdpQuickKeyboardUI.setVisibility(View.VISIBLE);
            qdpQuickKeyboardUI.setFocusable(true);
            qdpQuickKeyboardUI.setFocusableInTouchMode(true);
            qdpQuickKeyboardUI.bringToFront();
        }
    }


    /**
     * Unlike setAnimHide, only hides the view, with no reset call on the keyboard first.
     */
    private void setQuickAnimHide() {
        if (qdpQuickKeyboardUI != null) {
            qdpQuickKeyboardUI.setVisibility(View.GONE);
        }
    }


    private void showScrollDialog() {
        TextScrollDialog scrollDialog = new TextScrollDialog(this);
        scrollDialog.setMessage(getResources().getString(R.string.desktop_question));
        scrollDialog.show();
    }

    /**
     * Removes the loading screen. On a user's first session it shows the mouse, hides the menu
     * entry and shows the desktop guide; otherwise it calls the base setHideMouse. The progress
     * dialog is cancelled in both cases.
     */
    private void closeLoadingDialog() {
        findViewById(R.id.loading_progress_dialog_game).setVisibility(View.GONE);
        if (!SPUtils.getBoolean(this, FIRST_DESKTOP + userId, false)) {
            RayConfig.isHideMouse = false;
            menuInletView.setVisibility(View.GONE);
            showDesktopGuide();
        } else {
            setHideMouse();
        }
        cancelProgressDialog();
    }

    /**
     * Covers the frame with the guide; dismissing it brings back the menu entry, calls
     * setHideMouse and marks the guide as seen for this user, so closeLoadingDialog skips it next
     * time.
     */
    private void showDesktopGuide() {
        NoviceDesktopGuide desktopGuide = new NoviceDesktopGuide(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mFrameLayout.addView(desktopGuide, params);
        desktopGuide.bringToFront();
        desktopGuide.setDismissListener(new NoviceDesktopGuide.GuideDismissListener() {
            @Override
            public void onDismiss() {
                showMenuInlet();
                setHideMouse();
                SPUtils.putBoolean(QJCloudDesktops.this, FIRST_DESKTOP + userId, true);
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * messages are handled on the main thread.
     */
    private Handler timeDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIME_DELAY_WHAT:
                    if (suspensionBallQdb != null) {
                        // A reported delay of 0 is shown as 50. The poll schedules itself again
                        // every 1500 ms while suspensionBallQdb exists, until
                        // removeTimeDelayHandler removes the message.
                        int networkDelay = QdpBigger.getNetworkDelay();
                        if (networkDelay == 0) {
                            networkDelay = 50;
                        }
                        suspensionBallQdb.setTimeDelay(networkDelay);
                        timeDelayHandler.sendEmptyMessageDelayed(TIME_DELAY_WHAT, 1500);
                    }
                    break;
                case TOUCH_DELAY_WHAT:
                    // Fires 30 seconds after the last finger lift unless a new finger down removed
                    // it, and hides the menu entry if it is shown.
                    if (menuInletView != null && menuInletView.isShowMenu()) {
                        menuInletView.showMenuInlet(false);
                    }
                    break;
            }
        }
    };

    /**
     * Removes both pending messages and nulls the field; the null check makes a second call, e.g.
     * a failure followed by onDestroy, do nothing.
     */
    private void removeTimeDelayHandler() {
        if (timeDelayHandler != null) {
            timeDelayHandler.removeMessages(TIME_DELAY_WHAT);
            timeDelayHandler.removeMessages(TOUCH_DELAY_WHAT);
            timeDelayHandler = null;
        }
    }

    /**
     * Left Ctrl sets isExit, and P while it is set closes the session with code 1; both checks
     * apply only to events whose source equals SOURCE_KEYBOARD exactly. Every key-down still goes
     * to the stream view, and default handling runs only if the view does not consume it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        int source = event.getSource();
        if (source == InputDevice.SOURCE_KEYBOARD) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_CTRL_LEFT) {
                isExit = true;
            }

            if (isExit && event.getKeyCode() == KeyEvent.KEYCODE_P) {
                closeSessionActivity(1, getIntent());
            }
        }


        return rayStreamView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Releasing left Ctrl ends the Ctrl+P window; key-ups reach the stream view first, as in
     * onKeyDown.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {


        int source = event.getSource();
        if (source == InputDevice.SOURCE_KEYBOARD) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_CTRL_LEFT) {
                isExit = false;
            }
        }

        return rayStreamView.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    /**
     * After a pause the progress dialog shows until onCurrentFpsType reports 0 fps while paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            buildProgressDialog();
        }

        rayStreamView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The view is paused after the base call, and isPaused tells onResume to show progress.
        rayStreamView.onPause();
        isPaused = true;
    }

    /**
     * Closes the keyboard's window if built, and stores the drawer's mouse mode and current
     * resolution under the per-desktop keys that onCreate reads.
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
     * Stops the delay poll first, saves camera settings, clears scheme state, closes the camera
     * and finally destroys the stream view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeTimeDelayHandler();
        saveCameraDetail(cameraDetails);
        cleanCustomKey();
        closeCamera();
        rayStreamView.destroy();
    }


    /**
     * 存储上一次输入的
     */
    private void saveCameraDetail(CameraDetails cameraDetails) {
        // Facing is stored as 1 for front and 0 otherwise; initCameraDetail reads the same keys.
        SPUtils.putInt(this, "CAMERA_LOCAL_WIDTH", cameraDetails.getLocalWidth());
        SPUtils.putInt(this, "CAMERA_LOCAL_HEIGHT", cameraDetails.getLocalHeight());
        SPUtils.putInt(this, "CAMERA_LOCAL_FPS", cameraDetails.getFps());
        SPUtils.putInt(this, "CAMERA_LOCAL_BITS", cameraDetails.getBits());
        SPUtils.putInt(this, "CAMERA_LOCAL_ID", cameraDetails.isFront() ? 1 : 0);
        SPUtils.putBoolean(this, "CAMERA_LOCAL_MIRROR", cameraDetails.isVideoMirror());
    }

    /**
     * First-run defaults: size 0x0, 10 fps, 800 bits, back camera, no mirror. The stream's
     * openCamera request later sets the camera size, and the mirror flag goes straight to
     * StreamConfig.
     */
    private void initCameraDetail() {
        int width = SPUtils.getInt(this, "CAMERA_LOCAL_WIDTH", 0);
        int height = SPUtils.getInt(this, "CAMERA_LOCAL_HEIGHT", 0);
        int fps = SPUtils.getInt(this, "CAMERA_LOCAL_FPS", 10);
        int bits = SPUtils.getInt(this, "CAMERA_LOCAL_BITS", 800);
        boolean isFront = SPUtils.getInt(this, "CAMERA_LOCAL_ID", 0) != 0;
        boolean isMirror = SPUtils.getBoolean(this, "CAMERA_LOCAL_MIRROR", false);
        cameraDetails = new CameraDetails(width, height, fps, bits, isFront, isMirror);
        StreamConfig.isRecordVideoMirror = isMirror;
    }

    /**
     * Empties the in-memory scheme list if the adapter was built, clears the drawer's default and
     * the overlay's scheme.
     */
    private void cleanCustomKey() {
        if (customizeButtonAdapter != null) {
            customizeButtonAdapter.getList().clear();
        }
        if (sideDrawerMenu != null) {
            sideDrawerMenu.setDefaultCustomScheme(null);
        }
        useCustomKeys.setCustomSchemeBean(null, false);
    }

    /**
     * 点击切换输入键盘时，调用软键盘隐藏
     */
    public void touchCustomKeyboard() {
        //隐藏软键盘
        hideSoftKeyboard();
        // If the quick keyboard is showing it is hidden; otherwise the full keyboard is toggled in
        // normal, non-editor mode.
        if (qdpQuickKeyboardUI != null && qdpQuickKeyboardUI.getVisibility() == View.VISIBLE) { //隐藏键盘
            setQuickAnimHide();
        } else {
            setCustomKeyboard(true, mFrameLayout.getWidth(), false);
        }

    }

    /**
     * 开启键盘
     */
    public void touchDefaultKeyboard() {
        // Hides both custom keyboards, then toggles the system soft keyboard only when
        // onEvaluateInputViewShown finds no usable hardware keyboard; the flags passed depend on
        // whether the input method manager reports itself active.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setAnimHide();
        setQuickAnimHide();
        if (onEvaluateInputViewShown()) {
            if (inputManager.isActive()) { //-----显
                inputManager.toggleSoftInput(2, 0);
            } else { //--------------隐
                inputManager.toggleSoftInput(0, 2);
            }
        }
    }

    /**
     * 判断是否有键盘
     */
    public boolean onEvaluateInputViewShown() {
        // True when the device reports no keyboard or its hardware keyboard is hidden.
        Configuration configuration = getResources().getConfiguration();
        return configuration.keyboard == Configuration.KEYBOARD_NOKEYS || configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES;
    }

    /**
     * Built once and added over the frame; the close listener is set again on each call and hides
     * the guide and brings back the menu entry.
     */
    private void showGestureGuide() {
        if (qdpGestureGuide == null) {
            qdpGestureGuide = new QdpGestureGuide(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            mFrameLayout.addView(qdpGestureGuide, params);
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

    /**
     * 展示自定义按键
     */
    private void showCustomizeButtonList() {
        // First call: builds the panel, its listeners and adapter, then loads schemes from
        // custom_key/<userId>/ on a background task, sorts them and selects index 0 when they
        // arrive. Later calls reuse the in-memory list and select index 0 at once. Either way the
        // panel is shown on top and the first-run guide is checked.
        if (customizeButtonList == null) {
            customizeButtonList = new CustomizeButtonList(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mFrameLayout.addView(customizeButtonList, params);
            customizeButtonList.setCustomizeListener(new CustomizeButtonList.CustomizeListListener() {
                @Override
                public void clickAddCustomize() {
                    // Adding is allowed while the list has fewer than MAX_CUSTOM_SCHEME entries;
                    // at the limit a toast is shown instead.
                    if (customizeButtonAdapter.getList().size() < MAX_CUSTOM_SCHEME) {
                        showCustomizeNameDialog(false);
                    } else {
                        QJToastUtils.showToast("自定义键盘方案最多创建10个");
                    }
                }

                @Override
                public void clickDeleteButton() {
                    showDeleteButtonDialog(selectCustomScheme.getSchemeName());
                }

                @Override
                public void clickUseCustomize() {
                    customizeButtonList.setVisibility(View.GONE);
                    // Using a scheme hides the list and shows the overlay with the selected
                    // scheme.
                    showUseCustomKeys(selectCustomScheme, true);
                    showMenuInlet();
                }

                @Override
                public void clickSetCustomize() {
                    // Editing hides the overlay and the list before opening the editor on the
                    // selected scheme.
                    showUseCustomKeys(null, false);
                    customizeButtonList.setVisibility(View.GONE);
                    showEditCustomize(selectCustomScheme);
                }

                @Override
                public void clickSetDefault() {
                    // Toggles the default: a default scheme loses the flag, any other scheme
                    // becomes the default.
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

                @Override
                public void clickListClose() {
                    customizeButtonList.setVisibility(View.GONE);
                    showMenuInlet();
                }
            });

            RecyclerView recCustomize = customizeButtonList.getRecCustomize();
            customizeButtonAdapter = new CustomizeButtonAdapter(this, new ArrayList<CustomSchemeBean>());
            recCustomize.setLayoutManager(new LinearLayoutManager(this));
            recCustomize.setAdapter(customizeButtonAdapter);
            customizeButtonAdapter.setItemClickListener(new CustomizeButtonAdapter.ViewHolderClick() {
                @Override
                public void onClick(View view, int position) {
                    // Tapping a row makes it the selected scheme and shows its keys in the panel.
                    selectCustomScheme = customizeButtonAdapter.getList().get(position);
                    customizeButtonList.setCustomKeys(selectCustomScheme);
                }
            });

            String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
            new GetSchemesTask(new GetSchemesTask.GetSchemesListener() {
                @Override
                public void getSchemes(List<CustomSchemeBean> customSchemeBeans) {
                    if (customSchemeBeans != null) {
                        // A null result leaves the adapter empty; otherwise the sorted list
                        // replaces it and index 0 is selected.
                        List<CustomSchemeBean> customSchemeBeanList = customKeyHelp.sortCustomSchemes(customSchemeBeans);
                        customizeButtonAdapter.setNewData(customSchemeBeanList);
                        setSelectCustomScheme(0);
                    }
                }
            }).execute(path);
        } else {
            setSelectCustomScheme(0);
        }

        customizeButtonList.setVisibility(View.VISIBLE);
        customizeButtonList.bringToFront();
        checkCustomKeyGuide();
    }

    private void checkCustomKeyGuide() {
        // Shown until the user reaches step 6 of the guide, which stores the seen flag; the mouse
        // is shown during the guide, and steps 2 and 5 hide and show the list panel again.
        if (!SPUtils.getBoolean(this, FIRST_CUSTOM_KEY + userId, false)) {
            if (RayConfig.isHideMouse) {
                RayConfig.isHideMouse = false; //临时显示鼠标
            }
            NoviceCustomKeyGuide customKeyGuide = new NoviceCustomKeyGuide(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            mFrameLayout.addView(customKeyGuide, params);
            customKeyGuide.bringToFront();
            customKeyGuide.setClickListener(new NoviceCustomKeyGuide.BubbleClickListener() {
                @Override
                public void onClick(View view, int number) {
                    if (number == 2) {
                        customizeButtonList.setVisibility(View.GONE);
                    } else if (number == 5) {
                        customizeButtonList.setVisibility(View.VISIBLE);
                    } else if (number == 6) {
                        SPUtils.putBoolean(QJCloudDesktops.this, FIRST_CUSTOM_KEY + userId, true);
                    }
                }
            });
        }
    }


    private CustomSchemeBean getUniversalKeyMouse() {
        // Reads the bundled JSON asset and parses it with fastjson; an empty asset string gives
        // null.
        String keyMouse = JsonFileUtil.getAssetsJson(this, "universal_key_mouse.txt");
        if (!TextUtils.isEmpty(keyMouse)) {
            CustomSchemeBean customSchemeBean = JSON.parseObject(keyMouse, CustomSchemeBean.class);
            return customSchemeBean;
        }
        return null;
    }

    /**
     * Same as getUniversalKeyMouse for the game scheme asset; an empty asset string gives null.
     */
    private CustomSchemeBean getGameKeyMouse() {
        String keyMouse = JsonFileUtil.getAssetsJson(this, "game_key_mouse.txt");
        if (!TextUtils.isEmpty(keyMouse)) {
            CustomSchemeBean customSchemeBean = JSON.parseObject(keyMouse, CustomSchemeBean.class);
            return customSchemeBean;
        }
        return null;
    }

    private void setSelectCustomScheme(int position) {
        // Positions at or past the list end are ignored, e.g. 0 on an empty list; otherwise it
        // selects, scrolls to and displays that scheme.
        if (customizeButtonAdapter.getList().size() > position) {
            customizeButtonAdapter.setSelectPosition(position);
            customizeButtonList.getRecCustomize().scrollToPosition(position);
            selectCustomScheme = customizeButtonAdapter.getList().get(position);
            customizeButtonList.setCustomKeys(selectCustomScheme);
        }
    }

    /**
     * Schemes are matched by createTime. Each other scheme with the default flag loses it, gets a
     * new update time and is saved; the matching entry is replaced by curScheme marked default,
     * saved, and its file name stored as Custom_Default for getDefaultCustomKeys. The drawer gets
     * the new default, and the list is re-sorted with index 0 selected.
     */
    private void setCustomDefault(CustomSchemeBean curScheme) {
        List<CustomSchemeBean> list = customizeButtonAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            CustomSchemeBean customSchemeBean = list.get(i);
            if (customSchemeBean.isDefault() && customSchemeBean.getCreateTime() != curScheme.getCreateTime()) {
                customSchemeBean.setDefault(false);
                customSchemeBean.setUpdateTime(System.currentTimeMillis());
                saveCustomScheme(customSchemeBean);
                list.set(i, customSchemeBean);

            } else if (customSchemeBean.getCreateTime() == curScheme.getCreateTime()) {
                curScheme.setDefault(true);
                curScheme.setUpdateTime(System.currentTimeMillis());
                saveCustomScheme(curScheme);
                String fileName = CustomKeyHelp.getSchemeFileName(curScheme);
                SPUtils.putString(this, "Custom_Default", fileName);
                list.set(i, curScheme);
            }
        }

        sideDrawerMenu.setDefaultCustomScheme(curScheme);

        if (useCustomKeys.getVisibility() == View.VISIBLE) {
            long createTime = useCustomKeys.getCustomSchemeCreateTime();
            // Matters only while the overlay is visible: the drawer's in-use flag is true exactly
            // when the overlay shows the new default.
            if (createTime == curScheme.getCreateTime()) {
                sideDrawerMenu.setUseDefCustom(true);
            } else {
                sideDrawerMenu.setUseDefCustom(false);
            }
        }

        customizeButtonList.setCustomKeys(curScheme);

        List<CustomSchemeBean> customSchemeBeans = customKeyHelp.sortCustomSchemes(list);
        customizeButtonAdapter.setNewData(customSchemeBeans);
        customizeButtonAdapter.setSelectPosition(0);
        customizeButtonList.getRecCustomize().scrollToPosition(0);
    }

    /**
     * Clears the flag, saves with a new update time, empties the Custom_Default preference, then
     * re-sorts the list and selects this scheme again.
     */
    private void cancelCustomDefault(CustomSchemeBean curScheme) {
        curScheme.setDefault(false);
        curScheme.setUpdateTime(System.currentTimeMillis());
        saveCustomScheme(curScheme);
        SPUtils.putString(this, "Custom_Default", "");

        changeCustomScheme(curScheme);
        sideDrawerMenu.setDefaultCustomScheme(null);
        customizeButtonList.setCustomKeys(curScheme);
    }

    /**
     * isChange false starts a new scheme; true renames selectCustomScheme. The next/save button
     * returns early, leaving the dialog open, when the name is empty, longer than 10 by
     * String.length, or equal to any existing name, the selected scheme's own included. Cancel
     * only dismisses.
     */
    private void showCustomizeNameDialog(boolean isChange) {
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.customize_set_name_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        int id = v.getId();
                        if (id == R.id.tv_next) {
                            String name = ((EditText) layer.getView(R.id.et_name)).getText().toString();
                            if (TextUtils.isEmpty(name)) {
                                QJToastUtils.showToast("键盘名称不能为空");
                                return;
                            } else if (name.length() > 10) {
                                QJToastUtils.showToast("键盘名称不能超过10个字符");
                                return;
                            } else if (checkSchemeName(name)) {
                                QJToastUtils.showToast("键盘名称不能重复");
                                return;
                            }
                            // A rename saves the scheme with a new update time, refreshes its
                            // place in the list and the panel, and updates the drawer if it is the
                            // default.
                            if (isChange) {
                                selectCustomScheme.setSchemeName(name);
                                selectCustomScheme.setUpdateTime(System.currentTimeMillis());
                                saveCustomScheme(selectCustomScheme);
                                changeCustomScheme(selectCustomScheme);
                                customizeButtonList.setCustomKeys(selectCustomScheme);
                                if (selectCustomScheme.isDefault()) {
                                    sideDrawerMenu.setDefaultCustomScheme(selectCustomScheme);
                                }
                            } else {
                                // A new scheme is only named and stamped; createTime is its
                                // identity for later matching, and nothing is saved until the
                                // editor's save dialog.
                                CustomSchemeBean customSchemeBean = new CustomSchemeBean();
                                customSchemeBean.setSchemeName(name);
                                customSchemeBean.setCreateTime(System.currentTimeMillis());
                                customizeButtonList.setVisibility(View.GONE);
                                showEditCustomize(customSchemeBean);
                            }
                        }
                        layer.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_next);
        layer.show();

        TextView tv_next = layer.getView(R.id.tv_next);
        EditText et_name = layer.getView(R.id.et_name);
        // For a rename the field is filled with the current name and the cursor placed at its end.
        if (isChange) {
            if (selectCustomScheme != null) {
                String schemeName = selectCustomScheme.getSchemeName();
                et_name.setText(schemeName);
                et_name.setSelection(schemeName.length());
            }

            tv_next.setText("保存");
        } else {
            tv_next.setText("下一步");
        }

    }

    /**
     * 展示编辑自定义界面
     */
    private void showEditCustomize(CustomSchemeBean customSchemeBean) {
        // Builds the editor once, sized to mFrameLayout at that moment. Its menu callbacks keep
        // one picker open at a time: choosing mouse, keyboard or direction hides the other
        // pickers. Before each show, keyboards, the virtual mouse and the scheme overlay are
        // hidden; then the scheme is loaded and the editor reset and raised.
        if (customizeEditMode == null) {
            customizeEditMode = new CustomizeEditMode(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rl_keyboard.addView(customizeEditMode, params);
            customizeEditMode.setDisplaySize(mFrameLayout.getWidth(), mFrameLayout.getHeight());
            customizeEditMode.setListener(new CustomizeEditMode.CustomizeMenuListener() {
                @Override
                public void clickSelectMouse(boolean isSelected) {
                    //点击动画隐藏
                    setAnimHide();
                    setQuickAnimHide();
                    if (customEditRound != null && customEditRound.getVisibility() == View.VISIBLE) {
                        customEditRound.hide();
                    }
                    if (isSelected) {
                        showEditMouseButton();
                    } else {
                        if (customEditMouseButton != null && customEditMouseButton.getVisibility() == View.VISIBLE) {
                            customEditMouseButton.hide();
                        }
                    }
                }

                @Override
                public void clickSelectKeyboard(boolean isSelected) {
                    if (customEditMouseButton != null && customEditMouseButton.getVisibility() == View.VISIBLE) {
                        customEditMouseButton.hide();
                    }
                    if (customEditRound != null && customEditRound.getVisibility() == View.VISIBLE) {
                        customEditRound.hide();
                    }
                    if (isSelected) {
                        // The full keyboard opens in editor mode, so picked keys go into the
                        // scheme and hiding the keyboard returns control to the editor.
                        setCustomKeyboard(true, mFrameLayout.getWidth(), true);
                    } else {
                        setAnimHide();
                        setQuickAnimHide();
                    }
                }

                @Override
                public void clickSelectDirection(boolean isSelected) {
                    setAnimHide();
                    setQuickAnimHide();
                    if (customEditMouseButton != null && customEditMouseButton.getVisibility() == View.VISIBLE) {
                        customEditMouseButton.hide();
                    }
                    if (isSelected) {
                        showEditRound();
                    } else {
                        if (customEditRound != null && customEditRound.getVisibility() == View.VISIBLE) {
                            customEditRound.hide();
                        }
                    }
                }

                @Override
                public void clickEditCancel() {
                    //弹出点击确定取消按钮
                    showCancelCustomEdit();
                }

                @Override
                public void clickEditAgree() {
                    //弹出点击取消确定按钮
                    String customSchemeName = customizeEditMode.getCustomSchemeName();
                    // The editor's current scheme name fills the save dialog's title.
                    showAgreeCustomEdit(customSchemeName);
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

    /**
     * Hides both keyboards and both pickers, each null-guarded since they are built on first use.
     */
    private void hindEditModule() {
        setAnimHide();
        setQuickAnimHide();
        if (customEditMouseButton != null) {
            customEditMouseButton.hide();
        }
        if (customEditRound != null) {
            customEditRound.hide();
        }
    }

    /**
     * 保存自定义按键方案的提示框
     */
    private void showAgreeCustomEdit(String schemeName) {
        // Both buttons save the editor's scheme with a new update time, refresh the list and
        // update the drawer if it is the default. The left button returns to the list; the right
        // one closes the list and shows the scheme as the overlay. Outside tap or back dismisses
        // without saving.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.save_customize_button_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        int id = v.getId();
                        //保存编辑自定义按键
                        selectCustomScheme = customizeEditMode.getCustomSchemeBean();
                        // selectCustomScheme now points to the editor's scheme, so a newly created
                        // scheme becomes the list's selection after changeCustomScheme.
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
        TextView tv_dialog_title = layer.getView(R.id.tv_dialog_title);
        TextView tv_left = layer.getView(R.id.tv_left);
        TextView tv_right = layer.getView(R.id.tv_right);
        String format = getResources().getString(R.string.cloud_desktop_save_custom_key, schemeName);
        tv_left.setText("仅保存");
        tv_right.setText("立即应用");
        tv_dialog_title.setText(format);
    }

    /**
     * 点击取消时弹出的
     */
    private void showCancelCustomEdit() {
        // Only the right button discards: it closes the pickers and the editor and returns to the
        // list without saving. The left button and outside taps keep the editor open.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.save_customize_button_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
        TextView tv_dialog_title = layer.getView(R.id.tv_dialog_title);
        TextView tv_left = layer.getView(R.id.tv_left);
        TextView tv_right = layer.getView(R.id.tv_right);
        String content = getResources().getString(R.string.cloud_desktop_quit_custom_key);
        tv_left.setText("取消");
        tv_right.setText("确定");
        tv_dialog_title.setText(content);
    }

    /**
     * 删除按键方案弹窗
     */
    private void showDeleteButtonDialog(String schemeName) {
        // Confirming removes selectCustomScheme from memory and deletes its file, then clears the
        // selection and the panel's keys.
        Layer layer = AnyLayer.dialog(this)
                .contentView(R.layout.save_customize_button_dialog)
                .gravity(Gravity.CENTER)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (v.getId() == R.id.tv_right) {
                            //删除按键方案
                            removeCustomScheme(selectCustomScheme);
                            // removeCustomScheme runs first and still uses the scheme for its
                            // default and overlay checks; deletion then uses the file name derived
                            // from it.
                            deleteCustomScheme(selectCustomScheme);
                            selectCustomScheme = null;
                            customizeButtonList.setCustomKeys(null);
                        }
                        layer.dismiss();
                    }
                }, R.id.tv_left, R.id.tv_right);
        layer.show();
        TextView tv_dialog_title = layer.getView(R.id.tv_dialog_title);
        TextView tv_left = layer.getView(R.id.tv_left);
        TextView tv_right = layer.getView(R.id.tv_right);
        String content = getResources().getString(R.string.cloud_desktop_delete_custom_key, schemeName);
        tv_left.setText("取消");
        tv_right.setText("确定");
        tv_dialog_title.setText(content);
    }

    /**
     * Removes with List.remove(Object), clears the adapter selection and re-sorts. If the scheme
     * was default, the drawer's default is cleared; if the overlay shows it (same createTime), the
     * overlay is hidden.
     */
    private void removeCustomScheme(CustomSchemeBean curScheme) {
        List<CustomSchemeBean> list = customizeButtonAdapter.getList();
        list.remove(curScheme);
        customizeButtonAdapter.setSelectPosition(-1);
        List<CustomSchemeBean> customSchemeBeans = customKeyHelp.sortCustomSchemes(list);

        customizeButtonAdapter.setNewData(customSchemeBeans);
        if (curScheme.isDefault()) {
            sideDrawerMenu.setDefaultCustomScheme(null);
        }
        customizeButtonList.setCustomKeys(null);

        if (useCustomKeys.getVisibility() == View.VISIBLE) {
            long createTime = useCustomKeys.getCustomSchemeCreateTime();
            if (createTime == curScheme.getCreateTime()) {
                showUseCustomKeys(null, false);
            }
        }

    }

    /**
     * Replaces the entry with the same createTime or appends the scheme if none matches, re-sorts,
     * finds the scheme's new index and selects it; e.g. a renamed scheme replaces its old copy
     * while a newly saved one is added.
     */
    private void changeCustomScheme(CustomSchemeBean curScheme) {
        List<CustomSchemeBean> list = customizeButtonAdapter.getList();
        boolean isExist = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCreateTime() == curScheme.getCreateTime()) {
                isExist = true;
                list.set(i, curScheme);
                break;
            }
        }
        if (!isExist) {
            list.add(curScheme);
        }
        List<CustomSchemeBean> customSchemeBeans = customKeyHelp.sortCustomSchemes(list);
        int selectPosition = customKeyHelp.getPositionScheme(customSchemeBeans, curScheme.getCreateTime());
        customizeButtonAdapter.setNewData(customSchemeBeans);
        setSelectCustomScheme(selectPosition);
    }


    /**
     * Exact, case-sensitive match against every scheme name in the list; an empty list gives
     * false.
     */
    private boolean checkSchemeName(String schemeName) {
        List<CustomSchemeBean> list = customizeButtonAdapter.getList();
        if (list.size() > 0) {
            for (CustomSchemeBean scheme : list) {
                if (scheme.getSchemeName().equals(schemeName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 保存方案
     */
    private void saveCustomScheme(CustomSchemeBean schemeBean) {
        // Writes the scheme into the user's folder on a background task; the call returns before
        // the file is written.
        String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
        QJL.e(TAG, "==== saveCustomScheme ==== " + path);
        new SaveSchemeTask(path).execute(schemeBean);
    }

    private void deleteCustomScheme(CustomSchemeBean schemeBean) {
        // The file name comes from CustomKeyHelp.getSchemeFileName, the same naming
        // setCustomDefault stores in Custom_Default.
        String path = getExternalFilesDir("custom_key").getAbsolutePath() + "/" + userId + "/";
        String fileName = CustomKeyHelp.getSchemeFileName(schemeBean);
        File file = new File(path, fileName);
        new DeleteSchemesTask().execute(file);
    }

    /**
     * Built once and pinned to the bottom of rl_keyboard; its five buttons add default keys of
     * types 2 to 6 to the editor's scheme.
     */
    private void showEditMouseButton() {
        if (customEditMouseButton == null) {
            customEditMouseButton = new CustomEditMouseButton(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_keyboard.addView(customEditMouseButton, params);
            customEditMouseButton.setEditMouseListener(new CustomEditMouseButton.EditMouseListener() {
                @Override
                public void selectLeftMouse() {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 2, customizeEditMode.getWidth(),
                            customizeEditMode.getHeight());
                    customSchemeAddKey(customKey);
                }

                @Override
                public void selectRightMouse() {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 3, customizeEditMode.getWidth(),
                            customizeEditMode.getHeight());
                    customSchemeAddKey(customKey);
                }

                @Override
                public void selectMiddleMouse() {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 4, customizeEditMode.getWidth(),
                            customizeEditMode.getHeight());
                    customSchemeAddKey(customKey);
                }

                @Override
                public void selectPulleyUp() {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 5, customizeEditMode.getWidth(),
                            customizeEditMode.getHeight());
                    customSchemeAddKey(customKey);
                }

                @Override
                public void selectPulleyDown() {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 6, customizeEditMode.getWidth(),
                            customizeEditMode.getHeight());
                    customSchemeAddKey(customKey);
                }


            });
        }
        customEditMouseButton.show();
        customEditMouseButton.bringToFront();
    }

    /**
     * Built once like the mouse picker; its two choices add default keys of type 7 or type 8.
     */
    private void showEditRound() {
        if (customEditRound == null) {
            customEditRound = new CustomEditRound(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_keyboard.addView(customEditRound, params);
            customEditRound.setListener(new CustomEditRound.EditRoundListener() {
                @Override
                public void selectDirection() {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 7, customizeEditMode.getWidth(),
                            customizeEditMode.getHeight());
                    customSchemeAddKey(customKey);

                }

                @Override
                public void selectWasd() {
                    CustomKeyBean customKey = customKeyHelp.getDefaultKey(QJCloudDesktops.this, 8, customizeEditMode.getWidth(),
                            customizeEditMode.getHeight());
                    customSchemeAddKey(customKey);
                }
            });
        }
        customEditRound.show();
        customEditRound.bringToFront();
    }

    /**
     * 添加按键
     */
    private void customSchemeAddKey(CustomKeyBean customKey) {
        // Ignores null keys and the case where the editor was never built.
        if (customizeEditMode != null && customKey != null) {
            customizeEditMode.addCustomKey(customKey);
        }
    }


    private void showMenuInlet() {
        if (menuInletView != null) {
            menuInletView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 展示使用自定义键盘
     */
    private void showUseCustomKeys(CustomSchemeBean customScheme, boolean isShow) {
        // isShow true hides the virtual mouse, shows the overlay, loads the scheme if one is given
        // (null keeps the current one) and sets the drawer's in-use flag from whether the
        // overlay's scheme is the default. isShow false hides the overlay with INVISIBLE and
        // clears that flag only if the default was showing.
        if (isShow) {
            hideCustomMouse();
            useCustomKeys.setVisibility(View.VISIBLE);
            if (customScheme != null) {
                useCustomKeys.setCustomSchemeBean(customScheme, false);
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
     * Hides the virtual mouse and updates the drawer only when it was visible.
     */
    private void hideCustomMouse() {
        if (customMouseView.getVisibility() == View.VISIBLE) {
            customMouseView.setVisibility(View.GONE);
            sideDrawerMenu.setVirtualMouse(false);
        }
    }


    @Override
    public void clickResolutionRatio() {
        showSelectResolutionDialog();
        showMenuInlet();
    }

    @Override
    public void clickDesCamera() {

        // Permission is checked before the settings panel opens; refusal turns the camera off
        // through selectUseCamera and brings back the menu entry.
        DkPermissionsUtils.avPermissions(true, false, this, new DkPermissionsUtils.Result() {
            @Override
            public void success() {
                if (cameraSet == null) {
                    cameraSet = new DesktopCameraSet(QJCloudDesktops.this);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mFrameLayout.addView(cameraSet, params);
                }
                cameraSet.show(cameraDetails, useCamera);
                cameraSet.setDismissListener(new DesktopCameraSet.DismissListener() {
                    @Override
                    public void onDismiss(boolean isOpenCamera, CameraDetails cameraMsg) {
                        useCamera = isOpenCamera;
                        // checkCameraMsg runs before the values are copied into cameraDetails
                        // because it compares old against new; after the copy it would always
                        // report no change.
                        isCameraMsgChange = checkCameraMsg(cameraMsg);
                        cameraDetails.setCameraMsg(cameraMsg.getLocalWidth(), cameraMsg.getLocalHeight(), cameraMsg.getFps(),
                                cameraMsg.getBits(), cameraMsg.isFront(), cameraMsg.isVideoMirror());
                        StreamConfig.isRecordVideoMirror = cameraMsg.isVideoMirror();
                        selectUseCamera();
                    }

                    @Override
                    public void onCancel() {
                        sideDrawerMenu.setUseCamera(useCamera);
                    }
                });
                showMenuInlet();
            }

            @Override
            public void fail() {
                QJToastUtils.showToast("请前往系统设置界面授权相应权限");
                useCamera = false;
                selectUseCamera();
                showMenuInlet();
            }
        });

    }

    /**
     * Compares size, facing, bitrate and fps only; the mirror flag is not compared, so toggling
     * only mirror returns false and causes no restart, while changing fps from 10 to 15 returns
     * true.
     */
    private boolean checkCameraMsg(CameraDetails cameraMsg) {
        if (cameraDetails.getLocalWidth() != cameraMsg.getLocalWidth() || cameraDetails.getLocalHeight()
                != cameraMsg.getLocalHeight()) {
            return true;
        } else if (cameraDetails.isFront() != cameraMsg.isFront()) {
            return true;
        } else if (cameraDetails.getBits() != cameraMsg.getBits() || cameraDetails.getFps() != cameraMsg.getFps()) {
            return true;
        }
        return false;
    }

    @Override
    public void clickDesMicrophone() {
        // With permission the microphone dialog opens; refusal turns the microphone off and brings
        // back the menu entry.
        DkPermissionsUtils.avPermissions(false, true, this, new DkPermissionsUtils.Result() {
            @Override
            public void success() {
                showSelectMicrophone();
                showMenuInlet();
            }

            @Override
            public void fail() {
                QJToastUtils.showToast("请前往系统设置界面授权相应权限");
                useMicrophone = false;
                selectUseMicrophone();
                showMenuInlet();
            }
        });

    }

    @Override
    public void clickScreenStretch(boolean isFull) {
        // Stores the stretch choice in RayConfig and asks the view to resize; connectionStarted
        // reads the same flag into the drawer.
        RayConfig.isScaleSize = isFull;
        rayStreamView.resetScreenSize(true);
        QJToastUtils.showToast("正在调整画面比例...");
        showMenuInlet();
    }

    @Override
    public void clickDesShutdown() {
        // The frame takes focus before the base activity's dialog for value 2 opens.
        mFrameLayout.setFocusable(true);
        mFrameLayout.setFocusableInTouchMode(true);
        mFrameLayout.requestFocus();
        showDialogView(2);
        showMenuInlet();
    }

    //断开连接
    @Override
    public void clickBreakLink() {
        // The frame takes focus before the base activity's dialog for value 1 opens.
        mFrameLayout.setFocusable(true);
        mFrameLayout.setFocusableInTouchMode(true);
        mFrameLayout.requestFocus();
        showDialogView(1);
        showMenuInlet();
    }

    @Override
    public void clickVirtualKeyboard() {
        // Hides the menu entry, then closes the quick keyboard if shown or toggles the full
        // keyboard.
        menuInletView.setVisibility(View.GONE);
        touchCustomKeyboard();
    }

    @Override
    public void clickCustomButtons() {
        // Hides the menu entry while the scheme list is open; closing the list brings it back.
        menuInletView.setVisibility(View.GONE);
        showCustomizeButtonList();

    }

    @Override
    public void clickVirtualMouse() {
        // Toggle: showing the virtual mouse hides the scheme overlay first; the drawer flag
        // follows either way.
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

    @Override
    public void clickControlMode(boolean isSelectMouse) {
        // Kept in the field so connectionStarted can apply it again; the touch flag is its
        // negation.
        this.isSelectMouse = isSelectMouse;
        RayConfig.isTouchType = !isSelectMouse;
        showMenuInlet();
    }

    @Override
    public void clickNetworkDetection() {
        // Toggles the delay ball; the poll keeps running while it is hidden.
        if (suspensionBallQdb.getVisibility() != View.VISIBLE) {
            suspensionBallQdb.setVisibility(View.VISIBLE);
        } else {
            suspensionBallQdb.setVisibility(View.GONE);
        }
        showMenuInlet();
    }

    @Override

    public void clickGestureGuide() {
        // Does not call showMenuInlet; the entry comes back when the guide's close listener fires.
        showGestureGuide();
    }

    @Override
    public void menuClose() {
        // The drawer closed, so the menu entry is shown again.
        showMenuInlet();
    }

    @Override
    public void clickDefaultCustom(CustomSchemeBean customScheme, boolean isChecked) {
        // isChecked true hides the overlay, false shows it with the given scheme; a null scheme
        // skips both, but the menu entry is still shown.
        if (customScheme != null) {
            showUseCustomKeys(customScheme, !isChecked);
        }
        showMenuInlet();
    }
}
