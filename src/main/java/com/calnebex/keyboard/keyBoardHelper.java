package com.calnebex.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

/**
 * Sends one key press or release to the activity hosting the stream, as if typed; key code 0
 * sends nothing.
 */
public class keyBoardHelper {
    private final Context context;
    private final int keyCode;

    public keyBoardHelper(Context context, int keyCode) {
        this.context = context;
        this.keyCode = keyCode;
    }

    public void onKeyDown() {
        send(KeyEvent.ACTION_DOWN);
    }

    public void onKeyUp() {
        send(KeyEvent.ACTION_UP);
    }

    private void send(int action) {
        if (keyCode != 0 && context instanceof Activity) {
            ((Activity) context).dispatchKeyEvent(new KeyEvent(action, keyCode));
        }
    }
}
