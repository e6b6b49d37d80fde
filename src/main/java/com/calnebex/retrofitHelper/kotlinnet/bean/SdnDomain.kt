/*
 * Response envelope with a code, result flag and message around a Data payload.
 */
package com.calnebex.retrofitHelper.kotlinnet.bean

data class SdnDomain(
    val code: Int,
    val `data`: Data,
    val label: String,
    val message: String,
    val releaseVersion: String,
    val result: Boolean,
    val serverTime: Long,
    val version: String
)
