/*
 * Holds one shared SoundPool for short sound effects, and init must run before loadAndPlay, which
 * uses the pool and map without null checks. Loading is asynchronous: loadAndPlay queues a load
 * and stores the returned sample id under the caller's key, and the load-complete listener then
 * plays that sample once. stop halts only the last started stream, and release frees the pool so
 * init can build a new one.
 */
package com.pelraren.utils.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundPoolUtils {


    private static class SingleHolder {
        public static final SoundPoolUtils INSTANCE = new SoundPoolUtils();
    }

    public static SoundPoolUtils getInstance() {
        return SingleHolder.INSTANCE;
    }

    //播放音频的ID
    private int streamId;
    private int playId;
    /**
     * 音频池
     */
    private SoundPool mSoundPool;
    /**
     * 音频集合
     */
    private SparseIntArray mPoolMap;
    /**
     * 音频音量
     */
    private int mStreamVolume;

    private SoundPoolUtils() {

    }

    /**
     * 初始化音频池
     */
    public void init(Context context) {
        // Runs only once while no pool exists, and a null context skips setup.
        if (context != null && mSoundPool == null) {
            // Allows up to 10 streams at the same time on the music stream.
            mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Every finished load plays the sampleId just loaded, and status is not checked.
                    play(sampleId, 0);
                }
            });

            mPoolMap = new SparseIntArray();
            AudioManager mgr = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            // The volume is read once here, so later system volume changes are not picked up.
            mStreamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * 加载音频
     *
     * @param resId   音频资源ID
     */
    public void loadAndPlay(Context context, int key, int resId) {
        // load returns a sample id before decoding finishes, and put replaces any earlier id
        // stored under the same key.
        mPoolMap.put(key, mSoundPool.load(context, resId, 1));
        this.streamId = mPoolMap.get(key);
    }


    /**
     * 播放音频
     *
     * @param soundId 音频ID
     * @param loops   循环次数
     */
    private void play(int soundId, int loops) {
        if (mSoundPool != null) {
            // With loops 0 the sound plays once at priority 1 and normal rate 1f, and the returned
            // stream id is kept for stop.
            playId = mSoundPool.play(soundId, mStreamVolume, mStreamVolume, 1, loops, 1f);

        }
    }


    /**
     * 停止播放
     */
    public void stop() {
        if (mSoundPool != null) {
            // Only the most recently started stream is stopped, so earlier streams that overlap it
            // keep playing.
            mSoundPool.stop(playId);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            // With the pool null, play and stop do nothing, and init must run again before
            // loadAndPlay.
            mSoundPool = null;
        }
    }


}
