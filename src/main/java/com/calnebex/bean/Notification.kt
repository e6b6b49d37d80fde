/*
 * Holds one notice; noticeContent, read, platforms and messageBodyId can be reassigned after
 * construction, and platforms defaults to an empty string.
 */
package com.calnebex.bean

data class Notification(
    val createTime: String,
    val id: Int,
    var noticeContent: String,
    var read: Boolean,
    val title: String,
    val noticeType: Int,
    var platforms: String? = "",
    var messageBodyId: Int
)
