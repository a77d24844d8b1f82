/*
 * Shows one app-store app's detail page: its icon, title, size, update date, version, description
 * and screenshots, a list of recommended apps, and an install/open button. initView injects appId
 * through ARouter and wires the adapters and click handlers. initObserver subscribes to the view
 * model's detail LiveData and requests the detail for appId, and each non-null result fills the
 * page through showData. The button state lives in installStatus, which setBottomBtnStatus sets
 * from AppStoreManager's installed and installing maps and the click handler reads. Progress
 * passed to updateInstallStatus refreshes both the button and the matching recommended rows.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.TimeUtils
import com.pelraren.api.model.appstore.Details
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.apapter.AppRecommendDetailScreenAdapter
import com.pelraren.zhushou.devices.appstore.apapter.CategoryAppAdapter
import com.pelraren.zhushou.devices.appstore.manager.AppStoreManager
import com.pelraren.zhushou.devices.appstore.viewmodel.AppDetailViewModel
import com.pelraren.zhushou.devices.databinding.FragmentAppRommendDetailBinding
import java.util.Date

class AppRecommendDetailFragment :
    BaseAppStoreFragment<AppDetailViewModel, FragmentAppRommendDetailBinding>() {
    companion object {
        private const val TAG = "AppRecommendDetailFragment"
    }

    /**
     * Filled from the fragment arguments when initView calls ARouter inject; if it is null or
     * empty, initObserver shows the empty page and makes no request.
     */
    @Autowired
    @JvmField
    var appId: String? = null

    private val categoryAppAdapter = CategoryAppAdapter()
    private val screenAdapter = AppRecommendDetailScreenAdapter()
    /**
     * Null until the first non-null detail arrives, so a button click before then builds a
     * PlayList with null fields and an empty playUrl.
     */
    private var details: Details? = null
    /**
     * 0 not installed, 1 installing, 2 installed; only setBottomBtnStatus writes it, and the
     * btnOpen click branches on it.
     */
    private var installStatus = 0
    /**
     * Lets the scroll listener toggle toolTitle only when its state changes, instead of on every
     * scroll event.
     */
    private var showTopTitle = false

    override fun initView() {
        // Sets appId from the arguments, which initObserver reads later.
        ARouter.getInstance().inject(this)
        initTopBar()
        mViewBind.screenshotList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mViewBind.appList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.screenshotList.adapter = screenAdapter
        mViewBind.appList.adapter = categoryAppAdapter
        screenAdapter.setOnItemClick { _, _, position ->
            KLog.d(TAG, "screenAdapter OnItemClick:${position}")
            // Uses the list last submitted, so position indexes the same screenshots that are on
            // screen.
            val imageList = screenAdapter.currentList
            openPreviewImage(imageList, position)
        }
        categoryAppAdapter.setOnItemClick { _, categoryApp, _ ->
            KLog.d(TAG, "categoryApp OnItemClick")
            openRecommendAppDetail(categoryApp.app_id)
        }
        categoryAppAdapter.setOnChildClick { _, categoryApp, _, _ ->
            KLog.d(TAG, "categoryApp btn OnItemClick:${categoryApp.installStatus}")
            // 2 opens the app, 1 opens that app's own detail page, and any other value offers the
            // install dialog.
            when (categoryApp.installStatus) {
                2 -> {
                    openApp(categoryApp.package_name)
                }

                1 -> {
                    openRecommendAppDetail(categoryApp.app_id)
                }

                else -> {
                    // A missing download_url becomes an empty playUrl, and version_code is passed
                    // as text in play_id.
                    showInstalledAppDialog(
                        PlayList(
                            fName = ".apk",
                            pkgName = categoryApp.package_name,
                            imgUrl = categoryApp.icon,
                            playUrl = categoryApp.download_url
                                ?: "",
                            title = categoryApp.title,
                            play_id = categoryApp.version_code.toString()
                        )
                    )
                }
            }
        }
        mViewBind.btnOpen.setOnClickListener {
            KLog.d(TAG, "btnOpen OnItemClick:${installStatus}")
            when (installStatus) {
                2 -> {
                    openApp(details?.package_name)
                }

                // While an install is in progress, the button does nothing.
                1 -> {}
                else -> {
                    // If details is still null, play_id becomes the text "null", because toString
                    // is called on a null version_code.
                    showInstalledAppDialog(
                        PlayList(
                            fName = ".apk",
                            pkgName = details?.package_name,
                            imgUrl = details?.icon,
                            playUrl = details?.download_url ?: "",
                            title = details?.title,
                            play_id = details?.version_code.toString()
                        )
                    )
                }
            }
        }
    }

    override fun updateInstallStatus(installProgress: InstallProgress?) {
        super.updateInstallStatus(installProgress)
        val appDetail = details
        // When both details and installProgress are null, the two names are equal, and the button
        // is refreshed with progress 0.
        if (appDetail?.package_name == installProgress?.packageName) {
            setBottomBtnStatus(appDetail?.package_name, installProgress?.progress ?: 0)
        }
        // Rows are changed in place and each changed index is notified, because no new list is
        // submitted.
        categoryAppAdapter.currentList.forEachIndexed { index, app ->
            if (installProgress?.packageName == app.package_name) {
                app.installProgress = installProgress?.progress ?: 0
                categoryAppAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun initTopBar() {
        // View.setOnScrollChangeListener needs API 23, so on older devices the toolbar title never
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mViewBind.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    // The threshold is the title height plus the icon height. With heights of 60
                    // and 200 px, scrolling down past 260 shows the title, and scrolling up below
                    // 260 hides it.
                    if (scrollY > (mViewBind.contentTitle.measuredHeight + mViewBind.contentIcon.measuredHeight) && !showTopTitle) {
                        KLog.d(TAG, "setOnScrollChangeListener showTopTitle")
                        showTopTitle = true
                        mViewBind.toolTitle.visibility = View.VISIBLE
                    }
                } else {
                    if (scrollY < (mViewBind.contentTitle.measuredHeight + mViewBind.contentIcon.measuredHeight) && showTopTitle) {
                        KLog.d(TAG, "setOnScrollChangeListener not showTopTitle")
                        showTopTitle = false
                        mViewBind.toolTitle.visibility = View.GONE
                    }
                }
            })
        mViewBind.toolBack.setOnClickListener {
            KLog.d(TAG, "toolBack Click")
            popBackStack()
        }
    }

    override fun initObserver() {
        // The cast fails unless mViewData is this view model's ViewData.
        val viewData = mViewModel.mViewData as AppDetailViewModel.ViewData
        viewData.detailAppLiveData.observe(this, Observer { data ->
            KLog.d(TAG, "detailAppLiveData observe")
            // A null value shows the empty page, and details keeps its previous value.
            if (data == null) {
                showPageUi(true)
            } else {
                showPageUi(false)
                details = data.details
                showData()
                categoryAppAdapter.submitList(data.recommend)
                // A null or empty screenshot list hides the strip, and the adapter keeps its old
                // list.
                if (data.details?.screenshots.isNullOrEmpty()) {
                    mViewBind.screenshotList.visibility = View.GONE
                } else {
                    mViewBind.screenshotList.visibility = View.VISIBLE
                    screenAdapter.submitList(data.details?.screenshots)
                }
            }
        })
        // With no appId, no request is made, and the page stays empty.
        if (!appId.isNullOrEmpty()) {
            mViewModel.getDetailApp(appId!!)
        } else {
            KLog.e(TAG, "appId isNullOrEmpty ")
            showPageUi(true)
        }
    }

    private fun showPageUi(isNullData: Boolean) {
        KLog.e(TAG, "showPageUi:$isNullData")
        if (isNullData) {
            mViewBind.scrollView.visibility = View.GONE
            mViewBind.bottomLayout.visibility = View.GONE
            mViewBind.noDataView.visibility = View.VISIBLE
        } else {
            mViewBind.scrollView.visibility = View.VISIBLE
            mViewBind.bottomLayout.visibility = View.VISIBLE
            mViewBind.noDataView.visibility = View.GONE
        }
    }

    private fun showData() {
        val appDetail = details
        mViewBind.contentIcon.load(appDetail?.icon) {
            placeholder(R.drawable.ic_app_default)
            error(R.drawable.ic_app_default)
            // Rounds the corners with a 15 dp radius converted to pixels, for example 45 px at
            // density 3.
            transformations(CenterCropCornersTransform(15 * App.getInstance().resources.displayMetrics.density))
        }
        mViewBind.contentTitle.text = appDetail?.title
        mViewBind.toolTitle.text = appDetail?.title
        appDetail?.file_size?.run {
            // Converts bytes to megabytes with one decimal place, so 15728640 becomes 15.0MB.
            mViewBind.appSize.text = String.format("%.1f", this * 1.0f / (1024 * 1024)) + "MB"
        }
        appDetail?.update_time?.run {
            // update_time is read as seconds and multiplied by 1000 because Date takes
            // milliseconds.
            mViewBind.appUpdate.text =
                TimeUtils.date2String(
                    Date(this * 1000L),
                    "yyyy.MM.dd"
                )
        }
        mViewBind.appVersion.text = appDetail?.version_name ?: ""
        if (!appDetail?.description.isNullOrEmpty()) {
            mViewBind.detailTitle.visibility = View.VISIBLE
            mViewBind.detailDesc.visibility = View.VISIBLE
            mViewBind.detailDesc.text = appDetail?.description
        } else {
            mViewBind.detailTitle.visibility = View.GONE
            mViewBind.detailDesc.visibility = View.GONE
        }
        // Progress starts at 0 here; later values come through updateInstallStatus.
        setBottomBtnStatus(appDetail?.package_name)
    }

    private fun setBottomBtnStatus(
        packageName: String?,
        progress: Int = 0
    ) {
        // The installed map is checked before the installing map, so a package found in both shows
        // the Open label.
        when {
            AppStoreManager.installedAppsMap
                .containsKey(packageName) -> {
                installStatus = 2
                mViewBind.btnOpen.setText(R.string.open_app)
                mViewBind.installProgress.visibility = View.GONE
            }

            AppStoreManager.installingAppsMap
                .containsKey(packageName) -> {
                installStatus = 1
                mViewBind.btnOpen.setText(R.string.installing_app)
                mViewBind.installProgress.visibility = View.VISIBLE
                // Only the installing state shows the progress bar; the other two branches hide
                // it.
                mViewBind.installProgress.setProgress(progress)
            }

            else -> {
                installStatus = 0
                mViewBind.btnOpen.setText(R.string.install_app)
                mViewBind.installProgress.visibility = View.GONE
            }
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
}
