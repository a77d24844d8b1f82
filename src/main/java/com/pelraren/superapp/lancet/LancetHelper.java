/*
 * Uses Lancet build-time weaving to replace calls to several methods of other classes, so that the
 * listed lookups of installed packages, hardware addresses and device identifiers return fixed
 * values instead of real data. Each method is bound by @TargetClass and @Proxy to one target
 * method, and its body runs in place of that call, logs the replacement and returns a constant.
 * Only the DeviceUtil replacement reads the stored privacy-agreement flag, and once the user has
 * agreed it passes through to the original method via Origin.call().
 */
package com.pelraren.superapp.lancet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.pelraren.app.AppPreference;

import java.util.ArrayList;
import java.util.List;

import me.ele.lancet.base.Origin;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class LancetHelper {

    @Proxy("b")
    @TargetClass("cn.jiguang.af.d")
    public boolean jpushGetInstalledPackages() {
        Log.e("LancetHelper", "hook jiguang getInstalledPackages");
        return false;
    }

    @Proxy("getAllApps")
    @TargetClass("io.dcloud.common.util.LoadAppUtils")
    public static List<PackageInfo> dcloudGetInstalledPackages() {
        Log.e("LancetHelper", "hook dcloud getInstalledPackages");
        // A new empty list, so callers that iterate over it see no packages and can still add to
        // it.
        return new ArrayList<>();
    }

    @Proxy("getWifiData")
    @TargetClass("io.dcloud.common.util.TelephonyUtil")
    public static String dcloudGetMacAddress(Context context) {
        Log.e("LancetHelper", "hook dcloud getMacAddress");
        return "02:00:00:00:00:00";
    }

    @Proxy("f")
    @TargetClass("com.tencent.smtt.utils.b")
    public static String smttGetImei(Context context) {
        Log.e("LancetHelper", "hook smtt getDeviceId to getImei");
        return "imei";
    }

    @Proxy("i")
    @TargetClass("com.tencent.smtt.utils.b")
    public static String smttAndroid_id(Context context) {
        Log.e("LancetHelper", "hook smtt android_id");
        return "android id";
    }

    @Proxy("getAndroidID")
    @TargetClass("com.hpplay.common.utils.DeviceUtil")
    public static String hpplayAndroid_id(Context context) {
        Log.e("LancetHelper", "hook hpplay android_id");
        // The flag is read on every call, so agreeing later takes effect on the next call without
        // a restart; until then the fixed value below is returned.
        boolean aBoolean = AppPreference.getInstance().getPrivacyAgreed();
        if (aBoolean) {
            // Origin.call() runs the replaced method itself; its Object result is cast back to
            // String.
            return (String) Origin.call();
        }else {
            return "android id";
        }
    }

    @Proxy("s")
    @TargetClass("com.tencent.tbsbeacon.a.c.f")
    public String tbsbeaconsGetMac() {
        Log.e("LancetHelper", "hook tbsbeacon getHardwareAddress");
        return "02:00:00:00:00:00";
    }

    @Proxy("o")
    @TargetClass("com.tencent.tbsbeacon.a.c.f")
    public String tbsbeaconoGetMac() {
        Log.e("LancetHelper", "hook tbsbeacon getHardwareAddress");
        return "02:00:00:00:00:00";
    }

    /**
     * The target is the platform class NetworkInterface, so this replaces every woven call to
     * getHardwareAddress, not only the calls made by one library.
     */
    @Proxy("getHardwareAddress")
    @TargetClass("java.net.NetworkInterface")
    public byte[] getHardwareAddress() {
        Log.e("LancetHelper", "hook getHardwareAddress");
        // A six-byte all-zero address, matching the length of a real hardware address.
        return new byte[6];
    }

}
