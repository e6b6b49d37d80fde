/*
 * A LinearLayout that inflates the network-load-failed layout into itself and hands out its image,
 * message text and refresh text views, so callers set content and listeners on them directly. It
 * keeps no state beyond those three view references, bound once through the constructor chain.
 */
package com.calnebex.view;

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
        // Inflating with this as the root attaches the layout's views as children, so the returned
        // view is this and findViewById finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_network_load_failed, this);
        ivContent = view.findViewById(R.id.iv_content);
        tvContent = view.findViewById(R.id.tv_content);
        tvRefresh = view.findViewById(R.id.tv_refresh);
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
