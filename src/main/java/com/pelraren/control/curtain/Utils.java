package com.pelraren.control.curtain;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers of the curtain alignment: writes the captured picture and posts texts to the camera screen's handler.
 */
public class Utils {

    public static void saveToFile(byte[] data, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }

    /** Message what with the text under "info" (the key the camera screen reads). */
    public static void toastInfo(Handler handler, int what, String info) {
        if (handler == null) return;
        Message msg = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("info", info);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
