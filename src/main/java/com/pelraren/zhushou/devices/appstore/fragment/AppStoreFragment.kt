/*
 * Hosts a two-page app store screen in a ViewPager, with tabs titled from the app_recommend and
 * my_app strings. CustomTabLayoutMediator binds the tabs to the pager using a custom tab layout.
 * isAppRecommend, filled by ARouter before use, picks the starting page. The mediator is attached
 * in initView and detached in onDestroyView.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.pelraren.frame.base.widget.CustomTabLayoutMediator
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.apapter.AppStorePagerAdapter
import com.pelraren.zhushou.devices.appstore.manager.AppStoreManager
import com.pelraren.zhushou.devices.appstore.viewmodel.EmptyViewModel
import com.pelraren.zhushou.devices.databinding.FragmentAppStoreBinding
import com.pelraren.zhushou.devices.databinding.ItemTabAppStoreBinding

class AppStoreFragment : BaseAppStoreFragment<EmptyViewModel, FragmentAppStoreBinding>() {
    /**
     * Route extra, filled in by ARouter.inject in initView. True opens page 0, false opens page 1.
     */
    @Autowired
    @JvmField
    var isAppRecommend = true

    private lateinit var tabConfigurationStrategy: CustomTabLayoutMediator.TabConfigurationStrategy
    private var tabLayoutMediator: CustomTabLayoutMediator? = null

    override fun initView() {
        ARouter.getInstance().inject(this)
        AppStoreManager.getMyInstalledApps { appInfoList, installRecordList ->
        }
        mViewBind.appPager.apply {
            adapter = AppStorePagerAdapter(this@AppStoreFragment)
        }
        tabConfigurationStrategy = object : CustomTabLayoutMediator.TabConfigurationStrategy {
            // Fills the custom tab view's icon and title by position. A null customView is
            // skipped, and positions other than 0 and 1 keep the layout's defaults.
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                KLog.d(TAG, "onConfigureTab:$position")
                tab.customView?.run {
                    val itemTabAppStoreBinding: ItemTabAppStoreBinding =
                        ItemTabAppStoreBinding.bind(this)
                    when (position) {
                        0 -> {
                            itemTabAppStoreBinding.icon.text = getString(R.string.iconfont_app)
                            itemTabAppStoreBinding.title.text = getString(R.string.app_recommend)
                        }
                        1 -> {
                            itemTabAppStoreBinding.icon.text = getString(R.string.iconfont_myApps)
                            itemTabAppStoreBinding.title.text = getString(R.string.my_app)
                        }
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab, position: Int) {
                KLog.d(TAG, "onTabSelected:$position")
            }

            override fun onTabUnselected(tab: TabLayout.Tab, position: Int) {
                KLog.d(TAG, "onTabUnselected:$position")
            }

        }
        tabLayoutMediator = CustomTabLayoutMediator(
            tabLayout = mViewBind.appTabs,
            viewPager = mViewBind.appPager,
            tabLayoutId = R.layout.item_tab_app_store,
            strategy = tabConfigurationStrategy
        )
        // Attaching builds the tabs, so onConfigureTab runs for each page here.
        tabLayoutMediator!!.attach()
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        mViewBind.appPager.setUserInputEnabled(false)
        // false jumps straight to the chosen page without a scroll animation.
        mViewBind.appPager.setCurrentItem(if (isAppRecommend) 0 else 1, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unhooks the mediator from the tab layout and pager when the view is torn down.
        tabLayoutMediator?.detach()
    }

    override fun initObserver() {

    }

    companion object {

        private const val TAG = "AppStoreFragment"
    }
}
