/*
 * A horizontal rounded-cap bar that draws a background track, an optional progress segment and an
 * optional moving "virtual" segment, all with one shared paint. setProgress stores a fraction and
 * redraws, and onDraw turns it into a line length. The two animators write lineStart on every
 * frame and invalidate, and onDraw draws the virtual segment from the left edge to that offset.
 * The repeating animator from startVirtualAnimator is kept in virtualAnimator, so detaching from
 * the window cancels it and reattaching restarts it. Colour setters only store values, which are
 * applied on the next draw.
 */
package com.sylelio.baselibrary.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calnebex.baselibrary.R;
import com.rayvision.core.log.QJL;

public class PCBProgress extends View {

    private float strokeWidth;
    private int bgColor;
    private int progressColor;
    private float progress;
    private boolean isVirtualAnimator = false;
    private boolean isProgressAnimator = false;
    /**
     * Length in pixels subtracted from the travel range of the repeating animation.
     */
    private final int lineWidth = 80;
    /**
     * Current animated offset written by the animator listeners and read in onDraw.
     */
    private int lineStart;
    private int progressEndColor;
    private int progressStartColor;
    private Paint bgPaint;
    private ValueAnimator virtualAnimator;

    public PCBProgress(Context context) {
        this(context,null);
    }

    public PCBProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PCBProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PCBProgress, defStyleAttr, 0);
        strokeWidth = typedArray.getDimension(R.styleable.PCBProgress_stroke_width, 6);
        bgColor = typedArray.getColor(R.styleable.PCBProgress_bg_color,context.getResources().getColor(R.color.c_dae2f1));
        progressColor = typedArray.getColor(R.styleable.PCBProgress_progress_color,context.getResources().getColor(R.color.colorAccent));
        isProgressAnimator = typedArray.getBoolean(R.styleable.PCBProgress_progress_color,true);
        typedArray.recycle();
        init();
    }

    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置画笔粗细
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //设置线帽为圆形
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(bgColor);

    }

    public void setBgColor(int color){
        this.bgColor = color;
    }

    public void setProgressColor(int color){
        this.progressColor = color;
    }

    public void setBgGradientColor(int startColor,int endColor){
        this.progressStartColor = startColor;
        this.progressEndColor = endColor;
    }

    public float getProgress() {
        return progress;
    }

    public void setVirtualAnimator(boolean virtualAnimator) {
        isVirtualAnimator = virtualAnimator;
    }

    public void setProgressAnimator(boolean progressAnimator) {
        isProgressAnimator = progressAnimator;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight()/2f;
        float end = getWidth() - strokeWidth /2;
        float start = strokeWidth /2;
        // The paint is shared by all three lines, so a gradient left over from the previous frame
        // must be cleared before the track is drawn.
        bgPaint.setShader(null);
        bgPaint.setColor(bgColor);
        canvas.drawLine(start,cy,end,cy,bgPaint);
        if (isProgressAnimator){
            // Only fractions in (0, 1] draw a segment. Example: width 200 and stroke 6 give end =
            // 197, and progress 0.5 gives 98.5. Values of 0 or less, or above 1, draw nothing.
            float endProgress = (progress > 0 && progress <= 1) ? end * progress : 0;
            if (endProgress > 0){
                // A tiny progress is raised to start, so the rounded cap never begins left of the
                // track.
                endProgress = endProgress < start ? start : endProgress;
                //绘制进度条 ( 绘制的总长度 * 当前进度 )
                if (progressStartColor != 0 && progressEndColor != 0){
                    //设置渐变色
                    LinearGradient mShader = new LinearGradient(start,0,endProgress,0,progressStartColor,progressEndColor, Shader.TileMode.CLAMP);
                    bgPaint.setShader(mShader);
                }else
                    bgPaint.setColor(progressColor);
                canvas.drawLine(start,cy,endProgress,cy,bgPaint);
            }
        }
        if (isVirtualAnimator){
            bgPaint.setShader(null);
            bgPaint.setColor(progressColor);
            // The virtual segment always starts at the left edge, and its end moves with
            // lineStart.
            canvas.drawLine(start,cy,lineStart+start,cy,bgPaint);
        }

    }

    public void startVirtualAnimator(){
        isVirtualAnimator = true;
        // Example: width 400, stroke 6 gives 400 - 12 - 80 = 308, so lineStart runs from 6 to 308.
        // Before layout, getWidth() is 0 and the end value is negative.
        int width = (int) (getWidth() - strokeWidth*2 - lineWidth);
        QJL.e("PCBProgress","width = "+getWidth()+" lineEnd = "+ width+"");
        // Cancelling the previous animator keeps a single repeating animator writing lineStart.
        if (virtualAnimator != null) virtualAnimator.cancel();
        ValueAnimator va = ValueAnimator.ofInt((int) strokeWidth,width);
        virtualAnimator = va;
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //在onAnimationUpdate中利用每次回调的current来修改view的位置。
                lineStart = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        va.setDuration(5000);
        va.setInterpolator(new LinearInterpolator());
        // Repeats forever, restarting from strokeWidth every 5 seconds, until cancelled on detach
        // or by a later call.
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the animator, so it is started again here when the view
        // returns to a window.
        if (virtualAnimator != null && !virtualAnimator.isStarted()) virtualAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (virtualAnimator != null) virtualAnimator.cancel();
        super.onDetachedFromWindow();
    }
    public void startLoadingAnimator(float playProgress,long duration){
        isVirtualAnimator = true;
        // Example: width 400, stroke 6 and playProgress 0.5 give (394) * 0.5 = 197 as the final
        // offset.
        int width = (int) ((getWidth() - strokeWidth) * playProgress);
        QJL.e("PCBProgress","width = "+getWidth()+" lineEnd = "+ width+"");
        // This animator is not stored in virtualAnimator. It runs once over the given duration,
        // since no repeat count is set.
        ValueAnimator va = ValueAnimator.ofInt(width);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lineStart = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        va.setDuration(duration);
        va.setInterpolator(new LinearInterpolator());
        va.start();
    }
}
