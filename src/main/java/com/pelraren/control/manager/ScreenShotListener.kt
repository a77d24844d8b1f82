/*
 * Handles the TV's screenshot reply. It records timing points in the shared
 * TrackManager.screenShotMap, then loads the image from the returned path inside a coroutine
 * started by launchIO. The bitmap is saved as a local file through ImageUtils, and the function
 * receives that file's path on success. A missing bitmap or missing file reports fail, and a throw
 * before the launch reports exception.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.reply.ScreenShotPacket
import com.pelraren.control.callback.IGMReceivedScreenShotResultListener
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.utils.ImageUtils
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.widget.apngview.assist.PngImageLoader
import com.pelraren.utils.ext.launchIO
import kotlinx.coroutines.MainScope
import java.io.File

class ScreenShotListener(private val sendTime: Long,private val func: (ControlCallbackBean<String>)-> Unit) :
    IGMReceivedScreenShotResultListener {
    override fun onReceivedScreenShotResult(screenShotPacket: ScreenShotPacket?) {
        try {
            // The round trip is receivedTime minus sendTime. For example, a send at 1000 and a
            // receive at 1250 logs 250ms.
            val receivedTime = System.currentTimeMillis()
            TrackManager.screenShotMap.put("sendTime", sendTime)
            TrackManager.screenShotMap.put(
                "receiveTime",
                receivedTime
            )

            // A null packet throws here. The catch then reports CONTROL_STATUS_EXCEPTION, and the
            // map already holds sendTime and receiveTime.
            XGIMILOG.D("screenshot get path from tv:${screenShotPacket!!.imagePath}")
            XGIMILOG.D("screenshot reply use time:" + (receivedTime - sendTime) + "ms")

            // A new MainScope is created per reply. The catch below covers only the code before
            // the launch, so a throw inside the coroutine does not reach it and no callback is
            // sent.
            @Suppress("OPT_IN_IS_NOT_ENABLED")
            MainScope().launchIO {
                //加载电视端返回的截图，并生成本地截图文件
                val bitmap = PngImageLoader.getInstance()
                    .loadImageSync(screenShotPacket.imagePath)
                TrackManager.screenShotMap.put(
                    "downloadSuccessTime",
                    System.currentTimeMillis()
                )
                TrackManager.screenShotMap.put(
                    "vControlStartCapTime",
                    screenShotPacket.startScreenCapTime
                )
                TrackManager.screenShotMap.put(
                    "vControlEndCapTime",
                    screenShotPacket.endScreenCapTime
                )
                if (bitmap != null) {
                    val outSamplePath = ImageUtils.generateLastScreenshotPathByBitmap(bitmap)
                    val file = if (outSamplePath != null) File(outSamplePath) else null
                    // Success needs a non-null path from ImageUtils and a file that actually
                    // exists there. Otherwise the result is fail with null data.
                    if (file != null && file.exists()) {
                        func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_SUCCESS,file.path))
                    } else {
                        func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_FAIL,null))
                    }
                } else {
                    func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_FAIL,null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_EXCEPTION,null))
        }
    }

}
