package com.pelraren.Mirrorscreen;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of MediaProjectionService (the service runs in the app's process). */
public interface IServiceAidlInterface extends IInterface {
    void showNotification() throws RemoteException;
    void createProxyVirtualDisplay(int resultCode, Intent data) throws RemoteException;
    void startRecording() throws RemoteException;
    void destroy() throws RemoteException;
    void startTcp(String startip) throws RemoteException;
    void stopTcp() throws RemoteException;
    void registerListener(IServiceCallBack aidlListener) throws RemoteException;
    void unRegisterListener(IServiceCallBack aidlListener) throws RemoteException;
    String getmLandRightOrientation() throws RemoteException;
    void OrientationReciver() throws RemoteException;
    void onDataVideoCodec(byte[] bytes, int byteSize) throws RemoteException;
    void onStreamController(int trigger, int value) throws RemoteException;
    int getCurrentBitrate() throws RemoteException;
    void pauseReceiverCastPlayer() throws RemoteException;
    void resumeReceiverCastPlayer() throws RemoteException;
    void onStreamControllerstart(int resl, int fps) throws RemoteException;
    void onSetonConfigurationChanged(int orientation) throws RemoteException;

    abstract class Stub extends Binder implements IServiceAidlInterface {
        private static final String DESCRIPTOR = "com.pelraren.Mirrorscreen.IServiceAidlInterface";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        public static IServiceAidlInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IServiceAidlInterface ? (IServiceAidlInterface) local : null;
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
