/*
 * Decides, on each loop pass, which PCM packet to send, or null to skip the pass.
 */
package com.pelraren.Mirrorscreen.record.recordstate

import android.media.AudioRecord
import com.pelraren.Mirrorscreen.entity.PCMPacket

interface AudioRecordState {
    fun getPcmPacketToSend(audioRecord: AudioRecord, buffer: ByteArray, pts: Long): PCMPacket?
}
