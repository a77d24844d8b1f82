/* Stand-in for the radio SDK's fm.qingting.sdk.player.PlayerInitCallback: the player's settings
 * (audio stream type 3 = music, position updates every second, no statistics). */
package fm.qingting.sdk.player;

public class PlayerInitCallback {
    public int getStreamType() {
        return 3;
    }

    public int getUpdateInterval() {
        return 1;
    }

    public StatsConfig getStatsConfig() {
        return null;
    }
}
