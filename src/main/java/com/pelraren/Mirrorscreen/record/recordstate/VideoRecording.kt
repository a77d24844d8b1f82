/*
 * Passes frames through once a key frame has arrived; before that it sends pausedBytesFrame
 * instead, which may be null.
 */
package com.pelraren.Mirrorscreen.record.recordstate

class VideoRecording : VideoRecordState {
    override var pausedBytesFrame: ByteArray? = null

    private var isKetFrameGenerated: Boolean = false

    override fun getBytesToSend(bytes: ByteArray, isKeyFame: Boolean): ByteArray? {
        val bytesToSend = if (isKetFrameGenerated) {
            bytes
        } else {
            if (isKeyFame) {
                isKetFrameGenerated = true
                bytes
            } else {
                pausedBytesFrame
            }
        }
        // pausedBytesFrame always holds the latest result, including null.
        pausedBytesFrame = bytesToSend
        return bytesToSend
    }
}
