/*
 * Plays one video whose URL comes from the launching intent, in a GSY player view that starts
 * loading as soon as the screen is created. Events from the player's callback drive the state held
 * in isPlay, isFull and orientationUtils. Orientation handling is created once playback is
 * prepared, disabled when fullscreen is left, and released when playback completes. Lifecycle
 * methods pause, resume and release the player, and destroy releases the orientation listener
 * before the player.
 */
package com.pelraren.matisse.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelraren.matisse.R;

public class VideoActivity extends AppCompatActivity {
    /**
     * Passed to the player as its play tag in onCreate.
     */
    private final String TAG = VideoActivity.class.getSimpleName();

    /**
     * Intent extra key whose value becomes videoUrl, used for both the cover image and the
     * playback source.
     */
    public final static String KEY_VIDEO_URL = "KEY_VIDEO_URL";

    protected OrientationUtils orientationUtils;
    protected boolean isPlay;
    protected boolean isFull;
    private String videoUrl;

    private SampleCoverVideo videoView;
    private StandardGSYVideoPlayer curPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.video_view);

        // Must run before loadCoverImage and setUpLazy below, which read videoUrl; if the extra is
        // absent, videoUrl is null.
        getIntentExtra();

        videoView.getBackButton().setOnClickListener(view -> {
            videoView.release();
            finish();
        });

        videoView.getFullscreenButton().setOnClickListener(v -> {
            // The button does nothing until onPrepared has set isPlay and built orientationUtils,
            // and again after completion clears them.
            if (isPlay && orientationUtils != null) {
                // 0 is the value initOrientationUtils stores when the player was not fullscreen,
                // so this turns landscape; any other value returns to portrait.
                if (orientationUtils.getIsLand() == 0) {
                    //直接横屏
                    orientationUtils.resolveByClick();
                } else {
                    orientationUtils.backToProtVideo();
                }
            }
        });
        videoView.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Debuger.printfLog("onPrepared");
                // This local value, not the isFull field, seeds the landscape state given to
                // initOrientationUtils.
                boolean isFull = videoView.getCurrentPlayer().isIfCurrentIsFullscreen();
                videoView.getCurrentPlayer().isIfCurrentIsFullscreen();
                videoView.getCurrentPlayer().isIfCurrentIsFullscreen();
                // Takes the second callback argument as the active player; onAutoComplete sets it
                // back to null.
                curPlayer = (StandardGSYVideoPlayer) objects[1];
                isPlay = true;
                //开始播放了才能旋转和全屏
                if (getListNeedAutoLand()) {
                    initOrientationUtils(videoView, isFull);
                }
                if (orientationUtils == null)
                    return;
                // Forces portrait right after setup, so playback starts upright even when the
                // seeded state was 1.
                orientationUtils.backToProtVideo();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                if (orientationUtils != null) {
                    // Keeps sensor-driven rotation off once the player is back in its normal view.
                    orientationUtils.setEnable(false);
                }
                if (getListNeedAutoLand()) {
                    VideoActivity.this.onQuitFullscreen();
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
                isPlay = false;
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                if (getListNeedAutoLand()) {
                    // Releases and nulls orientationUtils, so the fullscreen button stays inactive
                    // until the next onPrepared.
                    VideoActivity.this.onAutoComplete();
                }
                // Cleared only after the outer onAutoComplete, which reads isFull to decide
                // whether to clear the fullscreen layout.
                isFull = false;
            }
        });
        videoView.setPlayTag(TAG);
        videoView.setLockLand(false);
        videoView.setAutoFullWithSize(false);
        videoView.setRotateViewAuto(false);
        videoView.setReleaseWhenLossAudio(false);
        videoView.setShowFullAnimation(false);
        videoView.setIsTouchWiget(false);
        //noinspection all
        //增加封面
        videoView.loadCoverImage(videoUrl, R.drawable.default_cover);
        // Sets the source without playing; startPlayLogic then begins playback, which later fires
        // onPrepared.
        videoView.setUpLazy(videoUrl, true, null, null, "");
        videoView.startPlayLogic();
    }

    private void getIntentExtra() {
        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
    }

    private void initOrientationUtils(StandardGSYVideoPlayer videoPlayer, boolean isFull) {
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setRotateWithSystem(true);
        // Rotation follows clicks only; setIsLand records 1 when the player is already fullscreen
        // and 0 otherwise.
        orientationUtils.setEnable(false);
        orientationUtils.setIsLand(isFull ? 1 : 0);
    }


    private void resolveFull() {
        if (getListNeedAutoLand()) {
            if (orientationUtils == null)
                return;
            orientationUtils.resolveByClick();
        }
    }

    private void onQuitFullscreen() {
        if (orientationUtils == null)
            return;
        orientationUtils.backToProtVideo();
    }

    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            // The listener is released before the field is nulled, and the field stays null until
            // the next onPrepared.
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay=false;
        if (isFull) {
            videoView.clearFullscreenLayout();
        }
    }
    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        videoView.release();

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onVideoResume();
    }

    @Override
    public void onDestroy() {
        // Orientation listener is released before the player itself.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        videoView.release();
        super.onDestroy();
    }

    /**
     * Fixed at true, so every branch guarded by this check runs.
     */
    public boolean getListNeedAutoLand() {
        return true;
    }

}
