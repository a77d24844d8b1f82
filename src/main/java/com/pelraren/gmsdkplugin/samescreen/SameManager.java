/*
 * Stores and reads a gravity-sense startup state in shared preferences, and routes a same-screen
 * request to TontPingQianActivity when a device is connected or to a connect-TV prompt otherwise.
 */
package com.pelraren.gmsdkplugin.samescreen;

import android.content.Context;
import android.content.Intent;

import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.pelraren.gmsdkplugin.utils.SpUtils;

public class SameManager {


    /**
     * 设置重力感应开机的状态
     * @param state
     */
    public static void setGravitySenseStatus(int state,Context context) {
        SpUtils.putLong(context, "GravitySenseState", state);
    }

    /**
     * 获取重力感应开机的状态
     */
    public static int getGravitySenseStatus(Context context) {
        // With nothing stored the default 3 comes back; the value is kept as a long and narrowed
        // to int on read.
        long val = SpUtils.getLong(context, "GravitySenseState", 3L);
        return (int) val;
    }

    /**
     * 已连接设备时打开同屏页面，否则提示连接电视
     */
    public static void sameScreen(Context mContext) {

        // The connection state is read once and drives the branch; the second proxy call only
        // feeds the log.
        boolean isConnected = GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice();
        LogUtil.w("sameManager"," CON:" + isConnected
                + "  connect: "+ GMDeviceProxyFactory.createDeviceProxy().getNetChangeIsConnectToDevice());
        if (isConnected) {
            if (mContext != null) {
                // A null context skips navigation and shows no prompt.
                mContext.startActivity(new Intent(mContext, TontPingQianActivity.class));
            }
        } else {
            if (!isConnected) {
                ToosUtil.getInstance().isConnectTv(null);
            }
        }
    }
}
