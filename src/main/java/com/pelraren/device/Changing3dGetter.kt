/*
 * Reads the "pelraren.3d.change" property with default "0" and reports true only when it parses to
 * the integer 1.
 */
package com.pelraren.device

import com.pelraren.utils.GmProductUtils

/**
 * Changing3d Getter实现
 */
internal object Changing3dGetter : () -> Boolean? {
    override fun invoke(): Boolean? {
        return GmProductUtils.getProp("pelraren.3d.change", "0")?.let { it.toInt() == 1 }
    }
}
