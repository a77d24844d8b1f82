/*
 * While paused, repeats one stored frame at most once per second and drops all other incoming
 * frames.
 */
package com.pelraren.Mirrorscreen.record.recordstate

class VideoPaused : VideoRecordState {
    override var pausedBytesFrame: ByteArray? = null

    override fun getBytesToSend(bytes: ByteArray, isKeyFame: Boolean): ByteArray? {
        // The frame repeated is the first one seen, or one already assigned to pausedBytesFrame.
        if (pausedBytesFrame == null) {
            pausedBytesFrame = bytes
        }
        // lastSendTime starts at 0, so the first call sends at once.
        if (System.currentTimeMillis() - lastSendTime < PAUSED_SEND_FRAME_INTERVAL) {
            return null
        } else {
            lastSendTime = System.currentTimeMillis()
            return pausedBytesFrame
        }
    }


    private var lastSendTime = 0L


    companion object {
        private const val PAUSED_SEND_FRAME_INTERVAL = 1000
    }
}
