/*
 * Models a name-search response. data holds a total, a cgi_url and a list of entries, each with a
 * picture URL, a name and a target. result holds the status values ret, costtime, msg and code.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class NamesSearch {

    public NamesSearch1 data;
    public NamesSearch2 result;

    public static class NamesSearch1 {

        public int total;
        public String cgi_url;
        public List<NamesSearch11> list;

        public static class NamesSearch11 {

            public String pic_url;
            public String name;
            public String target;

        }
    }

    public static class NamesSearch2 {

        public int ret;
        public int costtime;
        public String msg;
        public int code;

    }
}
