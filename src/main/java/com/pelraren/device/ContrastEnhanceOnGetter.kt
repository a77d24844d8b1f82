/*
 * Reports true only when the environment value "APERTURE_STATUS" equals "0"; any other value, null
 * included, gives false.
 */
package com.pelraren.device

import com.pelraren.system.GmSystemManager

/**
 * 智能对比度
 * IsContrastEnhanceOn Getter实现
 */
internal object ContrastEnhanceOnGetter : () -> Boolean {
    override fun invoke(): Boolean {
        return "0" == GmSystemManager.getEnvironment("APERTURE_STATUS")
    }
}
