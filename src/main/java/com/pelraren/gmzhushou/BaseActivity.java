/*
 * Base screen for the app. onCreate makes a MyApp and records the screen's width and height.
 * Subclasses get a reusable loading dialog, back and remote-search button wiring, and a fragment
 * swap helper. They also get a fetch that stores the projector's app list in ApplyTitleDanLi's
 * shared instance. onDestroy closes the dialog so it does not outlive the window.
 */
package com.pelraren.gmzhushou;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.pelraren.device.GMDeviceBrowser;
import com.pelraren.gmzhushou.bean.App;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.myapp.MyApp;

public class BaseActivity extends FragmentActivity {

	private ProgressDialog mDialog;
	/** The stored settings. */
	public MyApp app;
	/** The projector search of the device SDK. */
	public GMDeviceBrowser gmdevice;
	/** The screen's width in pixels. */
	public int width;
	/** The screen's height in pixels. */
	public int height;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = new MyApp(this);
		width = getResources().getDisplayMetrics().widthPixels;
		height = getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Shows the loading dialog with this text; a second call only changes the text.
	 */
	public void showDilog(String msg) {
		// A finishing activity gets no dialog, since its window may already be going away.
		if (isFinishing()) {
			return;
		}
		// One dialog per activity is created on first use and can be cancelled with back, so later
		// calls reuse it.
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

	public void setYaokongBackground(ImageView iv_remount, final Context context, String page) {
		iv_remount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The screen is opened by class name only if the package manager resolves it,
				// otherwise the tap does nothing. page is not used.
				intent.setClassName(context, "com.pelraren.gmzhushou.SearchYaoKongActivity");
				if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
					context.startActivity(intent);
				}
			}
		});
	}

	/**
	 * Reads the apps installed on the projector at this address into the shared state.
	 */
	public void getApp(String ip) {
		HttpRequest.getInstance(this).getApp(ip, new CommonCallBack<App>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFailed(String msg) {
			}

			@Override
			public void onSuccess(App result) {
				// Only success writes the shared instance, so a failure leaves the previous list
				// there.
				ApplyTitleDanLi.getInstance().app = result;
			}
		});
	}

	public void showFragmentWithBackStackAndAnim(Fragment show, Fragment hide) {
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		t.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
		// The old fragment is hidden, not removed, so popping the back stack shows it again with
		// its state.
		if (hide != null && hide.isAdded()) {
			t.hide(hide);
		}
		// commit after the activity has saved its state throws, so call this only while the screen
		// is active.
		t.add(com.pelraren.zhushou.R.id.main_fragment, show).addToBackStack(null).commit();
	}

	@Override
	protected void onDestroy() {
		// The dialog is closed before super.onDestroy so it does not leak its window.
		MissDilog();
		super.onDestroy();
	}
}
