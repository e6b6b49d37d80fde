/*
 * Gesture guide overlay that inflates its own layout and reports taps on its close icon to a
 * listener.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calnebex.R;

public class QdpGestureGuide extends RelativeLayout {

    private GuideClickListener mListener;

    public QdpGestureGuide(Context context) {
        this(context,null);
    }

    public QdpGestureGuide(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QdpGestureGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_qdp_gesture_guide,this);
        ImageView iv_guide_close = findViewById(R.id.iv_guide_close);
        // Taps do nothing until setGuideListener supplies a listener, and the view does not hide
        // itself.
        iv_guide_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.GuideClose();
                }
            }
        });
    }

    /**
     * May be called at any time, since the click handler reads the field at tap time. Passing null
     * turns taps off.
     */
    public void setGuideListener(GuideClickListener listener) {
        this.mListener = listener;
    }

    public interface GuideClickListener {
        void GuideClose();
    }
}
