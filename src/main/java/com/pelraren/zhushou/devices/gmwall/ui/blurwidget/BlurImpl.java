/*
 * Contract for a blur backend: prepare takes a buffer and radius and reports success, blur fills
 * output from input, release tears it down.
 */
package com.pelraren.zhushou.devices.gmwall.ui.blurwidget;

import android.content.Context;
import android.graphics.Bitmap;

interface BlurImpl {

    boolean prepare(Context context, Bitmap buffer, float radius);

    void release();

    void blur(Bitmap input, Bitmap output);

}
