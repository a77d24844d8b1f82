/*
 * Models a search ranking. data holds a total, a page count and a ranked list. Each list entry has
 * a cover id, a title, post and picture URLs, an index kept as a string and an int rank.
 * SearchRanking2 holds the status values ret, costtime, msg and code.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class SearchRanking {

    public SearchRanking1 data;

    public static class SearchRanking1 {

        public int total;
        public int page_count;
        public List<SearchRanking11> list;

        public static class SearchRanking11 {

            public String cover_id;
            public String title;
            public String index;
            public String post_url;
            public String pic_url;
            public int rank;

        }
    }

    public static class SearchRanking2 {

        public int ret;
        public int costtime;
        public String msg;
        public int code;


    }
}
