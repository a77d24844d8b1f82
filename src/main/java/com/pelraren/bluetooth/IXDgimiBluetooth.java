/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.bluetooth;
public interface IXDgimiBluetooth extends android.os.IInterface
{
  /** Default implementation for IXDgimiBluetooth. */
  public static class Default implements com.pelraren.bluetooth.IXDgimiBluetooth
  {
    /**
     * Each Default method does nothing and answers false, null or 0. Once installed through
     * Stub.setDefaultImpl, these are what a Proxy returns whenever the remote side reports a
     * transaction as not handled.
     */
    @Override public void registerBluetoothManager(com.pelraren.bluetooth.IXDBluetoothCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void unRegisterBluetoothManager(com.pelraren.bluetooth.IXDBluetoothCallback callback) throws android.os.RemoteException
    {
    }
    @Override public java.util.List<com.pelraren.bluetooth.XDBluetoothDeviceItem> getBondDevices() throws android.os.RemoteException
    {
      // Null rather than an empty list, so code that can reach this fallback must check the bonded
      // list for null before iterating.
      return null;
    }
    @Override public boolean turnOnOff(boolean on) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean cleanPairing() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean scanDevice(boolean start) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean connectDevice(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean disConnectDevice(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean pair(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean unPair(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean disConnectSoundDevice(int type) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setDualAudioEnable(boolean enable) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setDualAudioMode(int mode, java.util.List<java.lang.String> address) throws android.os.RemoteException
    {
      return false;
    }
    @Override public java.util.List<com.pelraren.bluetooth.DualAudioBluetoothDevice> getDualAudioDeviceList() throws android.os.RemoteException
    {
      // Also null, so the dual audio device list needs the same null check as the bonded list.
      return null;
    }
    @Override public int getDualAudioStatus() throws android.os.RemoteException
    {
      // A fallback status of 0 cannot be told apart from a real status of 0 returned by the
      // service.
      return 0;
    }
    @Override public boolean isSupportAbsoluteVolume(java.lang.String address) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setDualAudioAbsVolume(java.lang.String address, int volume) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getDualAudioAbsVolume(java.lang.String address) throws android.os.RemoteException
    {
      // A volume of 0 from this fallback looks the same as a real volume of 0.
      return 0;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.bluetooth.IXDgimiBluetooth
  {
    /**
     * The Proxy writes this first into every request and onTransact checks it with
     * enforceInterface, so both ends must use this exact string or every call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.bluetooth.IXDgimiBluetooth";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching registers this object under the descriptor, which lets asInterface in the
      // service's own process return it without a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.bluetooth.IXDgimiBluetooth interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.bluetooth.IXDgimiBluetooth asInterface(android.os.IBinder obj)
    {
      // A null binder yields null, so a client must check the result before calling through it.
      if ((obj==null)) {
        return null;
      }
      // In the same process the Stub itself comes back, so calls run directly on the service
      // object with no parceling, and the arguments are the caller's own instances.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.bluetooth.IXDgimiBluetooth))) {
        return ((com.pelraren.bluetooth.IXDgimiBluetooth)iin);
      }
      // A binder from another process gets a new Proxy on every call; the Proxy holds only the
      // binder, so several may exist for one service.
      return new com.pelraren.bluetooth.IXDgimiBluetooth.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // Returns the Stub itself, so writing it into a parcel sends this object's binder, and
      // another process reaches it through a Proxy.
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the standard interface query with the descriptor and checks no token, since that
        // query carries none.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerBluetoothManager:
        {
          // Every call case starts by checking the token; for a parcel written for another
          // descriptor, enforceInterface throws SecurityException before the method runs.
          data.enforceInterface(descriptor);
          com.pelraren.bluetooth.IXDBluetoothCallback _arg0;
          // From another process the callback arrives as a new IXDBluetoothCallback Proxy around
          // the caller's binder; a null binder arrives as null.
          _arg0 = com.pelraren.bluetooth.IXDBluetoothCallback.Stub.asInterface(data.readStrongBinder());
          this.registerBluetoothManager(_arg0);
          // Even a call with no result writes the no-exception header, which the Proxy's
          // readException consumes.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unRegisterBluetoothManager:
        {
          data.enforceInterface(descriptor);
          com.pelraren.bluetooth.IXDBluetoothCallback _arg0;
          // From another process asInterface builds a fresh Proxy here too, so this is a different
          // object from the one given at registration.
          _arg0 = com.pelraren.bluetooth.IXDBluetoothCallback.Stub.asInterface(data.readStrongBinder());
          this.unRegisterBluetoothManager(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getBondDevices:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.pelraren.bluetooth.XDBluetoothDeviceItem> _result = this.getBondDevices();
          reply.writeNoException();
          // writeTypedList writes the item count and then each item; a null list is written as -1
          // and the Proxy reads it back as null.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_turnOnOff:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints, and any non-zero value counts as true.
          _arg0 = (0!=data.readInt());
          boolean _result = this.turnOnOff(_arg0);
          reply.writeNoException();
          // The boolean result goes back as 1 or 0, which the Proxy turns back into a boolean with
          // the same non-zero test.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_cleanPairing:
        {
          data.enforceInterface(descriptor);
          // cleanPairing takes no arguments, so only the token is checked before the call.
          boolean _result = this.cleanPairing();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_scanDevice:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          boolean _result = this.scanDevice(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_connectDevice:
        {
          data.enforceInterface(descriptor);
          com.pelraren.bluetooth.XDBluetoothDeviceItem _arg0;
          // The leading int tells whether a device follows; 0 means the caller passed null, and
          // connectDevice then receives null rather than an empty device.
          if ((0!=data.readInt())) {
            _arg0 = com.pelraren.bluetooth.XDBluetoothDeviceItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.connectDevice(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_disConnectDevice:
        {
          data.enforceInterface(descriptor);
          com.pelraren.bluetooth.XDBluetoothDeviceItem _arg0;
          // Same null marker as connectDevice; for 0 the CREATOR call must be skipped, because no
          // device fields were written.
          if ((0!=data.readInt())) {
            _arg0 = com.pelraren.bluetooth.XDBluetoothDeviceItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.disConnectDevice(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_pair:
        {
          data.enforceInterface(descriptor);
          com.pelraren.bluetooth.XDBluetoothDeviceItem _arg0;
          // pair uses the same marker, so a null device reaches the service as null.
          if ((0!=data.readInt())) {
            _arg0 = com.pelraren.bluetooth.XDBluetoothDeviceItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.pair(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_unPair:
        {
          data.enforceInterface(descriptor);
          com.pelraren.bluetooth.XDBluetoothDeviceItem _arg0;
          // unPair follows the same marker scheme as the other three device calls.
          if ((0!=data.readInt())) {
            _arg0 = com.pelraren.bluetooth.XDBluetoothDeviceItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          boolean _result = this.unPair(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_disConnectSoundDevice:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The type int is passed through unchanged; nothing here checks its range.
          _arg0 = data.readInt();
          boolean _result = this.disConnectSoundDevice(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setDualAudioEnable:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          boolean _result = this.setDualAudioEnable(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setDualAudioMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          java.util.List<java.lang.String> _arg1;
          // Read after the mode int, matching the Proxy's write order; a null address list sent by
          // the caller arrives as null.
          _arg1 = data.createStringArrayList();
          boolean _result = this.setDualAudioMode(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getDualAudioDeviceList:
        {
          data.enforceInterface(descriptor);
          java.util.List<com.pelraren.bluetooth.DualAudioBluetoothDevice> _result = this.getDualAudioDeviceList();
          reply.writeNoException();
          // Each DualAudioBluetoothDevice is written with its own writeToParcel, name then
          // address.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getDualAudioStatus:
        {
          data.enforceInterface(descriptor);
          int _result = this.getDualAudioStatus();
          reply.writeNoException();
          // The status int is written raw, with no mapping on either side.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_isSupportAbsoluteVolume:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The address string may be null; it is passed on exactly as read.
          _arg0 = data.readString();
          boolean _result = this.isSupportAbsoluteVolume(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setDualAudioAbsVolume:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // Address is read before volume, the order in which the Proxy's setDualAudioAbsVolume
          // writes them.
          _arg1 = data.readInt();
          boolean _result = this.setDualAudioAbsVolume(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getDualAudioAbsVolume:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Only an address comes in, and the volume goes back as a plain int.
          _arg0 = data.readString();
          int _result = this.getDualAudioAbsVolume(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder's default handling, which reports them as not
          // handled, so the caller's transact returns false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side implementation. Each method writes the token and arguments into a pooled request
     * parcel, makes a blocking transact, and reads the reply in the order the Stub wrote it.
     */
    private static class Proxy implements com.pelraren.bluetooth.IXDgimiBluetooth
    {
      /**
       * The only per-instance state; every call of this Proxy goes through this one binder.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the remote binder, so handing a Proxy to another call forwards the service's own
        // binder, not a new one.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // The same descriptor the Stub checks, exposed for code that needs to know which interface
        // this Proxy speaks.
        return DESCRIPTOR;
      }
      @Override public void registerBluetoothManager(com.pelraren.bluetooth.IXDBluetoothCallback callback) throws android.os.RemoteException
      {
        // Both parcels come from the Parcel pool and are recycled in the finally block on every
        // path, including the fallback return and any exception.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder; otherwise only the callback's binder
          // crosses, and the other side rebuilds an interface from it.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // Flags 0 make this a two-way call, so the thread blocks until the service has run the
          // method and replied.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerBluetoothManager, _data, _reply, 0);
          // transact returns false when the receiving side did not handle the code; with a default
          // implementation installed, that implementation answers instead and the reply is
          // ignored.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerBluetoothManager(callback);
            return;
          }
          // Rethrows an exception the service wrote into the reply, such as the SecurityException
          // from a token mismatch; when there is no error it just consumes the header.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unRegisterBluetoothManager(com.pelraren.bluetooth.IXDBluetoothCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unRegisterBluetoothManager, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the original callback object, not its binder.
            getDefaultImpl().unRegisterBluetoothManager(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.util.List<com.pelraren.bluetooth.XDBluetoothDeviceItem> getBondDevices() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.pelraren.bluetooth.XDBluetoothDeviceItem> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBondDevices, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // Returning from inside try still runs finally, so the parcels are recycled on this
            // fallback path too.
            return getDefaultImpl().getBondDevices();
          }
          _reply.readException();
          // createTypedArrayList rebuilds each item with XDBluetoothDeviceItem.CREATOR and gives
          // null when the service sent a null list.
          _result = _reply.createTypedArrayList(com.pelraren.bluetooth.XDBluetoothDeviceItem.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean turnOnOff(boolean on) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true is sent as 1 and false as 0, matching the Stub's non-zero test.
          _data.writeInt(((on)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_turnOnOff, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().turnOnOff(on);
          }
          _reply.readException();
          // Read only after readException, since the result follows the exception header in the
          // reply.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean cleanPairing() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments, so the request holds only the interface token.
          boolean _status = mRemote.transact(Stub.TRANSACTION_cleanPairing, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().cleanPairing();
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
      @Override public boolean scanDevice(boolean start) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The start flag is the only argument; a false result may come from an installed default
          // implementation rather than the service.
          _data.writeInt(((start)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_scanDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().scanDevice(start);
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
      @Override public boolean connectDevice(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 followed by the device's fields, or 0 alone for null, so the Stub knows
          // whether to call CREATOR.
          if ((device!=null)) {
            _data.writeInt(1);
            // Flags 0 write the device as a plain argument, not as a return value.
            device.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_connectDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback is given the caller's device object itself, not a parcelled copy.
            return getDefaultImpl().connectDevice(device);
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
      @Override public boolean disConnectDevice(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same nullable encoding as connectDevice; the marker must come before the fields.
          if ((device!=null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_disConnectDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().disConnectDevice(device);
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
      @Override public boolean pair(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // pair encodes its device the same way, with the marker first.
          if ((device!=null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_pair, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().pair(device);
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
      @Override public boolean unPair(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // unPair uses the identical marker and field layout.
          if ((device!=null)) {
            _data.writeInt(1);
            device.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_unPair, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().unPair(device);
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
      @Override public boolean disConnectSoundDevice(int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The type is written as a single int, exactly what the Stub reads for it.
          _data.writeInt(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_disConnectSoundDevice, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().disConnectSoundDevice(type);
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
      @Override public boolean setDualAudioEnable(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The enable flag crosses as 1 or 0.
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setDualAudioEnable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setDualAudioEnable(enable);
          }
          _reply.readException();
          // Read after the exception header, as in every call that returns a boolean.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean setDualAudioMode(int mode, java.util.List<java.lang.String> address) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Mode is written before the address list and the Stub reads them in that order, so the
          // two writes must not be swapped.
          _data.writeInt(mode);
          // writeStringList writes -1 for a null list, which createStringArrayList on the other
          // side turns back into null.
          _data.writeStringList(address);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setDualAudioMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setDualAudioMode(mode, address);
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
      @Override public java.util.List<com.pelraren.bluetooth.DualAudioBluetoothDevice> getDualAudioDeviceList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.pelraren.bluetooth.DualAudioBluetoothDevice> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDualAudioDeviceList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getDualAudioDeviceList();
          }
          _reply.readException();
          // Each element is rebuilt by DualAudioBluetoothDevice.CREATOR, which reads name then
          // address.
          _result = _reply.createTypedArrayList(com.pelraren.bluetooth.DualAudioBluetoothDevice.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getDualAudioStatus() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDualAudioStatus, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // On the not-handled path the status comes from the default implementation, and a
            // Default gives 0.
            return getDefaultImpl().getDualAudioStatus();
          }
          _reply.readException();
          // The int is returned as sent, with no translation here.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isSupportAbsoluteVolume(java.lang.String address) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeString accepts null, so a null address reaches isSupportAbsoluteVolume on the
          // service as null.
          _data.writeString(address);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isSupportAbsoluteVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isSupportAbsoluteVolume(address);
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
      @Override public boolean setDualAudioAbsVolume(java.lang.String address, int volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(address);
          // Address first, then volume, matching the Stub; the volume is sent without any range
          // check.
          _data.writeInt(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setDualAudioAbsVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setDualAudioAbsVolume(address, volume);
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
      @Override public int getDualAudioAbsVolume(java.lang.String address) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The address is the only argument, and the reply holds a single int.
          _data.writeString(address);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDualAudioAbsVolume, _data, _reply, 0);
          // The fallback gets the same address argument, including null.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getDualAudioAbsVolume(address);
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
       * Shared by all Proxy instances and set only through Stub.setDefaultImpl; while it is null,
       * a false transact is not intercepted and the reply is read as usual.
       */
      public static com.pelraren.bluetooth.IXDgimiBluetooth sDefaultImpl;
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position; Proxy and Stub switch on
     * these same constants, so both ends of a connection must agree on every offset.
     */
    static final int TRANSACTION_registerBluetoothManager = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unRegisterBluetoothManager = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getBondDevices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_turnOnOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_cleanPairing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_scanDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_connectDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_disConnectDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_pair = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_unPair = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_disConnectSoundDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setDualAudioEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setDualAudioMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getDualAudioDeviceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getDualAudioStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_isSupportAbsoluteVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_setDualAudioAbsVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getDualAudioAbsVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    /**
     * Accepts only the first non-null implementation and returns true just that once; nothing here
     * clears it, so later calls return false.
     */
    public static boolean setDefaultImpl(com.pelraren.bluetooth.IXDgimiBluetooth impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Read by every Proxy method on its not-handled path.
     */
    public static com.pelraren.bluetooth.IXDgimiBluetooth getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Every call can throw RemoteException, for example when the service's process dies during the
   * call.
   */
  public void registerBluetoothManager(com.pelraren.bluetooth.IXDBluetoothCallback callback) throws android.os.RemoteException;
  public void unRegisterBluetoothManager(com.pelraren.bluetooth.IXDBluetoothCallback callback) throws android.os.RemoteException;
  /**
   * May return null, both from the service and from the Default fallback.
   */
  public java.util.List<com.pelraren.bluetooth.XDBluetoothDeviceItem> getBondDevices() throws android.os.RemoteException;
  public boolean turnOnOff(boolean on) throws android.os.RemoteException;
  public boolean cleanPairing() throws android.os.RemoteException;
  public boolean scanDevice(boolean start) throws android.os.RemoteException;
  /**
   * connectDevice, disConnectDevice, pair and unPair accept null, which is sent as a 0 marker with
   * no fields.
   */
  public boolean connectDevice(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException;
  public boolean disConnectDevice(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException;
  public boolean pair(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException;
  public boolean unPair(com.pelraren.bluetooth.XDBluetoothDeviceItem device) throws android.os.RemoteException;
  public boolean disConnectSoundDevice(int type) throws android.os.RemoteException;
  public boolean setDualAudioEnable(boolean enable) throws android.os.RemoteException;
  /**
   * The address list may be null; it is sent as -1 and read back as null.
   */
  public boolean setDualAudioMode(int mode, java.util.List<java.lang.String> address) throws android.os.RemoteException;
  public java.util.List<com.pelraren.bluetooth.DualAudioBluetoothDevice> getDualAudioDeviceList() throws android.os.RemoteException;
  public int getDualAudioStatus() throws android.os.RemoteException;
  public boolean isSupportAbsoluteVolume(java.lang.String address) throws android.os.RemoteException;
  /**
   * Address and volume are passed as given, and the Stub checks neither.
   */
  public boolean setDualAudioAbsVolume(java.lang.String address, int volume) throws android.os.RemoteException;
  public int getDualAudioAbsVolume(java.lang.String address) throws android.os.RemoteException;
}
