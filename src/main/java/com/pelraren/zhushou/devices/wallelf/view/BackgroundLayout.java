/*
 * A LinearLayout that draws its own rounded background from a stored corner radius and colour.
 * Each setter rebuilds a fresh GradientDrawable from both values.
 */
package com.pelraren.zhushou.devices.wallelf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The rounded, dark box of the wall elf's progress HUD (root of wallelf_kprogresshud_hud). */
public class BackgroundLayout extends LinearLayout {
    private float cornerRadius = 10f;
    /**
     * The default fill colour, kept until setBaseColor replaces it.
     */
    private int backgroundColor = Color.parseColor("#B0000000");

    public BackgroundLayout(Context context) {
        this(context, null);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws the default background at once, so the box is rounded before any setter runs.
        updateBackground();
    }

    public void setCornerRadius(float radiusDp) {
        // Takes dp and stores pixels: 10 dp at density 2.0 gives a 20 px radius.
        cornerRadius = radiusDp * getResources().getDisplayMetrics().density;
        updateBackground();
    }

    public void setBaseColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }
}
