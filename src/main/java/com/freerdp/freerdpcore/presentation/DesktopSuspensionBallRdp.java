/*
 * Draws a draggable floating ball over a remote-desktop view that shows the current latency and
 * opens two menus of pointer and keyboard tools. Touch handling on the ball moves the whole layout
 * within its parent, snaps it to a side edge on release and opens or closes the menus on a tap.
 * Opening adds shared icon views into a vertical strip (four icons) and a horizontal strip (three
 * icons), picked by where the ball sits, and animates their size and alpha. Button taps, wheel
 * drags and mouse hover are forwarded to a TouchPointerListener, which must be set before the
 * wheel icon is used. isIndent, verticalUp, horizontalLeft and startTime carry the menu state
 * between the open and close calls.
 */
package com.freerdp.freerdpcore.presentation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.freerdp.freerdpcore.R;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.rayvision.core.log.QJL;

import java.util.Calendar;

public class DesktopSuspensionBallRdp extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    //控件
    private ImageView iv_suspension_ball;
    private TextView tv_time_delay;
    private ImageView iv_default_keyboard;
    private ImageView iv_custom_keyboard;
    private ImageView iv_right_click;
    private ImageView iv_mouse_roller;
    private ImageView iv_gesture_guidance;
    private ImageView iv_enlarge;
    private ImageView iv_mouse_touch;
    private LinearLayout ll_vertical_up;
    private LinearLayout ll_vertical_down;
    private LinearLayout ll_horizontal_left;
    private LinearLayout ll_horizontal_right;
    private ImageView iv_roller_slide;
    /**
     * Starts true, matching the mouse icon set in initImageView; setMouseTouchType keeps flag and
     * icon in step.
     */
    private boolean isSelectTouch = true;//类型：true触摸屏，false鼠标
    /**
     * Starts false, matching the enlarge icon set in initImageView; setEnlargeType keeps flag and
     * icon in step.
     */
    private boolean isEnlarge = false;//放大缩小

    public void initLayout(int mWidth) {
    }

    /**
     * Callbacks raised by the ball's menu icons, wheel and hover checks, all on the thread that
     * delivers the view's events.
     */
    public interface TouchPointerListener {
        /**
         * 调起键盘
         */
        void touchDefaultKeyboard();

        /**
         * 调起自定义键盘
         */
        void touchCustomKeyboard();

        /**
         * 右键触摸
         */
        void touchRightClick();

        /**
         * 手势触摸
         */
        void touchGestureGuidance();

        /**
         * 放大缩小触摸
         * true放大，false缩小
         */
        void touchEnlargeNarrow(boolean isEnlarge);

        /**
         * 鼠标滚轮滑动
         */
        void touchPointerScroll(boolean isDown);

        /**
         * true为触摸屏，false为鼠标
         */
        void touchMouseSelect(boolean isSelectTouch);

        //鼠标是否移动到悬浮球区域内
        void mouseMoveInView(boolean isInView);
    }

    /**
     * May stay null: onClick, setMouseTouchType and onGenericMotionEvent check it, but
     * MouseRollerOnTouch calls it directly.
     */
    private TouchPointerListener touchPointerListener;

    public void setTouchPointerListener(TouchPointerListener listener) {
        touchPointerListener = listener;
    }

    public DesktopSuspensionBallRdp(Context context) {
        this(context, null);
    }

    public DesktopSuspensionBallRdp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesktopSuspensionBallRdp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Builds all child views at construction, so the fields are ready before any setter such
        // as setTimeDelay is called.
        initView();
    }

    private void initView() {
        // Inflates into this layout, so the ids found below belong to the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.view_desktop_suspension_ball_rdp, this);
        iv_suspension_ball = findViewById(R.id.iv_suspension_ball);
        tv_time_delay = findViewById(R.id.tv_time_delay);
        //各种控件
        ll_vertical_up = findViewById(R.id.ll_vertical_up);
        ll_vertical_down = findViewById(R.id.ll_vertical_down);
        ll_horizontal_left = findViewById(R.id.ll_horizontal_left);
        ll_horizontal_right = findViewById(R.id.ll_horizontal_right);
        iv_roller_slide = findViewById(R.id.iv_roller_slide);
        initImageView();
        // Only the ball gets the drag listener; the menu icons get their own listeners in
        // initImageView.
        iv_suspension_ball.setOnTouchListener(new BallOnTouch());
    }

    /**
     * 设置时延
     */
    public void setTimeDelay(int timeDelay) {
        // Splits the value into three bands: 1 to 50 and 51 to 100 both use the green colour and
        // excellent drawable with different labels, and everything else, including 0 or below,
        // uses the poor style.
        if (timeDelay > 0 && timeDelay <= 50) {
            tv_time_delay.setText(timeDelay + "ms\n优秀");
            tv_time_delay.setTextColor(mContext.getResources().getColor(R.color.c_4cffad));
            iv_suspension_ball.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selector_desktop_suspension_ball_excellent));
        } else if (timeDelay > 50 && timeDelay <= 100) {
            tv_time_delay.setText(timeDelay + "ms\n正常");
            tv_time_delay.setTextColor(mContext.getResources().getColor(R.color.c_4cffad));
            iv_suspension_ball.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selector_desktop_suspension_ball_excellent));
        } else {
            // Caps only the shown number: 1500 is shown as 900ms, while 300 is shown as is.
            int delay = timeDelay > 900 ? 900 : timeDelay;
            tv_time_delay.setText(delay + "ms\n较差");
            tv_time_delay.setTextColor(mContext.getResources().getColor(R.color.c_e9ff00));
            iv_suspension_ball.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selector_desktop_suspension_ball_normal));
        }
    }

    //各种按钮的初始化
    private void initImageView() {
        //键盘，自定义键盘，鼠标右键，鼠标滚轮
        iv_default_keyboard = new ImageView(mContext);
        iv_custom_keyboard = new ImageView(mContext);
        iv_right_click = new ImageView(mContext);
        iv_mouse_roller = new ImageView(mContext);
        // These ids are what onClick uses to tell the icons apart, as they all share this view as
        // their listener.
        iv_default_keyboard.setId(R.id.dsb_iv_default_keyboard);
        iv_custom_keyboard.setId(R.id.dsb_iv_custom_keyboard);
        iv_right_click.setId(R.id.dsb_iv_right_click);
        iv_mouse_roller.setId(R.id.dsb_iv_mouse_roller);
        iv_default_keyboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_default_keyboard));
        iv_custom_keyboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_custom_keyboard));
        iv_right_click.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_right_click));
        iv_mouse_roller.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_mouse_roller));
        //手势，放大缩小，鼠标
        iv_gesture_guidance = new ImageView(mContext);
        iv_enlarge = new ImageView(mContext);
        iv_mouse_touch = new ImageView(mContext);
        iv_gesture_guidance.setId(R.id.dsb_iv_gesture_guidance);
        iv_enlarge.setId(R.id.dsb_iv_enlarge);
        iv_mouse_touch.setId(R.id.dsb_iv_mouse_touch);
        iv_gesture_guidance.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_gesture_guidance));
        iv_enlarge.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_enlarge));
        iv_mouse_touch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_mouse));

        // The wheel reacts to drags rather than clicks, so it gets a touch listener and is left
        // out of onClick.
        iv_mouse_roller.setOnTouchListener(new MouseRollerOnTouch());
        iv_default_keyboard.setOnClickListener(this);
        iv_custom_keyboard.setOnClickListener(this);
        iv_right_click.setOnClickListener(this);
        iv_gesture_guidance.setOnClickListener(this);
        iv_enlarge.setOnClickListener(this);
        iv_mouse_touch.setOnClickListener(this);

    }

    /**
     * Parent and own sizes saved on the first useful layout pass; the drag clamp, edge snap and
     * menu side choice read them.
     */
    private int mParentWidth;
    private int mParentHeight;
    private int mWidth;
    private int mHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs until both widths are known, so a pass before the parent is measured is retried on
        // the next layout, and later layouts do not undo a dragged position.
        if (mWidth == 0 || mParentWidth == 0) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                mParentWidth = parent.getWidth();
                mParentHeight = parent.getHeight();
            }
            mWidth = getWidth();
            mHeight = getHeight();
            if (mParentWidth > 0 && mWidth > 0) {
                //初始化位置
                setX(mParentWidth - mWidth);
                setY(mParentHeight / 2 - DisplayUtils.dp2px(mContext, 22));
            }
        }
    }

    /**
     * 悬浮球拖动
     */
    class BallOnTouch implements OnTouchListener {
        /**
         * Set once the finger moves more than 5 px in a gesture; ACTION_UP reads it to tell a tap
         * from a drag.
         */
        private boolean isMove = false;

        /**
         * Touch point inside the ball at ACTION_DOWN, in the ball's own coordinates.
         */
        private int start_x = 0;
        private int start_y = 0;

        /**
         * Set when a drag starts while the menus are open; every later event of that gesture is
         * then consumed without moving the ball.
         */
        private boolean isClose = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    iv_suspension_ball.setPressed(true);
                    // getX/getY are relative to the ball, which moves with the layout, so after
                    // each setX the offset from this start point stays near the finger's latest
                    // step rather than adding up.
                    start_x = (int) event.getX();
                    start_y = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    int dx = x - start_x;
                    int dy = y - start_y;

                    // Adds the step to the layout's current position, so the whole view, menus
                    // included, follows the finger.
                    float newX = getX() + dx;
                    float newY = getY() + dy;


                    // Clamps the new position to the parent found in onLayout, so the ball cannot
                    // be dragged past any edge.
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

                    // The 5 px threshold keeps small jitter during a tap from counting as a drag.
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                        isMove = true;
                        if (isIndent) {
                            isClose = true;
                            //打开状态时，拖动关闭按钮
                            startIndentAnimator(false);
                            return true;
                        }
                    }
                    if (isClose) {
                        return true;
                    }
                    setX(newX);
                    setY(newY);
                    break;
                case MotionEvent.ACTION_UP:
                    iv_suspension_ball.setPressed(false);
                    // Clears the flag on release so the next gesture moves the ball again.
                    if (isClose) {
                        isClose = false;
                        return true;
                    }
                    // A tap toggles the menus; startIndentAnimator ignores it if it falls within
                    // 550 ms of the last toggle.
                    if (!isMove) {//单点
                        if (isIndent) {
                            startIndentAnimator(false);
                        } else {
                            startIndentAnimator(true);
                        }
                    } else {
                        //松开回到边缘
                        float targetX;
                        // Snaps to the nearer side by the view's centre: with a 1080 px parent, a
                        // 100 px view at x 500 has centre 550, past 540, so it goes to 980; at x
                        // 400 it goes to 10.
                        if (getX() + mWidth / 2 > mParentWidth / 2) {
                            targetX = mParentWidth - mWidth;
                        } else {
                            targetX = 10;
                        }
                        // Only x is animated; y keeps the dragged value.
                        animate()
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .x(targetX)
                                .start();
                    }
                    break;
            }
            // Consumes every action so the ball keeps receiving the rest of the gesture.
            return true;
        }
    }

    //鼠标滚轮触摸
    class MouseRollerOnTouch implements OnTouchListener {
        /**
         * Finger y at ACTION_DOWN; every move measures its offset from here, not from the previous
         * event.
         */
        private float downY = 0;
        /**
         * Dead zone in pixels: the finger must be more than 10 px from the down point before any
         * scroll is sent.
         */
        private final float SCROLL_DELTA = 10;
        /**
         * Time of the last move that was handled, used to send at most one scroll step per 100 ms.
         */
        private long time = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    iv_mouse_roller.setPressed(true);
                    downY = motionEvent.getY();
                    // Shows the slide hint only while the wheel is held; ACTION_UP and
                    // ACTION_CANCEL hide it again.
                    iv_roller_slide.setVisibility(VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = motionEvent.getY() - downY;
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    // Move events within 100 ms of the last handled one are dropped, so holding
                    // the finger 40 px below the down point sends about ten scroll steps a second,
                    // not one per event.
                    if (timeInMillis - time <= 100) {
                        return true;
                    }
                    // The time is stored before the dead-zone check, so a move inside the 10 px
                    // zone also starts a new 100 ms wait.
                    time = timeInMillis;
                    // Positive dy means the finger went down from where it pressed, reported as a
                    // scroll with isDown true.
                    if (dy > SCROLL_DELTA) {
                        //鼠标向下滑动
                        touchPointerListener.touchPointerScroll(true);
                    } else if (dy < -SCROLL_DELTA) {
                        //鼠标向上滑动
                        touchPointerListener.touchPointerScroll(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel is handled like release so the pressed state and slide hint are reset
                // when the gesture is taken away.
                case MotionEvent.ACTION_CANCEL:
                    iv_mouse_roller.setPressed(false);
                    iv_roller_slide.setVisibility(GONE);
                    downY = 0;
                    break;
            }
            return true;
        }
    }

    /**
     * 鼠标在悬浮球区域内时消费事件，并通知监听者
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Hover and other generic pointer events report whether they land on this view; events
        // inside are consumed so they do not reach views beneath.
        if (calcViewScreenLocation(event.getRawX(), event.getRawY())) {
            if (null != touchPointerListener) {
                touchPointerListener.mouseMoveInView(true);
            }
            return true;
        } else {
            if (null != touchPointerListener) {
                touchPointerListener.mouseMoveInView(false);
            }
            // Outside the view the event goes on to the default handling after the listener is
            // told.
            return super.onGenericMotionEvent(event);
        }

    }


    /**
     * Tests the raw point against a rectangle built from the view's getX/getY and its current
     * size, including the edges; the size grows while a menu is open.
     */
    public boolean calcViewScreenLocation(float rawX, float rawY) {
        // 获取控件在屏幕中位置
        int right = (int) (getX() + getWidth());
        int bottom = (int) (getY() + getHeight());
        // With the view at x 980, y 900 and 100 px square, raw point (1000, 950) is inside and
        // (1090, 950) is not.
        return rawX >= (getX()) && rawX <= right
                && rawY >= getY() && rawY <= bottom;
    }

    /**
     * 点击按钮后收回悬浮按钮（右键除外）
     */
    public void onClick(View view) {
        // With no listener every icon tap is ignored, including the menu collapse at the end.
        if (touchPointerListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.dsb_iv_default_keyboard) {
            touchPointerListener.touchDefaultKeyboard();
        } else if (id == R.id.dsb_iv_custom_keyboard) {
            touchPointerListener.touchCustomKeyboard();
        } else if (id == R.id.dsb_iv_right_click) {
            touchPointerListener.touchRightClick();
            // Right click returns early so the menus stay open for further clicks.
            return;
        } else if (id == R.id.dsb_iv_gesture_guidance) {
            touchPointerListener.touchGestureGuidance();
        } else if (id == R.id.dsb_iv_enlarge) {
            // Flips the flag and icon first, so the listener gets the new mode.
            setEnlargeType(!isEnlarge);
            touchPointerListener.touchEnlargeNarrow(isEnlarge);
        } else if (id == R.id.dsb_iv_mouse_touch) {
            // setMouseTouchType itself notifies the listener, so no call is needed here.
            setMouseTouchType(!isSelectTouch);
        }
        // Every other icon closes the menus after its action, still within the 550 ms limit in
        // startIndentAnimator.
        startIndentAnimator(false);
    }

    /**
     * 设置触摸屏和鼠标的模式
     */
    public void setMouseTouchType(boolean isTouch) {
        // Also callable from outside to sync the mode; it always notifies the listener, even when
        // the value is unchanged.
        isSelectTouch = isTouch;
        QJL.e("DesktopBallRdp", "isSelectTouch ====== " + isSelectTouch);
        // The icon shows the mode a tap would switch to: the mouse icon in touch-screen mode, the
        // touch-screen icon in mouse mode.
        if (isSelectTouch) {
            iv_mouse_touch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_mouse));
        } else {
            iv_mouse_touch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_touch_screen));
        }
        if (touchPointerListener != null) {
            touchPointerListener.touchMouseSelect(isSelectTouch);
        }
    }

    /**
     * 设置放大缩小的模式,默认缩小模式
     */
    private void setEnlargeType(boolean type) {
        isEnlarge = type;
        // In enlarge mode the icon offers narrowing, and the other way round.
        if (isEnlarge) {
            iv_enlarge.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_narrow));
        } else {
            iv_enlarge.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_enlarge));
        }
    }

    public boolean isSelectTouch() {
        return isSelectTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        QJL.e("DesktopBallRdp", "onTouch x = " + event.getX() + " y = " + event.getY() + "Action" + event.getActionMasked());
        return super.onTouchEvent(event);
    }

    /**
     * True while the menus are open or opening; startIndentAnimator sets it before the animations
     * run and checkAnimator sets it again when each one ends.
     */
    private boolean isIndent; //是否展开 true
    /**
     * Which strips were opened, saved on open so closing runs the same two animations in reverse.
     */
    boolean verticalUp = false; //展开在上方
    boolean horizontalLeft = false; //展开在左侧
    /**
     * Time of the last accepted toggle request, used for the 550 ms limit.
     */
    long startTime = 0;

    /**
     * 打开关闭，550ms内的重复操作忽略
     */
    private void startIndentAnimator(boolean type) {
        // 550 ms is a little longer than the 450 ms animations, so a second toggle cannot start
        // while strips are still growing or shrinking.
        if ((Calendar.getInstance().getTimeInMillis()) - startTime < 550) {
            return;
        }
        // The time is saved before the same-state check, so a request that changes nothing still
        // starts a new 550 ms wait.
        startTime = Calendar.getInstance().getTimeInMillis();
        if (type == isIndent) {
            return;
        }
        // Set before the animations start, so a drag during the opening animation already counts
        // as dragging an open menu.
        isIndent = type;
        setIndentView(type);
    }

    /**
     * 打开关闭细化
     *
     * @param type 打开 true
     */
    private void setIndentView(boolean type) {

        if (type) {
            // Opens upward when the ball is at or below its starting height, that is in the lower
            // half, so the strip grows into the larger free space.
            if (getY() >= mParentHeight / 2 - DisplayUtils.dp2px(mContext, 22)) {
                verticalUp = true;
                startVerticalOpenUp(0, 1);
            } else {
                verticalUp = false;
                startVerticalOpenDown(0, 1);
            }
            // A ball in the right half opens its horizontal strip to the left, and one in the left
            // half opens it to the right.
            if (getX() >= mParentWidth / 2) {
                horizontalLeft = true;
                startHorizontalOpenLeft(0, 1);
            } else {
                horizontalLeft = false;
                startHorizontalOpenRight(0, 1);
            }
        } else {
            // Closing reads the saved directions rather than the current position, so the strips
            // that opened are the ones removed even if the ball has moved.
            if (verticalUp) {
                startVerticalOpenUp(1, 0);
            } else {
                startVerticalOpenDown(1, 0);
            }
            if (horizontalLeft) {
                startHorizontalOpenLeft(1, 0);
            } else {
                startHorizontalOpenRight(1, 0);
            }
        }
    }

    /**
     * 添加view
     */
    private void addVerticalImg(ImageView v1, ImageView v2, ImageView v3, ImageView v4, LinearLayout ll_layout, boolean upOrDown) {
        // All four icons are 36 dp square; the margin gives 4 dp between them on the side facing
        // away from the ball.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(mContext, 36), DisplayUtils.dp2px(mContext, 36));
        // The icons are shared between the up and down strips; they are removed again on close,
        // since a view may only have one parent at a time.
        ll_layout.addView(v1, layoutParams);
        if (upOrDown) {
            layoutParams.setMargins(0, DisplayUtils.dp2px(mContext, 4), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(mContext, 4));
        }
        ll_layout.addView(v2, layoutParams);
        ll_layout.addView(v3, layoutParams);
        ll_layout.addView(v4, layoutParams);
    }

    /**
     * Same as addVerticalImg for three icons in a row, with a 4 dp gap on the left or right.
     */
    private void addHorizontalImg(ImageView v1, ImageView v2, ImageView v3, LinearLayout ll_layout, boolean leftOrRight) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(mContext, 36), DisplayUtils.dp2px(mContext, 36));
        ll_layout.addView(v1, layoutParams);

        if (leftOrRight) {
            layoutParams.setMargins(DisplayUtils.dp2px(mContext, 4), 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, DisplayUtils.dp2px(mContext, 4), 0);
        }
        ll_layout.addView(v2, layoutParams);
        ll_layout.addView(v3, layoutParams);
    }

    /**
     * 添加鼠标滚轮滑块
     *
     * @param upOrDown true :ll_vertical_up
     */
    private void initRollerSlide(boolean upOrDown) {
        // Places the slide hint 82 dp in from the far end of the open vertical strip; it is only
        // shown while the wheel is held.
        LayoutParams layoutParams = (LayoutParams) iv_roller_slide.getLayoutParams();
        if (upOrDown) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_vertical_up);
            layoutParams.setMargins(0, DisplayUtils.dp2px(mContext, 82), 0, 0);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ll_vertical_down);
            layoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(mContext, 82));
        }
        iv_roller_slide.setLayoutParams(layoutParams);
    }

    private void startVerticalOpenUp(float startValue, float endValue) {
        if (startValue == 0) {
            ll_vertical_up.setVisibility(VISIBLE);
            // Fills the strip only when opening; closing animates the icons already present.
            addVerticalImg(iv_default_keyboard, iv_custom_keyboard, iv_right_click, iv_mouse_roller, ll_vertical_up, true);
        }
        // y is captured once at the start so each frame sets an absolute offset rather than adding
        // to a value that is already changing.
        final float y = getY();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ll_vertical_up, "alpha", startValue, endValue);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        final AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim).with(valueAnimator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_vertical_up.getLayoutParams();
                // The strip grows from 0 to 160 dp; at value 0.5 with 160 dp as 480 px, height is
                // 240 px.
                int height = (int) (DisplayUtils.dp2px(mContext, 160) * value);
                if (startValue == 0) {
                    // The strip sits above the ball, so while opening the whole view moves up by
                    // the height gained (y minus 240 in the example), keeping the ball in place on
                    // screen.
                    setY(y - height);
                } else {
                    // While closing, the view moves back down by the height lost, y plus 240 in
                    // the example, and ends 160 dp below where it started.
                    setY(y + (DisplayUtils.dp2px(mContext, 160) - height));
                }
                layoutParams.height = height;
                ll_vertical_up.setLayoutParams(layoutParams);
                // The last frame of a ValueAnimator reports the end value exactly, so this cleanup
                // runs once after the strip fully collapses.
                if (endValue == 0 && value == 0) {
                    // Removing the icons frees them to be added to the other strip the next time
                    // the menus open.
                    ll_vertical_up.removeAllViews();
                    ll_vertical_up.setVisibility(GONE);
                    checkAnimator(false);
                }
                if (endValue == 1 && value == 1) {
                    // The slide hint is placed only when the up strip is fully open, aligned to
                    // that strip.
                    initRollerSlide(true);
                    checkAnimator(true);
                }
            }
        });
        set.setDuration(450);
        set.start();
    }

    /**
     * The down strip grows below the ball, so only its height changes and the view's y is left
     * alone.
     */
    private void startVerticalOpenDown(float startValue, float endValue) {
        if (startValue == 0) {
            ll_vertical_down.setVisibility(VISIBLE);
            // Same four icons in reverse order, so the two vertical menus mirror each other.
            addVerticalImg(iv_mouse_roller, iv_right_click, iv_custom_keyboard, iv_default_keyboard, ll_vertical_down, false);
        }

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ll_vertical_down, "alpha", startValue, endValue);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        final AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim).with(valueAnimator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_vertical_down.getLayoutParams();
                int height = (int) (DisplayUtils.dp2px(mContext, 160) * value);
                layoutParams.height = height;
                ll_vertical_down.setLayoutParams(layoutParams);
                if (endValue == 0 && value == 0) {
                    ll_vertical_down.removeAllViews();
                    ll_vertical_down.setVisibility(GONE);
                    checkAnimator(false);
                }
                if (endValue == 1 && value == 1) {
                    // Aligns the slide hint to the bottom of the down strip once fully open.
                    initRollerSlide(false);
                    checkAnimator(true);
                }
            }
        });
        set.setDuration(450);
        set.start();
    }

    /**
     * The horizontal version of startVerticalOpenUp, growing to 120 dp and shifting x so the ball
     * stays put while the strip opens on its left.
     */
    private void startHorizontalOpenLeft(float startValue, float endValue) {
        QJL.e("SuspensionBallRdp", "startTime == " + startTime + " isIndent == " + isIndent);
        if (startValue == 0) {
            ll_horizontal_left.setVisibility(VISIBLE);
            addHorizontalImg(iv_gesture_guidance, iv_enlarge, iv_mouse_touch, ll_horizontal_left, true);
        }
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ll_horizontal_left, "alpha", startValue, endValue);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        // x is fixed at the start; with 120 dp as 360 px, opening ends at x minus 360 and closing
        // brings it back by the same amount.
        final int x = (int) getX();
        final AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim).with(valueAnimator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_horizontal_left.getLayoutParams();
                int width = (int) (DisplayUtils.dp2px(mContext, 120) * value);
                if (startValue == 0) {
                    setX(x - width);
                } else {
                    setX(x + (DisplayUtils.dp2px(mContext, 120) - width));
                }
                layoutParams.width = width;

                ll_horizontal_left.setLayoutParams(layoutParams);
                if (endValue == 0 && value == 0) {
                    ll_horizontal_left.removeAllViews();
                    ll_horizontal_left.setVisibility(GONE);
                    checkAnimator(false);
                }
                if (endValue == 1 && value == 1) {
                    checkAnimator(true);
                }
            }
        });
        set.setDuration(450);
        set.start();
    }

    /**
     * The right strip grows away from the ball, so only its width changes and x is left alone.
     */
    private void startHorizontalOpenRight(float startValue, float endValue) {
        if (startValue == 0) {
            ll_horizontal_right.setVisibility(VISIBLE);
            // Same three icons as the left strip, in reverse order.
            addHorizontalImg(iv_mouse_touch, iv_enlarge, iv_gesture_guidance, ll_horizontal_right, false);
        }
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ll_horizontal_right, "alpha", startValue, endValue);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        final AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim).with(valueAnimator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_horizontal_right.getLayoutParams();
                int width = (int) (DisplayUtils.dp2px(mContext, 120) * value);
                layoutParams.width = width;

                ll_horizontal_right.setLayoutParams(layoutParams);

                if (endValue == 0 && value == 0) {
                    ll_horizontal_right.removeAllViews();
                    ll_horizontal_right.setVisibility(GONE);
                    checkAnimator(false);
                }
                if (endValue == 1 && value == 1) {
                    checkAnimator(true);
                }
            }
        });
        set.setDuration(450);
        set.start();
    }

    /**
     * Called when each strip finishes, so isIndent ends up matching the final state whatever was
     * set when the toggle began.
     */
    private void checkAnimator(boolean type) {
        isIndent = type;
    }


}
