/*
 * Draws a rounded horizontal progress track with a filled portion, a round knob at the current
 * point, and a short text label above it. onSizeChanged lays the track out as a straight path and
 * hands it to a PathMeasure; onDraw then uses that measure to cut the filled segment and to find
 * the knob position for the current fraction. setProgress and setTranspProgress store the
 * fraction, rebuild the label text, and trigger a redraw, while setProgressWithAnim drives
 * setProgress through an animator.
 */
package com.calnebex.common.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calnebex.R;

public class BubbleProgressView extends View {

    private Paint mPaintProgress;
    private Path mPathSrc;
    private PathMeasure mPathMeasure;
    private Path mPathDst;
    private Path mPathBubble;
    private Paint mPaintBubble;
    private Paint mPaintProgressStr;
    /**
     * Serves both as the track's stroke width and as the vertical offset of the label shapes above
     * the track.
     */
    private final float mProgressHeight = 10;
    /**
     * Also the gap kept between the track and the view's bottom edge.
     */
    private final float mBubbleTriangleHeight = 20;
    private final float mBubbleRectRound = 5;
    private final float mTextSize = 26;
    private final int mColorProgressStr = 0xffffffff;
    private final float mProgressStrMargin = 15;

    private int mColorProgressBg;
    private int mColorProgress;
    private Paint.FontMetricsInt mFontMetricsInt;
    private float mProgress = 0;
    /**
     * Starts as "1", the same text setProgress(0) produces.
     */
    private String mProgressStr="1";

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(mProgressHeight);

        mPaintBubble = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBubble.setStrokeCap(Paint.Cap.ROUND);
        mPaintBubble.setStyle(Paint.Style.FILL);
        mPaintBubble.setStrokeJoin(Paint.Join.ROUND);

        mPaintProgressStr = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgressStr.setStrokeWidth(1);
        mPaintProgressStr.setStyle(Paint.Style.STROKE);
        mPaintProgressStr.setColor(mColorProgressStr);
        mPaintProgressStr.setTextSize(mTextSize);
        mPaintProgressStr.setTextAlign(Paint.Align.CENTER);

        mPathSrc = new Path();
        mPathDst = new Path();
        mPathBubble = new Path();
        mPathMeasure = new PathMeasure();

        mColorProgressBg = Color.parseColor("#091B27");
        mColorProgress = getResources().getColor(R.color.handler_progress);
        mPaintBubble.setColor(getResources().getColor(R.color.handler_progress));

        // Read after setTextSize so the metrics match the 26px label font; changing the text size
        // later would need these re-read.
        mFontMetricsInt = mPaintProgressStr.getFontMetricsInt();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track runs from x=30 to x=w-30 at y=h-20, so its length is w-60; e.g. a 660px-wide
        // view gives a 600px track, and progress 0.5 lands at x=330.
        mPathSrc.reset();
        mPathSrc.moveTo(30, h - mBubbleTriangleHeight);
        mPathSrc.lineTo(w - 30, h - mBubbleTriangleHeight);
        mPathMeasure.setPath(mPathSrc, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);//进度
        drawBubble(canvas);//气泡
    }

    private void drawBubble(Canvas canvas) {
        //画气泡
        Rect boundsHeight = new Rect();
        // The label's measured width plus 15px margin sizes the rectangle that the label is
        // centered in.
        mPaintProgressStr.getTextBounds(mProgressStr, 0, mProgressStr.length(), boundsHeight);
        int textWidth = (int) (boundsHeight.width() + mProgressStrMargin);
        int textHeight = boundsHeight.height();
        mPathBubble.reset();
        float[] pos = new float[2];
        float[] tan = new float[2];
        float length = mPathMeasure.getLength() * mProgress;//当前点的值
        // Turns the fraction into a distance along the track and looks up the point there, which
        // is where the knob and label are anchored.
        mPathMeasure.getPosTan(length, pos, tan);
        //画三角形
        mPathBubble.moveTo(pos[0], pos[1] - mProgressHeight);
        mPathBubble.lineTo(pos[0] + mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.lineTo(pos[0] - mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.close();

        //画矩形  因为 整体一直显示三角形固定到底部距离不变 所以矩形大小要随着进度 改变 否则在两头会超出进度 导致三角形的方向不准
        float progressStrMarginLeft = 2.5f;
        float progressStrMarginRight = 2.5f;
        // The extra width textWidth is split by progress: at 0 it all goes right of the point, at
        // 1 all left. With textWidth 40 and progress 0.25, the left edge is 20+2.5+10 from the
        // point and the right edge 20+2.5+30. Top and bottom are both 30px above the track, so
        // centerY is that height.
        RectF rect = new RectF(pos[0] - mBubbleTriangleHeight - progressStrMarginLeft - textWidth * mProgress, pos[1] - mBubbleTriangleHeight - mProgressHeight,
                pos[0] + mBubbleTriangleHeight + progressStrMarginRight + textWidth * (1 - mProgress), pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.addRoundRect(rect, mBubbleRectRound, mBubbleRectRound, Path.Direction.CW);
        // The knob is a fixed 14px-radius circle drawn at the current point on the track.
        canvas.drawCircle(pos[0], pos[1], 14, mPaintBubble);
        // Offset from a vertical center line to the text baseline; ascent is negative, so
        // (bottom-ascent)/2-bottom moves the baseline down until the glyphs sit centered on
        // rect.centerY().
        int baseline = (mFontMetricsInt.bottom - mFontMetricsInt.ascent) / 2 - mFontMetricsInt.bottom;
        canvas.drawText(mProgressStr, rect.centerX(), rect.centerY() + baseline, mPaintProgressStr);
    }

    private void drawProgress(Canvas canvas) {
        mPathDst.reset();
        // The full track is drawn first in the background color, then the filled part is drawn
        // over it in the progress color.
        mPaintProgress.setColor(mColorProgressBg);
        canvas.drawPath(mPathSrc, mPaintProgress);
        float length = mPathMeasure.getLength() * mProgress;//当前点的值
        // Copies the track from 0 to the current length into mPathDst; startWithMoveTo true makes
        // the copy begin with its own moveTo so it draws as a standalone line.
        mPathMeasure.getSegment(0, length, mPathDst, true);
        mPaintProgress.setColor(mColorProgress);
        canvas.drawPath(mPathDst, mPaintProgress);
    }

    /**
     * Expects progress as a fraction of the track, 0 at the left end and 1 at the right.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        // Maps the fraction to a step label 1 to 5: 0 gives 1, 0.5 gives 50/25+1=3, 0.74 gives
        // 74/25+1=3, 1.0 gives 100/25+1=5.
        mProgressStr = (int)(progress * 100)/25 +1 +"";
        invalidate();
    }

    public void setTranspProgress(float transpProgress) {
        mProgress = transpProgress;
        // Maps the fraction to a percentage in tens: 0 gives 0/10+1, "10%"; 0.5 gives 45/10+1,
        // "50%"; 1.0 gives 90/10+1, "100%".
        mProgressStr = (int)(transpProgress * 90)/10+1+ "0%";
        invalidate();
    }

    public void setProgressWithAnim(float currentProgress, float progress) {
        // ObjectAnimator resolves the "progress" property to setProgress by reflection, so each
        // frame also updates the step label; renaming setProgress would break this animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", currentProgress, progress);
        animator.setDuration(200);
        animator.start();
    }
}
