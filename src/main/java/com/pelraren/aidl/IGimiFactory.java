/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Declares a Binder contract for a set of device-level commands: the setRestoryFactory pair,
 * setFactoryMenuRestory with a position, enableUartDebug returning a boolean, and setAudioBalance
 * with an int delta. A service subclasses Stub, whose onTransact unpacks each incoming Parcel and
 * calls the matching method. Clients obtain the interface through Stub.asInterface, which returns
 * the service object directly in the same process and otherwise a Proxy. The Proxy writes the
 * interface token and any int argument, performs a waiting transact with a per-method code, and
 * reads back an exception marker and, for enableUartDebug, the result. Calls the remote side does
 * not handle fall back to a single process-wide default implementation, if one is registered.
 */
public interface IGimiFactory extends android.os.IInterface
{
  /** Default implementation for IGimiFactory. */
  public static class Default implements com.pelraren.aidl.IGimiFactory
  {
    /**
     * Placeholder implementation: each void command does nothing and enableUartDebug reports
     * false, so it can be registered as a fallback through Stub.setDefaultImpl; asBinder returns
     * null because no binder backs it.
     */
    @Override public void setRestoryFactory() throws android.os.RemoteException
    {
    }
    @Override public void setRestoryFactoryAndClearData() throws android.os.RemoteException
    {
    }
    @Override public void setFactoryMenuRestory(int position) throws android.os.RemoteException
    {
    }
    @Override public boolean enableUartDebug() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void setAudioBalance(int delta) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiFactory
  {
    /**
     * Token the Proxy writes at the start of every request and onTransact checks; a mismatch makes
     * enforceInterface throw before the method runs.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiFactory";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR is what lets asInterface recognise this object as local and
      // return it without a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiFactory interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiFactory asInterface(android.os.IBinder obj)
    {
      // No binder means no interface: null is returned and the caller must handle it.
      if ((obj==null)) {
        return null;
      }
      // Finds the attached Stub only when the binder lives in this process; a binder from another
      // process yields null here and falls through to the Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiFactory))) {
        return ((com.pelraren.aidl.IGimiFactory)iin);
      }
      // Each call wraps the binder in a fresh Proxy; the Proxy holds no state besides the binder,
      // so several wrappers of one binder behave alike.
      return new com.pelraren.aidl.IGimiFactory.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs in the service process for each call; flags are passed only to the superclass, and
     * every handled case returns true so the Proxy's transact status is true.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Replies with the descriptor so the framework can ask which interface this binder
        // implements; no token is expected in data.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_setRestoryFactory:
        {
          // Rejects a request whose token is not DESCRIPTOR; these two commands carry nothing
          // after the token, so nothing else is read.
          data.enforceInterface(descriptor);
          this.setRestoryFactory();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setRestoryFactoryAndClearData:
        {
          data.enforceInterface(descriptor);
          this.setRestoryFactoryAndClearData();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setFactoryMenuRestory:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The position int is the only argument and is read right after the token, mirroring the
          // Proxy's writeInt.
          _arg0 = data.readInt();
          this.setFactoryMenuRestory(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_enableUartDebug:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.enableUartDebug();
          reply.writeNoException();
          // The boolean result is sent as 1 for true and 0 for false, after the no-exception
          // marker the Proxy reads first.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setAudioBalance:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setAudioBalance(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed above go to Binder's own handling, which returns false for unknown
          // codes and so triggers the Proxy's default-implementation fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side marshaller used when the service is in another process; every method obtains two
     * parcels, writes the token and arguments, calls transact with flag 0 so it waits for the
     * reply, and recycles both parcels in finally.
     */
    private static class Proxy implements com.pelraren.aidl.IGimiFactory
    {
      /**
       * Binder of the remote Stub; asBinder hands it back so the Proxy can be passed on or
       * compared by binder.
       */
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
      @Override public void setRestoryFactory() throws android.os.RemoteException
      {
        // Pooled parcels: they must be recycled exactly once, which the finally block does on
        // every path, including the early return after the fallback.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is sent; the transaction code alone tells the Stub which command to
          // run.
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRestoryFactory, _data, _reply, 0);
          // False status means the remote onTransact did not handle this code; if a default
          // implementation is registered it performs the call instead, otherwise the reply is
          // still read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setRestoryFactory();
            return;
          }
          // Rethrows any exception the service reported; with no reply data left, a void call ends
          // here.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setRestoryFactoryAndClearData() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRestoryFactoryAndClearData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setRestoryFactoryAndClearData();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setFactoryMenuRestory(int position) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The int goes in after the token, the same order in which the Stub reads it.
          _data.writeInt(position);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setFactoryMenuRestory, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setFactoryMenuRestory(position);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean enableUartDebug() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sent with no arguments; the answer comes back in the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_enableUartDebug, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().enableUartDebug();
          }
          _reply.readException();
          // Any nonzero int is taken as true, matching the Stub's 1 for true and 0 for false;
          // readException must run first because its marker precedes the value.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setAudioBalance(int delta) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(delta);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioBalance, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAudioBalance(delta);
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
       * Fallback implementation shared by every Proxy of this interface in the process; set only
       * through Stub.setDefaultImpl.
       */
      public static com.pelraren.aidl.IGimiFactory sDefaultImpl;
    }
    /**
     * Codes start at FIRST_CALL_TRANSACTION, which is 1, so setRestoryFactory is 1 and
     * setAudioBalance is 5; client and service must number methods identically or calls reach the
     * wrong method.
     */
    static final int TRANSACTION_setRestoryFactory = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setRestoryFactoryAndClearData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setFactoryMenuRestory = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_enableUartDebug = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setAudioBalance = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    /**
     * First non-null call wins: it stores impl and returns true; a null impl or any later call
     * returns false and changes nothing.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiFactory impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns the registered fallback, or null when none was set.
     */
    public static com.pelraren.aidl.IGimiFactory getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Methods a Stub subclass implements; through a Proxy each may throw RemoteException if the call
   * cannot reach the service.
   */
  public void setRestoryFactory() throws android.os.RemoteException;
  public void setRestoryFactoryAndClearData() throws android.os.RemoteException;
  public void setFactoryMenuRestory(int position) throws android.os.RemoteException;
  public boolean enableUartDebug() throws android.os.RemoteException;
  public void setAudioBalance(int delta) throws android.os.RemoteException;
}
