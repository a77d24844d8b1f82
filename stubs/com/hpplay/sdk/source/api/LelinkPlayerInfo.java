// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, not served by Maven Central): only the members the app calls.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** What to cast (type 2: the screen) and to which receiver. */
public class LelinkPlayerInfo {
    private int type, fullScreen, resolutionLevel, bitRateLevel;
    private boolean mirrorAudioEnable;
    private LelinkServiceInfo lelinkServiceInfo;

    public void setType(int type) { this.type = type; }
    public int getType() { return type; }
    public void setFullScreen(int fullScreen) { this.fullScreen = fullScreen; }
    public void setLelinkServiceInfo(LelinkServiceInfo info) { this.lelinkServiceInfo = info; }
    public LelinkServiceInfo getLelinkServiceInfo() { return lelinkServiceInfo; }
    public void setMirrorAudioEnable(boolean enable) { this.mirrorAudioEnable = enable; }
    public void setResolutionLevel(int level) { this.resolutionLevel = level; }
    public void setBitRateLevel(int level) { this.bitRateLevel = level; }
}
