/*
 * Callback pair through which a send queue reports good or bad conditions.
 */
package com.pelraren.Mirrorscreen.sender;

public interface SendQueueListener {

    void good();

    void bad();
}
