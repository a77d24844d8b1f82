/*
 * Format must be non-null at invoke, or !! throws; null results become false.
 */
package com.pelraren.gmuiapi.manager

internal class Enable3DTo2DLambda2(
    private val en3DFormat: Byte?,
) : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.enable3DTo2D(en3DFormat!!) ?: false
}
