/*
 * Header toolbar of the mine page that routes taps on settings, scan, messages and service adviser
 * to other pages and records a tracking event for each. A red dot on the messages icon follows the
 * global unread count: onResume sets it from the current value and initObserver keeps it in step
 * with later changes. Scanning first checks the camera permission and opens the scanner only once
 * it is granted.
 */
package com.pelraren.zhushou.mine.header

import android.Manifest
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.frame.base.ext.fragment.openMessagesFragment
import com.pelraren.frame.base.ext.fragment.navigateUrl
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.mine.databinding.MineToolbarFragmentBinding
import com.pelraren.zhushou.mine.track.TrackManagerMine
import com.pelraren.zhushou.res.R

class MineToolBarFragment : BaseVmVbFragment<MineToolBarViewModel, MineToolbarFragmentBinding>() {

    override fun initView() {
        mViewBind.mineHeaderSet.setOnClickListener { jumpToSet() }
        mViewBind.mineHeaderScan.setOnClickListener { jumpToScan() }
        mViewBind.mineHeaderMessages.setOnClickListener {
            openMessagesFragment(0, "my_message")
            TrackManagerMine.trackMyPageButtonClick("消息")
        }
        mViewBind.mineHeaderAdviser.setOnClickListener {
            // A missing IM config or URL falls back to an empty string rather than skipping the
            // web page.
            val serviceUrl = AppConfigManager.mData.imConfig?.url ?: ""
            openWebFragment(
                getString(R.string.common_service_advisor),
                serviceUrl
            )
            TrackManagerMine.trackMyPageButtonClick("服务顾问")
        }
    }

    override fun onResume() {
        super.onResume()
        // A null count counts as zero, so the dot is hidden until a positive unread count arrives.
        val count = App.globalInstance.mViewData.mTotalUnReadCount.value ?: 0
        if (count > 0) {
            mViewBind.mineHeaderMessagesRedDot.visibility = View.VISIBLE
        } else {
            mViewBind.mineHeaderMessagesRedDot.visibility = View.GONE
        }
    }

    override fun initObserver() {
        App.globalInstance.mViewData.mTotalUnReadCount.observe(this) {
            if ((it ?: 0) > 0) {
                mViewBind.mineHeaderMessagesRedDot.visibility = View.VISIBLE
            } else {
                mViewBind.mineHeaderMessagesRedDot.visibility = View.GONE
            }
        }
    }

    private fun jumpToScan() {
        // Shared by both permission branches; the scanner's callback result is navigated to only
        // when it is a String, and tracking runs right after opening.
        val jumpScan = {
            openFragmentWithCallback("/LAYOUT/ScanQrFragment") {
                if (it is String) navigateUrl(it)
            }
            TrackManagerMine.trackMyPageButtonClick("扫一扫")
        }
        if (PermissionX.isGranted(App.instance, Manifest.permission.CAMERA)) {
            jumpScan()
        } else {
            // Without the camera permission, asks for it and opens the scanner only if the request
            // reports success; a refusal does nothing.
            showPermission(
                false,
                "扫描功能需要以下权限",
                arrayListOf(Manifest.permission.CAMERA)
            ) {
                if (it) {
                    jumpScan()
                }
            }
        }
    }

    private fun jumpToSet() {
        // Builds the settings page through the router with a localized title argument, then shows
        // it over android.R.id.content tagged with its route path.
        val fragment =
            ARouter.getInstance().build("/SET/SetFragment")
                .withString(
                    "title",
                    getString(R.string.set_title)
                )
                .navigation() as Fragment
        showPageFragment(
            fragment,
            android.R.id.content,
            "/SET/SetFragment"
        )
        TrackManagerMine.trackMyPageButtonClick("设置")
    }
}
