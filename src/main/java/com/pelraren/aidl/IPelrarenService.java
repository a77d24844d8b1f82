/*
 * Defines a Binder IPC contract through which a client obtains twelve sub-service interfaces and
 * registers or clears a status listener. The nested Stub is the server side: an implementation
 * subclasses it, and its onTransact decodes each incoming transaction code, calls the matching
 * method and writes the reply. The nested Proxy is the client side: each method writes the
 * interface token, sends the transaction and reads back the result. asInterface chooses between
 * them, returning the local object when caller and service share a process and a Proxy otherwise.
 * Both sides must use the same descriptor string, the same code numbers and the same read and
 * write order.
 */
package com.pelraren.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each getter hands back another Binder interface rather than data. unRegisterListener takes no
 * argument, so the call itself does not say which listener to drop; that choice is left to the
 * implementation.
 */
public interface IPelrarenService extends IInterface
{
    /**
     * An implementation may return null; the Stub then writes a null binder into the reply.
     */
    IGimiAudio getGimiAudio() throws RemoteException;

    IGimiCommon getGimiCommon() throws RemoteException;

    IGimiConfig getGimiConfig() throws RemoteException;

    IGimiDb getGimiDb() throws RemoteException;

    IGimiFactory getGimiFactory() throws RemoteException;

    IGimiLog getGimiLog() throws RemoteException;

    IGimiMount getGimiMount() throws RemoteException;

    IGimiPkg getGimiPkg() throws RemoteException;

    IGimiProjector getGimiProjector() throws RemoteException;

    IGimiUpdate getGimiUpdate() throws RemoteException;

    IGimiVideo getGimiVideo() throws RemoteException;

    IGimiWireless getGimiWireless() throws RemoteException;

    void registerListener(IGimiStatusChangeListener listener) throws RemoteException;

    void unRegisterListener() throws RemoteException;

    /**
     * A service implements the abstract methods by subclassing this Binder. Returning an instance
     * from a bound service lets clients reach it through asInterface.
     */
    public abstract static class Stub extends Binder implements IPelrarenService
    {
        /**
         * Both sides use this descriptor: the proxy writes it as the interface token and the stub
         * checks it before handling a call.
         */
        private static final String DESCRIPTOR = "com.pelraren.aidl.IPelrarenService";
        /**
         * Client and server must agree on each method's code; the switch and the proxy both use
         * the same numbers as literals, so renumbering means changing all three places together.
         */
        static final int TRANSACTION_getGimiAudio = 9;
        static final int TRANSACTION_getGimiCommon = 1;
        static final int TRANSACTION_getGimiConfig = 6;
        static final int TRANSACTION_getGimiDb = 3;
        static final int TRANSACTION_getGimiFactory = 7;
        static final int TRANSACTION_getGimiLog = 11;
        static final int TRANSACTION_getGimiMount = 2;
        static final int TRANSACTION_getGimiPkg = 5;
        static final int TRANSACTION_getGimiProjector = 4;
        static final int TRANSACTION_getGimiUpdate = 10;
        static final int TRANSACTION_getGimiVideo = 8;
        static final int TRANSACTION_getGimiWireless = 12;
        static final int TRANSACTION_registerListener = 13;
        static final int TRANSACTION_unRegisterListener = 14;

        /**
         * The stub is itself the Binder, so it returns itself.
         */
        public IBinder asBinder()
        {
            return this;
        }

        public Stub()
        {
            // Registers this object under the descriptor, so queryLocalInterface with the same
            // string in this process returns it and calls skip parceling.
            attachInterface(this, "com.pelraren.aidl.IPelrarenService");
        }

        /**
         * A null binder gives null, a binder from this process gives the implementation itself,
         * and any other binder is wrapped in a Proxy. For example, a service bound in the same
         * process gets direct calls, while one bound in another process gets marshalled
         * transactions.
         */
        public static IPelrarenService asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.pelraren.aidl.IPelrarenService");
            // The instanceof check stops a local object registered under this descriptor but of
            // another type from being cast wrongly; such a binder falls through to a Proxy.
            if ((iin != null) && ((iin instanceof IPelrarenService)))
            {
                return (IPelrarenService)iin;
            }
            return new Proxy(obj);
        }

