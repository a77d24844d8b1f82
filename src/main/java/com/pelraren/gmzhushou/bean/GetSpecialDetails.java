/*
 * Models a special-details response. data holds a topic id, a background picture URL, a nested set
 * of background pictures at five sizes and a media list of titled, scored entries. result holds
 * status values.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class GetSpecialDetails {

    public GetSpecialDetails1 data;
    public GetSpecialDetails2 result;

    public static class GetSpecialDetails1 {

        public String topic_id;
        public String bg_pic_url;
        /**
         * bgPicUrl is camel case while its sibling bg_pic_url is snake case, so the two are
         * separate values with different types.
         */
        public GetSpecialDetails11 bgPicUrl;
        public List<GetSpecialDetails12> media_list;

        public static class GetSpecialDetails11 {

            public String bg_pic_1920x1080;
            public String bg_pic_320x470;
            public String bg_pic_460x260;
            public String bg_pic_660x496;
            public String bg_pic_890x510;

        }

        public static class GetSpecialDetails12 {

            public String release_year;
            public String score;
            public int vote_count;
            public String subtitle;
            public String picurl;
            public String title;
            public String cid;
            public String vid;

        }
    }

    public static class GetSpecialDetails2 {

        public int ret;
        public int costtime;
        public String msg;
        public int code;

    }
}
