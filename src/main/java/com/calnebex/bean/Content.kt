/*
 * Holds a report's event type, defaulting to DEVICE_REPORT, plus Info and user id.
 */
package com.calnebex.bean

data class Content(
    var eventType: String? = "DEVICE_REPORT",
    var info: Info? = Info(),
    var userId: Int? = 0
)
