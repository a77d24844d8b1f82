/*
 * Records microphone audio into AMR files in one directory through a single shared instance.
 * prepareAudio makes a new file and starts a MediaRecorder, getVoiceLevel samples loudness while
 * recording runs, and release or cancel stops it. After release the file path stays available from
 * getCurrentFilePath; cancel deletes the file and clears the path.
 */
package com.pelraren.qmline;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

public class AudioManager {
    private static AudioManager mInstance;

    private final String mDir;
    private MediaRecorder mMediaRecorder;
    private String mCurrentFilePath;
    private boolean isPrepared;
    private AudioStateListener mListener;

    public interface AudioStateListener {
        void wellPrepared();
    }

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * The first caller's dir is kept, and later calls get the same instance whatever dir they
     * pass.
     */
    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    public void setAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /** Starts recording into a new file; the listener hears wellPrepared() once it runs. */
    public void prepareAudio() {
        try {
            isPrepared = false;
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            // MediaRecorder needs the audio source set before the output format and the encoder
            // set after it, then prepare before start, so this order must stay.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    /** The loudness now, from 1 to maxLevel; 1 while not recording. */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared && mMediaRecorder != null) {
            try {
                // Peaks run from 0 to 32767, so the result runs from 1 to maxLevel; for example,
                // maxLevel 7 and a peak of 16384 give 7*16384/32768+1 = 4.
                return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /** Stops recording and keeps the file. */
    public void release() {
        isPrepared = false;
        if (mMediaRecorder != null) {
            try {
                // stop() can throw, for example right after start before any audio arrived, so it
                // is caught and the recorder is still released.
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /** Stops recording and deletes the file. */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
