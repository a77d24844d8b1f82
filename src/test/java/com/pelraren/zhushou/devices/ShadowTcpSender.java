package com.pelraren.zhushou.devices;

import com.pelraren.Mirrorscreen.sender.TcpSender;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the screen sender's native library (libprojectionscreensender, not in the sources):
 * the class loads it when first used; here the load is left out. Its DLNA proxy renderer (what
 * startMediaRender starts for the DLNA proxy page) is not here, so starting it fails (-1), as the
 * library answers when the render cannot start.
 */
@Implements(TcpSender.class)
public class ShadowTcpSender {
    @Implementation
    protected static void __staticInitializer__() {
        org.robolectric.util.ReflectionHelpers.setStaticField(TcpSender.class, "lock", new java.util.concurrent.locks.ReentrantLock());
    }

    @Implementation
    protected int startMediaRender(String ip, String codecperfmatName, String bitrateName) {
        return -1;
    }
}
