/*
 * The listener is optional and is read when the button is pressed, so it may be set after
 * construction. The negative button only closes the dialog.
 */
package com.pelraren.gmzhushou.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks the user to confirm the given question; confirming calls the listener's send().
 */
public class SignOutDilog extends AlertDialog {
	private onListern listener;

	public SignOutDilog(Context context, String msg) {
		super(context);
		setMessage(msg);
		setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Without a listener, confirming just closes the dialog.
				if (listener != null) {
					listener.send();
				}
			}
		});
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	public void setOnLisener(onListern listener) {
		this.listener = listener;
	}

	public interface onListern {
		void send();
	}
}
