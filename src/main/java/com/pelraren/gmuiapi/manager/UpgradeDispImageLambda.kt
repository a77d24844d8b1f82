/*
 * Defers a display image upgrade on DisplayManager.manager. It holds the device type, file path,
 * CRC value and two version strings until invoked, then returns the call's Boolean result.
 */
package com.pelraren.gmuiapi.manager

internal class UpgradeDispImageLambda(
    private val deviceType: Int,
    private val filePath: String,
    private val crcValue: Int,
    private val version1: String,
    private val version2: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.manager.upgradeDispImage(
            deviceType,
            filePath,
            crcValue,
            version1,
            version2
        )
    }

}
