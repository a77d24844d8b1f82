/*
 * Shows a bottom dialog listing the user's bound devices that match the GMax product names, and
 * reports a tapped device to deviceSelectListener before closing. initView fills the adapter once
 * from DeviceManager. Its click rules match the adapter's status line, so taps on dimmed rows do
 * nothing. The help link closes the dialog and opens the help route.
 */
package com.pelraren.zhushou.movies.gmax

import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.zhushou.movies.databinding.GmaxDeviceSelectDialogBinding
import com.pelraren.zhushou.res.R

class GmaxDeviceSelectDialog: BaseVbDialogFragment<GmaxDeviceSelectDialogBinding>() {

    interface DeviceSelectListener {
        /**
         * istoLogin is true when the chosen device has no bound openId, and false when it is bound
         * to the signed-in user.
         */
        fun onDeviceSelect(device: UserDeviceItem, istoLogin: Boolean)
    }

    var deviceSelectListener: DeviceSelectListener? = null

    /** The call form that callers use for [deviceSelectListener]. */
    @JvmName("putDeviceSelectListener")
    fun setDeviceSelectListener(listener: DeviceSelectListener?) {
        deviceSelectListener = listener
    }

    private val gmaxDeviceSelectAdapter = GmaxDeviceSelectAdapter()
    /**
     * Window settings are applied on each start: bottom gravity, the bottom animation style, full
     * width, and a height that fits the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attr.windowAnimations = R.style.AnimBottom
            attributes = attr
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun initView() {
        mViewBind.recyclerDevice.layoutManager =
            LinearLayoutManager(mViewBind.root.context, LinearLayoutManager.VERTICAL, false)
        mViewBind.recyclerDevice.adapter = gmaxDeviceSelectAdapter
        mViewBind.recyclerDevice.itemAnimator = null
        val dbDevices = mutableListOf<UserDeviceItem>()
        // A device is added once for every matching entry in the name list, and the rows keep
        // DeviceManager's order.
        DeviceManager.userBindDevices.forEach { userDeviceItem ->
            App.globalInstance.getGMaxGimiNames().forEach { gmaxItem ->
                if (gmaxItem == userDeviceItem.pelrarenProductName) {
                    dbDevices.add(userDeviceItem)
                }
            }
        }
        gmaxDeviceSelectAdapter.submitList(dbDevices)
        val selfRef = this
        gmaxDeviceSelectAdapter.setOnItemClick { view, item, position ->
            val openId = App.globalInstance.userDb?.openId
            // Offline devices, and online ones bound to a different openId, match neither branch,
            // so they get no callback and the dialog stays open.
            if (item.isOnline) {
                if (openId != null && (openId == item.openId) && !item.openId.isNullOrEmpty()) {
                    deviceSelectListener?.onDeviceSelect(item, false)
                    selfRef.dismiss()
                } else if (item.openId.isNullOrEmpty()) {
                    deviceSelectListener?.onDeviceSelect(item, true)
                    selfRef.dismiss()
                }
            }
        }
        mViewBind.tvGoHelp.setOnClickListener {
            selfRef.dismiss()
            selfRef.openFragment(null, "/MOVIES/GmaxHelpFragment")
        }
    }


}
