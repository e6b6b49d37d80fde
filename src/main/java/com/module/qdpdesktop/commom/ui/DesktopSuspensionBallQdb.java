/*
 * A floating control ball for the desktop screen. It inflates an icon and a latency label, and on
 * its first layout with known sizes it parks itself at the right edge of its parent. The user can
 * drag it inside the parent, and on release after a drag it slides to the nearer side. Pointer
 * motion over it, control panel changes and clicks on menu icons go to one TouchPointerListener,
 * which may be null and is checked before each call. The mouse/touch flag and the panel flag live
 * here and are updated before the listener hears the new value.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.sylelio.utils.QJL;
import com.calnebex.R;

/**
 * 控制按钮职责
 */
public class DesktopSuspensionBallQdb extends RelativeLayout {

    private final Context mContext;
    private ImageView iv_suspension_ball;
    private TextView tv_time_delay;

    private int mWidth;
    private int mHeight;
    private int mParentWidth;
    private int mParentHeight;
    /**
     * Starts in mouse mode; only setMouseTouchType changes it, including through the mouse-touch
     * icon click.
     */
    private boolean isSelectMouse = true;
    /**
     * Panel state as this view knows it: setControlPanelState assigns it outright, while the 3d
     * control click flips it.
     */
    private boolean showControlPanel = false;
    private TouchPointerListener touchPointerListener;

    public boolean isSelectMouse() {
        return isSelectMouse;
    }

    public void initLayout(int paddingWidth) {
    }

    public DesktopSuspensionBallQdb(Context context) {
        this(context, null);
    }

