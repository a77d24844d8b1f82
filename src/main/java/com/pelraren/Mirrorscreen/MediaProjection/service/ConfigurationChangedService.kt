/*
 * Watches for screen configuration changes and passes the new orientation value to the media
 * projection service proxy held by the MediaProjectionHelper singleton. It has two sources: a
 * broadcast receiver for ACTION_CONFIGURATION_CHANGED, registered in onCreate and unregistered in
 * onDestroy, and the service's own onConfigurationChanged callback. Each path skips the forward
 * when the proxy is null. Each path also catches and prints any exception from the proxy call, so
 * a failed forward does not stop the service. The service cannot be bound; it only does work while
 * started.
 */
package com.pelraren.Mirrorscreen.MediaProjection.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.pelraren.Mirrorscreen.MediaProjection.utils.Logger
import com.pelraren.Mirrorscreen.MediaProjection.utils.MediaProjectionHelper

class ConfigurationChangedService : Service() {
    /**
     * Guards addOrientationListener so the receiver is registered at most once. It is set only
     * after registration succeeds and is never cleared.
     */
    private var mReceiverTag = false

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate: ");
        // The receiver is registered before super.onCreate(). If reflective registration fails on
        // API 33+, the IllegalStateException escapes from onCreate.
        addOrientationListener()
        super.onCreate()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ");
        Logger.i("Media onDestroy");
        // This relies on onCreate having initialized and registered mOrientationReciver; otherwise
        // the lateinit access throws.
        unregisterReceiver(mOrientationReciver);
        super.onDestroy()
    }

    /**
     * Assigned only in addOrientationListener, together with its registration.
     */
    private lateinit var mOrientationReciver: OrientationReciver

    /**
     * A nested class rather than an inner one, so it holds no reference to the service. It reads
     * the orientation from the receiving context's resources, not from the intent.
     */
    class OrientationReciver : BroadcastReceiver() {

        override fun onReceive(c: Context, intent: Intent) {
            Logger.i("onReceive: " + intent.action);
            Log.i(TAG, "onReceive: " + intent.action)
            // The filter registers only this action, so this check only rejects other actions
            // delivered some other way.
            if (intent.action == Intent.ACTION_CONFIGURATION_CHANGED) {
                Logger.i("**onConfigurationChanged**orientation" + c.resources.configuration.orientation + c.resources.configuration.screenWidthDp + "hight" + c.resources.configuration.screenHeightDp)
                // Any value other than ORIENTATION_PORTRAIT, including undefined, takes the else
                // branch. Both branches forward the same orientation int and differ only in their
                // log text.
                if (c.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (MediaProjectionHelper.getInstance().mediaProjectionServiceProxy != null) {
                        // Exceptions from the proxy call are printed and dropped, so onReceive
                        // always returns normally after a failed forward.
                        try {
                            Log.i(TAG, "**onConfigurationChanged**orientation(竖屏)1")
                            MediaProjectionHelper.getInstance().mediaProjectionServiceProxy
                                .onSetonConfigurationChanged(
                                    c.resources.configuration.orientation
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Logger.i("**onConfigurationChanged**orientation(竖屏)")
                    }
                } else {
                    if (MediaProjectionHelper.getInstance().mediaProjectionServiceProxy != null) {
                        try {
                            Log.i(TAG, "**onConfigurationChanged**orientation(横屏)2")
                            MediaProjectionHelper.getInstance().mediaProjectionServiceProxy
                                .onSetonConfigurationChanged(
                                    c.resources.configuration.orientation
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Logger.i("**onConfigurationChanged**orientation(横屏)")
                    }
                }
            }
        }
    }

    /**
     * Idempotent: once mReceiverTag is true, later calls do nothing.
     */
    private fun addOrientationListener() {
        if (!mReceiverTag) {
            mOrientationReciver = OrientationReciver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
            registerReceiverCompat(mOrientationReciver, filter)
            mReceiverTag = true
        }
    }

    /**
     * On API 33 (TIRAMISU) and above, it calls the three-argument registerReceiver through
     * reflection, passing RECEIVER_NOT_EXPORTED as the flags. Older versions use the two-argument
     * overload. A reflection failure is rethrown as IllegalStateException.
     */
    private fun registerReceiverCompat(receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // The method is looked up on Context and invoked with this service as the receiver
                // object, so it behaves like a direct call on the service.
                Context::class.java
                    .getMethod(
                        "registerReceiver",
                        BroadcastReceiver::class.java,
                        IntentFilter::class.java,
                        Int::class.javaPrimitiveType
                    )
                    .invoke(this, receiver, intentFilter, RECEIVER_NOT_EXPORTED)
            } catch (e: ReflectiveOperationException) {
                throw IllegalStateException(
                    "registerReceiver with flags is unavailable on Android 13+",
                    e
                )
            }
        } else {
            registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * The branch is chosen by dimensions or by the orientation field, but the value forwarded is
     * always newConfig.orientation. For example, 400x800 dp with ORIENTATION_LANDSCAPE enters the
     * portrait branch yet forwards the landscape value. When width equals height and the
     * orientation is neither portrait nor landscape, nothing is forwarded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged() called with: newConfig = $newConfig")
        Logger.i("service newConfig.orientation=" + newConfig.orientation);
        if (newConfig.screenHeightDp > newConfig.screenWidthDp || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.i("当前是竖屏");
            if (MediaProjectionHelper.getInstance().mediaProjectionServiceProxy != null) {
                try {
                    Log.i(TAG, "**onConfigurationChanged**orientation(竖屏)3")
                    MediaProjectionHelper.getInstance().mediaProjectionServiceProxy
                        .onSetonConfigurationChanged(newConfig.orientation)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (newConfig.screenHeightDp < newConfig.screenWidthDp || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Logger.i("当前是横屏");
                if (MediaProjectionHelper.getInstance().mediaProjectionServiceProxy != null) {
                    try {
                        Log.i(TAG, "**onConfigurationChanged**orientation(横屏)4")
                        MediaProjectionHelper.getInstance().mediaProjectionServiceProxy
                            .onSetonConfigurationChanged(newConfig.orientation)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passed as the flags argument of the reflective registerReceiver call.
         */
        private const val RECEIVER_NOT_EXPORTED = 4
        private const val TAG = "ConfigLiveService"
    }
}
