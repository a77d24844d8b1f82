/*
 * Abstract device transport bound to an IP and port. Subclasses do the reading, writing,
 * connecting and sending, while the base holds a volatile connection state and an inbound packet
 * queue. isConnected compares state with STATE_CONNECTED, and the starting value 0 matches none of
 * the state constants.
 */
package com.pelraren.control.connect.protocol

import com.pelraren.control.bean.reply.Packet

import java.net.DatagramPacket
import java.util.concurrent.BlockingQueue

/**
 * 连接协议基类
 */
abstract class BaseProtocol(private val mIp: String, private val mPort: Int) {
    val STATE_CONNECTING = 1
    val STATE_CONNECTED = 2
    val STATE_UNCONNECTED = 3

    @Volatile
    var state = 0
    var ip = mIp
    var port = mPort

    /**
     * Declared lateinit, so it must be assigned before first access or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recvPacketQueue: BlockingQueue<Packet>

    /**
     * 读
     */
    abstract fun readContent(): ByteArray?

    /**
     * 写
     */
    abstract fun writeContent(content: ByteArray)

    /**
     * 开始连接
     */
    abstract fun startConnect(ip: String, port: Int, complection: () -> Unit)

    /**
     * 断开连接
     */
    abstract fun startDisconnect()


    /**
     * 关闭连接
     */
    abstract fun closeSocket()


    /**
     * 发送消息
     */
    abstract fun send(content: ByteArray, isNeedCache: Boolean)

    abstract fun send(datagramPacket: DatagramPacket)

    open fun isConnected(): Boolean {
        return state == STATE_CONNECTED
    }

}
