/*
 * Robolectric tests that seed the preferences file, run migrate, then check the whole stored map
 * and, in one test, the log count.
 */
package com.pridalio.android.gamebase.preferences

import android.content.Context
import com.pridalio.android.gamebase.base.PreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PreferencesMigratorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("gamebase.base.preferences", Context.MODE_PRIVATE)

    private fun migratedPreferences(): Map<String, *> {
        // Points PreferencesUtil at the same file first, since migration steps such as
        // migrateFrom1To2 write through it.
        PreferencesUtil.initialize(context)
        migrate(context)
        return preferences.all
    }

    @Test
    fun migratesVersion1To2() {
        preferences.edit().putString("internal_report_configuration", "{}").putInt("other", 7).commit()
        // Only the version-1 key is removed; the unrelated key survives and the version is stored
        // as 2.
        assertEquals(mapOf("gamebase.base.preferences.version" to 2, "other" to 7), migratedPreferences())
        assertEquals(2, ShadowLog.getLogsForTag("PreferencesMigration").size)
    }

    @Test
    fun storesLatestVersionWhenNothingStored() {
        assertEquals(mapOf("gamebase.base.preferences.version" to 2), migratedPreferences())
    }
}
