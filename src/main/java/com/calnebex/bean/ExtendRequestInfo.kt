package com.calnebex.bean

/**
 * Every field is nullable but defaults to 0, so a no-argument instance holds zeros.
 */
data class ExtendRequestInfo(
    var desktop_id: Long? = 0,
    var screen_count: Int? = 0,
    var screen_index: Int? = 0,
    var type: Int? = 0
)
