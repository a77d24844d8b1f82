/*
 * Callbacks for mirroring session events. The four abstract methods cover errors, disconnection,
 * service readiness and connection, with a flag for reconnects. The default methods for
 * connecting, network quality, codec, bitrate and resolution only log through Logger, so
 * implementers override just the ones they need.
 */
package com.pelraren.Mirrorscreen.sender;

import com.pelraren.Mirrorscreen.MediaProjection.utils.Logger;
import com.pelraren.Mirrorscreen.MediaProjection.utils.MirrorStatus;

public interface OnMirrorListener {

    void onErrorCode(MirrorStatus error);
    void onDisConnected();
    void onCastServicePrepared();
    void onConnected(boolean isReconnect);

    default void onConnecting(){
        Logger.i(  "onConnecting");
    }

    default void onNetGood(){
        Logger.i(  "onNetGood");
    }

    default void onNetBad(){
        Logger.i(  "onNetBad");
    }

    default void onMediacodec(String codec){
        Logger.i(  "onMediacodec" + " codec = " + codec);
    }


    default void onMediaBps(String bps){
        Logger.i(  "onMediaBps" + " bps = " + bps);
    }

    default void onMediaResolution(String res){
        Logger.i(  "onMediaResolution" + " res = " + res);
    }

    default void onNetBitrate(String bitrate){
        Logger.i(  "onNetBitrate" + " bitrate = " + bitrate);
    }

}
