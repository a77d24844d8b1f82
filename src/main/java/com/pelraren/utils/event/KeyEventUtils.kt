/*
 * Injects key events through a new Instrumentation instance, either as a single event with the
 * given action or as a full down-then-up press, and only prints any failure.
 */
package com.pelraren.utils.event

import android.app.Instrumentation
import android.view.KeyEvent

object KeyEventUtils {

    /**
     * 发送指定的按键事件
     */
    fun sendKeyEvent(action: Int, keyCode: Int) {
        try {
            Instrumentation().sendKeySync(KeyEvent(action, keyCode))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送按下并抬起的按键事件
     */
    fun sendKeyEvent(keyCode: Int) {
        try {
            Instrumentation().sendKeyDownUpSync(keyCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
