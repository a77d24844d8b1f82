// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, not served by Maven Central): only the members the app calls.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onLoading(CastBean bean);
    void onStart(CastBean bean);
    void onPause(CastBean bean);
    void onCompletion(CastBean bean, int type);
    void onStop(CastBean bean);
    void onSeekComplete(CastBean bean, int position);
    void onInfo(CastBean bean, int what, int extra);
    void onInfo(CastBean bean, int what, String data);
    void onError(CastBean bean, int what, int extra);
    void onVolumeChanged(CastBean bean, float percent);
    void onPositionUpdate(CastBean bean, long duration, long position);
}
