package com.pelraren.gmzhushou.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Tells the user that the connection failed, with the given text or the default one.
 */
public class TiShiDilog extends AlertDialog {

	public TiShiDilog(Context context, String msg) {
		super(context);
		setMessage(TextUtils.isEmpty(msg) ? "连接失败，请确认手机和设备在同一网络" : msg);
		setButton(BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
	}
}
