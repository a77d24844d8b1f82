/*
 * Keeps process-wide adaptation settings in a lazily created singleton. On init it captures the
 * screen size and original density, reads the design size from the app's manifest meta-data, and
 * registers activity lifecycle callbacks that rewrite display density. Each activity's own metrics
 * and the application's metrics are converted when the activity is created and again when it
 * starts. FragmentActivity instances also get a fragment callback object built on the same
 * strategy. AutoSize and AutoSizeCompat read the same captured screen size and design width
 * through the getters. setLog must be called before init for the startup log line to appear.
 */
package com.pelraren.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

public final class AutoSizeConfig {

    /**
     * Volatile so that a thread seeing a non-null value in getInstance also sees the fully
     * constructed object.
     */
    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private boolean mLog;
    private boolean mUseDeviceSize = true;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Stays -1 until init copies the density the system reported, before this class has converted
     * anything.
     */
    private float mInitDensity = -1;
    private onAdaptListener mOnAdaptListener;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    public AutoSizeConfig init(final Application application) {
        // Only the first call takes effect; later calls, even with another Application, return the
        // existing configuration unchanged.
        if (mApplication != null) {
            return this;
        }
        mApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // The screen size is captured only here and nothing in this class updates it later, so
        // every conversion uses the size seen at init.
        mInitDensity = metrics.density;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Missing keys, missing meta-data or a failed package lookup leave both design
                // sizes at 0.
                mDesignWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
                mDesignHeightInDp = info.metaData.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (mLog) {
            Log.d("AutoSize", "designWidthInDp = " + mDesignWidthInDp + ", designHeightInDp = " + mDesignHeightInDp
                    + ", screen = " + mScreenWidth + "x" + mScreenHeight + ", density = " + mInitDensity);
        }
        // Without a positive design width no callbacks are registered, so density is never
        // rewritten automatically.
        if (mDesignWidthInDp <= 0) {
            return this;
        }
        // The inner strategy converts the activity's metrics when an activity is given, then the
        // application's metrics on every call.
        final AutoAdaptStrategy strategy = new WrapperAutoAdaptStrategy(new AutoAdaptStrategy() {
            @Override
            public void applyAdapt(Object target, Activity activity) {
                if (activity != null) {
                    autoConvertDensity(activity.getResources().getDisplayMetrics());
                }
                autoConvertDensity(mApplication.getResources().getDisplayMetrics());
            }
        });
        // One callback instance, built on the same strategy, is shared by every FragmentActivity.
        final FragmentLifecycleCallbacksImplToAndroidx fragmentCallbacks = new FragmentLifecycleCallbacksImplToAndroidx(strategy);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Registered with recursive set to true so that fragments nested inside other
                // fragments are reported as well; this happens before the activity's own
                // conversion.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
                }
                strategy.applyAdapt(activity, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Applied again on each start, so the metrics are set back to the design density
                // whenever the activity becomes visible again.
                strategy.applyAdapt(activity, activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    private void autoConvertDensity(DisplayMetrics metrics) {
        // With a 1440 px width and a 360 dp design, density is 4.0 and densityDpi is 640. The
        // design width is positive here because the callbacks that call this exist only after the
        // check in init.
        float density = mScreenWidth * 1.0f / mDesignWidthInDp;
        // Taken from the metrics before they are overwritten, which keeps the font scale ratio;
        // repeating the conversion leaves the values unchanged.
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = scaledDensity;
    }

    public AutoSizeConfig setLog(boolean log) {
        mLog = log;
        return this;
    }

    public boolean isLog() {
        return mLog;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public boolean isUseDeviceSize() {
        return mUseDeviceSize;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return mOnAdaptListener;
    }

    /**
     * Null until init; AutoSize uses this to tell that init has not run.
     */
    public Application getApplication() {
        return mApplication;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    /**
     * -1 before init; afterwards the density the system reported, still known after the metrics
     * have been rewritten.
     */
    public float getInitDensity() {
        return mInitDensity;
    }
}
