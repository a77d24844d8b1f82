package com.pelraren.gmzhushou;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Base of the older app's pages that are fragments: the title bar's back button and its remote
 * control button, as BaseActivity has them.
 */
public class BaseFragemnt extends Fragment {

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

	/**
	 * The title bar's remote button opens the older app's remote page (device search and remote).
	 */
	public void setYaokongBackground(ImageView iv_remount, final Context context) {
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
}
