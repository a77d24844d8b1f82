/*
 * Calls DisplayManager.manager.enable3DTo2D with the stored byte, turning null into false.
 */
package com.pelraren.gmuiapi.manager

internal class Enable3DTo2DLambda1(
    private val en3DFormat: Byte,
) : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.enable3DTo2D(en3DFormat) ?: false
}
