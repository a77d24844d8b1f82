/*
 * Client-side wrapper around the audio part of the Pelraren service. The private constructor finds
 * the service binder, either by a reflective ServiceManager lookup or from
 * PelrarenAidlServiceManager when binding is required, and stores the IGimiAudio interface in
 * mService. getInstance caches that single object, and setBinder can later swap the interface.
 * Nearly every public method forwards one call to mService and turns a RemoteException into a
 * printed stack trace plus a fallback value of -1, false or nothing. Two static helpers translate
 * between Android sink-device bits and the EN_AUDIO_* path codes, and the output channel is read
 * from the settings store rather than from the service.
 */
package com.pelraren.api;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemProperties;

import com.pelraren.aidl.IGimiAudio;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.clients.GimiDbManager;
import com.pelraren.clients.PelrarenAidlServiceManager;
import com.pelraren.exception.GimiException;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

public class PelrarenAudioManager {

    /**
     * Key in the settings store that getAudioOutputChannel reads through GimiDbManager.
     */
    private static final String AUDIO_OUTPUT_CHANNEL = "extSpeakerState";
    private static final String AUDIO_SPEAKER_MODE = "bluetooth_sound_mode";   /*声音模式*/

    //audio output source type
    public static final int EN_AUDIO_UNKNOW = -1;
    /**
     * Path codes 0 to 7 are what sinkDevice2PelrarenPath returns and pelrarenPath2SinkDevice
     * accepts; EN_AUDIO_UNKNOW above is the result for any device bit without a mapping.
     */
    public static final int EN_AUDIO_BUILD_IN_SPEAKER = 0;
    public static final int EN_AUDIO_SPDIF = 1;
    public static final int EN_AUDIO_ARC = 2;
    public static final int EN_AUDIO_BT = 3;
    public static final int EN_AUDIO_HEADSET = 4;
    public static final int EN_AUDIO_LINEOUT = 5;
    public static final int EN_AUDIO_USB_DEVICE = 6;
    public static final int EN_AUDIO_SUBWOOFER = 7;/*重低音*/

    //amp sound effects
    public static final int EN_AMP_SOUND_EFFECTS_UNKNOW = -1;
    /**
     * Each base effect n from 1 to 5 has a _SUB counterpart at n + 6, for example MOVIE 1 and
     * MOVIE_SUB 7 or NEWS 5 and NEWS_SUB 11; DOORMUSIC 6 has no counterpart.
     */
    public static final int EN_AMP_SOUND_EFFECTS_MOVIE = 1;
    public static final int EN_AMP_SOUND_EFFECTS_MUSIC = 2;
    public static final int EN_AMP_SOUND_EFFECTS_AUTO = 3;
    public static final int EN_AMP_SOUND_EFFECTS_KTV = 4;
    public static final byte EN_AMP_SOUND_EFFECTS_NEWS = 5;
    public static final int EN_AMP_SOUND_EFFECTS_DOORMUSIC = 6;
    public static final int EN_AMP_SOUND_EFFECTS_MOVIE_SUB = 7;
    public static final int EN_AMP_SOUND_EFFECTS_MUSIC_SUB = 8;
    public static final int EN_AMP_SOUND_EFFECTS_AUTO_SUB = 9;
    public static final int EN_AMP_SOUND_EFFECTS_KTV_SUB = 10;
    public static final int EN_AMP_SOUND_EFFECTS_NEWS_SUB = 11;


    //audio event type
    public static final int AUDIO_EVENT_UNKNOW = -1;
    public static final int AUDIO_EVENT_HEADSET = 0;
    public static final int AUDIO_EVENT_SOURCE_CHANGE = 1;
    public static final int AUDIO_EVENT_AUTO_EFFECT_CHANGE = 2;
    public static final int AUDIO_EVENT_DEVICE_AVAILABLE = 3;
    public static final int AUDIO_EVENT_DEVICE_UNAVAILABLE = 4;
    public static final int AUDIO_EVENT_RESUME_INIT = 5;
    public static final int AUDIO_EVENT_EFFECT_CHANGE = 6;
    public static final int AUDIO_EVENT_APM_DEVICE_CONNECT = 7;
    public static final int AUDIO_EVENT_APM_DEVICE_DISCONNECT = 8;
    public static final int AUDIO_EVENT_NEED_CHANGE_DEVICE = 9;
    public static final int AUDIO_EVENT_REMOTE_VOICE_SWITCH = 10;

