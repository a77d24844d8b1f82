/*
 * Streams PCM audio packets to a TCP server over one socket, with every network step running on a
 * single background thread. init marks the sender as running and queues the connect. sendAudio
 * queues one length-prefixed frame per packet, but only while the socket reports connected. close
 * queues the socket teardown, and release stops the executor. All tasks share one single-thread
 * executor, so the connect, the writes and the close run in the order they were submitted, and a
 * frame queued before close is written before the socket shuts.
 */
package com.pelraren.Mirrorscreen.sender

import android.util.Log
import com.pelraren.Mirrorscreen.MediaProjection.utils.ByteArrayUtil
import com.pelraren.Mirrorscreen.entity.PCMPacket
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AudioTcpSender {
    @Volatile
    private var clientSocket: Socket? = null
    /**
     * Lazy single-thread executor that serializes every socket operation, so writes to the output
     * stream never interleave.
     */
    private val sendExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }
    @Volatile
    private var isRunning = false

    fun init(serverIp: String, serverPort: Int) {
        if (isRunning) {
            Log.d(TAG, "init: isRunning, return")
            return
        }
        // Set before the connect task runs, so a second init returns early even while the first
        // connect is still pending; sendAudio still drops packets until the socket connects.
        isRunning = true
        sendExecutor.submit {
            Log.d(TAG, "init: serverIp = " + serverIp + ", serverPort = " + serverPort)
            try {
                val socket = Socket()
                clientSocket = socket
                // Blocks the executor thread for up to 20000 ms; a failure is only logged, which
                // leaves isRunning true and the socket unconnected, so later sendAudio calls are
                // dropped.
                socket.connect(InetSocketAddress(serverIp, serverPort), 20000)
                socket.keepAlive = true
                socket.tcpNoDelay = true
            } catch (e: Exception) {
                Log.e(TAG, "init: " + e.message, e)
            }
            println("init audio")

            Log.d(TAG, "init returned: clientSocket?.isConnected=" + clientSocket?.isConnected)
        }
    }

    fun sendAudio(pcmPacket: PCMPacket) {
        if (clientSocket?.isConnected != true || !isRunning) {
            Log.d(
                TAG, "sendAudio: clientSocket?.isConnected=" + clientSocket?.isConnected
                        + ", isRunning=" + isRunning + ", cancel send"
            )
            return
        }
        sendExecutor.submit {
            sendAudioInternal(pcmPacket)
        }
    }

    /**
     * Writes one frame: the data length encoded by ByteArrayUtil.intToByteArray, then the PCM
     * bytes, then the pts encoded by longToByteArray; field widths and byte order come from
     * ByteArrayUtil.
     */
    private fun sendAudioInternal(pcmPacket: PCMPacket) {
        try {
            val outputStream = clientSocket?.getOutputStream() ?: return

            // 先写入数据长度
            val dataLength = ByteArrayUtil.intToByteArray(pcmPacket.data.size)
            outputStream.write(dataLength, 0, dataLength.size)

            // 再写入 data
            outputStream.write(pcmPacket.data, 0, pcmPacket.data.size)

            // 再写入 pts
            val pts = ByteArrayUtil.longToByteArray(pcmPacket.pts)
            outputStream.write(pts, 0, pts.size)

            outputStream.flush()
        } catch (e: Exception) {
            Log.e(TAG, "sendAudioInternal: e=${e.message}", e)
            // Any write failure closes the sender, so later packets are dropped until init runs
            // again.
            this.close("socket error:${e.message}")
        }
    }

    fun close(why: String) {
        Log.d(TAG, "close: why=$why, isRunning=$isRunning")
        // Only the first close after an init queues a teardown; repeated calls return here.
        if (!isRunning)
            return
        isRunning = false
        sendExecutor.submit {
            try {
                val socket = clientSocket ?: return@submit
                socket.outputStream?.close()
                socket.close()
                Log.d(TAG, "close: end")
                clientSocket = null
            } catch (e: Exception) {
                Log.e(TAG, "close: ${e.message}", e)
                e.printStackTrace()
            }
        }
    }

    fun release() {
        println("release audio")
        // shutdown lets already queued tasks, including a pending close, finish but accepts no new
        // ones.
        sendExecutor.shutdown()
    }

    companion object {
        private const val TAG = "AudioTcpSender"
    }
}
