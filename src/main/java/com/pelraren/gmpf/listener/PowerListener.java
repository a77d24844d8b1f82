package com.pelraren.gmpf.listener;

/**
 * Receives power and battery events; the meaning of param depends on the event code.
 */
public interface PowerListener {
  boolean onPowerEvent(int event, String param);
}