    /**
     * Declaration order matters, because getAudioDataFormat picks a constant by the integer index
     * the service returns, so PCM, RAW and AUTO must stay at 0, 1 and 2.
     */
    public enum AudioDataFormat {
        AUDIO_DATA_FORMAT_PCM,
        AUDIO_DATA_FORMAT_RAW,
        AUDIO_DATA_FORMAT_AUTO
    }

    /**
     * Constants reach the service by ordinal, so E_VOL_SOURCE_SPEAKER_OUT is sent as 0 and
     * E_VOL_SOURCE_COMPENSATION as 6; reordering them changes what the service receives.
     */
    public enum AudioVolumeSourceType {
        E_VOL_SOURCE_SPEAKER_OUT,
        E_VOL_SOURCE_HP_OUT,
        E_VOL_SOURCE_LINE_OUT,
        E_VOL_SOURCE_SCART1_OUT,
        E_VOL_SOURCE_SCART2_OUT,
        E_VOL_SOURCE_SPDIF_OUT,
        E_VOL_SOURCE_COMPENSATION
    }

    /**
     * Each constant carries a single bit as its value: 16384 is 1<<14, 32768 is 1<<15 and 65536 is
     * 1<<16.
     */
    public enum AudioMuteType {
        E_USER_SPEAKER(16384),
        E_USER_HP(32768),
        E_USER_SPDIF(65536);

        private int value;

        AudioMuteType(int value) {
            this.value = value;
        }

