/*
 * Carries one event: an int value, a long id, an open flag and a type string taken from the
 * companion's constants.
 */
package com.sylelio.baselibrary.rxbus

data class SocketEvent(
    var value: Int = 0,

    var virtualId: Long = 0,

    var type: String,

    var isOpen: Boolean = false,

    ) {

    companion object {
        const val TYPE_VIRTUAL = "virtual"

        const val TYPE_VIRTUAL_REFRESH = "virtualRefresh"

        const val TYPE_SCREEN_CAPTURE_PERMISSION = "screenCapturePermission"

        const val TYPE_NOTIFICATION = "notification"
    }
}
