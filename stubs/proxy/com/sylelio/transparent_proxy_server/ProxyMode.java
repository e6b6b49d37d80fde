// Stand-in for the native network-redirect proxy's ProxyMode (com.sylelio.transparent_proxy_server).
package com.sylelio.transparent_proxy_server;

public enum ProxyMode { PROXY_MODE_GLOBAL, PROXY_MODE_WHITELIST, PROXY_MODE_OFF }
