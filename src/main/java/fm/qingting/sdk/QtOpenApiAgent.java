/*
 * Sets up the open-API client and sends requests through it. init reads the integration ID and
 * credentials, starts configuration, logging and the log collector, and loads a version-specific
 * QtApi by reflection. It then broadcasts the collected log to LogDBBroadcastReceiver. sendRequest
 * refuses to run until init has completed. For the client credentials, configuration values take
 * precedence over manifest meta-data.
 */
package fm.qingting.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import fm.qingting.log.DbLogger;
import fm.qingting.log.LogCollector;
import fm.qingting.util.VersionInfo;
import fm.qingting.util.ReflectionCache;
import fm.qingting.common.QTBaseParam;
import fm.qingting.common.QtApi;
import fm.qingting.configuration.ConfigManager;
import fm.qingting.exception.QtException;

import java.util.UUID;

public class QtOpenApiAgent {
	private static class SingletonContainer {
		private static QtOpenApiAgent instance = new QtOpenApiAgent();
	}
	private QtOpenApiAgent() {
		
	}

	public static QtOpenApiAgent getInstance() {
		return SingletonContainer.instance;
	}
	
	private Context mContext ;
	private boolean enableDebug = false;
	private QtApi api = null;
	private ReflectionCache reflectionCache = null;
	private String integrationID = "";
	private boolean initialed = false;
	private String defaultVersion = "v6";
	private String packagePrefix = "fm.qingting.sdk.openapi";
	
	public static String getMetaDataValue(String key, Context context) {
		String value = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getString gives null for an absent key; the initial empty value survives only
			// when the package lookup fails.
			value = appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public void clear(){
		ReflectionCache.getInstance().clear();
	}
	
	public String getIntegrationID() {
		return this.integrationID;
	}
	
	public String getVersion() {
		String ret = "Please init first!";
		if (initialed) {
			StringBuffer sb = new StringBuffer("");
			sb.append("SDK version: ").append(VersionInfo.getSdkVersion(mContext))
					.append("\n");
			sb.append("Player version: ").append(VersionInfo.getPlayerVersion());
			ret = sb.toString();
		}
		return ret;
	}
	
	
	public void init(Context context,QTCallback requestCallback, QTRequest.RequestVersion requestVersion
            ) throws QtException {
		// Tracking is set up only on this three-argument path, and only after the API is ready;
		// callers of the four-argument form do not get TrackingAgent.init.
		init(context,requestCallback,requestVersion,false);
		TrackingAgent.getInstance().init(context);
    }
	/**
	 * 
	 * @param context
	 * @param requestCallback
	 * @param requestVersion
	 * @param enableDbugger
	 * @throws QtException
	 */
	public void init(Context context,QTCallback requestCallback, QTRequest.RequestVersion requestVersion,
			boolean enableDbugger) throws QtException {
		this.integrationID = getMetaDataValue("integrationId", context);
		
		this.enableDebug = enableDbugger;
		this.mContext = context ;
		
		TrackingAgent.getInstance().setEnableDebug(enableDbugger);
		TrackingAgent.getInstance().setCatchUncaughtExceptions(true);
		
		if (requestVersion!=null) {
			// A non-null version replaces the stored one for good, so a later init with null keeps
			// it.
			defaultVersion = requestVersion.toString();
		}
		
		reflectionCache = ReflectionCache.getInstance();
		reflectionCache.clear();
		// Must run before the clientId and clientSecret lookups below, which read from this
		// configuration.
		ConfigManager.getInstance().init(mContext,integrationID);
		//初始化Logdb Provider
		DbLogger.getInstance().init(context);
		LogCollector logCollector = LogCollector.getInstance();
		logCollector.init(mContext);
		
		String clientID = ConfigManager.getInstance().getValue("clientId");
		String clientSecret = ConfigManager.getInstance().getValue("clientSecret");
		
		// If either credential is missing or empty, both are read again from the manifest keys
		// qt_clientid and qt_client_secret.
		if (clientID==null||clientID.isEmpty()||clientSecret==null||clientSecret.isEmpty()) {
			try {
				ApplicationInfo appInfo = mContext.getPackageManager()
						.getApplicationInfo(mContext.getPackageName(),PackageManager.GET_META_DATA);
				clientID = appInfo.metaData.getString("qt_clientid");
				clientSecret = appInfo.metaData
						.getString("qt_client_secret");
			} catch (PackageManager.NameNotFoundException e) {
				// Code 17 wraps no exception, so the message is null and TrackingAgent.onError
				// would ignore it.
				throw new QtException(
						"QtOpenApiAgent.init",
						17, null,
						"");
			}
		}
		
		// With the default version this is fm.qingting.sdk.openapi.v6.QTAPI.
		String clName = packagePrefix + "." + defaultVersion + ".QTAPI";
		api = (QtApi) reflectionCache.createInstance(clName);

		api.init(mContext, this.integrationID, clientID, clientSecret,
				requestCallback,enableDbugger);

		// Set only after api.init returns, so a failure there leaves sendRequest refusing with
		// code 16.
		this.initialed = true;
		//这里需要将日志写入一份到service
		Intent intentForDb = new Intent("fm.qingting.sdk.logdb");
		intentForDb.setPackage(mContext.getPackageName());
		// No logtype extra is added, so the receiver writes this log with a null type.
		intentForDb.putExtra("log", logCollector.getLog());
		mContext.sendBroadcast(intentForDb);
		
	}

	public void sendRequest(Context context,QTRequest.RequestType recommend,
			QTBaseParam param, QTCallback requestCallback) throws QtException {

		if (!initialed) {
			throw new QtException("QtOpenApiAgent.sendRequest",
					16, null,"");
		}

		QTRequest mQTRequest = new QTRequest(recommend, requestCallback);
		// Each request gets a fresh random UUID as its id.
		mQTRequest.setRequestId(UUID.randomUUID().toString());
		mQTRequest.setIntegrationID(this.integrationID);
		mQTRequest.setParam(param);

		api.request(mQTRequest,enableDebug);
		
		// Recorded after the request call, so a request that throws is not counted.
		TrackingAgent.getInstance().sendStatistcsMessage("QtOpenApiAgent", recommend.toString());
	}
	/**
	 * 调试模式开关
	 * @param enabled
	 */
	public void setDebugMode(boolean enabled) {
		if (initialed) {
			// Before init the switch is ignored entirely, since api would still be null.
			this.enableDebug = enabled;
			TrackingAgent.getInstance().setEnableDebug(enabled);
			api.setEnableDebug(enabled);
		}
	}
	
	public void updateOnlineCongig(Context mContext) {
	
	}
}
