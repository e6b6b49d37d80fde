/*
 * Listens for connectivity-change broadcasts and asks the shared WsManager to reconnect when an
 * available active network appears.
 */
package com.calnebex.wsmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnebex.MyApplication;
import com.rayvision.core.log.QJL;

/**
 * 网络状态监听
 */
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            // The system service comes from the application-wide context in MyApplication, not
            // from the context passed to onReceive.
            ConnectivityManager cm = (ConnectivityManager) MyApplication.mContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A null NetworkInfo means no active network, so losing connectivity triggers nothing.
            if (info != null && info.isAvailable()) {
                QJL.i("WsManager", "监听到可用网络切换,调用重连方法");
                WsManager.getInstance().reconnect();
            }
        }
    }
}
