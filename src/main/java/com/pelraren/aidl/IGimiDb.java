/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Declares a Binder contract for reading and writing integer and string values by key, with an
 * optional verify flag on writes. A service extends Stub and implements the four methods. A client
 * wraps the service's binder with Stub.asInterface, which gives back the service object itself in
 * the same process or a Proxy across processes. The Proxy packs the token and arguments into a
 * Parcel, sends it with a numeric transaction code, and unpacks the reply. onTransact reads the
 * same fields in the same order and calls the matching method. When the remote side does not
 * handle a code, the Proxy hands the call to a process-wide default implementation registered once
 * through setDefaultImpl.
 */
public interface IGimiDb extends android.os.IInterface
{
  /** Default implementation for IGimiDb. */
  public static class Default implements com.pelraren.aidl.IGimiDb
  {
    /**
     * Placeholder implementation: queries answer 0 or null and updates do nothing, so it can be
     * registered through Stub.setDefaultImpl as a fallback; asBinder returns null because it is
     * tied to no binder.
     */
    @Override public int queryDbInt(java.lang.String key) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void updateDbInt(java.lang.String key, int value, boolean verify) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String queryDbString(java.lang.String key) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void updateDbString(java.lang.String key, java.lang.String value, boolean verify) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiDb
  {
    /**
     * Interface token that every Proxy call writes first and onTransact checks with
     * enforceInterface; both ends must use the identical string or the call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiDb";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it,
      // so callers in the same process skip marshalling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiDb interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiDb asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a Proxy, so callers must check the result before
      // use.
      if ((obj==null)) {
        return null;
      }
      // Non-null only when the binder is a Stub in this process; it is then returned as is, and
      // calls become plain method calls on the caller's thread.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiDb))) {
        return ((com.pelraren.aidl.IGimiDb)iin);
      }
      // Any other binder gets a new Proxy wrapper, and every call through it is marshalled into
      // Parcels.
      return new com.pelraren.aidl.IGimiDb.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Service-side entry for each incoming call: the code selects the method, arguments are read
     * from data in exactly the order the Proxy wrote them, and the no-exception marker goes into
     * reply before any result, matching the Proxy's readException-then-read order.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the framework's descriptor query without a token check, letting a caller learn
        // which interface the binder serves.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_queryDbInt:
        {
          // Throws if the caller's token differs from DESCRIPTOR, before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _result = this.queryDbInt(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_updateDbInt:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          boolean _arg2;
          // Booleans travel as ints: the Proxy writes 1 for true and 0 for false, and here any
          // nonzero value becomes true.
          _arg2 = (0!=data.readInt());
          this.updateDbInt(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_queryDbString:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.queryDbString(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_updateDbString:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          this.updateDbString(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this switch does not know go to Binder's own handling, which answers false for
          // unknown codes; the Proxy sees that as a false transact status.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiDb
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
      @Override public int queryDbInt(java.lang.String key) throws android.os.RemoteException
      {
        // Both parcels come from Parcel's pool and go back in the finally block, also when
        // transact or readException throws or the default implementation answers.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          // TRANSACTION_queryDbInt tells the remote onTransact which method to run.
          boolean _status = mRemote.transact(Stub.TRANSACTION_queryDbInt, _data, _reply, 0);
          // A false status means the remote side did not handle the code; the call is then handed
          // to the registered default implementation if there is one, otherwise the reply is read
          // as usual.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().queryDbInt(key);
          }
          // Rethrows an exception the service wrote into the reply; it must precede readInt
          // because the Stub writes the no-exception marker ahead of the result.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void updateDbInt(java.lang.String key, int value, boolean verify) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeInt(value);
          // verify goes out as 1 or 0; the Stub turns any nonzero int back into true.
          _data.writeInt(((verify)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateDbInt, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateDbInt(key, value, verify);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String queryDbString(java.lang.String key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          boolean _status = mRemote.transact(Stub.TRANSACTION_queryDbString, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().queryDbString(key);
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
      @Override public void updateDbString(java.lang.String key, java.lang.String value, boolean verify) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeString(value);
          _data.writeInt(((verify)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateDbString, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateDbString(key, value, verify);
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
       * Shared by every Proxy of this interface in the process; written only through
       * Stub.setDefaultImpl and read through getDefaultImpl.
       */
      public static com.pelraren.aidl.IGimiDb sDefaultImpl;
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION, which is 1, so queryDbInt is 1 and
     * updateDbString is 4; both processes must use the same numbering, so inserting or reordering
     * methods changes the codes.
     */
    static final int TRANSACTION_queryDbInt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_updateDbInt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_queryDbString = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_updateDbString = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Stores only the first non-null implementation: returns true when it is stored and false when
     * impl is null or one is already set, leaving the earlier one in place.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiDb impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiDb getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Methods a Stub subclass implements; through a Proxy each can throw RemoteException, for
   * example when the remote process has died.
   */
  public int queryDbInt(java.lang.String key) throws android.os.RemoteException;
  public void updateDbInt(java.lang.String key, int value, boolean verify) throws android.os.RemoteException;
  public java.lang.String queryDbString(java.lang.String key) throws android.os.RemoteException;
  public void updateDbString(java.lang.String key, java.lang.String value, boolean verify) throws android.os.RemoteException;
}
