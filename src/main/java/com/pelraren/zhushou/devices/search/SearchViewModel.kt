/*
 * Runs a device scan and publishes the found devices that the user does not already have.
 * startSearch sets the global App.isStopAutoConnect flag, then starts
 * SearchDeviceManager.searchDevice from an IO coroutine; its callback hands the data to
 * searchComplete, which filters it into results and posts a copy to searResult. onCleared resets
 * the flag, so auto-connect stays paused for as long as this view model is alive.
 */
package com.pelraren.zhushou.devices.search

import androidx.lifecycle.viewModelScope

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.SearchDeviceManager
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.devices.track.TrackManagerDevice

import kotlinx.coroutines.Job

class SearchViewModel : BaseViewModel<SearchViewModel.ViewData>() {
    override fun createViewData() = ViewData()

    /**
     * Reused across searches; only searchComplete clears and refills it.
     */
    private val results = mutableListOf<GMDevice>()
    var searchEndJob: Job? = null

    class ViewData : BaseViewData() {
        val searResult = NewLiveData<List<GMDevice>>()
    }

    fun startSearch() {
        App.isStopAutoConnect = true
        LogUtils.dTag("connect", "STEP.>>>.SEARCH READY START ... ")
        viewModelScope.launchIO(100) {
            // The flag is read again when the coroutine runs, so if onCleared has already reset
            // it, no search starts.
            if (App.isStopAutoConnect) {
                SearchDeviceManager.searchDevice(5) {
                    LogUtils.dTag("connect", "STEP.>>>.SEARCH READY searchTimeout ... 5")
                    searchComplete(it.data)
                }
            }
        }
    }

    private fun searchComplete(result: List<GMDevice>?) {
        // A null result skips tracking but still clears the list and posts an empty list; an empty
        // result is tracked as not found.
        result?.let {
            // 未搜索到任何设备
            if (it.isEmpty()) {
                TrackManagerDevice.trackNotFoundDevicesTrace()
            }
        }
        searchEndJob?.cancel()
        results.clear()
        // Devices with no pid are always kept; a device with a pid is kept only if
        // isDevicesFoundInUser returns false, e.g. [A(no pid), B(pid found), C(pid not found)]
        // gives [A, C].
        result?.forEach { device ->
            if (device.pid == null) {
                results.add(device)
            }
            device.pid?.let {
                if (!DeviceManager.isDevicesFoundInUser(it)){
                    results.add(device)
                }
            }
        }
        // A copy of the list is posted, so the next search can clear and refill the list.
        mViewData.searResult.postValue(results.toList())
    }

    override fun onCleared() {
        super.onCleared()
        App.isStopAutoConnect = false
    }
}
