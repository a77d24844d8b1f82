/* Stand-in for the Weex SDK's com.taobao.weex.WXSDKInstance: one page rendered by the host, holding its
 * context, and the events that components fire to the page (kept in firedEvents). */
package com.taobao.weex;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WXSDKInstance {
    private final Context context;
    private final String instanceId;
    public final List<Object[]> firedEvents = new ArrayList<>();

    public WXSDKInstance(Context context) {
        this.context = context;
        this.instanceId = String.valueOf(System.identityHashCode(this));
    }

    public Context getContext() {
        return context;
    }

    public Context getUIContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void fireEvent(String ref, String type, Map<String, Object> data) {
        firedEvents.add(new Object[]{ref, type, data});
    }
}
