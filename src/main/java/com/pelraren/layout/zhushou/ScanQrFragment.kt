/*
 * Hosts a QR scanning screen: a toolbar with a back button above a container that holds a scanner
 * child fragment obtained by ARouter path. initView injects isBlueNetworking and needIntercept
 * first, because they decide the child's tip text and whether needIntercept is forwarded. The
 * child only receives the callback if setCallback was called before initView.
 */
package com.pelraren.layout.zhushou

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.frame.base.ext.fragment.RouterCallback
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.ScanCodeFragmentBinding

class ScanQrFragment : BaseVbFragment<ScanCodeFragmentBinding>(), RouterCallback {

    @JvmField
    var isBlueNetworking: Boolean = false

    @JvmField
    var needIntercept: Boolean = false


    private var scanCallback: ((Any) -> Unit)? = null

    override fun initView(){
        ARouter.getInstance().inject(this)
        mViewBind.toolBack.setOnClickListener {
            exitBack()
        }

        (mViewBind.toolGroup.layoutParams as (ViewGroup.MarginLayoutParams)).apply {
            // Adds the status bar height on top of the margin set in the layout.
            topMargin += BarUtils.getStatusBarHeight()
        }

        val fragment = if (isBlueNetworking) {
            ARouter.getInstance().build("/LAYOUT/ScanQrWithoutToolBackFragment").
            withString("tipText", "请扫描大屏中二维码")
                .withBoolean("needIntercept", needIntercept)
                .navigation() as Fragment
        } else {
            ARouter.getInstance().build("/LAYOUT/ScanQrWithoutToolBackFragment").
            withString("tipText", "").navigation() as Fragment
        }

        if (fragment is RouterCallback) {
            fragment.setCallback(scanCallback)
        }
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fl_scan_container, fragment)
            .commitAllowingStateLoss()
    }


    override fun isInsetsSystemWindow(): Boolean {
        return false
    }

    override fun setCallback(callback: ((Any) -> Unit)?) {
        this.scanCallback = callback
    }



    private fun exitBack() {
        // With zero back stack entries the activity is finished; otherwise one entry is popped.
        if (activity?.supportFragmentManager?.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            popBackStack()
        }
    }
}
