/*
 * Returns MstPictureManager.getWbBlueGain() unchanged, and passes a null result through.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/**
 * GetWbBlueGain Getter实现
 */
internal object WbBlueGainGetter : () -> Int? {
    override fun invoke(): Int? {
        return MstPictureManager.getWbBlueGain()
    }
}
