/*
 * Describes a client's app, SDK, OS and device, together with its list of capability flags.
 */
package com.pelraren.Mirrorscreen.entity

import com.pelraren.Mirrorscreen.MediaProjection.negotiation.CastFeatureEnum

data class ClientConfig(
    val appVersion: String,
    val sdkVersion: String,
    val osVersion: String,
    val osType: String,
    val deviceName: String,
    val deviceManufacture: String,
    val featureList: List<CastFeature>
) {
    /**
     * Returns isSupport from the last feature whose key matches AUDIO's key. An empty list or no
     * match gives false. For example, AUDIO true followed by AUDIO false gives false.
     */
    fun isSupportAudio(): Boolean {
        var isSupport = false
        for (feature in featureList) {
            if (feature.key == CastFeatureEnum.AUDIO.key) {
                isSupport = feature.isSupport
            }
        }
        return isSupport
    }
}
