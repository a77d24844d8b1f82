/*
 * Receives every non-null PCM packet that the recording loop produces.
 */
package com.pelraren.Mirrorscreen.record

import com.pelraren.Mirrorscreen.entity.PCMPacket

interface AudioFrameCallBack {

    fun onAudioFrame(pcmPacket: PCMPacket)
}
