/*
 * A broadcast receiver whose onReceive takes no action for any intent.
 */
package com.module.qdpdesktop.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TestBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
