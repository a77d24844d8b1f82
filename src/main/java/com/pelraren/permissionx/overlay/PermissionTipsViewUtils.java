/*
 * Shows permission-explanation banners as views added straight to an activity's window and removes
 * them one at a time, oldest first. The static tipsViews list is shared by both methods:
 * showTipsView appends each banner it adds and hideTipsView drops the head of the list, so each
 * show should be matched by a later hide.
 */
package com.pelraren.permissionx.overlay;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelraren.permissionx.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionTipsViewUtils {

  public static List<View> tipsViews = new ArrayList<>();

  public static void showTipsView(final Activity activity, String name, String rational) {
    View view = activity.getLayoutInflater().inflate(R.layout.view_permission_tips, null);
    TextView nameView = view.findViewById(R.id.tv_name);
    nameView.setText(name);
    TextView rationalView = view.findViewById(R.id.tv_rational);
    rationalView.setText(rational);
    WindowManager windowManager = activity.getWindowManager();
    final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
    WindowManager.LayoutParams rlp = new WindowManager.LayoutParams();
    // Width is the screen width less 32 density-independent pixels; for example, 1080 px at
    // density 3.0 gives 1080 - 96 = 984 px.
    rlp.width = displayMetrics.widthPixels - (int) (32 * displayMetrics.density);
    rlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    rlp.gravity = Gravity.TOP;
    // This offset of 200 is in raw pixels and is not scaled by density.
    rlp.y = 200;
    windowManager.addView(view, rlp);
    tipsViews.add(view);
  }

  // Removes only the earliest shown tips view.
  public static void hideTipsView(final Activity activity) {
    WindowManager windowManager = activity.getWindowManager();
    // With no banner shown, it returns without touching the window manager.
    if (tipsViews.isEmpty()) {
      return;
    }
    for (View view : tipsViews) {
      windowManager.removeView(view);
      break;
    }
    // The iterator removes the same head element that the loop above took off the window, which
    // keeps the list and the window in step.
    Iterator<View> iterator = tipsViews.iterator();
    while (iterator.hasNext()) {
      iterator.next();
      iterator.remove();
      break;
    }
  }
}
