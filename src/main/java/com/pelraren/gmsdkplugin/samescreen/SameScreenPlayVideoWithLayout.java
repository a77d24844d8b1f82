/*
 * Video view built on the GSYVideoPlayer standard player that keeps every control hidden. Each UI
 * state change the base class drives is sent to hideAllWidget, which makes the top and bottom
 * bars, the bottom progress bar and the start button invisible. The brightness, seek and volume
 * gesture dialogs are overridden to show nothing. startPlayVideo prepares and starts playback in
 * one call.
 */
package com.pelraren.gmsdkplugin.samescreen;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 自定义StandardGSYVideoPlayer
 * 所有状态下都隐藏控制控件
 */
public class SameScreenPlayVideoWithLayout extends StandardGSYVideoPlayer {
    public SameScreenPlayVideoWithLayout(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SameScreenPlayVideoWithLayout(Context context) {
        super(context);
    }

    public SameScreenPlayVideoWithLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any exception from preparing or starting finishes the given activity; with a null activity
     * the failure is swallowed and the view stays as it is.
     */
    public void startPlayVideo(Activity activity) {
        try{
            prepareVideo();
            getGSYVideoManager().start();
        }catch(Exception e){
            if(activity!=null){
                activity.finish();

            }
        }
    }

    @Override
    protected void changeUiToNormal() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToPreparingShow() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToPlayingShow() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToPauseShow() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToCompleteShow() {
        hideAllWidget();
    }

    @Override
    protected void changeUiToError() {
        hideAllWidget();
    }

    @Override
    protected void hideAllWidget() {
        // INVISIBLE rather than GONE keeps these views' layout space, so the video area does not
        // shift between states.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        //不显示
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        //不显示
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        //不显示
    }
}
