/*
 * Floating control ball for a remote desktop session. It snaps to the parent's right edge on first
 * layout, can be dragged and then glides to the nearer side, and shows a ping rating set through
 * setTimeDelay. A tap on the ball runs startIndentAnimator, which opens or closes an up-or-down
 * bar of three buttons and a left-or-right bar of two buttons, choosing each direction from where
 * the ball sits. Button taps and roller drags are forwarded to TouchPointerListener. The isIndent,
 * verticalUp, horizontalLeft and startTime fields are shared between the touch handlers and the
 * animations, so a close always reverses the bars chosen at open.
 */
package com.calnebex.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.calnebex.R;

import java.util.Calendar;

/**
 * The five action ImageViews are built in code, and one instance of each is moved between the two
 * bars of its axis rather than duplicated.
 */
public class DesktopSuspensionBallMl extends RelativeLayout {
    /**
     * The three keyboard and right-click views go into ll_vertical_up or ll_vertical_down. The
     * gesture and roller views go into ll_horizontal_left or ll_horizontal_right.
     */
    private ImageView iv_suspension_ball, iv_default_keyboard, iv_custom_keyboard, iv_right_click, iv_gesture_guidance, iv_mouse_roller, iv_roller_slide;
    private TextView tv_time_delay;
    private LinearLayout ll_vertical_up, ll_vertical_down, ll_horizontal_left, ll_horizontal_right;

    private Context mContext;
    /**
     * Parent and own sizes are cached once by onLayout and then reused for clamping, snapping and
     * bar placement. They stay 0 until the view has been laid out inside a parent.
     */
    private int mParentHeight, mParentWidth;//parent's width,height
    private int mHeight, mWidth;//height,width;
    /**
     * True while the bars are open; changed only by startIndentAnimator.
     */
    private boolean isIndent;//是否凹陷动画

    private TouchPointerListener touchPointerListener;

    /**
     * These record the directions chosen at open time, so that setIndentView closes the same bars
     * later even if the ball has moved since.
     */
    boolean verticalUp = false;//是否垂直向上打开
    boolean horizontalLeft = false;//是否水平向左打开
    /**
     * Time of the last accepted open or close, used by startIndentAnimator to ignore requests that
     * come within 550 ms.
     */
    long startTime = 0;

    public DesktopSuspensionBallMl(Context context) {
        this(context, null);
    }

