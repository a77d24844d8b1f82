/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Declares a Binder contract for controlling logging: starting and stopping by an int level,
 * asking for a path per level, deleting a path, checking a running flag, and registering or
 * unregistering IGimiLogListener callbacks. A service subclasses Stub and implements these
 * methods; clients reach it through Stub.asInterface, which returns the Stub directly in the same
 * process and a Proxy elsewhere. The Proxy writes the token and arguments into a Parcel, makes a
 * waiting transact with the method's code, and reads the exception marker and any result.
 * Listeners cross the process boundary as binders, so the service can later call back into the
 * client through them. When the remote side does not handle a code, calls go to a process-wide
 * default implementation set once through setDefaultImpl.
 */
public interface IGimiLog extends android.os.IInterface
{
  /** Default implementation for IGimiLog. */
  public static class Default implements com.pelraren.aidl.IGimiLog
  {
    /**
     * Placeholder implementation: startLog and stopLog answer 0, getLogPath null and
     * isLogcatRunning false, while deleteLog and the listener methods do nothing; it can serve as
     * the fallback for Stub.setDefaultImpl, and asBinder returns null.
     */
    @Override public int startLog(int logLevel) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int stopLog(int logLevel) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void deleteLog(java.lang.String logPath) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getLogPath(int logLevel) throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean isLogcatRunning() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerListener(com.pelraren.aidl.IGimiLogListener listener) throws android.os.RemoteException
    {
    }
    @Override public void unregisterListener(com.pelraren.aidl.IGimiLogListener listener) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiLog
  {
    /**
     * Token that opens every request from the Proxy and that onTransact verifies before reading
     * arguments; the two ends must match exactly.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiLog";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR lets asInterface detect a same-process caller and return this
      // object without marshalling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiLog interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiLog asInterface(android.os.IBinder obj)
    {
      // Returns null for a null binder, so callers must check before calling methods.
      if ((obj==null)) {
        return null;
      }
      // A local Stub is found here and returned as is; for a binder from another process this is
      // null and a Proxy is built instead.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiLog))) {
        return ((com.pelraren.aidl.IGimiLog)iin);
      }
      return new com.pelraren.aidl.IGimiLog.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Service-side dispatcher: each handled case checks the token, reads arguments in the order
     * the Proxy wrote them, calls the method, writes the no-exception marker, then any result, and
     * returns true.
     */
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
        case TRANSACTION_startLog:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // The int result is written after the no-exception marker, which is the order the Proxy
          // reads them.
          int _result = this.startLog(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_stopLog:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.stopLog(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_deleteLog:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.deleteLog(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getLogPath:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.lang.String _result = this.getLogPath(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isLogcatRunning:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isLogcatRunning();
          reply.writeNoException();
          // The boolean is sent as 1 or 0; the Proxy reads any nonzero int as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerListener:
        {
          data.enforceInterface(descriptor);
          com.pelraren.aidl.IGimiLogListener _arg0;
          // The listener arrives as a binder and is turned back into an IGimiLogListener through
          // that interface's own asInterface; a null binder from the Proxy stands for a null
          // listener.
          _arg0 = com.pelraren.aidl.IGimiLogListener.Stub.asInterface(data.readStrongBinder());
          this.registerListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterListener:
        {
          data.enforceInterface(descriptor);
          com.pelraren.aidl.IGimiLogListener _arg0;
          // Unregistering rebuilds the listener from the received binder the same way, so the
          // service gets a wrapper object rather than the one it got at registration; matching
          // listeners by their binder via asBinder is what links the two calls.
          _arg0 = com.pelraren.aidl.IGimiLogListener.Stub.asInterface(data.readStrongBinder());
          this.unregisterListener(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed go to Binder's own handling, which returns false for unknown codes
          // and so lets the Proxy fall back to the default implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side marshaller for a service in another process; each method follows the same
     * obtain, write, transact with flag 0 (waiting for the reply), check, read and recycle
     * sequence.
     */
    private static class Proxy implements com.pelraren.aidl.IGimiLog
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
      @Override public int startLog(int logLevel) throws android.os.RemoteException
      {
        // Parcels are taken from the pool here and recycled in finally on every path, including
        // the early return through the default implementation.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(logLevel);
          // TRANSACTION_startLog selects the method on the remote side; flag 0 makes the caller
          // wait for the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startLog, _data, _reply, 0);
          // False status means the remote side did not handle this code; if a default
          // implementation is registered it answers instead, otherwise the reply is read.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().startLog(logLevel);
          }
          // Rethrows any exception reported by the service; it must come before readInt because
          // the marker precedes the result in the reply.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int stopLog(int logLevel) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(logLevel);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopLog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().stopLog(logLevel);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void deleteLog(java.lang.String logPath) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(logPath);
          boolean _status = mRemote.transact(Stub.TRANSACTION_deleteLog, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().deleteLog(logPath);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getLogPath(int logLevel) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(logLevel);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getLogPath, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getLogPath(logLevel);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isLogcatRunning() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isLogcatRunning, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isLogcatRunning();
          }
          _reply.readException();
          // Nonzero means true, matching the Stub's 1 or 0 encoding.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerListener(com.pelraren.aidl.IGimiLogListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A listener is sent as its binder, not as data, so the service can call back into this
          // process; a null listener is sent as a null binder.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // The call waits until the service has handled the registration or thrown.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterListener(com.pelraren.aidl.IGimiLogListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The same binder as at registration is sent, which is what the service can use to find
          // the listener to remove.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterListener(listener);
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
       * Fallback shared by every Proxy of this interface in the process; stays null until
       * Stub.setDefaultImpl stores one.
       */
      public static com.pelraren.aidl.IGimiLog sDefaultImpl;
    }
    /**
     * Codes count from FIRST_CALL_TRANSACTION, which is 1, so startLog is 1 and unregisterListener
     * is 7; both processes must share this numbering, so reordering methods changes which method a
     * code reaches.
     */
    static final int TRANSACTION_startLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_stopLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_deleteLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getLogPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_isLogcatRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    /**
     * Stores impl only if it is non-null and none was set before, returning true then; otherwise
     * returns false and the first one stays.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiLog impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns the registered fallback, or null if none was stored.
     */
    public static com.pelraren.aidl.IGimiLog getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Methods a Stub subclass implements; through a Proxy each may throw RemoteException when the
   * service cannot be reached.
   */
  public int startLog(int logLevel) throws android.os.RemoteException;
  public int stopLog(int logLevel) throws android.os.RemoteException;
  public void deleteLog(java.lang.String logPath) throws android.os.RemoteException;
  public java.lang.String getLogPath(int logLevel) throws android.os.RemoteException;
  public boolean isLogcatRunning() throws android.os.RemoteException;
  /**
   * Listener arguments cross processes as binders, so the listener object passed here is the one
   * the service can later call back on.
   */
  public void registerListener(com.pelraren.aidl.IGimiLogListener listener) throws android.os.RemoteException;
  public void unregisterListener(com.pelraren.aidl.IGimiLogListener listener) throws android.os.RemoteException;
}
