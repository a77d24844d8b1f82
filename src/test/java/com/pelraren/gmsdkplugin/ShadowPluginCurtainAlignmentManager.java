package com.pelraren.gmsdkplugin;

import com.pelraren.gmsdkplugin.curtainAlignment.CurtainAlignmentManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the curtain alignment's native library (libnative-lib, not in the sources) as the
 * plug-in's manager loads it: the load is left out and the rest of its static state is set as the
 * class sets it.
 */
@Implements(CurtainAlignmentManager.class)
public class ShadowPluginCurtainAlignmentManager {
    @Implementation
    protected static void __staticInitializer__() {
        CurtainAlignmentManager.INTENT_KEY_DEVICE_MODE = "deviceMode";
    }
}
