/*
 * Surface view for a video stream that optionally narrows its measured width, zooms around a
 * clamped pivot and passes key events to callbacks before the input method sees them. With no
 * aspect ratio set, measuring is left to the base class. Scale and pivot are applied through the
 * standard view transform, so setPivot decides the point that setScaleFactor zooms around.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceView;

import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.calnebex.utils.SPUtils;
import com.rayvision.core.log.QJL;

public class StreamView extends SurfaceView {

    /**
     * Zero means measuring is left to the base class.
     */
    private double desiredAspectRatio;
    private InputCallbacks inputCallbacks;

    public void setDesiredAspectRatio(double desiredAspectRatio) {
        this.desiredAspectRatio = desiredAspectRatio;
    }

    public void setInputCallbacks(InputCallbacks callbacks) {
        inputCallbacks = callbacks;
    }

    public StreamView(Context context) {
        super(context);
    }

    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StreamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        QJL.e("StreamView", "desiredAspectRatio ======= " + desiredAspectRatio);

        // The spec sizes are used whatever their mode, and the height is never changed here.
        if (desiredAspectRatio == 0) {
            // Don't modify if aspect ratio is set to default
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        QJL.e("StreamView", "widthSize ======= " + widthSize + " heightSize ======= " + heightSize);

        // For example, ratio 16/9 and height 1080 give 1920; a width of 2340 is wider, so with
        // Arc_Height 80 and 20 dp equal to 60 px the width becomes 2200.
        if (widthSize > heightSize * desiredAspectRatio) {
            // Wider than the desired ratio: leave room for the stored Arc_Height
            int arc_height = SPUtils.getInt(getContext(), "Arc_Height", 0);
            widthSize -= arc_height > 0 ? arc_height + DisplayUtils.dp2px(getContext(), 20) : arc_height;
        }

        setMeasuredDimension(widthSize, heightSize);
    }


    /**
     * @param scaleFactor 放大的倍数
     */
    public void setScaleFactor(float scaleFactor) {
        // Both axes get the same factor, so the picture keeps its proportions around the current
        // pivot.
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);

    }

    /**
     * Treats px and py as offsets added to the current pivot, then clamps each into the view; with
     * pivot 500 in a 1000 px view, px 600 gives 1100, clamped to 1000.
     */
    public void setPivot(float px, float py) {
        float x = 0;
        float y = 0;
        QJL.e("StreamView", "setPivotX:" + x + "  setPivotY:" + y + "  getWidth:" + this.getWidth() + "  getHeight:" + this.getHeight());
        px += getPivotX();
        py += getPivotY();
        if (px < 0)
            px = 0;
        else if (px > this.getWidth())
            px = this.getWidth();
        if (py < 0)
            py = 0;
        else if (py > this.getHeight())
            py = this.getHeight();
        setPivotX(px);
        setPivotY(py);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (inputCallbacks != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (inputCallbacks.handleKeyDown(event)) {
                    return true;
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                if (inputCallbacks.handleKeyUp(event)) {
                    return true;
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface InputCallbacks {
        boolean handleKeyDown(KeyEvent event);

        boolean handleKeyUp(KeyEvent event);
    }
}
