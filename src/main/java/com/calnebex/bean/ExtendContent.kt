/*
 * Holds source and destination device codes, and carries info as plain String, unlike Content's
 * Info.
 */
package com.calnebex.bean

data class ExtendContent(
    var deviceCode: String? = "",
    var deviceType: Int? = 0,
    var dstDeviceCode: String? = "",
    var eventType: String? = "",
    var info: String? = "",
    var userId: Int? = 0
)
