// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.tools.AError;

/** Result of a subscribe. */
public interface IConnectSubscribeListener {
    void onSuccess();

    void onFailure(AError aError);
}
