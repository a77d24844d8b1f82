/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
/**
 * Declares a set of integer, boolean and string getters and setters and carries each call between
 * processes over Android Binder. A caller gets an instance from Stub.asInterface. In the same
 * process that is the implementing object itself; otherwise it is a Proxy that writes the
 * arguments into a Parcel, sends them under a numbered transaction code and reads the reply. In
 * the receiving process a concrete subclass of Stub gets onTransact, which matches the code, reads
 * the arguments in the order the Proxy wrote them, calls the subclass method and writes the result
 * back. Both ends depend on the shared DESCRIPTOR string and the TRANSACTION_ numbering. A
 * process-wide default implementation slot answers calls the remote side reports as unhandled.
 */
public interface IGimiAudio extends android.os.IInterface
{
  /** Default implementation for IGimiAudio. */
  public static class Default implements com.pelraren.aidl.IGimiAudio
  {
    /**
     * Each interface call in Default does nothing and returns 0 or false where a value is due, so
     * it answers without any process boundary; an instance can be handed to Stub.setDefaultImpl as
     * the fallback a Proxy uses when the remote side returns false from transact.
     */
    @Override public void setAudioOutputChannel(int type) throws android.os.RemoteException
    {
    }
    @Override public int getAudioDataFormat() throws android.os.RemoteException
    {
      // A caller that reaches this fallback gets 0, which looks exactly like a remote answer of 0,
      // so the result alone does not show that no remote work happened.
      return 0;
    }
    /**
     * Accepts any format string, including null, and ignores it.
     */
    @Override public void setAudioDataFormat(java.lang.String format) throws android.os.RemoteException
    {
    }
    @Override public void setAudioDataFormatAndNoSave(java.lang.String format) throws android.os.RemoteException
    {
    }
    @Override public int getSoundMode() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setSoundMode(int mode) throws android.os.RemoteException
    {
    }
    @Override public int getAudioVolume(int type) throws android.os.RemoteException
    {
      return 0;
    }
    /**
     * The volume parameter is a Java byte, so a caller holding an int must cast it; by Java
     * narrowing rules, for example, 200 becomes -56 before it ever reaches this method or the
     * wire.
     */
    @Override public void setAudioVolume(int type, byte volume) throws android.os.RemoteException
    {
    }
    @Override public void enableMute(int type) throws android.os.RemoteException
    {
    }
    @Override public void disableMute(int type) throws android.os.RemoteException
    {
    }
    @Override public void setMicrophoneGlobal(boolean enable) throws android.os.RemoteException
    {
    }
    @Override public boolean getMicrophoneGlobal() throws android.os.RemoteException
    {
      // The boolean getters in Default all answer false, the same value the Proxy decodes from a
      // reply int of 0.
      return false;
    }
    @Override public void setMicrophoneAppcompat(boolean enable) throws android.os.RemoteException
    {
    }
    @Override public boolean getMicrophoneAppcompat() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void setMicrophoneEffect(int volume) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneEffect() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneVolume(int volume) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneVolume() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneBackgroundVolume(int volume) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneBackgroundVolume() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneChannel(int channel) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneChannel() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneAuthentication(boolean enable) throws android.os.RemoteException
    {
    }
    /**
     * The method name here must match the interface declaration and the
     * TRANSACTION_getMiscrophoneAuthentication constant exactly, because the override, the switch
     * case and the proxy call are tied together only by this spelling.
     */
    @Override public boolean getMiscrophoneAuthentication() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void setMicrophoneRoomsize(int roomsize) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneRoomsize() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneWidth(int width) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneWidth() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneWet(int wet) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneWet() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneDamp(int damp) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneDamp() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setMicrophoneDry(int dry) throws android.os.RemoteException
    {
    }
    @Override public int getMicrophoneDry() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setAudioDeviceOn(int deviceswitch, int active) throws android.os.RemoteException
    {
    }
    @Override public int getAudioOutputDevices() throws android.os.RemoteException
    {
      return 0;
    }
    /**
     * The one setter in the interface that returns a value; this fallback answers false without
     * applying anything.
     */
    @Override public boolean setAudioOutDeviceDelay(int delay, int device) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getAudioOutDeviceDelay(int device) throws android.os.RemoteException
    {
      return 0;
    }
    @Override
    public android.os.IBinder asBinder() {
      // No Binder object backs Default, so asBinder yields null; passing that to Stub.asInterface
      // gives null back through its first check.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiAudio
  {
    /**
     * Identifies this interface on both ends: the constructor registers it, asInterface looks it
     * up, each Proxy request starts with it as the interface token, and enforceInterface compares
     * it on arrival, so caller and receiver must use the identical string.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiAudio";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
      // find it later, so a caller in the same process gets direct method calls with no parceling
      // at all.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiAudio interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiAudio asInterface(android.os.IBinder obj)
    {
      // A null binder maps to a null interface instead of a Proxy that would fail on its first
      // call.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns the object registered by attachInterface only when obj is a
      // local Binder in this process; for a reference to another process it returns null, which
      // leads to the Proxy path.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test keeps an object registered under the same descriptor string but
      // implementing some other type from being cast here and failing with ClassCastException.
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiAudio))) {
        return ((com.pelraren.aidl.IGimiAudio)iin);
      }
      // Nothing is cached: each call for a remote binder builds a new Proxy, so two calls with the
      // same obj yield two distinct proxies around the same mRemote.
      return new com.pelraren.aidl.IGimiAudio.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // A Stub is itself the Binder that gets sent to other processes, so it returns itself.
      return this;
    }
    /**
     * Runs in the receiving process for each incoming call: code picks the method, data holds the
     * interface token followed by the arguments, and reply collects the status and any result.
     * Every case handled here returns true; anything else goes to Binder.onTransact, which returns
     * false for codes it does not know, and that false is what makes a Proxy try its default
     * implementation.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // INTERFACE_TRANSACTION is the standard Binder code for asking which interface a binder
        // implements; it is answered with the descriptor and no token check, since it carries no
        // arguments of this interface.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_setAudioOutputChannel:
        {
          // enforceInterface must be the first read: it consumes the header written by
          // writeInterfaceToken and throws SecurityException if the descriptor differs, which
          // keeps a parcel meant for another interface from being read as these arguments.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setAudioOutputChannel(_arg0);
          // Even a void method writes a no-exception status, because the Proxy always calls
          // readException on the reply after an ordinary transact.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAudioDataFormat:
        {
          data.enforceInterface(descriptor);
          int _result = this.getAudioDataFormat();
          // The status goes in before the result, mirroring the Proxy, which calls readException
          // first and readInt second; reversing either side would make the result read as the
          // status.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setAudioDataFormat:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // readString returns null when the caller passed a null format, so the implementation
          // may receive null here.
          _arg0 = data.readString();
          this.setAudioDataFormat(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAudioDataFormatAndNoSave:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // The same wire layout as setAudioDataFormat, a token then one string; only the
          // transaction code differs, and that alone tells the implementation which of the two
          // methods was called.
          this.setAudioDataFormatAndNoSave(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getSoundMode:
        {
          data.enforceInterface(descriptor);
          int _result = this.getSoundMode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setSoundMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setSoundMode(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAudioVolume:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // An argument and a result in one call: type is read from data before the method runs,
          // and the returned int goes into reply only after the status.
          int _result = this.getAudioVolume(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setAudioVolume:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          byte _arg1;
          // The byte is read after the int because the Proxy writes type first and volume second;
          // reading them in another order would give each value the other's position.
          _arg1 = data.readByte();
          this.setAudioVolume(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_enableMute:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.enableMute(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_disableMute:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.disableMute(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setMicrophoneGlobal:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Booleans travel as ints, and any non-zero value reads as true, so a sender writing 2
          // is treated the same as one writing 1, while 0 alone means false.
          _arg0 = (0!=data.readInt());
          this.setMicrophoneGlobal(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneGlobal:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getMicrophoneGlobal();
          reply.writeNoException();
          // A boolean result is encoded as 1 for true and 0 for false, which the Proxy decodes
          // with a non-zero test.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setMicrophoneAppcompat:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setMicrophoneAppcompat(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneAppcompat:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getMicrophoneAppcompat();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setMicrophoneEffect:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneEffect(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneEffect:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneEffect();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneVolume:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneVolume(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneVolume:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneVolume();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneBackgroundVolume:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneBackgroundVolume(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneBackgroundVolume:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneBackgroundVolume();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneChannel:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneChannel(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneChannel:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneChannel();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneAuthentication:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.setMicrophoneAuthentication(_arg0);
          reply.writeNoException();
          return true;
        }
        // The case label reuses the spelling of the interface method, so renaming one without the
        // others breaks the dispatch at compile time.
        case TRANSACTION_getMiscrophoneAuthentication:
        {
          data.enforceInterface(descriptor);
          // Like the other boolean getters, the result is written as 1 or 0 after the status.
          boolean _result = this.getMiscrophoneAuthentication();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_setMicrophoneRoomsize:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneRoomsize(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneRoomsize:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneRoomsize();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneWidth:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneWidth(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneWidth:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneWidth();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneWet:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneWet(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneWet:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneWet();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneDamp:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneDamp(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneDamp:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneDamp();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setMicrophoneDry:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMicrophoneDry(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMicrophoneDry:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMicrophoneDry();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setAudioDeviceOn:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          // Two ints in a fixed order: deviceswitch first, then active, matching the Proxy writes;
          // both are plain ints with no range check here.
          _arg1 = data.readInt();
          this.setAudioDeviceOn(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAudioOutputDevices:
        {
          data.enforceInterface(descriptor);
          int _result = this.getAudioOutputDevices();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setAudioOutDeviceDelay:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          // The only setter whose reply carries a result, so unlike the other setters it writes a
          // value after the status.
          boolean _result = this.setAudioOutDeviceDelay(_arg0, _arg1);
          reply.writeNoException();
          // The boolean result is encoded as 1 or 0, like the boolean getters.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getAudioOutDeviceDelay:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // Reads the device argument, then writes the int result after the status, the same
          // pattern as getAudioVolume.
          int _result = this.getAudioOutDeviceDelay(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Codes outside this switch, including any number above the last TRANSACTION_ value, are
          // left to the Binder base class.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.pelraren.aidl.IGimiAudio
    {
      /**
       * The binder given by asInterface, which the shown code never reassigns; all calls of this
       * Proxy go through it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the wrapped remote binder, so handing it back to Stub.asInterface builds a fresh
        // Proxy for the same remote object.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // Answers from the local constant without contacting the remote side.
        return DESCRIPTOR;
      }
      @Override public void setAudioOutputChannel(int type) throws android.os.RemoteException
      {
        // Parcels come from a shared pool via obtain and go back through recycle in finally; a
        // parcel must not be used after it is recycled.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must come first because the receiving enforceInterface reads it before any
          // argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          // Flags 0 means a synchronous call: this thread blocks until the remote onTransact has
          // finished and filled the reply. transact returns false when the remote onTransact
          // returned false, meaning it did not recognize the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioOutputChannel, _data, _reply, 0);
          // The fallback runs only when the call went unhandled and a default is installed; with
          // no default, execution goes on to readException on a reply the remote side never
          // filled.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAudioOutputChannel(type);
            // Returning here skips readException, since the reply holds no status, while finally
            // still recycles both parcels.
            return;
          }
          // readException reads the status the stub wrote; if the remote side recorded an
          // exception it is rethrown here on the caller's thread, otherwise the call simply
          // completes.
          _reply.readException();
        }
        finally {
          // finally runs on every exit, including the early fallback return and an exception from
          // transact or readException, so both parcels always go back to the pool.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getAudioDataFormat() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // The result is declared outside the try so it can be returned after finally has recycled
        // the parcels.
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAudioDataFormat, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback's value is returned directly; finally still recycles both parcels
            // before the method returns.
            return getDefaultImpl().getAudioDataFormat();
          }
          _reply.readException();
          // The result is read only after readException, mirroring the stub, which writes the
          // status first and the int second.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setAudioDataFormat(java.lang.String format) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The format string is written as is, and null is allowed; the stub reads it back with
          // readString.
          _data.writeString(format);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioDataFormat, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAudioDataFormat(format);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAudioDataFormatAndNoSave(java.lang.String format) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(format);
          // Same request layout as setAudioDataFormat; only the transaction code tells the
          // receiver which method to run.
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioDataFormatAndNoSave, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAudioDataFormatAndNoSave(format);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getSoundMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A getter with no arguments: the request carries only the interface token.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSoundMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSoundMode();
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
      @Override public void setSoundMode(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The int mode goes on the wire unchanged, with no range check on this side.
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setSoundMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setSoundMode(mode);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getAudioVolume(int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          // Sends the type argument and expects one int back after the status.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAudioVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAudioVolume(type);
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
      @Override public void setAudioVolume(int type, byte volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          // writeByte follows writeInt(type), and the stub reads in the same order; because volume
          // is a byte, only values from -128 to 127 can be sent.
          _data.writeByte(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAudioVolume(type, volume);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void enableMute(int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          // enableMute and disableMute send the same single int and differ only in their
          // transaction code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_enableMute, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().enableMute(type);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void disableMute(int type) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_disableMute, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().disableMute(type);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setMicrophoneGlobal(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean is sent as 1 or 0, and the stub turns it back into a boolean with a
          // non-zero test.
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneGlobal, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneGlobal(enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean getMicrophoneGlobal() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneGlobal, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneGlobal();
          }
          _reply.readException();
          // Any non-zero reply int becomes true and only 0 becomes false.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneAppcompat(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same boolean-as-int encoding as setMicrophoneGlobal.
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneAppcompat, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneAppcompat(enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean getMicrophoneAppcompat() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneAppcompat, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneAppcompat();
          }
          _reply.readException();
          // Decodes the 1 or 0 the stub wrote for the boolean result.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneEffect(int volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Despite the parameter name volume, the value travels as a plain int, like every other
          // int setter here.
          _data.writeInt(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneEffect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneEffect(volume);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneEffect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneEffect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneEffect();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneVolume(int volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The int is sent unchanged; any range rules belong to the receiving implementation.
          _data.writeInt(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneVolume(volume);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneVolume() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneVolume();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneBackgroundVolume(int volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The int is sent unchanged, like setMicrophoneVolume, under its own transaction code.
          _data.writeInt(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneBackgroundVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneBackgroundVolume(volume);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneBackgroundVolume() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneBackgroundVolume, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneBackgroundVolume();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneChannel(int channel) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The channel value travels as a plain int with no check on this side.
          _data.writeInt(channel);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneChannel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneChannel(channel);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneChannel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneChannel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneChannel();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneAuthentication(boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean is encoded as 1 or 0 for the stub's non-zero test.
          _data.writeInt(((enable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneAuthentication, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneAuthentication(enable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean getMiscrophoneAuthentication() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the code named TRANSACTION_getMiscrophoneAuthentication, and the stub switches
          // on that same constant, so the spelling must match on both sides.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMiscrophoneAuthentication, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMiscrophoneAuthentication();
          }
          _reply.readException();
          // Decodes the boolean result with a non-zero test, so 0 is the only false value.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneRoomsize(int roomsize) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The roomsize value is sent as a plain int.
          _data.writeInt(roomsize);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneRoomsize, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneRoomsize(roomsize);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneRoomsize() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneRoomsize, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneRoomsize();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneWidth(int width) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The width value is sent as a plain int.
          _data.writeInt(width);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneWidth, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneWidth(width);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneWidth() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneWidth, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneWidth();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneWet(int wet) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The wet value is sent as a plain int.
          _data.writeInt(wet);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneWet, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneWet(wet);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneWet() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneWet, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneWet();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneDamp(int damp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The damp value is sent as a plain int.
          _data.writeInt(damp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneDamp, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneDamp(damp);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneDamp() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneDamp, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneDamp();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMicrophoneDry(int dry) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The dry value is sent as a plain int.
          _data.writeInt(dry);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMicrophoneDry, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMicrophoneDry(dry);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getMicrophoneDry() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMicrophoneDry, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMicrophoneDry();
          }
          _reply.readException();
          // One int result, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setAudioDeviceOn(int deviceswitch, int active) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // deviceswitch is written before active, and the stub reads them in that order; swapping
          // the two writes would swap the values the implementation sees.
          _data.writeInt(deviceswitch);
          _data.writeInt(active);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioDeviceOn, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAudioDeviceOn(deviceswitch, active);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getAudioOutputDevices() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A getter with no arguments that returns one int; on this side the int is passed
          // through without decoding.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAudioOutputDevices, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAudioOutputDevices();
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
      @Override public boolean setAudioOutDeviceDelay(int delay, int device) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // delay is written before device, matching the stub reads; the order differs from
          // getAudioOutDeviceDelay, which sends device alone.
          _data.writeInt(delay);
          _data.writeInt(device);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAudioOutDeviceDelay, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback's boolean is returned as is; with the Default class that would be
            // false.
            return getDefaultImpl().setAudioOutDeviceDelay(delay, device);
          }
          _reply.readException();
          // The reply int is decoded as a boolean, true for any non-zero value.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getAudioOutDeviceDelay(int device) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the device value is sent; the reply carries the int the stub wrote after the
          // status.
          _data.writeInt(device);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAudioOutDeviceDelay, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAudioOutDeviceDelay(device);
          }
          _reply.readException();
          // One int result, read after the status; it is the last read in this method, so nothing
          // else in the reply is used.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One slot shared by every Proxy in the process, written by setDefaultImpl and read through
       * getDefaultImpl after an unhandled transaction.
       */
      public static com.pelraren.aidl.IGimiAudio sDefaultImpl;
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so codes run from 1 for setAudioOutputChannel to 38 for
     * getAudioOutDeviceDelay (1 + 37), in declaration order. The sending Proxy and the receiving
     * Stub must agree on every value; inserting a method in the middle shifts every later code.
     */
    static final int TRANSACTION_setAudioOutputChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getAudioDataFormat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setAudioDataFormat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setAudioDataFormatAndNoSave = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getSoundMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_setSoundMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getAudioVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_setAudioVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_enableMute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_disableMute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setMicrophoneGlobal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getMicrophoneGlobal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setMicrophoneAppcompat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getMicrophoneAppcompat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_setMicrophoneEffect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getMicrophoneEffect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_setMicrophoneVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getMicrophoneVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_setMicrophoneBackgroundVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_getMicrophoneBackgroundVolume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_setMicrophoneChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getMicrophoneChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_setMicrophoneAuthentication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    /**
     * Code 24 (1 + 23); its name keeps the spelling of the interface method it dispatches.
     */
    static final int TRANSACTION_getMiscrophoneAuthentication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_setMicrophoneRoomsize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_getMicrophoneRoomsize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_setMicrophoneWidth = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_getMicrophoneWidth = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_setMicrophoneWet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_getMicrophoneWet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_setMicrophoneDamp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_getMicrophoneDamp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_setMicrophoneDry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_getMicrophoneDry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_setAudioDeviceOn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_getAudioOutputDevices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_setAudioOutDeviceDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    /**
     * The highest code in use, 38; the switch in onTransact hands anything past it to the base
     * class.
     */
    static final int TRANSACTION_getAudioOutDeviceDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    /**
     * Installs the fallback only once: it succeeds and returns true only when the slot is empty
     * and impl is non-null. A later call, or a null impl, returns false and leaves the first
     * installed implementation in place.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiAudio impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.pelraren.aidl.IGimiAudio getDefaultImpl() {
      // Null until setDefaultImpl succeeds; each Proxy method reads it after transact returns
      // false to decide whether a fallback exists.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Every method here declares RemoteException, which a Proxy call raises when the binder
   * transaction itself fails, for instance when the remote process has died; a local Stub object
   * called directly does not go through that path.
   */
  public void setAudioOutputChannel(int type) throws android.os.RemoteException;
  public int getAudioDataFormat() throws android.os.RemoteException;
  public void setAudioDataFormat(java.lang.String format) throws android.os.RemoteException;
  public void setAudioDataFormatAndNoSave(java.lang.String format) throws android.os.RemoteException;
  public int getSoundMode() throws android.os.RemoteException;
  public void setSoundMode(int mode) throws android.os.RemoteException;
  public int getAudioVolume(int type) throws android.os.RemoteException;
  /**
   * volume is a byte on the interface and on the wire, unlike the int parameters of the other
   * setters.
   */
  public void setAudioVolume(int type, byte volume) throws android.os.RemoteException;
  public void enableMute(int type) throws android.os.RemoteException;
  public void disableMute(int type) throws android.os.RemoteException;
  public void setMicrophoneGlobal(boolean enable) throws android.os.RemoteException;
  public boolean getMicrophoneGlobal() throws android.os.RemoteException;
  public void setMicrophoneAppcompat(boolean enable) throws android.os.RemoteException;
  public boolean getMicrophoneAppcompat() throws android.os.RemoteException;
  public void setMicrophoneEffect(int volume) throws android.os.RemoteException;
  public int getMicrophoneEffect() throws android.os.RemoteException;
  public void setMicrophoneVolume(int volume) throws android.os.RemoteException;
  public int getMicrophoneVolume() throws android.os.RemoteException;
  public void setMicrophoneBackgroundVolume(int volume) throws android.os.RemoteException;
  public int getMicrophoneBackgroundVolume() throws android.os.RemoteException;
  public void setMicrophoneChannel(int channel) throws android.os.RemoteException;
  public int getMicrophoneChannel() throws android.os.RemoteException;
  public void setMicrophoneAuthentication(boolean enable) throws android.os.RemoteException;
  /**
   * The getter paired with setMicrophoneAuthentication; its name is spelled this way in the
   * interface, the Default class, the switch case and the Proxy alike.
   */
  public boolean getMiscrophoneAuthentication() throws android.os.RemoteException;
  public void setMicrophoneRoomsize(int roomsize) throws android.os.RemoteException;
  public int getMicrophoneRoomsize() throws android.os.RemoteException;
  public void setMicrophoneWidth(int width) throws android.os.RemoteException;
  public int getMicrophoneWidth() throws android.os.RemoteException;
  public void setMicrophoneWet(int wet) throws android.os.RemoteException;
  public int getMicrophoneWet() throws android.os.RemoteException;
  public void setMicrophoneDamp(int damp) throws android.os.RemoteException;
  public int getMicrophoneDamp() throws android.os.RemoteException;
  public void setMicrophoneDry(int dry) throws android.os.RemoteException;
  public int getMicrophoneDry() throws android.os.RemoteException;
  public void setAudioDeviceOn(int deviceswitch, int active) throws android.os.RemoteException;
  public int getAudioOutputDevices() throws android.os.RemoteException;
  /**
   * Returns a boolean, the only setter that replies with a value; the Proxy decodes it from the
   * int the stub writes.
   */
  public boolean setAudioOutDeviceDelay(int delay, int device) throws android.os.RemoteException;
  public int getAudioOutDeviceDelay(int device) throws android.os.RemoteException;
}
