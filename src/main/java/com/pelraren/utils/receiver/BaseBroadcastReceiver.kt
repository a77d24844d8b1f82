/*
 * A base receiver that builds its IntentFilter from the subclass's intentAction list. It drops
 * broadcasts that have a null context or intent, and forwards the rest with their action to the
 * abstract three-argument onReceive.
 */
package com.pelraren.utils.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    val intentFilter: IntentFilter
        get() {
            // A new filter is built on every access, so changes in intentAction show up the next
            // time it is read.
            val intentFilter = IntentFilter()
            for (action in intentAction)
                intentFilter.addAction(action)
            return intentFilter
        }

    abstract val intentAction: Array<String>;

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        onReceive(context, intent, intent.action);
    }

    abstract fun onReceive(context: Context, intent: Intent, action: String?);
}
