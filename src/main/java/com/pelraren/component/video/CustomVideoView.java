/*
 * Wraps a GSY video player as a Weex component that plays the "src" URL with a cover image and its
 * own fullscreen button. The player callbacks record whether a video is playing or fullscreen and
 * which player instance is active. Once a video is prepared they create a rotation helper that
 * stays disabled. A fullscreen click enables it, leaving fullscreen disables it and turns the
 * video back to portrait, and completion releases it. When the activity is destroyed, the active
 * player and the rotation helper are released.
 */
package com.pelraren.component.video;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.matisse.ui.SampleCoverVideo;

public class CustomVideoView extends WXComponent<SampleCoverVideo> {

    private final String TAG = "CustomVideoView";

    protected OrientationUtils orientationUtils;
    protected boolean isPlay;
    protected boolean isFull;
    private SampleCoverVideo videoView;
    private StandardGSYVideoPlayer itemPlayer;
    /**
     * The player instance given by the prepared callback, which may differ from videoView; it is
     * released on destroy.
     */
    private StandardGSYVideoPlayer curPlayer;
    private Context context;

    public CustomVideoView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected SampleCoverVideo initComponentHostView(Context context) {
        this.context = context;
        videoView = new SampleCoverVideo(context, false);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);

        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getListNeedAutoLand always returns true, so this branch runs only once a video
                // has been prepared and the helper exists.
                if (getListNeedAutoLand()&&orientationUtils!=null) {
                    orientationUtils.setEnable(true);
                    resolveFull();
                }
                // Fullscreen starts on every click, whether or not a rotation helper exists.
                videoView.startWindowFullscreen(context, false, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        videoView.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Debuger.printfLog("onPrepared");
                boolean full = videoView.getCurrentPlayer().isIfCurrentIsFullscreen();
                full = videoView.getCurrentPlayer().isIfCurrentIsFullscreen();
                // If the video is prepared while already fullscreen, videoView becomes the
                // manager's last listener.
                if (videoView.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setLastListener(videoView);
                }
                // The second callback argument must be a StandardGSYVideoPlayer, or the cast
                // fails.
                curPlayer = (StandardGSYVideoPlayer) objects[1];
                itemPlayer = videoView;
                isPlay = true;
                if (getListNeedAutoLand()) {
                    // The helper starts in landscape when preparation happened in fullscreen and
                    // in portrait otherwise.
                    initOrientationUtils(videoView, full);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                if (orientationUtils != null)
                    orientationUtils.setEnable(false);
                if (getListNeedAutoLand()) {
                    CustomVideoView.this.onQuitFullscreen();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                isFull = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                curPlayer = null;
                itemPlayer = null;
                isPlay = false;
                if (getListNeedAutoLand()) {
                    // The outer handler calls clearFullscreenLayout only while isFull is true, so
                    // isFull must be cleared after this call, not before it.
                    CustomVideoView.this.onAutoComplete();
                }
                isFull = false;
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
            }
        });


        videoView.setPlayTag(TAG);
        videoView.setLockLand(false);//播放中控制是否可以锁定横竖屏切换
        videoView.setAutoFullWithSize(true);
        videoView.setRotateViewAuto(false);//播放中是否自动横竖屏
        videoView.setReleaseWhenLossAudio(false);
        videoView.setShowFullAnimation(true);
        videoView.setIsTouchWiget(false);

        return videoView;
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        LogUtil.d(TAG, "视频播放 地址：" + src);
        // The same URL is used for the cover image, with default_cover as its placeholder.
        videoView.loadCoverImage(src, R.drawable.default_cover);
        // The video is set up lazily with caching enabled, no cache file, no headers and an empty
        // title.
        videoView.setUpLazy(src, true, null, null, "");
    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The player and helper are released before the component itself is destroyed.
        onDestroy();
        destroy();
    }

    private void initOrientationUtils(StandardGSYVideoPlayer gsyVideoPlayer, boolean land) {
        if (orientationUtils != null) {
            // The old helper's listener is released first, so at most one helper follows the
            // device orientation.
            orientationUtils.releaseListener();
        }
        // The host context must be an Activity, or the cast throws.
        orientationUtils = new OrientationUtils((Activity) context, gsyVideoPlayer);
        orientationUtils.setRotateWithSystem(true);
        // Rotation stays off until the fullscreen button enables it.
        orientationUtils.setEnable(false);
        orientationUtils.setIsLand(land ? 1 : 0);
    }


    private void resolveFull() {
        if (getListNeedAutoLand() && orientationUtils != null) {
            // Applies the orientation change that the fullscreen click asks for.
            orientationUtils.resolveByClick();
        }
    }

    private void onQuitFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            // Setting the field to null makes the fullscreen button skip rotation until the next
            // prepare.
            orientationUtils = null;
        }
        isPlay = false;
        if (isFull) {
            videoView.clearFullscreenLayout();
        }
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    public void onDestroy() {
        // Releases the current player of the instance given at prepare, which may be its
        // fullscreen copy.
        if (isPlay && curPlayer != null) {
            curPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }

    }

    public boolean getListNeedAutoLand() {
        // Returns true unconditionally, so every check on it in this class passes.
        return true;
    }
}