        /**
         * Returning true tells Binder the code was handled; codes not listed go to Binder's
         * default handling. For calls from other processes this runs on a Binder thread, so
         * implementations may be called concurrently.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                default:
                    return super.onTransact(code, data, reply, flags);
                // This case only replies with the descriptor string and does not check a token,
                // letting a caller ask which interface this binder implements.
                case 1598968902:
                    reply.writeString("com.pelraren.aidl.IPelrarenService");
                    return true;
                case 1:
                    // Checks the interface token written by the proxy; a mismatch throws
                    // SecurityException before the implementation runs.
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiCommon gimiCommon = getGimiCommon();
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before readStrongBinder and the reads must mirror the writes
                    // in order.
                    reply.writeNoException();
                    // Only the binder travels; the caller gets a proxy or local object for it
                    // through the sub-interface's asInterface.
                    reply.writeStrongBinder(gimiCommon != null ? gimiCommon.asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiMount gimiMount = getGimiMount();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiMount != null ? gimiMount.asBinder() : null);
                    return true;
                case 3:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiDb gimiDb = getGimiDb();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiDb != null ? gimiDb.asBinder() : null);
                    return true;
                case 4:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiProjector gimiProjector = getGimiProjector();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiProjector != null ? gimiProjector.asBinder() : null);
                    return true;
                case 5:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiPkg gimiPkg = getGimiPkg();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiPkg != null ? gimiPkg.asBinder() : null);
                    return true;
                case 6:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiConfig gimiConfig = getGimiConfig();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiConfig != null ? gimiConfig.asBinder() : null);
                    return true;
                case 7:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiFactory gimiFactory = getGimiFactory();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiFactory != null ? gimiFactory.asBinder() : null);
                    return true;
                case 8:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiVideo gimiVideo = getGimiVideo();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiVideo != null ? gimiVideo.asBinder() : null);
                    return true;
                case 9:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiAudio gimiAudio = getGimiAudio();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiAudio != null ? gimiAudio.asBinder() : null);
                    return true;
                case 10:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiUpdate gimiUpdate = getGimiUpdate();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiUpdate != null ? gimiUpdate.asBinder() : null);
                    return true;
                case 11:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiLog gimiLog = getGimiLog();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiLog != null ? gimiLog.asBinder() : null);
                    return true;
                case 12:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    IGimiWireless gimiWireless = getGimiWireless();
                    reply.writeNoException();
                    reply.writeStrongBinder(gimiWireless != null ? gimiWireless.asBinder() : null);
                    return true;
                case 13:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    // The listener arrives as a binder and is wrapped through the listener stub,
                    // so calls the service later makes on it go back to the registering client.
                    IGimiStatusChangeListener _arg0 = IGimiStatusChangeListener.Stub.asInterface(data.readStrongBinder());
                    registerListener(_arg0);
                    // No result follows the marker; the proxy reads only the exception header for
                    // this call.
                    reply.writeNoException();
                    return true;
                case 14:
                    data.enforceInterface("com.pelraren.aidl.IPelrarenService");
                    // No arguments are read, so the token check is the only data this case
                    // consumes.
                    unRegisterListener();
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements IPelrarenService
        {
            /**
             * Set once in the constructor; every method sends its transaction through this binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                // Returns the remote binder, so passing this proxy on to another call sends the
                // original service binder, not a new one.
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                // Matches the string the stub checks, which is what lets its enforceInterface
                // accept these calls.
                return "com.pelraren.aidl.IPelrarenService";
            }

            /**
             * Each getter follows the same steps: take two pooled parcels, write the token, send
             * the code, rethrow any server-side exception, wrap the returned binder, and recycle
             * both parcels in finally.
             */
            public IGimiCommon getGimiCommon()
                    throws RemoteException
            {
                IGimiCommon _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Flags of zero make this a blocking call that waits for the reply, so calling
                    // it on a UI thread stalls that thread until the service answers.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows an exception the server wrote into the reply; when none was
                    // written, the read position moves on to the result.
                    _reply.readException();
                    _result = IGimiCommon.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws, and neither parcel may be used after this.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiMount getGimiMount()
                    throws RemoteException
            {
                IGimiMount _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 2 reaches the getGimiMount case in onTransact; sending a code that does
                    // not match the intended case would return a binder of the wrong interface.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiMount.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiDb getGimiDb()
                    throws RemoteException
            {
                IGimiDb _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 3 pairs with the getGimiDb case; the reply holds the exception header
                    // and then one binder.
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiDb.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiProjector getGimiProjector()
                    throws RemoteException
            {
                IGimiProjector _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 4 pairs with the getGimiProjector case.
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiProjector.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiPkg getGimiPkg()
                    throws RemoteException
            {
                IGimiPkg _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 5 pairs with the getGimiPkg case.
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiPkg.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiConfig getGimiConfig()
                    throws RemoteException
            {
                IGimiConfig _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 6 pairs with the getGimiConfig case.
                    this.mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiConfig.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiFactory getGimiFactory()
                    throws RemoteException
            {
                IGimiFactory _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 7 pairs with the getGimiFactory case.
                    this.mRemote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiFactory.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiVideo getGimiVideo()
                    throws RemoteException
            {
                IGimiVideo _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 8 pairs with the getGimiVideo case.
                    this.mRemote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiVideo.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiAudio getGimiAudio()
                    throws RemoteException
            {
                IGimiAudio _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 9 pairs with the getGimiAudio case, even though audio is declared first
                    // in the interface; codes follow the switch, not the order of declaration.
                    this.mRemote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiAudio.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiUpdate getGimiUpdate()
                    throws RemoteException
            {
                IGimiUpdate _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 10 pairs with the getGimiUpdate case.
                    this.mRemote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiUpdate.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiLog getGimiLog()
                    throws RemoteException
            {
                IGimiLog _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 11 pairs with the getGimiLog case.
                    this.mRemote.transact(11, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiLog.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IGimiWireless getGimiWireless()
                    throws RemoteException
            {
                IGimiWireless _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 12 pairs with the getGimiWireless case, the highest getter code; 13 and
                    // 14 belong to the listener calls.
                    this.mRemote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    _result = IGimiWireless.Stub.asInterface(_reply.readStrongBinder());
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void registerListener(IGimiStatusChangeListener listener)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Sends the listener's binder so the service can call back into this process;
                    // a null listener is written as a null binder, and the server receives
                    // whatever the listener stub's asInterface makes of it.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(13, _data, _reply, 0);
                    // The reply carries only the exception header, so nothing is read after it.
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void unRegisterListener()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.pelraren.aidl.IPelrarenService");
                    // Code 14 carries nothing beyond the token, matching the server case that
                    // reads no arguments.
                    this.mRemote.transact(14, _data, _reply, 0);
                    // An exception thrown by the server's unRegisterListener is rethrown here in
                    // the caller's thread.
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
