// Stand-in for EasyFloat (com.lzf.easyfloat, floating-window library; not served by Maven Central).
// Only the members the app calls: floats are kept by tag; dismiss removes one from its parent.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.LayoutInflater;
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

    public interface OnInvokeView {
        void invoke(View view);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Builds a float: the layout is added over the activity's content and kept under its tag. */
    public static class Builder {
        private final Activity activity;
        private String tag;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) { this.activity = activity; }

        public Builder setTag(String tag) { this.tag = tag; return this; }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            if (FLOATS.containsKey(tag)) return;
            ViewGroup content = activity.findViewById(android.R.id.content);
            View v = LayoutInflater.from(activity).inflate(layoutId, content, false);
            content.addView(v);
            FLOATS.put(tag, v);
            if (invokeView != null) invokeView.invoke(v);
        }
    }
}
