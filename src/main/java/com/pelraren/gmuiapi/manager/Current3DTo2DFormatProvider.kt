/*
 * Returns DisplayManager.manager's current 3D-to-2D format byte, which may be null.
 */
package com.pelraren.gmuiapi.manager

object Current3DTo2DFormatProvider : Provider<Byte?> {
    override fun invoke(): Byte? {
        return DisplayManager.manager.getCurrent3DTo2DFormat()
    }
}
