/*
 * Holds a relay domain and a root domain as two strings.
 */
package com.calnebex.retrofitHelper.kotlinnet.bean

data class Data(
    val relayDomain: String,
    val rootDomain: String
)
