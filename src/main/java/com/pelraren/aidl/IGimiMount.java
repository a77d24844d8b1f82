/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Remote contract of eighteen calls, most taking a mount point or path string and answering with a
 * string, string array or boolean. Each call travels as a binder transaction whose code is one of
 * the TRANSACTION_ constants in Stub, and a client obtains an instance through Stub.asInterface.
 */
public interface IGimiMount extends android.os.IInterface
{
  /** Default implementation for IGimiMount. */
  public static class Default implements com.pelraren.aidl.IGimiMount
  {
    /**
     * Every method here does nothing and answers null, false or nothing. When a proxy falls back
     * to a registered Default, the caller gets these empty answers rather than an exception.
     */
    @Override public java.util.List<java.lang.String> loadUSBDevice() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void unMountUSB(java.lang.String label) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getVolumeState(java.lang.String mountPoint) throws android.os.RemoteException
    {
      return null;
    }
    @Override public android.os.storage.StorageVolume[] getVolumeList() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String[] getVolumePaths() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getVolumeLabel(java.lang.String mountPoint) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getVolumeUUID(java.lang.String mountPoint) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void unmountVolume(java.lang.String mountPoint, boolean force, boolean removeEncryption) throws android.os.RemoteException
    {
    }
    @Override public boolean formatVolume(java.lang.String mountPoint) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean mountVolume(java.lang.String mountPoint) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean mountISO(java.lang.String isoFileName, com.pelraren.aidl.IGimiMountListener listener) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void removeOnISOEventListener(com.pelraren.aidl.IGimiMountListener listener) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getISOFileMountPath(java.lang.String isoFilePath) throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean isISOFileMounted(java.lang.String isoFilePath) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean unmountISO(java.lang.String mountPoint, boolean force) throws android.os.RemoteException
    {
      return false;
    }
    @Override public java.lang.String[] getMountedISOFileList() throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean mountSamba(java.lang.String serverAddress, java.lang.String attachFolder, java.lang.String attachFolderPwd, java.lang.String manuName, java.lang.String attachFolderShowName) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean unmountSamba(java.lang.String mountPoint, boolean force) throws android.os.RemoteException
    {
      return false;
    }
    @Override
    public android.os.IBinder asBinder() {
      // Null because a Default has no binder of its own, so it cannot be handed to another
      // process.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiMount
  {
    /**
     * Interface token. Proxy methods write it at the head of every request, and enforceInterface
     * in onTransact compares it, so both sides must hold the identical string.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiMount";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR. That registration is what lets queryLocalInterface
      // in asInterface return the Stub itself to a caller in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiMount interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiMount asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A local Stub is returned directly, so in-process calls reach the implementation with no
      // parceling. A binder from another process yields null here and is wrapped in a new Proxy on
      // each call.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiMount))) {
        return ((com.pelraren.aidl.IGimiMount)iin);
      }
      return new com.pelraren.aidl.IGimiMount.Stub.Proxy(obj);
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
          // Answers the standard interface-query code with the descriptor. No token check is done,
          // because the caller is only asking which interface this binder serves.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_loadUSBDevice:
        {
          // Checks the token before any argument is read. A request built for another descriptor
          // is refused here and the implementation is never called.
          data.enforceInterface(descriptor);
          java.util.List<java.lang.String> _result = this.loadUSBDevice();
          reply.writeNoException();
          // The success header must precede the result, because the proxy calls readException
          // first and only then reads the list. A null list travels as length -1 and is read back
          // as null.
          reply.writeStringList(_result);
          return true;
        }
        case TRANSACTION_unMountUSB:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // unMountUSB returns nothing, so only the success header is written and the proxy reads
          // nothing after readException.
          this.unMountUSB(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getVolumeState:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getVolumeState(_arg0);
          reply.writeNoException();
          // A null string from the implementation is written as null and read back as null by the
          // proxy.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getVolumeList:
        {
          data.enforceInterface(descriptor);
          android.os.storage.StorageVolume[] _result = this.getVolumeList();
          reply.writeNoException();
          // The return-value flag tells each StorageVolume it is being written as a result. A null
          // array is written as length -1, and createTypedArray on the proxy side turns that back
          // into null.
          reply.writeTypedArray(_result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_getVolumePaths:
        {
          data.enforceInterface(descriptor);
          java.lang.String[] _result = this.getVolumePaths();
          reply.writeNoException();
          // A null array survives the trip as null rather than as an empty array.
          reply.writeStringArray(_result);
          return true;
        }
        case TRANSACTION_getVolumeLabel:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getVolumeLabel(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getVolumeUUID:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getVolumeUUID(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_unmountVolume:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          // Booleans cross as ints, and any nonzero value reads as true. For example, 1 gives
          // true, 0 gives false, and 2 would also give true.
          _arg1 = (0!=data.readInt());
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          this.unmountVolume(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_formatVolume:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.formatVolume(_arg0);
          reply.writeNoException();
          // The boolean result goes back as 1 or 0, which the proxy decodes with the same nonzero
          // test.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_mountVolume:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // If the implementation throws, writeNoException is not reached, so no success header is
          // written here.
          boolean _result = this.mountVolume(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_mountISO:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.pelraren.aidl.IGimiMountListener _arg1;
          // The listener arrives as a binder. A null binder makes asInterface return null, a
          // binder from this process comes back as the caller's own object, and any other binder
          // becomes a new Proxy.
          _arg1 = com.pelraren.aidl.IGimiMountListener.Stub.asInterface(data.readStrongBinder());
          boolean _result = this.mountISO(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_removeOnISOEventListener:
        {
          data.enforceInterface(descriptor);
          com.pelraren.aidl.IGimiMountListener _arg0;
          // asInterface wraps a remote binder in a new Proxy on every call, so this listener is
          // not the same Java object that mountISO received. Matching the two needs their
          // asBinder() values.
          _arg0 = com.pelraren.aidl.IGimiMountListener.Stub.asInterface(data.readStrongBinder());
          this.removeOnISOEventListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getISOFileMountPath:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getISOFileMountPath(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isISOFileMounted:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.isISOFileMounted(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_unmountISO:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          boolean _result = this.unmountISO(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getMountedISOFileList:
        {
          data.enforceInterface(descriptor);
          java.lang.String[] _result = this.getMountedISOFileList();
          reply.writeNoException();
          reply.writeStringArray(_result);
          return true;
        }
        case TRANSACTION_mountSamba:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The five strings are read in the order the proxy writes them. Reordering parameters on
          // one side only would hand each value to the wrong parameter.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _arg4;
          _arg4 = data.readString();
          boolean _result = this.mountSamba(_arg0, _arg1, _arg2, _arg3, _arg4);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_unmountSamba:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          // Same wire layout as unmountISO: a string, a boolean sent as an int, and a boolean
          // reply as 1 or 0.
          boolean _result = this.unmountSamba(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Unhandled codes go to Binder.onTransact, which returns false for codes it does not
          // know. That false becomes the status that sends the proxy to its registered default.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side of a binder in another process. Each method packs the token and its arguments
     * into a Parcel, calls transact, then unpacks the reply in the order the Stub wrote it.
     */
    private static class Proxy implements com.pelraren.aidl.IGimiMount
    {
      /**
       * Binder of the remote object, assigned in the constructor. asBinder hands it back so this
       * proxy can itself be written into a Parcel.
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
       * Not declared by the interface; returns the same token the proxy writes into every request.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public java.util.List<java.lang.String> loadUSBDevice() throws android.os.RemoteException
      {
        // Both parcels come from a shared pool, and the finally block returns them on every exit,
        // including the fallback return and exceptions.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<java.lang.String> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes this a two-way call that blocks until the remote onTransact has filled
          // _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_loadUSBDevice, _data, _reply, 0);
          // A false status means the remote side did not handle this code, for example a peer that
          // lacks this method. Only then, and only if a default is registered, is the call
          // replayed on that default and its answer returned unchanged.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().loadUSBDevice();
          }
          // readException throws if the reply holds a recorded exception instead of the success
          // header. Otherwise the list is read next, and it is null when the stub wrote a null
          // list.
          _reply.readException();
          _result = _reply.createStringArrayList();
        }
        finally {
          // Recycling happens after the result has been read out, so the returned list no longer
          // depends on the parcel.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unMountUSB(java.lang.String label) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(label);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unMountUSB, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unMountUSB(label);
            return;
          }
          // No result follows for a void call, so readException alone surfaces a remote failure.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getVolumeState(java.lang.String mountPoint) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVolumeState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getVolumeState(mountPoint);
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
      @Override public android.os.storage.StorageVolume[] getVolumeList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.storage.StorageVolume[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVolumeList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getVolumeList();
          }
          _reply.readException();
          // Rebuilds each element through StorageVolume.CREATOR. The element layout must match
          // what writeTypedArray produced in the stub.
          _result = _reply.createTypedArray(android.os.storage.StorageVolume.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String[] getVolumePaths() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVolumePaths, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getVolumePaths();
          }
          _reply.readException();
          // createStringArray returns null when the stub wrote a null array, so callers must
          // handle null as well as an empty array.
          _result = _reply.createStringArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getVolumeLabel(java.lang.String mountPoint) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVolumeLabel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getVolumeLabel(mountPoint);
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
      @Override public java.lang.String getVolumeUUID(java.lang.String mountPoint) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVolumeUUID, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getVolumeUUID(mountPoint);
          }
          _reply.readException();
          // Same single-string reply layout as getVolumeState and getVolumeLabel.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void unmountVolume(java.lang.String mountPoint, boolean force, boolean removeEncryption) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          // force and removeEncryption go as two ints in this order, 1 for true and 0 for false.
          // The stub reads them back in the same order.
          _data.writeInt(((force)?(1):(0)));
          _data.writeInt(((removeEncryption)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unmountVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // For a void call the fallback returns at once, and the finally block still recycles
            // both parcels.
            getDefaultImpl().unmountVolume(mountPoint, force, removeEncryption);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean formatVolume(java.lang.String mountPoint) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          boolean _status = mRemote.transact(Stub.TRANSACTION_formatVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().formatVolume(mountPoint);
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
      @Override public boolean mountVolume(java.lang.String mountPoint) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          boolean _status = mRemote.transact(Stub.TRANSACTION_mountVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().mountVolume(mountPoint);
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
      @Override public boolean mountISO(java.lang.String isoFileName, com.pelraren.aidl.IGimiMountListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(isoFileName);
          // A null listener is written as a null binder, which the stub turns back into null.
          // Otherwise the listener's binder is sent, so the remote side receives an object it can
          // hold and call.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_mountISO, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback receives the original listener object, not its binder.
            return getDefaultImpl().mountISO(isoFileName, listener);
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
      @Override public void removeOnISOEventListener(com.pelraren.aidl.IGimiMountListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the same binder that mountISO sent for this listener, which is what the remote
          // side can match on.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_removeOnISOEventListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().removeOnISOEventListener(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getISOFileMountPath(java.lang.String isoFilePath) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(isoFilePath);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getISOFileMountPath, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getISOFileMountPath(isoFilePath);
          }
          _reply.readException();
          // readString yields null when the implementation returned null, so a null path reaches
          // the caller unchanged.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isISOFileMounted(java.lang.String isoFilePath) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(isoFilePath);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isISOFileMounted, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isISOFileMounted(isoFilePath);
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
      @Override public boolean unmountISO(java.lang.String mountPoint, boolean force) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          _data.writeInt(((force)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unmountISO, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().unmountISO(mountPoint, force);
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
      @Override public java.lang.String[] getMountedISOFileList() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMountedISOFileList, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMountedISOFileList();
          }
          _reply.readException();
          _result = _reply.createStringArray();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean mountSamba(java.lang.String serverAddress, java.lang.String attachFolder, java.lang.String attachFolderPwd, java.lang.String manuName, java.lang.String attachFolderShowName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Write order is serverAddress, attachFolder, attachFolderPwd, manuName,
          // attachFolderShowName, and the stub reads five strings in exactly this order. A null
          // argument travels as null.
          _data.writeString(serverAddress);
          _data.writeString(attachFolder);
          _data.writeString(attachFolderPwd);
          _data.writeString(manuName);
          _data.writeString(attachFolderShowName);
          boolean _status = mRemote.transact(Stub.TRANSACTION_mountSamba, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().mountSamba(serverAddress, attachFolder, attachFolderPwd, manuName, attachFolderShowName);
          }
          _reply.readException();
          // True only when the stub wrote a nonzero int.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean unmountSamba(java.lang.String mountPoint, boolean force) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mountPoint);
          // force goes as 1 or 0 after the mount point, matching the stub's read order.
          _data.writeInt(((force)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unmountSamba, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().unmountSamba(mountPoint, force);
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
      /**
       * One default per process, shared by all IGimiMount proxies and read through
       * Stub.getDefaultImpl on each failed transact.
       */
      public static com.pelraren.aidl.IGimiMount sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION plus 0 to plus 17, one per method, and proxy and stub
     * both switch on these values. Inserting or reordering a method shifts the codes, so a peer
     * built with the old numbering would run the wrong method or none.
     */
    static final int TRANSACTION_loadUSBDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unMountUSB = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getVolumeState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getVolumeList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getVolumePaths = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getVolumeLabel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getVolumeUUID = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_unmountVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_formatVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_mountVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_mountISO = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_removeOnISOEventListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getISOFileMountPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_isISOFileMounted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_unmountISO = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getMountedISOFileList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_mountSamba = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_unmountSamba = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    /**
     * Accepts the first non-null impl and returns true. After that, or for a null argument,
     * nothing changes and false is returned, so a default cannot be replaced through this method.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiMount impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * May return null, in which case proxies skip the fallback and go on to read the reply.
     */
    public static com.pelraren.aidl.IGimiMount getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * On a remote call an implementation runs on the binder thread that executed onTransact. When
   * asInterface returned a local Stub, it runs on the caller's own thread.
   */
  public java.util.List<java.lang.String> loadUSBDevice() throws android.os.RemoteException;
  public void unMountUSB(java.lang.String label) throws android.os.RemoteException;
  public java.lang.String getVolumeState(java.lang.String mountPoint) throws android.os.RemoteException;
  public android.os.storage.StorageVolume[] getVolumeList() throws android.os.RemoteException;
  public java.lang.String[] getVolumePaths() throws android.os.RemoteException;
  public java.lang.String getVolumeLabel(java.lang.String mountPoint) throws android.os.RemoteException;
  public java.lang.String getVolumeUUID(java.lang.String mountPoint) throws android.os.RemoteException;
  public void unmountVolume(java.lang.String mountPoint, boolean force, boolean removeEncryption) throws android.os.RemoteException;
  public boolean formatVolume(java.lang.String mountPoint) throws android.os.RemoteException;
  public boolean mountVolume(java.lang.String mountPoint) throws android.os.RemoteException;
  /**
   * listener may be null, in which case it reaches the implementation as null.
   */
  public boolean mountISO(java.lang.String isoFileName, com.pelraren.aidl.IGimiMountListener listener) throws android.os.RemoteException;
  public void removeOnISOEventListener(com.pelraren.aidl.IGimiMountListener listener) throws android.os.RemoteException;
  public java.lang.String getISOFileMountPath(java.lang.String isoFilePath) throws android.os.RemoteException;
  public boolean isISOFileMounted(java.lang.String isoFilePath) throws android.os.RemoteException;
  public boolean unmountISO(java.lang.String mountPoint, boolean force) throws android.os.RemoteException;
  public java.lang.String[] getMountedISOFileList() throws android.os.RemoteException;
  public boolean mountSamba(java.lang.String serverAddress, java.lang.String attachFolder, java.lang.String attachFolderPwd, java.lang.String manuName, java.lang.String attachFolderShowName) throws android.os.RemoteException;
  public boolean unmountSamba(java.lang.String mountPoint, boolean force) throws android.os.RemoteException;
}
