/*
 * Plain holder of stop settings; every field is nullable and defaulted.
 */
package com.calnebex.retrofitHelper.kotlinnet.bean

data class ShutdownStrategy(
    var stopStrategy: Int? = 0,
    var stopTimeOut: Int? = 0,
    var virtualId: Int? = 0,
    var updateTime: String? = null
)
