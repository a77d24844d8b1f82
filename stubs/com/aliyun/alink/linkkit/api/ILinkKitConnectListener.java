// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.linksdk.tools.AError;

/** Result of {@link LinkKit#init}. */
public interface ILinkKitConnectListener {
    void onError(AError error);

    void onInitDone(Object data);
}
