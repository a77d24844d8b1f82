package com.pelraren.gmpf.listener;

/**
 * Receives audio events; the meaning of param depends on the event code.
 */
public interface GmAudioListener {
  boolean onAudioEvent(int event, String param);
}
