/*
 * Tracks whether the sound-mode AIDL service is bound, and runs callers' callbacks once it is.
 * `register` starts a bind without notifying anyone. `connectedAndDo` queues a listener and starts
 * a bind whose callbacks drain the queue on connect or disconnect. If the flag is already set, it
 * calls the listener at once. `unregister` clears the flag and releases the service, so the next
 * call binds again.
 */
package com.pelraren.gmuiapi

import android.util.Log
import com.pelraren.clients.PelrarenAidlServiceManager

object SoundAIDLHelper {
    /**
     * Starts false only when `checkVersionP()` returns true. Otherwise it starts true, so
     * `register` does nothing and `connectedAndDo` calls the listener immediately without binding.
     */
    var isConnect = !AIDLConnectHelper.checkVersionP()
    const val TAG = "SoundAIDLHelper"
    private val listenerList = mutableListOf<IConnectListener>()

    @JvmStatic
    fun register() {
        if (isConnect) return
        AIDLConnectHelper.getContext()?.let {
            PelrarenAidlServiceManager.INSTANCE.initSoundMode(
                it.applicationContext,
                object : PelrarenAidlServiceManager.IAidlConnectListener {
                    override fun onServiceConnected() {
                        isConnect = true
                    }

                    override fun onServiceDisconnected() {
                        isConnect = false
                    }
                })
        }
    }

    /**
     * Copying and clearing under the lock means each queued listener is notified at most once. The
     * callbacks then run on the copy, outside the lock.
     */
    private fun takeListeners(): List<IConnectListener> {
        synchronized(listenerList) {
            val copy = listenerList.toList()
            listenerList.clear()
            return copy
        }
    }

    @JvmStatic
    @Synchronized
    fun connectedAndDo(listener: IConnectListener) {
        // Each call made while disconnected starts a new `initSoundMode` bind with its own
        // callback, even if one is already pending. The `contains` check only keeps the same
        // listener from being queued twice.
        if (!isConnect) {
            synchronized(listenerList) {
                if (!listenerList.contains(listener)) {
                    listenerList.add(listener)
                }
            }
            simpleCatch {
                AIDLConnectHelper.getContext()?.let {
                    PelrarenAidlServiceManager.INSTANCE.initSoundMode(
                        it,
                        object : PelrarenAidlServiceManager.IAidlConnectListener {
                            override fun onServiceConnected() {
                                // The flag is set before notifying, so a listener that calls
                                // `connectedAndDo` again is answered at once instead of being
                                // queued.
                                isConnect = true
                                takeListeners().forEach { connectListener ->
                                    connectListener.onServiceConnected()
                                }
                            }

                            override fun onServiceDisconnected() {
                                // On disconnect, the queued listeners get `onServiceDisconnected`
                                // and are removed, so a later connect does not notify them.
                                takeListeners().forEach { connectListener ->
                                    connectListener.onServiceDisconnected()
                                }
                                isConnect = false
                                Log.e(TAG, "onServiceDisconnected")
                            }
                        })
                }
            }
        } else {
            // When already connected, the callback runs on the caller's thread while the object's
            // monitor is still held.
            listener.onServiceConnected()
        }
    }

    @JvmStatic
    @Synchronized
    fun unregister() {
        isConnect = false
        PelrarenAidlServiceManager.INSTANCE.releaseSoundMode()
    }

}
