package com.calnebex.bean

/**
 * When unset, extended-screen support defaults to on and printer support to off.
 */
data class Feature(
    var supportExtendScreen: Boolean? = true,
    var supportPrinter: Boolean? = false
)
