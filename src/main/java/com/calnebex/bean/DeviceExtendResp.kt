/*
 * Wraps an ExtendContent with a message id and type, mirroring DeviceForwardReq's fields.
 */
package com.calnebex.bean

data class DeviceExtendResp(
    var content: ExtendContent? = ExtendContent(),
    var messageId: Int? = 0,
    var type: String? = ""
)
