package com.pelraren.control.connect.protocol

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.Packet
import com.pelraren.control.bean.reply.PacketFactory
import com.pelraren.control.manager.ConnectManagerV2

import java.util.concurrent.BlockingQueue

/**
 * 读数据包线程
 */
class ReadRunnable(private val recvPacketQueue: BlockingQueue<Packet>) : Runnable {
    @Volatile
    private var isRunning = false

    /**
     * Loops until isRunning is cleared, blocking on take() while the queue is empty; an interrupt
     * ends the loop, a parse failure is caught and logged, and the loop keeps reading.
     */
    override fun run() {
        LogUtils.dTag("connect", "STEP.>>>.PACKET RUN ")
        while (isRunning) {
            try {
                //读
                val pkt: Packet = recvPacketQueue.take()
                // 解析
                val cmd = PacketFactory.generatePacket(pkt)
                // Only logs a type-21 reply that came from the currently connected device's IP;
                // dispatch below happens for every source.
                if (cmd?.replyEvent == 21 && cmd.realIP == ConnectManagerV2.instance.connectedDeviceIp) {
                    LogUtils.dTag("connect", "STEP.>>>.PACKET.50022.4 <・)))><< readPacket realIP ${cmd.realIP}")

                }
                // A null packet from the factory falls through to the else branch and is only
                // logged, never dispatched.
                when (cmd?.replyEvent) {
                    // search
                    1 -> {
                        ConnectManagerV2.instance.dispatchSearchDevice(cmd)
                    }
                    //connect
                    3 -> {
                        ConnectManagerV2.instance.dispatchConnect(cmd)
                    }
                    //app list
                    4 -> {
                        ConnectManagerV2.instance.dispatchAppList(cmd)
                    }
                    //键盘
                    5 -> {
                        ConnectManagerV2.instance.dispatchKeyboardChange(cmd)
                    }
                    // 截屏
                    6 -> {
                        ConnectManagerV2.instance.dispatchScreenShot(cmd)
                    }
                    //安装应用进度
                    7 -> {
                        ConnectManagerV2.instance.dispatchFileTransferProgress(cmd)
                    }
                    // 安装应用完成
                    8 -> {
                        ConnectManagerV2.instance.dispatchInstallAppDone(cmd)
                    }
                    // 收到文件推送记录列表
                    9 -> {
                        ConnectManagerV2.instance.dispatchFileSendRecord(cmd)
                    }
                    // 收到文件照片推送记录列表
                    25 -> {
                        ConnectManagerV2.instance.dispatchPhotoWallSendRecord(cmd)
                    }
                    // 收到设备播放音乐信息
                    10 -> {
                        ConnectManagerV2.instance.dispatchPlayMusic(cmd)
                    }
                    // 收到设备播放视频信息
                    11 -> {
                        ConnectManagerV2.instance.dispatchPlayMv(cmd)
                    }
                    // 心跳
                    12 -> {
                        ConnectManagerV2.instance.dispatchHeartBeat(cmd)
                    }
                    // 获取设备信息
                    13 -> {
                        ConnectManagerV2.instance.dispatchDeviceInfo(cmd)
                    }
                    // 3D层级
                    14 -> {
                        ConnectManagerV2.instance.dispatchThreeDSet(cmd)
                    }
                    // 曲幕异形调校 开关
                    15 -> {
                        ConnectManagerV2.instance.dispatchCurtainAlign(cmd)
                    }
                    // 当前梯形调校方式 开关
                    32 -> {
                        ConnectManagerV2.instance.dispatchWallAlign(cmd)
                    }
                    // 艺术模式 开关
                    16 -> {
                        ConnectManagerV2.instance.dispatchArtMode(cmd)
                    }
                    //超时
                    17 -> {
                        ConnectManagerV2.instance.dispatchConnectTimeout(cmd)
                    }
                    //名家展堂
                    18 -> {
                        ConnectManagerV2.instance.dispatchExhibition(cmd)
                    }
                    // all status 合集 isOpenTv
                    19 -> {
                        ConnectManagerV2.instance.dispatchOpenTvUi(cmd)
                    }
                    // 控制命令结果反馈
                    20 -> {
                        ConnectManagerV2.instance.dispatchCmdDeal(cmd)
                    }
                    // 功能状态类回复
                    21,
                    22,
                    23,
                    33,
                    35,
                    34,
                    24,

                    -> {
                        // All these reply types share one feature dispatcher; adding a new feature
                        // reply type means listing it here, or it lands in the else branch.
                        ConnectManagerV2.instance.dispatchFeature(cmd)
                    }
                    else -> {
                        LogUtils.dTag(
                            "connect",
                            "unMatch case read packet!!! readPacket = $cmd"
                        )
                    }
                }
            } catch (e: InterruptedException) {
                isRunning = false
                Thread.currentThread().interrupt()
            } catch (e: Throwable) {
                // Catching Throwable keeps one bad packet from killing the reader thread.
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
            isRunning = true
            LogUtils.dTag("connect", "STEP.>>>.PACKET.UDP START ")
            // Runs on a thread of its own, as it reads for as long as isRunning stays true.
            Thread(this).start()
        }
    }
}
