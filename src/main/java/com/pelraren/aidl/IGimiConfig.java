/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Defines a Binder IPC contract for four read-only queries: three return strings and one returns a
 * list of FeatureSupportBean. Stub is the service side, where onTransact maps each transaction
 * code to an abstract method and writes the result into the reply. Proxy is the client side, which
 * packs the interface token and arguments into a Parcel, calls transact and reads the reply back.
 * asInterface chooses between the local Stub and a Proxy. Default returns null from every method
 * and can be installed with setDefaultImpl as the proxies' fallback. For each call, the order in
 * which the proxy writes values must match the order in which the stub reads them.
 */
public interface IGimiConfig extends android.os.IInterface
{
  /** Default implementation for IGimiConfig. */
  public static class Default implements com.pelraren.aidl.IGimiConfig
  {
    /**
     * Every method in Default, including asBinder, returns null, so an instance does nothing and
     * answers no call with data.
     */
    @Override public java.lang.String getGlobalConfig() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getUserConfig(int userType) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getPelrarenConfig(java.lang.String key) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.util.List<com.pelraren.aidl.FeatureSupportBean> getAllFeatureSupport() throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiConfig
  {
    /**
     * Proxies write this token at the start of each call and the stub checks it with
     * enforceInterface, so both sides must use the same string or the call fails.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiConfig";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in the same process hand
      // back the stub itself.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiConfig interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiConfig asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a proxy around nothing.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // When the binder is a local stub, callers get it directly and calls become plain Java calls
      // with no parceling.
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiConfig))) {
        return ((com.pelraren.aidl.IGimiConfig)iin);
      }
      // Otherwise a new Proxy wraps the binder and marshals every call across processes.
      return new com.pelraren.aidl.IGimiConfig.Stub.Proxy(obj);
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
        // This answers the framework's interface query with the descriptor string so callers can
        // check what sits behind the binder.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getGlobalConfig:
        {
          // The token must be read first because the proxy wrote it before any argument, and
          // reading it moves the parcel position to the first argument.
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getGlobalConfig();
          // The marker is written before the result because the proxy calls readException before
          // it reads the result.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getUserConfig:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The int is read at the position where the proxy's writeInt placed it, right after the
          // token.
          _arg0 = data.readInt();
          java.lang.String _result = this.getUserConfig(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getPelrarenConfig:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getPelrarenConfig(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getAllFeatureSupport:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.pelraren.aidl.FeatureSupportBean> _result = this.getAllFeatureSupport();
          reply.writeNoException();
          // A null list is written as a -1 length, which createTypedArrayList on the proxy side
          // turns back into null.
          reply.writeTypedList(_result);
          return true;
        }
        default:
        {
          // Codes not handled here go to Binder's own handling, which returns false for codes it
          // does not know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiConfig
    {
      /**
       * This is the remote binder that every call is forwarded to, and asBinder returns it.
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
      @Override public java.lang.String getGlobalConfig() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes the call block until the reply arrives, and a false status makes the
          // proxy use the default implementation if one is set. With no default set, it goes on to
          // read the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getGlobalConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getGlobalConfig();
          }
          // If the service wrote an exception, it is rethrown here before any result is read.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          // The finally block recycles both parcels on every exit: a normal return, an exception,
          // or the early return to the default implementation.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getUserConfig(int userType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // For example, getUserConfig(2) writes the token and then the int 2, and on the stub
          // side readInt returns that 2.
          _data.writeInt(userType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getUserConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getUserConfig(userType);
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
      @Override public java.lang.String getPelrarenConfig(java.lang.String key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPelrarenConfig, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPelrarenConfig(key);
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
      @Override public java.util.List<com.pelraren.aidl.FeatureSupportBean> getAllFeatureSupport() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.pelraren.aidl.FeatureSupportBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAllFeatureSupport, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAllFeatureSupport();
          }
          _reply.readException();
          // CREATOR rebuilds each element of the list, and a -1 length marker gives back null
          // instead of an empty list.
          _result = _reply.createTypedArrayList(com.pelraren.aidl.FeatureSupportBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * This is a static field, so one fallback is shared by every Proxy in the process.
       */
      public static com.pelraren.aidl.IGimiConfig sDefaultImpl;
    }
    /**
     * Transaction codes are numbered from FIRST_CALL_TRANSACTION, from +0 to +3, and the proxy and
     * stub must use the same number for each method.
     */
    static final int TRANSACTION_getGlobalConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getUserConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getPelrarenConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getAllFeatureSupport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiConfig impl) {
      // Only the first non-null impl is kept. Later calls, and calls with null, return false and
      // leave the stored value unchanged.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiConfig getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * A RemoteException here reports a failed call across processes, such as one where the remote
   * process has died.
   */
  public java.lang.String getGlobalConfig() throws android.os.RemoteException;
  public java.lang.String getUserConfig(int userType) throws android.os.RemoteException;
  public java.lang.String getPelrarenConfig(java.lang.String key) throws android.os.RemoteException;
  public java.util.List<com.pelraren.aidl.FeatureSupportBean> getAllFeatureSupport() throws android.os.RemoteException;
}
