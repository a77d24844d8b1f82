// Stand-in for vivo push's notification message (vivo push SDK, not served by a registry here).
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final String title;
    private final String skipContent;

    public UPSNotificationMessage(String title, String skipContent) {
        this.title = title;
        this.skipContent = skipContent;
    }

    public String getTitle() { return title; }
    public String getSkipContent() { return skipContent; }
}
