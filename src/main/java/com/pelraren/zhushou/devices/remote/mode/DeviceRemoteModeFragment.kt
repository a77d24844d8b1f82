/*
 * Shows the remote-control mode choices in a grid, saves the tapped mode through the view model,
 * records a tracking event, then pops back. Whether a switch is the first one is kept across
 * visits in the "is_first_change_remote_mode" preference. It is read in initView, cleared on the
 * first tap and written back in onDestroyView.
 */
package com.pelraren.zhushou.devices.remote.mode

import androidx.viewbinding.ViewBinding

import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceRemoteModeFragment : ToolBarGridFragment<RemoteModeViewModel>(RemoteModeAdapter()) {

	// 首次切换遥控器模式
	private var isFirst = true

	override fun initView() {
		super.initView()
		// Marks the mode screen as already shown as soon as its view is set up.
		SPStaticUtils.put("is_first_show_remote_mode", false)

		// Only items whose data is a RemoteModeItem react; any other data type is ignored.
		gridAdapter.setOnItemClick { _, baseItem, _ ->
			// 点击触控或者按键模式进行切换
			when (val data = baseItem.data) {
				is RemoteModeItem -> {
					mViewModel.setRemoteMode(data.value)
					// The tracking call gets isFirst before it is cleared, so the first switch
					// reports true and any later switch reports false.
					TrackManagerDevice.trackAppRemoteControlModeSwitch(data.value, isFirst)
					isFirst = false
					popBackStack()
				}
			}
		}

		// Defaults to true when the key was never saved.
		isFirst = SPStaticUtils.getBoolean("is_first_change_remote_mode", true)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Saves the flag so a later visit does not report a first switch again.
		SPStaticUtils.put("is_first_change_remote_mode", isFirst)
	}

	/**
	 * Left empty; mode taps are handled by the listener set in initView.
	 */
	override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {

	}

	override fun isDarkTheme(): Boolean {
		return true
	}
}
