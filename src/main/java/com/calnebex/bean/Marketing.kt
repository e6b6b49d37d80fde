package com.calnebex.bean

/**
 * There are no defaults; NoticeUnread falls back to Marketing(0, 0) when omitted.
 */
data class Marketing(
    val count: Int,
    val unRead: Int
)
