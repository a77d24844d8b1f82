/*
 * Converts Long and Int values to and from byte arrays in big-endian order, using ByteBuffer's
 * default order for longs and explicit shifts for ints.
 */
package com.pelraren.Mirrorscreen.MediaProjection.utils

import java.nio.ByteBuffer

object ByteArrayUtil {

    fun longToByteArray(value: Long): ByteArray {
        val buffer = ByteBuffer.allocate(8)
        // Absolute put at index 0 writes all 8 bytes, most significant first, into the backing
        // array that is returned.
        buffer.putLong(0, value)
        return buffer.array()
    }

    fun bytesToLong(bytes: ByteArray): Long {
        val buffer = ByteBuffer.allocate(8)
        // More than 8 input bytes overflow the buffer. Fewer than 8 leave too little after flip
        // for getLong, which then throws.
        buffer.put(bytes, 0, bytes.size)
        buffer.flip() // 反转缓冲区
        return buffer.long
    }

    /**
     * 字节数组转int
     * @param src byte[]
     * @param offset int
     * @return int
     */
    fun bytesToInt2(src: ByteArray, offset: Int): Int {
        // Reads four bytes starting at offset, most significant first. Masking with 0xFF before
        // shifting stops sign extension. For example, 00 00 01 02 gives 258, and FF FF FF FF gives
        // -1. offset + 3 must be within the array.
        return (src[offset].toInt() and 0xFF shl 24) or
                (src[offset + 1].toInt() and 0xFF shl 16) or
                (src[offset + 2].toInt() and 0xFF shl 8) or
                (src[offset + 3].toInt() and 0xFF)
    }

    //int 转化成字节数组
    fun intToByteArray(value: Int): ByteArray {
        // The inverse of bytesToInt2: 258 becomes [0, 0, 1, 2].
        return byteArrayOf(
            (value shr 24).toByte(),
            (value shr 16).toByte(),
            (value shr 8).toByte(),
            value.toByte()
        )
    }
}
