/* Stand-in for the radio SDK's fm.qingting.sdk.player.StatsConfig: statistics keys of the player. */
package fm.qingting.sdk.player;

public class StatsConfig {
    private final String appKey;
    private final String channelId;

    public StatsConfig(String appKey, String channelId) {
        this.appKey = appKey;
        this.channelId = channelId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelId() {
        return channelId;
    }
}
