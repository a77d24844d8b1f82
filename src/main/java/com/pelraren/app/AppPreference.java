/*
 * Keeps a few app settings in one private SharedPreferences file through a single eagerly built
 * instance: device info, a user model string, the privacy-agreement flag and a tag search history.
 * init(Context) must run first; until then every setter does nothing and every getter returns a
 * default instead of reading the file. All getters and setters are synchronized on the instance,
 * and writes use apply(), so a new value is readable at once while the disk write finishes in the
 * background.
 */
package com.pelraren.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 * SharedPreference 存储
 */
public class AppPreference {

    String TAG = "PreferenceModule";
    /**
     * Name passed to getSharedPreferences; the four constants below are the keys inside that file,
     * one per stored value.
     */
    private final String COUPON_DATA_XML = "pelraren_data.xml";
    private final String KEY_DEVICE_INFO = "KEY_DEVICE_INFO";
    private final String PER_USER_MODEL = "per_user_model";
    private final String KEY_LICENSE_AGREE = "privacy_agreement";
    private final String KEY_TAG_HISTORY_SEARCH = "KEY_TAG_HISTORY_SEARCH";


    /**
     * Created at class load, so getInstance() never returns null, even before init has run.
     */
    private static AppPreference mInstance = new AppPreference();
    private SharedPreferences mDataPreference;

    public void init(Context context) {
        // Only the first call binds the preferences; later calls, even with another Context, keep
        // the first handle.
        if (mDataPreference == null) {
            mDataPreference = context.getSharedPreferences(COUPON_DATA_XML, Context.MODE_PRIVATE);
        }
    }

    public static AppPreference getInstance() {
        return mInstance;
    }

    private AppPreference() {
    }


    public synchronized String getDeviceInfo() {
        if (mDataPreference != null) {
            return mDataPreference.getString(KEY_DEVICE_INFO, "");          // 获取内容
        } else {
            // Unlike the other getters, this one returns null rather than an empty string when
            // init has not run, so callers may see either value for "nothing stored".
            return null;
        }
    }


    public synchronized void setDeviceInfo(String info) {
        if (mDataPreference != null) {
            SharedPreferences.Editor editor = mDataPreference.edit();
            editor.putString(KEY_DEVICE_INFO, info);
            editor.apply();
        }
    }


    public synchronized String getIMUserInfo() {
        if (mDataPreference != null) {
            return mDataPreference.getString(PER_USER_MODEL, "");          // 获取内容
        } else {
            return "";
        }
    }


    public synchronized void setIMUserInfo(String info) {
        if (mDataPreference != null) {
            SharedPreferences.Editor editor = mDataPreference.edit();
            editor.putString(PER_USER_MODEL, info);
            editor.apply();
        }
    }

    public synchronized boolean getPrivacyAgreed() {
        if (mDataPreference != null) {
            return mDataPreference.getBoolean(KEY_LICENSE_AGREE, false);
        } else {
            return false;
        }
    }

    public synchronized void setPrivacyAgreed(boolean agree) {
        if (mDataPreference != null) {
            SharedPreferences.Editor editor = mDataPreference.edit();
            editor.putBoolean(KEY_LICENSE_AGREE, agree);
            editor.apply();
        }
    }

    public synchronized String getTagHistorySearch() {
        if (mDataPreference != null) {
            return mDataPreference.getString(KEY_TAG_HISTORY_SEARCH, ""); // 获取内容
        } else {
            return "";
        }
    }

    public synchronized void setTagHistorySearch(String content) {
        if (mDataPreference != null) {
            SharedPreferences.Editor editor = mDataPreference.edit();
            editor.putString(KEY_TAG_HISTORY_SEARCH, content);
            editor.apply();
        }
    }

}
