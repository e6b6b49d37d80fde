/*
 * Inflates the mouse layout and gives each of its five ImageCustomKey views its own type code: 2
 * for left button, 3 for right, 4 for middle, 5 for wheel up and 6 for wheel down. The codes are
 * set once in the constructor, so each view carries its fixed role from creation and no other
 * state is held here.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.module.qdpdesktop.customkey.ImageCustomKey;
import com.calnebex.R;

public class CustomMouseView extends ConstraintLayout {
    public CustomMouseView(Context context) {
        this(context, null);
    }

    public CustomMouseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_qj_custom_mouse_mod, this);
        ImageCustomKey pulley_up = findViewById(R.id.pulley_up);
        pulley_up.setKeyType(5);
        ImageCustomKey middle_mouse = findViewById(R.id.middle_mouse);
        middle_mouse.setKeyType(4);
        ImageCustomKey pulley_down = findViewById(R.id.pulley_down);
        pulley_down.setKeyType(6);
        ImageCustomKey left_mouse = findViewById(R.id.left_mouse);
        left_mouse.setKeyType(2);
        ImageCustomKey right_mouse = findViewById(R.id.right_mouse);
        right_mouse.setKeyType(3);

    }
}
