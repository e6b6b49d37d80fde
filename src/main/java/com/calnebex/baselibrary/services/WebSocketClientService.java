/*
 * An Android bound service whose onBind hands each binding client the same binder object. Through
 * that binder, getService returns this service instance itself, so a client in the same process
 * can call the service's methods directly.
 */
package com.calnebex.baselibrary.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.net.URI;

public class WebSocketClientService extends Service {

    private WebSocketClientBinder mBinder = new WebSocketClientBinder();
    public WebSocketClientService client;
    private URI uri;

    public WebSocketClientService() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        return mBinder;
    }

    /**
     * Inner class, so getService can reach the enclosing service instance.
     */
    class WebSocketClientBinder extends Binder {
        public WebSocketClientService getService() {
            return WebSocketClientService.this;
        }
    }

}
