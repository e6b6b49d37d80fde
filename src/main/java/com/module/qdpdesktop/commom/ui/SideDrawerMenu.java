/*
 * Implements a slide-in side menu for a remote desktop session: it inflates its layout, routes
 * touches on each menu row to a DrawerMenuListener, and slides the inner menu panel in from the
 * parent's right edge while fading the whole view. Every row shares one ClickOnTouch handler,
 * which highlights the row, calls onTouchClick to dispatch the action, and then resets or keeps
 * the highlight. Most actions end in closeMenu, which shares the isStartAnimator flag with
 * openMenu and the touch handler, so input and new animations are ignored until the current slide
 * finishes. The animation uses mParentWidth, which onLayout records, so openMenu should be called
 * after the view has been laid out.
 */
package com.module.qdpdesktop.commom.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.qdpdesktop.customkey.CustomSchemeBean;
import com.sylelio.utils.QJL;
import com.calnebex.R;

/**
 * Toggle items that stay lit (camera, microphone, virtual mouse, default scheme) are coloured only
 * through their setters or through the touch handler; the menu keeps no separate on/off flag for
 * them.
 */
public class SideDrawerMenu extends RelativeLayout {
    private final Context mContext;
    private LinearLayout llDesCamera, llDesMicrophone, llVirtualMouse, llDefCustomButtons;
    private RelativeLayout rlMenu;
    private TextView tvScreenStretch, tvControlMode, tvDefCustomName;
    private ImageView ivControlMode;
    /**
     * isSelectMouse, isFullScreen and isShowNetwork are flipped by menu taps; isUseDefCustom is
     * passed back to the listener with the default scheme.
     */
    private boolean isSelectMouse = true, isFullScreen = false, isShowNetwork = false, isUseDefCustom = false;
    private CustomSchemeBean defaultCustomScheme;
    /**
     * mParentWidth is the right-edge x position used by the slide animation; it stays 0 until
     * onLayout sees a parent.
     */
    private int mWidth, mParentWidth;

    /**
     * True from the start of an open or close animation until its last frame; it blocks both new
     * animations and touch handling.
     */
    private boolean isStartAnimator = false;
    private DrawerMenuListener drawerMenuListener;

    public SideDrawerMenu(Context context) {
        this(context, null);
    }

