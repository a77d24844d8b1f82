/*
 * Reads the support_Trapezoid_3D feature in two ways and reports support if either passes.
 */
package com.pelraren.device

import com.pelraren.utils.GmFeatureSupportUtils

internal object IsTrapezoid3DSupported : () -> Boolean {
    override fun invoke(): Boolean {
        // A missing or non-numeric value gives null.
        val supportTrapezoid3D = GmFeatureSupportUtils.getFeatureValue(
            "support_Trapezoid_3D", null
        )?.toIntOrNull()

        // The flag check comes first; otherwise numeric values 1 or 3 also count, so "2" gives
        // false.
        return GmFeatureSupportUtils.isFeatureSupport("support_Trapezoid_3D", false) ||
                (supportTrapezoid3D == 1 || supportTrapezoid3D == 3)
    }
}
