package com.pelraren.gmpf.listener;

/**
 * Receives focus events; the meaning of param depends on the event code.
 */
public interface ProjectorFocusListener {
  boolean onProjectorFocusEvent(int event, String param);
}
