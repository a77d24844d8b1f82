/* Stand-in for the Weex SDK's com.taobao.weex.common.WXModule: a native module bound to a page instance,
 * told of its activity's life steps by the host. */
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityDestroy() {
    }

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }
}
