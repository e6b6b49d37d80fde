/*
 * Keeps the search history as one JSON array string under a single key in private shared
 * preferences, and writes or clears it asynchronously through apply().
 */
package com.calnebex.ui.main.cloudmvp

import android.content.Context
import com.google.gson.Gson

object SearchHistoryManager {
    private const val PREF_NAME = "search_history"
    private const val KEY_HISTORY = "history"

    /**
     * A null context turns the save into a no-op.
     */
    fun saveHistory(context: Context?, history: List<String>) {
        val json = Gson().toJson(history)
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.apply {
            edit().putString(KEY_HISTORY, json).apply()
        }

    }

    fun getHistory(context: Context): List<String> {
        val json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(KEY_HISTORY, "[]") ?: "[]"
        // A missing key reads as "[]" and gives an empty list. Stored text that fails to parse
        // also gives an empty list instead of throwing.
        return try {
            Gson().fromJson(json, Array<String>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun clearHistory(context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().remove(KEY_HISTORY).apply()
    }
}
