/*
 * Builds the edit-mode picker for the two round direction pads, the arrow pad and the WASD pad,
 * and shows each as a disabled preview. A tap first needs a listener and room under the shared key
 * limit in CustomizeEditMode. It then checks that pad's own flag in that class so the same pad
 * cannot be placed twice. Only when both checks pass is the tile marked and the listener told.
 * show clears both marks before making the panel visible.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hjq.toast.Toaster;
import com.module.qdpdesktop.customkey.RoundControlKey;
import com.calnebex.R;

/**
 * Description:编辑模式的方向键布局
 */
public class CustomEditRound extends LinearLayout implements View.OnClickListener {

    private RelativeLayout llDirection;
    private RelativeLayout llWasd;
    private EditRoundListener mListener;

    public CustomEditRound(Context context) {
        this(context, null);
    }

    public CustomEditRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_customize_edit_round, this);
        llDirection = findViewById(R.id.ll_direction);
        llWasd = findViewById(R.id.ll_wasd);
        LinearLayout llBg = findViewById(R.id.ll_bg);
        // Being clickable, the background consumes taps between the two tiles so they do not fall
        // through to views behind the panel.
        llBg.setClickable(true);
        RoundControlKey roundControlKeyDirection = findViewById(R.id.round_direction);
        RoundControlKey roundControlKeyWasd = findViewById(R.id.round_wasd);
        // Type codes 7 and 8 pick which pad each preview draws; postInvalidate asks for a redraw
        // so the new type is drawn.
        roundControlKeyDirection.setKeyType(7);
        roundControlKeyDirection.setViewEnabled(false);
        roundControlKeyDirection.postInvalidate();

        roundControlKeyWasd.setKeyType(8);
        roundControlKeyWasd.setViewEnabled(false);
        roundControlKeyWasd.postInvalidate();
        llDirection.setOnClickListener(this);
        llWasd.setOnClickListener(this);
    }

    public void setListener(EditRoundListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // Both checks read static state shared across edit mode: the overall key count first, then
        // the per-pad flag.
        if (CustomizeEditMode.customKeysSize < CustomizeEditMode.MAX_CUSTOM_KEYS) {
            int id = v.getId();
            if (id == R.id.ll_direction) {
                // A duplicate pad is refused with a toast and its tile stays unmarked.
                if (CustomizeEditMode.hasDirectionKey) {
                    Toaster.show("相同方向键不可重复添加");
                } else {
                    llDirection.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_ted_bg);
                    mListener.selectDirection();
                }
            } else if (id == R.id.ll_wasd) {
                if (CustomizeEditMode.hasWasdKey) {
                    Toaster.show("相同方向键不可重复添加");
                } else {
                    llWasd.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_ted_bg);
                    mListener.selectWasd();
                }
            }
        } else {
            Toaster.show("最多放置25个按键");
        }
    }

    /**
     * Clears both tiles, because a mark set in onClick is never removed there.
     */
    public void setDefaultBg() {
        llDirection.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_def_bg);
        llWasd.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_def_bg);
    }

    public void show() {
        setDefaultBg();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public interface EditRoundListener {
        void selectDirection();

        void selectWasd();
    }
}
