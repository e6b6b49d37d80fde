/*
 * Holds an application-wide Context and routes string, dimension, colour and drawable lookups and
 * dp/px conversions through it. init must run before any other call, because context is lateinit
 * and reading it earlier throws.
 */
package com.sylelio.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResUtil {
    lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun getString(resId: Int): String {
        return getResources().getString(resId)
    }

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return getResources().getString(resId, *formatArgs)
    }

    fun getString(resId: Int, params: Int): String {
        return getResources().getString(resId, params)
    }

    fun getDimension(resId: Int): Int {
        // getDimension returns pixels as a Float, and toInt truncates, so 10.7 becomes 10.
        return getResources().getDimension(resId).toInt()
    }

    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }

    @JvmStatic
    fun getResources(): Resources {
        return context.resources
    }

    @JvmStatic
    fun dp2px(dpValue: Int): Int {
        val scale = getResources().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dp(pxValue: Float): Int {
        val scale = getResources().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
