/*
 * Plain public-field holder for a video detail response. It has a status code, a message and a
 * nested DataBean. DataBean carries the video's descriptive fields and three lists of nested
 * beans: sources, recommendations and associated entries. No method fills or checks the fields.
 * The only behaviour is toString, which builds a readable dump of the whole tree.
 */
package com.pelraren.control.bean;

import java.util.List;

/**
 * description：视频详情页的整体javabean文件。
 */
public class VideoDetailBean {
    public int code;
    public String msg;
    public DataBean data;

    @Override
    public String toString() {
        // The msg field is printed under the label "message", so log output does not match the
        // field name. The data field is rendered through DataBean.toString, and prints "null" when
        // absent.
        return "VideoDetailBean{" + "code=" + code + ", message='" + msg + '\'' + ", data=" + data + '}';
    }

    public static class DataBean {

        public String title;
        public String image;
        public String id;
        public String description;
        public String actors;
        public String director;
        public String category;
        public double score;
        public int duration;
        public String lang;
        /**
         * 风格
         */
        public String kind;
        public String area;
        public String year;
        public int updateto;
        public int length;
        /**
         * Any of the three lists may be null, and toString then prints "null" for it.
         */
        public List<SourceBean> source;
        public List<RecommendBean> recommend;
        public List<AssociateBean> videoList;

        @Override
        public String toString() {
            // List fields are printed through their elements' toString. SourceBean, RecommendBean
            // and AssociateBean do not override it, so their entries show as class name plus hash
            // code.
            return "data{" +
                    "title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", id='" + id + '\'' +
                    ", description='" + description + '\'' +
                    ", actors='" + actors + '\'' +
                    ", director='" + director + '\'' +
                    ", category='" + category + '\'' +
                    ", score=" + score +
                    ", duration=" + duration +
                    ", lang='" + lang + '\'' +
                    ", kind='" + kind + '\'' +
                    ", area='" + area + '\'' +
                    ", year='" + year + '\'' +
                    ", updateto=" + updateto +
                    ", length=" + length +
                    ", source=" + source +
                    ", recommend=" + recommend +
                    ", videoList=" + videoList +
                    '}';
        }

        public static class SourceBean {

            public String icon;
            public String df_icon;
            public String from;
            public GmIntentBean gm_intent;
            public boolean hasClickInstall;

            /**
             * When progress is never assigned it reads -3, not 0, so a real zero stays
             * distinguishable from unset.
             */
            public static class GmIntentBean {
                public GmIsBean gm_is;
                public String ap;
                public int id;
                public String o;
                public String source;
                public String n;
                public String u;
                public String p;
                // 播放进度
                public int progress = -3;

                public static class GmIsBean {

                    public String m;
                    public String episode;
                    public String i;
                    /**
                     * type is a boxed Integer, so it is null when absent, unlike the int fields,
                     * which default to 0.
                     */
                    public Integer type;
                }
            }
        }

        public static class RecommendBean {
            public String tag;
            public String name;
            public String cover;
            public String content_id;
            public String video_id;// 电影id：视频id
        }

        /**
         * The entries held in videoList are AssociateBean objects.
         */
        public static class AssociateBean {

            public String name;
            public String tag;
            public String cover;
            public String list_id;
        }
    }
}
