package com.pelraren.gmzhushou;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the older app's screens: the loading dialog, the title bar's back button and its remote
 * control button.
 */
public class BaseActivity extends FragmentActivity {

	private ProgressDialog mDialog;

	/**
	 * Shows the loading dialog with this text; a second call only changes the text.
	 */
	public void showDilog(String msg) {
		if (isFinishing()) {
			return;
		}
		if (mDialog == null) {
			mDialog = new ProgressDialog(this);
			mDialog.setCancelable(true);
		}
		mDialog.setMessage(msg);
		mDialog.show();
	}

	public void MissDilog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	public boolean isDilogShowing() {
		return mDialog != null && mDialog.isShowing();
	}

	/**
	 * The title bar's back button closes the screen.
	 */
	public void back(ImageView back) {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The title bar's remote button opens the older app's remote page (device search and remote),
	 * from any screen; the page name only tells which screen it came from.
	 */
	public void setYaokongBackground(ImageView iv_remount, final Context context, String page) {
		iv_remount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClassName(context, "com.pelraren.gmzhushou.SearchYaoKongActivity");
				if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
					context.startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		MissDilog();
		super.onDestroy();
	}
}
