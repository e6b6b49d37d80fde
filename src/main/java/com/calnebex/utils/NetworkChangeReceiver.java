/*
 * Handles connectivity broadcasts by reading the active network and comparing it with the last
 * state kept in static fields. Only on a change does it post an event and call each listener.
 * Listeners live in a static list that holds no duplicates.
 */
package com.calnebex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnebex.rxbus.NetworkChangeEvent;
import com.sylelio.baselibrary.rxbus.RxBus2;

import java.util.ArrayList;
import java.util.List;

/**
 * On a change of connectivity (or of mobile/other type) posts NetworkChangeEvent (type 1 = mobile
 * data) and tells the registered listeners.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Starts as connected with type 0, so a first broadcast showing a non-mobile connection counts
     * as no change and is ignored.
     */
    public static boolean sLastHasNetwork = true;
    private static int sLastType;
    private static final List<NetworkChangeListener> sListeners = new ArrayList<>();

    public interface NetworkChangeListener {
        void onNetworkChange(boolean hasNetwork);
    }

    public static void registerNetworkChangeListener(NetworkChangeListener listener) {
        if (!sListeners.contains(listener)) sListeners.add(listener);
    }

    public static void unregisterNetworkChangeListener(NetworkChangeListener listener) {
        sListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean hasNetwork = info != null && info.isConnected();
        // Offline always gives type 0.
        int type = hasNetwork && info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 0;
        if (hasNetwork == sLastHasNetwork && type == sLastType) return;
        sLastHasNetwork = hasNetwork;
        sLastType = type;
        RxBus2.getInstance().post(new NetworkChangeEvent(hasNetwork, type));
        // Iterating over a copy lets a listener unregister itself during its callback.
        for (NetworkChangeListener listener : new ArrayList<>(sListeners)) listener.onNetworkChange(hasNetwork);
    }
}
