/*
 * Supplies a per-install device identifier, plus random UUID and session strings. getMobileUUID
 * looks for the identifier in a static field, then in default SharedPreferences, then in a text
 * file. That file sits in a folder named after the package under the public Documents directory.
 * Only when all three are empty does it create a random UUID. The winning value is copied into
 * whichever store lacks it, so later calls find it sooner. The file holds the identifier as raw
 * bytes with no line ending, and readMobileUUIDFile returns null when the file is absent or
 * unreadable.
 */
package com.pelraren.frame.base.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelraren.api.compat.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

public class UniqueIDUtils {

    private static final String TAG = "UniqueIDUtils";
    private static String mobileUUID;
    private static String mobileUUIDKey = "mobile_uuid";
    /**
     * Resolved once, when the class loads; this is shared external storage outside the app's own
     * folders.
     */
    private static String mobileUUIDDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
    private static String mobileUUIDFile = "mobileUUID.txt";

    /**
     * 创建UUID
     * @return UUID
     */
    public static String createMobileUUID() {

        // A random version 4 UUID in the usual 36-character hyphenated form.
        String uuid = UUID.randomUUID().toString();

        LogUtils.e("UUID", uuid);

        return uuid;
    }

    private static SecureRandom random = new SecureRandom();

    /**
     * 生成sessionId
     * @return sessionId
     */
    public static String createSessionId() {
        // 130 random bits written in base 32 at 5 bits per digit give at most 26 digits, and fewer
        // when the leading bits are zero.
        String sessionId = new BigInteger(130, random).toString(32);
        return sessionId;
    }


    /**
     * 获得唯一ID
     * @param context 上下文
     * @return uuid
     */
    public static String getMobileUUID(Context context) {
        // 1.如果内存变量中有值，直接拿内存变量的值
        if (!TextUtils.isEmpty(mobileUUID)) {
            // The static field caches the value for the life of the process, so later calls skip
            // both stores.
            return mobileUUID;
        }

        // 2.如果内存变量没有值，从SharedPreferences中拿
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(mobileUUIDKey, "");
        // An empty stored string counts as absent, the same as the missing-key default.
        if (!TextUtils.isEmpty(string)) {
            mobileUUID = string;
            // 存到文件
            saveMobileIdToFile(context, mobileUUID);
            return mobileUUID;
        }

        // 3.从文件中拿
        mobileUUID = readMobileUUIDFile(context);
        if (!TextUtils.isEmpty(mobileUUID)) {
            // 存到SharedPreferences
            saveMobileIdToSP(context, mobileUUID);
            return mobileUUID;
        }


        // 4.都没有则新建
        mobileUUID = createMobileUUID();
        // 存到SharedPreferences
        saveMobileIdToSP(context, mobileUUID);
        // 存到文件
        saveMobileIdToFile(context, mobileUUID);
        return mobileUUID;
    }

    /**
     * 保存UUID到SP中
     * @param context 上下文
     * @param uuid uuid
     */
    private static void saveMobileIdToSP(Context context, String uuid) {
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(mobileUUIDKey, uuid).apply();
    }

    /**
     * 保存UUID到文件中
     * @param uuid uuid
     */
    private static void saveMobileIdToFile(Context context, String uuid) {
        // The folder is the Documents path plus the package name, so each package reads and writes
        // its own file.
        File f = new File(mobileUUIDDirPath + File.separator + context.getApplicationContext().getPackageName());
        try {
            if (!f.exists() || !new File(f, mobileUUIDFile).exists()) {
                // The file is written whenever it is missing; the directory is created first
                // if it does not exist yet.
                boolean mkdir = f.exists() || f.mkdir();
                File mobileIdFile = new File(f, mobileUUIDFile);
                // If the folder cannot be created, nothing is written, and the id remains only in
                // memory and in preferences.
                if (mkdir) {
                    if (!mobileIdFile.exists()) {
                        try {
                            // The boolean result is ignored; the FileOutputStream below creates
                            // the file anyway.
                            mobileIdFile.createNewFile();
                            FileOutputStream fileOutputStream = null;
                            try {
                                fileOutputStream = new FileOutputStream(mobileIdFile);
                                // Writes the static field rather than the uuid argument; both
                                // callers pass that same field, so the two match.
                                fileOutputStream.write(mobileUUID.getBytes());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.flush();
                                        fileOutputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * 从文件中读取UUID
     * @param context 上下文
     * @return uuid
     */
    private static String readMobileUUIDFile(Context context) {
        File f = new File(mobileUUIDDirPath + File.separator + context.getApplicationContext().getPackageName());
        File mobileIdFile = new File(f, mobileUUIDFile);
        if (mobileIdFile.exists()) {
            FileInputStream temp = null;
            try {
                temp = new FileInputStream(mobileIdFile);
                // The buffer is sized to the whole file length cast to int, and its bytes are
                // decoded with the platform default charset.
                byte[] mobileIdByte = new byte[(int) mobileIdFile.length()];
                temp.read(mobileIdByte);
                return new String(mobileIdByte);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (temp != null) {
                    try {
                        temp.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached when the file is missing or reading it threw.
        return null;
    }

    /**
     * 获取AndroidID
     * @param context 上下文
     * @return 获得的androidid
     */
    private static String getAndroidID(Context context) {
        String androidid = null;
        try {
            androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // One specific ANDROID_ID value is treated as unusable and reported as null.
            if ("9774d56d682e549c".equals(androidid)) {
                return null;
            }
        } catch (Exception e) {
            // If the lookup throws, androidid stays null and null is returned.
            e.printStackTrace();
        }
        return androidid;
    }

    /**
     * 获取设备硬件SN号
     *
     * @return 设备SN号
     */
    private static String getSerial() {
        return Build.SERIAL;
    }
}
