/*
 * Holds a mutable on/off flag and a time string that defaults to empty.
 */
package com.calnebex.bean

data class ShutdownData(var isOpen: Boolean, var time: String = "")
