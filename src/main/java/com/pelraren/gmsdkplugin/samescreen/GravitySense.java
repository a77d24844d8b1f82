/*
 * Registers itself with the accelerometer when a listener is set and forwards each reading's x and
 * y to that listener. The registration lasts until unRegisterSensorListener is called.
 */
package com.pelraren.gmsdkplugin.samescreen;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The phone's accelerometer, for steering a game on the projector by tilting the phone.
 */
public class GravitySense implements SensorEventListener {
    private final SensorManager sensorManager;
    private GravitySensorListener listener;

    public interface GravitySensorListener {
        /** The gravity along the phone's x and y axes (m/s²). */
        void onGravity(float x, float y);
    }

    public GravitySense(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setGravitySensorListener(GravitySensorListener listener) {
        this.listener = listener;
        // With no sensor service or no accelerometer, the listener is stored but never called.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unRegisterSensorListener() {
        if (sensorManager != null) {
            // Unregisters this object from every sensor, then drops the listener so that any
            // reading arriving afterwards is ignored.
            sensorManager.unregisterListener(this);
        }
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            listener.onGravity(event.values[0], event.values[1]);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
