/*
 * Shows the activity_shaixuanqi layout and has no other logic.
 */
package com.pelraren.zhushou;

import android.app.Activity;
import android.os.Bundle;

/**
 * 动漫
 */
public class ComicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shaixuanqi);
	}
}
