/*
 * Stand-in for AutoLayout's AutoUtils (com.zhy:autolayout, not served by a registry): views keep
 * the sizes their layouts give, as AutoLayoutHelper does here.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
