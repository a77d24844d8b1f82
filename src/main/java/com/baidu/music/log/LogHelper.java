/*
 * Builds statistics and ad-monitor log URLs as "key=value" pairs joined by "&" and delivers them
 * in two ways. sendLog fires an HTTP GET on a low-priority background job. writeUrltoDb instead
 * stores the URL AES-encrypted in the log database, and sendStartLog later decrypts, sends and
 * clears those rows. A single instance comes from createInstance and keeps the first Context in a
 * static field that every device, network and package lookup reads. The ad-playback timing lives
 * in mutable public fields: callers reset them, then read elapsed values through getAdS2L,
 * getAdL2P and getAdBuffct.
 */
package com.baidu.music.log;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;

import com.baidu.algorithm.aes.AES;
import com.baidu.android.common.util.DeviceId;
import com.baidu.music.Config;
import com.baidu.music.login.LoginManager;
import com.baidu.music.manager.Job;
import com.baidu.music.manager.MinPriorityThreadPool;
import com.baidu.music.model.User;
import com.baidu.music.net.HttpHelper;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.music.util.DeviceUtil;
import com.baidu.music.util.LogUtil;
import com.baidu.utils.FileUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 1.usually create instance with invoking "createInstance"
 * 2.urls can be written to database
 * 3.send url from database when app started
 */
public class LogHelper {
    private static final String TAG = "LogHelper";

    /**
     * ad monitor
     */
    private static final String AD_URL = "http://log.music.example/maamonitor/v.gif?";
    /**
     * Parameter names for the ad-monitor URL; getAdCommonUrl and the getAd* methods pair them with
     * values through getKeyAndValue.
     */
    public static final String AD_TAG_UA = "ua";
    public static final String AD_TAG_NET = "net";
    public static final String AD_TAG_TIMESTAMP = "timestamp";
    public static final String AD_TAG_S2L = "s2l";
    public static final String AD_TAG_L2P = "l2p";
    public static final String AD_TAG_BUFFCT = "buffct";
    public static final String AD_TAG_PIC2LOAD = "pic2load";
    public static final String AD_TAG_FROM = "from";
    public static final String AD_TAG_PRODUCT = "product";
    public static final String AD_TAG_VERSION = "version";
    public static final String AD_TAG_LISTEN_TYPE = "listen_type";
    public static final String AD_TAG_LISTEN_TYPE_ID = "listen_type_id";
    public static final String AD_TAG_TACTICS_ID = "tactics_id";
    public static final String AD_TAG_COM_ID = "com_id";
    private static final String PRODUCT_TING = "7";
    
    /**
     * Values callers pass to setListenTypeAndId as the listen type; getAdCommonUrl sends them
     * unchanged.
     */
    public static final String AD_TAG_LISTEN_TYPE_SINGER = "1";
    public static final String AD_TAG_LISTEN_TYPE_ALBUM = "2";
    public static final String AD_TAG_LISTEN_TYPE_PLAYLIST = "3";
    public static final String AD_TAG_LISTEN_TYPE_TOPLIST = "4";
    public static final String AD_TAG_LISTEN_TYPE_CUSTOM = "5";
    public static final String AD_TAG_LISTEN_TYPE_SCENE = "6";
    public static final String AD_TAG_LISTEN_TYPE_RADIO = "7";
    public static final String AD_TAG_LISTEN_TYPE_TEMPLIST = "8";
    public static final String AD_TAG_LISTEN_TYPE_SPECIAL_AD = "9";
    public static final String AD_TAG_LISTEN_TYPE_FAVORITE = "10";
    
    /**
     * Base params
     */
    private static final String BASE_URL = "http://stats.example/v.gif?";
    /**
     * Parameter names for the base statistics URL built by getCommonUrl and getBehaviourUrl.
     */
    public static final String TAG_PID = "pid";
    public static final String TAG_REF = "ref";
    public static final String TAG_PRODUCT = "type";
    public static final String TAG_DEVICE = "mod";
    public static final String TAG_UID = "cuid";
    public static final String TAG_DEVICE_MODEL = "dm";
    public static final String TAG_NETWORK_STATE = "ns";
    public static final String TAG_TIME = "time";
    public static final String TAG_SOURCE = "source";
    public static final String TAG_FACTORY = "fac";

    private static final String DEVICE_ANDROID = "android";
    private static final String SOURCE_ONLINE = "online";