    public DesktopSuspensionBallQdb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesktopSuspensionBallQdb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_desktop_suspension_ball_qdp, this);

        iv_suspension_ball = (ImageView) findViewById(R.id.iv_suspension_ball);
        tv_time_delay = (TextView) findViewById(R.id.tv_time_delay);
        
        // Only the ball image gets the drag handler, so drags that start on the label are not
        // handled here.
        iv_suspension_ball.setOnTouchListener(new BallOnTouch());
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Raw coordinates are screen-based, matching the screen rectangle from
        // calcViewScreenLocation.
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();
        if (calcViewScreenLocation().contains(rawX, rawY)) {
            if (touchPointerListener != null)
                touchPointerListener.mouseMoveInView(true);
            // Inside the ball the event is consumed. Outside, the listener still hears false and
            // default handling runs.
            return true;
        } else {
            if (touchPointerListener != null)
                touchPointerListener.mouseMoveInView(false);
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * Bounds in screen pixels from the top-left screen position plus the current size. For
     * example, at (1000, 400) with size 120×120 this gives RectF(1000, 400, 1120, 520).
     */
    public RectF calcViewScreenLocation() {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + getWidth(),
                location[1] + getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only while the own width or the parent width is still zero, so once both are cached
        // later layouts never reset the ball's position.
        if (mWidth == 0 || mParentWidth == 0) {
            ViewGroup pt = (ViewGroup) getParent();
            if (pt != null) {
                mParentWidth = pt.getWidth();
                mParentHeight = pt.getHeight();
            }
            mWidth = getWidth();
            mHeight = getHeight();
            QJL.e("DesktopBall", "onLayout mWidth = " + mWidth + " mHeight = " + mHeight + " PWidth = " + mParentWidth + " PHeight = " + mParentHeight);
            // If either size was still zero on this pass, placement waits for a later onLayout.
            if (mParentWidth > 0 && mWidth > 0) {
                // Example: parent 1920×1080 and ball 120 wide give x = 1800 (flush right) and y =
                // 540 plus 52dp converted to pixels.
                setX(mParentWidth - mWidth);
                setY((mParentHeight / 2) + DisplayUtils.dp2px(mContext, 52.0F));
            }
        }
    }

    class BallOnTouch implements OnTouchListener {
        /**
         * Per-gesture state; start_x/start_y is the down point relative to the ball image.
         */
        private boolean isMove = false;
        private int start_x = 0;
        private int start_y = 0;
        private boolean isClose = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isMove = false;
                    iv_suspension_ball.setPressed(true);
                    // The image moves with this container, so on each MOVE the finger's offset
                    // from this fixed down point equals its movement since the last reposition.
                    // Storing it once is enough.
                    start_x = (int) event.getX();
                    start_y = (int) event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    iv_suspension_ball.setPressed(false);
                    // A pending isClose only clears itself and skips the snap for this release.
                    if (isClose) {
                        isClose = false;
                    } else {
                        if (isMove) {
                            float xDistance = 10;
                            float mX = getX();
                            // Snap rule: if the center lies right of the parent's midline, the
                            // target is parentWidth - width; otherwise it is 10 px. For example,
                            // with parent 1920 and width 120, x = 1200 gives center 1260 > 960, so
                            // the target is 1800. With x = 300 the center is 360, so the target is
                            // 10.
                            float centerX = mX + mWidth / 2;
                            if (centerX > mParentWidth / 2) {
                                xDistance = mParentWidth - mWidth;
                            }
                            // Only x is animated (500 ms, decelerating), and y stays where the
                            // drag left it.
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).x(xDistance).start();
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int newPositionX = (int) event.getX();
                    int newPositionY = (int) event.getY();
                    //位置差
                    int xD = newPositionX - start_x;
                    int yD = newPositionY - start_y;

                    float mX = getX();
                    float mY = getY();
                    float newX = mX + xD;
                    float newY = mY + yD;

                    // Clamps so the ball stays fully inside the parent: x in [0, parentWidth -
                    // width], y in [0, parentHeight - height].
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > mParentWidth - getWidth()) {
                        newX = mParentWidth - getWidth();
                    }
                    if (newY < 0) {
                        newY = 0;
                    }
                    if (newY > mParentHeight - getHeight()) {
                        newY = mParentHeight - getHeight();
                    }

                    // A step above 5 px on either axis marks a drag. Smaller jitter still moves
                    // the view, but a release then does not snap.
                    if (Math.abs(xD) > 5 || Math.abs(yD) > 5) {
                        isMove = true;
                    }
                    setX(newX);
                    setY(newY);
                    break;
                }
            }
            // Consuming every action keeps the whole gesture on the ball image.
            return true;
        }
    }

    public void setTouchPointerListener(TouchPointerListener touchPointerListener) {
        this.touchPointerListener = touchPointerListener;
    }

    /**
     * Latency bands: 1–50 ms and 51–100 ms share the green-style color and the excellent drawable.
     * Everything else, including 0 and negative values, uses the other color and the normal
     * drawable, with values above 900 shown as 900. For example, 1200 displays "900ms" over the
     * speed line.
     */
    public void setTimeDelay(int timeDelay, String networkSpeed) {
        if (timeDelay > 0 && timeDelay <= 50) {//优
            tv_time_delay.setText(timeDelay + "ms" + "\n" + networkSpeed);
            tv_time_delay.setTextColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.c_4cffad));
            iv_suspension_ball.setImageResource(com.module.qdpdesktop.R.drawable.selector_desktop_suspension_ball_excellent);
        } else if (timeDelay > 50 && timeDelay <= 100) {//良
            tv_time_delay.setText(timeDelay + "ms" + "\n" + networkSpeed);
            tv_time_delay.setTextColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.c_4cffad));
            iv_suspension_ball.setImageResource(com.module.qdpdesktop.R.drawable.selector_desktop_suspension_ball_excellent);
        } else {//中
            if (timeDelay > 900) {
                timeDelay = 900;
            }
            tv_time_delay.setText(timeDelay + "ms" + "\n" + networkSpeed);
            tv_time_delay.setTextColor(mContext.getResources().getColor(com.module.qdpdesktop.R.color.c_e9ff00));
            iv_suspension_ball.setImageResource(com.module.qdpdesktop.R.drawable.selector_desktop_suspension_ball_normal);
        }
    }

    /**
     * Assigns the panel state without toggling, so a later 3d control click flips from this value.
     */
    public void setControlPanelState(boolean isShow) {
        showControlPanel = isShow;
        if (touchPointerListener != null) {
            touchPointerListener.touchControlPanel(isShow);
        }
    }


    /**
     * Pressed on down, cleared on cancel. The click fires on any UP before the pressed state is
     * cleared.
     */
    class ClickOnTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    v.setPressed(true);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    onTouchClick(v);
                    v.setPressed(false);
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    v.setPressed(false);
                    break;
                }
            }
            return true;
        }
    }

    public void onTouchClick(View v) {
        // With no listener the method returns before touching any flag, so neither the mode nor
        // the panel state changes.
        if (touchPointerListener == null) {
            return;
        }
        int id = v.getId();
        if (id == com.module.qdpdesktop.R.id.qdb_dsb_iv_custom_keyboard) {//自定义键盘
            touchPointerListener.touchCustomKeyboard();
        } else if (id == com.module.qdpdesktop.R.id.qdb_dsb_iv_default_keyboard) {//默认键盘
            touchPointerListener.touchDefaultKeyboard();
        } else if (id == com.module.qdpdesktop.R.id.qdb_dsb_iv_gesture_guidance) {//手势指导
            touchPointerListener.touchGestureGuidance();
        } else if (id == com.module.qdpdesktop.R.id.qdb_dsb_iv_mouse_touch) {//点击，滑动
            // Flip first, then report the new value.
            setMouseTouchType(!isSelectMouse);
            touchPointerListener.touchMouseSelect(isSelectMouse);
        } else if (id == com.module.qdpdesktop.R.id.qdb_dsb_iv_right_click) {//右键点击
            touchPointerListener.touchRightClick();
        } else if (id == com.module.qdpdesktop.R.id.qdb_dsb_iv_3d_control) {//控制面板
            showControlPanel = !showControlPanel;
            touchPointerListener.touchControlPanel(showControlPanel);
        }
    }

    public interface TouchPointerListener {
        /**
         * 自定义键盘
         */
        void touchCustomKeyboard();

        /**
         * 默认键盘
         */
        void touchDefaultKeyboard();

        /**
         * 手势指导
         */
        void touchGestureGuidance();

        /**
         * 点击，滑动
         *
         * @param isMouse whether mouse mode is selected
         */
        void touchMouseSelect(boolean isMouse);

        /**
         * 点击模式-右键点击
         */
        void touchRightClick();

        /**
         * 控制面板
         *
         * @param show Whether to display the control panel. True is displayed.
         */
        void touchControlPanel(boolean show);

        /**
         * 监听该控件与鼠标的关系的方法
         *
         * @param moveInView true表示鼠标移入控件，false鼠标移出控件
         */
        void mouseMoveInView(boolean moveInView);

        /**
         * 触摸后滚动
         *
         * @param isScroll Whether scrolling is required.
         */
        void touchPointerScroll(boolean isScroll);
    }

    /**
     * Stores the flag only; the listener is not notified from here.
     */
    public void setMouseTouchType(boolean isMouse) {
        isSelectMouse = isMouse;
    }
}
