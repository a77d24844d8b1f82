/*
 * Models a past-columns response. data holds a total, a title, a column id and a list of entries.
 * Each entry has cover and first-video ids, titles, a trailer flag, a publish date and two image
 * URLs. result holds status values.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class GetPastColumns {

    public GetPastColumns1 data;
    public GetPastColumns2 result;

    public static class GetPastColumns1 {

        public int total;
        public String title;
        public String column_id;
        public List<GetPastColumns11> list;

        public static class GetPastColumns11 {

            public String cover_id;
            public String first_vid;
            public String second_title;
            public boolean is_trailor;
            public String publish_date;
            public String title;
            public String img_url_1;
            public String img_url_2;

        }
    }

    public static class GetPastColumns2 {

        public int ret;
        /**
         * The timing field is spelled costtime here, unlike cost_time in the album responses.
         */
        public int costtime;
        public String msg;
        public int code;

    }
}
