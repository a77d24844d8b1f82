/*
 * Wraps a setDolbyDefaultMode call on DisplayManager.manager as a deferred function that returns a
 * Boolean.
 */
package com.pelraren.gmuiapi.manager

internal class SetDolbyDefaultModeLambda(private val mode: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        return DisplayManager.manager.setDolbyDefaultMode(mode)
    }

}
