/*
 * Runs a one-shot config exchange on an already connected socket. It writes the client config as a
 * framed message, reads one framed reply and parses it into a ServerConfig. Whatever the outcome,
 * the result is written into CastConfigHelper, so a failed exchange resets the saved resolution,
 * FPS, audio flag and audio port to their defaults. The socket is left open for the caller.
 */
package com.pelraren.Mirrorscreen.MediaProjection.negotiation

import android.util.Log
import com.pelraren.Mirrorscreen.MediaProjection.utils.GsonUtil
import com.pelraren.Mirrorscreen.MediaProjection.utils.IOUtil
import com.pelraren.Mirrorscreen.entity.CastFPS
import com.pelraren.Mirrorscreen.entity.CastResolution
import com.pelraren.Mirrorscreen.entity.ServerConfig
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

class Negotiator {
    companion object {
        private const val TAG = "Negotiator"
    }

    fun negotiate(
        socket: Socket
    ): ServerConfig? {
        // Any Throwable from writing, reading or parsing is logged and becomes a null config,
        // including an EOFException from a short body.
        val config =try {
            //发送消息
            sendClientConfig(
                socket.getOutputStream()
            )
            Log.d(TAG, "negotiate1")
            //接收返回数据
            val inputStream = socket.getInputStream()
             parseServerConfig(
                 inputStream
            )
        } catch (e: Throwable) {
            Log.e(TAG, "negotiate: " + e.message, e)
            null
        }

        // Runs even when config is null, so a failed negotiation still overwrites the settings
        // from an earlier cast with the defaults.
        config(config)

        Log.d(TAG, "negotiate2")
        return config
    }

    private fun config(serverConfig: ServerConfig?) {
        // A resolution or fps from the server that matches no known key is saved as the default
        // rather than as the raw value.
        val resolution = CastResolution.values().find {
            it.key == serverConfig?.resolution
        }
        CastConfigHelper.saveResolution(resolution ?: CastResolution.RESOLUTION_AUTO)


        val fps = CastFPS.values().find {
            it.key == serverConfig?.fps
        }
        CastConfigHelper.saveFPS(fps ?: CastFPS.FPS60)

        CastConfigHelper.setSupportAudio(serverConfig?.isSupportAudio() ?: false)
        CastConfigHelper.setAudioServerPort(serverConfig?.audioServerPort ?: CastConfigHelper.DEFAULT_AUDIO_SERVER_PORT)
    }

    private fun sendClientConfig(
        socketOutputStream: OutputStream
    ) {
        val message = MessageHelper.getClientConfigMessage(CastConfigHelper.clientConfig)

        val msgStr = GsonUtil.toJson(
            message
        )
        // The header must carry the byte count rather than msgStr.length, because a Chinese
        // character counts as one char but takes 3 bytes in UTF-8.
        val byteArray = msgStr.toByteArray()
        val head = MessageHelper.getDefaultMessageHead(
            byteArray.size
        )
        Log.d(TAG, "sendClientConfig: head=$head")
        Log.d(TAG, "sendClientConfig: msgStr.length=" + msgStr.length)
        Log.d(TAG, "sendClientConfig: byteArray.size=" + byteArray.size)
        Log.d(TAG, "sendClientConfig: clientConfig=" + CastConfigHelper.clientConfig)

        // The header goes first because the server needs the body length before it can read the
        // body.
        socketOutputStream.write(
            head
        ) //发送消息头 type 和长度，都是int 各占4字节

        socketOutputStream.write(
            byteArray
        ) // 发送 data 内容

        Log.d(TAG, "sendClientConfig: end")

    }

    private fun parseServerConfig(
        inputStream: InputStream
    ): ServerConfig? {
        //读取服务端返回消息
        val headBuff = ByteArray(8)
        IOUtil.readData(
            inputStream,
            headBuff
        )
        Log.d(TAG, "parseServerConfig: headBuff=$headBuff")
        Log.d(
            TAG,
            "parseServerConfig: headBuffStr=" + headBuff.contentToString()
        )
        val head = MessageHelper.parseMessageHead(
            headBuff
        )
        Log.d(TAG, "parseServerConfig: head=$head")
        // A null head means the header had type 0 or a length of zero or less.
        if (null == head) {
            Log.w(
                TAG,
                "parseServerConfig: head == null ????, return"
            )
            return null
        }
        if (!MessageHelper.isValidHead(head)) {
            Log.w(
                TAG,
                "parseServerConfig: head isInValidHead, return"
            )
            return null
        }
        val messageBuff = readMessageData(
            inputStream,
            head.dataLength
        )

        val messageDataStr = String(messageBuff)
        val message = messageDataStr.let {
            MessageHelper.parseServerMessage(
                it
            )
        }

        Log.d(
            TAG,
            "parseServerConfig: messageDataStr=$messageDataStr"
        )
        Log.d(TAG, "parseServerConfig: message=$message")
        if (null != message) {
            // A well-formed reply of any other type yields null, the same as a body that is not a
            // JSON object.
            if (message.type == MessageHelper.MESSAGE_TYPE_SERVER_CONFIG) {
                val config = GsonUtil.fromJson(
                    message.data,
                    ServerConfig::class.java
                )
                Log.d(TAG, "parseServerConfig: config=$config")
                return config
            }
        }
        return null
    }

    private fun readMessageData(inputStream: InputStream, length: Int): ByteArray {
        // Reads in chunks of at most 8 KB until exactly length bytes have arrived. For 20000 bytes
        // this takes at least three reads, such as 8192, 8192 and 3616, since a read may return
        // fewer bytes.
        val chunk = ByteArray(8192)
        val out = ByteArrayOutputStream(minOf(length, chunk.size))
        var remaining = length
        while (remaining > 0) {
            val count = inputStream.read(chunk, 0, minOf(remaining, chunk.size))
            // A stream that ends early throws instead of returning a short buffer, and negotiate
            // turns that into a null config.
            if (count < 0) throw EOFException("unexpected end of stream")
            out.write(chunk, 0, count)
            remaining -= count
        }
        return out.toByteArray()
    }

}
