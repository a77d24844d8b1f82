/*
 * Groups the listener interfaces through which parsed device replies reach callers: file transfer
 * progress and completion, send records, installed app lists, current playback, alignment and art
 * mode states, exhibition data, open-TV UI status and command results. MsgCallBack has no members
 * of its own, so it serves only as a namespace for these nested types. Each listener takes one
 * typed reply bean, and a few accept null.
 */
package com.pelraren.control.callback

import com.pelraren.control.bean.reply.AppListReply
import com.pelraren.control.bean.reply.DevicePlayMusicPacket
import com.pelraren.control.bean.reply.DevicePlayMvPacket
import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.bean.reply.ReplyArtModePacket
import com.pelraren.control.bean.reply.ReplyCurtainAlignmentPacket
import com.pelraren.control.bean.reply.ReplyExhibitionPacket
import com.pelraren.control.bean.reply.ReplyOpenTvUiPacket
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket
import com.pelraren.control.bean.reply.ReplyWallAlignmentPacket

public class MsgCallBack {

    /**
     * Receives a heartbeat reply as an untyped, possibly null object, so implementers must check
     * and cast it themselves.
     */
    public interface HearBeanReplyListener {
        fun tvReply(heartBeatBean: Any?)
    }

    /**
     * 安装app 文件传输收到进度回调
     */
    public interface IFileTranserListener {

        /**
         * 接收到文件传输进度
         * @param fileTransferProgress 进度信息
         */
        fun onRecvTransferProgress(fileTransferProgress: FileTransferProgress)
        /**
         * Called with the InstallAppDone reply that ends an install transfer, apart from the
         * progress updates above.
         */
        fun onRecvTranserDone(installAppDone: InstallAppDone)
    }

    public interface IGMFileRecordListener {

        /**
         * 触发条件： 文件发送历史
         * @param fileSendRecord（推送 + 点播）所有列表
         */
        fun onRecvFileRecord(fileSendRecord: FileSendRecord)
    }

    public interface IOnGetDeviceAppListener {

        /**
         * 触发条件： 获取已安装的app 列表
         * @param appReply 已安装的app信息列表
         */
        fun onGetDeviceAppList(appReply: AppListReply?);
    }

    /**
     * Has two separate callbacks because video and music replies arrive as different packet types.
     */
    public interface IGMDvicePlayInfoListener {

        /**
         * 触发条件： 设备上正在播放视频
         *
         * @param dataBean 当前播放信息
         */
        fun onDevicePlayMv(dataBean: DevicePlayMvPacket)

        /**
         * 触发条件： 设备上正在播放音乐
         *
         * @param dataBean 当前播放信息
         */
        fun onDevicePlayMusic(dataBean: DevicePlayMusicPacket)

    }

    // 异形
    public interface CurtainAlignmentListener {
        /**
         * 反馈异形的数据
         */
        fun onReceive(replyCurtainAlignmentSateInfoBean: ReplyCurtainAlignmentPacket.StatusBean)
    }

    // 梯形
    public interface WallAlignmentListener {
        /**
         * 反馈梯形的数据
         */
        fun onReceive(replyWallAlignmentSateInfoBean: ReplyWallAlignmentPacket.StatusBean)
    }

    // 艺术模式
    public interface ArtModeListener {
        /**
         * 反馈艺术模式的数据
         */
        fun onReceive(replyArtModeInfoBean: ReplyArtModePacket.ArdModeInfo)
    }

    //名家展堂
    public interface ExhibitionListener {
        fun onReceive(replyExhibitionInfoBean: ReplyExhibitionPacket.ExhibitionCallBack)
    }
    // 可以开启梯形和投屏的maxCount
    public interface OpenTvUpdateUiListener {
        fun onReceive(replyOpenTvUiBean: ReplyOpenTvUiPacket.OpenTvStatusBean)
    }

    /**
     * Takes the same OpenTvStatusBean type as OpenTvUpdateUiListener, so one status reply type can
     * feed both listeners.
     */
    public interface OpenTvTrapezoidalCorrectionUiListener {
        fun onReceive(replyOpenTvUiBean: ReplyOpenTvUiPacket.OpenTvStatusBean)
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can implement it, unlike the other listeners
     * in this class.
     */
    public fun interface SendCmdDealListener {
        fun onReceive(replySendCmdDealBean: ReplySendCmdDealPacket.SendCmdDealBean)
    }

}
