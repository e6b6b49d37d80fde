/*
 * Single-method callback that receives one value of type T and returns nothing.
 */
package com.calnebex.interfaceimp

/**
 * @des 无返回值回调接口
 */
interface SimpleCallback<T> {
    fun onCall(data: T)
}
