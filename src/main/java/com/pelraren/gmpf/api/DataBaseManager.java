package com.pelraren.gmpf.api;

import java.lang.ref.WeakReference;

public class DataBaseManager {
    private static volatile DataBaseManager mDataBaseManager;

    static {
        try {
            // A load failure is only logged; native calls on this class then fail at call time.
            System.loadLibrary("gmdatabasemanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load gmdatabasemanager_jni library:\n" + e.toString());
        }
        mDataBaseManager = null;
    }
    
    /** used by the JNI context */
    private long mNativeContext;
    
    private DataBaseManager() {
        /*
         * Native setup requires a weak reference to our object.
         */
        native_setup(new WeakReference<DataBaseManager>(this));
    }

    /**
     * Lazy singleton with the same double check as the other managers; the field is volatile.
     */
    public static DataBaseManager getInstance() {
        if (mDataBaseManager == null) {
            synchronized (DataBaseManager.class) {
                if (mDataBaseManager == null) {
                    mDataBaseManager = new DataBaseManager();
                }
            }
        }
        return mDataBaseManager;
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
        // Resetting the static lets getInstance create a fresh native context after this one is
        // released.
        mDataBaseManager = null;
    }
    
    private final native void native_finalize();

    private final native void native_setup(Object databasemanager_this);

    private final native static void native_init();
    
    /*
     * 系统数据库键值的读写接口
     */
    public final native int updateDbInt(String key, int value);
    public final native int updateDbString(String key, String value);
    public final native int getDbInt(String key);
    public final native String getDbString(String key);
    
    
}
