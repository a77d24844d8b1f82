package com.pelraren.gmpf.listener;

/**
 * Receives motion-sensor events; the meaning of param depends on the event code.
 */
public interface MotionDetectionListener {
  boolean onMotionDetectionEvent(int event, String param);
}
