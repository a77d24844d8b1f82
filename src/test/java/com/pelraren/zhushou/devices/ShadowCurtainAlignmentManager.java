package com.pelraren.zhushou.devices;

import com.pelraren.control.curtain.CurtainAlignmentManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the curtain alignment's native library (libnative-lib, not in the sources): the
 * manager's class loads it when first used; here the load is left out and the rest of its static
 * state is set as the class sets it.
 */
@Implements(CurtainAlignmentManager.class)
public class ShadowCurtainAlignmentManager {
    @Implementation
    protected static void __staticInitializer__() {
        CurtainAlignmentManager.INTENT_KEY_DEVICE_MODE = "deviceMode";
    }
}
