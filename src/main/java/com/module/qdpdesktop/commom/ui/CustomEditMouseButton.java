/*
 * Builds the mouse-button picker used in edit mode, with tiles for left, right and middle button
 * and wheel up and down. A tap is handled only when a listener is set and the shared key count in
 * CustomizeEditMode is below its limit; then the tile is marked selected and the matching listener
 * method runs. At the limit a toast appears and nothing is marked. show resets every tile to the
 * default background before revealing the view, so a mark left from an earlier visit is cleared.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.toast.Toaster;
import com.calnebex.R;

/**
 * Description:编辑模式的鼠标按键布局
 */
public class CustomEditMouseButton extends LinearLayout implements View.OnClickListener {

    private LinearLayout llLeftMouse;
    private LinearLayout llRightMouse;
    private LinearLayout llMiddleMouse;
    private LinearLayout llPulleyUp;
    private LinearLayout llPulleyDown;

    /**
     * Without a listener every tap is ignored, including the highlight.
     */
    private EditMouseListener mListener;


    public CustomEditMouseButton(Context context) {
        this(context, null);
    }

    public CustomEditMouseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditMouseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_customize_edit_mouse_button, this);
        llLeftMouse = findViewById(R.id.ll_left_mouse);
        llRightMouse = findViewById(R.id.ll_right_mouse);
        llMiddleMouse = findViewById(R.id.ll_middle_mouse);
        llPulleyUp = findViewById(R.id.ll_pulley_up);
        llPulleyDown = findViewById(R.id.ll_pulley_down);
        LinearLayout llBg = findViewById(R.id.ll_bg);
        // A clickable background takes touches that land between tiles, so they do not reach the
        // views beneath this panel.
        llBg.setClickable(true);

        llLeftMouse.setOnClickListener(this);
        llRightMouse.setOnClickListener(this);
        llMiddleMouse.setOnClickListener(this);
        llPulleyUp.setOnClickListener(this);
        llPulleyDown.setOnClickListener(this);
    }

    public void setEditMouseListener(EditMouseListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // The count and limit are static and shared with the rest of edit mode, so keys added
        // anywhere count against the same cap.
        if (CustomizeEditMode.customKeysSize < CustomizeEditMode.MAX_CUSTOM_KEYS) {
            // The highlight is set before the listener runs and stays until setDefaultBg or show
            // is called.
            v.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_ted_bg);
            int id = v.getId();
            if (id == R.id.ll_left_mouse) {
                mListener.selectLeftMouse();
            } else if (id == R.id.ll_right_mouse) {
                mListener.selectRightMouse();
            } else if (id == R.id.ll_middle_mouse) {
                mListener.selectMiddleMouse();
            } else if (id == R.id.ll_pulley_up) {
                mListener.selectPulleyUp();
            } else if (id == R.id.ll_pulley_down) {
                mListener.selectPulleyDown();
            }
        } else {
            // Nothing is highlighted and no listener method runs when the cap is reached.
            Toaster.show("最多放置25个按键");
        }
    }

    /**
     * Resets all five tiles together, since onClick marks only the tapped one and never clears the
     * others.
     */
    public void setDefaultBg() {
        llLeftMouse.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_def_bg);
        llRightMouse.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_def_bg);
        llMiddleMouse.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_def_bg);
        llPulleyUp.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_def_bg);
        llPulleyDown.setBackgroundResource(com.module.qdpdesktop.R.drawable.select_customize_button_def_bg);
    }

    public void show() {
        setDefaultBg();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public interface EditMouseListener {
        void selectLeftMouse();

        void selectRightMouse();

        void selectMiddleMouse();

        void selectPulleyUp();

        void selectPulleyDown();
    }
}
