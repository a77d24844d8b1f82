/*
 * Launches a GlobalScope coroutine, when this top-level property initialises, that logs and clears
 * DeviceManager.isSearching so the polling loop can restart search.
 */
package com.pelraren.control.device

import com.pelraren.api.compat.util.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val finishSearchJob: Job = GlobalScope.launch {
        suspend fun finishSearchDevice() {
            LogUtils.v("开始搜索", "15s后结束搜索 isSearching = false")
            DeviceManager.isSearching = false
        }

        finishSearchDevice()
    }
