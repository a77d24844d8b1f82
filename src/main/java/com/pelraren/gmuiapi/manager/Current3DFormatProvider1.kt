/*
 * Returns DisplayManager.manager's current 3D format byte, or null when that call gives null.
 */
package com.pelraren.gmuiapi.manager

object Current3DFormatProvider1 : Provider<Byte?> {
    override fun invoke(): Byte? {
        return DisplayManager.manager.getCurrent3DFormat()
    }
}
