/*
 * Callback taking a display event code and string parameter, returning boolean.
 */
package com.pelraren.gmpf.listener;

public interface DisplayListener {
  boolean onDisplayEvent(int event, String param);
}