    public DesktopSuspensionBallMl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesktopSuspensionBallMl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflates the XML part into this layout and keeps only the ball, text and bar containers. The
     * action buttons come from initImageView.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_desktop_suspension_ball_ml, this);
        iv_suspension_ball = findViewById(R.id.iv_suspension_ball);
        tv_time_delay = findViewById(R.id.tv_time_delay);
        ll_vertical_up = findViewById(R.id.ll_vertical_up);
        ll_vertical_down = findViewById(R.id.ll_vertical_down);
        ll_horizontal_left = findViewById(R.id.ll_horizontal_left);
        ll_horizontal_right = findViewById(R.id.ll_horizontal_right);
        iv_roller_slide = findViewById(R.id.iv_roller_slide);
        initImageView();
        iv_suspension_ball.setOnTouchListener(new BallOnTouch());
    }

    /**
     * Each button gets a resource id so that onTouchClick can tell which one was touched. The
     * buttons are not attached to any parent here; the open animations add them to a bar.
     */
    private void initImageView() {
        iv_default_keyboard = new ImageView(mContext);
        iv_custom_keyboard = new ImageView(mContext);
        iv_right_click = new ImageView(mContext);
        iv_default_keyboard.setId(R.id.ml_dsb_iv_default_keyboard);
        iv_custom_keyboard.setId(R.id.ml_dsb_iv_custom_keyboard);
        iv_right_click.setId(R.id.ml_dsb_iv_right_click);
        iv_default_keyboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_default_keyboard));
        iv_custom_keyboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_custom_keyboard));
        iv_right_click.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_right_click));
        iv_gesture_guidance = new ImageView(mContext);
        iv_mouse_roller = new ImageView(mContext);
        iv_gesture_guidance.setId(R.id.ml_dsb_iv_gesture_guidance);
        iv_mouse_roller.setId(R.id.ml_dsb_iv_mouse_roller);
        iv_gesture_guidance.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_gesture_guidance));
        iv_mouse_roller.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_pointer_mouse_roller));
        // The roller uses its own drag handler. The other four use ClickOnTouch, which fires on
        // finger lift.
        iv_mouse_roller.setOnTouchListener(new MouseRollerOnTouch());
        iv_right_click.setOnTouchListener(new ClickOnTouch());
        iv_default_keyboard.setOnTouchListener(new ClickOnTouch());
        iv_custom_keyboard.setOnTouchListener(new ClickOnTouch());
        iv_gesture_guidance.setOnTouchListener(new ClickOnTouch());
    }

    public void setTouchPointerListener(TouchPointerListener touchPointerListener) {
        this.touchPointerListener = touchPointerListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs only until both sizes are known, so later layout passes do not pull the ball
        // back to its start position. For example, with a parent 1080 px wide and a view 120 px
        // wide, X becomes 960 and Y becomes half the parent height minus 22 dp.
        if (mWidth == 0 || mParentWidth == 0) {
            ViewGroup view = (ViewGroup) this.getParent();
            if (view != null) {
                mParentWidth = view.getWidth();
                mParentHeight = view.getHeight();
            }
            mWidth = this.getWidth();
            mHeight = this.getHeight();
            // If the parent had no size yet, the position is left alone and the next layout pass
            // tries again.
            if (mParentWidth > 0 && mWidth > 0) {
                this.setX(mParentWidth - mWidth);
                this.setY(mParentHeight / 2 - DisplayUtils.dp2px(mContext, 22));
            }
        }
    }

    public void initLayout() {
    }

    /**
     * Picks a label, text color and ball drawable from the delay in ms. For example, 30 gives the
     * first branch and 75 gives the second, and both use the same color and drawable. Zero,
     * negative values and anything above 100 fall into the last branch.
     */
    public void setTimeDelay(int pingDelay) {
        if (pingDelay > 0 && pingDelay <= 50) {
            tv_time_delay.setText(pingDelay + "ms\n" + "优秀");
            tv_time_delay.setTextColor(mContext.getResources().getColor(R.color.c_4cffad));
            iv_suspension_ball.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selector_desktop_suspension_ball_excellent));
        } else if (pingDelay > 50 && pingDelay <= 100) {
            tv_time_delay.setText(pingDelay + "ms\n" + "正常");
            tv_time_delay.setTextColor(mContext.getResources().getColor(R.color.c_4cffad));
            iv_suspension_ball.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selector_desktop_suspension_ball_excellent));
        } else {
            // Only the shown number is capped: 1200 is displayed as 900.
            if (pingDelay > 900) {
                pingDelay = 900;
            }
            tv_time_delay.setText(pingDelay + "ms\n" + "较差");
            tv_time_delay.setTextColor(mContext.getResources().getColor(R.color.c_e9ff00));
            iv_suspension_ball.setImageDrawable(mContext.getResources().getDrawable(R.drawable.selector_desktop_suspension_ball_normal));
        }
    }


    /**
     * Handles the ball itself. A small touch toggles the bars, and a drag moves the whole layout
     * and then snaps it to a side.
     */
    class BallOnTouch implements View.OnTouchListener {
        private boolean isMove = false;
        private int start_x = 0, start_y = 0;
        /**
         * Set when a drag begins while the bars are open. The drag then only closes the bars, and
         * every further move is ignored until the finger lifts.
         */
        private boolean isClose = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    iv_suspension_ball.setPressed(true);
                    // Coordinates are relative to the ball, so each MOVE adds the finger's offset
                    // from the down point to the layout's current X and Y.
                    start_x = (int) event.getX();
                    start_y = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int end_x = (int) event.getX();
                    int end_y = (int) event.getY();
                    int distanceX = end_x - start_x;
                    int distanceY = end_y - start_y;
                    float X = distanceX + getX();//this  -->view to parentView  Axis  --  X
                    float Y = distanceY + getY();//this  -->view to parentView  Axis  --  Y

                    // This keeps the layout fully inside the parent, using the sizes cached by
                    // onLayout.
                    if (X < 0) {
                        X = 0;
                    } else if (X > mParentWidth - getWidth()) {
                        X = mParentWidth - getWidth();
                    }
                    if (Y < 0) {
                        Y = 0;
                    }
                    if (Y > mParentHeight - getHeight()) {
                        Y = mParentHeight - getHeight();
                    }
                    // Moves of 5 px or less in both axes do not count as a drag, so a slightly
                    // shaky tap still toggles the bars on UP.
                    if (Math.abs(distanceX) > 5 || Math.abs(distanceY) > 5) {
                        isMove = true;
                        // Dragging an open menu closes it first, so the bars never travel with the
                        // ball; startIndentAnimator may still skip this if called within 550 ms of
                        // the last toggle.
                        if (isIndent) {
                            isClose = true;
                            startIndentAnimator(false);
                            return true;
                        }
                    }
                    if (isClose) {
                        return true;
                    }
                    setX(X);
                    setY(Y);
                    break;
                case MotionEvent.ACTION_UP:
                    iv_suspension_ball.setPressed(false);
                    // This ends a drag that only closed the menu; it neither toggles again nor
                    // snaps to a side.
                    if (isClose) {
                        isClose = false;
                        return true;
                    }
                    // A tap inverts the current state. A tap within 550 ms of the last toggle is
                    // dropped by startIndentAnimator.
                    if (!isMove) {
                        if (isIndent) {
                            startIndentAnimator(false);
                        } else {
                            startIndentAnimator(true);
                        }
                    } else {
                        //move   the state  to  adjust  this  view 's  X value
                        float animatorX = getX() + mWidth / 2 > mParentWidth / 2 ? (mParentWidth - mWidth) : 10;
                        // Snaps by comparing the centre with the parent's midline. For example,
                        // with parent 1080, width 120 and X 300, the centre is 360, which is not
                        // past 540, so the ball glides to X 10 over 500 ms.
                        ViewPropertyAnimator animator = animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).x(animatorX);
                        animator.start();
                    }

                    break;
            }
            return true;
        }
    }

    /**
     * Dispatches by view id. Nothing happens when no listener is set.
     */
    public void onTouchClick(View v) {
        if (touchPointerListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ml_dsb_iv_custom_keyboard) {
            touchPointerListener.touchCustomKeyboard();
        } else if (id == R.id.ml_dsb_iv_default_keyboard) {
            touchPointerListener.touchDefaultKeyboard();
        } else if (id == R.id.ml_dsb_iv_gesture_guidance) {
            touchPointerListener.touchGestureGuidance();
        } else if (id == R.id.ml_dsb_iv_right_click) {
            touchPointerListener.touchRightClick();
            // Right click returns early so the bars stay open. The other three buttons close the
            // menu after notifying the listener.
            return;
        }
        // An id that matches none of the branches, such as the roller's, also closes the menu
        // here.
        startIndentAnimator(false);
    }

    /**
     * Treats a press and lift as a click, and shows the pressed state until UP or CANCEL. The
     * click fires on UP wherever the finger is lifted.
     */
    class ClickOnTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                    onTouchClick(v);
                    v.setPressed(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    break;
            }
            return true;
        }
    }

    /**
     * Turns a vertical drag on the roller into repeated scroll steps, while iv_roller_slide is
     * visible.
     */
    class MouseRollerOnTouch implements View.OnTouchListener {
        private float downY = 0;
        /**
         * Pixels the finger must move from the down point before a step fires.
         */
        private final float SCROLL_DELTA = 10;
        private long time = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    iv_mouse_roller.setPressed(true);
                    downY = event.getY();
                    iv_roller_slide.setVisibility(VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaY = event.getY() - downY;
                    // Steps are limited to one per 100 ms. Because downY is kept until UP, holding
                    // the finger more than 10 px below the start sends a scroll true about every
                    // 100 ms.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - time <= 100) {
                        return true;
                    }
                    time = currentTime;
                    // Moving down past the threshold sends true and moving up sends false. Inside
                    // plus or minus 10 px no call is made, but the throttle time is still updated.
                    if (deltaY > SCROLL_DELTA) {
                        touchPointerListener.touchPointerScroll(true);
                        return true;
                    } else if (deltaY < -SCROLL_DELTA) {
                        touchPointerListener.touchPointerScroll(false);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    iv_mouse_roller.setPressed(false);
                    iv_roller_slide.setVisibility(GONE);
                    downY = 0;
                    break;
            }
            return true;
        }
    }

    /**
     * Applies a requested open or closed state. There are two guards: the 550 ms debounce, which
     * is longer than the 350 ms animations so the buttons are released before a reopen adds them
     * again, and a no-op when the state already matches.
     */
    private void startIndentAnimator(boolean isIndent) {
        // The time stamp is taken before the state check, so a repeated request for the current
        // state still starts a new 550 ms window.
        if (Calendar.getInstance().getTimeInMillis() - startTime < 550) {
            return;
        } else {
            startTime = Calendar.getInstance().getTimeInMillis();
        }
        // For example, a drag-close while the bars are already closed stops here without
        // animating.
        if (isIndent == this.isIndent) {
            return;
        }
        this.isIndent = isIndent;
        setIndentView(isIndent);
    }

    //凹陷动画的布局信息设置
    private void setIndentView(boolean isIndent) {
        // On open, the bars go up when the ball is at or below its start height, and left when its
        // X is in the right half of the parent. On close, the saved flags choose the same bars in
        // reverse.
        if (isIndent) {
            //向上打开
            if (getY() >= mParentHeight / 2 - DisplayUtils.dp2px(mContext, 22)) {
                verticalUp = true;
                startVerticalOpenUp(0f, 1f);
            } else {
                verticalUp = false;
                startVerticalOpenDown(0f, 1f);
            }
            //向左打开
            if (getX() >= mParentWidth / 2) {
                horizontalLeft = true;
                startHorizontalOpenLeft(0f, 1f);
            } else {
                horizontalLeft = false;
                startHorizontalOpenRight(0f, 1f);
            }
        } else {
            //关闭垂直方向
            if (verticalUp) {
                startVerticalOpenUp(1f, 0f);
            } else {
                startVerticalOpenDown(1f, 0f);
            }
            //关闭水平方向
            if (horizontalLeft) {
                startHorizontalOpenLeft(1f, 0f);
            } else {
                startHorizontalOpenRight(1f, 0f);
            }
        }
    }

    /**
     * Fills a vertical bar with three 36 dp buttons. A 4 dp margin goes on top when opening up and
     * on the bottom when opening down, to space them.
     */
    private void addVerticalImg(ImageView imageView1, ImageView imageView2, ImageView imageView3, LinearLayout lLayoutVertical, boolean verticalUp) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(mContext, 36), DisplayUtils.dp2px(mContext, 36));
        lLayoutVertical.addView(imageView1, layoutParams);
        if (verticalUp) {
            layoutParams.setMargins(0, DisplayUtils.dp2px(mContext, 4), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(mContext, 4));
        }
        lLayoutVertical.addView(imageView2, layoutParams);
        lLayoutVertical.addView(imageView3, layoutParams);
    }


    /**
     * Fills a horizontal bar with two 36 dp buttons, spaced by a 4 dp left or right margin
     * depending on direction.
     */
    private void addHorizontalImg(ImageView imageView1, ImageView imageView2, LinearLayout lLayoutHorizontal, boolean horizontalLeft) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(mContext, 36), DisplayUtils.dp2px(mContext, 36));
        lLayoutHorizontal.addView(imageView1, layoutParams);
        if (horizontalLeft) {
            layoutParams.setMargins(DisplayUtils.dp2px(mContext, 4), 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, DisplayUtils.dp2px(mContext, 4), 0);
        }
        lLayoutHorizontal.addView(imageView2, layoutParams);
    }

    /**
     * Places the roller slide indicator beside the open horizontal bar, 37 dp plus 6 px in from
     * its outer edge. It is aligned to the bottom of ll_horizontal_left when the menu opened
     * upward and to the top otherwise.
     */
    private void initRollerSlide(boolean horizontalLeft) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) iv_roller_slide.getLayoutParams();

        if (horizontalLeft) {
            layoutParams.removeRule(RelativeLayout.ALIGN_END);
            layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.ll_horizontal_left);
            layoutParams.setMargins(DisplayUtils.dp2px(mContext, 37) + 6, 0, 0, 0);
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_START);
            layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.ll_horizontal_right);
            layoutParams.setMargins(0, 0, DisplayUtils.dp2px(mContext, 37) + 6, 0);
        }
        // The rule for the other side is removed first, so that alignment left from a previous
        // open does not conflict.
        if (verticalUp) {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ll_horizontal_left);
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_horizontal_left);
        }
        iv_roller_slide.setLayoutParams(layoutParams);
    }

    /**
     * Grows or shrinks the upper bar to 120 dp tall while it fades. From 0 to 1 opens the bar and
     * from 1 to 0 closes it, and only opening adds the buttons.
     */
    private void startVerticalOpenUp(float from, float to) {
        if (from == 0f) {
            ll_vertical_up.setVisibility(VISIBLE);
            addVerticalImg(iv_default_keyboard, iv_custom_keyboard, iv_right_click, ll_vertical_up, true);
        }
        // The start Y is captured once, so each frame is computed from a fixed base instead of
        // adding up offsets.
        final float y = this.getY();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ll_vertical_up, "alpha", from, to);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(animator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_vertical_up.getLayoutParams();
                // The layout moves up by the bar height. For example, at value 0.5 it sits 60 dp
                // above where it started. On close, y already includes the full 120 dp, so Y
                // returns to that amount below it.
                int height = (int) (DisplayUtils.dp2px(mContext, 120) * value);
                if (from == 0f) {
                    setY(y - height);
                } else {
                    setY(y + (DisplayUtils.dp2px(mContext, 120) - height));
                }
                layoutParams.height = height;
                ll_vertical_up.setLayoutParams(layoutParams);
                // At the end of a close, the bar is hidden and its buttons are detached, so
                // another bar can adopt them on the next open.
                if (to == 0f && value == 0f) {
                    ll_vertical_up.setVisibility(GONE);
                    ll_vertical_up.removeAllViews();
                }
            }
        });
        set.setDuration(350);
        set.start();
    }

    /**
     * Same as the upward version but it grows below the ball, so the layout position does not
     * change.
     */
    private void startVerticalOpenDown(float from, float to) {
        if (from == 0f) {
            ll_vertical_down.setVisibility(VISIBLE);
            addVerticalImg(iv_right_click, iv_custom_keyboard, iv_default_keyboard, ll_vertical_down, false);
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ll_vertical_down, "alpha", from, to);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(animator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_vertical_down.getLayoutParams();
                // The height goes from 0 to 120 dp in step with the alpha fade over 350 ms.
                layoutParams.height = (int) (DisplayUtils.dp2px(mContext, 120) * value);
                ll_vertical_down.setLayoutParams(layoutParams);
                if (to == 0f && value == 0f) {
                    ll_vertical_down.setVisibility(GONE);
                    ll_vertical_down.removeAllViews();
                }
            }
        });
        set.setDuration(350);
        set.start();
    }

    /**
     * Widens the left bar to 80 dp and moves the layout left by the same amount so the ball stays
     * in place. This assumes the ball is snapped at the right edge, X = parent width minus own
     * width.
     */
    private void startHorizontalOpenLeft(float from, float to) {
        if (from == 0f) {
            ll_horizontal_left.setVisibility(VISIBLE);
            addHorizontalImg(iv_gesture_guidance, iv_mouse_roller, ll_horizontal_left, true);
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ll_horizontal_left, "alpha", from, to);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(animator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_horizontal_left.getLayoutParams();
                // For example, at value 0.25 the bar is 20 dp wide and X is parent width minus
                // width minus 20 dp.
                int dp = (int) (DisplayUtils.dp2px(mContext, 80) * value);
                setX(mParentWidth - mWidth - dp);
                layoutParams.width = dp;
                ll_horizontal_left.setLayoutParams(layoutParams);
                if (to == 0f && value == 0f) {
                    ll_horizontal_left.setVisibility(GONE);
                    ll_horizontal_left.removeAllViews();
                }
                // The roller indicator is placed only once the open has reached its last frame,
                // when the bar has its full width.
                if (to == 1f && value == 1f) {
                    initRollerSlide(true);
                }
            }
        });
        set.setDuration(350);
        set.start();
    }

    /**
     * Mirror of the left version. It only widens the bar, which extends right of the ball, so X is
     * not changed.
     */
    private void startHorizontalOpenRight(float from, float to) {
        if (from == 0f) {
            ll_horizontal_right.setVisibility(VISIBLE);
            addHorizontalImg(iv_mouse_roller, iv_gesture_guidance, ll_horizontal_right, false);
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ll_horizontal_right, "alpha", from, to);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(animator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = ll_horizontal_right.getLayoutParams();
                layoutParams.width = (int) (DisplayUtils.dp2px(mContext, 80) * value);
                ll_horizontal_right.setLayoutParams(layoutParams);
                if (to == 0f && value == 0f) {
                    ll_horizontal_right.setVisibility(GONE);
                    ll_horizontal_right.removeAllViews();
                }
                if (to == 1f && value == 1f) {
                    initRollerSlide(false);
                }
            }
        });
        set.setDuration(350);
        set.start();
    }


    /**
     * Callbacks that the host implements to receive the ball's actions; all of them are called on
     * the UI thread from the touch handlers.
     */
    public interface TouchPointerListener {
        void touchCustomKeyboard();

        void touchDefaultKeyboard();

        void touchGestureGuidance();

        /**
         * True means the finger moved down on the roller, false means up.
         */
        void touchPointerScroll(boolean upOrDown);

        void touchRightClick();
    }
}
