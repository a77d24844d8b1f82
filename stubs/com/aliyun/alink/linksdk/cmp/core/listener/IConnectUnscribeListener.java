// Stand-in for the Aliyun IoT LinkKit SDK (com.aliyun.alink.linksdk:lp-iot-linkkit, not served by Maven Central): only the members the app calls.
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.tools.AError;

/** Result of an unsubscribe. */
public interface IConnectUnscribeListener {
    void onSuccess();

    void onFailure(AError aError);
}
