/*
 * Wraps one multi-process MMKV store, named from the package name plus a suffix, behind typed put
 * and get methods. init must run first: it sets the MMKV root and creates the store, and any other
 * call before it throws because the lateinit field is unset. Each single-argument getter uses a
 * fixed default: null for strings and sets, -1 for numbers, false for booleans. Objects are stored
 * as JSON strings through QJUtils.sGson.
 */
package com.sylelio.utils

import com.rayvision.core.log.L
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MmkvCache {
    private const val TAG = "MmkvCache"
    private lateinit var mMMKV: MMKV

    fun init(path: String) {
        val root = MMKV.initialize(ResUtil.context,path)
        L.i(TAG, "root :$root")
        // Multi-process mode lets other processes of the app share this store.
        mMMKV = MMKV.mmkvWithID(ResUtil.context.packageName + "_cache",MMKV.MULTI_PROCESS_MODE)
        MMKV.setLogLevel(MMKVLogLevel.LevelError)

    }

    fun putString(key: String?, value: String?) {
        mMMKV.putString(key, value)
    }

    fun getString(key: String?): String? {
        return getString(key, null)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return mMMKV.getString(key, defaultValue)
    }

    fun putInt(key: String?, value: Int) {
        mMMKV.putInt(key, value)
    }

    fun getInt(key: String?): Int {
        // A stored -1 and a missing key both return -1 here.
        return getInt(key, -1)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return mMMKV.getInt(key, defaultValue)
    }

    fun putLong(key: String?, value: Long) {
        mMMKV.putLong(key, value)
    }

    fun getLong(key: String?): Long {
        return getLong(key, -1)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return mMMKV.getLong(key, defaultValue)
    }

    fun putFloat(key: String?, value: Float) {
        mMMKV.putFloat(key, value)
    }

    fun getFloat(key: String?): Float {
        return getFloat(key, -1f)
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        return mMMKV.getFloat(key, defaultValue)
    }

    fun putBoolean(key: String?, value: Boolean) {
        mMMKV.putBoolean(key, value)
    }

    fun getBoolean(key: String?): Boolean {
        return getBoolean(key, false)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return mMMKV.getBoolean(key, defaultValue)
    }

    fun getStringSet(key: String?): MutableSet<String>? {
        return getStringSet(key, null)
    }

    fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return mMMKV.getStringSet(key, defValues)
    }

    fun putStringSet(key: String?, values: MutableSet<String>?) {
        mMMKV.putStringSet(key, values)
    }

    /**
     * 推荐
     */
    fun putObj(key: String?, obj: Any?) {
        mMMKV.putString(key, QJUtils.sGson.toJson(obj))
    }

    /**
     * 推荐
     */
    fun <T> getObj(key: String?, classOfObj: Class<T>): T? {
        // A missing key returns null before any parsing; otherwise the JSON written by putObj is
        // read back as classOfObj.
        val json = mMMKV.getString(key, null)
        if (json == null) {
            return null
        } else {
            return QJUtils.sGson.fromJson(
                json,
                classOfObj
            )
        }
    }

    fun remove(key: String?) {
        mMMKV.remove(key)
    }

    @JvmField
    var KEY_SCALING = "keyScaling"
}
