/*
 * Shows and hides the soft keyboard through the system InputMethodManager, either for a given
 * EditText or for whichever view has focus in an Activity. The delayed variant first gives the
 * field focus and then asks for the keyboard 100 ms later on a Timer thread, while the others act
 * at once.
 */
package com.pelraren.gmzhushou.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

//打开关闭输入法
public class InputUtils {
    public static void showInputMethod(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    /**
     * Focus moves to the field right away, but showSoftInput runs only after 100 ms and off the
     * main thread.
     */
    public static void showInputdelay(Context context, final EditText et) {
        et.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each call starts a new Timer thread that is cancelled once the keyboard has been shown.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                imm.showSoftInput(et, 0);
                timer.cancel();
            }
        }, 100);

    }

    public static void hideInputMethod(final Context context) {
        // The context must be an Activity, or this cast throws ClassCastException; when no view
        // has focus, nothing is hidden.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideinputWithtext(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's own window token is used, so no Activity cast is needed, but the field must
        // be attached to a window for the token to exist.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
