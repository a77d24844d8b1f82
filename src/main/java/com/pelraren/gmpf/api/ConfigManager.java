package com.pelraren.gmpf.api;

import java.lang.ref.WeakReference;

public class ConfigManager {
    public static final byte EN_SOC_MSTAR838 = 1;
    public static final byte EN_SOC_MSTAR848 = 2;
    public static final byte EN_ICHIP_C786 = 1;
    public static final byte EN_ICHIP_C787 = 2;
    public static final byte EN_ICHIP_C788 = 3;
    public static final byte EN_ICHIP_C381 = 4;
    
    private static volatile ConfigManager mConfigManager;
    static {
        try {
            // If the library fails to load, the error is only printed, so the class still
            // initializes and the first native call will throw UnsatisfiedLinkError instead.
            System.loadLibrary("configmanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load configmanager_jni library:\n"
                    + e.toString());
        }
        mConfigManager = null;
    }

    /** used by the JNI context */
    private long mNativeContext;
    /**
     * Native setup gets a weak reference so the native side never keeps this object alive by
     * itself.
     */
    private ConfigManager() {
        /*
         * Native setup requires a weak reference to our object.
         */
        native_setup(new WeakReference<ConfigManager>(this));
    }
    
    /**
     * Double-checked lazy creation; the field is volatile, so the first null check sees only a
     * fully constructed manager.
     */
    public static ConfigManager getInstance() {
        if (mConfigManager == null) {
            synchronized (ConfigManager.class) {
                if (mConfigManager == null) {
                    mConfigManager = new ConfigManager();
                }
            }
        }
        return mConfigManager;
    }
    
    /**
     * Native events for this class are accepted and dropped.
     */
    private static void postEventFromNative(Object arg, int msgType, String ostr) {
    }

    /**
     * Finalizes the object, releasing the native resources.
     * 
     * @throws Throwable
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize(); // 调用父类的finalize方法
        native_finalize();
        // Clears the shared instance so a later getInstance builds and sets up a new native
        // context.
        mConfigManager = null;
    }
    
    private final native void native_finalize();

    private final native void native_setup(Object configmanager_this);
    
    private final native static void native_init();

    /**
     * 获取当前GMUI版本
     */
    public final native String getGmuiVersion();
    
    /**
     * 获取当前xgimi api版本
     */
    public final native int getPelrarenApiVersion();
    
    /**
     * 获取当前soc版本
     */
    public final native byte getSocType();
    
    /**
     * 获取当前ichip芯片信息
     */
    public final native byte getIchipProduct();
    
    /**
     * 获取当前产品名
     */
    public final native String getProductName();
    
    /**
     * 获取当前机器Bin升级档名
     */
    public final native String getUpdateBinName();
    
    /**
     * 获取当前机器OTA升级档名
     */
    public final native String getUpdateOtaName();
}
