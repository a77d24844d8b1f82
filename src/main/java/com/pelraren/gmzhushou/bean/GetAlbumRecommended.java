/*
 * Models an album recommendation response. data holds a list of recommended items. Each item has a
 * play URL, titles, vertical and horizontal pictures, pay status, score, cover id and nested
 * extended and tag info. result holds the status values ret, cost_time, msg and code.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class GetAlbumRecommended {

    public GetAlbumRecommended1 data;
    public GetAlbumRecommended2 result;

    public static class GetAlbumRecommended1 {
        public List<GetAlbumRecommended11> recommend_items;

        public static class GetAlbumRecommended11 {

            public String timelong;
            public String play_url;
            public String type;
            public String title;
            public String second_title;
            public String vertical_pic_url;
            public String pic_h;
            public String horizontal_pic_url;
            public int pay_status;
            public String publish_date;
            public String pic_p;
            public String score;
            public String cover_id;
            public GetAlbumRecommended111 ext_info;
            public GetAlbumRecommended112 tag_info;

            /**
             * Has no fields, so ext_info carries no values in this model.
             */
            public static class GetAlbumRecommended111 {

            }

            /**
             * Has the same four tag fields as GetAlbumDetails13, all kept as strings.
             */
            public static class GetAlbumRecommended112 {

                public String tag_id;
                public String tag_text;
                public String tag_idx;
                public String tag_pic_url;

            }
        }
    }

    public static class GetAlbumRecommended2 {

        public int ret;
        public int cost_time;
        public String msg;
        public int code;

    }
}
