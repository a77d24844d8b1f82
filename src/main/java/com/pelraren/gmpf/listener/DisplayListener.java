package com.pelraren.gmpf.listener;

/**
 * Receives display events (keystone, lumens, 3D...); the meaning of param depends on the event code.
 */
public interface DisplayListener {
  boolean onDisplayEvent(int event, String param);
}
