/*
 * Runs a receive loop on its own thread for the protocol it was built with. The constructor picks
 * the loop once: TCP reads framed messages from the socket's input stream, and UDP reads
 * datagrams. Each message becomes a Packet tagged with the sender IP and goes into the shared
 * recvPacketQueue, which is emptied when full so the newest message always fits. start sets both
 * run flags and spawns a thread. stop clears the flags and closes the stream. Errors close the
 * protocol's socket, and a disconnect is reported through DeviceManager only while it is logically
 * connected and this loop is still meant to run.
 */
package com.pelraren.control.connect.protocol

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.Packet
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectManagerV2
import java.io.IOException
import java.io.InputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Socket
import java.util.concurrent.BlockingQueue

/**
 * 接收线程:按协议类型(TCP/UDP)循环收包,收到的消息放入 recvPacketQueue
 */
class RecvRunnable(
    private val recvPacketQueue: BlockingQueue<Packet>,
    private val protocol: BaseProtocol
) : Runnable {
    /**
     * Controls the inner TCP read loop and the whole UDP loop; stop clears it, and so does
     * TCPProtocol.closeSocket through stop.
     */
    @Volatile
    private var isRunning = false

    @Volatile
    private var inputStream: InputStream? = null

    /**
     * Controls only the outer TCP loop, which keeps checking for a connected socket while this
     * stays true.
     */
    @Volatile
    private var isRead = false

    /**
     * Fixed in init. Any protocol that is not a TCPProtocol takes the UDP path.
     */
    @Volatile
    private var isUseTcp = false

    /**
     * Read through the protocol on every access, so the loop picks up the new DatagramSocket that
     * startConnect binds after an error.
     */
    private val udpSocket: DatagramSocket?
        get() = (protocol as? UDPProtocol)?.socket

    // 赋值不生效,socket 由 TCPProtocol 自己管理
    private var tcpSocket: Socket?
        get() = (protocol as? TCPProtocol)?.socket
        set(value) {}

    @Volatile
    private var isFirstDisconnect = false

    init {
        isRead = true

        when (protocol) {
            is UDPProtocol -> isUseTcp = false
            is TCPProtocol -> isUseTcp = true
        }
    }

    override fun run() {
        if (isUseTcp) {
            LogUtils.dTag("connect","STEP.>>>.RECEIVE TCP RUN THREAD ... ... ${Thread.currentThread()}")
            userTcp()
        } else {
            LogUtils.dTag("connect","STEP.>>>.RECEIVE UDP RUN THREAD ... ... ${Thread.currentThread()}")
            userUdp()
        }
    }

    /**
     * The outer loop re-checks the socket on each pass until TCPProtocol has connected it and
     * marked itself connected. The inner loop then reads messages until the stream ends or the
     * flags are cleared.
     */
    private fun userTcp() {
        while (isRead) {
            try {
                if (tcpSocket != null
                    && tcpSocket?.isConnected == true
                    && protocol.isConnected()
                    && tcpSocket != null
                ) {
                    inputStream = tcpSocket?.getInputStream()
                    LogUtils.dTag("connect","STEP.>>>.RECEIVE.TCP inputStream: $inputStream")
                    while (isRunning) {
                        val bytes = ProtocolFactory.decodeMsgWithHeader(inputStream)
                        val msg = if (bytes != null) String(bytes) else null

                        LogUtils.dTag("connect","STEP.LOOP.>>>.RECEIVE.TCP IP: ${protocol.ip} MSG : $msg FROM TV ")

                        // The disconnect is reported before closeSocket, while isRead and
                        // isRunning are still true, so the guard in notifyDisconnect passes.
                        // closeSocket then calls stop, which clears both flags, so the break also
                        // ends the outer loop and the thread exits.
                        if (msg == null || msg.length <= 0) {
                            LogUtils.eTag("connect", "STEP.LOOP.>>>.RECEIVE.TCP DISCONNECT IP: ${protocol.ip} MSG NULL")
                            notifyDisconnect()
                            protocol.closeSocket()
                            break
                        }

                        isFirstDisconnect = true
                        // BlockingQueue.add throws when the queue is full, so a full queue is
                        // cleared first. For example, with capacity 10 and 10 unread packets, all
                        // 10 are dropped and the new one becomes the only entry.
                        if (recvPacketQueue.remainingCapacity() == 0) {
                            recvPacketQueue.clear()
                        }

                        recvPacketQueue.add(Packet(msg, protocol.ip))
                    }
                }
            } catch (e: IOException) {
                // A stream closed by stop also lands here. Because stop has already cleared the
                // flags, notifyDisconnect stays silent and the outer loop ends after the
                // one-second pause.
                LogUtils.eTag("connect", "STEP.>>>.RECEIVE.TCP DISCONNECT IP: ${protocol.ip} IO ERR ${e.localizedMessage}")
                DeviceManager.failReason = e.localizedMessage
                notifyDisconnect()
                protocol.closeSocket()
                Thread.sleep(1000)
                if (tcpSocket?.isClosed == true) {
                    tcpSocket = Socket()
                }
            } catch (e: Exception) {
                LogUtils.eTag("connect","STEP.>>>.RECEIVE.TCP DISCONNECT IP: ${protocol.ip} ERR ${e.localizedMessage}")
                DeviceManager.failReason = e.localizedMessage
                notifyDisconnect()
                protocol.closeSocket()
                Thread.sleep(1000)
                if (tcpSocket?.isClosed == true) {
                    tcpSocket = Socket()
                }
            }
        }
        LogUtils.dTag("connect", "STEP.>>>.RECEIVE TCP THREAD END (⊙_⊙)?")
    }

    /**
     * A fresh 3145728-byte buffer matches the receive buffer size UDPProtocol sets. It is
     * allocated for every datagram, so each Packet's text comes from its own array.
     */
    private fun userUdp() {
        while (isRunning) {
            try {
                val buf = ByteArray(3145728)
                val revPacket = DatagramPacket(buf, buf.size)
                udpSocket?.receive(revPacket)

                val content = String(
                    revPacket.getData(),
                    0,
                    revPacket.getLength()
                ).trim()

                if (revPacket.getAddress() != null) {
                    if (recvPacketQueue.remainingCapacity() == 0) {
                        recvPacketQueue.clear()
                    }
                    // InetAddress.toString puts a slash before the literal address, and removing
                    // it leaves the bare IP that the device comparison below uses.
                    val ip = revPacket.getAddress().toString().replace("/", "")

                    recvPacketQueue.add(Packet(content, ip))
                    // offer, unlike add, does not throw when the older SDK's queue is full; the
                    // copy is simply dropped.
                    UDPProtocol.handOn?.offer(Packet(content, ip))

                    if (ip == ConnectManagerV2.instance.connectedDeviceIp) {
                        LogUtils.dTag("connect", "STEP.LOOP.>>>.RECEIVE.UDP MSG : $content FROM TV ${revPacket.getAddress()} ")
                    }
                }
            } catch ( e: Throwable) {
                // Any failure closes the socket, waits a second and binds a new one. The loop
                // keeps running because UDPProtocol.closeSocket does not call stop.
                DeviceManager.udpFailReason = e.localizedMessage
                LogUtils.eTag("connect", "STEP.>>>.RECEIVE.UDP DISCONNECT IO ERR${e.localizedMessage}")
                protocol.closeSocket()
                Thread.sleep(1000)
                protocol.startConnect("", 16751) {  }
            }
        }
        LogUtils.dTag("connect", "STEP.>>>.RECEIVE UDP THREAD END (⊙_⊙)?")
    }

    /**
     * The flag check means a receiver stopped on purpose never reports a disconnect, even when its
     * blocked read fails afterwards.
     */
    private fun notifyDisconnect() {
        LogUtils.dTag("connect","STEP.>>>.RECEIVE.${if (isUseTcp) "TCP" else "UDP" } NOTIFY UI DEVICE_DISCONNECT IP: ${protocol.ip}")
        if (DeviceManager.isLogicConnected && isRead && isRunning) {
            DeviceManager.updateErrorCode("-7")
            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
        }
    }

    //启动receive线程
    fun start() {
        isRead = true
        isRunning = true
        // A single instance can be started again after stop, because start sets both flags back
        // on. The loop runs on a thread of its own, as it receives for as long as it runs.
        Thread(this).start()
    }

    /**
     * Closing the input stream also closes the TCP socket, which wakes a blocked read with an
     * exception. The UDP receive is not woken here, and it returns only when the DatagramSocket is
     * closed or a datagram arrives.
     */
    fun stop() {
        LogUtils.dTag("connect", "STEP.>>>.RECEIVE THREAD READY STOP ${if (isUseTcp) "TCP" else "UDP" }")
        isRead = false
        isRunning = false
        try {
            inputStream?.close()
            inputStream = null
        } catch (e: IOException) {
            LogUtils.eTag("connect","STEP.>>>.RECEIVE TCP inputStream CLOSE ERR")
        }
    }
}
