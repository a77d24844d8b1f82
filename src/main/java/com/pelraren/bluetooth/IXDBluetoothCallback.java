/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.bluetooth;
/**
 * Binder interface with no calls of its own; IXDgimiBluetooth takes it as the callback to register
 * and unregister, and sends only its binder across processes.
 */
public interface IXDBluetoothCallback extends android.os.IInterface
{
  /** Default implementation for IXDBluetoothCallback. */
  public static class Default implements com.pelraren.bluetooth.IXDBluetoothCallback
  {
    @Override
    public android.os.IBinder asBinder() {
      // Having no binder, a Default passed to registerBluetoothManager is sent as a null binder,
      // which the other side reads as a null callback.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.bluetooth.IXDBluetoothCallback
  {
    /**
     * Written as the interface token by callers and checked on receipt, so both sides must use
     * this same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.bluetooth.IXDBluetoothCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching lets queryLocalInterface find this object, so asInterface in the same process
      // returns it directly instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.bluetooth.IXDBluetoothCallback interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.bluetooth.IXDBluetoothCallback asInterface(android.os.IBinder obj)
    {
      // A null binder becomes a null callback, which is how a missing callback arrives through
      // IXDgimiBluetooth.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.bluetooth.IXDBluetoothCallback))) {
        return ((com.pelraren.bluetooth.IXDBluetoothCallback)iin);
      }
      // A binder from another process is wrapped in a new Proxy, which forwards nothing beyond
      // asBinder because the interface declares no calls.
      return new com.pelraren.bluetooth.IXDBluetoothCallback.Stub.Proxy(obj);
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
        // Answers the interface query with the descriptor; any other code goes to Binder's default
        // handling, since there are no calls to dispatch.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.bluetooth.IXDBluetoothCallback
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
      public static com.pelraren.bluetooth.IXDBluetoothCallback sDefaultImpl;
    }
    public static boolean setDefaultImpl(com.pelraren.bluetooth.IXDBluetoothCallback impl) {
      // Only the first non-null implementation is kept; later calls return false and change
      // nothing.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.bluetooth.IXDBluetoothCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
}
