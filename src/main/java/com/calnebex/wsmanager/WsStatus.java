package com.calnebex.wsmanager;

/**
 * WebSocket的状态 have 3
 */
public enum WsStatus {
    /**
     * There are exactly three states, and a switch over them must cover all three.
     */
    CONNECT_SUCCESS,//连接成功
    CONNECT_FAIL,//连接失败
    CONNECTING; // 正在连接


}