    /**
     * action
     */
    public static final String TAG_ACTION = "action";
    /**
     * Numeric action codes accepted by getAction; only codes 0 to 11 map to a name there, and any
     * other code yields an empty action value.
     */
    public static final int ACTION_START_TYPE = 0;
    public static final int ACTION_PLAY_TYPE = 1;
    public static final int ACTION_DOWNLOAD_TYPE = 2;
    public static final int ACTION_LYRIC_TYPE = 3;
    public static final int ACTION_IMAGE_TYPE = 4;
    public static final int ACTION_ADD_FAV_TYPE = 5;
    public static final int ACTION_CANCEL_FAV_TYPE = 6;
    public static final int ACTION_SETTINGS_TYPE = 7;
    public static final int ACTION_SEARCH_TYPE = 8;
    public static final int ACTION_SHARE_TYPE = 9;
    public static final int ACTION_INSTALL_TYPE = 10;
    public static final int ACTION_LOCALPLAY_TYPE = 11;
    public static final int ACTION_BEHAVIOUR_TYPE = 12;
    public static final int ACTION_LOADTACTIC_TYPE = 13;
    public static final int ACTION_LOADMATIERAL_TYPE = 14;
    public static final int ACTION_PLAYSTART_TYPE = 15;
    public static final int ACTION_PLAY100MS_TYPE = 16;
    public static final int ACTION_PLAYEND_TYPE = 17;
    public static final int ACTION_LOADPIC_TYPE = 18;

    private static final String ACTION_START = "start";
    private static final String ACTION_PLAY = "play";
    private static final String ACTION_LOCALPLAY = "localplay";
    private static final String ACTION_DOWNLOAD = "dl";
    private static final String ACTION_LYRIC = "lrc";
    private static final String ACTION_IMAGE = "img";
    public static final String ACTION_ADD_FAV = "af";
    public static final String ACTION_CANCEL_FAV = "cf";
    private static final String ACTION_SETTINGS = "setting";
    public static final String ACTION_SEARCH = "search";
    public static final String ACTION_SHARE = "share";
    private static final String ACTION_INSTALL = "install";
    public static final String ACTION_BEHAVIOUR = "behaviour";
    public static final String ACTION_LOADTACTIC = "loadtactic";
    public static final String ACTION_LOADMATIERAL = "loadmatieral";
    public static final String ACTION_PLAYSTART = "playstart";
    public static final String ACTION_PLAY100MS = "play100ms";
    public static final String ACTION_PLAYEND = "playend";
    public static final String ACTION_LOADPIC = "loadpic";

    /**
     * Song-playback parameter names filled by getBeginTime, getConnectTime, getPlayTime,
     * getDuration and getSuccess.
     */
    public static final String TAG_BEGIN_TIME = "st";
    public static final String TAG_CONNECT_TIME = "ct";
    public static final String TAG_PLAYED_TIME = "pt";
    public static final String TAG_SUCCESS = "s";

    public static final String TAG_RUNNING_DURATION = "rd";
    public static final String TAG_TOTAL_TIME = "tt";
    public static final String TAG_SDK_VERSION = "v";

    public static final String TAG_SONG_UID = "suid";
    public static final String TAG_SONG_VERSION = "svs";
    public static final String TAG_SINGER = "singer";
    public static final String TAG_SINGERID = "singerid";
    public static final String TAG_TRACK_TITLE = "title";
    public static final String TAG_ALBUM = "album";

    public static final String TAG_SONG_FROM = "from";
    public static final String TAG_SONG_FROM2 = "from2";
    public static final String TAG_SONG_IN_LIST = "list";
    public static final String TAG_SONG_IS_LOSSLESS = "ndq";

    private static final String FROM_SDK = "SDK";

    /**
     * Network codes used by getNetworkState; getAdNet uses its own numbering for the same states.
     */
    private static final int NETWORK_STATE_UNKNOWN = 0;
    private static final int NETWORK_STATE_CELL = 1;
    private static final int NETWORK_STATE_WIFI = 2;

    /**
     * Every pair is written as key SEPARATE_DOT value, and pairs are joined with PARAM_SEP, so "a"
     * and "1" become "a=1".
     */
    public static final String PARAM_SEP = "&";
    public static final String SEPARATE_DOT = "=";
    private static final String FILE = "first_launch";

    /**
     * Upper bound on pending database rows, compared against mPendingSize in writeUrltoDb.
     */
    private static final int MAX_CACHE_COUNT = 20;
    /**
     * Connect times above this 30 000 ms cap are clamped by getConnectTime.
     */
    public static final long MAX_CONNECT_TIME = 30 * 1000; // 30s
    public static final long MAX_PLAY_TIME = 20 * 60 * 1000; // 20min

    private static final String PARAM_IMEI = "IMEI";
    private static final String PARAM_MEID = "MEID";

