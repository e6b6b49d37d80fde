/*
 * Holds a total count and an unread count, both required non-null integers.
 */
package com.calnebex.bean

data class Announcement(
    val count: Int,
    val unRead: Int
)
