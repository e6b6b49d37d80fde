/*
 * Mutable holder for a strategy's status, timeout, policy type and virtual id.
 */
package com.calnebex.retrofitHelper.kotlinnet.bean

data class SetStrategy(
    var status: Int ,
    var timeOut: Int,
    var policyType: String,//策略类型
    var virtualId: Long
)
