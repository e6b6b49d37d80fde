// Stand-in for the stream SDK's connection listener (com.zalbero.sdk.cn).
package com.zalbero.sdk.cn.listener;

public interface RayStreamConnectListener {
    void connected(boolean isSuccess, int errorCode);

    void reConnection();

    void loginOtherDevices();
}
