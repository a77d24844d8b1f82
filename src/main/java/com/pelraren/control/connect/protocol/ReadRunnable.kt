/*
 * Drains a blocking queue of received packets on a background thread. It turns each raw Packet
 * into a typed reply through PacketFactory and forwards it by its replyEvent to the matching
 * dispatch method on the ConnectManagerV2 singleton. The loop runs while isRunning is set, and an
 * interrupt of the thread clears it. Packets are handled one at a time in the order take returns
 * them, so a slow dispatch delays every later packet.
 */
package com.pelraren.control.connect.protocol

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.Packet
import com.pelraren.control.bean.reply.PacketFactory
import com.pelraren.control.constant.ReplyEvent
import com.pelraren.control.manager.ConnectManagerV2

import java.util.concurrent.BlockingQueue

/**
 * 读数据包线程
 */
class ReadRunnable(private val recvPacketQueue: BlockingQueue<Packet>) : Runnable {
    /**
     * Volatile so that a write from another thread is seen by the loop condition in run; start and
     * the interrupt handler are the only writers shown.
     */
    @Volatile
    private var isRunning = false

    /**
     * Loops until isRunning is cleared, blocking on take() while the queue is empty; an interrupt
     * ends the loop, a parse failure is caught and logged, and the loop keeps reading.
     */
    override fun run() {
        LogUtils.dTag("connect", "STEP.>>>.PACKET RUN ")
        // The flag is checked again only between packets, so clearing it does not wake a thread
        // blocked in take; an interrupt does.
        while (isRunning) {
            try {
                //读
                val pkt: Packet = recvPacketQueue.take()
                // 解析
                val cmd = PacketFactory.generatePacket(pkt)
                // Only logs a feature-function reply that came from the currently connected device's IP;
                // dispatch below happens for every source.
                if (cmd?.replyEvent == ReplyEvent.REPLY_FEATURE_FUNCTION && cmd.realIP == ConnectManagerV2.instance.connectedDeviceIp) {
                    LogUtils.dTag("connect", "STEP.>>>.PACKET.50022.4 <・)))><< readPacket realIP ${cmd.realIP}")

                }
                // A null cmd makes cmd?.replyEvent null, which matches no branch and falls through
                // to else.
                when (cmd?.replyEvent) {
                    // search
                    ReplyEvent.REPLY_SEARCH -> {
                        ConnectManagerV2.instance.dispatchSearchDevice(cmd)
                    }
                    //connect
                    ReplyEvent.REPLY_CONNECT -> {
                        ConnectManagerV2.instance.dispatchConnect(cmd)
                    }
                    //app list
                    ReplyEvent.REPLY_APP_LIST -> {
                        ConnectManagerV2.instance.dispatchAppList(cmd)
                    }
                    //键盘
                    ReplyEvent.REPLY_DEVICE_KEYBOARD_STATE_CHANGE -> {
                        ConnectManagerV2.instance.dispatchKeyboardChange(cmd)
                    }
                    // 截屏
                    ReplyEvent.REPLY_SCREENSHOT -> {
                        ConnectManagerV2.instance.dispatchScreenShot(cmd)
                    }
                    //安装应用进度
                    ReplyEvent.REPLY_FILE_TRANSFER_PROGRESS -> {
                        // Install progress and completion are separate events with separate
                        // dispatch methods, and they are delivered in the order they were queued.
                        ConnectManagerV2.instance.dispatchFileTransferProgress(cmd)
                    }
                    // 安装应用完成
                    ReplyEvent.REPLY_INSTALL_APP_DONE -> {
                        ConnectManagerV2.instance.dispatchInstallAppDone(cmd)
                    }
                    // 收到文件推送记录列表
                    ReplyEvent.REPLY_FILE_SEND_RECORD -> {
                        ConnectManagerV2.instance.dispatchFileSendRecord(cmd)
                    }
                    // 收到文件照片推送记录列表
                    ReplyEvent.REPLY_PHOTO_WALL_RECORD -> {
                        ConnectManagerV2.instance.dispatchPhotoWallSendRecord(cmd)
                    }
                    // 收到设备播放音乐信息
                    ReplyEvent.REPLY_PLAY_MUSIC -> {
                        ConnectManagerV2.instance.dispatchPlayMusic(cmd)
                    }
                    // 收到设备播放视频信息
                    ReplyEvent.REPLY_PLAY_MV -> {
                        ConnectManagerV2.instance.dispatchPlayMv(cmd)
                    }
                    // 心跳
                    ReplyEvent.REPLY_HEART_BEAT -> {
                        ConnectManagerV2.instance.dispatchHeartBeat(cmd)
                    }
                    // 获取设备信息
                    ReplyEvent.REPLY_DEVICE_INFO -> {
                        ConnectManagerV2.instance.dispatchDeviceInfo(cmd)
                    }
                    // 3D层级
                    ReplyEvent.REPLY_SET_THREE_D -> {
                        ConnectManagerV2.instance.dispatchThreeDSet(cmd)
                    }
                    // 曲幕异形调校 开关
                    ReplyEvent.REPLY_CURTAIN_ALIGN -> {
                        ConnectManagerV2.instance.dispatchCurtainAlign(cmd)
                    }
                    // 当前梯形调校方式 开关
                    ReplyEvent.REPLY_WALL_ALIGN -> {
                        ConnectManagerV2.instance.dispatchWallAlign(cmd)
                    }
                    // 艺术模式 开关
                    ReplyEvent.REPLY_ART_MODE -> {
                        ConnectManagerV2.instance.dispatchArtMode(cmd)
                    }
                    //超时
                    ReplyEvent.REPLY_CONNECT_TIMEOUT -> {
                        // Timeouts come through this queue like device replies and are dispatched
                        // on this same reader thread.
                        ConnectManagerV2.instance.dispatchConnectTimeout(cmd)
                    }
                    //名家展堂
                    ReplyEvent.REPLY_EXHIBITION -> {
                        ConnectManagerV2.instance.dispatchExhibition(cmd)
                    }
                    // all status 合集 isOpenTv
                    ReplyEvent.REPLY_OPEN_TV_UI -> {
                        ConnectManagerV2.instance.dispatchOpenTvUi(cmd)
                    }
                    // 控制命令结果反馈
                    ReplyEvent.REPLY_CMD_DEAL -> {
                        ConnectManagerV2.instance.dispatchCmdDeal(cmd)
                    }
                    // 功能状态类回复
                    ReplyEvent.REPLY_FEATURE_FUNCTION,
                    ReplyEvent.REPLY_FEATURE_STATE,
                    ReplyEvent.REPLY_FEATURE_DEFAULT_STATE,
                    ReplyEvent.REPLY_CP02_LIGHT,
                    ReplyEvent.REPLY_70005,
                    ReplyEvent.REPLY_70006,
                    ReplyEvent.REPLY_FEATURE_LOGIN,

                    -> {
                        // Seven feature-related events share dispatchFeature, which receives cmd
                        // with its replyEvent intact and so can tell them apart. The trailing
                        // comma after the last event is valid Kotlin and adds no case.
                        ConnectManagerV2.instance.dispatchFeature(cmd)
                    }
                    else -> {
                        // Unmatched events are dropped after logging, so a new ReplyEvent needs
                        // its own branch above before it is handled.
                        LogUtils.dTag(
                            "connect",
                            "unMatch case read packet!!! readPacket = $cmd"
                        )
                    }
                }
            } catch (e: InterruptedException) {
                // Clearing the flag stops the reader for good after one interrupt; start must be
                // called again, which launches a new thread, to resume reading.
                isRunning = false
                // Restores the interrupt status that take cleared when it threw, so code on this
                // thread can still see it.
                Thread.currentThread().interrupt()
            } catch (e: Throwable) {
                // Any other failure, including parsing or a listener throwing inside dispatch, is
                // logged and the loop moves on to the next packet without retrying the failed one.
                LogUtils.dTag("connect", "STEP.>>>.PACKET.UDP READ ERR o(╥﹏╥)o")
                e.printStackTrace()
            }
        }
    }

    /**
     * Idempotent while running: a second call does not start another reader.
     */
    fun start() {
        if (!isRunning) {
            // The flag is set before the thread starts, so the new thread's loop condition is
            // already true when run begins.
            isRunning = true
            LogUtils.dTag("connect", "STEP.>>>.PACKET.UDP START ")
            // Runs on a thread of its own, as it reads for as long as isRunning stays true.
            Thread(this).start()
        }
    }
}
