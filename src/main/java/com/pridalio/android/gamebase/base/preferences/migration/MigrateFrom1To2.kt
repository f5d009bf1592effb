/*
 * Upgrades stored preferences from version 1 to 2 by removing a single key.
 */
package com.pridalio.android.gamebase.base.preferences.migration

import android.content.Context
import com.pridalio.android.gamebase.base.PreferencesUtil

fun migrateFrom1To2(context: Context) {
    PreferencesUtil.remove("internal_report_configuration")
}
