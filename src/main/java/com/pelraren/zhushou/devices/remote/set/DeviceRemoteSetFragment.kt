/*
 * Hosts the remote-settings grid on a dark theme and turns a switch toggle into a saved vibration
 * preference through RemoteSetViewModel, which then rebuilds the list.
 */
package com.pelraren.zhushou.devices.remote.set

import android.widget.Switch

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.layout.zhushou.ToolBarGridFragment

class DeviceRemoteSetFragment :
    ToolBarGridFragment<RemoteSetViewModel>(RemoteSetAdapter()) {

    override fun isDarkTheme() = true

    /**
     * Left empty because the settings row is built non-clickable, so changes arrive only through
     * the switch child click below.
     */
    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
    }

    override fun initView() {
        super.initView()
        gridAdapter.setOnChildClick { _, item, childView, _ ->
            (childView as? Switch)?.let { switch ->
                (item.data as? RemoteSetItem)?.let {
                    mViewModel.setRemoteVibrate(switch.isChecked)
                }
            }
        }
    }

}
