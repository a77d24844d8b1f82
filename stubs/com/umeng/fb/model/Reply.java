package com.umeng.fb.model;

/**
 * Stand-in for Umeng feedback's reply (not served by a registry): its text.
 */
public class Reply {
    public String content;
}
