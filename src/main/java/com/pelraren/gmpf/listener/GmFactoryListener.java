package com.pelraren.gmpf.listener;

/**
 * Receives factory-test events; the meaning of param depends on the event code.
 */
public interface GmFactoryListener {
  boolean onFactoryEvent(int event, String param);
}
