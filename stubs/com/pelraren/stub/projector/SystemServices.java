// Stand-in for the projector's own system services, which the projector-system library
// (com.pelraren.gmuiapi / clients / video / api) binds through AIDL: the main service
// (IPelrarenService and the IGimi* sub-services it hands out) and the sound-mode service
// (IGimiSound). It keeps the state that the library's setters change and its getters read.
// Only the calls the library makes are answered; any other throws UnsupportedOperationException.
package com.pelraren.stub.projector;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemServices {
    /** Intents the library binds (clients.PelrarenAidlServiceManager). */
    public static final String MAIN_ACTION = "com.pelraren.xgimiservice.services.PelrarenServices";
    public static final String MAIN_PACKAGE = "com.pelraren.xgimiservice";
    public static final String SOUND_ACTION = "com.pelraren.soundermodeservice.service.SounderModeService";
    public static final String SOUND_PACKAGE = "com.pelraren.soundermodeservice";

    /**
     * The projector's environment variables; the library only sets variables that exist (see
     * api.PelrarenCommonManager.setEnvironment), so the stand-in starts with the ones it uses.
     */
    public final Map<String, String> environment = new HashMap<>(Map.of(
            "zoom_factor", "0", "shape_type", "0", "kst_ofs", "1,0,0,0,0,0,0,0,0,0,0",
            "AFMenuEn", "1", "DefocusEnable", "0", "AF_FOCUS_ONOFF", "1",
            "led_mod_int", "0", "led_mod_diy", "0", "XprMode", "0", "ProximitySensor", "0"));
    public final Map<String, String> properties = new HashMap<>();
    public final List<String> installed = new ArrayList<>();
    public String product = "projector_p1";
    public String productVersion = "1.0.0";
    public String gmuiVersion = "GMUI 3.1";
    public int apiVersion = 351;
    public String chip = "chip_a";
    public int soundMode;
    public int pictureMode;
    public int threeDFormat;
    public int threeDTo2D;

    /** Binder handed to the main service connection. */
    public final IBinder main = service("com.pelraren.aidl.IPelrarenService", this::onMain);
    /** Binder handed to the sound-mode service connection. */
    public final IBinder sound = service("com.pelraren.aidl.IGimiSound", this::onSound);

    private final Map<String, IBinder> subServices = new HashMap<>();

    /** getGimiXxx hands out the IGimiXxx sub-service; those the library only binds answer nothing. */
    private Object onMain(String m, Object[] a) {
        if (!m.startsWith("getGimi")) return null; // registerListener, unRegisterListener
        IBinder sub = subServices.computeIfAbsent(m, k -> {
            String descriptor = "com.pelraren.aidl.I" + k.substring(3);
            switch (k) {
                case "getGimiCommon": return service(descriptor, this::onCommon);
                case "getGimiVideo": return service(descriptor, this::onVideo);
                case "getGimiPkg": return service(descriptor, this::onPkg);
                default: return service(descriptor, (n, args) -> unserved(n));
            }
        });
        return local(sub);
    }

    private Object onCommon(String m, Object[] a) {
        switch (m) {
            case "getEnvironment": return environment.get((String) a[0]);
            case "setEnvironment": environment.put((String) a[0], (String) a[1]); return null;
            case "setSystemProperties": properties.put((String) a[0], (String) a[1]); return null;
            case "getSystemProperties": return properties.getOrDefault((String) a[0], "");
            case "getSystemPropertiesStrDef": return properties.getOrDefault((String) a[0], (String) a[1]);
            case "getSystemPropertiesInt": {
                String v = properties.get((String) a[0]);
                return v == null ? a[1] : Integer.valueOf(v);
            }
            case "getSystemPropertiesBoolean": {
                String v = properties.get((String) a[0]);
                return v == null ? a[1] : Boolean.valueOf(v);
            }
            case "getCurrentProduct": return product;
            case "getCurrentProductVersion": return productVersion;
            case "getCurrentGMUIVersion": return gmuiVersion;
            case "getCurrentPelrarenApiVersion": return apiVersion;
            case "getCurrentChip": return chip;
            default: return unserved(m);
        }
    }

    private Object onVideo(String m, Object[] a) {
        switch (m) {
            case "getPictureMode": return pictureMode;
            case "setPictureMode": pictureMode = (Integer) a[0]; return true;
            case "get3dDisplayFormat": return threeDFormat;
            case "set3dDisplayFormat": threeDFormat = (Integer) a[0]; return true;
            case "get3DTo2DDisplayMode": return threeDTo2D;
            case "set3DTo2D": threeDTo2D = (Integer) a[0]; return true;
            case "is3Dto2D": return threeDTo2D != 0;
            default: return unserved(m);
        }
    }

    private Object onPkg(String m, Object[] a) {
        switch (m) {
            case "installPkg": {
                // The package name is taken from the file name: /sdcard/x/name.apk -> name.
                String path = (String) a[0];
                String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.apk$", "");
                if (!installed.contains(name)) installed.add(name);
                return null;
            }
            case "uninstallPkg": installed.remove((String) a[0]); return null;
            default: return unserved(m);
        }
    }

    private Object onSound(String m, Object[] a) {
        switch (m) {
            case "getCurrentSoundMode": return soundMode;
            case "setCurrentSoundMode": soundMode = (Integer) a[0]; return null;
            default: return unserved(m);
        }
    }

    private static Object unserved(String m) {
        throw new UnsupportedOperationException("system services stand-in: " + m + " is not served");
    }

    private interface Calls {
        Object on(String method, Object[] args);
    }

    /** The interface object attached to a binder, as a sub-service getter hands it out. */
    private static IInterface local(IBinder binder) {
        return binder.queryLocalInterface(((Binder) binder).getInterfaceDescriptor());
    }

    /**
     * A local binder whose attached interface (the AIDL interface named by descriptor) answers
     * through calls; Stub.asInterface on it returns that object, as for any in-process service.
     */
    private static IBinder service(String descriptor, Calls calls) {
        Binder binder = new Binder();
        try {
            Class<?> type = Class.forName(descriptor);
            Object impl = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
                switch (method.getName()) {
                    case "asBinder": return binder;
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == args[0];
                    case "toString": return descriptor + " stand-in";
                    default: return calls.on(method.getName(), args == null ? new Object[0] : args);
                }
            });
            binder.attachInterface((IInterface) impl, descriptor);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return binder;
    }
}
