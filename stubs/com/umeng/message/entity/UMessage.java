package com.umeng.message.entity;

import java.util.Map;

/**
 * Stand-in for Umeng's push message (not served by a registry): its title, text and extras.
 */
public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra;
}
