/* Stand-in for Matisse's internal UIUtils (the image picker library moved under com.pelraren.matisse;
 * this file of it is not in the tree): dp to pixels by the screen's density. */
package com.pelraren.matisse.internal.utils;

import android.content.Context;

public class UIUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
