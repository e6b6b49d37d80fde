/*
 * Receives broadcasts, reads the "message" string extra and passes it to QJL.e with a prefix;
 * nothing else is done with it.
 */
package com.calnebex.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rayvision.core.log.QJL;

public class ChatMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        QJL.e("ChatMessageReceiver=" + message);
    }
}
