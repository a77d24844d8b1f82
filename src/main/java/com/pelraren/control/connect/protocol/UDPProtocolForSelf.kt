package com.pelraren.control.connect.protocol

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.reply.Packet
import com.pelraren.control.constant.Constants
import com.pelraren.control.constant.ReplyEvent
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.utils.XGIMILOG
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketException

/**
 * UDP connection used by self
 */
class UDPProtocolForSelf(port: Int) : BaseProtocol("", port) {

    /**
     * udp协议的socket
     */
    @Volatile
    private var socket: DatagramSocket? = null

    /**
     * recv runnable
     */
    private var recvRunnable: RecvRunnableForSelf? = null

    /**
     * 循环接收投屏回复
     * the runnable use for recv action
     *
     * @property protocol if recv exception heppened,we neet someone tell us ,we will try rebuild socket
     */
    inner class RecvRunnableForSelf(private val protocol: UDPProtocolForSelf) : Runnable {

        /**
         * is running, controls whether the receive loop keeps going
         *
         */
        @Volatile
        private var isRunning: Boolean = false

        /**
         * 开始runnable
         * start runnable
         */
        fun start() {
            // The flag is set before starting so a second start() call cannot start a second
            // receive loop on the same socket.
            if (!isRunning) {
                isRunning = true
                Thread(this).start()
            }
        }

        override fun run() {
            // The loop ends once closeSocket has cleared the socket and no new one was assigned,
            // and clears the flag so that the next startConnect starts it again.
            while (isRunning && socket != null) {
                // A fresh 3 MiB buffer (3145728 bytes) is allocated on every pass, so each packet
                // gets its own array and its length is reset to the full size.
                val buf = ByteArray(3145728)
                val packet = DatagramPacket(buf, buf.size)
                val current = socket
                try {
                    // If socket was cleared meanwhile the call is skipped and the loop ends at its
                    // next check.
                    current?.receive(packet)
                    // Only the sender address is forwarded; the payload bytes are never read.
                    if (packet.address != null) {
                        val realIP = packet.address.toString().replace("/", "")
                        LogUtils.dTag(
                            Constants.TAG,
                            "STEP.LOOP.>>>.RECEIVE.SELF.UDP MSG : $realIP FROM TV :${packet.address} "
                        )
                        val reply = Packet()
                        reply.realIP = realIP
                        reply.replyEvent = ReplyEvent.REPLY_SEARCH
                        ConnectManagerV2.instance.dispatchReceivedSelfUdp(reply)
                    }
                } catch (e: Exception) {
                    LogUtils.dTag(Constants.TAG, "STEP.>>>.RECEIVE.SELF.UDP ERR:${e.localizedMessage}")
                    // A broken socket throws SocketException; if it is still the current socket,
                    // rebuilding here lets the same loop continue on the new socket. Other
                    // exceptions are only logged.
                    if (e is SocketException && socket === current) {
                        LogUtils.dTag(Constants.TAG, "STEP.>>>.RECEIVE.SELF.UDP TRY RECONNECT")
                        protocol.startConnect("", 0) {}
                    }
                }
            }
            isRunning = false
        }
    }

    /**
     * constructor
     */
    init {
        try {
            this.port = port
            // Binding here fails with SocketException if the port is taken; then no socket exists
            // and the receive loop is never started.
            socket = DatagramSocket(port)
            // SO_REUSEADDR set after the constructor has bound the socket does not affect that
            // bind.
            socket?.reuseAddress = true
            // Matches the 3 MiB receive buffer used by the loop.
            socket?.receiveBufferSize = 3145728
            recvRunnable = RecvRunnableForSelf(this)
            recvRunnable!!.start()
        } catch (e: SocketException) {
            e.printStackTrace()
        }
    }

    override fun startConnect(ip: String, port: Int, complection: () -> Unit) {
        // The old socket is closed first so the same port can be bound again.
        startDisconnect()
        try {
            // The ip and port arguments are ignored; the port stored at construction is always
            // reused.
            socket = DatagramSocket(this.port)
            recvRunnable?.start()
            LogUtils.dTag(Constants.TAG, "STEP.>>>.SELF.UDP. START ")
        } catch (e: SocketException) {
            e.printStackTrace()
        }
    }

    override fun startDisconnect() {
        closeSocket()
    }

    override fun readContent(): ByteArray {
        return ByteArray(0)
    }

    override fun writeContent(content: ByteArray) {

    }

    /**
     * State becomes unconnected even when no socket exists.
     */
    override fun closeSocket() {
        state = STATE_UNCONNECTED
        val old = socket
        if (old != null) {
            LogUtils.dTag(Constants.TAG, "STEP.>>>.SELF.UDP. CLOSE ")
            // Clearing the field ends the receive loop unless startConnect assigns a new socket
            // first.
            socket = null
            try {
                old.close()
            } catch (e: IOException) {
            }
        }
    }

    override fun send(content: ByteArray, isNeedCache: Boolean) {

    }

    override fun send(datagramPacket: DatagramPacket) {
        try {
            socket?.send(datagramPacket)
            LogUtils.dTag(Constants.TAG, "STEP.>>>.SELF.UDP. SEND ")
        } catch (e: IOException) {
            XGIMILOG.E("udp send error:" + e.localizedMessage)
        }
    }
}
