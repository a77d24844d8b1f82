/*
 * Receives broadcasts with action fm.qingting.sdk.logdb, such as the one QtOpenApiAgent.init
 * sends, and hands any non-empty log text and its type to the shared DbLogger; other actions and
 * empty logs are ignored.
 */
package fm.qingting.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fm.qingting.log.DbLogger;

public class LogDBBroadcastReceiver extends BroadcastReceiver{
	DbLogger logger = DbLogger.getInstance();
	
	LogDBBroadcastReceiver receiver = this;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String strLog = intent.getStringExtra("log");
		String strType = intent.getStringExtra("logtype");
		if (intent.getAction().equals(
				"fm.qingting.sdk.logdb")
				&& strLog!=null&&strLog.length()>0) {
			logger.writeLog(strType, strLog);
		}
	}
	
}
