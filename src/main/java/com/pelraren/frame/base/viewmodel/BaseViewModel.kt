package com.pelraren.frame.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model whose observable state lives in one [BaseViewData] created by [createViewData].
 */
abstract class BaseViewModel<VD : BaseViewData> : ViewModel() {

    @get:JvmName("mViewDataValue")
    val mViewData: VD by lazy { createViewData() }

    /** Getter form of [mViewData], as some callers use it. */
    fun getMViewData(): VD = mViewData

    abstract fun createViewData(): VD
}
