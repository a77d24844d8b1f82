/*
 * Shows a single-row list holding the daily sign-in reminder switch. Route arguments fill
 * configNo, checked and prevPath, and checked seeds the first list. Toggling the switch sends the
 * new state through PointsViewModel and records a tracking event, and turning it on also opens a
 * dialog.
 */
package com.pelraren.zhushou.set.privacy

import android.widget.Switch

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.zhushou.set.track.TrackManagerSet

import androidx.viewbinding.ViewBinding

class PointsFragment : ToolBarGridFragment<PointsViewModel>(PrivacyAdapter()) {
    @JvmField
    var configNo: String? = null

    @JvmField
    var checked : Boolean = false

    @JvmField
    var prevPath : String? = null

    override fun initView() {
        super.initView()
        gridAdapter.setOnChildClick { _, _, view, _ ->
            if(view is Switch) {
                // With no configNo, a tap changes only the switch itself. prevPath.toString()
                // yields "null" when prevPath is null.
                configNo?.let {
                    mViewModel.updateSignWarnConfig(it, view.isChecked)
                    if(view.isChecked){
                        TrackManagerSet.appClockInReminder("turn_on ", prevPath.toString())
                        showDialog("/SET/PointsDialogFragment")
                    }else{
                        TrackManagerSet.appClockInReminder("turn_off ", prevPath.toString())
                    }
                }
            }
        }
        // The first list is built from the passed-in flag, not from the server.
        mViewModel.updateGridList(checked)
    }

    override fun initObserver() {
        super.initObserver()
    }


    override fun onClickItemView(
        viewBing: ViewBinding,
        item: BaseItem<*>,
        position: Int
    ) {
    }
}
