/*
 * Reports the video ratio by returning MstPictureManager.getVideoArcType() unchanged, nulls
 * included.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.manager.MstPictureManager

/**
 * GetVideoRatio Getter实现
 */
internal object VideoRatioGetter : () -> Int? {
    override fun invoke(): Int? {
        return MstPictureManager.getVideoArcType()
    }
}
