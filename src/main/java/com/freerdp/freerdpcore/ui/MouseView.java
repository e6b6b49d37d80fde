/*
 * A floating image that the user can tap or drag. Touches go to a GestureDetector: a tap calls the
 * listener from setOnSingleTapUp, and each scroll step moves the view through dispathEvent by the
 * finger's raw screen delta, clamped to the display size. Once a single step moves more than 30
 * pixels, mAlreadyMove blocks ordinary layout passes so the dragged position sticks, and hide and
 * show stop animating. Before that, hide and show slide the view right by its width plus 25dp and
 * back.
 */
package com.freerdp.freerdpcore.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.rayvision.core.log.QJL;

public class MouseView extends ImageView {

    private static final String TAG = "MouseView";

    private GestureDetector mGestureDetector;

    private Matrix translationMatrix;
    /**
     * Set in a posted runnable because getWidth is 0 until the view has been laid out; hide and
     * show read it when they first build their animators.
     */
    private int mTranslationLenght;
    private int mScreenWidth;
    private int mScreenHeight;
    private View.OnClickListener mClickListener;
    /**
     * Once true, nothing in this class sets it back to false.
     */
    private boolean mAlreadyMove;
    /**
     * Raw screen coordinates of the previous touch event, so deltas stay correct while the view
     * itself moves under the finger.
     */
    private int lastX;
    private int lastY;

    private final int ANIM_DURATION = 300;
    private ObjectAnimator mOutAnim;
    private ObjectAnimator mInAnim;

    public MouseView(Context context) {
        super(context);
        init(context);
    }

    public MouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnSingleTapUp(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    private void init(final Context context) {
        post(new Runnable() {
            @Override
            public void run() {
                mTranslationLenght = getWidth();
                mTranslationLenght += DisplayUtils.dp2px(context,25);
            }
        });
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        translationMatrix = new Matrix();
        //设置 ImageView 的缩放类型，这里选用 MATRIX
        setScaleType(ScaleType.MATRIX);

        //设置 ImageView 的 Matrix
        setImageMatrix(translationMatrix);

        mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                lastX = (int) e.getRawX();
                lastY = (int) e.getRawY();
                // Stops the parent from intercepting the rest of this gesture, so the drag is not
                // taken over by an enclosing container.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mClickListener != null) {
                    mClickListener.onClick(MouseView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only the latest event e2 is used; during a scroll its action is ACTION_MOVE, the
                // only case dispathEvent handles.
                dispathEvent(e2);
                return true;
            }
        });

    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // After a drag, layout passes from the parent are ignored so the view keeps the position
        // set by moveLayout instead of snapping back.
        if (!mAlreadyMove) {
            super.layout(l, t, r, b);
        }
    }

    private void moveLayout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        QJL.e("MouseView","============== ACTION_POINTER_DOWN");
        if (mGestureDetector != null)
            mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void dispathEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Example: lastX 500 and a raw x of 520 give dx 20, moving left from 100 to 120.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                // 设置不能出界
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                // Each clamp keeps the current width or height, so left -15 with width 80 becomes
                // left 0 and right 80; bounds come from the display size while the values are
                // relative to the parent.
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }

                if (right > mScreenWidth) {
                    right = mScreenWidth;
                    left = right - getWidth();
                }

                if (bottom > mScreenHeight) {
                    bottom = mScreenHeight;
                    top = bottom - getHeight();
                }

                // The 30-pixel test applies to one event's delta, not the total distance, so a
                // slow drag still moves the view but leaves the flag false.
                if (!mAlreadyMove && (Math.abs(dx) > 30 || Math.abs(dy) > 30)) {
                    mAlreadyMove = true;
                }

                moveLayout(left, top, right, bottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }
    }

    public void hide() {
        // Created once and reused, so it keeps the translation distance read at that moment.
        if (mOutAnim == null) {
            mOutAnim = ObjectAnimator.ofFloat(this, "translationX", 0, mTranslationLenght);
        }
        if (!mAlreadyMove && !mOutAnim.isRunning()) {
            // Ending the opposite animation jumps it to its final value first, so the two never
            // run together.
            if (mInAnim != null && mInAnim.isRunning()) {
                mInAnim.end();
            }
            mOutAnim.setDuration(ANIM_DURATION);
            mOutAnim.start();
        }
    }

    public void show() {
        if (mInAnim == null) {
            mInAnim = ObjectAnimator.ofFloat(this, "translationX", mTranslationLenght, 0);
        }
        if (!mAlreadyMove && !mInAnim.isRunning()) {
            if (mOutAnim != null && mOutAnim.isRunning()) {
                mOutAnim.end();
            }
            mInAnim.setDuration(ANIM_DURATION);
            mInAnim.start();
        }
    }

}
