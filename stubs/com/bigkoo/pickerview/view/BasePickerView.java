// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView), not served
// by Maven Central: the caller's layout in a dialog at the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final Context context;
    protected final View root;
    private final Dialog dialog;

    BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        this.context = context;
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        if (customListener != null) customListener.customLayout(root);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** The wheel of the layout with this id name, or null. */
    WheelView wheel(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v instanceof WheelView ? (WheelView) v : null;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
