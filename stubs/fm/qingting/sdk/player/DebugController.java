/* Stand-in for the radio SDK's fm.qingting.sdk.player.DebugController: the player's play log. */
package fm.qingting.sdk.player;

import android.util.Log;

public class DebugController {
    private static final DebugController INSTANCE = new DebugController();
    private boolean debug;

    public static DebugController getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean enabled) {
        debug = enabled;
    }

    public void start() {
    }

    public void logPlay(String id, String extra, String url) {
        Log.d("QTPlayer", "play " + id + " " + url);
    }

    public void logLive(String id, String extra, String url) {
        Log.d("QTPlayer", "live " + id + " " + url);
    }

    public void logReplay(String id, String extra, String url) {
        Log.d("QTPlayer", "replay " + id + " " + url);
    }
}
