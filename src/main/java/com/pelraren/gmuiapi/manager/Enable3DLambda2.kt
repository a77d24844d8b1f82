/*
 * Returns DisplayManager.manager.enable3D for the stored format; a null result becomes false.
 */
package com.pelraren.gmuiapi.manager

internal class Enable3DLambda2(
    private val en3DFormat: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.enable3D(en3DFormat) ?: false
}
