/*
 * An OkHttp interceptor that adds fixed app headers to every outgoing request, along with the
 * stored user token.
 */
package com.calnebex.retrofitHelper

import com.calnebex.MyApplication
import com.calnebex.utils.SPUtils

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a newly saved token applies to the next call.
        // With none stored, userKey is sent as an empty string.
        val token = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
        return chain.proceed(chain.request().newBuilder().apply {
            addHeader("Content-Type", "application/json; charset=UTF-8")
            addHeader("channel", "1")
            addHeader("platform", MyApplication.platformName)
            addHeader("signature", "SIGNATURE_PLACEHOLDER")
            addHeader("version", MyApplication.apkVersion)
            addHeader("languageFlag", "0")
            addHeader("userKey", token)
        }.build())
    }
}
