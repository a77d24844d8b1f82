/*
 * Calls DisplayManager.manager.enable3D with the stored format, turning null into false.
 */
package com.pelraren.gmuiapi.manager

internal class Enable3DLambda1(
    private val en3DFormat: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.enable3D(en3DFormat) ?: false
}
