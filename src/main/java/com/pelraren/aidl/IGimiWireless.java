/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * A Binder interface with two calls that take no arguments and return nothing. Stub receives the
 * calls in the serving process, and Proxy sends them from a client.
 */
public interface IGimiWireless extends android.os.IInterface
{
  /** Default implementation for IGimiWireless. */
  public static class Default implements com.pelraren.aidl.IGimiWireless
  {
    @Override public void startBurnin() throws android.os.RemoteException
    {
    }
    @Override public void stopBurnin() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because a Default has no binder behind it, so it serves as an in-process
      // fallback such as the one given to setDefaultImpl.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiWireless
  {
    /**
     * Proxy writes this token before each call and onTransact checks it with enforceInterface.
     * Both sides must hold the same string, or the check throws.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiWireless";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface finds it
      // when the caller is in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiWireless interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiWireless asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A null binder gives null. A binder from this process yields the Stub itself, so calls skip
      // parceling. Any other binder is wrapped in a new Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiWireless))) {
        return ((com.pelraren.aidl.IGimiWireless)iin);
      }
      return new com.pelraren.aidl.IGimiWireless.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // INTERFACE_TRANSACTION answers with the descriptor. The two call codes check the token, run
      // the method and write the no-exception header. Unknown codes go to Binder's own handling.
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_startBurnin:
        {
          data.enforceInterface(descriptor);
          this.startBurnin();
          // Proxy's readException consumes this header. The reply carries nothing more because
          // both calls return void.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopBurnin:
        {
          data.enforceInterface(descriptor);
          this.stopBurnin();
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiWireless
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void startBurnin() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make this a blocking two-way call. A false status means the remote did not
          // handle the code, and the call then falls back to sDefaultImpl if one is set.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startBurnin, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().startBurnin();
            return;
          }
          // Rethrows here any exception the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Both parcels go back to the pool whether the call ends by transact, by the fallback or
          // by an exception.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopBurnin() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopBurnin, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().stopBurnin();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One fallback shared by every Proxy of this interface in the process.
       */
      public static com.pelraren.aidl.IGimiWireless sDefaultImpl;
    }
    /**
     * The codes are FIRST_CALL_TRANSACTION plus 0 and plus 1. Stub and Proxy must agree on them,
     * or calls reach the wrong method.
     */
    static final int TRANSACTION_startBurnin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_stopBurnin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * The first non-null implementation wins. Later calls return false and leave it in place.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiWireless impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiWireless getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void startBurnin() throws android.os.RemoteException;
  public void stopBurnin() throws android.os.RemoteException;
}
