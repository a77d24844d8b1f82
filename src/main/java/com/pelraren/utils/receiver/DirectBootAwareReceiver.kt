/*
 * Tracks in a shared StateFlow whether the user has unlocked the device, and runs callbacks once
 * that value is true. The flow starts from UserManager.isUserUnlocked on API 26 and above, and is
 * true below that. A receiver registered through register(context) sets it to true on
 * ACTION_USER_UNLOCKED. register(func) collects the flow through a FlowScope and calls func
 * whenever the collected value is true.
 */
package com.pelraren.utils.receiver

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.UserManager
import com.pelraren.utils.common.GMLog
import com.pelraren.utils.common.Utils
import com.pelraren.utils.ext.registerReceiverSafety
import com.pelraren.utils.flow.FlowScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 用户解锁广播
 */
class DirectBootAwareReceiver : BaseBroadcastReceiver() {
    companion object {
        private const val TAG = "DirectBootAwareReceiver"
        private const val ACTION = Intent.ACTION_USER_UNLOCKED
        private val flowScope = FlowScope(this.TAG)
        fun register(context: Context): DirectBootAwareReceiver {
            val receiver = DirectBootAwareReceiver();
            context.registerReceiverSafety(receiver, receiver.intentFilter);
            return receiver;
        }

        fun register(func: () -> Unit) {
            flowScope.collectWithEnd(directBootFlow, {
                if (it) {
                    func();
                }
            }, { it });
        }


        /**
         * This is lazy, so the initial value is read on first access. Utils.getApp() must be able
         * to supply the application at that point.
         */
        val directBootFlow: MutableStateFlow<Boolean> by lazy {
            MutableStateFlow(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.getApp().getSystemService(UserManager::class.java).isUserUnlocked
            } else {
                true;
            });
        };

    }

    override fun onReceive(context: Context, intent: Intent, action: String?) {
        GMLog.d(TAG, "DirectBootAwareReceiver = " + action);
        if (ACTION == action) {
            // On a StateFlow, tryEmit always succeeds. Setting true when the value is already true
            // does not notify collectors again.
            directBootFlow.tryEmit(true);
        }
    }

    override val intentAction: Array<String>
        get() = arrayOf(
            ACTION
        )

}
