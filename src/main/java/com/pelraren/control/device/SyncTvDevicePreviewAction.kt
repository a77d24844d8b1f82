/*
 * Emits the bind info into the app's bind message flow, suspending while emit does.
 */
package com.pelraren.control.device

import com.pelraren.api.model.device.CanBindBean
import com.pelraren.frame.base.application.App

internal suspend fun syncTvDevicePreviewAction(info: CanBindBean) {
    val pre = App.globalInstance.mViewData.bindMessageFlow
    pre.emit(info)
}
