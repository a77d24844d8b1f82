/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Binder contract of 28 remote calls. Callers get an implementation through Stub.asInterface, and
 * servers subclass Stub. Every method declares RemoteException because, behind a Proxy, each call
 * is a blocking cross-process transaction that can fail in transport.
 */
public interface IGimiCommon extends android.os.IInterface
{
  /** Default implementation for IGimiCommon. */
  public static class Default implements com.pelraren.aidl.IGimiCommon
  {
    /**
     * Returns null and does nothing else. Every Default method likewise returns null, 0, 0L or
     * false, or has an empty body, so an instance installed with Stub.setDefaultImpl answers
     * fallback calls with these neutral values.
     */
    @Override public java.lang.String getEnvironment(java.lang.String name) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Empty body: a fallback setEnvironment call is silently dropped, and the caller gets no sign
     * that nothing was stored.
     */
    @Override public void setEnvironment(java.lang.String name, java.lang.String value) throws android.os.RemoteException
    {
    }
    /**
     * Always 0, whatever argument is passed, so a caller cannot tell this fallback answer from a
     * real status of 0.
     */
    @Override public int getGpioDeviceStatus(int status) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setGpioDeviceStatus(int value, boolean status) throws android.os.RemoteException
    {
    }
    @Override public int getAdcSar(int value) throws android.os.RemoteException
    {
      return 0;
    }
    /**
     * A null here means only that the fallback answered. Callers reading product, version or chip
     * strings should treat null as "unknown" rather than dereference it.
     */
    @Override public java.lang.String getCurrentProduct() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getCurrentGMUIVersion() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getCurrentProductVersion() throws android.os.RemoteException
    {
      return null;
    }
    /**
     * A fallback version of 0 lets callers compare against it to detect that no real service
     * answered, as long as real versions are never 0.
     */
    @Override public int getCurrentPelrarenApiVersion() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setSystemProperties(java.lang.String key, java.lang.String value) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getSystemProperties(java.lang.String key) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getSystemPropertiesStrDef(java.lang.String key, java.lang.String defaultValue) throws android.os.RemoteException
    {
      return null;
    }
    /**
     * Returns 0 rather than echoing defaultValue. Through this fallback a caller asking for key
     * "x" with default 5 gets 0, not 5. The Str, Long and Boolean variants behave the same way,
     * returning null, 0L and false.
     */
    @Override public int getSystemPropertiesInt(java.lang.String key, int defaultValue) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public long getSystemPropertiesLong(java.lang.String key, long defaultValue) throws android.os.RemoteException
    {
      return 0L;
    }
    @Override public boolean getSystemPropertiesBoolean(java.lang.String key, boolean defaultValue) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * A fallback sysfs write reports false, so a caller that checks the result sees failure rather
     * than a silent success.
     */
    @Override public boolean writeSysFs(java.lang.String path, java.lang.String value) throws android.os.RemoteException
    {
      return false;
    }
    @Override public java.lang.String readSysFs(java.lang.String path) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void writeUnifyKey(java.lang.String keyname, java.lang.String string) throws android.os.RemoteException
    {
    }
    @Override public boolean writeHdcpRX14Key(int[] keyData, int size) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean writeHdcpRXImg(java.lang.String string) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean writePlayreadyKey(java.lang.String string, int[] keyData, int size) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean writeAttestationKey(java.lang.String keyname, java.lang.String string, int[] keyData, int size) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * Registration through the fallback reports false and keeps no reference to the listener, so
     * that listener is never called.
     */
    @Override public boolean registerInterceptKey(long key, com.pelraren.aidl.IGimiInterceptKeyListener listener) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void unregisterInterceptKey(long key) throws android.os.RemoteException
    {
    }
    @Override public int pelrarenCommonCmd(java.lang.String method, java.lang.String params) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public java.lang.String getCurrentChip() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void setSTR(int mode) throws android.os.RemoteException
    {
    }
    @Override public int getSTR() throws android.os.RemoteException
    {
      return 0;
    }
    /**
     * No binder backs a Default instance, so asBinder yields null. Anything that needs a binder
     * for it, such as sending it to another process as a strong binder, gets null instead.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiCommon
  {
    /**
     * The interface token is written at the start of every request by the Proxy and checked by
     * enforceInterface in onTransact. It is also the key for attachInterface and
     * queryLocalInterface, so changing it breaks calls to and from peers built with the old value.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiCommon";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR makes queryLocalInterface on this binder return
      // the stub itself. That is what lets asInterface hand back the object directly when caller
      // and service share a process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiCommon interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiCommon asInterface(android.os.IBinder obj)
    {
      // A null binder, for example from a service that is not connected, yields null rather than a
      // Proxy, so callers must null-check the result.
      if ((obj==null)) {
        return null;
      }
      // For a Binder living in this process, this returns the interface attached in the
      // constructor. For a handle to another process it returns null, which sends control to the
      // Proxy branch below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test means a local object registered under the same descriptor but not
      // implementing IGimiCommon is wrapped in a Proxy instead of being cast.
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiCommon))) {
        return ((com.pelraren.aidl.IGimiCommon)iin);
      }
      // A new Proxy is built on every call with no caching, so two calls with the same remote
      // binder give two distinct Proxy objects sharing one mRemote.
      return new com.pelraren.aidl.IGimiCommon.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // The stub is its own binder, so passing it to Parcel.writeStrongBinder or returning it from
      // a bound service exposes this object to other processes.
      return this;
    }
    /**
     * Server-side dispatcher run for each incoming transaction. It switches on the code fixed by
     * the TRANSACTION_ constants, checks the interface token, reads arguments in the exact order
     * the Proxy wrote them, calls the subclass implementation, then writes a no-exception header
     * followed by any result. It returns true when the code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The framework's descriptor query carries no interface token, so this case answers with
        // the descriptor without calling enforceInterface.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getEnvironment:
        {
          // enforceInterface reads the token the Proxy wrote first and throws SecurityException
          // when it differs from DESCRIPTOR, so a request meant for another interface never
          // reaches getEnvironment.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Reads must mirror the Proxy's writes one for one. Reading in a different order or of a
          // different type would pick up the wrong bytes for every later argument.
          _arg0 = data.readString();
          java.lang.String _result = this.getEnvironment(_arg0);
          // The no-exception header goes before the result because the Proxy calls readException
          // first and only then reads the value. If the implementation throws, this line is never
          // reached.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_setEnvironment:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.setEnvironment(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getGpioDeviceStatus:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // Whatever int the implementation returns is written back unchanged. The Proxy reads it
          // with readInt in the same position.
          int _result = this.getGpioDeviceStatus(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setGpioDeviceStatus:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          // Booleans cross as ints. The Proxy sends 1 or 0, and any non-zero value is read as
          // true, so a peer sending 2 still means true.
          _arg1 = (0!=data.readInt());
          this.setGpioDeviceStatus(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAdcSar:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.getAdcSar(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getCurrentProduct:
        {
          data.enforceInterface(descriptor);
          // Calls with no arguments read nothing after the token. Any extra data in the parcel is
          // ignored.
          java.lang.String _result = this.getCurrentProduct();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getCurrentGMUIVersion:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getCurrentGMUIVersion();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getCurrentProductVersion:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getCurrentProductVersion();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getCurrentPelrarenApiVersion:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentPelrarenApiVersion();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setSystemProperties:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.setSystemProperties(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getSystemProperties:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getSystemProperties(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getSystemPropertiesStrDef:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _result = this.getSystemPropertiesStrDef(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getSystemPropertiesInt:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // The caller's default travels with the key, so the implementation, not the caller,
          // decides when to fall back to it.
          _arg1 = data.readInt();
          int _result = this.getSystemPropertiesInt(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getSystemPropertiesLong:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          long _arg1;
          // The long default is read with readLong to match the Proxy's writeLong. Mixing int and
          // long here would misalign the parcel.
          _arg1 = data.readLong();
          long _result = this.getSystemPropertiesLong(_arg0, _arg1);
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_getSystemPropertiesBoolean:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          // The boolean default arrives as 1 or 0 and is turned back into a boolean before the
          // implementation sees it.
          _arg1 = (0!=data.readInt());
          boolean _result = this.getSystemPropertiesBoolean(_arg0, _arg1);
          reply.writeNoException();
          // A boolean result is encoded as 1 or 0, matching the Proxy's 0 != readInt decoding.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_writeSysFs:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // writeSysFs receives the path and value strings exactly as sent. This dispatcher
          // performs no checks on either string.
          boolean _result = this.writeSysFs(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_readSysFs:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.readSysFs(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_writeUnifyKey:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.writeUnifyKey(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_writeHdcpRX14Key:
        {
          data.enforceInterface(descriptor);
          int[] _arg0;
          // createIntArray reads a length and then that many ints, returning a new array. A length
          // of -1, which writeIntArray writes for null, gives null here.
          _arg0 = data.createIntArray();
          int _arg1;
          // The size argument is read separately and never compared with the array length in this
          // code. An array of 4 ints sent with size 8 reaches writeHdcpRX14Key as 4 and 8.
          _arg1 = data.readInt();
          boolean _result = this.writeHdcpRX14Key(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_writeHdcpRXImg:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.writeHdcpRXImg(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_writePlayreadyKey:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int[] _arg1;
          // The array sits between the string and the size, matching the order writePlayreadyKey
          // uses on the Proxy side.
          _arg1 = data.createIntArray();
          int _arg2;
          _arg2 = data.readInt();
          boolean _result = this.writePlayreadyKey(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_writeAttestationKey:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          int[] _arg2;
          // Four reads in order: key name, string, int array, size. This mirrors
          // writeAttestationKey in the Proxy.
          _arg2 = data.createIntArray();
          int _arg3;
          _arg3 = data.readInt();
          boolean _result = this.writeAttestationKey(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerInterceptKey:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          com.pelraren.aidl.IGimiInterceptKeyListener _arg1;
          // The listener arrives as a binder, and IGimiInterceptKeyListener.Stub.asInterface turns
          // it into something callable. If the listener lives in this same process, that call can
          // return the caller's own object rather than a proxy.
          _arg1 = com.pelraren.aidl.IGimiInterceptKeyListener.Stub.asInterface(data.readStrongBinder());
          boolean _result = this.registerInterceptKey(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_unregisterInterceptKey:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          // Only the long key is received, so the implementation must identify what to remove by
          // key alone.
          this.unregisterInterceptKey(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pelrarenCommonCmd:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // pelrarenCommonCmd takes two strings and returns an int. How the strings are read is
          // left entirely to the implementation.
          int _result = this.pelrarenCommonCmd(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getCurrentChip:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getCurrentChip();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_setSTR:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // setSTR gets the int mode unchanged. No range check is done in this dispatcher.
          this.setSTR(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getSTR:
        {
          data.enforceInterface(descriptor);
          int _result = this.getSTR();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Codes not listed above go to Binder.onTransact, which handles the framework's own
          // codes and returns false for unknown ones. A Proxy then sees that false as an unhandled
          // call and can use its fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side implementation used when the service lives in another process. Each method packs
     * its arguments into a Parcel, sends them through mRemote, and unpacks the reply. It falls
     * back to the shared default implementation when the remote side does not handle the code.
     */
    private static class Proxy implements com.pelraren.aidl.IGimiCommon
    {
      /**
       * Handle to the remote service. It is set once in the constructor and returned by asBinder,
       * so callers can register for binder death on it.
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
      /**
       * Gives the same token that every request carries. It is not part of IGimiCommon.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public java.lang.String getEnvironment(java.lang.String name) throws android.os.RemoteException
      {
        // Both parcels come from a pool and must be recycled. The finally block below does this on
        // every path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          // The token must be the first thing written because onTransact calls enforceInterface
          // before reading any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          // Flags 0 make this a two-way call: the thread blocks until the service has run
          // getEnvironment and filled _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getEnvironment, _data, _reply, 0);
          // transact returns false when the remote side did not handle the code, for instance a
          // service without this transaction. In that case the call goes to the default
          // implementation if one is set. Without one, readException runs on the empty reply.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getEnvironment(name);
          }
          // readException rethrows an exception recorded by the remote side. Otherwise it just
          // steps past the header written by writeNoException.
          _reply.readException();
          // The result is copied out of the reply before the finally block recycles it. Reading
          // after recycling would not be valid.
          _result = _reply.readString();
        }
        finally {
          // Recycling runs even when the method returns early through the fallback or throws, so
          // pooled parcels are never leaked.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setEnvironment(java.lang.String name, java.lang.String value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          _data.writeString(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setEnvironment, _data, _reply, 0);
          // For void calls the fallback is invoked and the method returns at once. This skips
          // readException on a reply the service never wrote.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setEnvironment(name, value);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getGpioDeviceStatus(int status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getGpioDeviceStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getGpioDeviceStatus(status);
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
      @Override public void setGpioDeviceStatus(int value, boolean status) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(value);
          // The boolean is sent as 1 or 0, which onTransact decodes with 0 != readInt.
          _data.writeInt(((status)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setGpioDeviceStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setGpioDeviceStatus(value, status);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getAdcSar(int value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAdcSar, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAdcSar(value);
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
      @Override public java.lang.String getCurrentProduct() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // With no arguments, the request holds only the interface token.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentProduct, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrentProduct();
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
      @Override public java.lang.String getCurrentGMUIVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentGMUIVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrentGMUIVersion();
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
      @Override public java.lang.String getCurrentProductVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentProductVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrentProductVersion();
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
      @Override public int getCurrentPelrarenApiVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentPelrarenApiVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrentPelrarenApiVersion();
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
      @Override public void setSystemProperties(java.lang.String key, java.lang.String value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeString(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setSystemProperties, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setSystemProperties(key, value);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getSystemProperties(java.lang.String key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSystemProperties, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSystemProperties(key);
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
      @Override public java.lang.String getSystemPropertiesStrDef(java.lang.String key, java.lang.String defaultValue) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeString(defaultValue);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSystemPropertiesStrDef, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSystemPropertiesStrDef(key, defaultValue);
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
      @Override public int getSystemPropertiesInt(java.lang.String key, int defaultValue) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          // The default goes to the service with the key. The value returned by readInt below is
          // whatever the service chose, default or not.
          _data.writeInt(defaultValue);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSystemPropertiesInt, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSystemPropertiesInt(key, defaultValue);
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
      @Override public long getSystemPropertiesLong(java.lang.String key, long defaultValue) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          // The long default is written with writeLong to match readLong on the receiving side.
          _data.writeLong(defaultValue);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSystemPropertiesLong, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSystemPropertiesLong(key, defaultValue);
          }
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean getSystemPropertiesBoolean(java.lang.String key, boolean defaultValue) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeInt(((defaultValue)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSystemPropertiesBoolean, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSystemPropertiesBoolean(key, defaultValue);
          }
          _reply.readException();
          // A non-zero int in the reply means true. The Stub writes 1 or 0.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean writeSysFs(java.lang.String path, java.lang.String value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(path);
          _data.writeString(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_writeSysFs, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().writeSysFs(path, value);
          }
          _reply.readException();
          // A true result means only that the service reported true. The reply carries no detail
          // on why a write failed.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String readSysFs(java.lang.String path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(path);
          boolean _status = mRemote.transact(Stub.TRANSACTION_readSysFs, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().readSysFs(path);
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
      @Override public void writeUnifyKey(java.lang.String keyname, java.lang.String string) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(keyname);
          _data.writeString(string);
          boolean _status = mRemote.transact(Stub.TRANSACTION_writeUnifyKey, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().writeUnifyKey(keyname, string);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean writeHdcpRX14Key(int[] keyData, int size) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeIntArray writes the length followed by every element, or -1 for a null array. The
          // separate size argument is written right after.
          _data.writeIntArray(keyData);
          _data.writeInt(size);
          boolean _status = mRemote.transact(Stub.TRANSACTION_writeHdcpRX14Key, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().writeHdcpRX14Key(keyData, size);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean writeHdcpRXImg(java.lang.String string) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(string);
          boolean _status = mRemote.transact(Stub.TRANSACTION_writeHdcpRXImg, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().writeHdcpRXImg(string);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean writePlayreadyKey(java.lang.String string, int[] keyData, int size) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(string);
          _data.writeIntArray(keyData);
          _data.writeInt(size);
          boolean _status = mRemote.transact(Stub.TRANSACTION_writePlayreadyKey, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().writePlayreadyKey(string, keyData, size);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean writeAttestationKey(java.lang.String keyname, java.lang.String string, int[] keyData, int size) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(keyname);
          _data.writeString(string);
          _data.writeIntArray(keyData);
          _data.writeInt(size);
          boolean _status = mRemote.transact(Stub.TRANSACTION_writeAttestationKey, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().writeAttestationKey(keyname, string, keyData, size);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean registerInterceptKey(long key, com.pelraren.aidl.IGimiInterceptKeyListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(key);
          // A non-null listener is sent as its own binder, and null is sent as a null binder. A
          // listener whose asBinder returns null also arrives as null.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerInterceptKey, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().registerInterceptKey(key, listener);
          }
          _reply.readException();
          // The registration result is decoded from 1 or 0 as written by onTransact.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unregisterInterceptKey(long key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Unregistering sends only the key. The listener object is not sent, so the service
          // matches on the key alone.
          _data.writeLong(key);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterInterceptKey, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterInterceptKey(key);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int pelrarenCommonCmd(java.lang.String method, java.lang.String params) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The method and params strings are written in that order. onTransact reads them back in
          // the same order as its two arguments.
          _data.writeString(method);
          _data.writeString(params);
          boolean _status = mRemote.transact(Stub.TRANSACTION_pelrarenCommonCmd, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().pelrarenCommonCmd(method, params);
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
      @Override public java.lang.String getCurrentChip() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentChip, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrentChip();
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
      @Override public void setSTR(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // mode is sent as a raw int. This Proxy applies no range check.
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setSTR, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setSTR(mode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getSTR() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSTR, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSTR();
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
      /**
       * Fallback shared by every Proxy of this interface in the process. It is static, written by
       * Stub.setDefaultImpl, and read through getDefaultImpl.
       */
      public static com.pelraren.aidl.IGimiCommon sDefaultImpl;
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus the method's index. FIRST_CALL_TRANSACTION is 1, so
     * getEnvironment is 1. Both sides must agree on these numbers, and inserting or reordering
     * entries breaks peers built with the old list.
     */
    static final int TRANSACTION_getEnvironment = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setEnvironment = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getGpioDeviceStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setGpioDeviceStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getAdcSar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getCurrentProduct = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getCurrentGMUIVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getCurrentProductVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getCurrentPelrarenApiVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_setSystemProperties = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getSystemProperties = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getSystemPropertiesStrDef = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getSystemPropertiesInt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getSystemPropertiesLong = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getSystemPropertiesBoolean = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_writeSysFs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_readSysFs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_writeUnifyKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_writeHdcpRX14Key = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_writeHdcpRXImg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_writePlayreadyKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_writeAttestationKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_registerInterceptKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_unregisterInterceptKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_pelrarenCommonCmd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_getCurrentChip = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_setSTR = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    /**
     * The last code, FIRST_CALL_TRANSACTION + 27, which is 28. A new method takes the next index
     * so existing codes stay the same.
     */
    static final int TRANSACTION_getSTR = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    /**
     * Only the first non-null impl is kept. It returns false for null or when a default is already
     * set, and this class offers no way to replace or clear it.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiCommon impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns the shared fallback, or null if none was set. The Proxy methods consult it only
     * after an unhandled transaction.
     */
    public static com.pelraren.aidl.IGimiCommon getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Over a Proxy, a null name or result survives the round trip, since writeString and readString
   * carry null as a distinct value.
   */
  public java.lang.String getEnvironment(java.lang.String name) throws android.os.RemoteException;
  public void setEnvironment(java.lang.String name, java.lang.String value) throws android.os.RemoteException;
  public int getGpioDeviceStatus(int status) throws android.os.RemoteException;
  /**
   * The boolean status reaches the service as 1 or 0.
   */
  public void setGpioDeviceStatus(int value, boolean status) throws android.os.RemoteException;
  public int getAdcSar(int value) throws android.os.RemoteException;
  public java.lang.String getCurrentProduct() throws android.os.RemoteException;
  public java.lang.String getCurrentGMUIVersion() throws android.os.RemoteException;
  public java.lang.String getCurrentProductVersion() throws android.os.RemoteException;
  /**
   * The Default implementation answers 0 here.
   */
  public int getCurrentPelrarenApiVersion() throws android.os.RemoteException;
  public void setSystemProperties(java.lang.String key, java.lang.String value) throws android.os.RemoteException;
  public java.lang.String getSystemProperties(java.lang.String key) throws android.os.RemoteException;
  public java.lang.String getSystemPropertiesStrDef(java.lang.String key, java.lang.String defaultValue) throws android.os.RemoteException;
  public int getSystemPropertiesInt(java.lang.String key, int defaultValue) throws android.os.RemoteException;
  public long getSystemPropertiesLong(java.lang.String key, long defaultValue) throws android.os.RemoteException;
  /**
   * Both the default and the result cross the process boundary as ints.
   */
  public boolean getSystemPropertiesBoolean(java.lang.String key, boolean defaultValue) throws android.os.RemoteException;
  public boolean writeSysFs(java.lang.String path, java.lang.String value) throws android.os.RemoteException;
  public java.lang.String readSysFs(java.lang.String path) throws android.os.RemoteException;
  public void writeUnifyKey(java.lang.String keyname, java.lang.String string) throws android.os.RemoteException;
  /**
   * The array and the size are sent independently. Neither the Proxy nor the Stub checks that size
   * matches the array length.
   */
  public boolean writeHdcpRX14Key(int[] keyData, int size) throws android.os.RemoteException;
  public boolean writeHdcpRXImg(java.lang.String string) throws android.os.RemoteException;
  public boolean writePlayreadyKey(java.lang.String string, int[] keyData, int size) throws android.os.RemoteException;
  public boolean writeAttestationKey(java.lang.String keyname, java.lang.String string, int[] keyData, int size) throws android.os.RemoteException;
  /**
   * The listener reaches the service as a binder. Passing null sends a null binder, and what the
   * implementation does with it is up to that implementation.
   */
  public boolean registerInterceptKey(long key, com.pelraren.aidl.IGimiInterceptKeyListener listener) throws android.os.RemoteException;
  /**
   * Removal is keyed by the same long used at registration, and this interface declares no return
   * value to confirm it.
   */
  public void unregisterInterceptKey(long key) throws android.os.RemoteException;
  public int pelrarenCommonCmd(java.lang.String method, java.lang.String params) throws android.os.RemoteException;
  public java.lang.String getCurrentChip() throws android.os.RemoteException;
  /**
   * setSTR is void, so a caller gets no result back. Only a remote exception, rethrown by
   * readException in the Proxy, reports a failure.
   */
  public void setSTR(int mode) throws android.os.RemoteException;
  /**
   * getSTR reads an int back. Through the Default fallback it is always 0.
   */
  public int getSTR() throws android.os.RemoteException;
}
