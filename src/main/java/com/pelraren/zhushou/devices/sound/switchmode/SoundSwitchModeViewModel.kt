/*
 * Builds the sound-mode list from the device's sound data and keeps it in effectModeList, so
 * selection changes are recomputed locally and reposted. It also posts the sky and 3D states and
 * records the current settings as the tracking baseline.
 */
package com.pelraren.zhushou.devices.sound.switchmode

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.bean.SoundModeItem
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class SoundSwitchModeViewModel : BaseViewModel<SoundSwitchModeViewModel.ViewData>() {
    
    class ViewData : BaseViewData() {
        val modeLiveData = NewLiveData<List<SoundModeItem>>()
        
        val isSkyLiveData = NewLiveData<Boolean>()
        val is3dLiveData = NewLiveData<Boolean>()
    }
    
    private var effectModeList = listOf<SoundModeItem>()
    
    fun initData() {
        val data = DeviceManager.getSoundData()
        // With no sound data nothing is posted, so the screen keeps what it last showed.
        data?.let {
            val modeList = mutableListOf<SoundModeItem>()
            // Creates one item per effect entry. The first flag is set only for movie, and the
            // fourth only where the value equals currentEffect.
            it.otherParam?.effectValueList?.forEach { mode ->
                modeList.add(
                    SoundModeItem(
                        mode.value == "movie",
                        mode.name,
                        mode.des,
                        mode.value == it.otherParam?.currentEffect,
                        mode.value
                    )
                )
            }
            
            effectModeList = modeList
            
            mViewData.modeLiveData.postValue(effectModeList)
            
            mViewData.isSkyLiveData.postValue(it.otherParam?.isSky)
            mViewData.is3dLiveData.postValue(it.otherParam?.isThreeSurround)
            
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSetting = it.otherParam?.currentEffect.orEmpty()
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIsSky = it.otherParam?.isSky ?: false
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIs3d = it.otherParam?.isThreeSurround ?: false
        }
    }
    
    /**
     * Copies every item, setting isSelected only where value matches; for example, [a, b, movie]
     * with b selects just b, and an unknown value selects none. Posting a fresh list lets the
     * adapter's diff see the changed contents.
     */
    fun chooseItem(value: String) {
        val newState = mutableListOf<SoundModeItem>()
        effectModeList.forEach {
            newState.add(it.copy(isSelected = it.value == value))
        }
        effectModeList = newState
        mViewData.modeLiveData.postValue(effectModeList)
    }
    

    override fun createViewData(): ViewData = ViewData()
}
