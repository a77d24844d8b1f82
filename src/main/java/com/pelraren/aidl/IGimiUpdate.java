/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
public interface IGimiUpdate extends android.os.IInterface
{
  /** Default implementation for IGimiUpdate. */
  public static class Default implements com.pelraren.aidl.IGimiUpdate
  {
    /**
     * Neutral implementation in which each method does nothing and returns 0 or false. Once
     * installed through setDefaultImpl, it answers proxy calls whose transact returned false, so
     * its false and 0 results look the same as a service that reported failure.
     */
    @Override public int checkSystem(java.lang.String src, boolean dst, int mode) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean isRoot() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void updateNetOtaNow() throws android.os.RemoteException
    {
    }
    @Override public void updateLocalOtaNow(java.lang.String path) throws android.os.RemoteException
    {
    }
    @Override public void updateBinNow() throws android.os.RemoteException
    {
    }
    @Override public void cleanCache() throws android.os.RemoteException
    {
    }
    @Override public void installPackageAndShutdown(java.lang.String filepath) throws android.os.RemoteException
    {
    }
    @Override public boolean createOTAPlaceHolderFile(long size) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean deleteOTAPlaceHolderFile() throws android.os.RemoteException
    {
      return false;
    }
    /**
     * Returns false without touching the callback, so nothing is ever reported to the callback on
     * this path.
     */
    @Override public boolean verifyAndInstallBundleApk(java.lang.String path, com.pelraren.aidl.IPelrarenCheckCallback callback) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * A null binder means no process backs this object; it is only useful as an in-process
     * fallback.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiUpdate
  {
    /**
     * Every Proxy call writes this token first, and each call case in onTransact checks it with
     * enforceInterface. A request carrying a different token makes enforceInterface throw before
     * any argument is read.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiUpdate";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so asInterface called in the service's own process
      // returns the object itself and calls skip parceling.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiUpdate interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiUpdate asInterface(android.os.IBinder obj)
    {
      // A missing binder, for example before the service connects, yields null rather than a Proxy
      // that would fail on its first call.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Same-process case: the binder is a Stub of this interface, so callers invoke the
      // implementation directly and get its exceptions unwrapped.
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiUpdate))) {
        return ((com.pelraren.aidl.IGimiUpdate)iin);
      }
      // Cross-process case: each call is marshalled through the returned Proxy. A new Proxy is
      // built on every call to asInterface.
      return new com.pelraren.aidl.IGimiUpdate.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on the service side for each incoming request. It picks the method by code, reads the
     * arguments in exactly the order the Proxy wrote them, calls the implementation, and then
     * writes the no-exception marker followed by any result. Any change to the read order shifts
     * every later field.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Standard descriptor query; the answer lets a client check which interface this binder
        // implements.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_checkSystem:
        {
          // Must run before any argument is read, because the token sits ahead of the arguments in
          // the parcel.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          // Booleans travel as ints, and any nonzero value reads as true, so 1 and 7 both give
          // true.
          _arg1 = (0!=data.readInt());
          int _arg2;
          _arg2 = data.readInt();
          int _result = this.checkSystem(_arg0, _arg1, _arg2);
          // The reply always starts with the no-exception marker, which the Proxy's readException
          // consumes before it reads the result int.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_isRoot:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isRoot();
          reply.writeNoException();
          // The boolean result is sent as 1 or 0, and the Proxy turns it back into a boolean with
          // a nonzero test.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_updateNetOtaNow:
        {
          data.enforceInterface(descriptor);
          // A void method still gets a reply holding only the no-exception marker; the calling
          // Proxy waits for it and checks it.
          this.updateNetOtaNow();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateLocalOtaNow:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The path can arrive as null if the caller passed null; the string goes to the
          // implementation unchanged.
          _arg0 = data.readString();
          this.updateLocalOtaNow(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateBinNow:
        {
          data.enforceInterface(descriptor);
          this.updateBinNow();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_cleanCache:
        {
          data.enforceInterface(descriptor);
          this.cleanCache();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_installPackageAndShutdown:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.installPackageAndShutdown(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_createOTAPlaceHolderFile:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          // Read as a 64-bit long to match the Proxy's writeLong. Reading an int here would split
          // the value and misalign everything after it.
          _arg0 = data.readLong();
          boolean _result = this.createOTAPlaceHolderFile(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_deleteOTAPlaceHolderFile:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.deleteOTAPlaceHolderFile();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_verifyAndInstallBundleApk:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.pelraren.aidl.IPelrarenCheckCallback _arg1;
          // The caller's callback arrives as a binder. asInterface gives null when no callback was
          // sent, the caller's own object when caller and service share a process, and otherwise a
          // proxy whose calls travel back to the caller. The implementation must therefore accept
          // null.
          _arg1 = com.pelraren.aidl.IPelrarenCheckCallback.Stub.asInterface(data.readStrongBinder());
          boolean _result = this.verifyAndInstallBundleApk(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact, whose false result tells the Proxy the call was
          // not handled and may trigger the default-implementation fallback.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiUpdate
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
      @Override public int checkSystem(java.lang.String src, boolean dst, int mode) throws android.os.RemoteException
      {
        // Both parcels come from a shared pool and must be returned with recycle; the finally
        // block does this even when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          // The token goes first, then src, then dst as 1 or 0, then mode, which is the order the
          // stub reads them. For example, checkSystem("a", true, 2) sends the token, "a", 1 and 2.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(src);
          _data.writeInt(((dst)?(1):(0)));
          _data.writeInt(mode);
          // transact returns false when the remote side did not handle this code. Only then, and
          // only if a default implementation is installed, the call is answered locally; otherwise
          // the reply is read as usual.
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkSystem, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().checkSystem(src, dst, mode);
          }
          // Rethrows an exception the service wrote into the reply; when there is none, the int
          // result follows.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isRoot() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isRoot, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isRoot();
          }
          _reply.readException();
          // Nonzero means true, matching the 1 or 0 the stub writes.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void updateNetOtaNow() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token; the call still blocks until the service's reply comes
          // back.
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateNetOtaNow, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateNetOtaNow();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void updateLocalOtaNow(java.lang.String path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written as a string, which may be null; the stub reads it back with readString in the
          // same position.
          _data.writeString(path);
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateLocalOtaNow, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateLocalOtaNow(path);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void updateBinNow() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_updateBinNow, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().updateBinNow();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void cleanCache() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cleanCache, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().cleanCache();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void installPackageAndShutdown(java.lang.String filepath) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The path is the only argument after the token; the call returns once the service has
          // replied.
          _data.writeString(filepath);
          boolean _status = mRemote.transact(Stub.TRANSACTION_installPackageAndShutdown, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().installPackageAndShutdown(filepath);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean createOTAPlaceHolderFile(long size) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sent as a 64-bit long; the stub must read it with readLong, or the request is misread.
          _data.writeLong(size);
          boolean _status = mRemote.transact(Stub.TRANSACTION_createOTAPlaceHolderFile, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().createOTAPlaceHolderFile(size);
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
      @Override public boolean deleteOTAPlaceHolderFile() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_deleteOTAPlaceHolderFile, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().deleteOTAPlaceHolderFile();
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
      @Override public boolean verifyAndInstallBundleApk(java.lang.String path, com.pelraren.aidl.IPelrarenCheckCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(path);
          // Sends the callback's binder, or a null binder when no callback is given. The service
          // turns it back into a callback object with asInterface.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_verifyAndInstallBundleApk, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The local fallback receives the original callback object, not its binder, because no
            // parceling happens on this path.
            return getDefaultImpl().verifyAndInstallBundleApk(path, callback);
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
       * Static, so every Proxy of this interface in the process shares one fallback. Because it is
       * public, code can also assign it directly without going through the once-only check in
       * setDefaultImpl.
       */
      public static com.pelraren.aidl.IGimiUpdate sDefaultImpl;
    }
    /**
     * Call codes are FIRST_CALL_TRANSACTION plus each method's position, and client and service
     * must use the same numbering. Inserting a method before isRoot would move isRoot off +1, and
     * every later code would shift with it.
     */
    static final int TRANSACTION_checkSystem = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_isRoot = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_updateNetOtaNow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_updateLocalOtaNow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_updateBinNow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_cleanCache = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_installPackageAndShutdown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_createOTAPlaceHolderFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_deleteOTAPlaceHolderFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_verifyAndInstallBundleApk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    /**
     * Stores the fallback only if none is set and the argument is non-null, returning true; any
     * later call returns false and leaves the first one in place.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiUpdate impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Each Proxy method reads this after a false transact, so installing a fallback later affects
     * calls made from then on.
     */
    public static com.pelraren.aidl.IGimiUpdate getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Every method can throw RemoteException, for example when the service process has died;
   * argument and result types must match both the Proxy and the stub code.
   */
  public int checkSystem(java.lang.String src, boolean dst, int mode) throws android.os.RemoteException;
  public boolean isRoot() throws android.os.RemoteException;
  public void updateNetOtaNow() throws android.os.RemoteException;
  public void updateLocalOtaNow(java.lang.String path) throws android.os.RemoteException;
  public void updateBinNow() throws android.os.RemoteException;
  public void cleanCache() throws android.os.RemoteException;
  public void installPackageAndShutdown(java.lang.String filepath) throws android.os.RemoteException;
  public boolean createOTAPlaceHolderFile(long size) throws android.os.RemoteException;
  public boolean deleteOTAPlaceHolderFile() throws android.os.RemoteException;
  public boolean verifyAndInstallBundleApk(java.lang.String path, com.pelraren.aidl.IPelrarenCheckCallback callback) throws android.os.RemoteException;
}
