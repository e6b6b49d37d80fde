/*
 * Describes an auto-renewal record as an immutable value whose every field is nullable and
 * defaults to null.
 */
package com.calnebex.bean

/**
 * Since all fifteen parameters default to null, an instance can be built with no arguments, and
 * date fields stay unparsed strings.
 */
data class AutoRenewalConfig(
    val id: Long? = null,
    val virtualId: Int? = null,
    val customerId: Int? = null,
    val status: Int? = null,
    val pricingMode: Int? = null,
    val productId: Int? = null,
    val deductAdvanceDays: Int? = null,
    val nextDeductDate: String? = null,
    val lastDeductDate: String? = null,
    val lastDeductStatus: Int? = null,
    val failCount: Int? = null,
    val failReason: String? = null,
    val effectEndTime: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null
)
