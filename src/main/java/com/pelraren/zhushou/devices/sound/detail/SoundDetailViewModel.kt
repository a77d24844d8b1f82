/*
 * Reads the sound device's state from DeviceManager and turns it into LiveData for a detail
 * screen: the raw state item, and a list of effect modes with one of them marked selected.
 * initData must run first, because it fills the cached effectModeList that chooseItem later
 * rebuilds. chooseItem only changes the selection locally and posts a new list. initData also
 * records the current effect and the sky and 3d flags in TrackManagerDevice as the previous mode
 * setting.
 */
package com.pelraren.zhushou.devices.sound.detail

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.bean.SoundModeItem
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.Throws

class SoundDetailViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<SoundDetailViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        val detailLiveData = NewLiveData<DeviceStateBean.StateIotItemBean>()
        val modeLiveData = NewLiveData<List<SoundModeItem>>()
    }

    /**
     * Holds the last posted mode list. It stays empty until initData finds sound data, so calling
     * chooseItem before that posts an empty list.
     */
    private var effectModeList: MutableList<SoundModeItem> = mutableListOf()
    fun initData() {
        DeviceManager.getSoundData()?.let { detail ->
            LogUtils.eTag("声道配置", "getSoundData 成功")
            mViewData.detailLiveData.postValue(detail)
            ArrayList<SoundModeItem>().apply {
                // Each effect entry becomes one item, in the same order. For example, with
                // currentEffect "movie", the "movie" entry gets both isSelected and canJump true
                // and every other entry gets false. If otherParam or its list is null, an empty
                // list is posted.
                detail.otherParam?.effectValueList?.forEachIndexed { index, effectValueItem ->
                    add(
                        SoundModeItem(
                            canJump = effectValueItem.value == "movie",
                            effectName = effectValueItem.name,
                            description = effectValueItem.des,
                            isSelected = effectValueItem.value == detail.otherParam?.currentEffect,
                            value = effectValueItem.value
                        )
                    )
                }
                effectModeList = this
                mViewData.modeLiveData.postValue(this)
            }
            // When values are missing, these fall back to "" and false.
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSetting = detail.otherParam?.currentEffect ?: ""
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIsSky = detail.otherParam?.isSky ?: false
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIs3d = detail.otherParam?.isThreeSurround ?: false
        }
    }

    fun chooseItem(value: String) {
        // Builds a fresh list of copies instead of changing the items, so observers receive a new
        // instance. A value that matches no item leaves every item unselected.
        effectModeList = ArrayList<SoundModeItem>().apply {
            effectModeList.forEach {
                add(
                    it.copy(
                        isSelected = it.value == value
                    )
                )
            }
        }
        mViewData.modeLiveData.postValue(effectModeList)
    }

    override fun createViewData(): ViewData = ViewData()
}
