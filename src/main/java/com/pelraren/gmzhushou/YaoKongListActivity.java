package com.pelraren.gmzhushou;

import android.os.Bundle;

import com.pelraren.zhushou.devices.remote.DeviceRemoteFragment;

/**
 * The older app's remote, opened once a projector is connected: the program's remote page
 * (DeviceRemoteFragment, route /DEVICES/DevicesRemoteFragment) on a screen of its own.
 */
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
