/*
 * Holds one ping result's latency and success value; it has no accessors.
 */
package com.pelraren.bean;

public class PingData {
    private float latency;
    private int success;

    public PingData(float latency, int success) {
        this.latency = latency;
        this.success = success;
    }
}
