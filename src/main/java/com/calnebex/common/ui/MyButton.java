/*
 * Relays doClick to a registered no-argument listener; the View click callback does nothing.
 */
package com.calnebex.common.ui;

import android.view.View;

public class MyButton implements View.OnClickListener {
    private MyOnClickListener listener;

    public void setOnClickListener(MyOnClickListener listener) {
        this.listener = listener;
    }

    public void doClick() {
        // No null check: calling doClick before setOnClickListener throws.
        listener.onClick();
    }

    public interface MyOnClickListener {
        void onClick();
    }

    @Override
    public void onClick(View v) {
    }
}
