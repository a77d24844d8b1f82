/*
 * Reply packet carrying an action code and a nested playback description. Its PlayInfoBean holds
 * current and total time, media type, playing name, resource type and state through plain getters
 * and setters.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

public class DevicePlayMvPacket extends Packet{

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

    /**
     * Has the same six fields as the music packet's play info, but defines no constants for state
     * or resource type. Callers must compare raw values.
     */
    public static class PlayInfoBean {

        /**
         * The int fields read as 0 and the strings as null when never set.
         */
        private int currenttime;
        private int mediatype;
        private String playingname;
        private String resourcetype;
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
