/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
public interface IGimiMountListener extends android.os.IInterface
{
  /** Default implementation for IGimiMountListener. */
  public static class Default implements com.pelraren.aidl.IGimiMountListener
  {
    /**
     * The body is empty, so if this class is installed as the fallback through setDefaultImpl, a
     * notification the remote end does not handle is dropped without error.
     */
    @Override public void onISOStateChange(java.lang.String ISOFile, int state) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder stands behind this object, so it has nothing to hand to another process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiMountListener
  {
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiMountListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering the descriptor is what lets queryLocalInterface in asInterface find this
      // object for callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiMountListener interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiMountListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A non-null match means the binder lives in this process, so calls reach the implementation
      // directly. Otherwise a Proxy wraps the binder and parcels each call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiMountListener))) {
        return ((com.pelraren.aidl.IGimiMountListener)iin);
      }
      return new com.pelraren.aidl.IGimiMountListener.Stub.Proxy(obj);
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
        case TRANSACTION_onISOStateChange:
        {
          // Checks the token that the Proxy writes first. On a mismatch, enforceInterface throws
          // SecurityException before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Arguments are read in the order the Proxy wrote them, the string and then the int, so
          // both sides must change together.
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.onISOStateChange(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this switch does not know go to Binder.onTransact, which returns false for them,
          // and the caller's transact then reports false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiMountListener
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
      @Override public void onISOStateChange(java.lang.String ISOFile, int state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(ISOFile);
          _data.writeInt(state);
          // Flag 0 makes this a blocking two-way call. A false status means the remote did not
          // handle the code, and then the static fallback, if set, serves the call instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onISOStateChange, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onISOStateChange(ISOFile, state);
            return;
          }
          _reply.readException();
        }
        finally {
          // Both parcels go back to the pool even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.pelraren.aidl.IGimiMountListener sDefaultImpl;
    }
    static final int TRANSACTION_onISOStateChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiMountListener impl) {
      // Only the first non-null implementation is kept: a null argument or any later call leaves
      // the field as it is and returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiMountListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onISOStateChange(java.lang.String ISOFile, int state) throws android.os.RemoteException;
}
