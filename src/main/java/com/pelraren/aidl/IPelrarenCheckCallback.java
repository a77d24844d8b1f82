/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * A Binder callback that carries a float through onProgressChanged and an int through onFinished.
 * The other side calls it through a Proxy, and a Stub subclass receives the values.
 */
public interface IPelrarenCheckCallback extends android.os.IInterface
{
  /** Default implementation for IPelrarenCheckCallback. */
  public static class Default implements com.pelraren.aidl.IPelrarenCheckCallback
  {
    @Override public void onProgressChanged(float progress) throws android.os.RemoteException
    {
    }
    @Override public void onFinished(int result) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because a Default has no binder, so it only works as a local fallback.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IPelrarenCheckCallback
  {
    /**
     * Each call carries this token first, and enforceInterface rejects a parcel whose token
     * differs.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IPelrarenCheckCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Lets queryLocalInterface return this object directly to a caller in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IPelrarenCheckCallback interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IPelrarenCheckCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A callback from the same process is returned as is, and its methods run on the calling
      // thread. A remote one is wrapped in a Proxy. A null binder gives null.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IPelrarenCheckCallback))) {
        return ((com.pelraren.aidl.IPelrarenCheckCallback)iin);
      }
      return new com.pelraren.aidl.IPelrarenCheckCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onProgressChanged:
        {
          data.enforceInterface(descriptor);
          float _arg0;
          // Reads the single float that Proxy wrote after the token. For example,
          // onProgressChanged(0.5f) sends the token and then 0.5 in that order.
          _arg0 = data.readFloat();
          this.onProgressChanged(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFinished:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The argument is read as an int here, so the sender must write exactly one int after
          // the token, as the Proxy's onFinished does.
          _arg0 = data.readInt();
          this.onFinished(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IPelrarenCheckCallback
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
      @Override public void onProgressChanged(float progress) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeFloat(progress);
          // A blocking call with flags 0. If transact returns false and a default implementation
          // is set, the progress value goes to that implementation instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onProgressChanged, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onProgressChanged(progress);
            return;
          }
          // Turns an exception that the receiver reported in the reply into an exception here.
          _reply.readException();
        }
        finally {
          // The parcels are recycled in finally, so every exit path returns them.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onFinished(int result) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(result);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onFinished, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onFinished(result);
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
       * A process-wide fallback shared by every Proxy of this callback and set only through
       * setDefaultImpl.
       */
      public static com.pelraren.aidl.IPelrarenCheckCallback sDefaultImpl;
    }
    /**
     * Codes are assigned in declaration order from FIRST_CALL_TRANSACTION, and sender and receiver
     * must use the same numbering.
     */
    static final int TRANSACTION_onProgressChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Accepts only the first non-null implementation and returns false after that.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IPelrarenCheckCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IPelrarenCheckCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onProgressChanged(float progress) throws android.os.RemoteException;
  public void onFinished(int result) throws android.os.RemoteException;
}
