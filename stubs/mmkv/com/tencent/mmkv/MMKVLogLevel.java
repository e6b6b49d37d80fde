// Stand-in for MMKV's log level enum.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
