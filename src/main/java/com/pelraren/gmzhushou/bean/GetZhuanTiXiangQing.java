/*
 * Models a topic-detail response. data holds the topic name and id, background picture URLs at
 * five sizes as flat strings, and a media list. Each media entry carries a picture, a score,
 * titles, an id with an int id_type and a list of tags. result holds status values.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class GetZhuanTiXiangQing {

    public GetZhuanTiXiangQing1 data;
    public GetZhuanTiXiangQing2 result;

    public static class GetZhuanTiXiangQing1 {

        public String topic_name;
        public String topic_id;
        public String bg_pic_url;
        /**
         * Unlike GetSpecialDetails, the sized background pictures sit directly on data, not in a
         * nested object.
         */
        public String bg_pic_320x470;
        public String bg_pic_460x260;
        public String bg_pic_660x496;
        public String bg_pic_890x510;
        public String bg_pic_1920x1080;
        public List<GetZhuanTiXiangQing11> media_list;

        public static class GetZhuanTiXiangQing11 {

            public String pic_url;
            public String score;
            public String subtitle;
            public String title;
            public String id;
            public int id_type;
            public List<GetZhuanTiXiangQing111> tag;

            public static class GetZhuanTiXiangQing111 {

                public int tag_pos;
                public String tag_text;
                public String tag_id;
                public String tag_pic_url;

            }
        }
    }

    public static class GetZhuanTiXiangQing2 {

        public int ret;
        public String tempstr;
        public String tempstr2;
        public int costtime;
        public String msg;
        public int code;

    }
}
