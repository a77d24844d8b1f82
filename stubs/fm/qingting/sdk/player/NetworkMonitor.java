/* Stand-in for the radio SDK's fm.qingting.sdk.player.NetworkMonitor: tells the player whether the
 * network is up and passes network changes (from QTConnectivityReceiver) on to it. */
package fm.qingting.sdk.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {
    private static NetworkMonitor instance;
    private final Context context;
    private final List<QTPlayer> listeners = new ArrayList<>();

    private NetworkMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public static synchronized NetworkMonitor get(Context context) {
        return instance;
    }

    public synchronized void registerListener(QTPlayer player) {
        if (!listeners.contains(player)) {
            listeners.add(player);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** code 0: no network; 1: a network of the given type is up (the player's events 1 and 0). */
    public void onNetworkChanged(int code, Object type) {
        List<QTPlayer> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (QTPlayer p : copy) {
            p.onNetworkEvent(code == 0 ? 1 : 0, type);
        }
    }
}
