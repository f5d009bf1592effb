/*
 * Holds one process-wide SharedPreferences handle behind static helpers; initialize must run
 * before any read or write, since every helper goes through the lateinit field.
 */
package com.pridalio.android.gamebase.base

import android.content.Context
import android.content.SharedPreferences

class PreferencesUtil {
    companion object {
        private lateinit var preferences: SharedPreferences

        fun initialize(context: Context) {
            preferences = context.getSharedPreferences("gamebase.base.preferences", Context.MODE_PRIVATE)
        }

        fun getInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)
        /**
         * commit writes synchronously and returns whether the write succeeded.
         */
        fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).commit()
        fun contains(key: String) = preferences.contains(key)
        fun remove(key: String) = preferences.edit().remove(key).commit()
    }
}
