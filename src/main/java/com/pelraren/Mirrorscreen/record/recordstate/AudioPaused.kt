/*
 * While paused, emits a zero-filled, buffer-sized packet at most once per second, each stamped
 * with the pts from the first call.
 */
package com.pelraren.Mirrorscreen.record.recordstate

import android.media.AudioRecord
import com.pelraren.Mirrorscreen.entity.PCMPacket

class AudioPaused :AudioRecordState{
    private var lastSendTime = 0L
    private var cachePts = -1L

    override fun getPcmPacketToSend(
        audioRecord: AudioRecord,
        buffer: ByteArray,
        pts: Long
    ): PCMPacket? {
        // cachePts freezes at the first pts it sees.
        if(cachePts < 0){
            cachePts = pts
        }
        // lastSendTime starts at 0, so the first call always sends.
        if(System.currentTimeMillis() - lastSendTime < PAUSED_SEND_FRAME_INTERVAL){
            return null
        }
        buffer.fill(0)
        val pcmPacket = PCMPacket(buffer, buffer.size, cachePts)
        lastSendTime = System.currentTimeMillis()
        return pcmPacket
    }

    companion object{
        private const val PAUSED_SEND_FRAME_INTERVAL = 1000
    }
}
