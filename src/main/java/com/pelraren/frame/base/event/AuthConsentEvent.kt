/*
 * Exposes a nullable consent flag as a read-only StateFlow; notifyConsentResult writes the answer,
 * then restores null, so the held value after every call is null.
 */
package com.pelraren.frame.base.event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 *
 * @Description: 授权/免责声明结果事件通道
 */
object AuthConsentEvent {
    private val _consentResult = MutableStateFlow<Boolean?>(null)
    val consentResult: StateFlow<Boolean?> = _consentResult.asStateFlow()

    fun notifyConsentResult(isAgreed: Boolean) {
        _consentResult.value = isAgreed
        // 重置状态
        _consentResult.value = null
    }
}
