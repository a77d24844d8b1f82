/*
 * Registers and unregisters broadcast receivers, ignoring null receivers and catching exceptions.
 * Both registerReceiverSafety overloads call registerReceiverCompat. On API level 34 and above, it
 * registers with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered to the
 * receiver. On lower API levels, it uses the two-argument registerReceiver.
 */
package com.pelraren.utils.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.pelraren.utils.receiver.BaseBroadcastReceiver

/**
 * 注册广播
 *
 * @receiver [Context]
 * @param receiver [BroadcastReceiver]?
 * @param intentFilter [IntentFilter]?
 */
fun Context.registerReceiverSafety(receiver: BroadcastReceiver?, intentFilter: IntentFilter?) {
    try {
        receiver?.let {
            registerReceiverCompat(it, intentFilter)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun Context.registerReceiverSafety(receiver: BaseBroadcastReceiver?) {
    try {
        receiver?.let {
            registerReceiverCompat(it, it.intentFilter)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * 注销广播
 *
 * @receiver [Context]
 * @param receiver [BroadcastReceiver]?
 */
fun Context.unregisterReceiverSafety(receiver: BroadcastReceiver?) {
    try {
        receiver?.let {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught below.
            unregisterReceiver(it)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * 注册广播兼容
 *
 * @receiver [Context?]
 * @param receiver [BroadcastReceiver]
 * @param filter [IntentFilter?]
 */
fun Context?.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter?) {
    // With a null context, nothing is registered.
    this ?: return
    if (Build.VERSION.SDK_INT >= 34) {
        this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        this.registerReceiver(receiver, filter)
    }
}
