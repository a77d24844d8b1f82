package com.pelraren.gmpf.listener;

/**
 * Receives music-player events with two int arguments.
 */
public interface MusicPlayerListener {
  boolean onMusicPlayerEvent(int event, int arg1, int arg2);
}
