/*
 * Keeps photo-frame editing state in one lazily created, lock-guarded singleton: the category, the
 * frame array, the template picture count and its description. setPreviewState forwards to the one
 * registered listener and does nothing while none is set.
 */
package com.pelraren.control.manager

import com.alibaba.fastjson.JSONArray
import com.pelraren.control.utils.PhotoWallUtil

class PhotoWallManager private constructor(){

    companion object{

        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED ) {
            PhotoWallManager()
        }

        fun getInstance() = lazyInstance
    }

    private val MAX_PIC_NUM: Int = 6 // 相框最大图片数量

    //当前相框分类标识
    var category: String? = null

    //当前相框数组
    var jsonArray: JSONArray? = null

    //当前模版应该编辑图片数量
    var templateMaxCount = MAX_PIC_NUM
        get() {
            // A zero or negative count reads back as MAX_PIC_NUM, so 0 or -2 gives 6.
            return if (field <= 0) {
                MAX_PIC_NUM
            } else {
                field
            }
        }

    //当前模版名字,描述
    var templateEditDesc: String? = null

    private var previewState: PhotoWallUtil.PreviewState? = null


    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    fun setPreviewStateListener(previewState: PhotoWallUtil.PreviewState?){
        this.previewState = previewState
    }

    fun setPreviewState(isPreview: Boolean){
        previewState?.onPreviewState(isPreview)
    }
}
