/*
 * Returns MstPictureManager.getNoiseReduction() unchanged; a null result reaches the caller as it
 * is.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/**
 * GetNoiseReduction Getter实现
 */
internal object NoiseReductionModeGetter : () -> Int? {
    override fun invoke(): Int? {
        return MstPictureManager.getNoiseReduction()
    }
}
