/*
 * Hosts a two-page pager, a QR scan page and an IP input page, under a tab strip whose titles and
 * bold white or normal grey styling come from a mediator strategy. initView reads the starting tab
 * from the route arguments, builds the adapter with whatever callback setCallback stored, and
 * jumps to the starting page. Selecting the scan tab waits 500 ms and then checks the camera
 * permission, refreshing the scan page once it is granted. Selecting the other tab cancels that
 * pending check. A missing permission leads to a confirm dialog, then a runtime request, and, when
 * PermissionX forwards to settings, a dialog that opens the app's settings page.
 */
package com.pelraren.zhushou.devices.solution

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.RouterCallback
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.widget.CustomTabLayoutMediator
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentScanOrInputIpBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * Also acts as a RouterCallback, so a caller can hand in the scan result callback through
 * setCallback.
 */
class ScanOrInputIpFragment : BaseVbFragment<FragmentScanOrInputIpBinding>(), RouterCallback {

    //默认显示哪个tab页面
    @JvmField
    var tabIndex: Int = 0

    /**
     * Holds the delayed permission check started when the scan tab is selected. It is cancelled on
     * switching to the input tab and in onDestroyView.
     */
    private var checkPermissionJob:Job?=null

    /**
     * The adapter reads this only once, in initView. A callback set by setCallback after that
     * point never reaches the scan page.
     */
    private var scanCallback:((Any) -> Unit)?=null

    private lateinit var tabConfigurationStrategy: CustomTabLayoutMediator.TabConfigurationStrategy

    override fun initView() {
        // This must run first, because it fills tabIndex from the route arguments before the
        // adapter and the initial page selection read it.
        ARouter.getInstance().inject(this)

        (mViewBind.toolBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()

        (mViewBind.tlTabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()

        // The adapter receives tabIndex and scanCallback as they are at this moment, and passes
        // tabIndex on to the scan page as currentIndex.
        mViewBind.vpFragmentContainer.adapter =
            ScanOrInputIpPagerAdapter(tabIndex, this, scanCallback)
        // INPUT_IP + 1 = 2, so both pages stay alive while the other one is shown.
        mViewBind.vpFragmentContainer.offscreenPageLimit =
            ScanOrInputIpPagerAdapter.INPUT_IP.plus(1)

        tabConfigurationStrategy = object : CustomTabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.customView?.let {
                    // Position SCAN_QR (0) gets the scan title, and every other position, here
                    // only INPUT_IP (1), gets the IP title.
                    val title:String = if (position == ScanOrInputIpPagerAdapter.SCAN_QR) {
                        "扫码连接"
                    } else {
                        "输入IP连接 "
                    }
                    it.findViewById<TextView>(R.id.tv_title).text = title
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab, position: Int) {
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tv_title)?.let { view ->
                        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        view.setTextColor(ContextCompat.getColor(App.instance, R.color.white))
                    }
                    (mViewBind.vpFragmentContainer.adapter as ScanOrInputIpPagerAdapter).scanFragment?.setCurrent(position)
                    // The 500 ms delay runs in a new MainScope. The job is kept so that leaving
                    // the tab or the view can cancel it before it fires.
                    if (position == ScanOrInputIpPagerAdapter.SCAN_QR){
                        // 延迟500ms后检查相机权限，通过后刷新扫码页
                        checkPermissionJob = launchMain(MainScope(), 500) {
                            checkPermission {
                                (mViewBind.vpFragmentContainer.adapter as ScanOrInputIpPagerAdapter).scanFragment?.refresh()
                            }
                        }
                    }else{
                        // Switching to the input tab cancels a check that has not run yet, so no
                        // permission dialog appears over the IP page.
                        checkPermissionJob?.cancel()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab, position: Int) {
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tv_title)?.let { view ->
                        view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        view.setTextColor(ContextCompat.getColor(App.instance, R.color.gray_66666A))
                    }
                }
            }
        }

        // Kept in a field so onDestroyView can detach it. The layout item_scan_or_input_ip_tab
        // supplies the customView in which the strategy looks up tv_title.
        tabLayoutMediator = CustomTabLayoutMediator(
            mViewBind.tlTabLayout,
            mViewBind.vpFragmentContainer,
            R.layout.item_scan_or_input_ip_tab,
            tabConfigurationStrategy
        ).apply { attach() }

        // No smooth scroll, so the pager opens directly on the requested tab; for example,
        // tabIndex 1 opens the IP page.
        mViewBind.vpFragmentContainer.setCurrentItem(tabIndex, false)

        initListener()
    }

    private fun initListener() {
        mViewBind.toolBack.setOnClickListener {
            popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the mediator and cancelling the job here keep tab callbacks and the delayed
        // check from reaching mViewBind after the view is gone.
        tabLayoutMediator?.detach()
        checkPermissionJob?.cancel()
    }

    /**
     * Only stores the callback; see scanCallback for when it must be called.
     */
    override fun setCallback(callback: ((Any) -> Unit)?) {
        scanCallback = callback
    }

    private var tabLayoutMediator: CustomTabLayoutMediator? = null

    /**
     * Runs block at once when CAMERA is already granted. Otherwise block runs only after the user
     * accepts the dialog and the runtime request grants the permission.
     */
    fun checkPermission(block:() -> Unit) {
        if (PermissionX.isGranted(App.instance, Manifest.permission.CAMERA)) {
            block.invoke()
        } else {
           showPermissionDialog(block)
        }
    }

    /**
     * The dialog is not cancelable, so the user must choose. Refusing leaves this page, and
     * accepting starts the runtime request.
     */
    private fun showPermissionDialog(block:() -> Unit) {
        activity?.let {
            MaterialDialog.Builder(it)
                .title("“星幕”想要使用相机权限")
                .content("使用扫描连接功能，需要相机打开权限，是否去打开？")
                .negativeText("不允许").negativeColorRes(com.pelraren.zhushou.layout.R.color.black)
                .onNegative { dialog, which ->
                    popBackStack() // 点击"不允许"按钮时返回上一页
                }
                .positiveText("允许").positiveColorRes(com.pelraren.zhushou.layout.R.color.blue_2E91FD)
                .onPositive { dialog, which ->

                    PermissionX.init(it)
                        .permissions(Manifest.permission.CAMERA)
                        .onExplainRequestReason { scope, deniedList ->
                            ToastUtils.showShort("没有权限，无法使用该功能")
                        }
                        .onForwardToSettings { scope, deniedList ->
                            showSettingDialog()
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                // Only CAMERA is requested, so allGranted means the camera was
                                // granted. Any denial never reaches block, and the scan page is
                                // not refreshed.
                                block.invoke()
                            }
                        }

                }
                .cancelable(false)
                .show()
        }
    }

    /**
     * Shown from the forward-to-settings hook. The negative button only closes the dialog, and the
     * user stays on this page without a refresh.
     */
    private fun showSettingDialog() {
        activity?.let {
            MaterialDialog.Builder(it).title("申请权限")
                .content("您未开启相关权限，请到设置页面开启")
                .negativeText("我知道了").negativeColorRes(com.pelraren.zhushou.layout.R.color.black)
                .positiveText("去设置").positiveColorRes(com.pelraren.zhushou.layout.R.color.blue_2E91FD)
                .onPositive { dialog, which ->
                    routeToSetting()
                }
                .show()
        }
    }

    private fun routeToSetting() {
        activity?.let {
            // The package: URI makes the settings screen open on this app's own details page.
            val uri = Uri.parse("package:" + it.packageName)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(intent)
        }
    }

}
