package com.pelraren.gmzhushou.bean;

import java.util.List;

public class GetAlbumDetails {

    public GetAlbumDetails1 data;
    public GetAlbumDetails2 result;

    public static class GetAlbumDetails1 {

        public String cover_url;
        public String c_id;
        public String title;
        public String s_title;
        public String c_description;
        public int c_type;
        public int req_num;
        public int rsp_num;
        public int video_num;
        public String score;
        public String publish_date;
        public String area_name;
        public String year;
        /**
         * episode_all and episode_updated are strings, while counts such as video_num are ints, so
         * the two strings need parsing before they can be compared.
         */
        public String episode_all;
        public String episode_updated;
        public int pay_status;
        public int still_num;
        public String ver_pic_url;
        public String hori_pic_url;
        public int column_id;
        public GetAlbumDetails11 c_ext_info;
        public GetAlbumDetails12 copyright_info;
        public GetAlbumDetails13 tag_info;
        /**
         * Actors and directors are arrays, while videos is a List.
         */
        public String[] leading_actors;
        public String[] directors;
        public List<GetAlbumDetails14> videos;

        public static class GetAlbumDetails11 {
            public String brief;
        }

        public static class GetAlbumDetails12 {

            public int copyright;
            public String tips;
            public String qrcode_url;

        }

        public static class GetAlbumDetails13 {

            public String tag_id;
            public String tag_text;
            public String tag_idx;
            public String tag_pic_url;

        }

        public static class GetAlbumDetails14 {

            public String v_id;
            public String v_s_title;
            public String v_title;
            /**
             * duration is a string, while head_time and tail_time are ints.
             */
            public String duration;
            public int is_trailer;
            public String v_type;
            public String create_time;
            public int head_time;
            public int tail_time;
            public String play_url;
            public int play_status;
            public String tips;
            public GetAlbumDetails141 v_ext_info;

            public static class GetAlbumDetails141 {

                public String pic_640x360;
                public String pic_228x128;
                public String pic_496x280;
                public String pic_160x90;
                public String publish_date;
            }


        }
    }

    /**
     * Holds the same four status fields as the other album responses' result types; the timing
     * field is spelled cost_time here.
     */
    public static class GetAlbumDetails2 {

        public int ret;
        public int cost_time;
        public String msg;
        public int code;

    }
}
