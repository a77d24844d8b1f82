/*
 * Checks the "support_eye_protect_brightness_mode" feature flag, passing false as the default.
 */
package com.pelraren.device

import com.pelraren.utils.GmFeatureSupportUtils

internal object IsEyeProtectionModeSupported : () -> Boolean {
    override fun invoke(): Boolean {
        return GmFeatureSupportUtils.isFeatureSupport(
            "support_eye_protect_brightness_mode", false
        )
    }
}
