/*
 * Brings stored preferences up to the newest version by running single-step migrations in order
 * from the stored version. Each step saves its target version when done, so a later run continues
 * after the last finished step.
 */
package com.pridalio.android.gamebase.preferences

import android.content.Context
import com.pridalio.android.gamebase.base.PreferencesUtil
import com.pridalio.android.gamebase.base.log.Logger
import com.pridalio.android.gamebase.base.preferences.migration.migrateFrom1To2

fun migrate(context: Context) {
    val currentVersion = getStoredVersion()
    val latestVersion = getLatestVersion()

    var migratedVersion = currentVersion
    // One step per version: stored 1 and latest 2 runs only the 1 -> 2 step.
    while (migratedVersion < latestVersion) {
        migrateVersion(context, migratedVersion)
        migratedVersion++
    }
}

private fun getStoredVersion(): Int {
    val storedVersion =
        PreferencesUtil.getInt("gamebase.base.preferences.version", -1)
    // Zero, negatives and the -1 default for a missing key fall through to detection.
    if (storedVersion > 0) {
        return storedVersion
    }

    val currentVersion =
        if (PreferencesUtil.contains("internal_report_configuration")) {
            1
        } else {
            // 저장된 버전 정보가 없으면 최신 버전으로 간주하고 저장한다.
            val latestVersion = getLatestVersion()
            saveVersion(latestVersion)
            latestVersion
        }

    return currentVersion
}

private fun getLatestVersion(): Int {
    return 2
}

private fun saveVersion(version: Int) {
    PreferencesUtil.putInt("gamebase.base.preferences.version", version)
}

private fun migrateVersion(context: Context, currentVersion: Int) {
    val nextVersion = currentVersion + 1
    val migrationString = "$currentVersion -> $nextVersion"

    Logger.d("PreferencesMigration", "migrateVersion($migrationString)")

    val startTime = System.currentTimeMillis()

    // Versions without a branch only advance the saved number.
    when (currentVersion) {
        1 -> {
            migrateFrom1To2(context)
        }
    }

    saveVersion(nextVersion)

    val elapsedTime = System.currentTimeMillis() - startTime
    Logger.d("PreferencesMigration", "migration $migrationString takes : ${elapsedTime}ms")
}
