/* Stand-in for the radio SDK's fm.qingting.utils.DeviceUtil2 (the same helper under the SDK's other util package). */
package fm.qingting.utils;

import android.content.Context;

public class DeviceUtil2 {
    public static String getDeviceId(Context context) {
        return fm.qingting.util.DeviceUtil2.getDeviceId(context);
    }
}
