// Stand-in for EasyFloat (com.lzf.easyfloat, floating-window library; not served by Maven Central).
// Only the members the app calls: floats are kept by tag; dismiss removes one from its parent.
package com.lzf.easyfloat;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, View> FLOATS = new HashMap<>();

    public static View getFloatView(String tag) {
        return FLOATS.get(tag);
    }

    public static boolean isShow(String tag) {
        View v = FLOATS.get(tag);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    public static void dismiss(String tag) {
        dismiss(tag, false);
    }

    public static void dismiss(String tag, boolean force) {
        View v = FLOATS.remove(tag);
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}
