/*
 * Passes every time broadcast with a non-empty action to the optional listener. A manual clock
 * change is also posted to NetworkReceiver, which re-emits it while the network is up.
 */
package com.pelraren.utils.receiver

import android.content.Context
import android.content.Intent

class TimeChangeReceiver(private val listener: TimeChangeListener? = null) :
    BaseBroadcastReceiver() {

    override val intentAction = arrayOf(
        Intent.ACTION_TIME_TICK,
        Intent.ACTION_TIME_CHANGED,
        Intent.ACTION_TIMEZONE_CHANGED
    )

    override fun onReceive(context: Context, intent: Intent, action: String?) {
        if (!action.isNullOrEmpty()) {
            listener?.onTimeChange(action, intent)
            if (action == Intent.ACTION_TIME_CHANGED) {
                NetworkReceiver.postTimeChange(true)
            }
        }
    }


    interface TimeChangeListener {

        fun onTimeChange(action: String, intent: Intent)
    }
}
