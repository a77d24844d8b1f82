/*
 * Holds the receiver app's version name and its static feature list, and decides from them whether
 * dynamic negotiation is supported. Version names are compared segment by segment as integers.
 */
package com.evmenex.mirror.gimicast

import android.util.Log
import com.pelraren.Mirrorscreen.MediaProjection.negotiation.CastFeatureEnum
import com.pelraren.Mirrorscreen.entity.CastFeature

data class MirrorConfig(
    val wirelessScreenVersionName: String? = null,
    val staticFeatureList: List<CastFeature>? = null
) {
    companion object {
        private const val TAG = "MirrorConfig"
        private const val SUPPORT_STATIC_CONFIG_VERSION_NAME = "3.2.11.0"
        private const val SUPPORT_DYNAMIC_NEGOTIATE_VERSION_NAME = "3.2.9.6"

        fun isSupportStaticFeatureList(version: String?): Boolean {
            return compareVersionNames(version ?: "", SUPPORT_STATIC_CONFIG_VERSION_NAME) >= 0
        }

        private fun compareVersionNames(version1: String, version2: String): Int {
            val v1 = version1.split(".")
            val v2 = version2.split(".")
            val maxLength = maxOf(v1.size, v2.size)

            for (i in 0 until maxLength) {
                val segment1 = v1.getOrNull(i)?.toIntOrNull() ?: 0
                val segment2 = v2.getOrNull(i)?.toIntOrNull() ?: 0

                when {
                    segment1 < segment2 -> return -1
                    segment1 > segment2 -> return 1
                }
            }

            return 0
        }
    }

    fun isServerSupportDynamicNegotiate(mirrorConfig: MirrorConfig?): Boolean {
        val isDynamicNegotiate = mirrorConfig?.staticFeatureList?.find {
            it.key == CastFeatureEnum.NEGOTIATE.key
        }?.isSupport
        val result = isDynamicNegotiate != false
                && !isNotSupportDynamicNegotiate(mirrorConfig?.wirelessScreenVersionName ?: "3.2.9.6")
        Log.d(TAG, "isServerSupportDynamicNegotiate returned: $result")
        return result
    }

    private fun isNotSupportDynamicNegotiate(version: String): Boolean {
        return compareVersionNames(version, SUPPORT_DYNAMIC_NEGOTIATE_VERSION_NAME) < 0
    }
}
