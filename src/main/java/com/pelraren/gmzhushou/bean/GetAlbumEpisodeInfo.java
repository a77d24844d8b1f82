/*
 * Models one page of an album's episode list. data holds the album id, counts, pay status, a
 * finish flag, the next page start and that page's videos. result holds status values. Each video
 * also carries its own next_page_start and nested pictures at four sizes.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class GetAlbumEpisodeInfo {

    public GetAlbumEpisodeInfo1 data;
    public GetAlbumEpisodeInfo2 result;

    public static class GetAlbumEpisodeInfo1 {

        public String c_id;
        public int video_num;
        public int req_num;
        public int rsp_num;
        public int pay_status;
        public int finish;
        /**
         * next_page_start appears both here and on each video, so readers can take it from either
         * level.
         */
        public int next_page_start;
        public GetAlbumEpisodeInfo11 c_ext_info;
        public GetAlbumEpisodeInfo12 copyright_info;
        public List<GetAlbumEpisodeInfo13> videos;

        /**
         * Has no fields, so an instance carries no extended info.
         */
        public static class GetAlbumEpisodeInfo11 {

        }

        public static class GetAlbumEpisodeInfo12 {

            public int copyright;
            public String tips;
            public String qrcode_url;

        }

        /**
         * Same video shape as GetAlbumDetails14, plus v_description and next_page_start.
         */
        public static class GetAlbumEpisodeInfo13 {

            public String v_id;
            public String v_s_title;
            public String v_title;
            public String v_description;
            public String duration;
            public int is_trailer;
            public String v_type;
            public String create_time;
            public int head_time;
            public int tail_time;
            public String play_url;
            public int play_status;
            public String tips;
            public int next_page_start;
            public GetAlbumEpisodeInfo131 v_ext_info;

            public static class GetAlbumEpisodeInfo131 {

                public String pic_640x360;
                public String pic_228x128;
                public String pic_496x280;
                public String pic_160x90;
                public String publish_date;

            }
        }
    }

    public static class GetAlbumEpisodeInfo2 {

        public int ret;
        public int cost_time;
        public String msg;
        public int code;

    }
}
