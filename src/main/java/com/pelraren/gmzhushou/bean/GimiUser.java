package com.pelraren.gmzhushou.bean;

/**
 * The older sign-in's answer: the signed-in user (uid, the name shown, the phone).
 */
public class GimiUser {
    public int code;
    public String message;
    public User data;

    public static class User {
        public String uid;
        public String username;
        public String phone;
    }
}
