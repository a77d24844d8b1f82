package com.pelraren.Mirrorscreen.entity

/** One encoded frame waiting in a send queue. */
data class Frame(val data: ByteArray, val type: Int)
