/* Stand-in for the radio SDK's fm.qingting.core.StatsReporter: keeps the statistics keys it is given. */
package fm.qingting.core;

import android.content.Context;

public class StatsReporter {
    private static StatsReporter instance;
    private String appKey;
    private String channelId;

    public static synchronized StatsReporter getInstance(Context context, boolean debug) {
        if (instance == null) {
            instance = new StatsReporter();
        }
        return instance;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
