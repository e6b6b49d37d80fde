package com.calnebex.bean

/**
 * Both fields are non-null with no defaults, so each must be supplied.
 */
data class Mail(
    val page: PageMail,
    val result: List<Notification>
)
