package com.pelraren.control.device

import com.pelraren.api.model.device.CanBindBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.viewmodel.GlobalViewModel

internal suspend fun syncTvDevicePreviewAction(info: CanBindBean) {
    // Throws a ClassCastException if mViewData is not a GlobalViewModel.ViewData.
    val pre = (App.globalInstance.mViewData as GlobalViewModel.ViewData).bindMessageFlow
    pre.emit(info)
}
