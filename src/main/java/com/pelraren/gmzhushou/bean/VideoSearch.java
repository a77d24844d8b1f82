/*
 * Search result tree with two top-level parts: data holds total, page_count, cgi_url and a list of
 * result entries, while result holds ret, msg, code and costtime. Every result entry has
 * descriptive strings, numeric flags and an imgtag that nests up to four tag objects. All members
 * are public fields with no logic.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

// 搜索的bean
public class VideoSearch {
    public VideoSearch1 data;

    public VideoSearch2 result;

    public static class VideoSearch1{
        public int total;
        public int page_count;
        public String cgi_url;

        public List<VideoSearch11> list;
        public static class VideoSearch11{
            public VideoSearch111 imgtag;
            public String director;
            public String actor;

            public String cover_id;
            public String pic_url;
            public String sub_title;
            public int istrailer;
            public int pay_status;
            public String publish_date;
            public int type;
            public String target;
            public String title;

            /**
             * Four fixed named slots of the same type rather than a list, so any unfilled slot
             * stays null.
             */
            public static class VideoSearch111 {
                public VideoSearch1111 tag_1;
                public VideoSearch1111 tag_2;
                public VideoSearch1111 tag_3;
                public VideoSearch1111 tag_4;

                public static class VideoSearch1111 {
                    public String id;
                    public String param;
                    public String text;
                }
            }
        }
    }



    /**
     * Holds status numbers and a message, kept apart from the data payload.
     */
    public static class VideoSearch2{
        public int ret;
        public String msg;
        public int code;
        public int costtime;
    }
}
