package com.pelraren.Mirrorscreen;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder callback from MediaProjectionService to its client (same process). */
public interface IServiceCallBack extends IInterface {
    void setHandlelisten(int i) throws RemoteException;
    void onCallBackonMediaResolution(String result) throws RemoteException;
    void onaidlMediaCodec(String result) throws RemoteException;
    void onaidlNetBitrate(String result) throws RemoteException;

    abstract class Stub extends Binder implements IServiceCallBack {
        private static final String DESCRIPTOR = "com.pelraren.Mirrorscreen.IServiceCallBack";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        public static IServiceCallBack asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IServiceCallBack ? (IServiceCallBack) local : null;
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
