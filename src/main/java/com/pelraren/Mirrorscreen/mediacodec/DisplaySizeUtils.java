package com.pelraren.Mirrorscreen.mediacodec;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.pelraren.Mirrorscreen.entity.CastResolution;

/** Encode size for a CastResolution key and an orientation ("portrait" or landscape). */
public class DisplaySizeUtils {

    public static Point getDefaultDisplaySize(Context context, int resolution, String orization) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        for (CastResolution r : CastResolution.values()) {
            if (r.getKey() == resolution && r.getWidth() > 0) {
                // Keep the screen's aspect: the resolution gives the long side.
                shortSide = longSide == 0 ? r.getHeight() : Math.round(r.getWidth() * (float) shortSide / longSide);
                longSide = r.getWidth();
                break;
            }
        }
        // Encoders want even sizes.
        longSide &= ~1;
        shortSide &= ~1;
        return "portrait".equals(orization) ? new Point(shortSide, longSide) : new Point(longSide, shortSide);
    }
}
