/*
 * Keeps one TCP connection, connecting on a pool thread with a 5-second timeout and then starting
 * a RecvRunnable that fills the caller's queue. Outgoing bytes are framed by ProtocolFactory and
 * written straight to the socket. Before a stream exists, they are held in a small cache that a
 * successful connect flushes. closeSocket is the shared teardown: it marks the state unconnected,
 * stops the receiver, and closes the stream and the socket. Connect and send failures report a
 * disconnect through DeviceManager unless the state shows the close was deliberate.
 */
package com.pelraren.control.connect.protocol

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.Packet
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.NetTrafficStatus
import com.pelraren.frame.base.utils.ThreadPoolManager
import java.io.IOException
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque

/**
 * TCP 协议
 * 连接成功后启动 RecvRunnable 接收消息
 */
class TCPProtocol(mIp: String, mPort: Int, queue: BlockingQueue<Packet>) :
    BaseProtocol(mIp, mPort) {
    /**
     * Created once in init and reused for every connection, since start turns its flags back on
     * and spawns a new thread.
     */
    private var recvRunnable: com.pelraren.control.connect.protocol.RecvRunnable? = null
    /**
     * Milliseconds passed to Socket.connect.
     */
    private val CONNECT_TIMEOUT = 5000
    /**
     * The cache is cleared only when it already holds more than this, so up to two messages can be
     * waiting.
     */
    private val MAX_CACHE_LEN = 1
    private val cacheMsg: BlockingQueue<ByteArray> = LinkedBlockingDeque()

    /**
     * Replaced on each connect attempt and nulled by closeSocket. RecvRunnable reads it through
     * the getter.
     */
    @Volatile
    var socket: Socket? = null
    @Volatile
    private var outputStream: OutputStream? = null

    init {
        recvPacketQueue = queue
        recvRunnable = com.pelraren.control.connect.protocol.RecvRunnable(recvPacketQueue, this)
    }

    override fun readContent(): ByteArray {
        return ByteArray(0)
    }

    override fun writeContent(content: ByteArray) {
    }

    /**
     * The cache is cleared only when the target IP changes, so messages queued for the same device
     * survive a reconnect. The existing socket is not closed here.
     */
    override fun startConnect(ip: String, port: Int, complection: () -> Unit) {

        if (ip != this.ip) {
            cacheMsg.clear()
        }

        this.ip = ip
        this.port = port

        ThreadPoolManager.getThreadPoolProxy().execute {
            LogUtils.eTag("connect","STEP.>>>.CONNECT.TCP  ip:$ip port:$port")
            // Holds this attempt's socket, so the failure handler can tell whether closeSocket or
            // a newer attempt has since replaced the shared field.
            var attemptSocket: Socket? = null
            try {
                val startTime = System.currentTimeMillis()
                socket = Socket()
                attemptSocket = socket
                LogUtils.eTag("connect","STEP.>>>.CONNECT.TCP  socket $socket")
                //阻塞型创建连接,超时 CONNECT_TIMEOUT
                if (socket != null) {
                    socket?.connect(
                        InetSocketAddress(ip, port),
                        CONNECT_TIMEOUT
                    )
                    outputStream = socket?.getOutputStream()
                    // Set before the receiver starts, because RecvRunnable reads only while
                    // protocol.isConnected() holds.
                    state = STATE_CONNECTED

                    LogUtils.dTag("connect","STEP.>>>.TCP连接成功用时: >>> ${System.currentTimeMillis() - startTime} ms")
                    //tcp接受线程正式启动
                    recvRunnable?.start()
                    //发送缓存内容
                    while (cacheMsg.size > 0) {
                        val msg = cacheMsg.take()
                        // Flushed with isNeedCache false, so a message whose write fails is not
                        // cached again.
                        send(msg, false)
                    }
                    //执行回调
                    complection()
                    //重置网络流速
                    NetTrafficStatus.instance.resetRecord()
                }
            } catch (e: IOException) {
                LogUtils.eTag("connect","STEP.>>>.TCP连接失败 IO ERR : ${e.localizedMessage} ,state = $state")
                // If closeSocket has already dropped this attempt's socket, the failure comes from a
                // deliberate close and is not reported.
                if (state != STATE_UNCONNECTED || (attemptSocket != null && socket === attemptSocket)) {
                    DeviceManager.updateErrorCode("-6")
                    DeviceManager.failReason = e.localizedMessage
                    notifyDisconnect(true)
                }
            } catch (e: Exception) {
                LogUtils.eTag("connect", "STEP.>>>.TCP连接失败 ERR : ${e.localizedMessage} ,state = $state")

                // Non-IO failures are reported only when not deliberately closed. notifyDisconnect
                // without the flag also returns early unless DeviceManager is logically connected.
                if (state != STATE_UNCONNECTED) {
                    DeviceManager.failReason = e.localizedMessage
                    notifyDisconnect()
                }
            }
        }
    }

    override fun startDisconnect() {
    }

    override fun send(datagramPacket: DatagramPacket) {
    }

    /**
     * A write failure records error code -7 and forces a disconnect, but only when the state shows
     * the socket was not closed on purpose.
     */
    override fun send(content: ByteArray, isNeedCache: Boolean) {
        if (outputStream != null) {
            try {
                outputStream?.write(ProtocolFactory.encodeMsgWidthHeader(content))

                if (!String(content).contains("10002")) {   //  含 10002 的消息不打印日志
                    LogUtils.dTag("connect","STEP.>>>.TCP发消息成功： ${String(content)}")
                }
            } catch (e: IOException) {
                if (state != STATE_UNCONNECTED) {
                    DeviceManager.updateErrorCode("-7")
                    DeviceManager.failReason = e.localizedMessage
                    LogUtils.eTag("connect","STEP.>>>.TCP发消息FAIL： ${e.localizedMessage}")
                    //发送失败处理断开
                    notifyDisconnect(true)
                }
            }
        } else { //outputStream==null时缓存,数量超过MAX_CACHE_LEN先clear再add
            if (isNeedCache) {
                // For example, with two messages cached, a third clears both and leaves only
                // itself.
                if (cacheMsg.size > MAX_CACHE_LEN) {
                    cacheMsg.clear()
                }
                cacheMsg.add(content)
            }
        }
    }

    /**
     * The state changes first, so a connect or send failing on another thread sees a deliberate
     * close and stays quiet. The socket field is nulled even when it was already null.
     */
    override fun closeSocket() {
        state = STATE_UNCONNECTED
        if (socket != null) {
            //关闭接收线程
            recvRunnable?.stop()
            LogUtils.dTag("connect","STEP.>>>.CONNECT.TCP CLOSE XXX")
            try {
                outputStream?.close()
                outputStream = null
            } catch (e: IOException) {
                LogUtils.eTag("connect","STEP.>>>.CONNECT.TCP outputStream CLOSE ERR")
            }
            try {
                socket?.close()
            } catch (e: IOException) {
                LogUtils.eTag("connect","STEP.>>>.CONNECT.TCP CLOSE ERR")
            }
        }
        socket = null
    }

    /**
     * Without an IO failure, nothing happens unless DeviceManager is logically connected.
     * Otherwise the socket is closed, and the offline status is chosen when subConnectState is
     * DEVICE_SHUTDOWN.
     */
    private fun notifyDisconnect(isIoException: Boolean = false) {
        if (DeviceManager.isLogicConnected == false
            && isIoException == false
        ) {
            return
        }
        closeSocket()
        LogUtils.dTag("connect", "STEP.>>>.CONNECT.TCP DEVICE_DISCONNECT FAIL ")
        if (DeviceManager.subConnectState == ConnectStatus.DEVICE_SHUTDOWN) {
            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT_OFFLINE)
        } else {
            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
        }
    }
}
