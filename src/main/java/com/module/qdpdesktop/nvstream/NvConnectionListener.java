/*
 * Callbacks for connection events; NvConnection.start reports state 3 here on failure.
 */
package com.module.qdpdesktop.nvstream;

public interface NvConnectionListener {

    void connectStateCallback(int connect_state);//返回连接状态

    void otherLoginCallback();//返回另一设备登录
}
