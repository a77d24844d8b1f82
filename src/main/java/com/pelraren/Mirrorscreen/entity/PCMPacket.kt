package com.pelraren.Mirrorscreen.entity

/**
 * PCM包
 */
data class PCMPacket(val data: ByteArray, val length: Int, val pts: Long)
