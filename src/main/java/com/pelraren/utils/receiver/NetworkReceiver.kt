/*
 * Tracks whether the device is online and turns connectivity and clock-change signals into shared
 * flows. A connectivity broadcast re-reads the state into networkStateFlow, and networkFlow copies
 * it once that flow is first used, while a portal broadcast sets networkFlow to true directly.
 * postTimeChange feeds timeChangeFlow, and networkConnectFlow passes a true value on only when
 * networkFlow currently holds true.
 */
package com.pelraren.utils.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.pelraren.utils.common.GMLog
import com.pelraren.utils.common.Utils
import com.pelraren.utils.flow.FlowScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object NetworkReceiver : BaseBroadcastReceiver() {
    private const val TAG = "NetworkReceiver"

    private const val ACTION_NET_PORTAL_CHANGED = "com.pelraren.ACTION_NET_PORTAL_CHANGED"

    private val flowScope = FlowScope(TAG)

    /**
     * Keeps the last value for a later collector, as a StateFlow does, but passes on a repeated
     * equal value too, so every clock change reaches collectors.
     */
    private val timeChangeFlow by lazy { MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    /**
     * Seeded with the live state from the application context on first access, so its first value
     * does not wait for a broadcast.
     */
    private val networkStateFlow by lazy { MutableStateFlow<Boolean>(getNetWorkState(Utils.getApp())) }

    val networkFlow by lazy {
        // Holds false until the collection below delivers networkStateFlow's current value; that
        // collection only starts when this property is first read.
        MutableStateFlow<Boolean>(false).also { flow ->
            flowScope.collect(networkStateFlow) {
                GMLog.d(TAG, "networkStateFlow: $it")
                flow.tryEmit(it)
            }
        }
    }

    // Re-emits a time change only while the network is up
    val networkConnectFlow by lazy {
        MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).also { flow ->
            flow.tryEmit(false)
            flowScope.collect(timeChangeFlow) {
                // Reading networkFlow here creates it, which starts its own collection if nothing
                // has touched it yet.
                if (it && networkFlow.value == true) {
                    GMLog.d(TAG, "FetchHomeDataService.timeChangeLiveData: $it")
                    flow.emit(it)
                }
            }
        }
    }

    override val intentAction = arrayOf(
        ConnectivityManager.CONNECTIVITY_ACTION,
        ACTION_NET_PORTAL_CHANGED
    )

    fun postTimeChange(flag: Boolean) {
        timeChangeFlow.tryEmit(flag)
    }

    /**
     * 返回当前的网络状态
     */
    fun getNetWorkState(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        // With no active network the info is null, so the result is false.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            GMLog.d(TAG, "onReceive: getNetWorkState = true")
            return true
        }
        GMLog.d(TAG, "onReceive: getNetWorkState = false")
        return false
    }

    override fun onReceive(context: Context, intent: Intent, action: String?) {
        when (action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                // A StateFlow ignores a value equal to its current one, so repeated broadcasts
                // with an unchanged state do not reach networkFlow.
                networkStateFlow.tryEmit(getNetWorkState(context))
            }
            ACTION_NET_PORTAL_CHANGED -> {
                networkFlow.tryEmit(true)
            }
        }
    }

}
