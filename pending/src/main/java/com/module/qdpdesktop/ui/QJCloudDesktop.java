package com.module.qdpdesktop.ui;

import android.animation.Animator;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Range;
import android.util.Rational;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.qdpdesktop.R;
import com.module.qdpdesktop.commom.binding.audio.AndroidAudioRenderer;
import com.module.qdpdesktop.commom.binding.input.ControllerHandler;
import com.module.qdpdesktop.commom.binding.input.KeyboardTranslator;
import com.module.qdpdesktop.commom.binding.input.capture.InputCaptureManager;
import com.module.qdpdesktop.commom.binding.input.capture.InputCaptureProvider;
import com.module.qdpdesktop.commom.binding.input.driver.UsbDriverService;
import com.module.qdpdesktop.commom.binding.input.evdev.EvdevListener;
import com.module.qdpdesktop.commom.binding.video.CrashListener;
import com.module.qdpdesktop.commom.binding.video.MediaCodecDecoderRenderer;
import com.module.qdpdesktop.commom.binding.video.MediaCodecHelper;
import com.module.qdpdesktop.commom.binding.video.PerfOverlayListener;
import com.module.qdpdesktop.commom.preferences.GlPreferences;
import com.module.qdpdesktop.commom.preferences.PreferenceConfiguration;
import com.module.qdpdesktop.commom.ui.DDialog;
import com.module.qdpdesktop.commom.ui.DesktopLoadingDialog;
import com.module.qdpdesktop.commom.ui.DesktopSuspensionBallQdb;
import com.module.qdpdesktop.commom.ui.GameGestures;
import com.module.qdpdesktop.commom.ui.KeyboardUI;
import com.module.qdpdesktop.commom.ui.MoveImageView;
import com.module.qdpdesktop.commom.ui.QdpQuickKeyboardUI;
import com.module.qdpdesktop.commom.ui.SelectResolutionAdapter;
import com.module.qdpdesktop.commom.ui.StreamView;
import com.module.qdpdesktop.commom.ui.VirtualButtonView;
import com.module.qdpdesktop.commom.ui.WriteMouseImg;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.module.qdpdesktop.commom.utils.MouseViewTouchHelper;
import com.module.qdpdesktop.commom.utils.SPUtils;
import com.module.qdpdesktop.commom.utils.ScreenUtils;
import com.module.qdpdesktop.commom.utils.SoftKeyBoardListener;
import com.module.qdpdesktop.commom.utils.TVUtils;
import com.module.qdpdesktop.keyboard.KeyBoardHelper;
import com.module.qdpdesktop.nvstream.ConnectionQdpBean;
import com.module.qdpdesktop.nvstream.DesktopResolutionBean;
import com.module.qdpdesktop.nvstream.NvConnection;
import com.module.qdpdesktop.nvstream.NvConnectionListener;
import com.module.qdpdesktop.nvstream.WriteCursorListener;
import com.module.qdpdesktop.nvstream.av.audio.AudioRenderer;
import com.sylelio.baselibrary.rxbus.ConnectRecordEvent;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.baselibrary.ui.TextScrollDialog;
import com.sylelio.baselibrary.utils.DisplayUtil;
import com.sylelio.baselibrary.utils.IPAddressUtils;
import com.sylelio.baselibrary.utils.MacUtils;
import com.sylelio.baselibrary.utils.NetCheckUtil;
import com.rayvision.core.log.QJL;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements the view, surface, connection, input-device and overlay listener interfaces itself,
 * so every callback below arrives on this one activity and reads or changes the same session
 * fields.
 */
