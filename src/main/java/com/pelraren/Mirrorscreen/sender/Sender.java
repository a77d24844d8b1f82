/*
 * Minimal sender contract: start, stop, and accept a byte buffer with a length.
 */
package com.pelraren.Mirrorscreen.sender;

public interface Sender {

    void start();
    void stop();
    void onData(byte[] data, int len) ;
}
