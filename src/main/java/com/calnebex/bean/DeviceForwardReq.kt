/*
 * Carries an ExtendContent with a message id and type, shaped like DeviceExtendResp.
 */
package com.calnebex.bean

data class DeviceForwardReq(
    var content: ExtendContent? = ExtendContent(),
    var messageId: Int? = 0,
    var type: String? = ""
)
