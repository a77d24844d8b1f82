/*
 * Calls DeviceManager.requestIotDevice with an empty callback once a second, forever, in
 * GlobalScope, skipping passes while the connection is locked or the app is backgrounded.
 */
package com.pelraren.control.device

import com.pelraren.frame.base.application.App
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 1s */
    private val timer: Job = GlobalScope.launch {
        suspend fun syncIotDevice(){
            while (true) {
                if (!DeviceManager.isLockConnect && !App.isAppInBackground) DeviceManager.requestIotDevice {
                }
                delay(1000L)
            }
        }
        syncIotDevice()
    }
