/*
 * Binds the main and sound-mode services with BIND_AUTO_CREATE. When the main service connects,
 * its binder goes to each manager singleton listed in the connection callback, while the
 * sound-mode binder goes only to GimiSoundModeManager. Each binding reports back through its own
 * IAidlConnectListener, called after the binders are handed out. When isNeedBindService() is false
 * nothing is bound, the listener is told it is connected at once, and the stored binders stay
 * null. init or init2 must run before release, and initSoundMode before releaseSoundMode, because
 * the release methods unbind through the stored context.
 */
package com.pelraren.clients;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelraren.api.PelrarenApiDeviceManager;
import com.pelraren.api.PelrarenAudioManager;
import com.pelraren.api.PelrarenCheckSystem;
import com.pelraren.api.PelrarenCommonManager;
import com.pelraren.api.PelrarenLogManager;
import com.pelraren.video.MstPictureManager;
import com.pelraren.video.MstPlayManager;
import com.pelraren.video.MstThreeDimenManager;

/**
 * Singleton holder for two independent service bindings: the main service and the sound-mode
 * service. Each keeps its own listener, connection, binder and context.
 */
@SuppressWarnings({"unused", "JavaDoc"})
public enum PelrarenAidlServiceManager {
    // The single enum constant makes the instance and all of its binding state shared by every
    // caller.
    INSTANCE;

    public static final String PELRAREN_SERVICE_PACKAGE_NAME = "com.pelraren.xgimiservice";
    public static final String PELRAREN_SOUNDER_MODE_SERVICE_PACKAGE_NAME = "com.pelraren.soundermodeservice";
    // Set by init or init2 and reused by release, since unbinding must go through the context that
    // bound.
    private Context mContext;
    private Context mContextSoundMode;
    private IAidlConnectListener mConnectListener;
    private IAidlConnectListener mConnectListenerSoundMode;

    // Null until the main service connects, and stays null when binding is not needed.
    private IBinder miBinder;
    private IBinder miBinderSoundMode;

    public IBinder getiBinder() {
        return miBinder;
    }

    public IBinder getiBinderSoundMode() {
        return miBinderSoundMode;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            miBinder = service;

            if (isNeedBindService()) {
                GimiCommonManager.getInstance().setBinder(service);
                GimiConfigManager.getInstance().setBinder(service);
                GimiDbManager.getInstance().setBinder(service);
                GimiFactoryManager.getInstance().setBinder(service);
                GimiMountManager.getInstance().setBinder(service);
                GimiPkgManager.getInstance().setBinder(service);
                GimiProjectorManager.getInstance().setBinder(service);
                PelrarenLogManager.getInstance(null).setBinder(service);
                PelrarenCheckSystem.getInstance().setBinder(service);
                PelrarenCommonManager.getInstance().setBinder(service);
                PelrarenAudioManager.getInstance().setBinder(service);

                MstPlayManager.getInstance().setBinder(service);
                MstThreeDimenManager.getInstance().setBinder(service);
                MstPictureManager.getInstance().setBinder(service);

            }

            // The listener is called after every manager has the binder, so its callback can use
            // them at once.
            if (mConnectListener != null) {
                mConnectListener.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // miBinder and the managers' binders are left as they were; only the listener is told.
            if (mConnectListener != null) {
                mConnectListener.onServiceDisconnected();
            }
        }
    };

    private ServiceConnection mServiceConnectionSoundMode = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            miBinderSoundMode = service;

            // Only the sound-mode manager receives this binder; the main managers keep the main
            // one.
            if (isNeedBindService()) {
                GimiSoundModeManager.getInstance().setBinder(service);
            }

            if (mConnectListenerSoundMode != null) {
                mConnectListenerSoundMode.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mConnectListenerSoundMode != null) {
                mConnectListenerSoundMode.onServiceDisconnected();
            }
        }
    };

    // Each action is paired with its package name above; setting the package makes the intent
    // explicit, which bindService requires on newer Android versions.
    public static final String PELRAREN_SERVICE_ACTION = "com.pelraren.xgimiservice.services.PelrarenServices";
    public static final String PELRAREN_SOUNDER_MODE_SERVICE_ACTION = "com.pelraren.soundermodeservice.service.SounderModeService";

    public void init(Context ctx, IAidlConnectListener connectListener) {
        mContext = ctx;
        mConnectListener = connectListener;
        if (isNeedBindService()) {
            Intent intent = new Intent();
            intent.setAction(PELRAREN_SERVICE_ACTION);
            intent.setPackage(PELRAREN_SERVICE_PACKAGE_NAME);

            // Returns at once; the binder arrives later through
            // mServiceConnection.onServiceConnected on the main thread.
            ctx.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // With no service to bind, the listener is called synchronously on the caller's
            // thread, before init returns.
            if (mConnectListener != null) {
                mConnectListener.onServiceConnected();
            }
        }
    }

    // Same as init but reports whether the bind request was accepted; false means no connection
    // callback will follow, and true is returned when no binding is needed.
    public boolean init2(Context ctx, IAidlConnectListener connectListener) {
        mContext = ctx;
        mConnectListener = connectListener;
        if (isNeedBindService()) {
            Intent intent = new Intent();
            intent.setAction(PELRAREN_SERVICE_ACTION);
            intent.setPackage(PELRAREN_SERVICE_PACKAGE_NAME);

            return ctx.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            if (mConnectListener != null) {
                mConnectListener.onServiceConnected();
            }
            return true;
        }
    }


    // Binds only the sound-mode service. It records its own context, which releaseSoundMode()
    // unbinds through.
    public boolean initSoundMode(Context ctx, IAidlConnectListener connectListener) {
        mContextSoundMode = ctx;
        mConnectListenerSoundMode = connectListener;
        if (isNeedBindService()) {
            Intent intent = new Intent();
            intent.setAction(PELRAREN_SOUNDER_MODE_SERVICE_ACTION);
            intent.setPackage(PELRAREN_SOUNDER_MODE_SERVICE_PACKAGE_NAME);

            return ctx.bindService(intent, mServiceConnectionSoundMode, Context.BIND_AUTO_CREATE);

        } else {
            if (mConnectListenerSoundMode != null) {
                mConnectListenerSoundMode.onServiceConnected();
            }
            return true;
        }
    }


    // Unbinds through mContext; an explicit unbind does not trigger the listener's
    // onServiceDisconnected.
    public void release() {
        if (isNeedBindService()) {
            mContext.unbindService(mServiceConnection);
        }
    }

    // Unbinds through mContextSoundMode, so initSoundMode must have run first.
    public void releaseSoundMode() {
        if (isNeedBindService()) {
            mContextSoundMode.unbindService(mServiceConnectionSoundMode);
        }
    }

    // Every bind, unbind and binder hand-off is gated on this one flag from PelrarenApiDeviceManager.
    public boolean isNeedBindService() {

        return PelrarenApiDeviceManager.INSTANCE.isNeedBindService();
    }


    // Callbacks come from ServiceConnection on the main thread, or directly from the init methods
    // when no binding is needed.
    public interface IAidlConnectListener {
        void onServiceConnected();

        void onServiceDisconnected();
    }
}
