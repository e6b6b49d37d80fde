/*
 * Pairs a page length with a page number; RequestNotification defaults both to zero.
 */
package com.calnebex.bean

data class PageNotification(
    val length: Int,
    val pageNo: Int
)