    /**
     * Static, so every instance and every background job in sendLog share one client reference,
     * and sendLog replaces it before each send.
     */
    private static DefaultHttpClient mHttpClient;
    /**
     * Holds the Context from the first createInstance call; later calls with another Context do
     * not replace it.
     */
    private static Context mContext;
    private static LogHelper mLogUtils;
    /**
     * Compared with MAX_CACHE_COUNT; once it reaches 20, writeUrltoDb stops storing URLs and
     * returns false.
     */
    private int mPendingSize = -1;
    public static final String TAG_CARRIOR = "carrier";
    public static final String TAG_SYSTEM_VERSION = "sv";
    public static final String TAG_GPS = "gps";
    public static final String TAG_FIRST_LAUNCHER = "fl";
    public static final String TAG_LAUNCHER_TIME = "lt";

    public static final String TAG_LUID = "luid";
    public static final String TAG_VERSION = "ver";
    public static final String TAG_TIME_ZONE = "timezone";
    public static final String TAG_MARKET_CHANNEL = "mc";
    public static final String TAG_MODEL_TYPE = "mt";
    public static final String TAG_MARKET_CHANNEL_ENCODE = "mcs";

    /**
     * Built from the constructor's Context.
     */
    private DeviceUtil mDeviceInfo;
    /**
     * Sent as "pid=121" by getPid.
     */
    private int mDefaultPid = 121;
    private String mDefaultRef = "sdk";
    /**
     * Refreshed on every getDeviceUID call.
     */
    private String mUid = "";
    /**
     * Empty until the first getDeviceModel or getAdUa call fills it from DeviceUtil, and shared by
     * both afterwards.
     */
    private String mDeviceModel = "";
    public int mFirstLauncher = -1;
    private String mSongInList = "";
    
    /**
     * AES key used both to encrypt URLs going into the database and to decrypt them in
     * sendStartLog, so the two must stay the same.
     */
    private static final String KEY = "YOUR_LOG_AES_KEY";
    
    /**
     * Private so that instances are created only through createInstance.
     */
    private LogHelper(Context context) {
        mContext = context;
        mDeviceInfo = new DeviceUtil(context);
        mHttpClient = HttpHelper.createHttpClient();
    }

    /**
     * Synchronized lazy singleton: the first caller's Context builds the instance and every later
     * call returns it unchanged, whatever Context it passes.
     */
    public static synchronized LogHelper createInstance(Context context) {
        if (null == mLogUtils) {
            mLogUtils = new LogHelper(context);
        }
        return mLogUtils;
    }

