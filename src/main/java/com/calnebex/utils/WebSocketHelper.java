/*
 * Wraps a Java-WebSocket client so that each connection event is logged through QJL and then
 * passed to a single listener given in the constructor. A null listener is tolerated: events are
 * still logged but go nowhere.
 */
package com.calnebex.utils;

import com.rayvision.core.log.QJL;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketHelper extends WebSocketClient {

    private webSocketListener webSocketListener;

    public WebSocketHelper(URI serverURI, webSocketListener webSocketListener) {
        super(serverURI);
        this.webSocketListener = webSocketListener;
    }

    private void setWebSocketListener(WebSocketHelper.webSocketListener webSocketListener) {
        this.webSocketListener = webSocketListener;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (webSocketListener != null) {
            // Here the listener is notified before logging, unlike the other callbacks.
            webSocketListener.onOpen();
        }
        QJL.e("handshakedata=onOpen");

    }

    @Override
    public void onMessage(String message) {
        QJL.e("handshakedatamessage=" + message);

        if (webSocketListener != null) {
            webSocketListener.onMessage(message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        QJL.e("handshakedataonClose=" + reason);

        if (webSocketListener != null) {
            // The close code, reason and remote flag are not passed on; the listener only learns
            // that the socket closed.
            webSocketListener.onClose();
        }
    }

    @Override
    public void onError(Exception ex) {
        QJL.e("handshakedataonError=" + ex.getMessage());
        if (webSocketListener != null) {
            webSocketListener.onError(ex);
        }
    }

    /**
     * Only text frames reach onMessage; the client's binary-message callback is not overridden
     * here.
     */
    public interface webSocketListener {
        void onMessage(String message);

        void onError(Exception ex);

        void onClose();

        void onOpen();
    }
}
