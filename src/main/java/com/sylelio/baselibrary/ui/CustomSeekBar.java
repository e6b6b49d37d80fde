/*
 * A seek bar that can draw evenly spaced spot markers across its track, switched on by the
 * draw_spot style attribute. The constructor reads that attribute and creates the two paints only
 * when it is true. onDraw then returns early unless spots are enabled, so the paints are used only
 * when they exist. Each spot is a white 2dp dot inside a 3dp coloured ring. The spot whose index
 * equals the current progress is skipped, so the thumb is never drawn over a marker.
 * setCircleNumber changes the spacing, which takes effect on the next draw.
 */
package com.sylelio.baselibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.calnebex.baselibrary.R;

/**
 * 自定义CustomSeekBar,可以设置是否绘制刻度
 */
public class CustomSeekBar extends AppCompatSeekBar {
    private int circleNumber = 4;  //绘制的圆圈个数。
    private boolean drawSpot = false;  //是否绘制圆点
    private Paint paintCircle;
    private Paint bgCircle;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);

        //获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, defStyle, 0);
        drawSpot = a.getBoolean(R.styleable.CustomSeekBar_draw_spot, false);
        a.recycle();
        initView(context);
    }

    public void setCircleNumber(int circleNumber) {
        this.circleNumber = circleNumber;
    }

    private void initView(Context context) {
        if (drawSpot) {
            //初始化绘制圆圈的画笔
            paintCircle = new Paint();
            paintCircle.setColor(Color.WHITE);
            //设置背景小圈颜色
            bgCircle = new Paint();
            bgCircle.setColor(context.getResources().getColor(R.color.c_32c27f));
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or less would divide by zero when computing the spacing below.
        if (!drawSpot || circleNumber <= 0) return;
        int cy = this.getHeight() / 2;
        int for_circle_numbers = circleNumber;
        //获得两个点之间的间隔
        int less_width = dp2px(getContext(), 24);
        // 12dp is reserved at each end, so spots sit between x = 12dp and x = width - 12dp.
        int sum_width = this.getWidth() - less_width;
        // Example: width 300px at density 2 gives sum_width 300 - 48 = 252 and, with 4 spots,
        // cir_width 63. The spots land at 24, 87, 150, 213, and the last one at 276.
        int cir_width = sum_width / for_circle_numbers;
        int progress = this.getProgress();
        for (int i = 0; i < for_circle_numbers; i++) {
            int tem_cx = (dp2px(getContext(), 12) + cir_width * i);
            // Skipping index == progress leaves that position free for the thumb.
            if (progress != i) {
                canvas.drawCircle(tem_cx, cy, dp2px(getContext(), 3), bgCircle);
                canvas.drawCircle(tem_cx, cy, dp2px(getContext(), 2), paintCircle);
            }
        }

        // The final spot is pinned to the right edge, so integer rounding of cir_width cannot push
        // it off the end.
        int last_cx = this.getWidth() - dp2px(getContext(), 12);
        if (progress != for_circle_numbers) {
            canvas.drawCircle(last_cx, cy, dp2px(getContext(), 3), bgCircle);
            canvas.drawCircle(last_cx, cy, dp2px(getContext(), 2), paintCircle);
        }

    }

    public int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5, which is 5px.
        return (int) (dipValue * scale + 0.5f);
    }
}
