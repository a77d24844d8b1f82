/*
 * Returns whether high frame rate is on, as DisplayManager.manager reports it.
 */
package com.pelraren.gmuiapi.manager

internal object DisplayManagerIsHighFrameRateOn1 : ()->Boolean {
    override fun invoke(): Boolean=DisplayManager.manager.isHighFrameRateOn()
}
