// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.tools.log;

import java.util.concurrent.atomic.AtomicInteger;

/** Message ids, increasing from 1. */
public class IDGenerater {
    private static final AtomicInteger NEXT = new AtomicInteger();

    public static int generateId() {
        return NEXT.incrementAndGet();
    }
}
