/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.pelraren.aidl;
public interface IGimiVideo extends android.os.IInterface
{
  /** Default implementation for IGimiVideo. */
  public static class Default implements com.pelraren.aidl.IGimiVideo
  {
    /**
     * Neutral implementation that does nothing in each method and returns 0, false or null. It
     * serves only if installed with setDefaultImpl, in which case it answers proxy calls whose
     * transact returned false, so its zeros cannot be told apart from real settings of 0.
     */
    @Override public int getPictureMode() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setPictureMode(int mode) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getColorTemp() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setColorTemp(int mode) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getWbRedGain() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int getWbGreenGain() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int getWbBlueGain() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setWbRedGain(int value) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setWbGreenGain(int value) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setWbBlueGain(int value) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setZoomMode(int mode) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getVideoArcType() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int getPictureItem(int item) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setPictureItem(int item, int value) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getNoiseReduction() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setNoiseReduction(int mode) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * Setting methods without a result, like this one, simply ignore their argument here.
     */
    @Override public void setMfcLevel(int mfcLevel) throws android.os.RemoteException
    {
    }
    @Override public int getMfcLevel() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void resetPictureMode(int signal, boolean isHdr) throws android.os.RemoteException
    {
    }
    @Override public int getEdidVersion() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setEdidVersion(int version) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getAspectRatio() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setAspectRatio(int ratio) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean checkSignalSource(java.lang.String Signal) throws android.os.RemoteException
    {
      return false;
    }
    /**
     * Returns null, so callers using this fallback must handle a missing source name.
     */
    @Override public java.lang.String getCurrentInputSource() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void switchToSignalSource(java.lang.String source, java.lang.String mode) throws android.os.RemoteException
    {
    }
    @Override public boolean isVideoPlaying() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setHdrEnable(boolean on) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean getHdrEnable() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean setGameModeOption(int gameModeOption) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getGameModeOption() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean setGameModeOptionForSource(int source, int gameModeOption) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int getGameModeOptionForSource(int source) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean set3dDisplayFormat(int format) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int get3dDisplayFormat() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int getCurrent3dType() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean set3DTo2D(int displayMode) throws android.os.RemoteException
    {
      return false;
    }
    @Override public int get3DTo2DDisplayMode() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public boolean is3Dto2D() throws android.os.RemoteException
    {
      return false;
    }
    /**
     * No binder backs this object, so it is only useful inside the process as a fallback.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.pelraren.aidl.IGimiVideo
  {
    /**
     * Every Proxy call writes this token and each call case in onTransact checks it with
     * enforceInterface; a request with a different token is rejected before its arguments are
     * read.
     */
    private static final java.lang.String DESCRIPTOR = "com.pelraren.aidl.IGimiVideo";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so a same-process asInterface returns it directly
      // and calls skip the Parcel round trip.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.pelraren.aidl.IGimiVideo interface,
     * generating a proxy if needed.
     */
    public static com.pelraren.aidl.IGimiVideo asInterface(android.os.IBinder obj)
    {
      // A null binder, such as from a service that is not bound yet, gives a null interface rather
      // than a Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // In the service's own process, the binder is this Stub, so the implementation is called
      // directly.
      if (((iin!=null)&&(iin instanceof com.pelraren.aidl.IGimiVideo))) {
        return ((com.pelraren.aidl.IGimiVideo)iin);
      }
      // A remote binder gets a new Proxy, which marshals each call into a Parcel.
      return new com.pelraren.aidl.IGimiVideo.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Service-side dispatcher. For each code it checks the token, reads the arguments in the
     * Proxy's write order, calls the implementation, and writes the no-exception marker followed
     * by the result. If a read order here and the matching write order in Proxy disagree, every
     * later field in that call is misread.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the standard descriptor query with DESCRIPTOR so a client can confirm which
        // interface this binder serves.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        // No arguments follow the token. The int result goes after the no-exception marker, and
        // the Proxy reads it with readInt.
        case TRANSACTION_getPictureMode:
        {
          // Runs before any read because the token is the first item in the parcel; a mismatch
          // throws and the implementation is never called.
          data.enforceInterface(descriptor);
          int _result = this.getPictureMode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads the mode int that follows the token; the boolean result is sent back as 1 or 0.
        case TRANSACTION_setPictureMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setPictureMode(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; the implementation's int is returned as-is, so the meaning of its values
        // is defined entirely by the implementation.
        case TRANSACTION_getColorTemp:
        {
          data.enforceInterface(descriptor);
          int _result = this.getColorTemp();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads one int and replies 1 for true or 0 for false, which the Proxy decodes with a
        // nonzero test.
        case TRANSACTION_setColorTemp:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setColorTemp(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; replies with the no-exception marker followed by one int.
        case TRANSACTION_getWbRedGain:
        {
          data.enforceInterface(descriptor);
          int _result = this.getWbRedGain();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Same reply layout as the red gain case, a marker then one int, but for its own call
        // code.
        case TRANSACTION_getWbGreenGain:
        {
          data.enforceInterface(descriptor);
          int _result = this.getWbGreenGain();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // No arguments; one int follows the no-exception marker.
        case TRANSACTION_getWbBlueGain:
        {
          data.enforceInterface(descriptor);
          int _result = this.getWbBlueGain();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // The single int after the token is passed to the implementation unchecked, so any range
        // rules are up to the implementation.
        case TRANSACTION_setWbRedGain:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setWbRedGain(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Reads one int value and sends the boolean result back as 1 or 0.
        case TRANSACTION_setWbGreenGain:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setWbGreenGain(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Reads one int value; the reply is the marker followed by 1 or 0.
        case TRANSACTION_setWbBlueGain:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setWbBlueGain(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // The mode int is read and passed on; the boolean result is encoded as 1 or 0.
        case TRANSACTION_setZoomMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setZoomMode(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; the int result is written after the no-exception marker.
        case TRANSACTION_getVideoArcType:
        {
          data.enforceInterface(descriptor);
          int _result = this.getVideoArcType();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads the item selector, then replies with the int the implementation returns for it.
        case TRANSACTION_getPictureItem:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.getPictureItem(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads item first and value second, matching the Proxy's write order. For
        // setPictureItem(3, 50), the parcel carries the token, 3 and 50, so swapping these reads
        // would set item 50 to 3.
        case TRANSACTION_setPictureItem:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          boolean _result = this.setPictureItem(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; one int result follows the marker.
        case TRANSACTION_getNoiseReduction:
        {
          data.enforceInterface(descriptor);
          int _result = this.getNoiseReduction();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // One int in, and a boolean out as 1 or 0.
        case TRANSACTION_setNoiseReduction:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setNoiseReduction(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // A void call, so the reply holds only the no-exception marker, which the Proxy still
        // checks.
        case TRANSACTION_setMfcLevel:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setMfcLevel(_arg0);
          reply.writeNoException();
          return true;
        }
        // No arguments; replies with the marker and one int.
        case TRANSACTION_getMfcLevel:
        {
          data.enforceInterface(descriptor);
          int _result = this.getMfcLevel();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads signal as an int, then isHdr as an int in which any nonzero value means true, and
        // the reply carries only the marker.
        case TRANSACTION_resetPictureMode:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.resetPictureMode(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // No arguments; one int after the marker.
        case TRANSACTION_getEdidVersion:
        {
          data.enforceInterface(descriptor);
          int _result = this.getEdidVersion();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads the version int; the boolean result is sent as 1 or 0.
        case TRANSACTION_setEdidVersion:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setEdidVersion(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; one int result.
        case TRANSACTION_getAspectRatio:
        {
          data.enforceInterface(descriptor);
          int _result = this.getAspectRatio();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads the ratio int and replies 1 or 0.
        case TRANSACTION_setAspectRatio:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setAspectRatio(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Reads one string, which may be null if the caller sent null, and sends the boolean
        // result back as 1 or 0.
        case TRANSACTION_checkSignalSource:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _result = this.checkSignalSource(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // The result is written with writeString, so a null from the implementation reaches the
        // Proxy as null.
        case TRANSACTION_getCurrentInputSource:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getCurrentInputSource();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        // Reads source and then mode, both strings, in the Proxy's order; the reply carries only
        // the marker.
        case TRANSACTION_switchToSignalSource:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.switchToSignalSource(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // No arguments; the boolean result goes back as 1 or 0.
        case TRANSACTION_isVideoPlaying:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isVideoPlaying();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // The flag arrives as an int, so nonzero becomes true; the result is written back the same
        // way.
        case TRANSACTION_setHdrEnable:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          boolean _result = this.setHdrEnable(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; the boolean is encoded as 1 or 0 after the marker.
        case TRANSACTION_getHdrEnable:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.getHdrEnable();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Reads one int option and replies with 1 or 0.
        case TRANSACTION_setGameModeOption:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.setGameModeOption(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; one int result.
        case TRANSACTION_getGameModeOption:
        {
          data.enforceInterface(descriptor);
          int _result = this.getGameModeOption();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads source first and the option second. For setGameModeOptionForSource(2, 1), the
        // parcel holds the token, 2 and 1.
        case TRANSACTION_setGameModeOptionForSource:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          boolean _result = this.setGameModeOptionForSource(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Reads the source int and returns the int option the implementation reports for it.
        case TRANSACTION_getGameModeOptionForSource:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.getGameModeOptionForSource(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads one format int; the boolean result is written as 1 or 0.
        case TRANSACTION_set3dDisplayFormat:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.set3dDisplayFormat(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; one int after the marker.
        case TRANSACTION_get3dDisplayFormat:
        {
          data.enforceInterface(descriptor);
          int _result = this.get3dDisplayFormat();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // No arguments; one int result.
        case TRANSACTION_getCurrent3dType:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrent3dType();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // Reads the display mode int and replies 1 or 0.
        case TRANSACTION_set3DTo2D:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.set3DTo2D(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // No arguments; one int result.
        case TRANSACTION_get3DTo2DDisplayMode:
        {
          data.enforceInterface(descriptor);
          int _result = this.get3DTo2DDisplayMode();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        // No arguments; the boolean goes back as 1 or 0.
        case TRANSACTION_is3Dto2D:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.is3Dto2D();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder.onTransact, which returns false for unknown codes;
          // the Proxy sees that false and may use the default implementation.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side of the remote service. Every method here follows the same sequence: obtain two
     * pooled parcels, write DESCRIPTOR and the arguments, call transact with flags 0 so the caller
     * blocks for the reply, fall back to the default implementation only when transact returns
     * false and one is set, then check for a remote exception, read the result and recycle both
     * parcels.
     */
    private static class Proxy implements com.pelraren.aidl.IGimiVideo
    {
      /**
       * The remote service's binder. All calls go through it, and asBinder hands it out so the
       * same binder can be passed on to other code.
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
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * The reply holds the no-exception marker and then one int.
       */
      @Override public int getPictureMode() throws android.os.RemoteException
      {
        // Parcels come from a shared pool, and the finally block returns both even if transact or
        // readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A false return means the service did not handle this code, which happens when its
          // numbering has no matching method.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPictureMode, _data, _reply, 0);
          // The fallback is used only when transact returned false and one is installed; otherwise
          // the reply is read as if the call succeeded.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPictureMode();
          }
          // Rethrows an exception the service reported; when there is none, the result int
          // follows.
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
       * Writes mode after the token. The stub's 1 or 0 reply is turned into a boolean, so any
       * nonzero value reads as true.
       */
      @Override public boolean setPictureMode(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPictureMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setPictureMode(mode);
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
       * No arguments; returns the int the service wrote after the marker.
       */
      @Override public int getColorTemp() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getColorTemp, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getColorTemp();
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
       * The mode is the only argument, and the boolean result is decoded with a nonzero test.
       */
      @Override public boolean setColorTemp(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setColorTemp, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setColorTemp(mode);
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
       * No arguments; this call, the green gain call and the blue gain call differ only in their
       * transaction codes.
       */
      @Override public int getWbRedGain() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getWbRedGain, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getWbRedGain();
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
       * Sends only the token and reads back one int.
       */
      @Override public int getWbGreenGain() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getWbGreenGain, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getWbGreenGain();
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
       * Sends only the token; the int result is read after readException.
       */
      @Override public int getWbBlueGain() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getWbBlueGain, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getWbBlueGain();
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
       * Sends one int value; a returned false may come either from the service or from the default
       * implementation when transact returned false.
       */
      @Override public boolean setWbRedGain(int value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setWbRedGain, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setWbRedGain(value);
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
       * One int in and a boolean out, with nonzero meaning true.
       */
      @Override public boolean setWbGreenGain(int value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setWbGreenGain, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setWbGreenGain(value);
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
       * Writes the value after the token and decodes the 1 or 0 reply.
       */
      @Override public boolean setWbBlueGain(int value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setWbBlueGain, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setWbBlueGain(value);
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
       * Sends the mode int; the result is true when the reply int is nonzero.
       */
      @Override public boolean setZoomMode(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setZoomMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setZoomMode(mode);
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
       * No arguments; returns the int from the reply.
       */
      @Override public int getVideoArcType() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVideoArcType, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getVideoArcType();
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
       * Sends the item selector and returns the int the service reports for it.
       */
      @Override public int getPictureItem(int item) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(item);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPictureItem, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPictureItem(item);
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
       * Writes item before value, the order the stub reads them. setPictureItem(3, 50) sends the
       * token, 3 and 50.
       */
      @Override public boolean setPictureItem(int item, int value) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(item);
          _data.writeInt(value);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPictureItem, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setPictureItem(item, value);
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
       * No arguments; returns one int.
       */
      @Override public int getNoiseReduction() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getNoiseReduction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getNoiseReduction();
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
       * One int in, with the boolean decoded from the 1 or 0 reply.
       */
      @Override public boolean setNoiseReduction(int mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setNoiseReduction, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setNoiseReduction(mode);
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
       * Void call, but the caller still blocks until the reply arrives, and readException still
       * surfaces any error from the service.
       */
      @Override public void setMfcLevel(int mfcLevel) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(mfcLevel);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMfcLevel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setMfcLevel(mfcLevel);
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
       * No arguments; returns the int after the marker.
       */
      @Override public int getMfcLevel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMfcLevel, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getMfcLevel();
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
       * Sends signal, then isHdr as 1 or 0; nothing is read back except the exception marker.
       */
      @Override public void resetPictureMode(int signal, boolean isHdr) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(signal);
          _data.writeInt(((isHdr)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_resetPictureMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().resetPictureMode(signal, isHdr);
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
       * No arguments; returns one int.
       */
      @Override public int getEdidVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getEdidVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getEdidVersion();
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
       * Sends the version int and decodes the boolean result.
       */
      @Override public boolean setEdidVersion(int version) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(version);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setEdidVersion, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setEdidVersion(version);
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
       * No arguments; returns one int.
       */
      @Override public int getAspectRatio() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAspectRatio, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAspectRatio();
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
       * Writes the ratio int and reads back 1 or 0 as a boolean.
       */
      @Override public boolean setAspectRatio(int ratio) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(ratio);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAspectRatio, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setAspectRatio(ratio);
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
       * Sends the string, which may be null, and decodes the boolean reply.
       */
      @Override public boolean checkSignalSource(java.lang.String Signal) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(Signal);
          boolean _status = mRemote.transact(Stub.TRANSACTION_checkSignalSource, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().checkSignalSource(Signal);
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
       * Reads the result with readString, so a null sent by the service comes back as null and
       * callers must handle it.
       */
      @Override public java.lang.String getCurrentInputSource() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentInputSource, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrentInputSource();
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
      /**
       * Writes source first and mode second, matching the stub's reads; only the exception marker
       * comes back.
       */
      @Override public void switchToSignalSource(java.lang.String source, java.lang.String mode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(source);
          _data.writeString(mode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_switchToSignalSource, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().switchToSignalSource(source, mode);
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
       * No arguments; the reply int is turned into a boolean.
       */
      @Override public boolean isVideoPlaying() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isVideoPlaying, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isVideoPlaying();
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
       * Encodes the flag as 1 or 0 before sending, and decodes the result the same way.
       */
      @Override public boolean setHdrEnable(boolean on) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((on)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setHdrEnable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setHdrEnable(on);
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
       * No arguments; a nonzero reply means true.
       */
      @Override public boolean getHdrEnable() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHdrEnable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getHdrEnable();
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
       * Sends one int and decodes the boolean result.
       */
      @Override public boolean setGameModeOption(int gameModeOption) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(gameModeOption);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setGameModeOption, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setGameModeOption(gameModeOption);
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
       * No arguments; returns one int.
       */
      @Override public int getGameModeOption() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getGameModeOption, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getGameModeOption();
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
       * Writes source and then the option. For (2, 1), the parcel holds the token, 2 and 1.
       */
      @Override public boolean setGameModeOptionForSource(int source, int gameModeOption) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(source);
          _data.writeInt(gameModeOption);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setGameModeOptionForSource, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setGameModeOptionForSource(source, gameModeOption);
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
       * Sends the source int and returns the int option for it.
       */
      @Override public int getGameModeOptionForSource(int source) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(source);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getGameModeOptionForSource, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getGameModeOptionForSource(source);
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
       * Sends the format int and decodes the 1 or 0 reply.
       */
      @Override public boolean set3dDisplayFormat(int format) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(format);
          boolean _status = mRemote.transact(Stub.TRANSACTION_set3dDisplayFormat, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().set3dDisplayFormat(format);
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
       * No arguments; returns one int.
       */
      @Override public int get3dDisplayFormat() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_get3dDisplayFormat, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().get3dDisplayFormat();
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
       * No arguments; returns one int after the marker.
       */
      @Override public int getCurrent3dType() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrent3dType, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getCurrent3dType();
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
       * Sends the display mode and decodes the boolean reply.
       */
      @Override public boolean set3DTo2D(int displayMode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(displayMode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_set3DTo2D, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().set3DTo2D(displayMode);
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
       * No arguments; returns one int.
       */
      @Override public int get3DTo2DDisplayMode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_get3DTo2DDisplayMode, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().get3DTo2DDisplayMode();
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
       * No arguments; nonzero in the reply means true.
       */
      @Override public boolean is3Dto2D() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_is3Dto2D, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().is3Dto2D();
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
       * Static, so one fallback is shared by every Proxy of this interface in the process. Because
       * it is public, it can also be assigned directly, which skips the once-only rule in
       * setDefaultImpl.
       */
      public static com.pelraren.aidl.IGimiVideo sDefaultImpl;
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus the method's position, from +0 through +38. Client and
     * service must use identical numbering, and inserting a method anywhere shifts every code
     * after it.
     */
    static final int TRANSACTION_getPictureMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setPictureMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getColorTemp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setColorTemp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getWbRedGain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getWbGreenGain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getWbBlueGain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_setWbRedGain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_setWbGreenGain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_setWbBlueGain = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setZoomMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getVideoArcType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getPictureItem = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_setPictureItem = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getNoiseReduction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_setNoiseReduction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_setMfcLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getMfcLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_resetPictureMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_getEdidVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_setEdidVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getAspectRatio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_setAspectRatio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_checkSignalSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_getCurrentInputSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_switchToSignalSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_isVideoPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_setHdrEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_getHdrEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_setGameModeOption = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_getGameModeOption = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_setGameModeOptionForSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_getGameModeOptionForSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_set3dDisplayFormat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_get3dDisplayFormat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_getCurrent3dType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_set3DTo2D = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_get3DTo2DDisplayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_is3Dto2D = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    /**
     * Installs the fallback only if none is set and the argument is non-null, then returns true;
     * otherwise it returns false and keeps the first one.
     */
    public static boolean setDefaultImpl(com.pelraren.aidl.IGimiVideo impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Each Proxy method reads this after a false transact, so a fallback installed later affects
     * only calls made after that.
     */
    public static com.pelraren.aidl.IGimiVideo getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Every declared method can throw RemoteException, for example when the service's process has
   * died. Signatures here must match both the Proxy's write order and the stub's read order.
   */
  public int getPictureMode() throws android.os.RemoteException;
  public boolean setPictureMode(int mode) throws android.os.RemoteException;
  public int getColorTemp() throws android.os.RemoteException;
  public boolean setColorTemp(int mode) throws android.os.RemoteException;
  public int getWbRedGain() throws android.os.RemoteException;
  public int getWbGreenGain() throws android.os.RemoteException;
  public int getWbBlueGain() throws android.os.RemoteException;
  public boolean setWbRedGain(int value) throws android.os.RemoteException;
  public boolean setWbGreenGain(int value) throws android.os.RemoteException;
  public boolean setWbBlueGain(int value) throws android.os.RemoteException;
  public boolean setZoomMode(int mode) throws android.os.RemoteException;
  public int getVideoArcType() throws android.os.RemoteException;
  public int getPictureItem(int item) throws android.os.RemoteException;
  public boolean setPictureItem(int item, int value) throws android.os.RemoteException;
  public int getNoiseReduction() throws android.os.RemoteException;
  public boolean setNoiseReduction(int mode) throws android.os.RemoteException;
  public void setMfcLevel(int mfcLevel) throws android.os.RemoteException;
  public int getMfcLevel() throws android.os.RemoteException;
  public void resetPictureMode(int signal, boolean isHdr) throws android.os.RemoteException;
  public int getEdidVersion() throws android.os.RemoteException;
  public boolean setEdidVersion(int version) throws android.os.RemoteException;
  public int getAspectRatio() throws android.os.RemoteException;
  public boolean setAspectRatio(int ratio) throws android.os.RemoteException;
  public boolean checkSignalSource(java.lang.String Signal) throws android.os.RemoteException;
  /**
   * May return null, both from a remote service and from the Default implementation.
   */
  public java.lang.String getCurrentInputSource() throws android.os.RemoteException;
  public void switchToSignalSource(java.lang.String source, java.lang.String mode) throws android.os.RemoteException;
  public boolean isVideoPlaying() throws android.os.RemoteException;
  public boolean setHdrEnable(boolean on) throws android.os.RemoteException;
  public boolean getHdrEnable() throws android.os.RemoteException;
  public boolean setGameModeOption(int gameModeOption) throws android.os.RemoteException;
  public int getGameModeOption() throws android.os.RemoteException;
  public boolean setGameModeOptionForSource(int source, int gameModeOption) throws android.os.RemoteException;
  public int getGameModeOptionForSource(int source) throws android.os.RemoteException;
  public boolean set3dDisplayFormat(int format) throws android.os.RemoteException;
  public int get3dDisplayFormat() throws android.os.RemoteException;
  public int getCurrent3dType() throws android.os.RemoteException;
  public boolean set3DTo2D(int displayMode) throws android.os.RemoteException;
  public int get3DTo2DDisplayMode() throws android.os.RemoteException;
  public boolean is3Dto2D() throws android.os.RemoteException;
}
