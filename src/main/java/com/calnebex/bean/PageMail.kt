/*
 * Holds read-only integers describing one page of results and the overall record totals.
 */
package com.calnebex.bean

data class PageMail(
    val begin: Int,
    val end: Int,
    val length: Int,
    val pageCount: Int,
    val pageNo: Int,
    val totalRecords: Int
)
