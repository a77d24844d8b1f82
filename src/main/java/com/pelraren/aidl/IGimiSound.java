/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
public interface IGimiSound extends android.os.IInterface
{
  /** Default implementation for IGimiSound. */
  public static class Default implements com.pelraren.aidl.IGimiSound
  {
    /**
     * Every Default method answers 0, or null for the string getter, and setCurrentSoundMode does
     * nothing, so callers of the fallback cannot tell a real 0 from an unhandled call.
     */
    @Override public int getCurrentSoundMode() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setCurrentSoundMode(int soundMode) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getCurrenLenStatus() throws android.os.RemoteException
    {
      return null;
    }
    @Override public int setCommonCmd(java.lang.String cmd) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int strResum() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int goToSleep() throws android.os.RemoteException
    {
      return 0;
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returning null marks the fallback as a plain local object with no Binder behind it.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiSound
  {
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiSound";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under the descriptor lets asInterface return this stub itself for in-process
      // callers, skipping parcels.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiSound interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiSound asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // For a binder from another process this returns null, and the method builds a Proxy that
      // marshals every call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiSound))) {
        return ((com.pelraren.aidl.IGimiSound)iin);
      }
      return new com.pelraren.aidl.IGimiSound.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Each case checks the token, reads its arguments in Proxy order, calls the method, and then
      // writes the no-exception marker before any result.
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getCurrentSoundMode:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentSoundMode();
          reply.writeNoException();
          // The result follows the marker, and the Proxy reads it only after readException.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setCurrentSoundMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The mode is passed through as a raw int. The stub does not range-check it.
          _arg0 = data.readInt();
          this.setCurrentSoundMode(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCurrenLenStatus:
        {
          data.enforceInterface(descriptor);
          // The result may be null. writeString accepts null, and the Proxy's readString then
          // yields null, which is also what the Default implementation returns.
          java.lang.String _result = this.getCurrenLenStatus();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_setCommonCmd:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // setCommonCmd is the only method here that both takes an argument and returns a value:
          // one string in and one int back.
          int _result = this.setCommonCmd(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_strResum:
        {
          data.enforceInterface(descriptor);
          // strResum and goToSleep have the same shape, no arguments and an int back. Only their
          // codes, 4 and 5 past FIRST_CALL_TRANSACTION, separate them.
          int _result = this.strResum();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_goToSleep:
        {
          data.enforceInterface(descriptor);
          int _result = this.goToSleep();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Codes not matched above reach Binder.onTransact, which returns false for codes it does
          // not know, so the calling Proxy can fall back.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiSound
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
      @Override public int getCurrentSoundMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A false status means the remote handled no such code. The fallback then supplies the
          // result, and the reply parcel is left unread.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentSoundMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrentSoundMode();
          }
          // This must come before readInt, because the stub writes the status marker ahead of the
          // result. If the remote threw, this rethrows and no result is read.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          // The finally block recycles both parcels on every path, including the early fallback
          // return and a thrown exception.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setCurrentSoundMode(int soundMode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The only payload after the token is the mode int, matching the stub's single readInt.
          _data.writeInt(soundMode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setCurrentSoundMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setCurrentSoundMode(soundMode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getCurrenLenStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrenLenStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrenLenStatus();
          }
          _reply.readException();
          // Null travels with its own marker, so a null from the remote arrives here as null
          // rather than as an empty string.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int setCommonCmd(java.lang.String cmd) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null cmd is written as a null string and reaches the remote's setCommonCmd as null.
          _data.writeString(cmd);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setCommonCmd, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setCommonCmd(cmd);
          }
          _reply.readException();
          // The int read here is whatever setCommonCmd returned on the remote side, unchanged.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int strResum() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_strResum, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().strResum();
          }
          _reply.readException();
          // The reply layout is the marker and then the int, as for every int-returning method
          // here.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int goToSleep() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_goToSleep, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().goToSleep();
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
      public static com.pelraren.aidl.IGimiSound sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION + 0 to + 5 in declaration order. Inserting a method in
     * the middle shifts the later codes and breaks peers built with the old numbering.
     */
    static final int TRANSACTION_getCurrentSoundMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setCurrentSoundMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getCurrenLenStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setCommonCmd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_strResum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_goToSleep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiSound impl) {
      // The field can be set only once and the first non-null impl wins. For example, passing null
      // first returns false and leaves the slot open for a later call.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiSound getDefaultImpl() {
      // Reads the static field shared by all Proxy instances. Null means there is no fallback, and
      // a false transact status then goes on to readException.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public int getCurrentSoundMode() throws android.os.RemoteException;
  public void setCurrentSoundMode(int soundMode) throws android.os.RemoteException;
  public java.lang.String getCurrenLenStatus() throws android.os.RemoteException;
  public int setCommonCmd(java.lang.String cmd) throws android.os.RemoteException;
  public int strResum() throws android.os.RemoteException;
  public int goToSleep() throws android.os.RemoteException;
}
