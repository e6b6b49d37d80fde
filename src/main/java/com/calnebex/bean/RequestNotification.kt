package com.calnebex.bean

/**
 * Both fields have defaults, so RequestNotification() builds page 0 with length 0.
 */
data class RequestNotification(
    val condition: Condition = Condition(),
    val page: PageNotification = PageNotification(0, 0)
)
