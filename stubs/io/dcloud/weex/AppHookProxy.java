/* Stand-in for the uni-app runtime's io.dcloud.weex.AppHookProxy: the hook a native plug-in names in its
 * package.json, which the runtime calls with the application when the app starts. */
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
