/*
 * Single-method callback that hands one value of type T to its implementer.
 */
package com.calnebex.baselibrary.interfaceimp

//带参数的接口回调实现
interface SimpleCallback_<T> {

    fun onCall(data: T);
}
