/*
 * A text view whose paint both fills and strokes each glyph, thickening it slightly; all three
 * constructors end in the three-argument one that sets this up.
 */
package com.sylelio.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn with a thin stroke, a weight between regular and bold.
 */
public class FontWeightTextView extends AppCompatTextView {

    public FontWeightTextView(Context context) {
        this(context, null);
    }

    public FontWeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontWeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Stroke width is in pixels, so the added weight looks thinner on denser screens.
        getPaint().setStrokeWidth(0.8f);
    }
}
