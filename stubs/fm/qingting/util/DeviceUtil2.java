/* Stand-in for the radio SDK's fm.qingting.util.DeviceUtil2: the device id put into media URLs. */
package fm.qingting.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil2 {
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        return id == null || id.isEmpty() ? "unknown" : id;
    }
}
