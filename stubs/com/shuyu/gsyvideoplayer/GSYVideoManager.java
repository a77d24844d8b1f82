// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:GSYVideoPlayer, not served here): the one
// player manager; keeps the player options and starts the player that last prepared.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final List<VideoOptionModel> optionModelList = new ArrayList<>();
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> list) {
        optionModelList.clear();
        if (list != null) optionModelList.addAll(list);
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        current = player;
    }

    /** The player that gets the callbacks back after full screen (here: the current one). */
    public void setLastListener(StandardGSYVideoPlayer player) {
        current = player;
    }

    public void start() {
        if (current != null) current.startPrepared();
    }
}
