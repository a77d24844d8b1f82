// Stand-in for SampleCoverVideo (GSYVideoPlayer's sample player with a cover image, kept by the
// maker under com.pelraren.matisse.ui; not in the first commit): the player with its cover loaded
// from the video's first frame through Glide, the given drawable until then.
package com.pelraren.matisse.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url, int res) {
        coverView.setImageResource(res);
        if (url != null) {
            Glide.with(getContext().getApplicationContext()).load(url).placeholder(res).into(coverView);
        }
    }
}
