/*
 * Holds an int code, a message and a list of entries, each with an id, a title and a singer.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class GuanGaoList {

    public int code;
    public String message;
    public List<Infor> data;

    public static class Infor {

        public String id;
        public String title;
        public String singer;

    }
}
