/*
 * A draggable image button that follows the finger and tells a tap from a drag. On press it
 * records the grab point. On each move it shifts the view by translation, clamped inside the
 * screen. On release it keeps the horizontal position, resets the vertical translation to zero,
 * and fires the click callbacks only if the finger stayed within the touch slop. The drawable
 * shows one image while dragging and another after release. Callers hook in through the
 * BackOnclickInterface overload of setOnClickListener.
 */
package com.calnebex.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.freerdp.freerdpcore.utils.BackOnclickInterface;
import com.module.qdpdesktop.commom.utils.ScreenUtils;
import com.calnebex.R;

/**
 * @功能简介: 可拖拽图片
 */

public class FollowView extends ImageView {
    private Context context;

    private int statusBarHeight = 0;
    private int lastX, lastY;
    private BackOnclickInterface mOnTouchListener;

    public FollowView(Context context) {
        super(context);
        this.context = context;
    }

    public FollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 吸附动画的目标横坐标
     */
    int finalMoveX;
    /**
     * 按下时手指在按钮内的坐标
     */
    int startX;
    int startY;
    float downRawX;
    float downRawY;
    /**
     * Set to true on each press and cleared for the rest of the gesture once the finger strays a
     * touch slop from the press point; on release it decides whether the gesture counts as a tap.
     */
    boolean isPerformClick;

    public boolean onTouchEvent(MotionEvent event) {
        int scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 获得系统状态栏的高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //第一步就是记录按下瞬间的手指在这个悬浮按钮中的坐标位置
                isPerformClick = true;
                startX = (int) event.getX();
                startY = (int) event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                //getRawX getRawY是拿到手指触摸的坐标 onTouch手指的移动 稍微有点滞后 所以这里除了使用getRawX getRawY用来改变位置
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured in raw screen coordinates from the press point, so moving
                // the view does not skew the test; with a slop of 24 px, a 10 px drift still
                // counts as a tap.
                if (Math.abs(downRawX - event.getRawX()) >= scaledTouchSlop || Math.abs(downRawY - event.getRawY()) >= scaledTouchSlop) {
                    isPerformClick = false;
                }
                Glide.with(context).load(R.mipmap.icon_helper).into(this);

                // Subtracting the grab offset keeps the same point of the image under the finger:
                // grabbed 20 px from its left edge at raw x 300, the translation becomes 280, then
                // it is clamped to between 0 and screen width minus view width.
                setTranslationX(event.getRawX() - startX);
                if (event.getRawX() - startX < 0) {
                    setTranslationX(0);
                }
                if (event.getRawX() - startX > ScreenUtils.getScreenWidth(context) - getWidth()) {
                    setTranslationX(ScreenUtils.getScreenWidth(context) - getWidth());
                }
                if (mOnTouchListener != null) {
                    mOnTouchListener.onMove();
                }
                // Vertical translation follows the same rule and is clamped to between 0 and
                // screen height minus view height.
                setTranslationY(event.getRawY() - startY);

                if (event.getRawY() - startY > ScreenUtils.getScreenHeight(context) - getHeight()) {
                    setTranslationY(ScreenUtils.getScreenHeight(context) - getHeight());
                }
                if (event.getRawY() - startY < 0) {
                    setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
                lastX = (int) getTranslationX();
                lastY = (int) event.getRawY() - startY;
                if (isPerformClick) {
                    // The ordinary View click listener runs first, then the stored callback's
                    // onBackClick.
                    performClick();
                    if (mOnTouchListener != null) {
                        mOnTouchListener.onBackClick();
                    }
                }
                Glide.with(context).load(R.mipmap.icon_pack_up).into(this);
                setTranslationX(lastX);
                setTranslationY(0);
                //result为true 表示不进行点击事件onClick了
                return !isPerformClick;
            default:
                return false;
        }
        //ACTION_DOWN和ACTION_MOVE返回true 其他事件不处理

        return true;
    }

    /**
     * 吸附到侧边的弹性动画
     */
    private void stickToSide() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(lastX, finalMoveX).setDuration(Math.abs(lastX - finalMoveX));
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            lastX = (int) animation.getAnimatedValue();
            setTranslationY(0);
        });
        valueAnimator.start();
    }

    /**
     * This overload takes a different parameter type from View's own setOnClickListener, so it
     * stores only the drag and tap callback and leaves any ordinary click listener in place.
     */
    public void setOnClickListener(BackOnclickInterface backOnclickInterface) {
        this.mOnTouchListener = backOnclickInterface;
    }
}
