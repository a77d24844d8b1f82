/*
 * Loops until an entire buffer has been written to, or filled from, a socket channel or input
 * stream. End of stream is reported as an IOException, so callers either get a full transfer or an
 * exception.
 */
package com.pelraren.Mirrorscreen.MediaProjection.utils

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel

object IOUtil {
    private const val TAG = "IOUtil"

    @Throws(IOException::class)
    fun writeData(channel: SocketChannel, data: ByteBuffer) {
        // write may send only part of the buffer, so it is retried until nothing remains.
        while (data.hasRemaining()) {
            val writeResult = channel.write(data)
            if (writeResult == -1) {
                throw IOException("Connection closed while writing data")
            }
            if (data.hasRemaining()) {

            }
        }
    }


    /**
     * Returns only when the buffer is full. Partial reads are kept because each read continues
     * from the buffer's current position.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun readData(channel: SocketChannel, buffer: ByteBuffer) {
        while (buffer.hasRemaining()) {
            val readResult = channel.read(buffer)
            if (readResult == -1) {
                // 连接已关闭
                throw IOException("Connection closed while reading data")
            }
            // 尚未读到任何数据时稍等再读
            if (buffer.position() == 0) {
                // This pause only happens while the buffer's position is still 0, that is, while
                // no bytes have arrived yet on a buffer passed in at position 0. After the first
                // byte, retries run without sleeping.
                Thread.sleep(10)
                continue
            }
            if (buffer.hasRemaining()) {
            }
        }
    }

    @Throws(IOException::class)
    fun readData(inputStream: InputStream, buffer: ByteArray) {
        val totalToRead = buffer.size
        var totalRead = 0;
        while (totalRead < totalToRead) {
            val readResult = inputStream.read(buffer, totalRead, totalToRead - totalRead)
            if (readResult == -1) {
                throw IOException("Connection closed while reading data")
            }
            totalRead += readResult;
        }
    }
}
