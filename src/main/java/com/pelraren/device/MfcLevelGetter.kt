/*
 * Returns MstPictureManager.getMfcLevel() unchanged, nulls included.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/**
 * GetMfcLevel Getter实现
 */
internal object MfcLevelGetter : () -> Int? {
    override fun invoke(): Int? {
        return MstPictureManager.getMfcLevel()
    }
}
