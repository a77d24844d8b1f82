/*
 * Returns MstPictureManager.getPictureMode() unchanged, and passes a null result through.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/**
 * GetPictureMode Getter实现
 */
internal object PictureModeGetter : () -> Int? {
    override fun invoke(): Int? {
        return MstPictureManager.getPictureMode()
    }
}
