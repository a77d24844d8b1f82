/*
 * Static helpers for the app version, the Wi-Fi SSID and addresses, MD5 hex digests, and turning a
 * content or file Uri into a file path. Failures are mostly absorbed rather than thrown. The
 * version and digest helpers fall back to an empty string, and the IP and mask helpers return a
 * message in place of an address. getFilePathByUri returns null for a Uri that matches none of its
 * branches.
 */
package com.pelraren.uttils;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.pelraren.utils.LogUtil;
import com.pelraren.matisse.internal.utils.PathUtils;

import io.dcloud.common.adapter.util.ContentUriUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtils {
    public static final String TAG = "DeviceUtils";

    /**
     * Returns the versionName of the calling package, or an empty string when the package manager
     * cannot find it.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, e.getMessage());
            versionName = "";
        }
        return versionName;
    }

    public static String getConnectWifiSsid(Context context) {
        // Returns the SSID exactly as WifiInfo reports it, after logging the whole WifiInfo;
        // Android wraps a UTF-8 SSID in double quotes and no quote stripping is done here.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.d(TAG, wifiInfo.toString());
        Log.d(TAG, wifiInfo.getSSID());
        return wifiInfo.getSSID();
    }

    public static String md5(String string) {
        // Null or empty input returns an empty string rather than a digest.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // Digests the string's bytes in the platform default charset.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // b & 0xff maps a signed byte to 0..255, so -1 becomes 255 and gives "ff"; a
                // single digit gets a leading zero, so each byte adds two characters and the
                // result has 32.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * int 转成ip
     */
    public static String int2ip(int ipAddr) {
        return (ipAddr & 0xFF) + "." + ((ipAddr >> 8) & 0xFF) + "." + ((ipAddr >> 16) & 0xFF) + "."
                + (ipAddr >> 24 & 0xFF);
    }

    public static String getLocalIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // 获取32位整型IP地址
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            // 返回整型地址转换成“*.*.*.*”地址
            return int2ip(ipAddress);

        } catch (Exception ex) {
            // Any exception yields this message plus the exception text in place of an address.
            return "获取IP出错,请保证是WIFI,或者请重新打开网络\n" + ex.getMessage();
        }
    }

    public static String getIpAddrMask(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // DhcpInfo gives the netmask in the same byte order, so a /24 network comes out as
            // 255.255.255.0.
            int mask = wifiManager.getDhcpInfo().netmask;
            return int2ip(mask);

        } catch (Exception ex) {
            return "获取mask出错,请保证是WIFI,或者请重新打开网络\n" + ex.getMessage();
        }
    }

    // Signing is not implemented; always returns an empty string.
    public static String signEncode(String encodeStr, String key) {
        if (TextUtils.isEmpty(encodeStr)) {
            return "";
        }
        byte[] data = encodeStr.getBytes();
        return "";

    }

    public static String getFilePathByUri(Context context, Uri uri) {
        String filePath = null;
        // Document Uris are resolved by provider type; other content Uris query their data column,
        // and file Uris use their path directly.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (PathUtils.isExternalStorageDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                String[] split = documentId.split(":");
                // Document ids look like "primary:DCIM/a.jpg"; only the primary volume is mapped,
                // to the external storage root plus the part after the colon.
                if ("primary".equalsIgnoreCase(split[0])) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (PathUtils.isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    // A downloads document id is parsed as a number and appended to the public
                    // downloads Uri; a non-numeric id is logged and leaves the path null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(id));
                    filePath = PathUtils.getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            } else if (PathUtils.isMediaDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // Media ids look like "image:42"; the prefix picks the image, video or audio table
                // and the number is matched against _id, while other prefixes leave contentUri
                // null before the query.
                String[] split = documentId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String[] selectionArgs = new String[]{split[1]};
                filePath = PathUtils.getDataColumn(context, contentUri, "_id=?", selectionArgs);
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A Uri that ContentUriUtil.isGooglePhotosUri accepts uses its last path segment
                // as the path.
                if (ContentUriUtil.isGooglePhotosUri(uri)) {
                    filePath = uri.getLastPathSegment();
                } else {
                    filePath = PathUtils.getDataColumn(context, uri, null, null);
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                filePath = uri.getPath();
            }
        }
        return filePath;
    }
}
