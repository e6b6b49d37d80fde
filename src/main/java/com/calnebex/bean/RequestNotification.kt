package com.calnebex.bean

/**
 * Every field has a default, so RequestNotification() builds page 0 with length 0; null fields are
 * left out of the JSON.
 */
data class RequestNotification(
    val condition: Condition? = Condition(),
    val page: PageNotification = PageNotification(0, 0),
    val sort: Int? = null,
    val read: Boolean? = null
)
