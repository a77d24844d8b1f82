// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail (com.shuyu:GSYVideoPlayer, not served here): an
// activity around one player, set up from the page's option builder and paused, resumed and released
// with the activity.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends Activity {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getGSYVideoPlayer() != null) getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getGSYVideoPlayer() != null) getGSYVideoPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getGSYVideoPlayer() != null) getGSYVideoPlayer().release();
    }
}
