/*
 * Makes a span of text act as a link: clicking it opens WebViewActivity with the span's url and
 * title as extras, and the text is drawn in the color_99 resource color with no shadow.
 */
package com.calnebex.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calnebex.MyApplication;
import com.calnebex.R;
import com.calnebex.ui.paymanage.WebViewActivity;

/**
 * 自定义urlSpan
 */
public class CustomClickableSpan extends ClickableSpan {
    private final String url;
    private final String title;
    private final int color;

    public CustomClickableSpan(Context context, String url, String title) {
        this.url = url;
        this.title = title;
        // The color is resolved once here, so later resource or theme changes do not affect an
        // existing span.
        this.color = context.getResources().getColor(R.color.color_99);
    }

    @Override
    public void onClick(View widget) {
        // The application context is used instead of the clicked view's context, which is why
        // FLAG_ACTIVITY_NEW_TASK is set below; starting an activity from a non-Activity context
        // requires it.
        Intent intent = new Intent(MyApplication.getContext(), WebViewActivity.class);
        intent.putExtra("data_url", url);
        intent.putExtra("data_title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline; the color set next overrides that
        // color while the underline remains.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.clearShadowLayer();// 去掉shadow
    }
}
