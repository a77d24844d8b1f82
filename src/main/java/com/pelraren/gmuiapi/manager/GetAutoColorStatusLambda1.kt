/*
 * Stateless singleton reading displayManager.autoColorStatus anew on every invoke.
 */
package com.pelraren.gmuiapi.manager

internal object GetAutoColorStatusLambda1 : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.displayManager.autoColorStatus
}
