/*
 * Declares the entry points of the screen-mirroring client. These cover initialization,
 * media-projection setup, starting and stopping the casting service and the mirror screen,
 * orientation updates, reachability probing, and external playback and recording controls. The
 * only order stated here is that createVirtualDisplay must come after the permission request has
 * been answered.
 */
package com.pelraren.Mirrorscreen.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.pelraren.Mirrorscreen.MediaProjection.interfaces.MediaProjectionNotificationEngine
import com.pelraren.Mirrorscreen.sender.OnMirrorListener
import com.pelraren.Mirrorscreen.sender.OnTcpReadListener

interface PelrarenMirrorClientApi {

    fun init(applicationContext: Context)

    /**
     * 必须要在申请完权限之后才能调用
     * @param resultCode Int
     * @param data Intent
     * @param mContext Activity
     */
    fun createVirtualDisplay(resultCode: Int, data: Intent?, mContext: Activity)

    /**
     * Takes the orientation as a plain Int rather than a Configuration object.
     */
    fun setonConfigurationChanged(newConfig: Int)

    /**
     * 开始服务
     * @param activity FragmentActivity
     * @param ip String
     * @param listener OnMirrorListener
     */
    fun startService(activity: FragmentActivity, ip: String?,listener: OnMirrorListener)

    /**
     * 结束服务
     * @param context Context
     */
    fun stopService(context: Context?)

    /**
     * 停止投屏页面
     * @param activity Context
     */
    fun stopMirrorActivity(activity: Context)

    fun setNotificationEngine(notificationEngine: MediaProjectionNotificationEngine?)

    /**
     * Returns nothing, so any result reaches the caller only through onTcpReadListener.
     */
    fun pingPelrarenMirror(
        ip: String?,
        serverSupportNegotiate: Boolean,
        onTcpReadListener: OnTcpReadListener
    )

    /**
     * Deprecated, but it still returns an Int result to callers.
     */
    @Deprecated("dlna代理，暂时没啥用")
    fun startDlnaProx(friendname: String, uuid: String, port: Int, host: String): Int

    //    外接控制
    fun pauseReceiverCastPlayer()
    fun resumeReceiverCastPlayer()
    fun startMediaRecorder(mContext: Context)
    fun stopMediaRecorder()
}
