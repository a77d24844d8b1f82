/* Stand-in for the radio SDK's fm.qingting.configuration.ConfigManager: the SDK's online config. Here
 * the values come from the application's meta-data (qt_* keys) and system properties qingting.<key>. */
package fm.qingting.configuration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private Bundle meta;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String integrationId) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (Exception e) {
            meta = null;
        }
    }

    public String getValue(String key) {
        String value = System.getProperty("qingting." + key);
        if (value == null && meta != null) {
            Object v = meta.get(key);
            value = v == null ? null : String.valueOf(v);
        }
        return value;
    }
}
