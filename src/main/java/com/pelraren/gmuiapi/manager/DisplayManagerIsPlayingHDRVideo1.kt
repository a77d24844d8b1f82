/*
 * Reports whether HDR video is playing; a null answer is read as false.
 */
package com.pelraren.gmuiapi.manager

internal object DisplayManagerIsPlayingHDRVideo1 : ()->Boolean {
    override fun invoke(): Boolean = DisplayManager.manager.isPlayingHDRVideo() ?: false
}
