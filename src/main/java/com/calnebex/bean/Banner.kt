/*
 * Holds a banner's sixteen fields, all required and non-null, with several typed as Any.
 */
package com.calnebex.bean

/**
 * Fields typed Any accept any non-null value of any type.
 */
data class Banner(
    val createTime: String,
    val description: Any,
    val endTime: Any,
    val id: Int,
    val imageUrl: String,
    val isDelete: Int,
    val jumpUrl: String,
    val name: String,
    val sort: Any,
    val startTime: String,
    val status: Boolean,
    val type: Int,
    val updateId: Any,
    val updateTime: String,
    val updateUser: Any,
    val platforms: Int
)
