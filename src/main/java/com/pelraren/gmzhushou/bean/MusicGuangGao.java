/*
 * Holds an int code, a message and a list of entries, each with an id, a title, a description, an
 * image and an image_md5 string.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class MusicGuangGao {

    public int code;
    public String message;
    public List<Info> data;

    public static class Info {

        public String id;
        public String title;
        public String description;
        public String image;
        public String image_md5;

    }
}
