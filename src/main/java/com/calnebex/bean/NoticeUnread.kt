package com.calnebex.bean

/**
 * Omitted categories default to (0, 0); for Marketing that means zero count and unread.
 */
data class NoticeUnread(
    val announcement: Announcement= Announcement(0,0),
    val marketing: Marketing = Marketing(0,0),
    val sys: Sys = Sys(0,0)
)
