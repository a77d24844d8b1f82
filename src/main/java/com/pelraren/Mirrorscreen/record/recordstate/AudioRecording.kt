/*
 * Reads live captured audio into the shared buffer and stamps it with the current pts, with no
 * pacing.
 */
package com.pelraren.Mirrorscreen.record.recordstate

import android.media.AudioRecord
import com.pelraren.Mirrorscreen.entity.PCMPacket

class AudioRecording : AudioRecordState {
    override fun getPcmPacketToSend(
        audioRecord: AudioRecord,
        buffer: ByteArray,
        pts: Long
    ): PCMPacket {
        // The blocking read may return fewer bytes than buffer.size.
        val readSize = audioRecord.read(buffer, 0, buffer.size)
        return PCMPacket(buffer, readSize, pts)
    }
}
