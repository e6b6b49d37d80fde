package com.calnebex.bean

/**
 * Message defaults to a fresh Message, so nested settings start non-null unless set.
 */
data class Info(
    var deviceCode: String? = "",
    var deviceName: String? = "",
    var deviceType: Int? = 4,
    var hardVersion: String? = "1.0",
    var message: Message? = Message(),
    var softVersion: String? = ""
)
