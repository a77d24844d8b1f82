/*
 * Shows one locally stored video, picked by an index in the launching intent, and casts it to a
 * connected TV as soon as the screen opens. initView reads the index, looks the VideoInfo up in
 * the shared SaveData list, fills the title bar, then builds a URL on the phone's own HTTP server
 * and sends it as a JSON control command through the device proxy. When the activity is destroyed
 * it sends a back key to the TV. Without a connection, both steps show a disconnected tip instead.
 */
package com.pelraren.zhushou.devices.tool.file

import android.text.TextUtils
import coil.load
import com.pelraren.api.util.AppUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.SaveData
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.bean.key.GMKeyCommand
import com.pelraren.control.bean.vcontrol.CustomPlay
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.http.server.HttpServer
import com.pelraren.control.utils.ToastUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.frame.base.application.App
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityVideoLocalBinding

class VideoLocalActivity : BaseVbActivity<ActivityVideoLocalBinding>() {
    private var gmKeyCommand: GMKeyCommand? = null
    private var mVideoInfo: VideoInfo? = null
    var title: String? = null
    var position = "position"
    private var mPlayIndex = -1


    /**
     * initIntent must run before initTopBar and playOnTv, because both read mVideoInfo and do
     * nothing useful while it is null.
     */
    override fun initView() {
        initGiMiDevice()
        initIntent()
        initGif()
        initTopBar()
        playOnTv()
    }


    private fun initGiMiDevice() {
        gmKeyCommand = GMKeyCommand()
    }

    private fun initTopBar() {
        mViewBind.ivReturnVideo.setOnClickListener {
            finish()
        }
        if (mVideoInfo != null) {
            // A null title becomes an empty string, so the label keeps its layout text.
            title = if (mVideoInfo!!.title != null) mVideoInfo!!.title!! else ""
            if (!TextUtils.isEmpty(title)) {
                mViewBind.tvTitleVideo.text = "" + title
            }
        }
    }

    private fun initGif() {
        mViewBind.ivSendToTvVideo.load(R.drawable.bg_video_local_send_to_file)
    }

    private fun initIntent() {
        try {
            val intent = intent
            // The default is 0, so a missing extra selects the first video; the -1 check below
            // only skips lookup when a caller passes -1 explicitly.
            mPlayIndex = intent.getIntExtra(position, 0)
            if (mPlayIndex != -1) {
                if (SaveData.getInstance().myVideoInfo != null) {
                    // An index outside the list throws here, and the catch below absorbs it,
                    // leaving mVideoInfo null so nothing is cast.
                    if (SaveData.getInstance().myVideoInfo?.get(mPlayIndex) != null) {
                        mVideoInfo = SaveData.getInstance().myVideoInfo!![mPlayIndex]
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playOnTv() {
        if (mVideoInfo == null)
            return
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            //电视连接成功
            val fileName = "video-item-" + mVideoInfo?.id
            val title = if (mVideoInfo?.title != null) mVideoInfo?.title else ""
            val url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + fileName + "#" + title
            val playLists: MutableList<PlayList> = java.util.ArrayList<PlayList>()
            // The URL is the only field set on the single playlist entry.
            playLists.add(PlayList(null, null, null, null, null, url, null))
            XGIMILOG.D("send file to tv for cast video " + playLists[0])
            try {
                val customPlay = CustomPlay(0, 0, null, playLists, 0)
                val vcontrolCmd = VcontrolCmd(30200,"2",null,null,
                    customPlay, null,  null , null, application.packageName,AppUtils.getAppVersionName())
                val cmdStr: String = GsonUtils.toJson(vcontrolCmd)
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(cmdStr)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.deviceDisconnectedTip()
            }
            return
        }
        // Reached only when no device is connected; the connected branch shows the same tip itself
        // if sending failed.
        ToastUtil.deviceDisconnectedTip()
    }

    override fun onDestroy() {
        stopTouPing()
        super.onDestroy()
    }

    /**
     * Sends a back key to the TV when this screen closes.
     */
    private fun stopTouPing() {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                //电视连接成功
                gmKeyCommand?.key = GMKeyCommand.GMKeyEventBack
                // The key command was created in initGiMiDevice, so let only guards the nullable
                // field type.
                gmKeyCommand?.let { GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(it) }
                return
            }
            ToastUtil.deviceDisconnectedTip()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
