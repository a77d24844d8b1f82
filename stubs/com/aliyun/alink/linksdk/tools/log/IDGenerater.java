// Stand-in for the Aliyun IoT LinkKit SDK (com.aliyun.alink.linksdk:lp-iot-linkkit, not served by Maven Central): only the members the app calls.
package com.aliyun.alink.linksdk.tools.log;

import java.util.concurrent.atomic.AtomicInteger;

/** Message ids, increasing from 1. */
public class IDGenerater {
    private static final AtomicInteger NEXT = new AtomicInteger();

    public static int generateId() {
        return NEXT.incrementAndGet();
    }
}
