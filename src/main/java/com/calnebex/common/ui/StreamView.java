/*
 * SurfaceView subclass that adds no behavior; drawing and surface callbacks come entirely from
 * SurfaceView.
 */
package com.calnebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Surface the remote desktop stream is drawn on.
 */
public class StreamView extends SurfaceView {

    public StreamView(Context context) {
        super(context);
    }

    /**
     * Constructors taking an AttributeSet let LayoutInflater build the view from XML.
     */
    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
