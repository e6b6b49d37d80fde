/*
 * Inflates the mouse_ui layout into itself from each constructor and hands the inflated view to
 * initUI.
 */
package com.freerdp.freerdpcore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.freerdp.freerdpcore.R;

public class MouseUI extends LinearLayout{

    public MouseUI(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.mouse_ui, this);
        initUI(view);
    }

    public MouseUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.mouse_ui, this);
        initUI(view);
    }

    public MouseUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.mouse_ui, this);
        initUI(view);
    }

    /**
     * Because inflate is given this layout as root, the view passed in is this layout itself with
     * the mouse_ui children attached.
     */
    private void initUI(View view) {


    }

}
