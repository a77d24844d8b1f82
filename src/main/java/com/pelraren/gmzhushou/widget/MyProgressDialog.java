package com.pelraren.gmzhushou.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The older pages' loading dialog with its text.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String msg) {
        super(context);
        setMessage(msg);
        setCancelable(true);
    }
}
