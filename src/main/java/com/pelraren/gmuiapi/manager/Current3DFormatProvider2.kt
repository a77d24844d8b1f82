/*
 * Reads the current 3D format from DisplayManager.manager afresh on each call; null passes
 * through.
 */
package com.pelraren.gmuiapi.manager

object Current3DFormatProvider2 : Provider<Byte?> {
    override fun invoke(): Byte? {
        return DisplayManager.manager.getCurrent3DFormat()
    }
}
