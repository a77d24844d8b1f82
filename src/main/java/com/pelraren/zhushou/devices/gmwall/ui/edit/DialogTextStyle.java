/*
 * Immutable text style made of a color, a size and a typeface. The nested Builder starts from
 * default values, lets each value be overridden and then creates the style with build.
 */
package com.pelraren.zhushou.devices.gmwall.ui.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.pelraren.zhushou.devices.R;

public final class DialogTextStyle {
    private final Context context;
    private final int color;
    private final float textSize;
    private final Typeface typeface;

    private DialogTextStyle(Builder builder) {
        context = builder.context;
        color = builder.color;
        textSize = builder.textSize;
        typeface = builder.typeface;
    }

    public int getColor() {
        return color;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public static class Builder {
        private final Context context;
        private int color;
        private float textSize;
        private Typeface typeface;

        public Builder(Context context) {
            this.context = context;
            // The defaults are the black color resource, size 16 and the normal default typeface.
            color = ContextCompat.getColor(context, R.color.black);
            textSize = 16;
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }

        public Builder color(String color) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
            this.color = Color.parseColor(color);
            return this;
        }

        public Builder color(int color) {
            // The int is taken as a color resource id and resolved through the context, not used
            // as a raw color value.
            this.color = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public DialogTextStyle build() {
            return new DialogTextStyle(this);
        }
    }
}
