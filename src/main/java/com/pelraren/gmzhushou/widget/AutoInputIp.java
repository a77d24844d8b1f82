/*
 * A dialog with a single text field, prefilled with the ip it is given. The positive button hands
 * the trimmed text to the listener set through setLisener, without checking that it is an address.
 * The negative button only closes the dialog.
 */
package com.pelraren.gmzhushou.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

public class AutoInputIp extends AlertDialog {
	private onListener listener;
	private final EditText input;

	public AutoInputIp(Context context, String ip) {
		super(context);
		setTitle("手动连接");
		input = new EditText(context);
		// Shows the phone-style keypad for typing the address.
		input.setInputType(InputType.TYPE_CLASS_PHONE);
		input.setHint("请输入设备IP");
		input.setText(ip);
		setView(input);
		setButton(BUTTON_POSITIVE, "连接", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The listener field is read at click time, so it may be set after the dialog is
				// built; without one, the button just closes the dialog.
				if (listener != null) {
					listener.onSend(input.getText().toString().trim());
				}
			}
		});
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	public void setLisener(onListener listener) {
		this.listener = listener;
	}

	public interface onListener {
		void onSend(String ip);
	}
}
