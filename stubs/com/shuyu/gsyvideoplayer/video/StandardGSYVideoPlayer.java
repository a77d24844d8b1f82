// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:GSYVideoPlayer, not served
// here): android's VideoView with a back and a full-screen button over it; plays the url it is
// set up with and reports prepared/completed to the callback; its UI states (normal, preparing,
// playing, complete, error) call the changeUiTo* hooks that subclasses override.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;
import java.util.Map;

/**
 * Playback here runs on android's VideoView, not the library's player core and layouts; the cover,
 * back, full-screen and title views are added in code, and the top and bottom containers are just
 * the two buttons.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    protected final VideoView videoView;
    protected final ImageView coverView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final android.widget.TextView titleView;
    private GSYSampleCallBack callBack;
    private String url;
    private boolean fullscreen;
    private int pausedAt;
    protected View mBottomContainer;
    protected View mTopContainer;
    protected View mBottomProgressBar;
    protected View mStartButton;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
        fullscreen = Boolean.TRUE.equals(fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        titleView = new android.widget.TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mTopContainer = backButton;
        mBottomContainer = fullscreenButton;
        mBottomProgressBar = new View(context);
        mStartButton = new View(context);
        videoView.setOnErrorListener((mp, what, extra) -> {
            changeUiToError();
            return true;
        });
        videoView.setOnPreparedListener(mp -> {
            coverView.setVisibility(View.GONE);
            changeUiToPlayingShow();
            if (callBack != null) callBack.onPrepared(url, url, this);
        });
        videoView.setOnCompletionListener(mp -> {
            changeUiToCompleteShow();
            if (callBack != null) callBack.onAutoComplete(url, url, this);
        });
    }

    public View getBackButton() {
        return backButton;
    }

    public android.widget.TextView getTitleTextView() {
        return titleView;
    }

    /** Full screen in place (no separate window here): the callback hears it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        if (callBack != null) callBack.onEnterFullscreen(url, url, this);
        return this;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * Only the url is stored; the cache flag, cache path, headers and title are ignored, so a
     * title never reaches the title view.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        return true;
    }

    /**
     * Starts the VideoView directly, skipping the manager and the preparing hook that prepareVideo
     * goes through.
     */
    public void startPlayLogic() {
        if (url == null) return;
        if (callBack != null) callBack.onClickStartIcon(url, url, this);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (pausedAt > 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
            pausedAt = 0;
        }
    }

    public void release() {
        videoView.stopPlayback();
    }

    public void clearFullscreenLayout() {
        if (fullscreen) {
            fullscreen = false;
            if (callBack != null) callBack.onQuitFullscreen(url, url, this);
        }
    }

    /**
     * These setters do nothing here, while the library keeps each flag on the player.
     */
    public void setPlayTag(String playTag) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Sets the url up and has the manager start this player. */
    protected void prepareVideo() {
        if (url == null) throw new IllegalStateException("no url set up");
        changeUiToPreparingShow();
        GSYVideoManager.instance().setCurrentPlayer(this);
        videoView.setVideoURI(Uri.parse(url));
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** What the manager's start does: play what prepareVideo set up. */
    public void startPrepared() {
        videoView.start();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * These hooks have empty bodies, whereas the library shows and hides its widgets in them; only
     * the preparing, playing, complete and error hooks are called here.
     */
    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    protected void changeUiToError() {
    }

    protected void hideAllWidget() {
    }

    protected void showBrightnessDialog(float percent) {
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }
}
