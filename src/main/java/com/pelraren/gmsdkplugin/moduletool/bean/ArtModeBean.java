/*
 * Gson-mapped art mode response made of a code, a message and a data block. The data holds one top
 * recommendation, a list of tiles and a list of recommendation groups, and the groups nest a
 * further level of items. The two item classes mix server fields with client-side UI state:
 * selection, progress-bar visibility, download state and download progress. Their download states
 * use the same constants 0 to 7. Fields marked @SerializedName("default") take the JSON key
 * "default", because default is a Java keyword and cannot be a field name.
 */
package com.pelraren.gmsdkplugin.moduletool.bean;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @function 艺术模式数据
 */
public class ArtModeBean {

    /**
     * code and message are plain response fields; nothing here checks them.
     */
    public int code;
    public String message;
    public DataBean data;

    @Override
    public String toString() {
        return "ArtModeBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Gson fills any of the three parts the JSON has; a missing part stays null.
     */
    public static class DataBean {

        public TopRecommendBean top_recommend;
        public List<TileBean> tile;
        public List<RecommendBean> recommend;

        public static class TopRecommendBean {

            public String rid;
            public String url;
            public String describe;
            public String cid;
            public String type;
            public String thumbnail_url;
            /**
             * Read from the JSON key "default"; a long here, while ItemsBean uses an int for the
             * same key.
             */
            @SerializedName("default")
            public long defaultX;
        }

        public static class TileBean {

            public String describe;
            public List<ItemsBeanXX> items;

            /**
             * An item inside a tile, carrying both server data and per-item UI state.
             */
            public static class ItemsBeanXX {

                public String rid;

                public String url;
                public String describe;
                public String cid;
                public String type;
                public String thumbnail_url;
                /**
                 * Gson sets this only if the JSON has an isSelected key; otherwise it stays false
                 * until the UI changes it.
                 */
                public boolean isSelected;
                public static final String BEAN_TYPE_VIDEO = "video"; //视频
                @SerializedName("default")
                public long defaultX;
                /**
                 * The initializer holds after parsing because Gson builds the object through its
                 * implicit no-arg constructor.
                 */
                public int progressBarVisibility=View.INVISIBLE; //默认隐藏 progressBar
                /**
                 *      0：默认情况
                 *      1：正在下载
                 *      2：等待下载
                 *      3：已存在于当前设备
                 *      4：正在观看
                 *      5：正在观看时失败（view使用）
                 *      6：下载失败
                 *      7：开始下载
                 */
                public static final int STATE_DEFAULT = 0;
                public static final int STATE_DOWNLOADING = 1;
                public static final int STATE_WAIT_DOWNLOAD = 2;
                public static final int STATE_DEVICE_HAD = 3;
                public static final int STATE_UPDATING = 4;
                public static final int STATE_UPDATING_FAIL = 5;
                public static final int STATE_DOWNLOAD_FAIL = 6;
                public static final int STATE_START_DOWNLOAD = 7;
                /**
                 * Holds one of the STATE_ constants above; it is 0, STATE_DEFAULT, until something
                 * sets it.
                 */
                public int downLoadState;
                public int downLoadProgress;

                /**
                 * Leaves out the download state, the progress and the progress-bar visibility.
                 */
                @Override
                public String toString() {
                    return "ItemsBeanXX{" +
                            "rid='" + rid + '\'' +
                            ", url='" + url + '\'' +
                            ", describe='" + describe + '\'' +
                            ", cid='" + cid + '\'' +
                            ", type='" + type + '\'' +
                            ", thumbnail_url='" + thumbnail_url + '\'' +
                            ", defaultX=" + defaultX +
                            ", isSelected=" + isSelected +
                            '}';
                }
            }
        }

        /**
         * A recommendation group; coverl_url is mapped by that exact spelling.
         */
        public static class RecommendBean {
            public String describe;
            public String icon;
            public String coverl_url;
            public List<ItemsBeanX> items;

            /**
             * A sub-group with its own selection flag and list of items.
             */
            public static class ItemsBeanX {

                public String describe;
                public boolean isSelected;
                public List<ItemsBean> items;

                public static class ItemsBean {

                    public String type;
                    public boolean isSelected;
                    /**
                     * Unlike the ItemsBeanXX constant this one is not final, so it can be
                     * reassigned.
                     */
                    public static String BEAN_TYPE_VIDEO = "video"; //视频

                    @Override
                    public String toString() {
                        return "ItemsBean{" +
                                "rid='" + rid + '\'' +
                                ", url='" + url + '\'' +
                                ", describe='" + describe + '\'' +
                                ", cid='" + cid + '\'' +
                                ", type='" + type + '\'' +
                                ", thumbnail_url='" + thumbnail_url + '\'' +
                                ", defaultX=" + defaultX +
                                ", isSelected=" + isSelected +
                                ", category='" + category + '\'' +
                                '}';
                    }

                    /**
                     * Equality is by rid alone; a null rid on this object throws, and hashCode is
                     * taken from rid as well, so hash-based collections treat equal items as the
                     * same.
                     */
                    @Override
                    public boolean equals(Object obj) {
                        //相等返回true
                        if (null==obj){
                            return false;
                        }
                        if (!(obj instanceof ItemsBean)){
                            return false;
                        }
                        // The argument's rid is dereferenced, so an argument with a null rid
                        // throws NullPointerException, while a null rid on this object only gives
                        // false.
                        return ((ItemsBean) obj).rid.equals(this.rid);
                    }

                    @Override
                    public int hashCode() {
                        // A null rid hashes to 0, which matches equals for non-null rids.
                        return rid == null ? 0 : rid.hashCode();
                    }

                    public String cid;
                    public String url;
                    public String describe;
                    @SerializedName("default")
                    public int defaultX;
                    public int downLoadProgress;
                    /**
                     *      0：默认情况
                     *      1：正在下载
                     *      2：等待下载
                     *      3：已存在于当前设备
                     *      4：正在观看
                     *      5：正在观看时失败（view使用）
                     *      6：下载失败
                     *      7：开始下载
                     */
                    public static final int STATE_DEFAULT = 0;
                    public static final int STATE_DOWNLOADING = 1;
                    public static final int STATE_WAIT_DOWNLOAD = 2;
                    public static final int STATE_DEVICE_HAD = 3;
                    public static final int STATE_UPDATING = 4;
                    public static final int STATE_UPDATING_FAIL = 5;
                    public static final int STATE_DOWNLOAD_FAIL = 6;
                    public static final int STATE_START_DOWNLOAD = 7;
                    /**
                     * Holds one of the STATE_ constants 0 to 7 declared just above.
                     */
                    public int downLoadState;
                    public int progressBarVisibility=View.INVISIBLE; //默认隐藏 progressBar

                    public String thumbnail_url;
                    /**
                     * category is included in toString but not in equals or hashCode.
                     */
                    public String category; // 类别

                    public String rid;

                }
            }
        }
    }
}
