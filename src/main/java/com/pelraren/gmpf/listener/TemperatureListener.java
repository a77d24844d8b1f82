package com.pelraren.gmpf.listener;

/**
 * Receives fan and temperature events; the meaning of param depends on the event code.
 */
public interface TemperatureListener {
  boolean ontemperatureEvent(int event, String param);
}
