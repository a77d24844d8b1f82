/*
 * Reports the device's system locale from the system resources, not the app's, so a locale the app
 * overrides does not change the result.
 */
package com.pelraren.api.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * <pre>
 *     desc  : utils about different language
 * </pre>
 */
public final class LanguageUtils {

    private LanguageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return the SystemLanguage.
     *
     * @return the SystemLanguage
     */
    public static Locale getSystemLanguage() {
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a ranked locale list, and index 0 is the
            // preferred one.
            Locale locale = config.getLocales().get(0);
            return locale != null ? locale : Locale.getDefault();
        }else {
            // Before API 24 only the single `config.locale` field exists. Both branches fall back
            // to the JVM default when it is null.
            return config.locale != null ? config.locale : Locale.getDefault();
        }
    }

}
