/*
 * Two helpers. One writes a byte array to a path, replacing any existing file, and prints I/O
 * errors instead of throwing them. The other posts text under the key "info" to a Handler.
 */
package com.pelraren.control.curtain;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    public static void saveToFile(byte[] data, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void toastInfo(Handler handler, int what, String info) {
        Message msg = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("info", info);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
