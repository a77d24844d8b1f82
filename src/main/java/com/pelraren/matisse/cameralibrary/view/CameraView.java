/*
 * Callbacks a camera screen exposes: reset or confirm its state by type, show a picture or play a
 * video, set a tip, start preview callbacks, and focus at a point.
 */
package com.pelraren.matisse.cameralibrary.view;

import android.graphics.Bitmap;

public interface CameraView {
    void resetState(int type);//重置状态

    void confirmState(int type);//确认状态

    void showPicture(Bitmap bitmap, boolean isVertical);//显示图片

    void playVideo(Bitmap firstFrame, String url);//播放视频

    void stopVideo();//停止播放

    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);
}
