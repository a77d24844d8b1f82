/*
 * Wraps an int code and a message with a nested data object holding one avatar string.
 */
package com.pelraren.gmzhushou.bean;

public class AvatarshowMsg {
    public int code;
    public String message;
    public AvatarData data;

    public static class AvatarData {
        public String avatar;
    }
}
