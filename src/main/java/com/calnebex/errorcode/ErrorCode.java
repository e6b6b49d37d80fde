/*
 * Lists four failure kinds: parse error, network off, connection timeout and anything else.
 */
package com.calnebex.errorcode;

public enum ErrorCode {
    /**
     * 解析出错
     */
    JSON_EXCEPTION,
    /**
     * 网络未打开
     */
    NETWORK_EXCEPTION,
    /**
     * 连接超时
     */
    TIMEOUT_EXCEPTION,
    /**
     * 其他报错
     */
    UNKNOWN_EXCEPTION
}
