/*
 * Draws a circular progress ring with the percentage as centred text. Progress is clamped to 0 to
 * 100 when it is set, and every change triggers a redraw. Sizes scale with screen density.
 */
package com.calnebex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress with the percentage in its centre; progress runs 0 to 100.
 */
public class RoundProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped before the redraw: for example, 150 is stored as 100 and
        // -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, w = 4 * d;
        // The ring width w is 4 dp, and subtracting it from half the smaller side keeps the stroke
        // inside the view. For a 200×100 view at density 2, w is 8 and r is 50 − 8 = 42.
        float r = Math.min(getWidth(), getHeight()) / 2f - w;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setColor(0xFFDAE2F1);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFF32C27F);
        // The sweep starts at the top (−90°) and runs clockwise. For example, progress 25 sweeps
        // 360 × 25 / 100 = 90°, and 100 closes the ring over the track circle.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down.
        // This centres the glyphs vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
