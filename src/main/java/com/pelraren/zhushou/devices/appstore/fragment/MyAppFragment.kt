/*
 * Lists the device's quick apps as a horizontal row of icons and its installed apps as a vertical
 * list. Tapping an installed app opens its detail page. initObserver binds both lists to LiveData
 * in the shared appStoreViewModel and then asks it for the installed apps. On API 23 and above, a
 * scroll listener shows the toolbar title once the page's own title has scrolled past.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.appstore.apapter.MyAppAdapter
import com.pelraren.zhushou.devices.appstore.apapter.QuickAppIconAdapter
import com.pelraren.zhushou.devices.appstore.viewmodel.EmptyViewModel
import com.pelraren.zhushou.devices.databinding.FragmentMyAppBinding

class MyAppFragment :
    BaseAppStoreFragment<EmptyViewModel, FragmentMyAppBinding>() {
    companion object {
        private const val TAG = "MyAppFragment"
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    /**
     * Tracks whether the toolbar title is currently shown, so visibility changes only when the
     * threshold is crossed and not on every scroll event.
     */
    private var showTopTitle = false
    private val quickAppIconAdapter = QuickAppIconAdapter()
    private val myAppAdapter = MyAppAdapter()

    override fun initView() {
        ARouter.getInstance().inject(this)
        mViewBind.quickAppIconList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.appList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.quickAppIconList.adapter = quickAppIconAdapter
        mViewBind.appList.adapter = myAppAdapter
        initTopBar()
        myAppAdapter.setOnItemClick { _, appItem, _ ->
            KLog.d(TAG, "appItem OnItemClick")
            openInstalledAppDetail(appItem)
        }
    }

    private fun initTopBar() {
        // View.setOnScrollChangeListener needs API 23, so on older devices the toolbar title never
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Show the toolbar title once the content title has scrolled out of view
            mViewBind.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    // With a content title 120 px tall, scrolling down to 130 shows the toolbar
                    // title. Scrolling back up to 110 hides it again.
                    if (scrollY > mViewBind.contentTitle.measuredHeight && !showTopTitle) {
                        KLog.d(TAG, "setOnScrollChangeListener showTopTitle")
                        showTopTitle = true
                        mViewBind.toolTitle.visibility = View.VISIBLE
                    }
                } else {
                    if (scrollY < mViewBind.contentTitle.measuredHeight && showTopTitle) {
                        KLog.d(TAG, "setOnScrollChangeListener not showTopTitle")
                        showTopTitle = false
                        mViewBind.toolTitle.visibility = View.GONE
                    }
                }
            }
        }
        mViewBind.toolBack.setOnClickListener {
            KLog.d(TAG, "toolBack Click")
            popBackStack()
        }

    }

    override fun initObserver() {
        val fastAppFlow = appStoreViewModel.mViewData.fastAppLiveData

        fastAppFlow.observe(this) { list ->
            quickAppIconAdapter.submitList(appStoreViewModel.transformIcon(list))
            mViewBind.quickAppName.text = appStoreViewModel.getAppNames(list)
        }
        val myAppFlow = appStoreViewModel.mViewData.installedAppLiveData
        myAppFlow.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                mViewBind.appList.visibility = View.VISIBLE
                myAppAdapter.submitList(appStoreViewModel.transformMyApp(list))
                KLog.d(TAG, "installedAppLiveData submitList")
            } else {
                mViewBind.appList.visibility = View.GONE
            }
        }
        // Requests the installed apps once both observers are attached.
        appStoreViewModel.getMyInstalledApp()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
