/*
 * Runs one screen-mirroring session to the connected device's IP through the media projection
 * client. startRecord stops any earlier service and pings the remote to learn whether it speaks
 * this mirror protocol. It reports the answer through IMirrorChoose, and on a yes it sets the
 * notification, may run an audio permission check, then starts the mirror service. The
 * service-prepared callback and the projection permission result each record their part in
 * precondition and call tryStartMirror, which starts recording only once precondition reports it
 * is prepared. requestVersion and callbackVersion let each started service accept at most one
 * permission result, and isStop suppresses error reports after stopRecord.
 */
package com.evmenex.mirror.gimicast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.evmenex.mirror.MirrorProxy
import com.pelraren.Mirrorscreen.MediaProjection.NotificationHelper
import com.pelraren.Mirrorscreen.MediaProjection.utils.MediaProjectionHelper
import com.pelraren.Mirrorscreen.MediaProjection.utils.MirrorStatus
import com.pelraren.Mirrorscreen.api.PelrarenMirrorClientApi
import com.pelraren.Mirrorscreen.constant.Constant
import com.pelraren.Mirrorscreen.sender.OnMirrorListener
import com.pelraren.Mirrorscreen.sender.OnTcpReadListener
import com.pelraren.control.AppContext
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object GimiCastHelper : PelrarenMirrorApi {

    private const val TAG = "GimiCastHelper"
    const val WIRELESS_SCREEN_APP_PKG = "com.pelraren.wirelessscreen"
    const val REQUEST_CODE = 120
    /**
     * Counts the permission results that were accepted. A result passes only while this is below
     * requestVersion; for example, with requestVersion 2 and callbackVersion 1 a result is
     * accepted and this becomes 2, and a duplicate result is then logged and dropped.
     */
    private var callbackVersion = 0
    /**
     * Set by stopRecord and cleared by startRecord, and read on the main thread before a
     * non-bad-net error is forwarded.
     */
    private var isStop = false
    /**
     * Reset to false on each start and set from onConnected; it also answers
     * isCurrentSessionSupportPause.
     */
    private var isSupportAudio = false
    /**
     * Kept so that realStartRecord, which takes no listener, can report a refused permission.
     */
    private var listenerOut: MirrorProxy.MirrorStateListener? = null

    private var requestVersion = 0

    private val mirrorClientApi: PelrarenMirrorClientApi by lazy { MediaProjectionHelper.getInstance() }

    /**
     * Collects the service-created flag and the projection intent, which arrive separately;
     * tryStartMirror resets it after a successful start.
     */
    private var precondition: MirrorPrecondition = getDefaultPrecondition()

    private val permissionHelper by lazy {
        MirrorPermissionHelper()
    }

    override fun startRecord(
        activity: FragmentActivity,
        pelrarenMirrorView: PelrarenMirrorView?,
        listener: MirrorProxy.MirrorStateListener?,
        mirrorChoose: IMirrorChoose,
        mirrorConfig: MirrorConfig?
    ) {
        Log.i(TAG, "startRecordInternal:listener = $listener, mirrorConfigParams = $mirrorConfig")
        // Stops any service left from an earlier session before init and ping.
        mirrorClientApi.stopService(null)
        val ip = ConnectManagerV2.instance.connectedDeviceIp
        KLog.d("<MIRROR> gimi cast try to ping remote ip:$ip")
        listenerOut = listener
        isStop = false
        isSupportAudio = false
        mirrorClientApi.init(activity.applicationContext)

        // With no config, dynamic negotiation is taken as unsupported, and that flag is passed to
        // the ping.
        val isServerSupportDynamicNegotiate = mirrorConfig?.isServerSupportDynamicNegotiate(mirrorConfig) ?: false
        mirrorClientApi.pingPelrarenMirror(ip, isServerSupportDynamicNegotiate, object : OnTcpReadListener {

            override fun isNotPelrarenMirror() {
                KLog.d("<MIRROR> gimi cast tv un support")
                // The remote does not speak the protocol, so no service is started and the caller
                // gets false.
                mirrorChoose.mirrorChoose(false)
            }

            override fun isPelrarenMirror(isServerSupportAudio: Boolean) {
                KLog.d("<MIRROR> gimi cast tv support setNotification isServerSupportAudio=$isServerSupportAudio")
                setNotification()
                // The audio permission gate applies only when the server supports audio and the
                // device runs Android Q or later; the service starts from the check's callback.
                if (isServerSupportAudio && isOverOrEqualAndroidQ()) {
                    permissionHelper.audioRecordPermissionCheck(activity, pelrarenMirrorView) {
                        startMirrorService(activity, listener, mirrorChoose, ip)
                    }
                } else {
                    startMirrorService(activity, listener, mirrorChoose, ip)
                }
            }
        })
    }

    private fun startMirrorService(
        activity: FragmentActivity,
        listener: MirrorProxy.MirrorStateListener?,
        mirrorChoose: IMirrorChoose,
        ip: String?
    ) {
        mirrorClientApi.startService(activity, ip, object : OnMirrorListener {

            override fun onCastServicePrepared() {
                KLog.i("<MIRROR> onCastServicePrepared")
                // copy keeps any projection intent already stored by realStartRecord, so this call
                // starts mirroring if that result came first.
                precondition = precondition.copy(isCastAIDLServiceCreated = true)
                tryStartMirror(activity)
            }

            override fun onConnecting() {
                KLog.d("<MIRROR> gimi cast onConnecting")
            }

            override fun onConnected(isSupportAudio: Boolean) {
                KLog.d("<MIRROR> gimi cast onConnected. isSupportAudio=$isSupportAudio")
                Log.i(TAG, "onConnected: isSupportAudio = $isSupportAudio")
                // The qualified name is needed because the parameter shadows the field.
                GimiCastHelper.isSupportAudio = isSupportAudio
                listener?.stateV2(true, false, CastDataReport.buildBean("independent", false))
            }

            override fun onDisConnected() {
                KLog.d("<MIRROR> gimi cast onDisConnected")
                listener?.state(false, false)
            }

            override fun onNetGood() {
                KLog.d("<MIRROR> gimi cast onNetGood")
            }

            override fun onNetBad() {
                KLog.d("<MIRROR> gimi cast onNetBad")
            }

            override fun onMediacodec(codec: String?) {
                KLog.d("<MIRROR> gimi cast codec:$codec")
            }

            override fun onMediaBps(bps: String?) {
                KLog.d("<MIRROR> gimi cast bps:$bps")
            }

            override fun onMediaResolution(resolution: String?) {
                KLog.d("<MIRROR> gimi cast resolution:$resolution")
            }

            override fun onErrorCode(status: MirrorStatus?) {
                KLog.d("<MIRROR> gimi cast onErrorCode:" + status?.toJson())
                // Bad-network errors are only logged; every other error is reported as a failed
                // state.
                if (status?.errorcode == Constant.ERROR_CODE_BADNET) {
                    KLog.d("<MIRROR> gimi cast onErrorCode: ignore bad net")
                } else {
                    // Posting to Main means isStop is read when the block runs, so an error that
                    // lands after stopRecord is not reported.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        if (!isStop) {
                            listener?.stateV2(false,false, CastDataReport.buildBean("independent", false, status))
                        }

                    }
                }
            }

            override fun onNetBitrate(bitrate: String?) {
                KLog.d("<MIRROR> gimi cast bitrate:$bitrate")
            }
        })
        // Bumped after startService so that one permission result can be accepted in
        // realStartRecord; the caller is then told the mirror path is in use.
        ++requestVersion
        mirrorChoose.mirrorChoose(true)
    }

     override fun stopRecord(context: Context) {
        KLog.d("<MIRROR> stopMirror XXX")
        // Set before stopping so that late error callbacks stay silent; an exception while
        // stopping is logged and swallowed.
        isStop = true
        try {
            mirrorClientApi.stopMirrorActivity(context)
        } catch (e: Exception) {
            XGIMILOG.D("<MIRROR>  gimi cast e " + e.localizedMessage)
        }
    }

    override fun realStartRecord(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        activity: Activity
    ) {
        if (requestCode == REQUEST_CODE) {
            // Any result beyond the number of started services, such as a repeated delivery, falls
            // to the else branch and is only logged.
            if (callbackVersion < requestVersion) {
                callbackVersion++
                XGIMILOG.D("<MIRROR>  gimi cast request permission invoke")
                if (resultCode == Activity.RESULT_OK) {
                    KLog.d("<MIRROR>  gimi cast request permission success createVirtualDisplay startMediaRecorder")
                    // Stores the intent; if the service is not yet prepared, onCastServicePrepared
                    // makes the later tryStartMirror call.
                    precondition = precondition.copy(projectionIntent = intent)
                    tryStartMirror(activity)
                } else {
                    KLog.d("<MIRROR>  gimi cast request permission failed")
                    // On refusal the service is stopped and the outer listener gets stateV2 with
                    // its second argument set to true.
                    mirrorClientApi.stopService(activity)
                    listenerOut?.stateV2(false,true, CastDataReport.buildBean("independent", false))
                }
            } else {
                KLog.d("<MIRROR> gimi cast callbackVersion:$callbackVersion  requestVersion:$requestVersion")
            }
        }

    }

    /**
     * Called from both the prepared callback and the permission result, so whichever arrives when
     * precondition is prepared starts the recorder and then the virtual display. RESULT_OK is
     * passed because the intent is stored only on an OK result. Returns whether the start
     * happened.
     */
    private fun tryStartMirror(context: Activity): Boolean {
        KLog.i("tryStartMirror: precondition=$precondition")
        var result = false
        precondition.run {
            if (isPrepared()) {
                mirrorClientApi.startMediaRecorder(context)
                mirrorClientApi.createVirtualDisplay(Activity.RESULT_OK, projectionIntent, context)
                result = true
                // Reset so that a following session has to gather both parts again instead of
                // reusing this intent.
                precondition = getDefaultPrecondition()
            }
        }
        KLog.i("tryStartMirror() returned: $result")
        return result
    }

    private fun setNotification() {
        // Gives the client a lambda that builds an ongoing notification with the launcher icon and
        // the start-casting text.
        mirrorClientApi.setNotificationEngine {
            val notification = NotificationHelper.getInstance(AppContext.mApplication as Context)
                .createSystem()
                .setOngoing(true)
                .setTicker("开始投屏")
                .setContentText("开始投屏")
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(com.pelraren.zhushou.splash.R.drawable.ic_pelraren_launcher)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        AppContext.mApplication.resources,
                        com.pelraren.zhushou.splash.R.drawable.ic_pelraren_launcher
                    )
                ).build()
            notification
        }
    }

    override fun isCurrentSessionSupportAudio(): Boolean {
        Log.d(TAG, "isSupportAudio() returned: $isSupportAudio")
        return isSupportAudio
    }

    override fun isCurrentSessionSupportPause(): Boolean {
        // Pause support follows the session's audio support.
        return isCurrentSessionSupportAudio()
    }

    override fun pause() {
        mirrorClientApi.pauseReceiverCastPlayer()
    }

    override fun resume() {
        mirrorClientApi.resumeReceiverCastPlayer()
    }

    /**
     * Q is API level 29.
     */
    fun isOverOrEqualAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

}
