package com.pelraren.gmpf.listener;

/**
 * Receives voice (NUI) events: a sub-event code and two string arguments.
 */
public interface NuiListener {
  boolean onNuiEvent(int event, String arg1, String arg2);
}
