/*
 * Holds conversion settings; every field is nullable and defaults to false or zero.
 */
package com.calnebex.bean

data class ConvertStrategy(
    var convertSupported: Boolean? = false,
    var maxConsumption: Long? = 0,
    var type: Int? = 0,
    var virtualId: Int? = 0,
    var timeVirtualPrice: Long? = 0
)
