package com.evmenex.droidsender.delegate;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Enhances the default ActivityOptions functionality provided by the platform by adding support
 * for forcing fullscreen mode.
 *
 */
class ActivityOptionsUtils {
	private static final String LOGTAG = "_ADJNI_";

	private static final int FULLSCREEN_WORKSPACE_STACK_ID = 1;
	private static final int FREEFORM_WORKSPACE_STACK_ID = 2;

	/**
	 * Undefined windowing mode.
	 */
	public static final int WINDOWING_MODE_UNDEFINED = 0;
	/**
	 * Fullscreen windowing mode.
	 */
	public static final int WINDOWING_MODE_FULLSCREEN = 1;
	/**
	 * Picture-in-picture windowing mode.
	 */
	public static final int WINDOWING_MODE_PINNED = 2;
	/**
	 * Split-screen primary windowing mode.
	 */
	public static final int WINDOWING_MODE_SPLIT_SCREEN_PRIMARY = 3;
	/**
	 * Split-screen secondary windowing mode.
	 */
	private static final int WINDOWING_MODE_SPLIT_SCREEN_SECONDARY = 4;
	/**
	 * Freeform windowing mode.
	 */
	public static final int WINDOWING_MODE_FREEFORM = 5;

	/**
	 * On API 24 and later this returns 1, the same value as FULLSCREEN_WORKSPACE_STACK_ID, so
	 * every API level yields 1.
	 */
	private static int getFullscreenWindowModeId() {
		float version = getCurrentApiVersion();
		if(version>=24) {
			return 1; // 24 == Build.VERSION_CODES.N
		}
		else {
			return FULLSCREEN_WORKSPACE_STACK_ID;
		}
	}

	/**
	 * On API 28 and later this returns 5, the WINDOWING_MODE_FREEFORM value; on earlier levels it
	 * returns the stack id 2 instead.
	 */
	private static int getFreeformWindowModeId() {
		float version = getCurrentApiVersion();
		if (version>=28) {
			return 5; // 28 == Build.VERSION_CODES.P
		}
		else {
			return FREEFORM_WORKSPACE_STACK_ID;
		}
	}

	/**
	 * From API 23 the preview level is appended as a fraction, so SDK_INT 27 with PREVIEW_SDK_INT
	 * 1 gives 27.1. That value passes ">= 28" as false and ">= 27" as true.
	 */
	public static float getCurrentApiVersion(){
		float version = 0;
		if(Build.VERSION.SDK_INT>=23) {
			version = Float.parseFloat(new StringBuilder().append(Build.VERSION.SDK_INT).append(".").append(Build.VERSION.PREVIEW_SDK_INT).toString());
		}
		else {
			version = Build.VERSION.SDK_INT;
		}
		return version;
	}

	// Older platforms use "setLaunchStackId"
	private static String getWindowingModeMethodName() {
		float version = getCurrentApiVersion();
		// The threshold must match getFreeformWindowModeId, because a windowing-mode value is only
		// meaningful to setLaunchWindowingMode and a stack id only to setLaunchStackId.
		if(version>=28) { // 28 == Build.VERSION_CODES.P
			return "setLaunchWindowingMode";
		}
		else {
			return "setLaunchStackId";
		}

	}

	/**
     * Get a valid instance of ActivityOptions
     * @param context {@link Context}
     * @param appType {@link ApplicationType}, may be null
     * @param parent The View from which calling screen options are to be derived. May be null.
     * @return {@link ActivityOptions} if created, else null
     */
	public static ActivityOptions getActivityOptions(
			Context context, ApplicationType appType, View parent) {
		ActivityOptions options = null;
		// With a parent view, the launch animation is revealed from the parent's full bounds,
		// starting at its top-left corner.
		if (parent != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				options = ActivityOptions.makeClipRevealAnimation(parent, 0, 0, parent.getWidth(), parent.getHeight());
			}
			else {
				options = ActivityOptions.makeScaleUpAnimation(parent, 0, 0, parent.getWidth(), parent.getHeight());
			}
		}
		else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Log.d(LOGTAG, "makeBasic!");
				// A custom animation with both resource ids 0 gives an options object without any
				// launch animation.
				options = ActivityOptions.makeCustomAnimation(context, 0, 0);
			}
			else {
				// On failure this returns null, so callers must accept a null result when the API
				// level is below 23 and no parent is given.
				try {
					// The no-argument constructor is not public, so create the instance via reflection
					Constructor<ActivityOptions> ctor = ActivityOptions.class.getDeclaredConstructor();
					ctor.setAccessible(true);
					options = ctor.newInstance();
				}
				catch (Exception e) {
					// No options available
					return options;
				}
			}
		}
		// The value -1 means no windowing mode is requested; a null appType also leaves it at -1.
		int mode = -1;
		if (appType != null) {
			switch (appType) {
			case APP_PORTRAIT:
			case APP_LANDSCAPE:
			case APP_FULLSCREEN:
			case CONTEXT_MENU:
				mode = getFullscreenWindowModeId();
				break;
			case FREEFORM_HACK:
				mode = getFreeformWindowModeId();
				break;
			default:
				break;
			}	
		}

		if (mode != -1) {
			allowReflection();
			try {
				// The setter is looked up by name at runtime because it is not part of the public
				// ActivityOptions API. Any failure leaves the options exactly as built above.
				ActivityOptions.class.getMethod(getWindowingModeMethodName(), int.class).invoke(options, mode);
			}
			catch (Exception e) {
				// Windowing mode not supported, keep the options as they are
			}
		}
		return options;
	}

	public static void allowReflection() {
	}
}
