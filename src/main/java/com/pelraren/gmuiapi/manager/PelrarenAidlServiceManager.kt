/*
 * Starts the connection to the AIDL service through the client library's manager and relays its
 * connect and disconnect callbacks to a listener of this package's own type. Any exception thrown
 * while starting is printed and swallowed, so callers never see it.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import com.pelraren.gmuiapi.IConnectListener

object PelrarenAidlServiceManager {
    /**
     * No-op default, so a caller without a listener of its own can still connect.
     */
    private val emptyListener = object : IConnectListener() {
        override fun onServiceConnected() {

        }

        override fun onServiceDisconnected() {

        }
    }

    /**
     * 初始化AIDL
     * @param context
     * @param listener 注意这里的 listener 用于监听 AIDL 服务的连接情况
     */
    @JvmOverloads
    @JvmStatic
    fun AIDLConnect(context: Context, listener: IConnectListener = emptyListener) {
        kotlin.runCatching {
            com.pelraren.clients.PelrarenAidlServiceManager.INSTANCE.init(
                context,
                object : com.pelraren.clients.PelrarenAidlServiceManager.IAidlConnectListener {
                    override fun onServiceDisconnected() {
                        listener.onServiceDisconnected()
                    }

                    override fun onServiceConnected() {
                        listener.onServiceConnected()
                    }
                })
        }.onFailure { it.printStackTrace(); }
    }
}
