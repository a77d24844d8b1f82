/*
 * Returns MstPictureManager.getPictureRatioType() unchanged as a non-null integer.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/**
 * GetPictureRatioType Getter实现
 */
internal object PictureRatioTypeGetter : () -> Int {
    override fun invoke(): Int {
        return MstPictureManager.getPictureRatioType()
    }
}
