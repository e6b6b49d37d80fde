/*
 * Callback for showing or hiding a loading state, with an optional success flag.
 */
package com.calnebex.click

interface OnLoadingListener {
    fun onLoading(isShow: Boolean, isSuccess: Boolean = true)
}
