/*
 * Same shape as AvatarshowMsg: an int code, a message and data holding one avatar string.
 */
package com.pelraren.gmzhushou.bean;

public class HeadPhonto {

    public int code;
    public String message;
    public Infor data;

    public static class Infor {

        public String avatar;

    }
}
