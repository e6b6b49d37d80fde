/*
 * Builds a guide-step bubble from XML attributes: it inflates its layout into itself, reads the
 * background, button text, message, step number and size from the styled attributes, and fills the
 * matching child views. A tap on the button goes to an optional listener along with the step
 * number read at construction.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnebex.R;

/**
 * 步骤介绍气泡视图
 */

public class NoviceGuideBubble extends RelativeLayout {
    /**
     * Step number from attribute index 3, defaulting to 0, fixed after construction and passed
     * with every button click.
     */
    private final int pos;
    private BubbleClickListener clickListener;

    public NoviceGuideBubble(Context context) {
        this(context, null);
    }

    public NoviceGuideBubble(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoviceGuideBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, since the findViewById calls below look up views of the
        // inflated layout.
        initView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NoviceGuideBubble);
        String btnText = array.getString(1);
        String msg = array.getString(2);
        pos = array.getInteger(3, 0);
        String size = array.getString(4);
        Drawable background = array.getDrawable(0);
        array.recycle();

        findViewById(R.id.rl_bg).setBackground(background);
        TextView tvBubbleMsg = findViewById(R.id.tv_bubble_msg);
        TextView tvBubblePos = findViewById(R.id.tv_bubble_pos);
        TextView tvBubbleSize = findViewById(R.id.tv_bubble_size);
        TextView tvBubbleBtn = findViewById(R.id.tv_bubble_btn);
        setText(tvBubbleMsg, msg);
        setText(tvBubblePos, String.valueOf(pos));
        // The size is shown after a slash, so size "5" with step 2 displays "2" and "/5". An empty
        // size leaves the layout's own text.
        setText(tvBubbleSize, TextUtils.isEmpty(size) ? null : "/" + size);
        setText(tvBubbleBtn, btnText);

        // The listener is read when the tap happens, so setClickListener may be called after
        // construction.
        tvBubbleBtn.setOnClickListener(v -> {
            if (null != clickListener) {
                clickListener.onClick(v, pos);
            }
        });
    }

    /**
     * Empty or null text is skipped, leaving whatever the layout already shows.
     */
    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_novice_guide_bubble, this);
    }

    public void setClickListener(BubbleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BubbleClickListener {
        void onClick(View v, int pos);
    }

}
