/*
 * Same envelope shape as SdnDomain, but data carries a FileByte payload instead.
 */
package com.calnebex.retrofitHelper.kotlinnet.bean

data class SdnFile(
    val code: Int,
    val `data`: FileByte,
    val label: String,
    val message: String,
    val releaseVersion: String,
    val result: Boolean,
    val serverTime: Long,
    val version: String
)
