/*
 * Detects Home key presses by listening for ACTION_CLOSE_SYSTEM_DIALOGS and checking its reason
 * extra. A reason of homekey calls onClickHomeKey, and recentapps calls onLongPressHomeKey.
 * register creates a receiver for a listener and registers it with the companion's filter, which
 * holds the same single action as intentAction.
 */
package com.pelraren.utils.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.pelraren.utils.ext.registerReceiverSafety

/**
 * 通过系统广播获取HOME键
 */
class HomeKeyReceiver(
    private val onHomeKeyListener: OnHomeKeyListener?
) : BaseBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent, action: String?) {
        // Any other reason, a missing reason, or a null listener means nothing is called.
        if (Action == action) {
            val reason = intent.getStringExtra(SYSTEM_REASON)
            if (onHomeKeyListener != null) {
                if (SYSTEM_HOME_KEY == reason) {
                    onHomeKeyListener.onClickHomeKey()
                } else if (SYSTEM_HOME_KEY_LONG == reason) {
                    onHomeKeyListener.onLongPressHomeKey()
                }
            }
        }
    }

    /**
     * 返回受监听的系统广播
     */
    override val intentAction: Array<String>
        get() = arrayOf(Action)

    interface OnHomeKeyListener {

        fun onClickHomeKey()

        fun onLongPressHomeKey()
    }

    companion object {
        private val Action = Intent.ACTION_CLOSE_SYSTEM_DIALOGS
        private val SYSTEM_HOME_KEY = "homekey"
        private val SYSTEM_HOME_KEY_LONG = "recentapps"
        private val SYSTEM_REASON = "reason"

        /**
         * 注册HOME键监听
         */
        fun register(context: Context, listener: OnHomeKeyListener?): HomeKeyReceiver {
            val homeInteraction = HomeKeyReceiver(listener);
            // This uses the companion filter rather than the instance one built from intentAction;
            // both contain only Action.
            context.registerReceiverSafety(homeInteraction, intentFilter)
            return homeInteraction;
        }

        /**
         * 获取监听action的广播
         */
        val intentFilter: IntentFilter
            get() {
                // A new filter is built on every access.
                val filter = IntentFilter()
                filter.addAction(Action)
                return filter
            }
    }
}
