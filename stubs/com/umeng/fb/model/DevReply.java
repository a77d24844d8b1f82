package com.umeng.fb.model;

/**
 * Stand-in for Umeng feedback's answer from the developer (not served by a registry).
 */
public class DevReply extends Reply {
}
