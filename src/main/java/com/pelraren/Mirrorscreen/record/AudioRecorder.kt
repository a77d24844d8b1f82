/*
 * Captures other apps' audio playback through a MediaProjection as 44.1 kHz mono 16-bit PCM. Each
 * packet is passed to an AudioFrameCallBack on a dedicated thread, and can also be written as raw
 * PCM to a file in Downloads. startAudioRecord builds the AudioRecord, picks the file, then starts
 * a thread running doRecord. That loop runs while isRecording is true and asks the current
 * AudioRecordState for each packet, so pause and resume work by swapping that state object.
 * stopRecording clears isRecording, which ends the loop, and releases the AudioRecord; the loop
 * also calls it when it exits.
 */
package com.pelraren.Mirrorscreen.record

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.os.Environment
import android.util.Log
import com.pelraren.Mirrorscreen.record.recordstate.AudioPaused
import com.pelraren.Mirrorscreen.record.recordstate.AudioRecordState
import com.pelraren.Mirrorscreen.record.recordstate.AudioRecording
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioRecorder {

    private val TAG = "AudioRecorder"
    private val sampleRateInHz = 44100
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    /**
     * Minimum size for 44100 Hz mono 16-bit audio, which is 88200 bytes per second. It is used
     * both as the AudioRecord buffer and as the per-read buffer, so 1764 bytes, for example, would
     * be 20 ms per packet.
     */
    private val bufferSize by lazy {
        AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
    }
    private var audioRecord: AudioRecord? = null
    /**
     * Written by stopRecording from any thread and read by the capture loop on each pass; volatile
     * makes a stop visible to the loop.
     */
    @Volatile
    private var isRecording = false
    /**
     * Reflects only the most recent createAudioRecord attempt.
     */
    private var isCreateSucceed = false
    private var audioRecordState: AudioRecordState = AudioRecording()
    private var pcmFile: File? = null
    private var enableWriteToFile: Boolean = false

    /**
     * Takes effect at the next startAudioRecord, because setOutputFile reads it there.
     */
    fun setEnableWriteToFile(enableWriteToFile: Boolean) {
        this.enableWriteToFile = enableWriteToFile
    }

    private fun createAudioRecord(mediaProjection: MediaProjection) {
        Log.d(
            TAG,
            "createAudioRecord: bufferSize=$bufferSize, sampleRateInHz=$sampleRateInHz, channelConfig=$channelConfig, audioFormat=$audioFormat, mediaProjection=$mediaProjection"
        )
        // Captures playback from other apps through the projection, leaving out audio tagged with
        // assistant usage.
        val playbackConfig = AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
            .excludeUsage(AudioAttributes.USAGE_ASSISTANT)
            .build()
        val audioRecord = AudioRecord.Builder()
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(audioFormat)
                    .setSampleRate(sampleRateInHz)
                    .setChannelMask(channelConfig)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setAudioPlaybackCaptureConfig(playbackConfig)
            .build()
        val state = audioRecord.state
        Log.d(TAG, "createAudioRecord: state=$state bufferSize=$bufferSize")
        // The failed instance is released and not stored, so startAudioRecord starts nothing while
        // this.audioRecord is still null.
        if (AudioRecord.STATE_INITIALIZED != state) {
            audioRecord.release()
            isCreateSucceed = false
            return
        }
        isCreateSucceed = true
        this.audioRecord = audioRecord
    }

    fun startAudioRecord(
        mediaProjection: MediaProjection,
        audioFrameCallBack: AudioFrameCallBack,
        ptsHelper: PtsHelper
    ) {
        // A second call while capturing is ignored, so a new start has to follow stopRecording.
        if (isRecording) {
            Log.d(TAG, "startAudioRecord: isRecording=$isRecording, return")
            return
        }
        Log.d(TAG, "startAudioRecord: isRecording=$isRecording")
        createAudioRecord(mediaProjection)
        setOutputFile()
        // isRecording is set before the thread starts so the loop condition holds on its first
        // check.
        this.audioRecord?.let { audioRecord ->
            isRecording = true
            audioRecord.startRecording()
            Log.d(TAG, "startAudioRecord: audioRecord=$audioRecord")
            Thread {
                doRecord(audioRecord, audioFrameCallBack, ptsHelper)
            }.apply {
                name = TAG
            }.start()
        }
    }

    /**
     * Runs on the capture thread until isRecording turns false or an exception is thrown; every
     * exit closes the file and calls stopRecording.
     */
    private fun doRecord(audioRecord: AudioRecord, audioFrameCallBack: AudioFrameCallBack, ptsHelper: PtsHelper) {
        val buffer = ByteArray(bufferSize)
        var fos: FileOutputStream? = null
        try {
            pcmFile?.let {
                fos = FileOutputStream(it)
            }
            Log.d(TAG, "doRecord: isRecording=$isRecording, startRecord")
            while (isRecording) {
                val pcmPacketToSend =
                    audioRecordState.getPcmPacketToSend(audioRecord, buffer, ptsHelper.pts)
                if (pcmPacketToSend != null) {
                    audioFrameCallBack.onAudioFrame(pcmPacketToSend)
                    // Each packet goes to the callback first and is then appended to the file.
                    fos?.write(pcmPacketToSend.data)
                } else {
                    // A null packet means paused and inside the one-second gap; sleeping 1 ms
                    // avoids a busy spin.
                    Thread.sleep(1)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "startAudioRecord error", e)
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Also reached after an outside stop, where isRecording is already false and the call
            // does nothing.
            stopRecording("finally, isRecording=$isRecording")
        }
    }

    private fun setOutputFile() {
        if (enableWriteToFile) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
            val format = simpleDateFormat.format(Date(System.currentTimeMillis()))
            val nowTimeWithLine = format.replace(" ", "")
            pcmFile = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/testAudio$nowTimeWithLine.pcm")
            Log.d(TAG, "setOutputFile: pcmFile=$pcmFile")
            // Any existing file with the same second-resolution name is deleted, so the stream
            // starts from an empty file.
            pcmFile?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
        }
    }

    fun stopRecording(why: String) {
        Log.d(TAG, "stopRecording: isRecording=$isRecording, why=$why")
        // The guard keeps a second call from stopping or releasing again.
        if (isRecording) {
            isRecording = false
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
        }
    }

    fun getIsCreateSucceed(): Boolean {
        return isCreateSucceed
    }

    /**
     * A fresh AudioPaused each time resets its frozen pts and its send timer.
     */
    fun pause() {
        Log.d(TAG, "pause: ")
        audioRecordState = AudioPaused()
    }

    fun resume(){
        Log.d(TAG, "resume: ")
        audioRecordState = AudioRecording()
    }
}
