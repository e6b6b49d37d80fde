/*
 * Builds the toast view in code, scaling padding and corner radius by screen density instead of
 * using a layout.
 */
package com.sylelio.baselibrary.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

/**
 * App toast look: white text on a rounded translucent black box.
 */
public class QJToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setId(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        // setTextSize without a unit is in sp.
        tv.setTextSize(14);
        // dp times density: at density 2 the padding is 40px across and 20px down.
        tv.setPadding((int) (20 * d), (int) (10 * d), (int) (20 * d), (int) (10 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xB3000000);
        bg.setCornerRadius(8 * d);
        tv.setBackground(bg);
        return tv;
    }
}
