/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
public interface IGimiPkg extends android.os.IInterface
{
  /** Default implementation for IGimiPkg. */
  public static class Default implements com.pelraren.aidl.IGimiPkg
  {
    /**
     * Both Default methods do nothing, so a fallback built from this class silently ignores
     * install and uninstall requests that the remote cannot handle.
     */
    @Override public void installPkg(java.lang.String packageLocation) throws android.os.RemoteException
    {
    }
    @Override public void uninstallPkg(java.lang.String packageName) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiPkg
  {
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiPkg";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // After this call, asInterface given this same object returns it unwrapped rather than
      // building a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiPkg interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiPkg asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface, so callers must check the result before using it.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiPkg))) {
        return ((com.pelraren.aidl.IGimiPkg)iin);
      }
      return new com.pelraren.aidl.IGimiPkg.Stub.Proxy(obj);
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
        // INTERFACE_TRANSACTION carries no arguments and is answered with the descriptor alone,
        // without any interface check.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_installPkg:
        {
          // The interface token must match before the single string argument is read. The value
          // read is null if the Proxy wrote null.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.installPkg(_arg0);
          // The no-exception marker is the whole reply, since installPkg returns nothing for the
          // Proxy to read.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_uninstallPkg:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // uninstallPkg uses the same parcel layout as installPkg, one string after the token, so
          // only the transaction code tells the two apart.
          this.uninstallPkg(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiPkg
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
      @Override public void installPkg(java.lang.String packageLocation) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageLocation);
          // When transact returns false and a fallback is registered, the fallback handles the
          // request and the reply parcel is never read.
          boolean _status = mRemote.transact(Stub.TRANSACTION_installPkg, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().installPkg(packageLocation);
            return;
          }
          // readException comes before any other read because the stub writes its status marker
          // first. Here it is the only read.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both pooled parcels even when the call throws
          // RemoteException.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void uninstallPkg(java.lang.String packageName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_uninstallPkg, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().uninstallPkg(packageName);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.pelraren.aidl.IGimiPkg sDefaultImpl;
    }
    /**
     * installPkg is FIRST_CALL_TRANSACTION + 0 and uninstallPkg is + 1. Swapping them would make
     * an unchanged peer install when asked to uninstall.
     */
    static final int TRANSACTION_installPkg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_uninstallPkg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiPkg impl) {
      // The fallback is shared by every Proxy of this interface in the process and can be set only
      // once. For example, a second setDefaultImpl call returns false and keeps the first
      // implementation.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiPkg getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void installPkg(java.lang.String packageLocation) throws android.os.RemoteException;
  public void uninstallPkg(java.lang.String packageName) throws android.os.RemoteException;
}
