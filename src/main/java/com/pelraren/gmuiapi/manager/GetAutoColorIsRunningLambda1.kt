/*
 * Stateless singleton reading displayManager.autoColorIsRunning anew on every invoke.
 */
package com.pelraren.gmuiapi.manager

internal object GetAutoColorIsRunningLambda1 : () -> Boolean {
    override fun invoke(): Boolean = DisplayManager.displayManager.autoColorIsRunning
}
