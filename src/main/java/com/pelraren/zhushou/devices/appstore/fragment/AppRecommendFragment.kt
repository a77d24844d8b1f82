/*
 * Builds the app store recommendation page from three lists: a rotating banner, a horizontal
 * hot-app row and a vertical category list. Each list is fed by LiveData on the shared store view
 * model. initView sets up the layout managers, adapters, tap handlers and the scroll-driven top
 * bar. initObserver subscribes to the view model's data and only then requests all three lists, so
 * each result finds an observer waiting. Install progress passed to updateInstallStatus is matched
 * by package name against the category list, and only the matching rows are redrawn.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.appstore.BannerApp
import com.pelraren.api.model.appstore.CategoryApp
import com.pelraren.api.model.appstore.HotApp
import com.pelraren.api.util.SPUtils
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.apapter.AppRecommendBannerAdapter
import com.pelraren.zhushou.devices.appstore.apapter.CategoryAppAdapter
import com.pelraren.zhushou.devices.appstore.apapter.HotAppAdapter
import com.pelraren.zhushou.devices.appstore.viewmodel.AppStoreViewModel
import com.pelraren.zhushou.devices.appstore.viewmodel.EmptyViewModel
import com.pelraren.zhushou.devices.databinding.FragmentAppRecommendBinding
import com.pelraren.zhushou.devices.databinding.ItemHotAppBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class AppRecommendFragment : BaseAppStoreFragment<EmptyViewModel, FragmentAppRecommendBinding>() {
    companion object {
        private const val TAG = "AppRecommendFragment"
    }

    /**
     * Remembers which style the top bar is in, so the scroll listener restyles only when the
     * scroll crosses the banner height and not on every scroll event. It starts true, so the first
     * crossing while scrolling up switches the bar to white.
     */
    private var topIconTransparent = true
    private val hotAppAdapter = HotAppAdapter()
    private val categoryAppAdapter = CategoryAppAdapter()


    override fun initView() {
        KLog.d(TAG, "initView")
        ARouter.getInstance().inject(this)
        // Pads the bar by the stored "systemWindowInsetTop" value so it sits below the status bar.
        // If that value was never stored, the padding is 0.
        mViewBind.topIconBar.setPadding(
            0, SPUtils.getInstance().getInt("systemWindowInsetTop", 0), 0, 0
        )
        mViewBind.hotAppList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.appList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.hotAppList.adapter = hotAppAdapter
        mViewBind.appList.adapter = categoryAppAdapter
        initBanner()
        initTopIconBar()

        hotAppAdapter.setOnItemClick { viewBing: ItemHotAppBinding, data: HotApp, position: Int ->
            KLog.d(TAG, "hotApp OnItemClick")
            openRecommendAppDetail(data.app_id)
        }
        categoryAppAdapter.setOnItemClick { viewBing: ViewBinding, data: CategoryApp, position: Int ->
            KLog.d(TAG, "categoryApp OnItemClick")
            openRecommendAppDetail(data.app_id)
        }
        // The button inside a category row acts on the item's installStatus, while a tap on the
        // row itself always opens the detail page.
        categoryAppAdapter.setOnChildClick { viewBinding: ViewBinding, item: CategoryApp, childView: View, position: Int ->
            KLog.d(TAG, "categoryApp btn OnItemClick:${item.installStatus}")
            // 1: open the detail page, 2: already installed, launch it, otherwise offer installation
            when (item.installStatus) {
                1 -> openRecommendAppDetail(item.app_id)

                2 -> {
                    openApp(item.package_name)
                    // Records a "launch" event with "app_recommend" as the source. If there is no
                    // current device, the product name becomes the text "null" through toString on
                    // a null value.
                    TrackManagerDevice.trackAppEvent(
                        "launch",
                        item.title.toString(),
                        item.package_name.toString(),
                        App.globalInstance.getCurrentDevice()?.pelrarenProductName.toString(),
                        "app_recommend"
                    )
                }

                else -> {
                    // Builds an install request of type ".apk". A missing download_url becomes an
                    // empty string, and version_code is passed as text.
                    showInstalledAppDialog(
                        PlayList(
                            ".apk",
                            item.package_name,
                            item.icon,
                            item.download_url ?: "",
                            item.title,
                            item.version_code.toString()
                        )
                    )
                }
            }
        }
    }


    override fun updateInstallStatus(installProgress: InstallProgress?) {
        super.updateInstallStatus(installProgress)
        // Each category item is changed in place, so the adapter is told about the change
        // explicitly with notifyItemChanged. Every row whose package name matches is updated, and
        // a missing progress value is stored as 0.
        categoryAppAdapter.currentList.forEachIndexed { index, categoryApp ->
            if (installProgress?.packageName == categoryApp.package_name) {
                categoryApp.installProgress = installProgress?.progress ?: 0
                categoryAppAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun initObserver() {
        (appStoreViewModel.mViewData as AppStoreViewModel.ViewData).bannerAppLiveData.observe(
            this
        ) {
            // A null or empty banner list hides the banner instead of creating empty pages.
            if (!it.isNullOrEmpty()) {
                mViewBind.appRecommendBanner.visibility = View.VISIBLE
                mViewBind.appRecommendBanner.create(it)
                KLog.d(TAG, "bannerAppLiveData create")
            } else {
                mViewBind.appRecommendBanner.visibility = View.GONE
            }
        }

        (appStoreViewModel.mViewData as AppStoreViewModel.ViewData).hotAppLiveData.observe(
            this
        ) {
            // The hot-app title is shown or hidden together with its list, so no title is left
            // above an empty row.
            if (!it.isNullOrEmpty()) {
                mViewBind.hotAppList.visibility = View.VISIBLE
                mViewBind.hotAppTitle.visibility = View.VISIBLE
                hotAppAdapter.submitList(it)
                KLog.d(TAG, "hotAppLiveData submitList")
            } else {
                mViewBind.hotAppList.visibility = View.GONE
                mViewBind.hotAppTitle.visibility = View.GONE
            }
        }
        (appStoreViewModel.mViewData as AppStoreViewModel.ViewData).categoryAppLiveData.observe(
            this
        ) {
            // Hides the category list when the data is null or empty; otherwise the adapter gets
            // the new list.
            if (!it.isNullOrEmpty()) {
                mViewBind.appList.visibility = View.VISIBLE
                categoryAppAdapter.submitList(it)
                KLog.d(TAG, "categoryAppLiveData submitList:${it.size}")
            } else {
                mViewBind.appList.visibility = View.GONE
            }
        }

        (appStoreViewModel.mViewData as AppStoreViewModel.ViewData).updateCategoryAppState.observe(
            this
        ) {
            // Any emission, whatever its value, redraws the whole category list, for example after
            // install states change on several items.
            categoryAppAdapter.notifyDataSetChanged()
        }

        // These requests come after every observe call above, so their results are delivered to
        // registered observers.
        appStoreViewModel.getBannerApp()
        appStoreViewModel.getHotApp()
        appStoreViewModel.getCategoryApp()
    }

    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        // Page change animations take 500 ms, pages advance every 3000 ms, and the page indicator
        // is hidden.
        mViewBind.appRecommendBanner
            .setScrollDuration(500)
            .setOffScreenPageLimit(2)
            .registerLifecycleObserver(lifecycle)
            .setAdapter(AppRecommendBannerAdapter())
            .setIndicatorVisibility(View.GONE)
            .setInterval(3000)
            .registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            .setOnPageClickListener { _: View?, position: Int ->
                val data =
                    mViewBind.appRecommendBanner.data.getOrNull(position) as? BannerApp
                KLog.d(TAG, "setOnPageClickListener: $position  $data")
                // getOrNull and the safe cast mean that a position out of range, or data that is
                // not a BannerApp, passes a null app_id.
                openRecommendAppDetail(data?.app_id)
            }
    }

    /**
     * 初始化顶部按键栏，监听滚动，由透明变为白色，由白色变为透明
     */
    private fun initTopIconBar() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the bar
        // keeps its first style and never changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The threshold is the banner's measured height. For example, with a 600 px banner,
            // scrolling up to 601 makes the bar white. Scrolling back down to 599 makes it
            // transparent again. When scrollY equals oldScrollY, the downward branch is taken.
            mViewBind.scrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                if (scrollY > oldScrollY) {
                    // 向上滑动
                    if (scrollY > mViewBind.appRecommendBanner.measuredHeight && topIconTransparent) {
                        /*
                         *  滚动的距离大于banner的时候，topIconBar颜色更改为白色
                         */
                        KLog.d(TAG, "setOnScrollChangeListener set topIconBar white_F6F6F6")
                        // Flipping the flag first keeps later scroll events beyond the threshold
                        // from restyling the bar again.
                        topIconTransparent = false
                        // On the solid white bar, the icons drop their own backgrounds.
                        mViewBind.topIconBar.setBackgroundResource(R.color.white_F6F6F6)
                        mViewBind.iconBack.setBackgroundColor(Color.TRANSPARENT)
                        mViewBind.iconSearch.setBackgroundColor(Color.TRANSPARENT)
                    }
                } else {
                    // 向下滑动
                    if (scrollY < mViewBind.appRecommendBanner.measuredHeight && !topIconTransparent) {
                        /*
                         *  滚动的距离小于banner的时候，topIconBar恢复为透明
                         */
                        KLog.d(TAG, "setOnScrollChangeListener set topIconBar transparent")
                        topIconTransparent = true
                        mViewBind.topIconBar.setBackgroundColor(Color.TRANSPARENT)
                        // On the transparent bar, the icons get back their own background
                        // drawable, which keeps them visible over the banner.
                        mViewBind.iconBack.setBackgroundResource(R.drawable.bg_app_store_top_icon)
                        mViewBind.iconSearch.setBackgroundResource(R.drawable.bg_app_store_top_icon)
                    }
                }
            }
        }
        mViewBind.iconBack.setOnClickListener {
            KLog.d(TAG, "iconBack Click")
            // Back pops the fragment stack instead of finishing the activity.
            popBackStack()
        }
        mViewBind.iconSearch.setOnClickListener {
            KLog.d(TAG, "iconSearch Click")
            openSearchPage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
}
