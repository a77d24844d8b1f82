/*
 * Builds one display label per entry in the device's sound data and posts the list through
 * resetLiveData for the reset screen to show.
 */
package com.pelraren.zhushou.devices.sound.reset

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.livedata.EasyLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class SoundResetViewModel : BaseViewModel<SoundResetViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        val resetLiveData = EasyLiveData<List<String>>()
    }


    fun initData() {
        // When getSoundData returns null, nothing is posted. When devicesList is null, an empty
        // list is posted.
        DeviceManager.getSoundData()?.let {
            val list = mutableListOf<String>()
            it.devicesList?.forEachIndexed { index, stateIotItemBean ->
                list.add(getChannelName(index))
            }
            mViewData.resetLiveData.postValue(list)
        }

    }

    /**
     * Indexes 0 to 3 map to L, R, LS and RS. Any other index, such as 4, gets the left-channel
     * label.
     */
    private fun getChannelName(index: Int): String {
        return when (index) {
            0 -> "左声道 (L)"
            1 -> "右声道 (R)"
            2 -> "左环绕 (LS)"
            3 -> "右环绕 (RS)"
            else -> "左声道 (L)"
        }
    }

    override fun createViewData(): ViewData = ViewData()
}
