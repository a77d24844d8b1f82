/*
 * Binds a DatagramSocket on the given port as soon as it is constructed. It then starts a
 * RecvRunnable that feeds the caller's queue, and a ReadRunnable built on the same queue.
 * startConnect rebinds: it closes any old socket, then opens a new one with address reuse and a
 * 3145728-byte receive buffer. Only send(DatagramPacket) transmits anything. Failures are recorded
 * in DeviceManager.udpFailReason instead of raising disconnect notifications.
 */
package com.pelraren.control.connect.protocol

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.Packet
import com.pelraren.control.device.DeviceManager
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketException
import java.util.concurrent.BlockingQueue

/**
 * UDP 协议
 */
class UDPProtocol(port: Int, queue: BlockingQueue<Packet>) : BaseProtocol("", port) {
    /**
     * Stays null unless set from outside; the receiver offers copies only when it is set.
     */
    companion object {
        /** The older SDK's (gmsdk) queue: it gets a copy of each packet this port receives. */
        @JvmField @Volatile var handOn: BlockingQueue<Packet>? = null
    }
    @Volatile
    var socket: DatagramSocket? = null
    private var recvRunnable: RecvRunnable? = null
    private var readRunnable: ReadRunnable? = null

    init {
        try {
            LogUtils.dTag("connect","STEP.>>>.CONNECT.UDP 初始化 PORT:$port")
            this.port = port
            // Binds before the receiver starts, so its first receive already has a socket. The ip
            // argument is not used by startConnect.
            startConnect(ip, port){}
            recvPacketQueue = queue
            recvRunnable =  RecvRunnable(recvPacketQueue, this)
            recvRunnable!!.start()
            readRunnable = ReadRunnable(recvPacketQueue)
            readRunnable!!.start()

        } catch (e: SocketException) {
            DeviceManager.udpFailReason = e.localizedMessage
            LogUtils.eTag("connect","STEP.>>>.CONNECT.UDP初始化 ERR ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    override fun readContent(): ByteArray {
        return ByteArray(0)
    }

    override fun writeContent(content: ByteArray) {
    }

    /**
     * The old socket is closed first, so the port is free before the new bind. A bind failure
     * leaves socket null and the state unconnected.
     */
    override fun startConnect(ip: String, port: Int, complection: () -> Unit) {
        closeSocket()
        try {
            socket = DatagramSocket(port)
            socket?.reuseAddress =true
            socket?.receiveBufferSize = 3145728
            state = STATE_CONNECTED

            complection()
        } catch (e: SocketException) {
            DeviceManager.udpFailReason = e.localizedMessage
            e.printStackTrace()
            LogUtils.eTag("connect", "STEP.>>>.UDP连接 ERR ${e.localizedMessage}")
        }
    }

    /**
     * Only marks the state; the socket stays bound and the receiver keeps running.
     */
    override fun startDisconnect() {
        state = STATE_UNCONNECTED
    }

    /**
     * With a null socket nothing is sent. Send errors are only recorded, never reported as a
     * disconnect.
     */
    override fun send(datagramPacket: DatagramPacket) {

        try {
            LogUtils.dTag("connect", "STEP.>>>.CONNECT.UDP 发消息成功")
            socket?.send(datagramPacket)
        } catch (e: IOException) {
            DeviceManager.udpFailReason = e.localizedMessage
            LogUtils.eTag("connect", "STEP.>>>.CONNECT.UDP 发消息ERR ： ${e.localizedMessage}")
        }
    }

    override fun send(buf: ByteArray, isNeedCache: Boolean) {
    }

    /**
     * The receiver is not stopped here. While it runs, its blocked receive fails on the closed
     * socket, and its error handling binds a new socket about a second later.
     */
    override fun closeSocket() {
        state = STATE_UNCONNECTED
        if (socket != null) {
            LogUtils.dTag("connect","STEP.>>>.CONNECT.UDP. CLOSE ")
            try {
                socket?.close()
            } catch (e: IOException) {
                LogUtils.eTag("connect","STEP.>>>.CONNECT.UDP CLOSE ERR")
            }
            socket = null
        }
    }
}
