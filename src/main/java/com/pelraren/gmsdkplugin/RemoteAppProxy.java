/*
 * On application start it passes the Application to ApplicationUtils, then registers
 * RemoteControlWXModule with the Weex engine as module "Gmsdk". A registration failure is only
 * printed.
 */
package com.pelraren.gmsdkplugin;

import android.app.Application;
import android.util.Log;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.pelraren.gmsdkplugin.utils.ApplicationUtils;

import io.dcloud.weex.AppHookProxy;

public class RemoteAppProxy implements AppHookProxy {
    @Override
    public void onCreate(Application application) {
        Log.e("generateSp", "generateSp: -=----0000 " + application);
        ApplicationUtils.init(application);
        try {
            WXSDKEngine.registerModule("Gmsdk", RemoteControlWXModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }
}
