/*
 * Mutable event holders; RxBus2 routes by class, so each type is its own channel.
 */
package com.sylelio.baselibrary.rxbus

class Event(var code: Int)

class WebSocketEvent(var type: Int, var msg: String? = null, var id: Long = 0)

class ConnectRecordEvent(var virtualId: Long, var message: String?, var isSuccess: Boolean)
