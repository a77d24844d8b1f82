// Stand-in for AutoLayout (com.zhy:autolayout, not served by Maven Central): the helper that rescales
// a layout's children to the design size; the stand-in leaves them as laid out.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {
    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) { this.host = host; }

    public void adjustChildren() { }
}
