// Stand-in for the stream SDK's RayStreamView (com.zalbero.sdk.cn): a plain surface that reports connected after start and disconnected on stop through the SDK callbacks, and takes input calls.
package com.zalbero.sdk.cn.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalbero.sdk.cn.listener.RayStreamConnectListener;
import com.zalbero.sdk.cn.listener.RayStreamCustomListener;
import com.zalbero.sdk.cn.media.MediaCodecDecoderRenderer;

public class RayStreamView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TouchEventView touchEventView;
    private RayStreamConnectListener connectListener;
    private RayStreamCustomListener customListener;
    private MediaCodecDecoderRenderer.VedioStatusCallback statusCallback;
    private boolean connected;
    private boolean useUnifyMouse;

    public RayStreamView(Context context) {
        this(context, null);
    }

    public RayStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        touchEventView = new TouchEventView(context);
        addView(touchEventView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVedioStatusCallback(MediaCodecDecoderRenderer.VedioStatusCallback callback) {
        statusCallback = callback;
    }

    public void setRayStreamCustomListener(RayStreamCustomListener listener) {
        customListener = listener;
    }

    public void setRayStreamConnectListener(RayStreamConnectListener listener) {
        connectListener = listener;
    }

    public void setUseUnifyMouse(boolean useUnifyMouse) {
        this.useUnifyMouse = useUnifyMouse;
    }

    public void start(Activity activity, String serverIp, int serverPort, boolean isFirst) {
        handler.post(() -> {
            connected = true;
            if (connectListener != null) connectListener.connected(true, 0);
            firstFrame();
        });
    }

    public void stopConnection() {
        handler.removeCallbacksAndMessages(null);
        if (connected) {
            connected = false;
            if (connectListener != null) connectListener.connected(false, 0);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
        connectListener = null;
        customListener = null;
        statusCallback = null;
    }

    public void onResume() {
        if (connected) handler.post(this::firstFrame);
    }

    public void onPause() {
    }

    public void resetScreenSize(boolean reset) {
        requestLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return connected;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return connected;
    }

    public TouchEventView getTouchEventView() {
        return touchEventView;
    }

    private void firstFrame() {
        if (statusCallback != null) statusCallback.onCurrentFpsType(0);
    }

    public static class TouchEventView extends View {
        public TouchEventView(Context context) {
            super(context);
        }

        public void setMove(MotionEvent event, float x, float y, float dx, float dy) {
        }
    }
}
