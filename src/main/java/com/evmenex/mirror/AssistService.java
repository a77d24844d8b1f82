/*
 * Bindable Android service that only logs when it is bound and destroyed. Each onBind returns a
 * new LocalBinder, through which a client in the same process reaches this service instance
 * directly.
 */
package com.evmenex.mirror;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelraren.control.http.LogUtil;

public class AssistService extends Service {

    private static final String TAG = "wxx";

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.w(TAG, "AssistService: onBind()");
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.w(TAG, "AssistService: onDestroy()");
    }

    public class LocalBinder extends Binder {
        public AssistService getService() {
            return AssistService.this;
        }

    }
}
