/*
 * Holds two read-only counts, a total and an unread figure.
 */
package com.calnebex.bean

data class Sys(
    val count: Int,
    val unRead: Int
)
