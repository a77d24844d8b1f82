package com.pelraren.gmpf.listener;

/**
 * Receives system events; the meaning of param depends on the event code.
 */
public interface SystemListener {
  boolean onSystemEvent(int event, String param);
}
