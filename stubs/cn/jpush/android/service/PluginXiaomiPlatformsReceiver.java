// Stand-in for JPush's Xiaomi plug-in receiver (JPush SDK, not served here): it takes Xiaomi's
// callbacks for JPush; with no push server there is nothing to hand them on to.
package cn.jpush.android.service;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class PluginXiaomiPlatformsReceiver extends PushMessageReceiver {
}
