/*
 * Reacts to connectivity broadcasts by reading the active network and notifying the NetworkMonitor
 * obtained for the context: code 0 with null when no network is active, otherwise code 1 with the
 * network type. Nothing is sent when that lookup returns null.
 */
package fm.qingting.sdk.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 
 * QTConnectivityReceiver  
 * 网络状态的广播接受者
 * 根据不同的网络状态通知回调接口
 */
public class QTConnectivityReceiver extends BroadcastReceiver {
    @Override 
    public void onReceive(Context context, Intent intent) {
    	
    	Log.d("QTPlayer", "QTConnectivityReceiver.onReceive");
        
        // getActiveNetworkInfo returns null when no default network is up, which selects the code
        // 0 branch below.
        ConnectivityManager connectivityManager	  =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        NetworkMonitor observer = NetworkMonitor.get(context);
        if ( activeNetInfo == null) {
        	if (observer != null) {
        		// 0: no active network
        		observer.onNetworkChanged(0, null);
        	}
        } else {
        	if (observer != null) {
        		// 1: network available, with its type
	        	observer.onNetworkChanged(1, Integer.valueOf(activeNetInfo.getType()));
        	}
        }
    }
}
