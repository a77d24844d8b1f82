/*
 * Sends focus key events to the remote device, throttled per direction by a busy flag. Each step
 * sets its flag, sends one key on an IO coroutine, waits 150 ms and then clears the flag. Calls
 * that arrive while the flag is set are ignored. The cancel methods clear the flag at once, so the
 * next step can send without waiting.
 */
package com.pelraren.zhushou.devices.tool.focus

import androidx.lifecycle.viewModelScope
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO
import kotlinx.coroutines.delay

class ToolManualFocusViewModel : BaseViewModel<ToolManualFocusViewModel.ViewData>() {

    private var isFocusDown = false
    private var isFocusUp = false

    fun focusUp() {
        // For example, calls at 0 ms and 160 ms both send a key, while a call at 50 ms is dropped
        // because the flag is still set.
        if(isFocusUp) return
        isFocusUp = true
        viewModelScope.launchIO {
            // An up step sends FOCUS_LEFT and a down step sends FOCUS_RIGHT; the empty callback
            // ignores the result.
            RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.FOCUS_LEFT, null) {
            }
            delay(150L)
            isFocusUp = false
        }
    }

    fun focusDown() {
        if(isFocusDown) return
        isFocusDown = true
        viewModelScope.launchIO {
            RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.FOCUS_RIGHT, null) {
            }
            delay(150L)
            isFocusDown = false
        }
    }

    fun focusUpCancel(){
        // A new press right after a lift can send at once, even while the earlier 150 ms wait is
        // still running.
        isFocusUp = false
    }

    fun focusDownCancel(){
        isFocusDown = false
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData() {

    }
}
