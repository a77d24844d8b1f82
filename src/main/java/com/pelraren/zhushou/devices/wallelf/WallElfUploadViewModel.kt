/*
 * Declares a view model whose view data holds nothing, plus a record of three image file paths and
 * two animation URLs that can be changed and default to empty. retryLiveData and uploadImgData are
 * lateinit, so each must be assigned before it is read; retryLiveData is shared by every instance.
 */
package com.pelraren.zhushou.devices.wallelf

import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class WallElfUploadViewModel : BaseViewModel<WallElfUploadViewModel.ViewData>() {
    companion object {
        const val TAG = "WallElfUploadViewModel"
        lateinit var retryLiveData: NewLiveData<Boolean>
    }
    override fun createViewData(): ViewData {
        return ViewData()
    }
    lateinit var uploadImgData:ElfImageData
    class ViewData : BaseViewData()

    /**
     * @param originFile 原始图片地址
     * @param jointFile 换装图片地址
     * @param maskFile 蒙版图片地址
     * @param runAnimeUrl 运动动画地址
     * @param jumpAnimeUrl 跳跃动画地址
     */
    data class ElfImageData(
        val originFile: String,
        val jointFile: String,
        val maskFile: String,
        var runAnimeUrl: String = "",
        var jumpAnimeUrl: String = ""
    )
}
