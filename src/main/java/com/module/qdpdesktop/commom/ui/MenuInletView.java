/*
 * An image view used as a menu entry at the parent's right edge. It can be dragged vertically
 * inside the parent, reports a tap to MenuClickListener when no drag happened, and slides partly
 * off the right edge or back with a short animation. The parent size captured in onLayout is used
 * both for clamping the drag and for the slide position. isStartAnimator blocks new show/hide
 * requests while one is running.
 */
package com.module.qdpdesktop.commom.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylelio.utils.QJL;

public class MenuInletView extends AppCompatImageView {
    private int start_y = 0;
    private boolean isMove = false;
    private boolean isShowMenu = true;
    private int mParentHeight;
    private int mParentWidth;

    public MenuInletView(Context context) {
        super(context);
    }

    public MenuInletView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuInletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Retried on every layout until both parent dimensions are nonzero.
        if (mParentHeight == 0 || mParentWidth == 0) {
            ViewGroup mParent = (ViewGroup) getParent();
            if (mParent != null) {
                mParentHeight = mParent.getHeight();
                mParentWidth = mParent.getWidth();
            }
            QJL.e("SideDrawerMenu", "onLayout PWidth = " + mParentWidth + " PHeight = " + mParentHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Relative to this view, which moves with the finger, so each MOVE delta is
                // measured against this fixed start.
                start_y = (int) event.getY();
                isMove = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap is only reported if no move step exceeded 12 px.
                if (!isMove) {
                    //点击事件处理
                    if (mClickListener != null) {
                        mClickListener.onClick(this);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //位置差
                float yD = event.getY() - start_y;
                float mY = getY();
                float newY = mY + yD;

                // Keeps the view within [0, parentHeight - height] vertically.
                if (newY < 0) {
                    newY = 0;
                }
                if (newY > mParentHeight - getHeight()) {
                    newY = mParentHeight - getHeight();
                }
                setY(newY);
                // The view follows even small moves, but only a step above 12 px cancels the tap.
                if (Math.abs(yD) > 12) {
                    isMove = true;
                }
                break;
            }
        }
        // Every action is consumed so the drag and the tap stay with this view.
        return true;
    }

    public boolean isShowMenu() {
        return isShowMenu;
    }

    private boolean isStartAnimator = false;//是否已经开启动画操作

    /**
     * 隐藏或显示控件
     *
     * @param showMenu true显示，false 隐藏
     */
    public void showMenuInlet(boolean showMenu) {
        // Requests are ignored while an animation runs or the view is GONE, and isShowMenu changes
        // only when a request is accepted.
        if (!isStartAnimator && getVisibility() != GONE) {
            isStartAnimator = true;
            this.isShowMenu = showMenu;
            if (showMenu) {//显示
                startAnimator(0.6f, 1f);
            } else {//隐藏
                startAnimator(1f, 0.6f);
            }
        }
    }

    private void startAnimator(float begin, final float end) {
        final ValueAnimator ramp = ValueAnimator.ofFloat(begin, end);
        ramp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                // x = parentWidth - width × value. With parent 1920 and width 100, a value of 1
                // gives x = 1820 (fully shown), and 0.6 gives x = 1860 (60 px shown).
                final int currentX = (int) (getWidth() * value);
                float newX = mParentWidth - currentX;
                setX(newX);
                // The lock is released on the frame whose value equals the target end.
                if (end == value) {//动画结束
                    isStartAnimator = false;
                }
            }
        });
        ramp.setDuration(260);
        ramp.start();
    }

    private MenuClickListener mClickListener;

    public void setMenuClickListener(MenuClickListener listener) {
        this.mClickListener = listener;
    }

    public interface MenuClickListener {
        void onClick(View view);
    }
}
