/* Stand-in for the radio SDK's fm.qingting.util.VersionInfo. */
package fm.qingting.util;

import android.content.Context;

public class VersionInfo {
    public static String getSdkVersion(Context context) {
        return "6.0-standin";
    }

    public static String getPlayerVersion() {
        return fm.qingting.core.VersionInfo.getVersion();
    }
}
