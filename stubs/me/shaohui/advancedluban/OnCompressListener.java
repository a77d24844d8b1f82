// Stand-in for the Advanced Luban image compressor's (me.shaohui.advancedluban, not served by Maven
// Central) callback.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
