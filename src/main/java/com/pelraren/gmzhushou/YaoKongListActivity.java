/*
 * Shows DeviceRemoteFragment as the activity's whole content. It is added only on first creation,
 * because a recreated activity gets it restored.
 */
package com.pelraren.gmzhushou;

import android.os.Bundle;

import com.pelraren.zhushou.devices.remote.DeviceRemoteFragment;

public class YaoKongListActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new DeviceRemoteFragment()).commit();
		}
	}
}