    /**
     * Replays stored logs: each row's column 1 is decrypted and handed to sendLog, which only
     * queues a job, so the table is cleared right after queuing, not after delivery.
     */
    public void sendStartLog(Context context) {
        if (context == null) {
            return;
        }
        Cursor cursor = LogDatabaseHelper.queryAllLog(context);
        if (null != cursor) {
            LogUtil.d(TAG, "+++send start log , count is >>>" + cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    // If decryption throws, the loop stops at that row; the catch logs it and
                    // clearLog below still empties the whole table.
                    String url = AES.decrypt(KEY, cursor.getString(1));
                    sendLog(url, ACTION_START);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Runs only when the query returned a cursor, and after the cursor is closed.
            LogDatabaseHelper.clearLog(context);
        }
    }

    /**
     * Sends one GET synchronously and returns false only when execution throws; an empty URL sends
     * nothing and returns true, and any HTTP status, including errors, also counts as true.
     */
    public static boolean executeSend(DefaultHttpClient httpClient, String url) {
        boolean result = true;
        if (!TextUtil.isEmpty(url)) {
            // Spaces would make HttpGet's URI parsing throw IllegalArgumentException, so each is
            // replaced with "%20" first; for example "title=a b" becomes "title=a%20b".
            HttpGet request = new HttpGet(url.replace(" ", "%20"));
            try {
                HttpResponse response = httpClient.execute(request);

                int statuscode = response.getStatusLine().getStatusCode();
                LogUtil.d(TAG, "+++sendUrl,statuscode:" + statuscode + ",url:" + url);
            } catch (IllegalArgumentException e) {
                result = false;
                LogUtil.d(TAG, "+++Arg exception trying to execute request for  : " + e);
                // Aborting releases the request's connection so the client can be reused.
                request.abort();
            } catch (IOException e) {
                result = false;
                LogUtil.d(TAG, "IOException trying to execute request for " + e);
                request.abort();
            } catch (Exception e) {
                result = false;
                LogUtil.d(TAG, "Exception trying to execute request for " + e);
                request.abort();
            }
        }
        return result;
    }

    /**
     * Asynchronous: wraps executeSend in a Job for MinPriorityThreadPool and returns at once, so
     * callers never learn whether delivery worked.
     */
    public void sendLog(final String url, String action) {
        Job job = new Job() {
            @Override
            protected void run() {
                if(!TextUtil.isEmpty(url)){
                    try {
                        // A fresh client is created per job and stored in the shared static field
                        // before use.
                        mHttpClient = HttpHelper.createHttpClient();
                        executeSend(mHttpClient,url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        MinPriorityThreadPool.submit(job);
    }
   
    /**
     * Stores the URL encrypted, with getAction's "action=..." pair, for sendStartLog to send
     * later; returns false only when the pending limit is reached, and true when the URL is empty
     * or when a row is written.
     */
    public boolean writeUrltoDb(int action_type, String url) {
        boolean flag = true;
        if (!TextUtil.isEmpty(url)) {
            String action = getAction(action_type);
            if (!TextUtil.isEmpty(action)) {
                LogUtil.d(TAG, "+++writeUrltoDb..");
                // stop to write to database
                if (mPendingSize >= MAX_CACHE_COUNT) {
                    flag = false;
                } else {
                    // write to database
                    ContentValues cv = new ContentValues();
                    try {
                        // If encryption throws, the row is still inserted with only the action
                        // column.
                        cv.put("log_data", AES.encrypt(KEY, url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cv.put("action", action);
                    LogDatabaseHelper.insertLog(mContext, cv);
                }
            }
        }
        return flag;
    }

    /**
     * Maps a numeric action code to an "action=name" pair; for example ACTION_PLAY_TYPE (1) gives
     * "action=play", while codes 12 to 18 or unknown codes give "action=" because getKeyAndValue
     * omits empty values.
     */
    public String getAction(int action_type) {
        String action = "";
        if (action_type == ACTION_START_TYPE) {
            action = ACTION_START;
        } else if (action_type == ACTION_PLAY_TYPE) {
            action = ACTION_PLAY;
        } else if (action_type == ACTION_LOCALPLAY_TYPE) {
            action = ACTION_LOCALPLAY;
        } else if (action_type == ACTION_DOWNLOAD_TYPE) {
            action = ACTION_DOWNLOAD;
        } else if (action_type == ACTION_LYRIC_TYPE) {
            action = ACTION_LYRIC;
        } else if (action_type == ACTION_IMAGE_TYPE) {
            action = ACTION_IMAGE;
        } else if (action_type == ACTION_ADD_FAV_TYPE) {
            action = ACTION_ADD_FAV;
        } else if (action_type == ACTION_CANCEL_FAV_TYPE) {
            action = ACTION_CANCEL_FAV;
        } else if (ACTION_SETTINGS_TYPE == action_type) {
            action = ACTION_SETTINGS;
        } else if (ACTION_SEARCH_TYPE == action_type) {
            action = ACTION_SEARCH;
        } else if (ACTION_SHARE_TYPE == action_type) {
            action = ACTION_SHARE;
        } else if (ACTION_INSTALL_TYPE == action_type) {
            action = ACTION_INSTALL;
        }

        return getKeyAndValue(TAG_ACTION, action);
    }

    /**
     * Builds the general statistics URL in a fixed order: pid, ref, the product group (type, mc,
     * mcs), mod, cuid, dm, ns, time, source, for example "...?pid=121&ref=sdk&type=7&mc=...".
     */
    public String getCommonUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_URL);
        sb.append(getPid());
        sb.append(PARAM_SEP);
        sb.append(getRef());
        sb.append(PARAM_SEP);
        sb.append(getProduct());
        sb.append(PARAM_SEP);
        sb.append(getDevice());
        sb.append(PARAM_SEP);
        sb.append(getDeviceUID());
        sb.append(PARAM_SEP);
        sb.append(getDeviceModel());
        sb.append(PARAM_SEP);
        sb.append(getNetworkState());
        sb.append(PARAM_SEP);
        sb.append(getActionHappenTime());
        sb.append(PARAM_SEP);
        sb.append(getSource());
        return sb.toString();
    }

    /**
     * Builds the status URL; "ver" is emitted twice, first as the fixed "1.0" from getVersion and
     * then as the app's versionName, and "type" comes from getType as "status".
     */
    public String getBehaviourUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_URL);
        sb.append(getDeviceUID());
        sb.append(PARAM_SEP);
        sb.append(getLuId());
        sb.append(PARAM_SEP);
        sb.append(getDevice());
        sb.append(PARAM_SEP);
        sb.append(getPid());
        sb.append(PARAM_SEP);
        sb.append(getDeviceModel());
        sb.append(PARAM_SEP);
        sb.append(getActionHappenTime());
        sb.append(PARAM_SEP);
        sb.append(getTimeZone());
        sb.append(PARAM_SEP);
        sb.append(getVersion());
        sb.append(PARAM_SEP);
        sb.append(getSoftwareVersion());
        sb.append(PARAM_SEP);
        sb.append(getType());
        sb.append(PARAM_SEP);
        sb.append(getGps());
        return sb.toString();
    }

    /**
     * Logged-in user's uid from LoginManager, or an empty "luid=" when no user is returned.
     */
    public String getLuId() {
        StringBuilder sb = new StringBuilder();
        LoginManager mLoginManager = LoginManager.getInstance(mContext);
        User mUser = mLoginManager.getUser(mContext);
        if (null != mUser) {
            sb.append(getKeyAndValue(TAG_LUID, mUser.getUid()));
        } else {
            sb.append(getKeyAndValue(TAG_LUID, null));
        }
        return sb.toString();
    }

    public String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Short, non-daylight display name of the device's default time zone; the empty string
        // concatenation turns the name into a plain String.
        return getKeyAndValue(TAG_TIME_ZONE, tz.getDisplayName(false, TimeZone.SHORT) + "");
    }

    public String getVersion() {
        return getKeyAndValue(TAG_VERSION, "1.0");
    }

    /**
     * Reads the host app's versionName from PackageManager; any lookup failure yields an empty
     * "ver=".
     */
    public String getSoftwareVersion() {
        String result = null;
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String version = info.versionName;
            result = getKeyAndValue(TAG_VERSION, version);
        } catch (Exception e) {
            e.printStackTrace();
            result = getKeyAndValue(TAG_VERSION, null);
        }
        return result;
    }

    public String getType() {
        return getKeyAndValue("type", "status");
    }

    /**
     * Uses the GPS provider's last known fix, not a fresh one, as
     * "longitude,latitude,speed,currentMillis"; with no fix the value is empty, giving "gps=".
     */
    public String getGps() {
        LocationManager locationManager = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
        String gps = LocationManager.GPS_PROVIDER;
        Location location = locationManager.getLastKnownLocation(gps);
        if (null != location) {
            return getKeyAndValue(TAG_GPS, location.getLongitude() + "," + location.getLatitude()
                    + "," + location.getSpeed() + "," + System.currentTimeMillis());
        } else {
            return getKeyAndValue(TAG_GPS, null);
        }
    }

    /**
     * Reads the device id on each call, so the cached mUid always holds the latest value.
     */
    public String getDeviceUID() {
        mUid = DeviceId.getDeviceID(mContext);
        return getKeyAndValue(TAG_UID, mUid);
    }

    public String getPid() {
        return getKeyAndValue(TAG_PID, mDefaultPid);
    }

    public String getRef() {
        return getKeyAndValue(TAG_REF, mDefaultRef);
    }

    public String getActionHappenTime() {
        return getKeyAndValue(TAG_TIME, System.currentTimeMillis());
    }

    public String getSource() {
        return getKeyAndValue(TAG_SOURCE, SOURCE_ONLINE);
    }
    
    /**
     * Encrypts the OAuth client id with KEY for the "mcs" pair; returns null when encryption
     * throws, and getProduct then appends the text "null".
     */
    private String getMCEncode(){
        String encode = null;
        String code = OAuthHelper.getToken(mContext, "public_client_credentials_token").getClientId();
        try {
            encode = getKeyAndValue(TAG_MARKET_CHANNEL_ENCODE, AES.encrypt(KEY, code));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }

    /**
     * Emits three pairs at once: "type=7", the plain client id as "mc" and its encrypted form as
     * "mcs", so callers must not add a separate type pair.
     */
    public String getProduct() {
        String mc = getMarketChannel();
        StringBuilder sb = new StringBuilder();
        sb.append("type=7");
        sb.append("&");
        sb.append(mc);
        sb.append("&");
        sb.append(getMCEncode());
        return sb.toString();
    }

    public String getDevice() {
        return getKeyAndValue(TAG_DEVICE, DEVICE_ANDROID);
    }

    /**
     * Looks up the phone model once and reuses it; an empty result is retried on the next call.
     */
    public String getDeviceModel() {
        if (null == mDeviceModel || 0 == mDeviceModel.length()) {
            mDeviceModel = DeviceUtil.getPhoneVersion();
        }
        return getKeyAndValue(TAG_DEVICE_MODEL, mDeviceModel);
    }

    public String getSystemVersion() {
        return getKeyAndValue(TAG_SYSTEM_VERSION, DeviceUtil.getSdkVersion());
    }

    /**
     * Always sends an empty value, "carrier=".
     */
    public String getCarrior() {
        return getKeyAndValue(TAG_CARRIOR, "");
    }

    /**
     * The market channel is the client id of the public-client-credentials OAuth token.
     */
    public String getMarketChannel() {
        return getKeyAndValue(TAG_MARKET_CHANNEL, OAuthHelper.getToken(mContext, "public_client_credentials_token").getClientId());
    }
    
    /**
     * Returns "fl=1" only while the marker file is absent and creates it at once, so every later
     * call, in this or a later process, returns "fl=0".
     */
    public String getFirstLauncher() {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG_FIRST_LAUNCHER);
        sb.append(SEPARATE_DOT);
        if(isFirstLauch()){
            sb.append("1");
            // marker file for later launches
            try {
                String filename = mContext.getFilesDir() + FILE;
                File f = new File(filename);
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            
        }else{
            sb.append("0");
        }
        return sb.toString();
    }
    
    /**
     * First launch means the marker path under the files directory does not exist yet; this check
     * creates nothing.
     */
    public boolean isFirstLauch(){
        String filename = mContext.getFilesDir() + FILE;
        File f = new File(filename);
        return !f.exists();
    }
    /**
     * Creates the same marker as getFirstLauncher without building a parameter, so a later
     * getFirstLauncher reports "fl=0".
     */
    public void setFirstLaunch(){
        String filename = mContext.getFilesDir() + FILE;
        File f = new File(filename);
        if(!f.exists()){
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // song info
    public String getSongUid(String songId) {
        // Null or empty ids give "suid="; the id is sent as is, not URL-encoded.
        if(TextUtil.isEmpty(songId)){
            return getKeyAndValue(TAG_SONG_UID, "");
        }else{
            return getKeyAndValue(TAG_SONG_UID, songId);
        }
    }

    public String getSongVersion(String verison) {
        if(TextUtil.isEmpty(verison)){
            return getKeyAndValue(TAG_SONG_VERSION, "");
        }else{
            return getKeyAndValue(TAG_SONG_VERSION, verison);
        }
    }

    /**
     * URL-encodes the name with Config.ENCODING so that spaces, "&" or "=" cannot break the query;
     * for example "A&B" becomes "A%26B" in UTF-8, and an unsupported encoding returns null.
     */
    public String getSinger(String singer) {
        String result = null;
        try {
            if (TextUtil.isEmpty(singer)) {
                result = getKeyAndValue(TAG_SINGER, "");
            } else {
                result = getKeyAndValue(TAG_SINGER, URLEncoder.encode(singer, Config.ENCODING));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Same encoding as getSinger; an unsupported encoding returns null without logging.
     */
    public String getSingerId(String singerId) {
        String result = null;
        try {
            if (TextUtil.isEmpty(singerId)) {
                result = getKeyAndValue(TAG_SINGERID, "");
            } else {
                result = getKeyAndValue(TAG_SINGERID, URLEncoder.encode(singerId, Config.ENCODING));
            }
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

	/**
	 * URL-encoded title with Config.ENCODING; an empty title gives "title=", an encoding failure
	 * null.
	 */
	public String getTrackTitle(String title) {
		String result = null;
		try {
			if (TextUtil.isEmpty(title)) {
				result = getKeyAndValue(TAG_TRACK_TITLE, "");
			} else {
				result = getKeyAndValue(TAG_TRACK_TITLE,
						URLEncoder.encode(title, Config.ENCODING));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

    /**
     * URL-encoded album name; an empty album gives "album=", an encoding failure null.
     */
    public String getAlbum(String album) {
        String result = null;
        try {
            if (TextUtil.isEmpty(album)) {
                result = getKeyAndValue(TAG_ALBUM, "");
            } else {
                result = getKeyAndValue(TAG_ALBUM, URLEncoder.encode(album, Config.ENCODING));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the long overload, so negative durations become "pt=" with no number.
     */
    public String getDuration(long millisecond) {
        return getKeyAndValue(TAG_PLAYED_TIME, millisecond);
    }
    
    /**
     * Always emits "from=SDK".
     */
    public String getFrom(String from) {
        return getKeyAndValue(TAG_SONG_FROM, FROM_SDK);
    }
    
    public String getFrom2(String from2) {
        return getKeyAndValue(TAG_SONG_FROM2, FROM_SDK);
    }

    public String getSuccess(boolean success) {
        return getKeyAndValue(TAG_SUCCESS, success);
    }

    public String getBeginTime(long time) {
        return getKeyAndValue(TAG_BEGIN_TIME, time);
    }

    /**
     * Clamps to the range 0 to 30 000 ms; for example 45 000 becomes "ct=30000" and -20 becomes
     * "ct=0".
     */
    public String getConnectTime(long time) {
        if (time < 0) {
            time = 0;
        } else if (time > MAX_CONNECT_TIME) {
            time = MAX_CONNECT_TIME;
        }
        return getKeyAndValue(TAG_CONNECT_TIME, time);
    }

    /**
     * Turns the time into a String first, so negative values are kept; for example -5 gives
     * "pt=-5", while getDuration(-5) gives "pt=".
     */
    public String getPlayTime(long time) {
        return getKeyAndValue(TAG_PLAYED_TIME, time + "");
    }

    public String getTotalTime(long time) {
        return getKeyAndValue(TAG_TOTAL_TIME, time);
    }

    /**
     * mSongInList starts empty, so this gives "list=" unless that field is set.
     */
    public String getSongInList() {
        String tag = TAG_SONG_IN_LIST;
        return getKeyAndValue(tag, mSongInList);
    }
    
    /**
     * Uses the given source raw, without URL-encoding, and falls back to "SDK" when it is null or
     * empty.
     */
    public String getSongFrom(String songFrom) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG_SONG_FROM);
        sb.append(SEPARATE_DOT);
        if(TextUtil.isEmpty(songFrom)){
            sb.append(FROM_SDK);
        }else{
            sb.append(songFrom);
        }
        return sb.toString();
    }

    /**
     * Passes 1 or 0 through the long overload, giving "ndq=1" or "ndq=0".
     */
    public String isLossless(boolean isLossless) {
        return getKeyAndValue(TAG_SONG_IS_LOSSLESS, isLossless ? 1 : 0);
    }
    
    public String getFactory() {
        return getKeyAndValue(TAG_FACTORY, Build.MANUFACTURER);
    }
    
    /**
     * Fixed SDK version string sent as "v".
     */
    public String getSdkVersion() {
        return getKeyAndValue(TAG_SDK_VERSION, "3.2.1");
    }

    /**
     * Encodes the boolean as 1 or 0, for example ("s", true) gives "s=1".
     */
    public static String getKeyAndValue(String key, boolean value) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append(SEPARATE_DOT);
        if (value) {
            sb.append(1);
        } else {
            sb.append(0);
        }
        return sb.toString();
    }

    /**
     * Negative values are dropped and only the key stays, so the -1 "unset" markers used by the ad
     * fields give "s2l=" rather than "s2l=-1"; zero is kept, giving "s2l=0".
     */
    public static String getKeyAndValue(String key, long value) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append(SEPARATE_DOT);
        if (value >= 0) {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * Null or empty values leave the bare "key="; the value is appended unchanged, so callers
     * encode it first when needed.
     */
    public static String getKeyAndValue(String key, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append(SEPARATE_DOT);
        if (!TextUtil.isEmpty(value)) {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * Gives "ns=2" for Wi-Fi, "ns=1" for mobile, and "ns=0" for no active network or any other
     * type name.
     */
    public String getNetworkState() {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG_NETWORK_STATE).append(SEPARATE_DOT);
        int state = NETWORK_STATE_UNKNOWN;
        ConnectivityManager manager = (ConnectivityManager)mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            state = NETWORK_STATE_UNKNOWN;
        } else if ("wifi".equalsIgnoreCase(networkInfo
                .getTypeName())) {
            state = NETWORK_STATE_WIFI;
        } else if ("mobile".equalsIgnoreCase(networkInfo
                .getTypeName())) {
            state = NETWORK_STATE_CELL;
        }
        sb.append(state);
        return sb.toString();
    }

    /**
     * True as soon as any reported network is in the CONNECTED state; false when the connectivity
     * service is missing or no network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            LogUtil.d(TAG, "+++couldn't get connectivity manager");
        } else {
            NetworkInfo[] network = cm.getAllNetworkInfo();
            if (network != null) {
                for (int i = 0; i < network.length; i++) {
                    if (network[i].getState() == NetworkInfo.State.CONNECTED) {
                        LogUtil.d(TAG, "+++network is available");
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Debug-only trace: appends a timestamped line with the action, then the URL on its own line,
     * to a file under external storage; in non-debug mode it returns before touching storage.
     */
    private static void writeToSdcard(String fileName, String url, String action) {
        if(! LogUtil.isDebugMode()){
            return;
        }
        LogUtil.d(TAG, "writeToSdcard: action "+action+" url:>>"+url);
        
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + fileName;
        File file = new File(filePath);
        // Makes sure the parent directory exists before createNewFile, which would otherwise fail.
        FileUtil.checkDir(file.getParent());
        FileOutputStream out = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append mode keeps earlier entries in the file.
            out = new FileOutputStream(file, true);
            long currentTime = System.currentTimeMillis();
            String timeStr =
                    DateFormat.format("yyyy-MM-dd kk:mm:ss", currentTime).toString();
            
            String endString = "\n";
            
            out.write(timeStr.getBytes());
            out.write(("  "+action).getBytes());
            out.write(endString.getBytes());
            out.write(url.getBytes());
            out.write(endString.getBytes());
        } catch (IOException e) {
            LogUtil.d(TAG, "writeToSdcard,IOException");
        } catch (NumberFormatException e) {
            LogUtil.d(TAG, "writeToSdcard,NumberFormatException");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ad monitor
     */
    public String getAdCommonUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(AD_URL);
        sb.append(getDeviceUID());
        sb.append(PARAM_SEP);
        sb.append(getAdFrom());
        sb.append(PARAM_SEP);
        sb.append(getAdProduct());
        sb.append(PARAM_SEP);
        sb.append(getAdUa());
        sb.append(PARAM_SEP);
        sb.append(getTimeStamp());
        sb.append(PARAM_SEP);
        sb.append(getSoftwareVersion());
        if(currentTacticsId != null){
            sb.append(PARAM_SEP);
            sb.append(getKeyAndValue(AD_TAG_TACTICS_ID, currentTacticsId));
        }
        if(currentListenType != null){
            sb.append(PARAM_SEP);
            sb.append(getKeyAndValue(AD_TAG_LISTEN_TYPE, currentListenType));
        }
        if(currentListenTypeId != null){
            sb.append(PARAM_SEP);
            sb.append(getKeyAndValue(AD_TAG_LISTEN_TYPE_ID, currentListenTypeId));
        }
        return sb.toString();
    }

    public String getAdNet() {
        // the ad log codes wifi as 1 and mobile as 2
        int state = NETWORK_STATE_UNKNOWN;
        ConnectivityManager manager = (ConnectivityManager)mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            state = NETWORK_STATE_UNKNOWN;
        } else if ("wifi".equalsIgnoreCase(networkInfo
                .getTypeName())) {
            state = 1;
        } else if ("mobile".equalsIgnoreCase(networkInfo
                .getTypeName())) {
            state = 2;
        }
        return getKeyAndValue(AD_TAG_NET, state);
    }

    /**
     * Shares the cached mDeviceModel with getDeviceModel and sends it under the "ua" key.
     */
    public String getAdUa() {
        if (null == mDeviceModel || 0 == mDeviceModel.length()) {
            mDeviceModel = DeviceUtil.getPhoneVersion();
        }
        return getKeyAndValue(AD_TAG_UA, mDeviceModel);
    }

    /**
     * Marks the start of an ad timing window; getAdS2L and getAdL2P measure from this point.
     */
    public synchronized void resetAdTimeStamp() {
        timestamp = System.currentTimeMillis();
    }
    //buffct
    public void resetBuffct(){
        buffct = 0;
    }
    public void addBuffct(){
        buffct += 1;
    }
    public String getAdBuffct(){
        return getKeyAndValue(AD_TAG_BUFFCT, buffct);
    }

    // timestamp
    public String getTimeStamp() {
        return getKeyAndValue(AD_TAG_TIMESTAMP, timestamp);
    }

    // s2l
    public String getAdS2L() {
        if (timestamp != -1) {
            S2L = System.currentTimeMillis() - timestamp;
        }
        return getKeyAndValue(AD_TAG_S2L, S2L);
    }

    // l2p
    public String getAdL2P() {
        if (timestamp != -1) {
            L2P = System.currentTimeMillis() - timestamp;
        }
        return getKeyAndValue(AD_TAG_L2P, L2P);
    }

    // from
    public String getAdFrom() {
        return getKeyAndValue(AD_TAG_FROM, DEVICE_ANDROID);
    }

    // product
    public String getAdProduct() {
        return getKeyAndValue(AD_TAG_PRODUCT, "open");
    }

    /**
     * Ad timing state is shared across calls and is not synchronized, except for resetAdTimeStamp;
     * -1 means "not measured" and is sent as an empty value.
     */
    public long timestamp = -1;
    public long S2L = -1;
    public long L2P = -1;
    public long buffct = 0;
    public long PIC2LOAD = -1;
    public String from = "open";
    public String product = "music";
    
    /**
     * Optional ad context read by getAdCommonUrl; resetAdvDatas does not clear these, so they
     * persist until the setters change them.
     */
    public String currentTacticsId = null;
    public String currentListenType = null;
    public String currentListenTypeId = null;

    /**
     * Returns every timing field to its unset value before a new ad measurement; the listen and
     * tactics ids are left unchanged.
     */
    public void resetAdvDatas() {
        timestamp = -1;
        S2L = -1;
        L2P = -1;
        PIC2LOAD = -1;
        buffct = 0;
    }
    
    /**
     * Sets both listen fields together; passing null for either removes its pair from
     * getAdCommonUrl.
     */
    public void setListenTypeAndId(String type, String id){
        currentListenType = type;
        currentListenTypeId = id;
    }
    
    public void setCurrentTacticsId(String tacticId){
        currentTacticsId = tacticId;
    }
    

}