public class QJCloudDesktop extends AppCompatActivity implements SurfaceHolder.Callback, View.OnGenericMotionListener, View.OnTouchListener,
        NvConnectionListener, EvdevListener, View.OnSystemUiVisibilityChangeListener, GameGestures,
        StreamView.InputCallbacks, WriteCursorListener, PerfOverlayListener, DesktopSuspensionBallQdb.TouchPointerListener, MouseViewTouchHelper.MouseViewTouchListener, MoveImageView.MoveImageViewListener {

    private final String TAG = "QJCloudDesktop";
    /**
     * Read from the CONNECTION_MARK intent extra with a default of 0, and appended to every
     * SPUtils key, so each desktop keeps its own stored resolution and mouse mode.
     */
    private long virtualId;
    private ImageView touchView;
    /**
     * Drop-down button built in code in onCreate; tapping it opens the session menu through
     * setButton, and dragging it reports moveInView so pointer capture can be paused over it.
     */
    private MoveImageView followView;
    /**
     * Container that both on-screen keyboards are added to, anchored at its bottom edge.
     */
    private RelativeLayout rl_keyboard;
    /**
     * 鼠标会话存储相关
     */
    private WriteMouseImg writeMouseImg;
    /**
     * Image used as the local cursor; bridgeShowCursorImg sets its bitmap and setMouseXY places it
     * so the cursor hotspot sits on mouseX/mouseY.
     */
    private ImageView iv_mouse;
    private VirtualButtonView vb_middle_click;
    private VirtualButtonView vb_ctrl_click;
    private VirtualButtonView vb_shift_click;
    private VirtualButtonView vb_alt_click;
    /**
     * Panel holding the four virtual buttons; it stays hidden until touchControlPanel(true), and
     * hiding it again releases any locked keys.
     */
    private ConstraintLayout cl_control_button;
    /**
     * Created on first use by buildProgressDialog and reused afterwards, so show and dismiss
     * always act on the same dialog.
     */
    private DesktopLoadingDialog progressDialog;
    private QdpQuickKeyboardUI qdpQuickKeyboardUI;
    private boolean isCustomKeyboard;

    /**
     * 悬浮菜单
     */
    private DialogLayer dialogLayer;
    /**
     * 键盘
     */
    private KeyBoardHelper keyBoardHelper;

    /**
     * Turns raw touch and mouse events into the onTouchMouse* and scale callbacks implemented
     * further down.
     */
    private MouseViewTouchHelper mouseViewTouchHelper;
    /**
     * Floating ball that carries the mouse-mode switch, the keyboard and panel buttons and the
     * latency readout; its isSelectMouse() result decides between touch-style and mouse-style
     * handling in several callbacks.
     */
    private DesktopSuspensionBallQdb suspensionBallQdb;

    /**
     * 键盘 Ctrl 按下标记，用于 Ctrl+P 退出
     */
    private boolean isExit;

    public static final String CONNECTION_QDP_BEAN = "ConnectionQdpBean";
    /**
     * 屏幕分辨率
     */
    private int REFERENCE_WIDTH_RES = 1920;
    /**
     * Together with the width field above, this is the resolution asked of the host and the target
     * space for every absolute mouse coordinate; the stored pick, the decoder limit and the
     * decoder's setup callback can all replace it.
     */
    private int REFERENCE_HEIGHT_RES = 1080;
    /**
     * Passed unchanged to NvConnection as the requested frame rate.
     */
    public static final int FRAME_RATE = 30;
    /**
     * Passed unchanged to NvConnection as the requested bitrate.
     */
    private final int VIDEO_BITRATE = 6300;

    /**
     * Boolean intent extra; HDR is requested only when it is true, the HDR preference is on and
     * the display lists HDR10.
     */
    public static final String EXTRA_APP_HDR = "HDR";

    private StreamView streamView;
    private PreferenceConfiguration prefConfig;
    /**
     * Holds CrashCount, which the decoder crash listener increments and the decoder receives at
     * construction; onDestroy resets it when no crash was reported during this session.
     */
    private SharedPreferences tombstonePrefs;

    private MediaCodecDecoderRenderer decoderRenderer;
    private AudioRenderer audioRenderer;
    private InputCaptureProvider inputCaptureProvider;
    /**
     * Set by the crash listener; it keeps onDestroy from clearing the crash counters after a
     * session that crashed.
     */
    private boolean reportedCrash;

    /**
     * Lets the termination dialog appear at most once; onDestroy also sets it so a termination
     * arriving during teardown shows no dialog.
     */
    private boolean displayedFailureDialog = false;
    /**
     * Set when surfaceChanged calls conn.start and cleared on success or in stopConnection;
     * together with connected it decides whether stopConnection has anything to stop.
     */
    private boolean connecting = false;
    /**
     * Set only in connectionStarted; it gates picture-in-picture, re-hiding the system bars, and
     * stopping the connection when the surface goes away.
     */
    private boolean connected = false;
    /**
     * surfaceChanged and surfaceDestroyed throw if this is still false, so the surface callbacks
     * must arrive in created-first order.
     */
    private boolean surfaceCreated = false;
    /**
     * Makes conn.start run only on the first surfaceChanged; reStartConnect clears it so the next
     * size report starts the rebuilt connection.
     */
    private boolean attemptedConnection = false;

    private InputMethodManager mgr;

    /**
     * Created in high-performance mode and not reference counted, so the single release in
     * onDestroy frees it.
     */
    private WifiManager.WifiLock wifiLock;
    /**
     * Full on-screen keyboard, created on first use in setCustomKeyboard; it stays null until
     * then, which is why every hide path checks for null.
     */
    private KeyboardUI virterKeyboardUI;

    /**
     * Built in initConnectRenderer with the connection; it is registered as an input-device
     * listener there and unregistered in onDestroy, and the USB service binder is given it as
     * listener.
     */
    private ControllerHandler controllerHandler;

    /**
     * Bit mask kept by handleSpecialKeys: 0x01 Shift, 0x02 Ctrl, 0x04 Alt; it is set on key down
     * and cleared on key up of either left or right key.
     */
    private int modifierFlags = 0;
    /**
     * Flipped only by toggleGrab; while false, handleKeyDown, handleKeyUp and handleMotionEvent
     * return false and leave events to Android.
     */
    private boolean grabbedInput = true;
    /**
     * True between the Z key going down with Ctrl and Shift held and the next key release, which
     * then posts toggleGrab.
     */
    private boolean grabComboDown = false;

    /**
     * Tells onDestroy whether unbindService must be called; it is set only once the service has
     * actually connected.
     */
    private boolean connectedToUsbDriverService = false;

    /**
     * SPUtils key whose stored string is passed to NvConnection as the external address; an empty
     * string is used when nothing is stored.
     */
    public static final String GET_NET_IP = "GET_NET_IP";
    /**
     * 根布局
     */
    private FrameLayout mFrameLayout;

    /**
     * 手势引导布局
     */
    private RelativeLayout rlGesture;
    /**
     * Indicator shown during a long-press middle click and moved with the pointer by
     * setLongPressBg.
     */
    private ImageView iv_long_press;
    private ImageView iv_first_game_one, iv_first_game_three;
    private ImageView ivGestureClose;
    private TextView tv_common_problem;
    /**
     * Mouse mode for this desktop, read from storage with a default of true, applied to the
     * suspension ball after connection and refreshed from the ball in reStartConnect.
     */
    private boolean isSelectMouse;
    /**
     * Intent extra with a default of true; it decides whether the resolution row appears in the
     * session menu.
     */
    private boolean isModifyResolution;
    public static final String CONNECTION_MODIFY_RESOLUTION = "isModifyResolution";
    public static final String CONNECTION_MARK = "VirtualId";


    /**
     * Bound only when prefConfig.usbDriver is on; once connected it hands controllerHandler to the
     * binder so events from USB controllers reach the same handler as other controllers.
     */
    private ServiceConnection usbDriverServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            final UsbDriverService.UsbDriverBinder localBinder = (UsbDriverService.UsbDriverBinder) binder;
            localBinder.setListener(controllerHandler);
            connectedToUsbDriverService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connectedToUsbDriverService = false;
        }
    };

    /**
     * Registered on the root layout by initGlobalLayoutListener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Set only on API 26 and later; it enables the relative-mouse branch in handleMotionEvent and
     * the pointer-capture release when the menu opens.
     */
    private boolean isCapturedPointer = false;
    /**
     * The four locked flags are set by long-press locks on the virtual buttons; while Ctrl, Shift
     * or Alt is locked the key handlers report that modifier as pressed, and
     * touchControlPanel(false) clears them all.
     */
    private boolean isLockedMiddle = false;
    private boolean isLockedCtrl = false;
    private boolean isLockedShift = false;
    private boolean isLockedAlt = false;
    /**
     * 当前选择的分辨率索引位置
     */
    private int resolutionPosition = 0;
    /**
     * The right-side popup is built once and reused, while showLeft builds a new left-side popup
     * on every call.
     */
    private DialogLayer anyLayer_show_target_right = null;
    private DialogLayer anyLayer_show_target_left = null;

    /**
     * Window features and flags are set before setContentView because requestWindowFeature must
     * come before content is added; the connection objects are built next, and the surface
     * callback is registered last so the connection can only start once everything it uses exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        /**
         * 隐藏虚拟按键
         */
        hideSystemUI();
        // From KitKat on, the layout is stretched under the status and navigation bars so the
        // stream can use the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        // Older devices get sensor landscape instead, so either landscape direction is allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // Lets onSystemUiVisibilityChange hide the bars again whenever they reappear after the
        // connection is up.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
        // 需要控制 STREAM_MUSIC，而不是铃声或通知
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // On Android P and later the cutout mode NEVER keeps content out of the notch area; it is
        // changed to SHORT_EDGES below when the stretch-video preference is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attribute = getWindow().getAttributes();
            //刘海频露出黑色
            attribute.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(attribute);
        }
        setContentView(R.layout.qj_cloud_desktop);
        hideNavigationBar();
        // Read after setContentView and before anything that depends on it: cutout mode, USB
        // driver binding, HDR, picture-in-picture and mouse back-button handling all read this
        // object.
        prefConfig = PreferenceConfiguration.readPreferences(this);

        // Opened before initConnectRenderer, whose decoder and crash listener read and write the
        // CrashCount stored here.
        tombstonePrefs = getSharedPreferences("DecoderTombstone", 0);

        // 如果拉伸视频，那么我们将允许在刘海区域中进行渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && prefConfig.stretchVideo) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        mFrameLayout = findViewById(R.id.fl_game_root);
        // 初始化全局布局侦听器
        initGlobalLayoutListener();
        // The stream view forwards its input callbacks, generic motion and touch events to this
        // activity, where they all end in handleMotionEvent or the key handlers.
        streamView = findViewById(R.id.surfaceView);
        streamView.setInputCallbacks(this);
        streamView.setOnGenericMotionListener(this);
        streamView.setOnTouchListener(this);

        /**
         * 触点事件
         */
        inputCaptureProvider = InputCaptureManager.getInputCaptureProvider(this, this);
        // The helper reports back through the MouseViewTouchListener methods below, so it must
        // have this listener before any event is handled.
        mouseViewTouchHelper = new MouseViewTouchHelper();
        mouseViewTouchHelper.setMouseViewTouchListener(this);

        rl_keyboard = findViewById(R.id.rl_keyboard);
        // bringToFront calls set the stacking order above the stream view: the keyboard container,
        // the touch layer, the long-press indicator and the gesture guide.
        rl_keyboard.bringToFront();

        touchView = findViewById(R.id.touch_view);
        touchView.setVisibility(View.VISIBLE);
        touchView.bringToFront();

        iv_long_press = findViewById(R.id.iv_long_press);
        iv_long_press.bringToFront();

        /**
         * 鼠标
         */
        iv_mouse = findViewById(R.id.iv_mouse);
        iv_mouse.setVisibility(View.VISIBLE);
        touchView.bringToFront();

        rlGesture = findViewById(R.id.rl_gesture);
        rlGesture.bringToFront();
        ivGestureClose = findViewById(R.id.iv_gesture_close);
        ivGestureClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGesture.setVisibility(View.GONE);
            }
        });

        tv_common_problem = findViewById(R.id.tv_common_problem);
        tv_common_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScrollDialog();
            }
        });

        // Read before the SPUtils lookups below because every stored key is built from it.
        virtualId = getIntent().getLongExtra(CONNECTION_MARK, 0);

        // On API 26 and later the stream view must be focusable to request pointer capture, and
        // captured events go to handleMotionEvent like any other motion event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isCapturedPointer = true;
            streamView.setFocusable(true);
            streamView.setDefaultFocusHighlightEnabled(false);
            streamView.setOnCapturedPointerListener(new View.OnCapturedPointerListener() {

                @Override
                public boolean onCapturedPointer(View view, MotionEvent motionEvent) {
                    QJL.e(TAG, "CapturedPointer  MotionEvent   X = " + motionEvent.getX() + " y = " + motionEvent.getY());
                    return handleMotionEvent(motionEvent);
                }
            });
        }
        /**
         * 添加键盘显示监听
         */
        setSoftKeyBoardListener();
        // The high-performance Wi-Fi lock is taken for the whole activity lifetime and released in
        // onDestroy.
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // 使用高性能 wifi 模式
        wifiLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "Limelight");
        wifiLock.setReferenceCounted(false);
        wifiLock.acquire();

        // A stored resolution for this desktop replaces the 1920x1080 default before the
        // connection is built; 0 from either key means nothing was stored, and onStop writes the
        // current values.
        int selectWidth = SPUtils.getInt(this, "SELECT_WIDTH_RES" + virtualId, 0);
        int selectHeight = SPUtils.getInt(this, "SELECT_HEIGHT_RES" + virtualId, 0);

        if (selectWidth != 0 && selectHeight != 0) {
            REFERENCE_WIDTH_RES = selectWidth;
            REFERENCE_HEIGHT_RES = selectHeight;
        }
        /** 连接
         **/
        initMouseScale();
        // Must follow the resolution lookup and initMouseScale because it passes
        // REFERENCE_WIDTH_RES/REFERENCE_HEIGHT_RES to NvConnection, and it creates
        // decoderRenderer, which the AVC check below reads.
        initConnectRenderer();
        /**
         * 键盘
         */
        keyBoardHelper = new KeyBoardHelper();
        // Converts the raw cursor data from bridgeShowCursorImg into a bitmap.
        writeMouseImg = new WriteMouseImg();

        // Requests sustained performance mode; onMultiWindowModeChanged turns it off in
        // multi-window mode and back on when full screen returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getWindow().setSustainedPerformanceMode(true);
        }
        /**
         * 初始化下拉菜单按钮
         */
        RelativeLayout rlPopup = new RelativeLayout(this);
        // The drop-down button sits in its own layout on the root frame, 55x30 dp, with its left
        // edge at half the screen width and no top margin.
        mFrameLayout.addView(rlPopup);
        rlPopup.invalidate();
        RelativeLayout.LayoutParams floatParams = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(this, 55), DisplayUtils.dp2px(this, 30));
        floatParams.setMargins(ScreenUtils.getScreenWidth(this) / 2, 0, 0, 0);
        followView = new MoveImageView(this);
        followView.setTouchPointerListener(this);
        followView.setImageResource(R.mipmap.free_rdp_drop_down);
        rlPopup.addView(followView, floatParams);
        initVirtualButton();

        suspensionBallQdb = findViewById(R.id.suspension_ball_qdb);
        suspensionBallQdb.setTouchPointerListener(this);
        suspensionBallQdb.bringToFront();
        // Tapping the button hides both keyboards and the control panel, opens the menu, and on
        // API 26 and later releases pointer capture so the menu can be touched; the menu's dismiss
        // listener in setButton requests capture again.
        followView.setOnClickListener(v -> {
            hideSoftKeyboard(this);
            setAnimHide();
            setQuickAnimHide();
            suspensionBallQdb.setControlPanelState(false);
            // 获取控件坐标
            setButton();
            if (isCapturedPointer && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                streamView.releasePointerCapture();
            }
        });
        // Stays hidden while connecting; closeLoadingDialog shows it once the stream is up.
        followView.setVisibility(View.GONE);
        if (TVUtils.isRunOnTV(this)) {
            followView.setVisibility(View.GONE);
        }
        // 绑定 UsbDriverService
        if (prefConfig.usbDriver) {
            // BIND_AUTO_CREATE starts the service if needed; the connection callback sets
            // connectedToUsbDriverService.
            bindService(new Intent(this, UsbDriverService.class),
                    usbDriverServiceConnection, Context.BIND_AUTO_CREATE);
        }
        // 初始化渲染器后检查我们是否支持 AVC 解码
        if (!decoderRenderer.isAvcSupported()) {
            // Without AVC support a dialog is shown and onCreate returns before the surface
            // callback is added, so surfaceChanged never starts a connection.
            DDialog.displayDialog(this, getResources().getString(R.string.conn_error_title),
                    "This device or ROM doesn't support hardware accelerated H.264 playback.", true);
            return;
        }
        // From here on the first surfaceChanged calls conn.start.
        streamView.getHolder().addCallback(this);

        // Starts the latency polling loop: this sends the first message, and the handler re-sends
        // it every 1500 ms while conn exists.
        timeDelayHandler.sendEmptyMessage(TIME_DELAY_WHAT);

        // Read after the connection is built; connectionStarted passes it to the suspension ball
        // once the stream is up.
        isSelectMouse = SPUtils.getBoolean(this, "SESSION_SELECT_MOUSE" + virtualId, true);
        isModifyResolution = getIntent().getBooleanExtra(CONNECTION_MODIFY_RESOLUTION, true);
    }

    /**
     * 初始化虚拟按键优化
     */
    private void initVirtualButton() {
        // Each button receives a label and a type string, and the shared listener below switches
        // on that type string.
        vb_middle_click = findViewById(R.id.vb_middle_click);
        vb_ctrl_click = findViewById(R.id.vb_ctrl_click);
        vb_shift_click = findViewById(R.id.vb_shift_click);
        vb_alt_click = findViewById(R.id.vb_alt_click);

        vb_middle_click.setButtonType("中键", "middle_click");
        vb_ctrl_click.setButtonType("Ctrl", "ctrl_click");
        vb_shift_click.setButtonType("Shift", "shift_click");
        vb_alt_click.setButtonType("Alt", "alt_click");
        // onButtonClick sends a single press and release; onLockedClick instead keeps Ctrl, Shift
        // or Alt held down until the button is unlocked or the panel is closed.
        VirtualButtonView.ClickButtonListener clickButtonListener = new VirtualButtonView.ClickButtonListener() {
            @Override
            public void onButtonClick(String type) {
                QJL.e(TAG, "== ButtonClick == " + type);
                switch (type) {
                    case "middle_click":
                        // Middle click at the current pointer with a 100 ms pause between press
                        // and release; the sleep runs on the thread that delivers the click.
                        onTouchMouseMiddleClick(mouseX, mouseY, true, false);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ignored) {
                        }
                        onTouchMouseMiddleClick(mouseX, mouseY, false, false);
                        break;
                    case "ctrl_click":
                        // A tap on Ctrl sends the right Ctrl key down then up through
                        // keyBoardHelper, with no pause in between.
                        keyBoardHelper.setKeycode(KeyEvent.KEYCODE_CTRL_RIGHT).onKeyDown();
                        keyBoardHelper.setKeycode(KeyEvent.KEYCODE_CTRL_RIGHT).onKeyUp();
                        break;
                    case "shift_click":
                        keyBoardHelper.setKeycode(KeyEvent.KEYCODE_SHIFT_LEFT).onKeyDown();
                        keyBoardHelper.setKeycode(KeyEvent.KEYCODE_SHIFT_LEFT).onKeyUp();
                        break;
                    case "alt_click":
                        keyBoardHelper.setKeycode(KeyEvent.KEYCODE_ALT_LEFT).onKeyDown();
                        keyBoardHelper.setKeycode(KeyEvent.KEYCODE_ALT_LEFT).onKeyUp();
                        break;
                }
            }

            @Override
            public void onLockedClick(String type, boolean isLocked) {
                QJL.e(TAG, "== LockedClick == " + type + " = " + isLocked);
                switch (type) {
                    case "middle_click":
                        // Locking the middle button only records the state and tells the touch
                        // helper; no button is held down here.
                        isLockedMiddle = isLocked;
                        if (isLockedMiddle) {
                            ToastUtils.show(R.string.locked_mouse_Middle);
                        }
                        mouseViewTouchHelper.setLockedMiddle(isLockedMiddle);
                        break;
                    case "ctrl_click":
                        isLockedCtrl = isLocked;
                        // Locking Ctrl sends a key down and leaves it down; the matching key up
                        // comes from unlocking or from touchControlPanel(false).
                        if (isLockedCtrl) {
                            keyBoardHelper.setKeycode(KeyEvent.KEYCODE_CTRL_RIGHT).onKeyDown();
                        } else {
                            keyBoardHelper.setKeycode(KeyEvent.KEYCODE_CTRL_RIGHT).onKeyUp();
                        }
                        break;
                    case "shift_click":
                        isLockedShift = isLocked;
                        if (isLockedShift) {
                            keyBoardHelper.setKeycode(KeyEvent.KEYCODE_SHIFT_LEFT).onKeyDown();
                        } else {
                            keyBoardHelper.setKeycode(KeyEvent.KEYCODE_SHIFT_LEFT).onKeyUp();
                        }
                        break;
                    case "alt_click":
                        isLockedAlt = isLocked;
                        if (isLockedAlt) {
                            keyBoardHelper.setKeycode(KeyEvent.KEYCODE_ALT_LEFT).onKeyDown();
                        } else {
                            keyBoardHelper.setKeycode(KeyEvent.KEYCODE_ALT_LEFT).onKeyUp();
                        }
                        break;
                }
            }
        };
        vb_middle_click.setClickButtonListener(clickButtonListener);
        vb_ctrl_click.setClickButtonListener(clickButtonListener);
        vb_shift_click.setClickButtonListener(clickButtonListener);
        vb_alt_click.setClickButtonListener(clickButtonListener);
        cl_control_button = findViewById(R.id.cl_control_button);
        cl_control_button.bringToFront();
        // Hidden at start; touchControlPanel shows and hides it.
        cl_control_button.setVisibility(View.GONE);
    }

    /**
     * Shows a low-balance notice with isClean set to false, so confirming only dismisses the
     * dialog and the session keeps running.
     */
    private void showFeeEnoughDialog() {
        showErrorAnyLayer("余额不足提醒", "您的余额不足，请及时充值哦！若未及时充值，15分钟后您的机器可能会被关机!", "我知道了", false);
    }

    /**
     * Opened from the common-problem link on the gesture guide; it shows the help text from
     * resources in a scrolling dialog.
     */
    private void showScrollDialog() {
        TextScrollDialog textScrollDialog = new TextScrollDialog(QJCloudDesktop.this);
        textScrollDialog.setMessage(getResources().getString(R.string.desktop_question));
        textScrollDialog.show();
    }

    /**
     * 设置菜单位置
     */
    private void setButton() {
        // The menu opens toward the middle of the screen: when the button's x position is in the
        // left half of the window the popup goes to its right, otherwise to its left; the inner
        // checks call the same method in every branch of each half.
        int[] location = new int[2];
        followView.getLocationInWindow(location);// 获取在当前窗口内的绝对坐标
        if (location[0] < ScreenUtils.getScreenWidth(this) / 2) {//(左)
            if (location[1] < ScreenUtils.getStatusHeight(this) / 2) {//(上)
                if (location[0] > 500) {
                    dialogLayer = showRight(followView);
                } else {
                    dialogLayer = showRight(followView);
                }
            } else {//（下）
                if (location[0] > 500) {
                    dialogLayer = showRight(followView);
                } else {
                    dialogLayer = showRight(followView);
                }
            }
        } else {//(右)
            if (location[1] < ScreenUtils.getStatusHeight(this) / 2) {//(上)
                if (location[0] > ScreenUtils.getScreenWidth(this) - 500) {
                    dialogLayer = showLeft(followView);
                } else {
                    dialogLayer = showLeft(followView);
                }
            } else {//（下）
                if (location[0] > 500) {
                    dialogLayer = showLeft(followView);
                } else {
                    dialogLayer = showLeft(followView);
                }
            }
        }
        // The menu rows are looked up on whichever popup was just shown; both popups use the same
        // layout, so the same ids exist in each.
        LinearLayout ll_root = (LinearLayout) dialogLayer.getView(R.id.popup_meun_ll_root);
        LinearLayout ll_disconnect = (LinearLayout) dialogLayer.getView(R.id.ll_popup_meun_disconnect);
        LinearLayout ll_shutdown = (LinearLayout) dialogLayer.getView(R.id.ll_popup_meun_shutdown);
        LinearLayout ll_resolution = (LinearLayout) dialogLayer.getView(R.id.ll_popup_meun_resolution);
        // The resolution row appears only when the intent allowed resolution changes.
        if (isModifyResolution) {
            ll_resolution.setVisibility(View.VISIBLE);
        } else {
            ll_resolution.setVisibility(View.GONE);
        }
        ll_root.setOnClickListener(v -> dialogLayer.dismiss());
        // Disconnect gives focus back to the root layout, stops the popup from holding key events,
        // and asks for confirmation with state 1.
        ll_disconnect.setOnClickListener(v -> {
            mFrameLayout.setFocusable(true);
            mFrameLayout.setFocusableInTouchMode(true);
            mFrameLayout.requestFocus();
            dialogLayer.interceptKeyEvent(false);
            dialogLayer.dismiss();
            showDialogView(1);
        });
        // Shutdown closes the activity right away with result code 2, without a confirmation
        // dialog.
        ll_shutdown.setOnClickListener(v -> {
            dialogLayer.dismiss();
            closeSessionActivity(2);
        });
        ll_resolution.setOnClickListener(v -> {
            dialogLayer.dismiss();
            showSelectResolutionDialog();
        });
        // The arrow icon flips while the menu is open; the dismiss listener flips it back and
        // requests pointer capture again on API 26 and later.
        followView.setImageResource(R.mipmap.free_rdp_drop_up);
        dialogLayer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissed(Layer layer) {
                followView.setImageResource(R.mipmap.free_rdp_drop_down);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    streamView.requestPointerCapture();
                }
            }

            @Override
            public void onDismissing(Layer layer) {
            }
        });
    }

    /**
     * Pending or confirmed resolution pick; reStartConnect uses it before it falls back to the
     * stored or default resolution, and a confirmed pick remains set for later reconnects.
     */
    private DesktopResolutionBean selectResolution;

    /**
     * 自定义分辨率弹窗
     */
    private void showSelectResolutionDialog() {
        // The confirmed pick, put back when the dialog is cancelled.
        DesktopResolutionBean confirmedResolution = selectResolution;
        // The dialog cannot be closed by touching outside or by Back, so only the yes and no
        // buttons end it.
        Layer layer = AnyLayer.dialog(QJCloudDesktop.this)
                .contentView(R.layout.select_resolution_dialog)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)

                .onClick((layer1, view) -> {
                    // Yes reconnects only when the pick differs from the current resolution; for
                    // example, with 1920x1080 current and 1366x768 picked, reStartConnect applies
                    // 1366x768 after its 1200 ms delay, while picking 1920x1080 again just closes
                    // the dialog.
                    if (view.getId() == R.id.fl_dialog_yes) {
                        if (selectResolution != null && (selectResolution.getWidth() != REFERENCE_WIDTH_RES || selectResolution.getHeight() != REFERENCE_HEIGHT_RES)) {
                            reStartConnect();
                        }
                    } else {
                        selectResolution = confirmedResolution;
                    }
                    layer1.dismiss();
                }, R.id.fl_dialog_yes, R.id.fl_dialog_no);
        layer.show();

        RecyclerView rec_resolution = (RecyclerView) layer.getView(R.id.rec_resolution);
        rec_resolution.setLayoutManager(new LinearLayoutManager(this));
        // getResolutionList also sets resolutionPosition to the index of the current resolution,
        // so it must run before setSelectPosition and the lookup below.
        ArrayList<DesktopResolutionBean> resolutions = getResolutionList();
        SelectResolutionAdapter adapter = new SelectResolutionAdapter(this, resolutions);
        rec_resolution.setAdapter(adapter);
        adapter.setSelectPosition(resolutionPosition);
        TextView tv_show_resolution = (TextView) layer.getView(R.id.tv_show_resolution);
        ImageView iv_show_resolution = (ImageView) layer.getView(R.id.iv_show_resolution);
        tv_show_resolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rec_resolution.getVisibility() == View.GONE) {// 展开
                    rec_resolution.setVisibility(View.VISIBLE);
                    iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_up));
                } else {//关闭
                    rec_resolution.setVisibility(View.GONE);
                    iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_under));
                }
            }
        });
        // Index 0 is the largest resolution that fits both the screen and the decoder, so it is
        // the one labelled as recommended.
        DesktopResolutionBean resolutionBean = resolutions.get(resolutionPosition);
        String showResolution = resolutionBean.getWidth() + "*" + resolutionBean.getHeight();
        tv_show_resolution.setText(resolutionPosition == 0 ? showResolution + "(推荐)" : showResolution);
        adapter.setItemClickListener(new SelectResolutionAdapter.ViewHolderClick() {
            @Override
            public void onClick(View view, int position) {
                // The pick is held in selectResolution and applied by reStartConnect only after
                // confirming; cancelling puts the confirmed one back. A confirmed pick stays set
                // for later reconnects.
                resolutionPosition = position;
                selectResolution = resolutions.get(position);
                String showResolution = selectResolution.getWidth() + "*" + selectResolution.getHeight();
                String setResolution = position == 0 ? showResolution + "(推荐)" : showResolution;
                tv_show_resolution.setText(setResolution);
                rec_resolution.setVisibility(View.GONE);
                iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_under));
            }
        });

        // Tapping the dialog background collapses the open list and resets the arrow icon.
        View rl_bg = layer.getView(R.id.rl_bg);
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.rec_resolution) {
                    if (rec_resolution.getVisibility() == View.VISIBLE) {//关闭
                        rec_resolution.setVisibility(View.GONE);
                        iv_show_resolution.setImageDrawable(getResources().getDrawable(R.mipmap.grey_fill_arrow_under));
                    }
                }
            }
        });
    }

    /**
     * Confirmation dialog: yes dismisses it and closes the activity with state as the result code;
     * state 1 selects the disconnect wording and any other value selects the shutdown wording.
     */
    private void showDialogView(int state) {
        Layer layer = AnyLayer.dialog(QJCloudDesktop.this)
                .contentView(R.layout.pop_up_disconnect)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)

                .onClick((layer1, view) -> {
                    layer1.dismiss();
                    closeSessionActivity(state);
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView tv_dialog_content = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView tv_dialog_title = (TextView) layer.getView(R.id.tv_dialog_title);
        tv_dialog_title.setText(state == 1 ? "确定断开连接吗?" : "确定要关机吗？");
        tv_dialog_content.setText(state == 1 ? "断开连接后您的桌面程序仍会运行，下次进入直接点击连接?" : "关机后您的所有进程将会结束，请确认您的资料已经保存 ");
    }

    /**
     * 添加页面布局监听获取键盘的高度
     */
    SoftKeyBoardListener softKeyBoardListener;


    /**
     * Registers the soft-keyboard listener; both of its callbacks are empty, so showing or hiding
     * the system keyboard changes nothing here.
     */
    private void setSoftKeyBoardListener() {
        // 初始化
        softKeyBoardListener = new SoftKeyBoardListener(this);
        // 设置软键盘的监听
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * 关闭整个页面
     *
     * @param state
     */
    private void closeSessionActivity(int state) {
        // The caller receives the result code together with the launching intent: 1 after
        // disconnect, 2 after shutdown, 100 after an error dialog is confirmed.
        setResult(state, getIntent());
        finish();
    }

    /**
     * 设置自定义键盘显示
     *
     * @param isShow 是否显示键盘
     */
    private void setCustomKeyboard(boolean isShow, int width) {
        // Creates the keyboard on first call, hidden at the bottom of rl_keyboard, then toggles
        // it: a visible keyboard is hidden, a hidden one is shown only when isShow is true, so
        // connectionStarted calls this with false to create it without showing it.
        if (virterKeyboardUI == null) {
            virterKeyboardUI = new KeyboardUI(this, width, new KeyboardUI.keyBoardListener() {
                @Override
                public void selectKeystroke(int index, String content, int keyCode) {
                }

                @Override
                public void hide() {
                    setAnimHide();
                }

                @Override
                public void changeKeyBoard() {
                    // Switching keyboards hides this one and opens the quick keyboard at the root
                    // layout's width.
                    setAnimHide();
                    setQdpQuickKeyboardUI(true, mFrameLayout.getWidth());
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rl_keyboard.addView(virterKeyboardUI, layoutParams);
            virterKeyboardUI.setVisibility(View.GONE);
            virterKeyboardUI.bringToFront();
        }
        if (virterKeyboardUI.getVisibility() == View.VISIBLE) {
            setAnimHide();
        } else {
            if (isShow) {
                setAnimShow();
            }
        }
        virterKeyboardUI.setFocusable(true);
        virterKeyboardUI.setFocusableInTouchMode(true);
    }


    /**
     * 设置键盘显示/隐藏
     */
    private void setAnimShow() {
        // Called only after setCustomKeyboard has created the keyboard; it shows the view and
        // moves it to the front so it receives focus and touches.
        virterKeyboardUI.setKeyboardShow(false);
        virterKeyboardUI.setVisibility(View.VISIBLE);
        virterKeyboardUI.setFocusable(true);
        virterKeyboardUI.setFocusableInTouchMode(true);
        virterKeyboardUI.bringToFront();
    }

    /**
     * Safe to call before the keyboard exists, which the menu, panel and reconnect paths rely on.
     */
    private void setAnimHide() {
        if (virterKeyboardUI != null) {
            virterKeyboardUI.setVirterKeyboardHide();
            virterKeyboardUI.setVisibility(View.GONE);
        }
    }

    /**
     * 设置快捷键盘显示
     *
     * @param isShow 是否显示键盘
     */
    public void setQdpQuickKeyboardUI(boolean isShow, int width) {
        // Same create-once-then-toggle logic as setCustomKeyboard, applied to the quick keyboard;
        // its switch button hides it and opens the full keyboard.
        if (qdpQuickKeyboardUI == null) {
            qdpQuickKeyboardUI = new QdpQuickKeyboardUI(this, width, new QdpQuickKeyboardUI.keyBoardListener() {
                @Override
                public void selectKeystroke(int index, String content, int[] keyCode) {
                }

                @Override
                public void hide() {
                    setQuickAnimHide();
                }

                @Override
                public void changeKeyBoard() {
                    setQuickAnimHide();
                    setCustomKeyboard(true, mFrameLayout.getWidth());
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rl_keyboard.addView(qdpQuickKeyboardUI, layoutParams);
            qdpQuickKeyboardUI.setVisibility(View.GONE);
            qdpQuickKeyboardUI.bringToFront();
        }
        if (qdpQuickKeyboardUI.getVisibility() == View.VISIBLE) {
            setQuickAnimHide();
        } else {
            if (isShow) {
                quickKeyboardUI();
            }
        }
    }

    /**
     * Shows the quick keyboard if it exists; unlike setAnimShow it does not bring it to the front.
     */
    private void quickKeyboardUI() {
        if (qdpQuickKeyboardUI != null) {
            qdpQuickKeyboardUI.setVisibility(View.VISIBLE);
        }
    }

    private void setQuickAnimHide() {
        if (qdpQuickKeyboardUI != null) {
            qdpQuickKeyboardUI.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new popup on every call, placed to the left of the target and centred vertically,
     * and shows it unless it is already showing.
     */
    private DialogLayer showLeft(View targetView) {
        anyLayer_show_target_left = AnyLayer.popup(targetView)
                .outsideInterceptTouchEvent(true)
                .align(Align.Direction.HORIZONTAL, Align.Horizontal.TO_LEFT, Align.Vertical.CENTER, true)
                .cancelableOnTouchOutside(true)
                .contentView(R.layout.popup_meun)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createRightInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createRightOutAnim(target);
                    }
                });
        if (!anyLayer_show_target_left.isShow()) {
            anyLayer_show_target_left.show();
        }
        return anyLayer_show_target_left;
    }

    /**
     * The right-side popup is built on the first call and reused, so repeated opens reuse the same
     * layer and its listeners.
     */
    private DialogLayer showRight(View targetView) {
        if (anyLayer_show_target_right == null) {
            anyLayer_show_target_right = AnyLayer.popup(targetView)
                    .direction(Align.Direction.HORIZONTAL)
                    .horizontal(Align.Horizontal.TO_RIGHT)
                    .vertical(Align.Vertical.CENTER)
                    .inside(true)
                    .cancelableOnTouchOutside(true)
                    .contentView(R.layout.popup_meun)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(@NonNull View target) {
                            return AnimatorHelper.createLeftInAnim(target);
                        }

                        @Override
                        public Animator createOutAnimator(@NonNull View target) {
                            return AnimatorHelper.createLeftOutAnim(target);
                        }
                    });
        }
        if (!anyLayer_show_target_right.isShow()) {
            anyLayer_show_target_right.show();
        }
        return anyLayer_show_target_right;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Picture-in-picture is used only when the preference allows it and the stream is
            // connected; the aspect ratio comes from the preference width and height. The activity
            // stays alive so the stream shows in the picture-in-picture window; any exception is
            // only printed.
            if (prefConfig.enablePip && connected) {
                try {
                    PictureInPictureParams pipParams = new PictureInPictureParams.Builder()
                            .setAspectRatio(new Rational(prefConfig.width, prefConfig.height))
                            .setSourceRectHint(new Rect(streamView.getLeft(), streamView.getTop(),
                                    streamView.getRight(), streamView.getBottom()))
                            .build();
                    enterPictureInPictureMode(pipParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the immersive flags during onCreate before the content exists; hideNavigationBar and
     * the hideSystemUi runnable apply their own flag sets later.
     */
    private void hideSystemUI() {
        // 隐藏底部导航和状态栏，让整个应用占满全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Each focus change hides the bars again; when capture is enabled and focus returns, capture
     * is re-enabled after 500 ms, and the left edge of the visible frame is passed to the touch
     * helper as an offset for the hidden navigation bar.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideNavigationBar();
        // 捕获已启用时，重新获得焦点后恢复鼠标捕获
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && inputCaptureProvider.isCapturingEnabled() && hasFocus) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputCaptureProvider.enableCapture();
                }
            }, 500);
        }
        // 由于隐藏了导航栏，需要设置偏移
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int left = rect.left;
        mouseViewTouchHelper.setArcPadding(left);
    }

    /**
     * In multi-window mode only LAYOUT_STABLE is kept so the bars stay visible; otherwise KitKat
     * and later use sticky immersive mode and older versions use low-profile mode.
     */
    private final Runnable hideSystemUi = () -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 在 Kitkat，可以隐藏导航栏，并允许布局占据那一空间
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                // 在 pre-Kitkat，只使用低调模式并隐藏状态栏
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    };

    /**
     * Removing the pending runnable before posting means repeated calls within the delay lead to a
     * single run; nothing is posted while the decor view has no handler.
     */
    private void hideSystemUi(int delay) {
        Handler h = getWindow().getDecorView().getHandler();
        if (h != null) {
            h.removeCallbacks(hideSystemUi);
            h.postDelayed(hideSystemUi, delay);
        }
    }

    /**
     * Multi-window mode leaves full screen, turns off sustained performance and tells the decoder
     * it is in the background; returning reverses all three, and the bars are hidden again after
     * 50 ms in both cases.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            // 我们在多窗口模式，不做全屏处理
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getWindow().setSustainedPerformanceMode(false);
            }
            // 通知解码器，视频转入后台
            decoderRenderer.notifyVideoBackground();
        } else {
            // 我们又全屏了
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getWindow().setSustainedPerformanceMode(true);
            }
            // 通知解码器，我们又回来了
            decoderRenderer.notifyVideoForeground();
        }
        hideSystemUi(50);
    }

    /**
     * Parses str as a JSON object and returns the named integer field; a malformed string or a
     * missing field throws JSONException to the caller.
     */
    private int getCode(String str, String code) throws JSONException {
        JSONObject json = new JSONObject(str);
        return json.getInt(code);
    }

    /**
     * Set in onPause and checked in onResume, so coming back from the background rebuilds the
     * connection; it also keeps surfaceDestroyed from stopping the connection while paused.
     */
    private boolean isPaused = false;

    /**
     * The first resume after onCreate does nothing here because isPaused starts false; only a
     * resume that follows a pause reconnects.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            isPaused = false;
            reStartConnect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftKeyboard(this);
        isPaused = true;
    }

    /**
     * Stores the mouse mode and the resolution in use, keyed by virtualId, so the next onCreate or
     * a reconnect without a pending pick starts from them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (virterKeyboardUI != null) {
            virterKeyboardUI.closeWindow();
        }
        SPUtils.putBoolean(this, "SESSION_SELECT_MOUSE" + virtualId, suspensionBallQdb.isSelectMouse());
        SPUtils.putInt(this, "SELECT_WIDTH_RES" + virtualId, REFERENCE_WIDTH_RES);
        SPUtils.putInt(this, "SELECT_HEIGHT_RES" + virtualId, REFERENCE_HEIGHT_RES);
    }

    /**
     * Teardown order: unregister the controller listener, stop the connection, reset the crash
     * counters when this session reported no crash, release the Wi-Fi lock, unbind the USB
     * service, destroy input capture, stop latency polling, and on API 27 and later request sensor
     * portrait.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (controllerHandler != null) {
            InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
            inputManager.unregisterInputDeviceListener(controllerHandler);
        }
        if (conn != null) {
            // Set before stopping so a termination callback arriving during teardown shows no
            // error dialog.
            displayedFailureDialog = true;
            stopConnection();
            // 未上报崩溃时重置本地崩溃计数器
            if (!reportedCrash && tombstonePrefs.getInt("CrashCount", 0) != 0) {
                // 清除崩溃计数和删除最近报告的计数
                tombstonePrefs.edit()
                        .putInt("CrashCount", 0)
                        .putInt("LastNotifiedCrashCount", 0)
                        .apply();
            }
        }
        wifiLock.release();
        if (connectedToUsbDriverService) {
            if (usbDriverServiceConnection != null) {
                unbindService(usbDriverServiceConnection);
            }
            connectedToUsbDriverService = false;
        }
        inputCaptureProvider.destroy();
        removeTimeDelayHandler();
        // Requests sensor portrait as this landscape activity is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * 记录修饰键状态：1 = Shift，2 = Ctrl，4 = Alt
     * Ctrl+Shift+Z 切换输入捕获
     */
    private boolean handleSpecialKeys(int keycode, boolean down) {
        // Example trace: Ctrl down sets the mask to 0x02, Shift down makes it 0x03, Z down then
        // sets grabComboDown and is consumed, and Z up posts toggleGrab after 250 ms; keys other
        // than Ctrl, Shift or Alt give modifier 0, so |= and &= leave the mask unchanged.
        int modifier = 0;
        switch (keycode) {
            case KeyEvent.KEYCODE_CTRL_LEFT: {
                modifier = 0x02;
                break;
            }
            case KeyEvent.KEYCODE_CTRL_RIGHT: {
                modifier = 0x02;
                break;
            }
            case KeyEvent.KEYCODE_SHIFT_LEFT: {
                modifier = 0x01;
                break;
            }
            case KeyEvent.KEYCODE_SHIFT_RIGHT: {
                modifier = 0x01;
                break;
            }
            case KeyEvent.KEYCODE_ALT_RIGHT: {
                modifier = 0x04;
                break;
            }
            case KeyEvent.KEYCODE_ALT_LEFT: {
                modifier = 0x04;
                break;
            }
            default: {
                break;
            }
        }
        if (down) {
            modifierFlags |= modifier;
        } else {
            modifierFlags &= ~modifier;
        }

        // 检查 Ctrl+Shift+Z 组合键
        if (keycode == KeyEvent.KEYCODE_Z &&
                (modifierFlags & (0x02 | 0x01)) == (0x02 | 0x01)) {

            // The down half only records the combo; the toggle runs on release so the key up is
            // handled before capture changes.
            if (down) {
                grabComboDown = true;
            } else {
                // 延迟执行切换，确保 KeyUp 事件处理完毕
                if (getWindow().getDecorView().getHandler() != null) {
                    getWindow().getDecorView().getHandler().postDelayed(toggleGrab, 250);
                }
                grabComboDown = false;
            }
            // If Ctrl or Shift is released before Z, grabComboDown is still set, so that release
            // completes the toggle and is consumed.
            return true;
        } else if (grabComboDown) {
            // 组合键中其他键抬起时也完成切换
            if (getWindow().getDecorView().getHandler() != null) {
                getWindow().getDecorView().getHandler().postDelayed(toggleGrab, 250);
            }
            grabComboDown = false;
            return true;
        } else {
            // 无事可做
            return false;
        }
    }

    /**
     * Builds the same 0x01/0x02/0x04 layout from the event's own modifier state instead of from
     * the tracked mask.
     */
    private static byte getModifierState(KeyEvent event) {
        byte modifier = 0;
        if (event.isShiftPressed()) {
            modifier |= 0x01;
        }
        if (event.isCtrlPressed()) {
            modifier |= 0x02;
        }
        if (event.isAltPressed()) {
            modifier |= 0x04;
        }
        return modifier;
    }

    /**
     * Returns the tracked mask; its value fits in the three low bits, so the byte cast keeps it
     * intact.
     */
    private byte getModifierState() {
        return (byte) modifierFlags;
    }

    /**
     * Each run flips both input capture and grabbedInput, so two Ctrl+Shift+Z presses return to
     * the starting state.
     */
    private final Runnable toggleGrab = new Runnable() {
        @Override
        public void run() {
            if (grabbedInput) {
                inputCaptureProvider.disableCapture();
            } else {
                inputCaptureProvider.enableCapture();
            }
            grabbedInput = !grabbedInput;
        }
    };


    /**
     * 用于检测软键盘高度
     */
    private void initGlobalLayoutListener() {
        // Keyboard height is taken as the display height minus the visible frame's bottom when the
        // gap exceeds a fifth of the display; for example, 1080 high with the visible bottom at
        // 700 gives 380, above 216, so 380 is recorded, and the value is kept only inside the
        // listener.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mScreenHeight = 0;
            private int mKeyboardHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                //判断主布局的可见区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int nHeight = r.bottom; //可见区域底部位置

                if (mScreenHeight <= 0) {
                    mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
                }
                int diff = mScreenHeight - nHeight;//键盘高度
                //差值大于总高度的 1/5 时视为软键盘高度
                if (Math.abs(diff) > mScreenHeight / 5) {
                    mKeyboardHeight = diff;
                }
            }
        };
        //注册监听
        mFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

    }

    /**
     * Back is consumed before handleKeyDown, so it never reaches the default handling that would
     * finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        QJL.e(TAG, "onKeyDown=" + event.getKeyCode());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        // 我们自己的按键处理程序首先点击
        if (handleKeyDown(event)) {
            return true;
        }

        // 尝试 Android 后备处理程序
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Checks run in order: virtual keys, the first-start overlay, the mouse back button, game
     * controllers, translation, the Ctrl+P exit, the grab combo and the grab state; only keys that
     * pass all of these reach keyBoardHelper.
     */
    @Override
    public boolean handleKeyDown(KeyEvent event) {
        // 忽略 Virtual 事件
        if ((event.getFlags() & KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false;
        }

        // While the first-start overlay is visible, keys are consumed and nothing is sent.
        if (findViewById(R.id.ll_first_start).getVisibility() == View.VISIBLE) {
            return true;
        }

        // 鼠标的返回键按右键处理
        if (!prefConfig.mouseNavButtons && (event.getSource() == InputDevice.SOURCE_MOUSE ||
                event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE) &&
                sourceMouseDispose(event, true)) {
            return true;
        }

        // 游戏手柄按键先交给 ControllerHandler 处理
        if (ControllerHandler.isGameControllerDevice(event.getDevice())) {
            // Controller buttons that ControllerHandler does not take go on through the keyboard
            // path below.
            if (controllerHandler.handleButtonDown(event)) {
                return true;
            }
        }

        // 将键盘代码转换为一个 Windows 虚拟键盘的代码
        short translated = KeyboardTranslator.translate(event.getKeyCode());
        // Left Ctrl from a keyboard arms the exit shortcut before the translation check.
        if (event.getSource() == InputDevice.SOURCE_KEYBOARD && event.getKeyCode() == KeyEvent.KEYCODE_CTRL_LEFT) {
            isExit = true;
        }
        // A translation of 0 means the key has no mapping, so it is returned to Android's
        // handling.
        if (translated == 0) {
            return false;
        }
        // Ctrl+P finishes the activity, but execution continues, so the P key is still sent below.
        if (event.getSource() == InputDevice.SOURCE_KEYBOARD && isExit && event.getKeyCode() == KeyEvent.KEYCODE_P) {
            finish();
        }
        // 特殊组合键处理
        if (handleSpecialKeys(event.getKeyCode(), true)) {
            return true;
        }
        if (!grabbedInput) {
            return false;
        }
        // Lock-key states come from the event, while a locked virtual Ctrl, Alt or Shift is
        // reported as pressed whatever the event says.
        keyBoardHelper.setClock(event.isCapsLockOn());
        keyBoardHelper.setNlock(event.isNumLockOn());
        keyBoardHelper.setSlock(event.isScrollLockOn());
        if (isLockedCtrl) {
            keyBoardHelper.setCtrl(true);
        } else {
            keyBoardHelper.setCtrl(event.isCtrlPressed());
        }
        if (isLockedAlt) {
            keyBoardHelper.setAlt(true);
        } else {
            keyBoardHelper.setAlt(event.isAltPressed());
        }
        if (isLockedShift) {
            keyBoardHelper.setShift(true);
        } else {
            keyBoardHelper.setShift(event.isShiftPressed());
        }
        keyBoardHelper.setKeycode(event.getKeyCode()).onKeyDown();
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        QJL.e(TAG, "onKeyUp=" + event.getKeyCode());
        // 我们自己的按键处理程序首先点击
        if (handleKeyUp(event)) {
            return true;
        }

        // 尝试 Android 后备处理程序
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Mirrors handleKeyDown for releases, and clears the Ctrl+P exit flag only after the left Ctrl
     * release has been sent.
     */
    @Override
    public boolean handleKeyUp(KeyEvent event) {
        // 忽略 Virtual 事件
        if ((event.getFlags() & KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false;
        }

        if (findViewById(R.id.ll_first_start).getVisibility() == View.VISIBLE) {
            return true;
        }
        // 鼠标的返回键按右键处理
        if (!prefConfig.mouseNavButtons && (event.getSource() == InputDevice.SOURCE_MOUSE ||
                event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE) &&
                sourceMouseDispose(event, false)) {
            return true;
        }

        // 游戏手柄按键先交给 ControllerHandler 处理
        if (ControllerHandler.isGameControllerDevice(event.getDevice())) {
            if (controllerHandler.handleButtonUp(event)) {
                return true;
            }
        }

        // 将它转换成一个 Windows 虚拟键盘的代码
        int translated = KeyboardTranslator.translate(event.getKeyCode());
        if (translated == 0) {
            return false;
        }
        if (handleSpecialKeys(event.getKeyCode(), false)) {
            return true;
        }
        if (!grabbedInput) {
            return false;
        }
        keyBoardHelper.setClock(event.isCapsLockOn());
        keyBoardHelper.setNlock(event.isNumLockOn());
        keyBoardHelper.setSlock(event.isScrollLockOn());
        if (isLockedCtrl) {
            keyBoardHelper.setCtrl(true);
        } else {
            keyBoardHelper.setCtrl(event.isCtrlPressed());
        }
        if (isLockedAlt) {
            keyBoardHelper.setAlt(true);
        } else {
            keyBoardHelper.setAlt(event.isAltPressed());
        }
        if (isLockedShift) {
            keyBoardHelper.setShift(true);
        } else {
            keyBoardHelper.setShift(event.isShiftPressed());
        }
        keyBoardHelper.setKeycode(event.getKeyCode()).onKeyUp();
        if (event.getSource() == InputDevice.SOURCE_KEYBOARD &&
                event.getKeyCode() == KeyEvent.KEYCODE_CTRL_LEFT) {
            isExit = false;
        }
        return true;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        // Only logs the characters of multi-character events; handling is left to the superclass.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            QJL.e(TAG, "onKeyMultiple ======== " + event.getCharacters());
        }
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    /**
     * toggleSoftInput toggles, so the same call hides the keyboard when it is already showing; a
     * missing input manager is caught and printed.
     */
    @Override
    public void showKeyboard() {
        QJL.i("Showing keyboard overlay");

        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        try {
            Objects.requireNonNull(inputManager);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手柄这个不用管其他输入
     *
     * @param event
     * @return
     */
    private boolean handleMotionEvent(MotionEvent event) {
        // 跳过我们的常用逻辑键盘/鼠标事件
        if (!grabbedInput) {
            return false;
        }

        // Motion events are returned unhandled while ungrabbed or while the first-start overlay is
        // visible.
        if (findViewById(R.id.ll_first_start).getVisibility() == View.VISIBLE) {
            return false;
        }

        // 摇杆事件交给 ControllerHandler 处理
        if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
            // Joystick-class events go only to ControllerHandler and never reach the mouse logic,
            // even when it declines them.
            if (controllerHandler.handleMotionEvent(event)) {
                return true;
            }
            return false;
        }
        //传给下级判断
        if (isCapturedPointer && inputCaptureProvider.eventHasRelativeMouseAxes(event) && (event.getSource() == InputDevice.SOURCE_MOUSE || event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE || (event.getPointerCount() >= 1 && event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE))) {
            // With pointer capture in use, relative mouse motion is added to mouseX/mouseY, so
            // getX/getY act as deltas; for example, mouseX 500 and getX 12 give 512, which the
            // helper receives with the frame size, and every other event goes down the touch path.
            mouseX += (int) event.getX();
            mouseY += (int) event.getY();
            QJL.e("MouseViewTouchHelper", "============== ButtonState " + event.getButtonState());
            return mouseViewTouchHelper.handleMouseEvent(mouseX, mouseY, event, mFrameLayout.getWidth(), mFrameLayout.getHeight());
        } else {
            return mouseViewTouchHelper.handleTouchEvent(event, mFrameLayout.getWidth(), mFrameLayout.getHeight());
        }
    }


    /**
     * The activity-level touch, generic motion, view touch and view generic-motion callbacks all
     * funnel into handleMotionEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        QJL.e(TAG, "onTouchEvent      ====== " + event.getAction());
        if (handleMotionEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (handleMotionEvent(event)) {
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * Integer.MIN_VALUE means no earlier sample, so the first call to updateMousePosition only
     * records a position.
     */
    private int lastMouseX = Integer.MIN_VALUE, lastMouseY = Integer.MIN_VALUE;

    /**
     * Converts a change in view position into a relative move in stream pixels; for example, a 10
     * px step on a 1280 px wide view with a 1920 px stream gives round(10 × 1.5) = 15.
     */
    private void updateMousePosition(int absoluteMouseX, int absoluteMouseY) {
        if (lastMouseX != Integer.MIN_VALUE &&
                lastMouseY != Integer.MIN_VALUE &&
                (lastMouseX != absoluteMouseX || lastMouseY != absoluteMouseY)) {
            int deltaX = absoluteMouseX - lastMouseX;
            int deltaY = absoluteMouseY - lastMouseY;
            deltaX = (int) Math.round(deltaX * ((double) REFERENCE_WIDTH_RES / streamView.getWidth()));
            deltaY = (int) Math.round(deltaY * ((double) REFERENCE_HEIGHT_RES / streamView.getHeight()));
            conn.sendMouseMove(deltaX, deltaY);
        }
        lastMouseX = absoluteMouseX;
        lastMouseY = absoluteMouseY;
    }

    /**
     * Zoom level between 1.0 and 2.0, set by onChangeScale and reset to 1.0 by reStartConnect;
     * getAbsoluteXY divides by it.
     */
    private float scaleFactor = 1.0f;

    /**
     * Adds the zoom offset and scales to stream pixels; with pivot x 640, scale 1.5, a 1280 px
     * view and a 1920 px stream, x 100 becomes (100 + 320) × 1920/1280/1.5 = 420; at scale 1.0 the
     * offset is 0, and results are capped at the stream width and height.
     */
    private Point getAbsoluteXY(int absoluteMouseX, int absoluteMouseY) {
        QJL.e(TAG, "AbsoluteXY x =" + absoluteMouseX + " y =" + absoluteMouseY + " PivotX = " + streamView.getPivotX() + " PivotY = " + streamView.getPivotY());
        float pivotX = Math.abs(streamView.getPivotX() * (1.0f - scaleFactor));
        float pivotY = Math.abs(streamView.getPivotY() * (1.0f - scaleFactor));
        int newX = (int) Math.round((absoluteMouseX + pivotX) * ((double) REFERENCE_WIDTH_RES / streamView.getWidth() / scaleFactor));
        int newY = (int) Math.round((absoluteMouseY + pivotY) * ((double) REFERENCE_HEIGHT_RES / streamView.getHeight() / scaleFactor));
        return new Point(newX > REFERENCE_WIDTH_RES ? REFERENCE_WIDTH_RES : newX,
                newY > REFERENCE_HEIGHT_RES ? REFERENCE_HEIGHT_RES : newY);
    }


    @Override
    public boolean onGenericMotion(View v, MotionEvent event) {
        return handleMotionEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return handleMotionEvent(event);
    }

    /**
     * Clears both flags at once, then stops and drops conn 400 ms later on a Handler bound to the
     * calling thread's looper; it does nothing when neither connecting nor connected.
     */
    private void stopConnection() {
        if (connecting || connected) {
            connecting = connected = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (conn != null) {
                        conn.stop();
                        conn = null;
                    }
                }
            }, 400);
        }
    }

    /**
     * Created in initConnectRenderer and replaced on each reconnect; stopConnection sets it to
     * null.
     */
    private NvConnection conn;

    /**
     * 连接失败
     *
     * @param errorCode
     */
    public void connectionTerminated(final long errorCode) {
        // On the UI thread: closes the loading dialog, lets the screen sleep again, posts a
        // failure event with the code, disables capture and stops latency polling before deciding
        // on a dialog.
        runOnUiThread(() -> {
            cancelProgressDialog();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            RxBus2.getInstance().post(new ConnectRecordEvent(virtualId, "QDP error " + errorCode, false));
            inputCaptureProvider.disableCapture();
            removeTimeDelayHandler();
            QJL.e(TAG, "Connection ErrorCode  === " + errorCode);
            // The message reports a network fault when no network is available and otherwise comes
            // from getErrorMsg.
            if (!displayedFailureDialog) {
                displayedFailureDialog = true;
                QJL.i("Connection terminated: " + errorCode);
                String msg;
                if (!NetCheckUtil.checkNet(this)) {
                    msg = "网络异常，请尝试重新连接云桌面";
                } else {
                    msg = getErrorMsg(errorCode);
                }
                showErrorAnyLayer(getResources().getString(R.string.conn_error_title), msg);
            }

        });
    }

    /**
     * 显示错误弹窗
     */
    private void showErrorAnyLayer(String title, String msg) {
        // Error dialog whose single button closes the activity with result 100.
        showErrorAnyLayer(title, msg, "确定", true);
    }

    /**
     * Single-button dialog: the no button and its divider are hidden, the yes label is set by the
     * caller, and isClean decides whether confirming also closes the activity.
     */
    private void showErrorAnyLayer(String title, String msg, String yesString, boolean isClean) {
        Layer layer = AnyLayer.dialog(QJCloudDesktop.this)
                .contentView(R.layout.pop_up_unified)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.fl_dialog_no)

                .onClick((layer1, view) -> {
                    layer1.dismiss();
                    if (isClean) {
                        closeSessionActivity(100);
                    }
                }, R.id.fl_dialog_yes);
        layer.show();
        TextView contentView = (TextView) layer.getView(R.id.tv_dialog_content);
        TextView titleView = (TextView) layer.getView(R.id.tv_dialog_title);
        TextView yesView = (TextView) layer.getView(R.id.tv_dialog_yes);
        contentView.setText(msg);
        titleView.setText(title);
        yesView.setText(yesString);
        layer.getView(R.id.fl_dialog_no).setVisibility(View.GONE);
        layer.getView(R.id.view_line).setVisibility(View.GONE);
    }

    /**
     * 连接成功
     */
    public void connectionStarted() {
        // On the UI thread: marks the session connected, keeps the screen on, and hides the bars
        // after 1 s; the pointer and controls are set up 2000 ms later.
        runOnUiThread(() -> {
            QJL.e(TAG, "QDP_NETWORK === 0");
            RxBus2.getInstance().post(new ConnectRecordEvent(virtualId, "QDP success", true));
            connected = true;
            connecting = false;
            // 确保全程，屏幕始终打开
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // 当我们连接的时候开始 UI 隐藏计时器
            hideSystemUi(1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mouseX/mouseY are view pixels, so a 2400x1080 frame puts them at 1200, 540.
                    mouseX = mFrameLayout.getWidth() / 2;
                    mouseY = mFrameLayout.getHeight() / 2;
                    // The frame centre is sent as an absolute move, so the remote pointer starts
                    // where the local cursor image is drawn. It is not sent when stopConnection has
                    // already cleared conn.
                    Point point = getAbsoluteXY(mFrameLayout.getWidth() / 2, mFrameLayout.getHeight() / 2);
                    if (conn != null) {
                        conn.sendMouseAbsoluteMove(point.x, point.y);
                    }
                    setMouseXY(mouseX, mouseY);
                    // The touch helper starts from the same centre, both keyboards are created
                    // hidden because isShow is false, and closeLoadingDialog then shows the
                    // controls and enables capture.
                    mouseViewTouchHelper.setTouchMouseSwitch(true, mouseX, mouseY);
                    setCustomKeyboard(false, mFrameLayout.getWidth());
                    setQdpQuickKeyboardUI(false, mFrameLayout.getWidth());
                    followView.setShowWidth(mFrameLayout.getWidth());
                    suspensionBallQdb.setMouseTouchType(isSelectMouse);
                    closeLoadingDialog();
                }
            }, 2000);
        });
    }

    /**
     * State 4 shows the loading dialog again while the connection recovers.
     */
    private void connectionReconnect() {
        runOnUiThread(() -> buildProgressDialog());
    }

    /**
     * Consecutive drops since the last success; two reconnects are tried before giving up.
     */
    private int reconnectNum = 0;

    /**
     * 2 = 连接成功，3 = 断开，4 = 重连
     *
     * @param state
     */
    @Override
    public void connectStateCallback(int state) {
        // Called by the connection, possibly off the UI thread, so each branch that touches views
        // goes through runOnUiThread; nothing happens after the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        if (state == 2) {
            reconnectNum = 0;
            connectionStarted();
        } else if (state == 3) {
            int lastErr = conn.RayStreamGetLastErr();
            // Trace: the first drop has count 0 and reconnects, leaving 1; the second reconnects,
            // leaving 2; the third ends the session; last error 3 ends it at once.
            if (reconnectNum == 2 || lastErr == 3) {
                connectionTerminated(lastErr);
            } else {
                QJL.e(TAG, "connectState  ------- reStartConnect -------");
                reconnectNum++;
                runOnUiThread(() -> reStartConnect());
            }
        } else if (state == 4) {
            connectionReconnect();
        }
    }

    /**
     * Another login took the session: the connection is stopped and the error dialog closes the
     * activity when confirmed.
     */
    @Override
    public void otherLoginCallback() {
        runOnUiThread(() -> {
            if (conn != null)
                stopConnection();
            showErrorAnyLayer(getResources().getString(R.string.conn_error_title), getResources().getString(R.string.conn_other_login_back));
        });
    }

    /**
     * Only the first size report starts the connection; later ones are ignored until
     * reStartConnect clears attemptedConnection.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (!surfaceCreated) {
            throw new IllegalStateException("Surface changed before creation!");
        }
        if (!attemptedConnection) {
            QJL.e(TAG, "*********** surfaceChanged **********");
            // 现在可以指定渲染目标并开始连接了
            attemptedConnection = true;
            // The decoder needs its render target before conn.start hands it to the stream.
            decoderRenderer.setRenderTarget(holder);
            connecting = true;
            conn.start(audioRenderer, decoderRenderer, this, this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (!surfaceCreated) {
            throw new IllegalStateException("Surface destroyed before creation!");
        }
        // The decoder is readied for stop and cleaned up whenever a connection was attempted, but
        // the connection is stopped only when connected and not paused, because the pause path
        // reconnects in onResume.
        if (attemptedConnection) {
            // 先通知解码器准备停止，再清理
            if (decoderRenderer != null) {
                decoderRenderer.prepareForStop();
                decoderRenderer.cleanup();
            }
            if (connected && !isPaused) {
                QJL.e(TAG, "*********** surfaceDestroyed **********");
                stopConnection();
            }
        }
    }

    /**
     * Relative moves from the input callbacks go to the host unchanged, with no scaling.
     */
    @Override
    public void mouseMove(int deltaX, int deltaY) {
        conn.sendMouseMove(deltaX, deltaY);
    }

    /**
     * Button ids 1 to 5 pass through unchanged; any other id is logged and dropped.
     */
    @Override
    public void mouseButtonEvent(int buttonId, boolean down) {
        // 1 = 左键，2 = 中键，3 = 右键，4 = X1，5 = X2
        byte button;
        switch (buttonId) {
            case 1:
                button = 1;
                break;
            case 2:
                button = 2;
                break;
            case 3:
                button = 3;
                break;
            case 4:
                button = 4;
                break;
            case 5:
                button = 5;
                break;
            default:
                QJL.i("Unhandled button: " + buttonId);
                return;
        }
        if (down) {
            conn.sendMouseButtonDown(button);
        } else {
            conn.sendMouseButtonUp(button);
        }
    }

    @Override
    public void mouseScroll(byte amount) {
        conn.sendMouseScroll(amount);
    }

    /**
     * Keys from this callback go through translation and the grab combo only; the grab state and
     * the virtual-button locks are not applied.
     */
    @Override
    public void keyboardEvent(boolean down, short keyCode) {
        short translated = KeyboardTranslator.translate(keyCode);
        if (translated == 0) {
            return;
        }
        // 特殊组合键处理
        if (handleSpecialKeys(keyCode, down)) {
            return;
        }
        if (down) {
            keyBoardHelper.setKeycode(keyCode).onKeyDown();
        } else {
            keyBoardHelper.setKeycode(keyCode).onKeyUp();
        }
    }

    /**
     * After connection, any of the hide flags going missing re-hides the bars after 2 s; nothing
     * happens before connection.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // 在连接成功之后执行
        if (!connected) {
            return;
        }
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            hideSystemUi(2000);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            hideSystemUi(2000);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT &&
                (visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
            hideSystemUi(2000);
        }
    }

    /**
     * Sets the immersive flags both on the window attributes and on the decor view, choosing the
     * sticky set on KitKat and later.
     */
    public void hideNavigationBar() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                : (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 隐藏键盘
     *
     * @param context
     */
    public void hideSoftKeyboard(Context context) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard tied to the decor view's window token; the context argument is not
        // used for this.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 关闭加载页
     */
    private void closeLoadingDialog() {
        // Removes the loading layer, shows the drop-down and floating ball, enables input capture
        // and closes any loading dialog.
        findViewById(R.id.loading_progress_dialog_game).setVisibility(View.GONE);
        followView.setVisibility(View.VISIBLE);
        inputCaptureProvider.enableCapture();

        suspensionBallQdb.setVisibility(View.VISIBLE);
        suspensionBallQdb.initLayout(0);
        cancelProgressDialog();
    }

    /**
     * Removes pending poll messages and drops the handler; removeTimeDelayHandler runs on
     * termination and in onDestroy.
     */
    private void removeTimeDelayHandler() {
        if (timeDelayHandler != null) {
            timeDelayHandler.removeMessages(TIME_DELAY_WHAT);
            timeDelayHandler = null;
        }
    }

    /**
     * Message id used for the latency poll.
     */
    private final int TIME_DELAY_WHAT = 1101;
    /**
     * 定时刷新网络延迟显示
     */
    private Handler timeDelayHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Polls every 1500 ms while conn exists; a reading of 0 is shown as 50, and once conn
            // is null no further message is sent, so the loop stops.
            if (conn != null) {
                int networkDelay = conn.getNetworkDelay();
                if (networkDelay == 0) {
                    networkDelay = 50;
                }
                suspensionBallQdb.setTimeDelay(networkDelay);
                timeDelayHandler.sendEmptyMessageDelayed(TIME_DELAY_WHAT, 1500);
            }
        }
    };

    /**
     * DesktopSuspensionBallQdb 触摸点击
     */
    // 显示自定义键盘
    @Override
    public void touchCustomKeyboard() {
        // Hides the gesture guide and the system keyboard; if the quick keyboard is showing only
        // it is hidden, otherwise the full keyboard is toggled.
        if (rlGesture.getVisibility() == View.VISIBLE) {
            rlGesture.setVisibility(View.GONE);
        }
        hideSoftKeyboard(this);
        suspensionBallQdb.setControlPanelState(false);
        if (qdpQuickKeyboardUI != null && qdpQuickKeyboardUI.getVisibility() == View.VISIBLE) {
            setQuickAnimHide();
        } else {
            setCustomKeyboard(true, mFrameLayout.getWidth());
        }
    }

    // 显示原生键盘
    @Override
    public void touchDefaultKeyboard() {
        // Both custom keyboards are hidden first; the system keyboard is toggled only when no
        // hardware keyboard is present or it is hidden.
        setAnimHide();
        setQuickAnimHide();
        suspensionBallQdb.setControlPanelState(false);
        if (onEvaluateInputViewShown()) {
            if (mgr.isActive()) {
                mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    // 右键
    @Override
    public void touchRightClick() {
        // Right click at the current pointer with a 100 ms pause between press and release.
        onTouchMouseRightClick(mouseX, mouseY, true);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
        }
        onTouchMouseRightClick(mouseX, mouseY, false);
    }

    // 触摸引导
    @Override
    public void touchGestureGuidance() {
        if (rlGesture.getVisibility() == View.VISIBLE) {
            rlGesture.setVisibility(View.GONE);
        } else {
            rlGesture.setVisibility(View.VISIBLE);
        }
    }

    // 鼠标滚轮
    @Override
    public void touchPointerScroll(boolean state) {
        // true sends scroll value 0 and false sends 1.
        if (state) {
            conn.sendMouseScroll((byte) 0);
        } else {
            conn.sendMouseScroll((byte) 1);
        }
    }

    /**
     * 是否为相对鼠标模式
     *
     * @param isSelectMouse
     */
    @Override
    public void touchMouseSelect(boolean isSelectMouse) {
        // Passes the mode and current pointer to the touch helper so the new mode starts from
        // where the cursor is drawn.
        mouseViewTouchHelper.setTouchMouseSwitch(isSelectMouse, mouseX, mouseY);
    }

    /**
     * Tracks whether the pointer is over the floating ball; onMouseRelease also reads it.
     */
    boolean touchPointMoveIn = false;

    /**
     * 触点是否移入悬浮球 view
     */
    @Override
    public void mouseMoveInView(boolean inView) {
        // Capture changes only when the state changes, so repeated reports while over the ball do
        // nothing; capture is off while the pointer is over the ball.
        if (touchPointMoveIn != inView) {
            if (inView) {
                inputCaptureProvider.disableCapture();
            } else {
                inputCaptureProvider.enableCapture();
            }
            touchPointMoveIn = inView;
        }

    }

    /**
     * 控制虚拟按键面板显示
     *
     * @param controlPanel
     */
    @Override
    public void touchControlPanel(boolean controlPanel) {
        // Opening the panel hides both keyboards; closing it releases every held modifier with a
        // key up and clears the locked look of each button.
        if (controlPanel) {
            setAnimHide();
            setQuickAnimHide();
            cl_control_button.setVisibility(View.VISIBLE);
        } else {
            cl_control_button.setVisibility(View.GONE);
            if (isLockedMiddle) {
                isLockedMiddle = false;
                vb_middle_click.setLocked(false);
            }
            if (isLockedCtrl) {
                keyBoardHelper.setKeycode(KeyEvent.KEYCODE_CTRL_RIGHT).onKeyUp();
                isLockedCtrl = false;
                vb_ctrl_click.setLocked(false);
            }
            if (isLockedShift) {
                keyBoardHelper.setKeycode(KeyEvent.KEYCODE_SHIFT_LEFT).onKeyUp();
                isLockedShift = false;
                vb_shift_click.setLocked(false);
            }
            if (isLockedAlt) {
                keyBoardHelper.setKeycode(KeyEvent.KEYCODE_ALT_LEFT).onKeyUp();
                isLockedAlt = false;
                vb_alt_click.setLocked(false);
            }
        }
    }

    /**
     * 当前鼠标在界面上的坐标
     */
    private int mouseX, mouseY;

    /**
     * left
     *
     * @param absoluteMouseX
     * @param absoluteMouseY
     * @param isDown
     */
    @Override
    public void onTouchMouseLeftClick(int absoluteMouseX, int absoluteMouseY, boolean isDown) {
        // In touch mode the release stores the clamped position and redraws the cursor; in both
        // modes the button event is sent at the mapped stream position with button 1.
        if (!suspensionBallQdb.isSelectMouse()) {
            if (!isDown) {
                saveMousePath(absoluteMouseX, absoluteMouseY);
                setMouseXY(mouseX, mouseY);
            }
        }
        Point point = getAbsoluteXY(absoluteMouseX, absoluteMouseY);
        if (isDown) {
            conn.sendMouseAbsoluteButtonDown(point.x, point.y, (byte) 1);
        } else {
            conn.sendMouseAbsoluteButtonUp(point.x, point.y, (byte) 1);
        }
    }

    /**
     * right
     *
     * @param absoluteMouseX
     * @param absoluteMouseY
     * @param isDown
     */
    @Override
    public void onTouchMouseRightClick(int absoluteMouseX, int absoluteMouseY, boolean isDown) {
        // Same flow as the left click, sent as button 3.
        if (!suspensionBallQdb.isSelectMouse()) {
            if (!isDown) {
                saveMousePath(absoluteMouseX, absoluteMouseY);
                setMouseXY(mouseX, mouseY);
            }
        }
        Point point = getAbsoluteXY(absoluteMouseX, absoluteMouseY);
        if (isDown) {
            conn.sendMouseAbsoluteButtonDown(point.x, point.y, (byte) 3);
        } else {
            conn.sendMouseAbsoluteButtonUp(point.x, point.y, (byte) 3);
        }
    }

    /**
     * Follows the long-press flag of the last middle-click event, so onTouchMouseMove keeps the
     * indicator under the pointer until a non-long-press event clears it.
     */
    private boolean isShowPress = false;

    /**
     * middle
     *
     * @param absoluteMouseX
     * @param absoluteMouseY
     * @param isDown
     */
    @Override
    public void onTouchMouseMiddleClick(int absoluteMouseX, int absoluteMouseY, boolean isDown, boolean isLongPress) {
        // In touch mode every middle event stores the position and redraws the cursor, showing the
        // indicator for a long press and hiding it otherwise; the button is sent as 2.
        if (!suspensionBallQdb.isSelectMouse()) {
            isShowPress = isLongPress;
            saveMousePath(absoluteMouseX, absoluteMouseY);
            setMouseXY(mouseX, mouseY);
            if (isLongPress) {
                setLongPressBg(mouseX, mouseY);
            } else {
                iv_long_press.setVisibility(View.GONE);
            }
        }
        Point point = getAbsoluteXY(absoluteMouseX, absoluteMouseY);
        if (isDown) {
            conn.sendMouseAbsoluteButtonDown(point.x, point.y, (byte) 2);
        } else {
            conn.sendMouseAbsoluteButtonUp(point.x, point.y, (byte) 2);
        }
    }

    /**
     * Set for 40 ms after each edge pan so that onTouchMouseMove shifts the pivot at most once per
     * 40 ms.
     */
    boolean isScrollViewMove = false;

    public void startScrollView() {
        isScrollViewMove = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isScrollViewMove = false;
            }
        }, 40);
    }

    /**
     * Panning the zoomed view by pivot is allowed only in touch mode and only when zoomed in.
     */
    @Override
    public void onTouchPivotMove(float x, float y) {
        if (!suspensionBallQdb.isSelectMouse() && scaleFactor > 1.0F) {
            streamView.setPivot(x, y);
        }
    }

    @Override
    public void onTouchMouseMove(int absoluteMouseX, int absoluteMouseY) {
        // Limits are the frame size minus 5 dp, with a 15 dp band inside each edge; at density 3
        // on a 2400 px frame the limit is 2385 and the band starts at 2340, so x 2400 is clamped
        // to 2385, and in mouse mode while zoomed the band also pans the pivot by 50.
        int maxHeight = mFrameLayout.getHeight() - DisplayUtils.dp2px(this, 5);
        int maxWidth = mFrameLayout.getWidth() - DisplayUtils.dp2px(this, 5);
        QJL.e(TAG, " maxHeight == " + maxHeight + " maxWidth == " + maxWidth + " x == " + absoluteMouseX + " y == " + absoluteMouseY);
        if (absoluteMouseX >= (maxWidth - DisplayUtils.dp2px(this, 15))) {
            if (suspensionBallQdb.isSelectMouse() && !isScrollViewMove && scaleFactor > 1.0F) {
                streamView.setPivot(50, 0);
                startScrollView();
            }
            if (absoluteMouseX >= maxWidth) {
                absoluteMouseX = maxWidth;
            }
        } else if (absoluteMouseX <= DisplayUtils.dp2px(this, 15)) {
            if (suspensionBallQdb.isSelectMouse() && !isScrollViewMove && scaleFactor > 1.0F) {
                streamView.setPivot(-50, 0);
                startScrollView();
            }
            if (absoluteMouseX <= 0) {
                absoluteMouseX = 0;
            }
        }

        if (absoluteMouseY >= (maxHeight - DisplayUtils.dp2px(this, 15))) {
            if (suspensionBallQdb.isSelectMouse() && !isScrollViewMove && scaleFactor > 1.0F) {
                streamView.setPivot(0, 50);
                startScrollView();
            }
            if (absoluteMouseY >= maxHeight) {
                absoluteMouseY = maxHeight;
            }
        } else if (absoluteMouseY <= DisplayUtils.dp2px(this, 15)) {
            if (suspensionBallQdb.isSelectMouse() && !isScrollViewMove && scaleFactor > 1.0F) {
                streamView.setPivot(0, -50);
                startScrollView();
            }

            if (absoluteMouseY <= 0) {
                absoluteMouseY = 0;
            }
        }
        mouseX = absoluteMouseX;
        mouseY = absoluteMouseY;
        setMouseXY(mouseX, mouseY);

        // Keeps the long-press indicator under the pointer while a long-press middle click is
        // held.
        if (isShowPress) {
            setLongPressBg(mouseX, mouseY);
        }
        Point point = getAbsoluteXY(absoluteMouseX, absoluteMouseY);
        // The clamped view position is mapped to stream pixels before being sent as an absolute
        // move.
        conn.sendMouseAbsoluteMove(point.x, point.y);
    }

    /**
     * Clamps to the same limits as onTouchMouseMove, without edge panning, and stores the result
     * as the current pointer.
     */
    private void saveMousePath(int absoluteMouseX, int absoluteMouseY) {
        int maxHeight = mFrameLayout.getHeight() - DisplayUtils.dp2px(this, 5);
        int maxWidth = mFrameLayout.getWidth() - DisplayUtils.dp2px(this, 5);
        if (absoluteMouseX >= maxWidth) {
            absoluteMouseX = maxWidth;
        } else if (absoluteMouseX <= 0) {
            absoluteMouseX = 0;
        }

        if (absoluteMouseY >= maxHeight) {
            absoluteMouseY = maxHeight;
        } else if (absoluteMouseY <= 0) {
            absoluteMouseY = 0;
        }
        mouseX = absoluteMouseX;
        mouseY = absoluteMouseY;
    }

    /**
     * Scroll up sends 1 and scroll down sends 0.
     */
    @Override
    public void onTouchMouseScroll(boolean isScrollUp) {
        if (isScrollUp) {
            conn.sendMouseScroll((byte) 1);
        } else {
            conn.sendMouseScroll((byte) 0);
        }
    }

    @Override
    public void onTouchMouseEventScroll(int direction) {
        // Negative directions send 0; zero and positive send 1.
        if (direction < 0) {
            conn.sendMouseScroll((byte) 0);
        } else {
            conn.sendMouseScroll((byte) 1);
        }
    }

    @Override
    public void onMouseRelease() {
        // Capture is re-enabled when the pointer had been over the drop-down button or the
        // floating ball.
        if (isMoveInView || touchPointMoveIn) {
            inputCaptureProvider.enableCapture();
        }
    }

    @Override
    public void onChangeScale(double distance, PointF pointF) {
        // New zoom is the view's current scale plus the pinch distance over the view width,
        // rounded to one decimal and clamped to 1.0 to 2.0; for example, 1.0 + 500/2000 = 1.25
        // rounds half up to 1.3 when growing, and 1.5 − 500/2000 = 1.25 rounds half down to 1.2
        // when shrinking.
        float factor = (float) (streamView.getScaleX() + (distance / streamView.getWidth()));
        float success = 0;
        if (distance >= 0) {
            success = new BigDecimal(factor).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            success = new BigDecimal(factor).setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
        }
        QJL.e(TAG, "=== onChangeScale === " + success + " space = " + distance);
        if (success >= 1.0f && success <= 2.0f) {
            scaleFactor = success;
            streamView.setScaleFactor(success);
        } else if (success > 2.0f) {
            scaleFactor = 2.0f;
            streamView.setScaleFactor(2.0f);
        } else if (success < 1.0f) {
            scaleFactor = 1.0f;
            streamView.setScaleFactor(1.0f);
        }
    }

    /**
     * Tracks whether the pointer is over the drop-down button; onMouseRelease reads it as well.
     */
    private boolean isMoveInView = false;

    @Override
    public void moveInView(boolean inView) {
        // Same change-only capture toggle as mouseMoveInView, for the drop-down button.
        if (isMoveInView != inView) {
            if (inView) {
                inputCaptureProvider.disableCapture();
            } else {
                inputCaptureProvider.enableCapture();
            }
            isMoveInView = inView;
        }
    }

    /**
     * 无物理键盘或物理键盘已隐藏时才切换软键盘
     **/
    public boolean onEvaluateInputViewShown() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
            return true;
        }
        if (configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            return true;
        }
        return false;
    }

    private void initConnectRenderer() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A metered network only shows a notice; the same flag is also passed to the decoder.
        if (connectivityManager.isActiveNetworkMetered()) {
            Toast.makeText(QJCloudDesktop.this, getResources().getString(R.string.conn_metered), Toast.LENGTH_SHORT).show();
        }
        boolean willStreamHdr = false;
        ConnectionQdpBean connectionQdpBean = getIntent().getParcelableExtra(CONNECTION_QDP_BEAN);
        GlPreferences glPrefs = GlPreferences.readPreferences(QJCloudDesktop.this);
        willStreamHdr = getIntent().getBooleanExtra(EXTRA_APP_HDR, false);
        // 初始化硬编解码器
        MediaCodecHelper.initialize(QJCloudDesktop.this, glPrefs.glRenderer);
        // HDR is requested only when the preference is on, the intent says the content has HDR,
        // the system is Android 7.0 or later, and the display lists HDR10; any failed check shows
        // a notice and turns it off.
        if (prefConfig.enableHdr) {
            if (!willStreamHdr) {
                Toast.makeText(QJCloudDesktop.this, "This game does not support HDR10", Toast.LENGTH_SHORT).show();
            } else {
                // Ensure the display supports HDR10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // No way to determine HDR support on 6.0 and earlier
                    Toast.makeText(QJCloudDesktop.this, "HDR requires Android 7.0 or later", Toast.LENGTH_LONG).show();
                    willStreamHdr = false;
                } else {
                    Display d = getWindowManager().getDefaultDisplay();
                    Display.HdrCapabilities hdrCaps = d.getHdrCapabilities();
                    boolean foundHdr10 = false;
                    for (int hdrType : hdrCaps.getSupportedHdrTypes()) {
                        if (hdrType == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                            QJL.i("Display supports HDR10");
                            foundHdr10 = true;
                        }
                    }
                    if (!foundHdr10) {
                        Toast.makeText(QJCloudDesktop.this, "Display does not support HDR10", Toast.LENGTH_LONG).show();
                        willStreamHdr = false;
                    }
                }
            }
        } else {
            // 用户已选择明确禁用
            willStreamHdr = false;
        }

        // The crash listener writes the incremented count with commit, which writes before
        // returning, and marks the session as having reported a crash.
        decoderRenderer = new MediaCodecDecoderRenderer(
                QJCloudDesktop.this,
                prefConfig,
                new CrashListener() {
                    @Override
                    public void notifyCrash(Exception e) {
                        // 增加崩溃计数
                        tombstonePrefs.edit()
                                .putInt("CrashCount", tombstonePrefs.getInt("CrashCount", 0) + 1)
                                .commit();

                        reportedCrash = true;
                    }
                },
                tombstonePrefs.getInt("CrashCount", 0),
                connectivityManager.isActiveNetworkMetered(),
                willStreamHdr,
                glPrefs.glRenderer,
                this);

        // The decoder can replace the requested resolution with the video's actual size, and all
        // later coordinate mapping uses the new values.
        decoderRenderer.setSetupVideoCallBack(new MediaCodecDecoderRenderer.SetupVideoParamsCallBack() {
            @Override
            public void setupParams(int width, int height) {
                REFERENCE_WIDTH_RES = width;
                REFERENCE_HEIGHT_RES = height;
            }
        });
        audioRenderer = new AndroidAudioRenderer();
        // 获取该资源最大的支持分辨率
        MediaCodecInfo codecInfo = decoderRenderer.getAVCMediaCodecInfo();
        // If the requested size exceeds the decoder's limits, the first entry of getResolutionList
        // is used, for example 1920x1080 when a stored 2560x1600 does not fit; with no fitting
        // entry the activity finishes.
        Range<Integer> supportedWidthsA = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getVideoCapabilities().getSupportedWidths();
        Range<Integer> supportedHeightsA = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getVideoCapabilities().getSupportedHeights();
        if ((REFERENCE_WIDTH_RES > supportedWidthsA.getUpper() || REFERENCE_HEIGHT_RES > supportedHeightsA.getUpper())) {
            ArrayList<DesktopResolutionBean> resolutionBeans = getResolutionList();
            if (resolutionBeans != null && resolutionBeans.size() > 0) {
                DesktopResolutionBean bean = resolutionBeans.get(0);
                REFERENCE_WIDTH_RES = bean.getWidth();
                REFERENCE_HEIGHT_RES = bean.getHeight();
            } else {
                finish();
            }
        }
        String wai_ip = SPUtils.getString(this, GET_NET_IP, "");
        IPAddressUtils ipAddressUtils = new IPAddressUtils();
        String nei_ip = ipAddressUtils.getIPAddress(this);
        // A missing local address is sent as an empty string.
        if (TextUtils.isEmpty(nei_ip)) {
            nei_ip = "";
        }
        String mac = MacUtils.getMac(this);
        String deviceName = MacUtils.getDeviceNameToDesktop(this);
        QJL.e(TAG, "== WAI IP = " + wai_ip + " Nei IP = " + nei_ip);
        QJL.e(TAG, "== mac = " + mac);
        QJL.e(TAG, "== deviceName = " + deviceName);
        QJL.e(TAG, "input WIDTH = " + REFERENCE_WIDTH_RES + " HEIGHT = " + REFERENCE_HEIGHT_RES);
        try {

            // Takes the session bean from the intent, the frame rate, bitrate and resolution, plus
            // local and external addresses, device name and MAC, to build the connection that
            // surfaceChanged starts.
            conn = new NvConnection(connectionQdpBean, FRAME_RATE, VIDEO_BITRATE, REFERENCE_WIDTH_RES, REFERENCE_HEIGHT_RES, false, true, false, nei_ip, wai_ip, deviceName, mac);

            // ControllerHandler 注册自己与 InputManager 为输入设备监听
            controllerHandler = new ControllerHandler(this, conn, this, prefConfig);

            InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
            if (controllerHandler != null) {
                // A null handler delivers device events on the calling thread's looper.
                inputManager.registerInputDeviceListener(controllerHandler, null);
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException exception) {
            // A null or out-of-range failure while building these objects finishes the activity.
            exception.printStackTrace();
            finish();
        }
    }

    private ArrayList<DesktopResolutionBean> getResolutionList() {
        // 获取该资源最大的支持分辨率
        MediaCodecInfo codecInfo = decoderRenderer.getAVCMediaCodecInfo();
        // Decoder limits cap the usable size along with the screen.
        Range<Integer> supportedWidths = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getVideoCapabilities().getSupportedWidths();
        Range<Integer> supportedHeights = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).getVideoCapabilities().getSupportedHeights();
        // 分辨率列表从大到小
        // TODO 根据实际云桌面支持的分辨率进行调整-这里先暂时写固定值
        ArrayList<DesktopResolutionBean> resolutions = new ArrayList<>();
        resolutions.add(new DesktopResolutionBean(2560, 1600));
        resolutions.add(new DesktopResolutionBean(2048, 1536));
        resolutions.add(new DesktopResolutionBean(1920, 1200));
        resolutions.add(new DesktopResolutionBean(1920, 1080));
        resolutions.add(new DesktopResolutionBean(1366, 768));
        resolutions.add(new DesktopResolutionBean(1280, 800));
        resolutions.add(new DesktopResolutionBean(1024, 768));
        resolutions.add(new DesktopResolutionBean(800, 600));
        // The limit is the stream view's size, or the real display size when the view is not yet
        // measured, capped at the decoder's maximum; for a 2340x1080 view the first fitting entry
        // is 1920x1080 at index 0.
        int maxRealX = streamView.getWidth();
        int maxRealY = streamView.getHeight();
        if (maxRealX == 0 || maxRealY == 0) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            //取出原始分辨率
            windowManager.getDefaultDisplay().getRealSize(point);
            maxRealX = point.x;
            maxRealY = point.y;
        }
        if (maxRealX > supportedWidths.getUpper()) {
            maxRealX = supportedWidths.getUpper();
        }
        if (maxRealY > supportedHeights.getUpper()) {
            maxRealY = supportedHeights.getUpper();
        }
        ArrayList<DesktopResolutionBean> effectiveResolution = new ArrayList<>();
        for (DesktopResolutionBean bean : resolutions) {
            if (bean.getHeight() <= maxRealY && bean.getWidth() <= maxRealX) {
                effectiveResolution.add(bean);
                // When the current resolution is in the filtered list its index becomes
                // resolutionPosition, for example 1366x768 at index 1 in the case above; otherwise
                // resolutionPosition keeps its previous value.
                if (bean.getWidth() == REFERENCE_WIDTH_RES && bean.getHeight() == REFERENCE_HEIGHT_RES) {
                    resolutionPosition = effectiveResolution.size() - 1;
                }
            }
        }
        return effectiveResolution;
    }

    /**
     * Reuses the same non-cancelable dialog on each reconnect.
     */
    private void buildProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DesktopLoadingDialog(this, R.style.CustomDialog);
        }
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void cancelProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    private boolean sourceMouseDispose(KeyEvent event, boolean isDown) {
        // A mouse Back key is consumed in every case; it is sent as right button 3 unless
        // Build.BRAND matches the single brand string checked, ignoring case.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!getDeviceManufacturer().equalsIgnoreCase("HUAWEI")) {
                if (isDown) {
                    conn.sendMouseButtonDown((byte) 3);
                } else {
                    conn.sendMouseButtonUp((byte) 3);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 获取设备品牌
     */
    public String getDeviceManufacturer() {
        // Returns the brand value, which is what sourceMouseDispose compares.
        return Build.BRAND;
    }

    /**
     * 初始化所有参数并重新链接
     */
    public void reStartConnect() {
        // Clears the screen state and stops the old connection at once, then rebuilds everything
        // 1200 ms later.
        buildProgressDialog();
        suspensionBallQdb.setVisibility(View.GONE);
        followView.setVisibility(View.GONE);
        scaleFactor = 1.0f;
        streamView.setScaleFactor(scaleFactor);
        hideSoftKeyboard(this);
        setAnimHide();
        setQuickAnimHide();
        suspensionBallQdb.setControlPanelState(false);
        if (conn != null) {
            conn.stop();
        }

        // Removing the callback keeps surface events in the gap from reaching this activity while
        // the old connection is stopping.
        streamView.getHolder().removeCallback(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSelectMouse = suspensionBallQdb.isSelectMouse();
                attemptedConnection = false;
                // The resolution comes from the pending pick, then from the stored values, then
                // from 1920x1080.
                if (selectResolution != null) {
                    REFERENCE_WIDTH_RES = selectResolution.getWidth();
                    REFERENCE_HEIGHT_RES = selectResolution.getHeight();
                } else {
                    int selectWidth = SPUtils.getInt(QJCloudDesktop.this, "SELECT_WIDTH_RES" + virtualId, 0);
                    int selectHeight = SPUtils.getInt(QJCloudDesktop.this, "SELECT_HEIGHT_RES" + virtualId, 0);

                    if (selectWidth != 0 && selectHeight != 0) {
                        REFERENCE_WIDTH_RES = selectWidth;
                        REFERENCE_HEIGHT_RES = selectHeight;
                    } else {
                        REFERENCE_WIDTH_RES = 1920;
                        REFERENCE_HEIGHT_RES = 1080;
                    }
                }

                // The cursor scale and the new connection are built from the resolution just
                // chosen.
                initMouseScale();
                initConnectRenderer();
                // With attemptedConnection cleared, the next surfaceChanged after the callback is
                // re-added starts the new connection.
                streamView.getHolder().addCallback(QJCloudDesktop.this);
                streamView.setVisibility(View.INVISIBLE);
                streamView.setVisibility(View.VISIBLE);
            }
        }, 1200);
    }

    /**
     * 初始化鼠标比例
     */
    private void initMouseScale() {
        // Streams shorter than 1080 lines get the cursor image doubled; for example, 768 gives
        // 2.0.
        if (REFERENCE_HEIGHT_RES >= 1080) {
            mouseScale = 1.0f;
        } else {
            mouseScale = 2.0f;
        }
    }

    /**
     * WriteCursorListener 回调
     *
     * @param rgb_data
     * @param rgb_len
     * @param width
     * @param height
     * @param bits_per_pixel
     * @param pitch
     * @param x_hotspot
     * @param y_hotspot
     * @param show           1 = 显示光标，0 / 2 = 隐藏光标
     */
    @Override
    public void bridgeShowCursorImg(byte[] rgb_data, int rgb_len, int width, int height,
                                    int bits_per_pixel, int pitch, int x_hotspot, int y_hotspot, int show) {
        // The bitmap is decoded on the calling thread and scaled by mouseScale on the UI thread;
        // the hotspot is stored so setMouseXY can align the image, and show 1 with no data, or any
        // value other than 0, 1 or 2, is ignored.
        if (show == 1 && (rgb_len > 0)) {
            Bitmap bitmap = writeMouseImg.writeMouseImage(rgb_data, rgb_len, pitch, width, height);
            runOnUiThread(() -> {
                Matrix matrix = new Matrix(); /*创建操作图片用的Matrix对象*/
                matrix.postScale(mouseScale, mouseScale); /*执行对图片的缩放*/
                Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true); /*创建一个新的Bitmap对象*/
                if (iv_mouse.getVisibility() == View.INVISIBLE) {
                    iv_mouse.setVisibility(View.VISIBLE);
                }
                iv_mouse.setImageBitmap(resizeBitmap);
                yCheap = y_hotspot;
                xCheap = x_hotspot;
                setMouseXY(mouseX, mouseY);

            });
        } else if (show == 0 || show == 2) {
            runOnUiThread(() -> {
                iv_mouse.setVisibility(View.INVISIBLE);
                yCheap = y_hotspot;
                xCheap = x_hotspot;
                setMouseXY(mouseX, mouseY);

            });
        }
    }

    /**
     * Set by initMouseScale from the stream height.
     */
    private float mouseScale = 1.0f;

    /**
     * Cursor hotspot from the last bridgeShowCursorImg call, subtracted by setMouseXY.
     */
    private int xCheap = 0, yCheap = 0;

    /**
     * Places the cursor image so its hotspot lands on the pointer; for example, pointer 600, 400
     * with hotspot 5, 3 puts the image at 595, 397.
     */
    private void setMouseXY(int absoluteMouseX, int absoluteMouseY) {
        int offX = absoluteMouseX - xCheap;
        int offY = absoluteMouseY - yCheap;
        iv_mouse.setX(offX);
        iv_mouse.setY(offY);
    }

    /**
     * The indicator is shifted 40 dp left and up from the pointer position.
     */
    private void setLongPressBg(int absoluteMouseX, int absoluteMouseY) {
        if (iv_long_press.getVisibility() == View.GONE) {
            iv_long_press.setVisibility(View.VISIBLE);
        }
        int offX = absoluteMouseX - DisplayUtil.dip2px(this, 40);
        int offY = absoluteMouseY - DisplayUtil.dip2px(this, 40);
        iv_long_press.setX(offX);
        iv_long_press.setY(offY);
    }

    private void calculateScale() {
    }

    /**
     * Code 3, which also ends the session without a retry in connectStateCallback, has its own
     * message; every other code gets the general one.
     */
    private String getErrorMsg(long error) {
        if (error == 3L) {
            return "连接失败，当前有其他用户在使用";
        } else {
            return "连接失败，建议您联系官方客服人员";
        }
    }

    @Override
    public void onPerfUpdate(String text) {
    }

}
