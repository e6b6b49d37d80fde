/*
 * Image view that can be dragged sideways while staying pinned to the top, and that tells its
 * listener whether the pointer is over it. A touch move shifts the view by the finger's offset
 * from the down point, clamped to the range from zero to the show width minus the view width.
 * Hover events, and releases outside the view, are tested against the view's on-screen rectangle.
 * A release after a drag is consumed, so a drag does not also count as a click.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.module.qdpdesktop.commom.utils.ScreenUtils;
import com.rayvision.core.log.QJL;

/**
 * 描述：可横向拖动的ImageView
 */
public class MoveImageView extends ImageView {

    public static final int FREE_RDP = 1001;

    /**
     * Replaces the right-hand drag bound computed in init.
     */
    public void setShowWidth(int showWidth) {
        this.width = showWidth;
    }

    /**
     * Right-hand limit for the view's left edge plus its own width.
     */
    private int width;

    private int screenHeight;

    //记录每次按下的x,y坐标
    private int start_x, start_y;
    /**
     * Set once a single move event shifts the view by more than 5 px horizontally; cleared on each
     * new press.
     */
    private boolean isMove = false;

    public MoveImageView(Context context) {
        this(context, null);
    }

    public MoveImageView(Context context, int width) {
        // The chained constructor runs init while this field is still 0, so width is first set
        // from the screen and then replaced here.
        this(context, null);
        QJL.e("MoveImageView", "showWidth ========== " + width);
        this.width = width;
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTouchPointerListener(MoveImageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults the drag bound to the screen width, widened by the navigation bar height when that
     * bar is shown.
     */
    private void init() {
        if (width == 0) {
            width = ScreenUtils.getScreenWidth(getContext());
            boolean navigationBarShow = ScreenUtils.isNavigationBarShow(getContext());
            if (navigationBarShow) {
                int daohang = ScreenUtils.getDaoHangHeight(getContext());
                width += daohang;
            }
        }
        screenHeight = ScreenUtils.getDpiHight(getContext());
    }

    private MoveImageViewListener listener;

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        float eventX = event.getRawX();
        float eventY = event.getRawY();
        RectF rectF = calcViewScreenLocation();
        if (rectF.contains(eventX, eventY)) {
            if (listener != null) {
                listener.moveInView(true);
            }
            return true;
        }
        if (listener != null) {
            listener.moveInView(false);
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * Uses the unscaled view size, so the rectangle ignores any scale applied to the view.
     */
    public RectF calcViewScreenLocation() {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + getWidth(),
                location[1] + getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                start_x = (int) event.getX();
                start_y = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int newX = (int) event.getX();
                int newY = (int) event.getY();

                // The offset is measured from the press point in view coordinates, which move with
                // the view, so each step adds only the new displacement.
                int dx = newX - start_x;
                int dy = newY - start_y;

                // 防止超出屏幕右边
                float x = getX() + dx;
                // For example, width 1080, view 200 wide, getX 950 and dx 50 give 1000, clamped to
                // 880.
                if (x > width - getWidth()) {
                    x = width - getWidth();
                }
                // 防止超出屏幕左边与顶边
                if (x < 0) {
                    x = 0;
                }
                float y = getY() + dy;
                if (y < 0) {
                    y = 0;
                }
                if (y > screenHeight - getHeight()) {
                    y = 0;
                }

                // 只横向移动，纵向固定在顶部
                setX(x);
                setY(0);
                //移动距离超出范围视为拖动
                if (Math.abs(dx) > 5) {
                    isMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isMove) {
                    // Returning before super skips the click handling that super performs on
                    // release.
                    return true;
                }
                RectF rectF = calcViewScreenLocation();
                int cx = (int) event.getRawX();
                int cy = (int) event.getRawY();
                // A release outside the view reports the pointer as outside.
                if (!rectF.contains(cx, cy)) {
                    if (listener != null) {
                        listener.moveInView(false);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface MoveImageViewListener {

        void moveInView(boolean isInside);
    }
}
