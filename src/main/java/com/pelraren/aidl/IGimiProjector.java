/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
public interface IGimiProjector extends android.os.IInterface
{
  /** Default implementation for IGimiProjector. */
  public static class Default implements com.pelraren.aidl.IGimiProjector
  {
    /**
     * Reports false, and setLedOn does nothing, so a caller that reaches this fallback always
     * reads false.
     */
    @Override public boolean isLedOn() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void setLedOn(boolean on) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiProjector
  {
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiProjector";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiProjector interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiProjector asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns only an object attached under this exact descriptor, and the
      // instanceof test guards the cast.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiProjector))) {
        return ((com.pelraren.aidl.IGimiProjector)iin);
      }
      return new com.pelraren.aidl.IGimiProjector.Stub.Proxy(obj);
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
        case TRANSACTION_isLedOn:
        {
          data.enforceInterface(descriptor);
          // isLedOn takes no arguments, so only the interface token is checked before the call.
          boolean _result = this.isLedOn();
          reply.writeNoException();
          // The boolean travels as an int: true is sent as 1 and false as 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setLedOn:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any nonzero int decodes as true, so a peer that writes 2 still turns the flag on. Only
          // 0 means false.
          _arg0 = (0!=data.readInt());
          this.setLedOn(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiProjector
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
      @Override public boolean isLedOn() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token, so the request is just the descriptor and the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isLedOn, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // With no remote handler and a fallback set, the fallback's answer is returned
            // directly, and the finally block still recycles both parcels.
            return getDefaultImpl().isLedOn();
          }
          // The reply holds the status marker and then the int, so they must be read in that
          // order. Reading the int first would misread the marker.
          _reply.readException();
          // Mirrors the stub's encoding: a reply of 1 gives true and 0 gives false.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setLedOn(boolean on) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // on becomes 1 or 0 here, and the stub turns it back into a boolean by comparing it with
          // 0.
          _data.writeInt(((on)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setLedOn, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setLedOn(on);
            return;
          }
          // setLedOn returns nothing, so after readException the reply is not read any further.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.pelraren.aidl.IGimiProjector sDefaultImpl;
    }
    /**
     * isLedOn has code FIRST_CALL_TRANSACTION + 0 and setLedOn has + 1. These must match on both
     * ends of the binder.
     */
    static final int TRANSACTION_isLedOn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setLedOn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiProjector impl) {
      // A null impl is refused, and once the field is set it cannot be replaced through this
      // method.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiProjector getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public boolean isLedOn() throws android.os.RemoteException;
  public void setLedOn(boolean on) throws android.os.RemoteException;
}