    public SideDrawerMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideDrawerMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Rows that need no later updates are kept as locals; only views whose text, image or colour
     * changes later are stored in fields.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_side_drawer_menu, this);
        rlMenu = (RelativeLayout) findViewById(R.id.rl_menu);
        LinearLayout llResolutionRatio = (LinearLayout) findViewById(R.id.ll_resolution_ratio);
        llDesCamera = (LinearLayout) findViewById(R.id.ll_des_camera);
        llDesMicrophone = (LinearLayout) findViewById(R.id.ll_des_microphone);
        LinearLayout llScreenStretch = (LinearLayout) findViewById(R.id.ll_screen_stretch);
        LinearLayout llDesShutdown = (LinearLayout) findViewById(R.id.ll_des_shutdown);
        LinearLayout llBreakLink = (LinearLayout) findViewById(R.id.ll_break_link);
        LinearLayout llVirtualKeyboard = (LinearLayout) findViewById(R.id.ll_virtual_keyboard);
        llVirtualMouse = (LinearLayout) findViewById(R.id.ll_virtual_mouse);
        LinearLayout llControlMode = (LinearLayout) findViewById(R.id.ll_control_mode);
        LinearLayout llCustomButtons = (LinearLayout) findViewById(R.id.ll_custom_buttons);
        llDefCustomButtons = (LinearLayout) findViewById(R.id.ll_def_custom_buttons);
        tvDefCustomName = (TextView) findViewById(R.id.tv_def_custom_buttons);
        LinearLayout llGestureGuide = (LinearLayout) findViewById(R.id.ll_gesture_guide);
        LinearLayout llNetworkDetection = (LinearLayout) findViewById(R.id.ll_network_detection);
        RelativeLayout rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        ivControlMode = (ImageView) findViewById(R.id.iv_control_mode);
        tvControlMode = (TextView) findViewById(R.id.tv_control_mode);
        tvScreenStretch = (TextView) findViewById(R.id.tv_screen_stretch);

        llResolutionRatio.setOnTouchListener(new ClickOnTouch());
        llDesCamera.setOnTouchListener(new ClickOnTouch());
        llDesMicrophone.setOnTouchListener(new ClickOnTouch());
        llScreenStretch.setOnTouchListener(new ClickOnTouch());
        llDesShutdown.setOnTouchListener(new ClickOnTouch());
        llBreakLink.setOnTouchListener(new ClickOnTouch());
        llVirtualKeyboard.setOnTouchListener(new ClickOnTouch());
        llVirtualMouse.setOnTouchListener(new ClickOnTouch());
        llControlMode.setOnTouchListener(new ClickOnTouch());
        llCustomButtons.setOnTouchListener(new ClickOnTouch());
        llDefCustomButtons.setOnTouchListener(new ClickOnTouch());
        llGestureGuide.setOnTouchListener(new ClickOnTouch());
        llNetworkDetection.setOnTouchListener(new ClickOnTouch());
        rlRoot.setOnTouchListener(new ClickOnTouch());

        // Starts the toggle rows in their white, off colours; the network row uses isShowNetwork,
        // which is initially false.
        setUseDefCustom(false);
        setUseCamera(false);
        setUseMicrophone(false);
        setVirtualMouse(false);
        changeViewState(llNetworkDetection, isShowNetwork);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Widths are re-read on each layout until both are non-zero, then frozen, so later parent
        // resizes are not picked up.
        if (mWidth == 0 || mParentWidth == 0) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                mParentWidth = parent.getWidth();
            }
            mWidth = this.getWidth();
            QJL.e("SideDrawerMenu", "onLayout mWidth = " + mWidth + " PWidth = " + mParentWidth);
        }
    }

    /**
     * A null scheme hides the default-scheme row entirely; otherwise the row shows the scheme's
     * name.
     */
    public void setDefaultCustomScheme(CustomSchemeBean customScheme) {
        this.defaultCustomScheme = customScheme;
        if (defaultCustomScheme != null) {
            llDefCustomButtons.setVisibility(VISIBLE);
            tvDefCustomName.setText(defaultCustomScheme.getSchemeName());
        } else {
            llDefCustomButtons.setVisibility(GONE);
        }
    }

    /**
     * Updates the mode icon and label and always notifies the listener, so calling it from code
     * also triggers clickControlMode.
     */
    public void setMouseTouchType(boolean isMouse) {
        this.isSelectMouse = isMouse;
        if (!isSelectMouse) {
            ivControlMode.setImageResource(com.module.qdpdesktop.R.drawable.ic_qj_des_mouse_mode);
            tvControlMode.setText("指针模式");
        } else {
            ivControlMode.setImageResource(com.module.qdpdesktop.R.drawable.ic_qj_des_touch_mode);
            tvControlMode.setText("触控模式");
        }
        if (drawerMenuListener != null) {
            drawerMenuListener.clickControlMode(isSelectMouse);
        }
    }

    /**
     * Changes only the label; use setScreenStretch when the listener must also be told.
     */
    public void setFullScreen(boolean isFull) {
        this.isFullScreen = isFull;
        if (isFullScreen) {
            tvScreenStretch.setText("全屏拉伸");
        } else {
            tvScreenStretch.setText("自适应");
        }
    }

    /**
     * Called from a tap with the negated flag, so each tap flips between the two label states and
     * reports the new value.
     */
    public void setScreenStretch(boolean isFull) {
        setFullScreen(isFull);
        if (drawerMenuListener != null) {
            drawerMenuListener.clickScreenStretch(isFullScreen);
        }
    }

    public void setUseCamera(boolean isOpen) {
        changeViewState(llDesCamera, isOpen);
    }

    public void setUseMicrophone(boolean isOpen) {
        changeViewState(llDesMicrophone, isOpen);
    }

    /**
     * Records the flag returned to clickDefaultCustom and recolours that row.
     */
    public void setUseDefCustom(boolean isUse) {
        isUseDefCustom = isUse;
        changeViewState(llDefCustomButtons, isUse);
    }

    public void setVirtualMouse(boolean isOpen) {
        changeViewState(llVirtualMouse, isOpen);
    }

    public boolean isSelectMouse() {
        return isSelectMouse;
    }

    public void setDrawerMenuListener(DrawerMenuListener drawerMenuListener) {
        this.drawerMenuListener = drawerMenuListener;
    }

    /**
     * Dispatches a tap by view id. With no listener set it returns early, so nothing happens and
     * the menu does not close. Screen stretch and control mode flip their own state before
     * notifying. The gesture guide hides the menu at once without animation and skips closeMenu.
     * Every other id, including the background rl_root, ends in closeMenu.
     */
    public void onTouchClick(View v) {
        if (drawerMenuListener == null) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.ll_resolution_ratio) {// 分辨率/码率
            drawerMenuListener.clickResolutionRatio();
        } else if (id == R.id.ll_des_camera) {// 相机
            drawerMenuListener.clickDesCamera();
        } else if (id == R.id.ll_des_microphone) {// 麦克风
            drawerMenuListener.clickDesMicrophone();
        } else if (id == R.id.ll_screen_stretch) {// 屏幕拉伸
            setScreenStretch(!isFullScreen);
        } else if (id == R.id.ll_des_shutdown) {// 关闭电脑
            drawerMenuListener.clickDesShutdown();
        } else if (id == R.id.ll_break_link) {// 断开链接
            drawerMenuListener.clickBreakLink();
        } else if (id == R.id.ll_virtual_keyboard) {// 虚拟键盘
            drawerMenuListener.clickVirtualKeyboard();
        } else if (id == R.id.ll_virtual_mouse) {// 虚拟鼠标
            drawerMenuListener.clickVirtualMouse();
        } else if (id == R.id.ll_control_mode) {// 操控模式
            setMouseTouchType(!isSelectMouse);
        } else if (id == R.id.ll_network_detection) {// 网络监测
            drawerMenuListener.clickNetworkDetection();
        } else if (id == R.id.ll_gesture_guide) {// 手势引导
            drawerMenuListener.clickGestureGuide();
            this.setVisibility(GONE);
            return;
        } else if (id == R.id.ll_def_custom_buttons) {// 默认自定义按键
            drawerMenuListener.clickDefaultCustom(defaultCustomScheme, isUseDefCustom);
        } else if (id == R.id.ll_custom_buttons) {// 自定义按键
            drawerMenuListener.clickCustomButtons();
        } else if (id == R.id.rl_root) {
            drawerMenuListener.menuClose();
        }
        closeMenu();
    }

    /**
     * Colours a row's direct TextView and ImageView children green when isTouch is true and white
     * otherwise; nested children are not visited. The gesture guide row, the background, and any
     * view that is not a LinearLayout are left unchanged.
     */
    private void changeViewState(View v, boolean isTouch) {
        if (v.getId() == R.id.ll_gesture_guide) {
            return;
        }
        if (v.getId() == R.id.rl_root) {
            return;
        }
        if (!(v instanceof LinearLayout)) {
            return;
        }
        final LinearLayout ll = (LinearLayout) v;
        for (int i = 0; i < ll.getChildCount(); i++) {
            View view = ll.getChildAt(i);
            if (view instanceof TextView) {
                if (isTouch) {
                    ((TextView) view).setTextColor(getResources().getColor(com.module.qdpdesktop.R.color.c_57cd96));
                } else {
                    ((TextView) view).setTextColor(getResources().getColor(com.module.qdpdesktop.R.color.whites));
                }
            }
            if (view instanceof ImageView) {
                ImageView ivView = (ImageView) view;
                // Tinting changes the drawable object that the ImageView currently holds.
                Drawable drawable = ivView.getDrawable();
                if (isTouch) {
                    drawable.setTint(getResources().getColor(com.module.qdpdesktop.R.color.c_57cd96));
                } else {
                    drawable.setTint(getResources().getColor(com.module.qdpdesktop.R.color.whites));
                }
            }
        }
    }


    /**
     * Acts only on ACTION_DOWN, so a row reacts as soon as it is pressed rather than when it is
     * released. While an animation runs it returns false and the event passes through.
     */
    class ClickOnTouch implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isStartAnimator) {
                return false;
            }
            final int id = v.getId();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Lights the row first, and then onTouchClick runs the action, which usually
                // starts closeMenu.
                changeViewState(v, true);
                onTouchClick(v);
                // The network row toggles isShowNetwork on each press and stays lit while it is
                // true.
                if (id == R.id.ll_network_detection) {
                    isShowNetwork = !isShowNetwork;
                    changeViewState(v, isShowNetwork);
                } else if (id == R.id.ll_virtual_mouse || id == R.id.ll_def_custom_buttons || id == R.id.ll_des_camera || id == R.id.ll_des_microphone) {
                    // these items keep their highlighted state
                } else {
                    changeViewState(v, false);// 改为关闭状态
                }
            }
            // Consumes every event that reaches a row while no animation is running, including
            // moves and ups.
            return true;
        }
    }

    public interface DrawerMenuListener {
        void clickResolutionRatio();

        void clickDesCamera();

        void clickDesMicrophone();

        void clickScreenStretch(boolean isStretch);

        void clickDesShutdown();

        void clickBreakLink();

        void clickVirtualKeyboard();

        void clickVirtualMouse();

        void clickControlMode(boolean isMouse);

        void clickCustomButtons();

        void clickDefaultCustom(CustomSchemeBean scheme, boolean isUseScheme);

        void clickNetworkDetection();

        void clickGestureGuide();

        void menuClose();
    }

    public void openMenu() {
        startAnimator(0f, 1.0f);
    }

    public void closeMenu() {
        startAnimator(1.0f, 0f);
    }

    public boolean isStartAnimator() {
        return isStartAnimator;
    }

    /**
     * Runs a 280 ms animation from s to e: the alpha goes from s to e while rlMenu moves to x =
     * mParentWidth - value * menuWidth. For example, with a parent 1080 px wide and a menu 400 px
     * wide, opening runs x from 1080 through 880 at 0.5 to 680. A call made while another
     * animation is running is dropped.
     */
    private void startAnimator(float s, float e) {
        if (isStartAnimator) {
            return;
        }
        isStartAnimator = true;
        // When opening, the view must be visible before the first frame, or the fade-in would not
        // be seen.
        if (s == 0) {
            setVisibility(VISIBLE);
        }
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(this, "alpha", s, e);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(s, e);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorAlpha).with(valueAnimator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final Float fVal = (Float) animation.getAnimatedValue();
                int p = (int) (fVal * rlMenu.getWidth());
                rlMenu.setX(mParentWidth - p);
                // The end is detected by exact equality with the final animated value. Closing
                // also sets the view to GONE so that it stops taking touches.
                if (e == 0f && fVal == 0) {
                    setVisibility(GONE);
                    isStartAnimator = false;
                } else if (e == 1.0f && fVal == 1.0f) {
                    isStartAnimator = false;
                }
            }
        });
        animatorSet.setDuration(280);
        animatorSet.start();
    }

}
