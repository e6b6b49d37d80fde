/*
 * Envelope whose type defaults to "Notification", nesting a freshly built default Content.
 */
package com.calnebex.bean

data class DeviceReport(
    var content: Content? = Content(),
    var messageId: Int? = 0,
    var type: String? = "Notification"
)