        /**
         * Reverse lookup from the bit value; any other number, including 0 or a combination such
         * as 49152 (speaker plus headphone), gives null.
         */
        public static AudioMuteType valueOf(int value) {
            switch (value) {
                case 16384:
                    return E_USER_SPEAKER;
                case 32768:
                    return E_USER_HP;
                case 65536:
                    return E_USER_SPDIF;
            }
            return null;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Remote audio interface set by the constructor or by setBinder; every forwarding method below
     * calls it directly.
     */
    private IGimiAudio mService;

    /**
     * Replaces mService with the interface behind a new binder; if getGimiAudio throws
     * RemoteException, the previous interface stays in place.
     */
    public void setBinder(IBinder binder) {
        try {
            com.pelraren.aidl.IPelrarenService ser = com.pelraren.aidl.IPelrarenService.Stub
                    .asInterface(binder);
            mService = ser.getGimiAudio();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When no binding is needed, this calls the hidden ServiceManager.getService("PELRAREN") by
     * reflection, where any failure is only printed and leaves binder null; otherwise it takes the
     * binder held by PelrarenAidlServiceManager.
     */
    private PelrarenAudioManager() {
        IBinder binder = null;
        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {//反射获取服务
            try {
                Class<?> clazz = Class.forName("android.os.ServiceManager");
                Method method = clazz.getDeclaredMethod("getService", String.class);
                binder = (IBinder) method.invoke(clazz, "PELRAREN");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }

        // A null binder from either route ends construction with GimiException, which getInstance
        // passes on to its caller.
        if (binder == null) {
            KLog.d("PELRAREN_SOUND service doesn't exist!!");
            throw new GimiException("PELRAREN_SOUND service doesn't exist");
        }

        // If getGimiAudio fails, no instance is created and the same exception reaches the caller
        // of getInstance.
        try {
            com.pelraren.aidl.IPelrarenService ser = com.pelraren.aidl.IPelrarenService.Stub
                    .asInterface(binder);
            mService = ser.getGimiAudio();
        } catch (Exception e) {
            e.printStackTrace();
            throw new GimiException("PELRAREN_SOUND service doesn't exist");
        }
    }

    private static PelrarenAudioManager mInstance = null;

    /**
     * Builds the single instance lazily; when the constructor throws, mInstance stays null and the
     * next call tries again.
     */
    public static PelrarenAudioManager getInstance() {
        if (mInstance == null) {
            mInstance = new PelrarenAudioManager();
        }
        return mInstance;
    }

    /**
     * Only the value 1 counts as connected; an unset property reads as 0 and gives false.
     */
    public static boolean isSubwooferConnect() {
        return 1 == SystemProperties.getInt("vendor.pelraren.system.subwoofer.connected", 0);
    }

    /**
     * Maps one Android output-device bit to a path code. USB 16384 becomes EN_AUDIO_SUBWOOFER 7
     * when the subwoofer property is 1, and EN_AUDIO_USB_DEVICE 6 otherwise.
     */
    static public int sinkDevice2PelrarenPath(int sinkDevice) {
        switch (sinkDevice) {
            case 2://DEVICE_OUT_SPEAKER
                return EN_AUDIO_BUILD_IN_SPEAKER;
            case 8://DEVICE_OUT_WIRED_HEADPHONE
                return EN_AUDIO_HEADSET;
            case 128://DEVICE_OUT_BLUETOOTH_A2DP
                return EN_AUDIO_BT;
            case 16384://DEVICE_OUT_USB_DEVICE
                if (isSubwooferConnect()) {
                    return EN_AUDIO_SUBWOOFER;
                }
                return EN_AUDIO_USB_DEVICE;
            case 262144://DEVICE_OUT_HDMI_ARC
                return EN_AUDIO_ARC;
            case 524288://DEVICE_OUT_SPDIF
                return EN_AUDIO_SPDIF;
            default:
                // Any other device, combined bit masks included, is unknown.
                return EN_AUDIO_UNKNOW;
        }
    }

    /**
     * Not the exact inverse of sinkDevice2PelrarenPath: subwoofer and USB share 16384, and line out
     * and headset share 8.
     */
    static public int pelrarenPath2SinkDevice(int path) {
        // Example: EN_AUDIO_LINEOUT 5 gives 8, which sinkDevice2PelrarenPath turns back into
        // EN_AUDIO_HEADSET 4, not 5.
        switch (path) {
            case EN_AUDIO_BUILD_IN_SPEAKER:
                return 2;//DEVICE_OUT_SPEAKER
            case EN_AUDIO_SUBWOOFER:
            case EN_AUDIO_USB_DEVICE:
                return 16384;//DEVICE_OUT_USB_DEVICE
            case EN_AUDIO_ARC:
                return 262144;//DEVICE_OUT_HDMI_ARC
            case EN_AUDIO_BT:
                return 128;//DEVICE_OUT_BLUETOOTH_A2DP
            case EN_AUDIO_HEADSET:
            case EN_AUDIO_LINEOUT:
                return 8;//DEVICE_OUT_WIRED_HEADPHONE
            case EN_AUDIO_SPDIF:
                return 524288;//DEVICE_OUT_SPDIF
            // EN_AUDIO_UNKNOW and any other code give 0, which matches none of the device bits
            // handled above.
            default:
                return 0;
        }
    }

    /**
     * Read and write take different routes: this reads key extSpeakerState from GimiDbManager,
     * while setAudioOutputChannel sends the value to the service.
     */
    public int getAudioOutputChannel() {
        return GimiDbManager.getInstance().queryGimiDbInt(AUDIO_OUTPUT_CHANNEL);
    }

    public void setAudioOutputChannel(int type) {
        try {
            mService.setAudioOutputChannel(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * The service returns an index into AudioDataFormat. A failed call leaves 0 and yields
     * AUDIO_DATA_FORMAT_PCM, and an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public AudioDataFormat getAudioDataFormat() {
        int result = 0;
        try {
            result = mService.getAudioDataFormat();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return AudioDataFormat.values()[result];
    }

    /**
     * Sends the constant's name string, such as "AUDIO_DATA_FORMAT_RAW", while the getter receives
     * an int index.
     */
    public void setAudioDataFormat(AudioDataFormat format) {
        try {
            mService.setAudioDataFormat(format.name());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setAudioDataFormatAndNoSave(AudioDataFormat format) {
        try {
            mService.setAudioDataFormatAndNoSave(format.name());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * A return of -1 means the remote call threw.
     */
    public int getSoundMode() {
        try {
            return mService.getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setSoundMode(int mode) {
        try {
            mService.setSoundMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the source's ordinal, for example E_VOL_SOURCE_HP_OUT as 1; a return of -1 means the
     * remote call failed.
     */
    public int getAudioVolume(AudioVolumeSourceType type) {
        try {
            return mService.getAudioVolume(type.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * volume is a byte, so only values from -128 to 127 can be passed.
     */
    public void setAudioVolume(AudioVolumeSourceType type, byte volume) {
        try {
            mService.setAudioVolume(type.ordinal(), volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the ordinal, so E_USER_SPEAKER goes out as 0; disableMute uses the same mapping.
     */
    public void enableMute(AudioMuteType type) {
        try {
            mService.enableMute(type.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void disableMute(AudioMuteType type) {
        try {
            mService.disableMute(type.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setMicrophoneGlobal(boolean enable) {
        try {
            mService.setMicrophoneGlobal(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A false result also covers a failed remote call, so it cannot be told apart from a disabled
     * setting.
     */
    public boolean getMicrophoneGlobal() {
        try {
            return mService.getMicrophoneGlobal();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setMicrophoneAppcompat(boolean enable) {
        try {
            mService.setMicrophoneAppcompat(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMicrophoneAppcompat() {
        try {
            return mService.getMicrophoneAppcompat();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setMicrophoneEffect(int volume) {
        try {
            mService.setMicrophoneEffect(volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other int microphone getters below, this returns -1 only when the remote call
     * throws.
     */
    public int getMicrophoneEffect() {
        try {
            return mService.getMicrophoneEffect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneVolume(int volume) {
        try {
            mService.setMicrophoneVolume(volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneVolume() {
        try {
            return mService.getMicrophoneVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneBackgroundVolume(int volume) {
        try {
            mService.setMicrophoneBackgroundVolume(volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneBackgroundVolume() {
        try {
            return mService.getMicrophoneBackgroundVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneChannel(int channel) {
        try {
            mService.setMicrophoneChannel(channel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneChannel() {
        try {
            return mService.getMicrophoneChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneAuthentication(boolean enable) {
        try {
            mService.setMicrophoneAuthentication(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMiscrophoneAuthentication() {
        try {
            return mService.getMiscrophoneAuthentication();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setMicrophoneRoomsize(int roomsize) {
        try {
            mService.setMicrophoneRoomsize(roomsize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneRoomsize() {
        try {
            return mService.getMicrophoneRoomsize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneWidth(int width) {
        try {
            mService.setMicrophoneWidth(width);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneWidth() {
        try {
            return mService.getMicrophoneWidth();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneWet(int wet) {
        try {
            mService.setMicrophoneWet(wet);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneWet() {
        try {
            return mService.getMicrophoneWet();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneDamp(int damp) {
        try {
            mService.setMicrophoneDamp(damp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneDamp() {
        try {
            return mService.getMicrophoneDamp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setMicrophoneDry(int dry) {
        try {
            mService.setMicrophoneDry(dry);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMicrophoneDry() {
        try {
            return mService.getMicrophoneDry();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setAudioDeviceOn(int deviceswitch, int active) {
        try {
            mService.setAudioDeviceOn(deviceswitch, active);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getAudioOutputDevices() {
        try {
            return mService.getAudioOutputDevices();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * A false result covers both a refusal by the service and a failed remote call.
     */
    public boolean setAudioOutDeviceDelay(int delay, int device) {
        try {
            return mService.setAudioOutDeviceDelay(delay, device);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A return of -1 means the remote call threw; any other value comes from the service.
     */
    public int getAudioOutDeviceDelay(int device) {
        try {
            return mService.getAudioOutDeviceDelay(device);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
