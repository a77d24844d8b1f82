/*
 * Keeps one shared MediaPlayer for the app and plays either a raw resource or a file path through
 * it. Resource plays pause and release any current player, then build a new one with
 * MediaPlayer.create and start it at once. Path plays reuse or create the player, load the path
 * with a blocking prepare, and start only from onPrepared. pauseMusic and stopMusic work on the
 * same field, and stopMusic clears it so the next play builds a fresh player. Every failure is
 * printed and swallowed.
 */
package com.pelraren.utils.sound;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayerHelper implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    private MediaPlayer mMediaplayer;

    private SoundPlayerHelper() {

    }

    /**
     * Class initialization runs once, on the first getInstance call, so every caller gets the same
     * instance.
     */
    private static class SoundPlayerHelperBuilder {
        private static SoundPlayerHelper mInstance = new SoundPlayerHelper();
    }

    public static SoundPlayerHelper getInstance() {
        return SoundPlayerHelperBuilder.mInstance;
    }


    /**
     * If create fails it returns null, the next line throws, and the catch prints it, leaving
     * mMediaplayer null.
     */
    public void play(Context context, int resource) {
        try {
            if (mMediaplayer != null) {
                pauseMusic();
                mMediaplayer.reset();
                mMediaplayer.release();
            }
            mMediaplayer = MediaPlayer.create(context, resource);
            mMediaplayer.setOnPreparedListener(this);
            mMediaplayer.setOnCompletionListener(this);
            // create returns a player that is already prepared, so start can be called directly.
            mMediaplayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the two-argument play, but completion goes to the caller's listener instead of
     * this class's empty handler.
     */
    public void play(Context context, int resource, MediaPlayer.OnCompletionListener listener) {
        try {
            if (mMediaplayer != null) {
                pauseMusic();
                mMediaplayer.reset();
                mMediaplayer.release();
            }
            mMediaplayer = MediaPlayer.create(context, resource);
            mMediaplayer.setOnPreparedListener(this);
            mMediaplayer.setOnCompletionListener(listener);
            mMediaplayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play(String path) {
        try {
            if (mMediaplayer == null) {
                mMediaplayer = new MediaPlayer();
                mMediaplayer.setOnPreparedListener(this);
                mMediaplayer.setOnCompletionListener(this);
            } else {
                // reset returns the existing player to the idle state, which setDataSource
                // requires before it can be called again.
                mMediaplayer.reset();
            }
            mMediaplayer.setDataSource(path);
            // Nothing in this method calls start, so playback begins only from onPrepared.
            mMediaplayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isPlaying() {
        if (mMediaplayer == null) {
            return false;
        }
        return mMediaplayer.isPlaying();
    }

    /**
     * 暂停音乐
     */
    public void pauseMusic() {

        try {
            if (mMediaplayer != null) {
                // pause is called only while playing, because MediaPlayer rejects pause in some
                // other states.
                if (isPlaying()) {
                    mMediaplayer.pause();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void stopMusic() {
        try {
            if (mMediaplayer != null) {
                mMediaplayer.stop();
                mMediaplayer.release();
                // Clearing the field makes isPlaying return false and makes play(String) build a
                // new player.
                mMediaplayer = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
