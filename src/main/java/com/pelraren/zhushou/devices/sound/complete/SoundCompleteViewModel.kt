/*
 * Supplies the channel labels for the completion screen. initData picks two or four labels based
 * on size and posts them through resetLiveData, which the fragment observes.
 */
package com.pelraren.zhushou.devices.sound.complete

import com.pelraren.frame.base.livedata.EasyLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class SoundCompleteViewModel : BaseViewModel<SoundCompleteViewModel.ViewData>() {

    fun initData(size: Int) {
        // postValue delivers asynchronously on the main thread, so this may be called from any
        // thread.
        mViewData.resetLiveData.postValue(getList(size))
    }

    private fun getList(size: Int): List<String> {
        // For example, size 4 gives L, R, LS and RS, while sizes 2, 0 or negative give only L and
        // R.
        return if (size > 2) {
            listOf(
                "左声道 (L)",
                "右声道 (R)",
                "左环绕 (LS)",
                "右环绕 (RS)"
            )
        } else {
            listOf(
                "左声道 (L)",
                "右声道 (R)"
            )
        }
    }

    class ViewData : BaseViewData() {
        val resetLiveData = EasyLiveData<List<String>>()
    }

    override fun createViewData(): ViewData = ViewData()
}
