/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Declares a one-method Binder callback that carries a long key value, letting one process notify
 * another through notifyInterceptKeyPressed. The receiving side extends Stub; the sending side
 * wraps the receiver's binder with Stub.asInterface, getting the Stub itself in the same process
 * or a Proxy across processes. The Proxy sends the token and the long in a two-way transact and
 * waits for the exception marker; onTransact reads the long back and calls the implementation.
 */
public interface IGimiInterceptKeyListener extends android.os.IInterface
{
  /** Default implementation for IGimiInterceptKeyListener. */
  public static class Default implements com.pelraren.aidl.IGimiInterceptKeyListener
  {
    /**
     * Does nothing with the key; usable as the fallback passed to Stub.setDefaultImpl, and
     * asBinder returns null since no binder backs it.
     */
    @Override public void notifyInterceptKeyPressed(long key) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiInterceptKeyListener
  {
    /**
     * Token written ahead of every notification and checked by enforceInterface; both sides must
     * share this exact string.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiInterceptKeyListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiInterceptKeyListener interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiInterceptKeyListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Non-null only for a Stub in the same process, which is then called directly without
      // parcels.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiInterceptKeyListener))) {
        return ((com.pelraren.aidl.IGimiInterceptKeyListener)iin);
      }
      return new com.pelraren.aidl.IGimiInterceptKeyListener.Stub.Proxy(obj);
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
        case TRANSACTION_notifyInterceptKeyPressed:
        {
          data.enforceInterface(descriptor);
          long _arg0;
          // The key is read as a long right after the token, mirroring the Proxy's writeLong;
          // reading it as an int would misread the data.
          _arg0 = data.readLong();
          this.notifyInterceptKeyPressed(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's handling, which returns false for them and so makes the
          // Proxy use the default implementation if one is set.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Sends notifications to a listener in another process, holding only the listener's binder.
     */
    private static class Proxy implements com.pelraren.aidl.IGimiInterceptKeyListener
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
      @Override public void notifyInterceptKeyPressed(long key) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The key is written as a full 64-bit long after the token.
          _data.writeLong(key);
          // Flag 0 makes the call wait for the listener's reply, so the sender blocks until the
          // listener returns or fails.
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyInterceptKeyPressed, _data, _reply, 0);
          // False status means the listener did not handle the code; the notification then goes to
          // the registered default implementation, if any.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().notifyInterceptKeyPressed(key);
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
       * One fallback shared by every Proxy of this interface in the process, set at most once
       * through Stub.setDefaultImpl.
       */
      public static com.pelraren.aidl.IGimiInterceptKeyListener sDefaultImpl;
    }
    /**
     * The only code, FIRST_CALL_TRANSACTION plus 0, which is 1.
     */
    static final int TRANSACTION_notifyInterceptKeyPressed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Keeps the first non-null impl and returns true; later calls or a null impl return false
     * without replacing it.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiInterceptKeyListener impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiInterceptKeyListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Implemented by the receiving Stub subclass; through a Proxy it may throw RemoteException when
   * the listener's process is gone.
   */
  public void notifyInterceptKeyPressed(long key) throws android.os.RemoteException;
}
