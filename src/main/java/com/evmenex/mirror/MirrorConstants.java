package com.evmenex.mirror;

/**
 * Mirror settings shared by the mirror proxies. CURRENT_SELECTED_MIRROR_QUALITY is the quality the
 * user picked (100 picture first, 200 balanced, 300 smooth first); MirrorProxy.initMirror loads it
 * from preferences and LeBoMirrorProxy.setMirrorQuality turns such a value into LeBo's levels. 200
 * matches LeBo's starting levels.
 */
public class MirrorConstants {
    public static int CURRENT_SELECTED_MIRROR_QUALITY = 200;
}
