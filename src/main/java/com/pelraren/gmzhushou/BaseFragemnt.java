/*
 * Base page fragment. onAttach makes a MyApp from the attaching context. Helpers toggle a content
 * view, wire the back and remote-search buttons, and fetch the projector's app list into
 * ApplyTitleDanLi's shared instance. The back and app-list helpers go through getActivity, so call
 * them only while the fragment is attached.
 */
package com.pelraren.gmzhushou;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelraren.gmzhushou.bean.App;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.myapp.MyApp;

public class BaseFragemnt extends Fragment {
	/** The older app's stored settings and answers. */
	public MyApp app;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		app = new MyApp(context);
	}

	/** Shows the page's content (the home page's title came back down). */
	public void show(View content) {
		if (content != null) {
			content.setVisibility(View.VISIBLE);
		}
	}

	/** Hides the page's content. */
	public void hide(View content) {
		if (content != null) {
			content.setVisibility(View.GONE);
		}
	}

	/**
	 * The title bar's back button closes the page's screen.
	 */
	public void back(ImageView back) {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}

	public void setYaokongBackground(ImageView iv_remount, final Context context) {
		iv_remount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The same check as in BaseActivity: the tap is ignored when the class does not
				// resolve.
				intent.setClassName(context, "com.pelraren.gmzhushou.SearchYaoKongActivity");
				if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
					context.startActivity(intent);
				}
			}
		});
	}

	public void getApp(String ip) {
		HttpRequest.getInstance(getActivity()).getApp(ip, new CommonCallBack<App>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFailed(String msg) {
			}

			@Override
			public void onSuccess(App result) {
				// This and BaseActivity write the same shared field, so the latest successful
				// fetch wins.
				ApplyTitleDanLi.getInstance().app = result;
			}
		});
	}
}
