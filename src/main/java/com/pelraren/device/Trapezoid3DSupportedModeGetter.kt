/*
 * Reads the "support_Trapezoid_3D" feature value with a null default and converts it to an
 * integer.
 */
package com.pelraren.device

import com.pelraren.utils.GmFeatureSupportUtils

/**
 * 3D支持模式
 * GetTrapezoid_3DSupportedMode Getter实现
 */
internal object Trapezoid3DSupportedModeGetter : () -> Int? {
    override fun invoke(): Int? {
        // A missing value stays null through the safe call and is never converted.
        return GmFeatureSupportUtils.getFeatureValue("support_Trapezoid_3D", null)?.toInt()
    }
}
