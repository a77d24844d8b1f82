/*
 * Exposes Android system properties and vendor config files only to callers whose application uid
 * is the system uid 1000; other callers get null, -1, false or a logged no-op. getUserConfig maps
 * a numeric type to a config base name and prefers the product-specific file under the vendor
 * config directory over the generic one. For type 8 it also reads a same-named file under /data
 * and returns whichever JSON has the higher "version". getAllFeatureSupport asks SystemManager
 * first when the chip name contains "mtk", and otherwise parses the type-7 config into
 * FeatureSupportBean objects. The single enum constant makes this a process-wide singleton whose
 * fields are all constants.
 */
package com.pelraren.api;

import android.content.Context;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.pelraren.aidl.FeatureSupportBean;
import com.pelraren.constant.DeviceConstant;
import com.pelraren.gmpf.api.SystemManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public enum PelrarenStripServiceHelper {

    INSTANCE;

    private static final String TAG = "PelrarenStripServiceHelper";

    private static final int ANDROID_SYSTEM_UID = 1000;
    private static final String CONFIG_DIR = "/vendor/etc/xgimiconfig/";
    private static final String CONFIG_SUFFIX = ".ini";
    /**
     * Android releases newer than P (API 28) read the product name from the vendor-prefixed key; P
     * and older read the plain key.
     */
    private static final String PROPERTIY_PRODUCT_NAME = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ?
                                            "ro.vendor.pelraren.product.name" : "ro.pelraren.product.name";
    private static final String HARMAN_EFFECT_PROP = "persist.pelraren.audio.harmaneffect.on";

    private static final String PERMISSION_DENIED_WARN = "permission denied,context is not system uid.";

    private static final String CLOUDPUSH_DIR = "/data/";

    /**
     * Types 0 to 8 each select a base name; any other type leaves it empty, so the path becomes
     * e.g. "/vendor/etc/xgimiconfig/_abc.ini" or "/vendor/etc/xgimiconfig/.ini". For type 3 on
     * product "abc", the result is the content of electornic_abc.ini if that file exists, else of
     * electornic.ini, or null if neither exists.
     */
    public String getUserConfig(Context context, int userConfigType) {

        if (!checkSelfPermission(context)) {
            return null;
        }

        String configName = "";
        switch (userConfigType) {
            case 0:
                configName = "settings";
                break;
            case 1:
                configName = "misckey";
                break;
            case 2:
                configName = "syswind";
                break;
            case 3:
                configName = "electornic";
                break;
            case 4:
                configName = "global";
                break;
            case 5:
                configName = "factory";
                break;
            case 6:
                configName = "systemui";
                break;
            // 7：功能配置；8：功能配置（同时查询云推送文件）
            case 7:
            case 8:
                configName = "feature";
                break;
            default:
                break;
        }

        // The permission check has already passed, so this yields the property or "" and never
        // null.
        String productName = getSystemPropertiesStrDef(context,
                PROPERTIY_PRODUCT_NAME, "");
        String configPath = CONFIG_DIR + configName + "_" + productName + CONFIG_SUFFIX;
        File file = new File(configPath);
        if (TextUtils.isEmpty(productName) || !file.exists()) {
            configPath = CONFIG_DIR + configName + CONFIG_SUFFIX;
        }

        String config = readFile(configPath);

        // Type 7 stops here with the file content as read; only type 8 goes on to consult the
        // /data copy.
        if(userConfigType != 8){
            return config;
        }

        //如果有版本的配置文件都没有则返回null
        int originVersion = getVersion(config);

        //查询预装文件：/vendor/etc/xgimiconfig/feature_xxx.ini，查询云推送文件：/data/feature_xxx.ini
        String cloudPushConfigPath = CLOUDPUSH_DIR + configName  + "_"+ productName + CONFIG_SUFFIX;
        // The /data name always carries the product suffix, even when the vendor lookup fell back
        // to the generic file.
        file = new File(cloudPushConfigPath);
        if(!file.exists()){
            return originVersion == -1 ? null : config;
        }

        //JSON对象的版本比较：
        //   a：如果2个都存在版本，取JSON中的版本更大的值来使用（相同时使用预装文件）
        //   b：如果其中一个没有version，或者文件读取失败，那么取有version的JSON对象，如果都没有version，返回null
        String cloudPushConfig = readFile(cloudPushConfigPath);
        int dynamicVersion = getVersion(cloudPushConfig);
        // Worked cases: vendor 3 and /data 5 give /data; both 4 give vendor, because only a
        // strictly greater /data version wins; /data unreadable and vendor 2 give vendor; both -1
        // give null.
        if(dynamicVersion == -1 || originVersion == -1){
            return dynamicVersion == -1 ? (originVersion == -1 ? null : config) : cloudPushConfig;
        }else {
            return dynamicVersion > originVersion ? cloudPushConfig : config;
        }
    }

    //读取配置JSON中的version字段，失败时返回-1
    private int getVersion(String config) {

        // Null or empty input gives -1 at once. Text that is not a JSON object, or has no
        // "version" readable as an int, reaches the catch and also gives -1. A file whose version
        // is literally -1 is therefore treated as having none.
        if(config == null || config == ""){
            return -1;
        }

        int version = -1;
        JSONObject json = null;
        try {
            json = new JSONObject(config);
            version = json.getInt("version");
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "getVersion: could not get 'version' from file:" + config);
            version = -1;
        }
        return version;
    }

    /**
     * Without the system uid the write is dropped with only a warning, so the caller gets no
     * failure signal.
     */
    public void setSystemProperties(Context context, String key, String value){
        if (checkSelfPermission(context)) {
            SystemProperties.set(key, value);
        } else {
            Log.w(TAG, PERMISSION_DENIED_WARN);
        }
    }

    public String getSystemProperties(Context context, String key) {
        if (checkSelfPermission(context)) {
            return SystemProperties.get(key);
        } else {
            Log.w(TAG, PERMISSION_DENIED_WARN);
            return null;
        }
    }

    /**
     * On denial this returns null rather than def, so callers relying on def must still handle
     * null.
     */
    public String getSystemPropertiesStrDef(Context context, String key, String def) {
        if (checkSelfPermission(context)) {
            return SystemProperties.get(key, def);
        } else {
            Log.w(TAG, PERMISSION_DENIED_WARN);
            return null;
        }
    }

    /**
     * The -1 returned on denial, here and in the long variant, cannot be told apart from a stored
     * or default -1.
     */
    public int getSystemPropertiesInt(Context context, String key, int def) {
        if (checkSelfPermission(context)) {
            return SystemProperties.getInt(key, def);
        } else {
            Log.w(TAG, PERMISSION_DENIED_WARN);
            return -1;
        }
    }

    public long getSystemPropertiesLong(Context context, String key, long def) {
        if (checkSelfPermission(context)) {
            return SystemProperties.getLong(key, def);
        } else {
            Log.w(TAG, PERMISSION_DENIED_WARN);
            return -1;
        }
    }

    public boolean getSystemPropertiesBoolean(Context context, String key, boolean def) {
        if (checkSelfPermission(context)) {
            return SystemProperties.getBoolean(key, def);
        } else {
            Log.w(TAG, PERMISSION_DENIED_WARN);
            return false;
        }
    }

    public void setHarmanSubEffect(Context context, boolean on) {
        setSystemProperties(context, HARMAN_EFFECT_PROP, String.valueOf(on));
    }

    /**
     * Reports true when the property is unset, but false when the caller lacks the system uid.
     */
    public boolean getHarmanSubEffect(Context context) {
        return getSystemPropertiesBoolean(context, HARMAN_EFFECT_PROP, true);
    }

    /**
     * The SystemManager path runs without the uid check. If that path returns null, or the chip
     * name lacks "mtk", the type-7 config is parsed as an array of objects with string "key" and
     * "value". Any exception, such as a missing or malformed file or an element lacking a field,
     * returns null instead of a partial list.
     */
    public List<FeatureSupportBean> getAllFeatureSupport(Context context) {
        if(getCurrentChipStatic().indexOf("mtk") != -1){
            List<FeatureSupportBean> list = SystemManager.getInstance().getAllFeatureList();
            if(list != null){
                return list;
            }
        }

        List<FeatureSupportBean> list = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(getUserConfig(context, 7));
            for(int i = 0; i < data.length(); ++i)
                list.add(new FeatureSupportBean(((JSONObject)data.get(i)).getString("key"), ((JSONObject)data.get(i)).getString("value")));
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private boolean checkSelfPermission(Context context) {
        if (context.getApplicationInfo().uid == ANDROID_SYSTEM_UID) {
            return true;
        }
        return false;
    }

    /**
     * Lines are appended without separators, so line breaks vanish: "{\n"version":2}" reads as
     * "{"version":2}", which still parses as JSON. Returns null for an empty path, a missing file,
     * a directory, or an IOException.
     */
    private String readFile(String filePath) {
        Log.d(TAG, "Config path:" + filePath);
        File file = new File(filePath);

        BufferedReader reader = null;
        if (TextUtils.isEmpty(filePath) || !file.exists() || !file.isFile()) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null){
                stringBuilder.append(line);
            }
            reader.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            // 读取失败时返回null
        } finally {
            if (reader != null){
                try {
                    reader.close();
                }catch (IOException e1){

                }
            }
        }

        return null;
    }

    /**
     * Exact Build.BOARD names pick a chip constant, then any board containing "kenai" maps to the
     * 9612 constant. Every other board falls back to the 958 constant, the same one used for
     * "pig_chivalrous".
     */
    private static String getCurrentChipStatic()
    {
        if("ironman".equals(Build.BOARD)) {
            return DeviceConstant.DEVICE_CHIP_848;
        }
        if("spiderman".equals(Build.BOARD) || "xgimiapollo".equals(Build.BOARD) ) {
            return DeviceConstant.DEVICE_CHIP_950;
        }
        if("pig_chivalrous".equals(Build.BOARD)) {
            return DeviceConstant.DEVICE_CHIP_958;
        }
        if("rat_charm".equals(Build.BOARD)) {
            return DeviceConstant.DEVICE_CHIP_368;
        }

        if (Build.BOARD.contains("kenai"))
            return DeviceConstant.DEVICE_CHIP_9612;

        return DeviceConstant.DEVICE_CHIP_958;
    }

}
