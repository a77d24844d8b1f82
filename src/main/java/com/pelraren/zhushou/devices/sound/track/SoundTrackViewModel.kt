/*
 * Keeps the channel list for the assignment screen and rebuilds it as a new list of copies on
 * every change, posting it to trackLiveData. The list is first built from the device sound data.
 * updateSelectItem then toggles picks, updateContinueItem names the pick and advances
 * SoundManager, and updatePrevious undoes the latest name and steps SoundManager back. A stack
 * records named items in order, so undo works last-in-first-out.
 */
package com.pelraren.zhushou.devices.sound.track

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.livedata.EasyLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.bean.SoundChannelItem
import com.pelraren.zhushou.devices.sound.SoundManager
import java.util.Stack

class SoundTrackViewModel : BaseViewModel<SoundTrackViewModel.ViewData>() {
    class ViewData : BaseViewData() {
        val trackLiveData: EasyLiveData<List<SoundChannelItem>> = EasyLiveData()
        val finishLiveData: EasyLiveData<Boolean> = EasyLiveData()
    }

    /**
     * Holds the index of the pending unnamed pick, or -1 when there is none.
     */
    private var currentSelectedId = -1
    private var haveNameSounds = Stack<SoundChannelItem>()
    private var trackList = ArrayList<SoundChannelItem>()

    /**
     * Each item's id is its index, and updateSelectItem and updateContinueItem rely on this when
     * they compare ids with indices. Nothing is posted if there is no sound data.
     */
    fun getResetTrackList() {
        DeviceManager.getSoundData()?.also {
            val soundChild = ArrayList<SoundChannelItem>()
            val devicesSize = it.devicesList?.size ?:0
            it.devicesList?.run {
                forEachIndexed { index, device ->
                    soundChild.add(
                        SoundChannelItem(
                            index, index % 2 == 0, false, getPosition(index, devicesSize), null,device
                        )
                    )
                }
            }
            trackList = soundChild
            mViewData.trackLiveData.postValue(trackList)
        }
    }

    fun getConfigTrackList() {
        DeviceManager.getSoundData()?.also {
            val soundChild = ArrayList<SoundChannelItem>()
            val devicesSize = it.otherParam?.configDeviceList?.size ?:0
            it.otherParam?.configDeviceList?.run {
                forEachIndexed { index, device ->
                    soundChild.add(
                        SoundChannelItem(
                            index, index % 2 == 0, false, getPosition(index,devicesSize), null,device
                        )
                    )
                }
            }
            trackList = soundChild
            mViewData.trackLiveData.postValue(trackList)
        }
    }

    /**
     * Example: with four devices, index 1 gets "右前"; with two devices it gets "右侧". Any index
     * above 3 falls back to the index-0 side label.
     */
    private fun getPosition(position: Int,devicesSize:Int) = when (position) {
        0 -> {
            if(devicesSize > 2){
                "左前"
            } else {
                "左侧"
            }
        }

        1 -> {
            if(devicesSize > 2){
                "右前"
            } else {
                "右侧"
            }
        }

        2 -> "左后"
        3 -> "右后"
        else -> "左侧"
    }

    private fun getSoundName(position: Int) = when (position) {
        0 -> "左声道 (L)"
        1 -> "右声道 (R)"
        2 -> "左环绕 (LS)"
        3 -> "右环绕 (RS)"
        else -> "左声道 (L)"
    }

    /**
     * Toggles the clicked item and clears every other unnamed pick, so at most one unnamed item
     * stays selected. Example: with channel 2 picked, clicking channel 0 selects it, sets
     * currentSelectedId to 0 and unselects 2. Clicking 0 again unselects it and resets
     * currentSelectedId to -1.
     */
    fun updateSelectItem(id: Int) {
        val soundChild = ArrayList<SoundChannelItem>()
        trackList.forEachIndexed { index, child ->
            val isSelected = if (id == index) {
                if (!child.isSelected) {
                    currentSelectedId = id
                } else if (currentSelectedId == id) {
                    currentSelectedId = -1
                }
                !child.isSelected
            } else {
                child.isSelected && !child.soundName.isNullOrEmpty()
            }
            soundChild.add(child.copy(isSelected = isSelected))
        }
        trackList = soundChild
        mViewData.trackLiveData.postValue(trackList)
    }

    fun updateContinueItem() {
        var hasNames = 0
        val soundChild = ArrayList<SoundChannelItem>()
        trackList.forEachIndexed { index, child ->
            val soundChannel = child.copy(
                soundName = if (currentSelectedId == index) {
                    getSoundName(index)
                } else {
                    child.soundName
                }
            )
            if (currentSelectedId == index) {
                haveNameSounds.push(soundChannel)
            }
            if (!soundChannel.soundName.isNullOrEmpty()) {
                hasNames++
            }
            soundChild.add(soundChannel)
        }

        // Finishing needs all but one channel named. Example: with four channels and two already
        // named, naming the third makes hasNames 3, which equals 4 - 1, so the last channel is
        // never named here.
        val isFinish = hasNames == trackList.size - 1
        if (isFinish) {
            if (haveNameSounds.isNotEmpty()) {
                // On finish, trackList is not replaced, so the entry just pushed is dropped to
                // keep the stack matching the names actually held in trackList.
                haveNameSounds.pop()
            }
            mViewData.finishLiveData.postValue(true)
        } else {
            trackList = soundChild
            mViewData.trackLiveData.postValue(trackList)
        }

        // This runs on both paths. With no pick, the channel code is empty, and currentSelectedId
        // is kept only when finishing.
        SoundManager.nextConfig(getChannel(currentSelectedId))
        currentSelectedId = if (isFinish) currentSelectedId else -1
    }

    private fun getChannel(value:Int) = when (value) {
        0 -> "L"
        1 -> "R"
        2 -> "LS"
        3 -> "RS"
        else -> ""
    }


    fun updatePrevious() {
        // Stack.pop throws EmptyStackException on an empty stack, so this needs at least one named
        // entry on the stack.
        val currentSound = haveNameSounds.pop()

        val soundChild = ArrayList<SoundChannelItem>()
        trackList.forEach { child ->
            val soundChannel = if (child.id == currentSound.id) {
                child.copy(isSelected = false, soundName = null)
            } else {
                // This keeps selection only on named channels, dropping any pending unnamed pick.
                // currentSelectedId is cleared along with it.
                child.copy(isSelected = child.isSelected && !child.soundName.isNullOrEmpty())
            }
            soundChild.add(soundChannel)
        }
        currentSelectedId = -1
        trackList = soundChild
        mViewData.trackLiveData.postValue(trackList)

        SoundManager.previousConfig()
    }

    override fun createViewData(): ViewData = ViewData()
}
