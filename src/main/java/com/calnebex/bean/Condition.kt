/*
 * Pairs an optional id with an optional noticeType, both defaulting to null.
 */
package com.calnebex.bean

data class Condition(
    val id: Int? = null,
    val noticeType: Int? = null
)
