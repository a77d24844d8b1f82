/*
 * Reply packet carrying an action code and a nested playback description. PlayInfoBean holds the
 * current and total time, media type, name of what is playing, a resource type string and a state
 * code. Its constants give the values that resourcetype and state are compared against. All fields
 * are private with plain getters and setters.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

public class DevicePlayMusicPacket extends Packet {
    private int action;
    private PlayInfoBean playInfo;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public PlayInfoBean getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(PlayInfoBean playInfo) {
        this.playInfo = playInfo;
    }

    public static class PlayInfoBean {
        /**
         * Value callers can compare with getResourcetype() to recognise this source.
         */
        public static final String RESOURCE_TYPE_FROM_QQ = "hk.reco.qqmusic";
        /**
         * Expected in state: 1 while playing, 0 while paused. Other values have no constant here.
         */
        public static final int MUSIC_PLAY_STATE_PLAYING = 1;
        public static final int MUSIC_PLAY_STATE_PAUSE = 0;
        private int currenttime;
        private int mediatype;
        private String playingname;
        private String resourcetype;
        /**
         * Defaults to 0, the paused value, when never set.
         */
        private int state;
        private int totaltime;

        public int getCurrenttime() {
            return currenttime;
        }

        public void setCurrenttime(int currenttime) {
            this.currenttime = currenttime;
        }

        public int getMediatype() {
            return mediatype;
        }

        public void setMediatype(int mediatype) {
            this.mediatype = mediatype;
        }

        public String getPlayingname() {
            return playingname;
        }

        public void setPlayingname(String playingname) {
            this.playingname = playingname;
        }

        public String getResourcetype() {
            return resourcetype;
        }

        public void setResourcetype(String resourcetype) {
            this.resourcetype = resourcetype;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTotaltime() {
            return totaltime;
        }

        public void setTotaltime(int totaltime) {
            this.totaltime = totaltime;
        }
    }
}
