/*
 * Turns accelerometer readings into game direction keys sent over UDP. It uses the axis with the
 * larger reading and sends a key only when the key changes.
 */
package com.pelraren.gmsdkplugin.samescreen;

import com.pelraren.control.bean.key.GMKeyCommand;
import com.pelraren.gmsdkplugin.samescreen.socket.UdpManager;

public class MyGravityListener implements GravitySense.GravitySensorListener {
    private static final float TILT = 3.3f;
    private final String ip;
    private int lastKey = -1;

    public MyGravityListener(String ip) {
        this.ip = ip;
    }

    @Override
    public void onGravity(float x, float y) {
        int key;
        // Example: x 5, y 1 picks x and gives GMKeyGameleft; x 2, y -4 picks y and gives
        // GMKeyGameup. Readings within ±3.3 give -1, meaning no key.
        if (Math.abs(x) >= Math.abs(y)) {
            key = x > TILT ? GMKeyCommand.GMKeyGameleft : x < -TILT ? GMKeyCommand.GMKeyGameright : -1;
        } else {
            key = y > TILT ? GMKeyCommand.GMKeyGamedown : y < -TILT ? GMKeyCommand.GMKeyGameup : -1;
        }
        // Level (-1) is recorded too, so tilting again resends the key.
        if (key != lastKey) {
            lastKey = key;
            if (key != -1) {
                UdpManager.getInstance().sendKey(key);
            }
        }
    }
}
