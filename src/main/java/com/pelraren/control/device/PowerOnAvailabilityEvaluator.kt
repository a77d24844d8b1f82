/*
 * Decides whether Bluetooth power-on is offered for a device. The device's soft feature list must
 * contain the feature key, and no blacklist rule for that key may match both its device mode and a
 * system version inside the rule's inclusive low-to-high range. Versions are parsed into integer
 * lists, with an optional leading V, and compared part by part.
 */
package com.pelraren.control.device

import com.pelraren.api.model.device.TvFunctionBlacklistBean
import com.pelraren.database.bean.device.DeviceFeatureBean

internal object PowerOnAvailabilityEvaluator {
    const val BLUETOOTH_POWER_ON_FEATURE_KEY = "BLUETOOTH_WAKE_UP_FIRMWARE_PELRAREN"

    fun isAvailable(
        deviceFeature: DeviceFeatureBean?,
        blacklist: TvFunctionBlacklistBean?
    ): Boolean {
        val hasCapability = deviceFeature
            ?.soft
            ?.any { it.key == BLUETOOTH_POWER_ON_FEATURE_KEY }
             ?: false
        if (!hasCapability) return false

        // A missing device mode or an unparseable system version skips the blacklist, so a capable
        // device stays available.
        val deviceMode = deviceFeature?.detail?.deviceMode ?: return true
        val currentVersion = parseVersion(deviceFeature.detail?.systemVersion) ?: return true
        val rules = blacklist?.rulesFor(BLUETOOTH_POWER_ON_FEATURE_KEY).orEmpty()
        // A rule blocks only when both bounds parse; e.g. version 2.1 under a rule from 2.0 to
        // 2.1.0 is blocked, since 2.1 equals 2.1.0.
        val isBlockedByVersionRule = rules.any { rule ->
            rule.deviceMode == deviceMode &&
                parseVersion(rule.lowSystemVersion)?.let { lowVersion ->
                    val highVersion = parseVersion(rule.highSystemVersion)
                    highVersion != null &&
                        compareVersions(currentVersion, lowVersion) >= 0 &&
                        compareVersions(currentVersion, highVersion) <= 0
                } ?: false
        }

        return !isBlockedByVersionRule
    }

    private fun parseVersion(value: String?): List<Int>? {
        val normalized = value?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { rawVersion ->
                if (rawVersion.startsWith("V", ignoreCase = true)) rawVersion.drop(1) else rawVersion
            }
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        val parts = normalized.split('.')
        val parsedParts = ArrayList<Int>(parts.size)
        for (part in parts) {
            // Empty segments, as in "1..2", and any non-digit, as in "1.2a", give null rather than
            // a partial list.
            if (part.isEmpty() || part.any { !it.isDigit() }) return null
            parsedParts += part.toIntOrNull() ?: return null
        }
        return parsedParts
    }

    private fun compareVersions(left: List<Int>, right: List<Int>): Int {
        val maxSize = maxOf(left.size, right.size)
        for (index in 0 until maxSize) {
            // Missing parts count as 0, so 1.2 equals 1.2.0, while 1.10 is above 1.9.
            val result = (left.getOrElse(index) { 0 }).compareTo(right.getOrElse(index) { 0 })
            if (result != 0) return result
        }
        return 0
    }
}
