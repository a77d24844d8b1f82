/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Contract with a single call, onLogCreate, that carries one int and two strings. Code uses it
 * through a local Stub subclass or through a Stub.Proxy that forwards each call to a binder in
 * another process.
 */
public interface IGimiLogListener extends android.os.IInterface
{
  /** Default implementation for IGimiLogListener. */
  public static class Default implements com.pelraren.aidl.IGimiLogListener
  {
    @Override public void onLogCreate(int logLevel, java.lang.String logPath, java.lang.String logFileName) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiLogListener
  {
    /**
     * Interface token. The proxy writes it first into every request, and onTransact checks it with
     * enforceInterface, so both sides must hold the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiLogListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiLogListener interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiLogListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A binder from this process has the Stub registered by its constructor, and that Stub is
      // returned as is, so calls run directly without parceling. A binder from another process
      // yields null here and is wrapped in a new Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiLogListener))) {
        return ((com.pelraren.aidl.IGimiLogListener)iin);
      }
      return new com.pelraren.aidl.IGimiLogListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onLogCreate:
        {
          // Rejects the request if its leading token differs from DESCRIPTOR. The reads below must
          // keep the int, string, string order in which Proxy.onLogCreate writes them.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.onLogCreate(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiLogListener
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
      @Override public void onLogCreate(int logLevel, java.lang.String logPath, java.lang.String logFileName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(logLevel);
          _data.writeString(logPath);
          _data.writeString(logFileName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onLogCreate, _data, _reply, 0);
          // transact returns false when the remote side did not handle this code. Only then, and
          // only if a default was registered, is the call replayed on that default.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onLogCreate(logLevel, logPath, logFileName);
            return;
          }
          // Rethrows an exception that the remote side recorded in the reply instead of the
          // success header.
          _reply.readException();
        }
        finally {
          // Returns both parcels to their pool on every exit, including the fallback return and
          // thrown exceptions.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.pelraren.aidl.IGimiLogListener sDefaultImpl;
    }
    static final int TRANSACTION_onLogCreate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiLogListener impl) {
      // Keeps only the first non-null impl. A later call or a null argument changes nothing and
      // returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiLogListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onLogCreate(int logLevel, java.lang.String logPath, java.lang.String logFileName) throws android.os.RemoteException;
}
