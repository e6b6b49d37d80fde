/*
 * A compound view for a failed network load. It inflates a fixed layout into itself and exposes
 * the image, message text and refresh text, so callers can fill in content and attach a refresh
 * handler. All three constructors lead to the three-argument one, which inflates the layout at
 * once.
 */
package com.calnebex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnebex.R;

public class NetworkLoadFailedView extends LinearLayout {


    private ImageView ivContent;
    private TextView tvContent;
    private TextView tvRefresh;

    public NetworkLoadFailedView(Context context) {
        this(context, null);
    }

    public NetworkLoadFailedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkLoadFailedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as parent attaches the layout's children directly to the
        // LinearLayout, so the lookups below search those children; findViewById returns null for
        // an id the layout lacks.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_network_load_failed, this);
        ivContent = (ImageView) root.findViewById(R.id.iv_content);
        tvContent = (TextView) root.findViewById(R.id.tv_content);
        tvRefresh = (TextView) root.findViewById(R.id.tv_refresh);
    }

    public TextView getTvRefresh() {
        return tvRefresh;
    }

    public ImageView getIvContent() {
        return ivContent;
    }

    public TextView getTvContent() {
        return tvContent;
    }
}
