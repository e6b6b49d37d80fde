// Stand-in for the stream SDK's ServerType (com.zalbero.sdk.cn): the remote desktop's system.
package com.zalbero.sdk.cn.config;

public enum ServerType { WIN }
