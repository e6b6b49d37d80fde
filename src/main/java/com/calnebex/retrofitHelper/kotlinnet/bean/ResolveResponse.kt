/*
 * Gson fills these classes from a JSON resolution reply: status and flag fields sit on the outer
 * class, which holds lists of nested Question and RRecord entries.
 */
package com.calnebex.retrofitHelper.kotlinnet.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and JSON keys that are absent
 * keep those defaults.
 */
data class ResolveResponse(

    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("TC")
    val tc: Boolean? = null,
    @SerializedName("RD")
    val rd: Boolean? = null,
    @SerializedName("RA")
    val ra: Boolean? = null,
    @SerializedName("AD")
    val ad: Boolean? = null,
    @SerializedName("CD")
    val cd: Boolean? = null,
    @SerializedName("Question")
    val question: List<Question>? = null,
    @SerializedName("Answer")
    val answer: List<RRecord>? = null,
    @SerializedName("Comment")
    val comment: String? = null,
) {
    /**
     * Unlike the other fields, ttl falls back to 0 rather than null when its key is absent.
     */
    data class RRecord(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("ttl")
        val ttl: Int? = 0,
        @SerializedName("data")
        val data: String? = null,
    )

    data class Question(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("type")
        val type: String? = null
    )
}
