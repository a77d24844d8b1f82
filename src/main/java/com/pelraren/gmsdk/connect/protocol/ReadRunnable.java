/*
 * Runs the consumer side of the receive queue. It blocks on the shared queue that RecvRunnable
 * fills, turns each raw packet into a typed one through PacketFactory, and routes it by reply
 * event to the matching dispatch method on the ConnectManagerV2 singleton. start spawns the worker
 * thread, which loops until it is interrupted.
 */
package com.pelraren.gmsdk.connect.protocol;

import com.pelraren.control.bean.reply.Packet;
import com.pelraren.control.bean.reply.PacketFactory;
import com.pelraren.gmsdk.connect.ConnectManagerV2;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdk.connect.constant.ReplyEvent;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

/**
 * 读取线程，负责解析数据
 */
public class ReadRunnable implements Runnable {

    /**
     * Set true only by start and cleared only when the worker is interrupted; volatile because the
     * worker thread reads it.
     */
    private volatile boolean isRunning = false;
    private volatile BlockingQueue<Packet> recvPacketQueue;

    public ReadRunnable(BlockingQueue<Packet> recvPacketQueue) {
        this.recvPacketQueue = recvPacketQueue;
    }

    @Override
    public void run() {
        XGIMILOG.D("start ReadRunnable");
        while (isRunning) {
            try {
                //从消息队列中获取消息
                Packet recvPacket = recvPacketQueue.take();
                // take blocks until RecvRunnable adds a packet. The log line that follows prints
                // the raw packet, not the converted one.
                Packet packet = PacketFactory.generatePacket(recvPacket);
                XGIMILOG.D("take from queue len:" + recvPacketQueue.size() + " content:" + recvPacket.toString());
                // Each reply event goes to one dispatcher. REPLY_SEARCH_NSD has no case, so it
                // falls to default and is only logged.
                switch (packet.getReplyEvent()) {
                    case ReplyEvent.REPLY_SEARCH: // 搜索设备
                        ConnectManagerV2.getConnectManager().dispatchSearchDevice(packet);
                        break;
                    case ReplyEvent.REPLY_CONNECT: // 对应的是连接TV设备的返回
                        ConnectManagerV2.getConnectManager().dispatchConnect(packet);

                        break;
                    case ReplyEvent.REPLY_APP_LIST: // 获取已安装应用列表
                        ConnectManagerV2.getConnectManager().dispatchAppList(packet);
                        break;
                    case ReplyEvent.REPLY_DEVICE_KEYBOARD_STATE_CHANGE:// 键盘状态变化
                        ConnectManagerV2.getConnectManager().dispatchKeyboardChange(packet);
                        break;
                    case ReplyEvent.REPLY_SCREENSHOT: // 截屏
                        ConnectManagerV2.getConnectManager().dispatchScreenShot(packet);
                        break;
                    case ReplyEvent.REPLY_FILE_TRANSFER_PROGRESS: // 文件传输进度
                        ConnectManagerV2.getConnectManager().dispatchFileTransferProgress(packet);
                        break;
                    case ReplyEvent.REPLY_INSTALL_APP_DONE:
                        ConnectManagerV2.getConnectManager().dispatchInstallAppDone(packet);
                        break;
                    case ReplyEvent.REPLY_FILE_SEND_RECORD:
                        ConnectManagerV2.getConnectManager().dispatchFileSendRecord(packet);
                        break;
                    case ReplyEvent.REPLY_PHOTO_WALL_RECORD:
                        ConnectManagerV2.getConnectManager().dispatchPhotoWallSendRecord(packet);
                        break;
                    case ReplyEvent.REPLY_PLAY_MUSIC:
                        ConnectManagerV2.getConnectManager().dispatchPlayMusic(packet);
                        break;
                    case ReplyEvent.REPLY_PLAY_MV:
                        ConnectManagerV2.getConnectManager().dispatchPlayMv(packet);
                        break;
                    case ReplyEvent.REPLY_HEART_BEAT:
                        ConnectManagerV2.getConnectManager().dispatchHeartBeat(packet);
                        break;
                    case ReplyEvent.REPLY_DEVICE_INFO:
                        ConnectManagerV2.getConnectManager().dispatchDeviceInfo(packet);
                        break;
                    case ReplyEvent.REPLY_SET_THREE_D:
                        ConnectManagerV2.getConnectManager().dispatchThreeDSet(packet);
                        break;
                    case ReplyEvent.REPLY_CURTAIN_ALIGN:
                        ConnectManagerV2.getConnectManager().dispatchCurtainAlign(packet);
                        break;
                    case ReplyEvent.REPLY_ART_MODE:
                        ConnectManagerV2.getConnectManager().dispatchArtMode(packet);
                        break;
                    case ReplyEvent.REPLY_CONNECT_TIMEOUT:
                        ConnectManagerV2.getConnectManager().dispatchConnectTimeout(packet);
                        break;
                    case ReplyEvent.REPLY_EXHIBITION:
                        ConnectManagerV2.getConnectManager().dispatchExhibition(packet);
                        break;
                    case ReplyEvent.REPLY_OPEN_TV_UI:
                        ConnectManagerV2.getConnectManager().dispatchOpenTvUi(packet);
                        break;
                    case ReplyEvent.REPLY_CMD_DEAL:
                        ConnectManagerV2.getConnectManager().dispatchCmdDeal(packet);
                        break;
                    // These four feature events share one dispatcher, which receives the packet
                    // and has to tell them apart by its event.
                    case ReplyEvent.REPLY_FEATURE_FUNCTION:
                    case ReplyEvent.REPLY_FEATURE_STATE:
                    case ReplyEvent.REPLY_FEATURE_DEFAULT_STATE:
                    case ReplyEvent.REPLY_FEATURE_LOGIN:
                        ConnectManagerV2.getConnectManager().dispatchFeature(packet);
                        break;
                    default:
                        XGIMILOG.E("unMatch case read packet!!!");
                        break;
                }

            } catch (InterruptedException e) {
                // Clears the run flag and restores the interrupt status, so the loop exits instead
                // of having take throw again on every pass.
                XGIMILOG.E("ReadRunnable interrupted:" + e);
                isRunning = false;
                Thread.currentThread().interrupt();
            } catch (Throwable throwable) {
                // Any other failure while converting or dispatching is logged and the loop keeps
                // taking packets, so one bad packet does not stop processing.
                XGIMILOG.E("error:" + throwable + " " + Arrays.toString(throwable.getStackTrace()));
            }
        }
    }

    /**
     * Spawns a thread only when none is running; after an interrupt has cleared the flag, a new
     * call starts a fresh thread.
     */
    public void start() {
        if (!isRunning) {
            isRunning = true;
            XGIMILOG.D("start read runnable");
            //在自己的线程里，处理接收队列中的数据
            new Thread(this).start();
        }
    }
}
