/*
 * Chooses which encoded video frame, if any, to send next.
 */
package com.pelraren.Mirrorscreen.record.recordstate

interface VideoRecordState {
    var pausedBytesFrame: ByteArray?
    fun getBytesToSend(bytes: ByteArray, isKeyFame: Boolean): ByteArray?
}
