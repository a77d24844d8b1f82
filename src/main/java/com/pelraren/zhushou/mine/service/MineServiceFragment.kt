/*
 * Builds a screen with a horizontal device strip and two four-column service grids, each filled by
 * its own adapter from view-model LiveData. initView sets up the lists and routes clicks, and
 * initObserver subscribes to view-model and App-wide state (login, bound devices, web config, tab
 * index) and then requests the first loads. Service clicks go through openService, which checks
 * login, may append the access token, opens a web page and sends a tracking event. onResume and
 * onHiddenChanged repeat the refresh inside a delayed coroutine that checks isInitViewModel again
 * and only prints any exception.
 */
package com.pelraren.zhushou.mine.service

import android.Manifest.permission
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.checkLocationPermission
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.openDeviceFragment
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.mine.databinding.MineServiceFragmentBinding
import com.pelraren.zhushou.mine.track.TrackManagerMine
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.layout.R as LayoutR

class MineServiceFragment : BaseVmVbFragment<MineServiceViewModel, MineServiceFragmentBinding>() {

    /**
     * Items whose data.showTip is set stand in for an add-device prompt rather than a bound
     * device; both the click handler and the list observer branch on this flag.
     */
    private val mineDeviceAdapter = MineDeviceAdapter()
    private val mineServiceAdapter = MineServiceAdapter()
    /**
     * A second instance of the same adapter class, so the two grids keep separate lists and
     * separate click handlers.
     */
    private val mineMoreServiceAdapter = MineServiceAdapter()

    override fun initView() {
        mViewBind.mineDeviceList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mViewBind.mineDeviceList.adapter = mineDeviceAdapter
        // Item animations are off on all three lists, so each submitted list replaces rows without
        // change animations.
        mViewBind.mineDeviceList.itemAnimator = null

        mViewBind.mineServiceList.layoutManager = GridLayoutManager(context, 4)
        mViewBind.mineServiceList.adapter = mineServiceAdapter
        mViewBind.mineServiceList.itemAnimator = null
        mViewBind.mineMoreServiceList.layoutManager = GridLayoutManager(context, 4)
        mViewBind.mineMoreServiceList.adapter = mineMoreServiceAdapter
        mViewBind.mineMoreServiceList.itemAnimator = null
        // The primary grid sends every click to openService with its defaults: login required,
        // toolbar shown, not fixed.
        mineServiceAdapter.setOnItemClick { _, bean, _ ->
            openService(bean.data)
        }
        // 是否登录
        val userDb = App.globalInstance.userDb
        // The more link is hidden only when a user database exists and has no login info; a null
        // userDb leaves it as laid out. The userLoginLiveData observer hides it again on logout.
        if(userDb != null && userDb.loginInfo == null) {
            mViewBind.deviceMore.visibility = View.GONE
        }
        // This grid dispatches on the string resource id in title, so a new entry without its own
        // branch falls through to the default openService call.
        mineMoreServiceAdapter.setOnItemClick { _, bean, _ ->
            when (bean.data.title) {
                // The store locator needs location access, so it goes through the permission flow
                // before any page opens.
                R.string.mine_service_stores -> {
                    // 先申请定位权限
                    showLocationPermissionDialog(bean.data.title)
                }
                R.string.mine_service_address -> {
                    // The address page opens only when needToLogin returns false, but the tracking
                    // event below is sent in both cases.
                    if (!needToLogin("my_address")) {
                        openFragment(getString(bean.data.title), "/MINE/MineShopAddressFragment", true, false)
                    }
                    TrackManagerMine.trackMyPageButtonClick("收货地址")
                }
                R.string.mine_service_order -> {
                    // Orders and coupons open without a toolbar and with isFixed set, unlike the
                    // recommend entry below.
                    openService(item = bean.data, needLogin = true, isShowToolbar = false, isFixed = true)
                    TrackManagerMine.trackMyPageButtonClick("订单")
                }
                R.string.mine_service_coupons -> {
                    openService(item = bean.data, needLogin = true, isShowToolbar = false, isFixed = true)
                    TrackManagerMine.trackMyPageButtonClick("优惠券")
                }
                R.string.mine_service_recommend -> {
                    openService(item = bean.data, needLogin = true, isShowToolbar = true)
                    TrackManagerMine.trackMyPageButtonClick("推荐购机")
                }
                R.string.mine_service_download -> {
                    // The download entry opens a page directly, with no login check and no
                    // tracking event.
                    openFragment(path = "/MOVIES/GmaxLocalFragment")
                }
                else -> openService(bean.data)
            }
        }
        mineDeviceAdapter.setOnItemClick { _, bean, _ ->
            if (bean.data.showTip) {
                // The add-device prompt switches the main tab index to 2 before showing the device
                // search dialog.
                App.globalInstance.updateMainTabIndex(2)
                showDialog(
                    path = "/DEVICES/DevicesSearchFragment"
                )
            } else {
                val deviceBean = bean.extObj
                // If extObj is not a UserDeviceItem, the click does nothing.
                if (deviceBean is UserDeviceItem) {
                    // The display name falls back from spuName to the item's name to productName.
                    // For example, with spuConfQueryDTO null and bean.data.name null, productName
                    // is passed.
                    openDeviceFragment(
                        getString(R.string.device_product_detail),
                        deviceBean.sn,
                        deviceBean.pelrarenProductName,
                        deviceBean.spuConfQueryDTO?.largeImage,
                        deviceBean.spuConfQueryDTO?.spuName ?: bean.data.name
                        ?: deviceBean.productName,
                        "/DEVICES/DevicesProductDetailFragment",
                        true,
                        false,
                        "my_product"
                    )
                    TrackManagerMine.trackMyPageButtonClick("我的产品")
                }
            }
        }
        mViewBind.deviceMoreGroup.setOnClickListener {
            // The whole group can be clicked, but it acts only while deviceMore is visible, which
            // depends on login and the showTip state of the first device item.
            if (mViewBind.deviceMore.isVisible) {
                openFragment(
                    title = mViewBind.deviceTitle.text.toString(),
                    path = "/DEVICES/DevicesProductFragment"
                )
            }
        }
        // The banner stays hidden until userBannerLiveData reports display.
        mViewBind.userBanner.isVisible = false
    }

    private fun showLocationPermissionDialog(title: Int) {
        // When both fine and coarse location are already granted, the explanation dialog is
        // skipped. Otherwise only the confirm button goes on to the check, and cancel does
        // nothing.
        if (PermissionX.isGranted(App.instance, permission.ACCESS_FINE_LOCATION) &&
            PermissionX.isGranted(App.instance, permission.ACCESS_COARSE_LOCATION)
        ) {
            checkLocationPermission(title)
            return
        }

        lifecycleScope.launchMain {
            showAlertDialog(
                "允许“示例”使用你的位置？",
                "需要您开启定位权限用于为设备联网、查找附近设备、发现附近门店，是否允许？",
                "允许",
                "不允许"
            )?.let { dialog ->
                if (dialog is AlertDialogFragment) {
                    dialog.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                        override fun onSureClicked() {
                            checkLocationPermission(title)
                        }
                        override fun onCancelClicked() {

                        }
                    })
                    // Colors the right-hand button with the blue from the layout resources.
                    dialog.setRightColor(LayoutR.color.blue_276EF1)
                }
            }
        }
    }

    /**
     * This member takes one Int, so the two-argument call inside resolves to the imported
     * extension, not to itself. The callback opens the store page when the view model reports GPS
     * on. Otherwise it shows a reminder whose confirm opens the system location settings with
     * request code 1001.
     */
    fun checkLocationPermission(title: Int) {
        checkLocationPermission({
            val isGPSOpen = mViewModel.isGpsOpen()
            if (isGPSOpen) {
                openFragment(getString(title), "/MINE/MineOfflineStoreFragment", false, false)
                TrackManagerMine.trackMyPageButtonClick("线下门店")
            } else {
                val dialog = showAlertDialog(
                    getString(LayoutR.string.mine_reminder),
                    getString(LayoutR.string.mine_gps_off)
                )
                if (dialog != null && dialog is AlertDialogFragment) {
                    dialog.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                        override fun onSureClicked() {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent, 1001)
                        }
                        override fun onCancelClicked() {

                        }
                    })
                }
            }
        }, 1000)
    }

    override fun initObserver() {
        mViewModel.mViewData.serviceListLiveData.observe(this) {
            mineServiceAdapter.submitList(it)
        }
        mViewModel.mViewData.moreServiceListLiveData.observe(this) {
            mineMoreServiceAdapter.submitList(it)
        }
        mViewModel.mViewData.deviceListLiveData.observe(this) {
            // Only the first item decides, and the list must not be empty, because index 0 is read
            // directly.
            if (it[0].data.showTip) {
                // When the first item is the add-device prompt, the more-service list is rebuilt
                // and the more link is hidden.
                mViewModel.updateMoreServiceList()
                mViewBind.deviceMore.visibility = View.GONE
            } else {
                mViewBind.deviceMore.visibility = View.VISIBLE
            }
            mineDeviceAdapter.submitList(it)
        }
        mViewModel.mViewData.deviceNumberLiveData.observe(this) {
            mViewBind.deviceNumber.text = it
        }
        mViewModel.mViewData.userBannerLiveData.observe(this){ banner ->
            if(banner.display){
                mViewBind.userBanner.visibility = View.VISIBLE
                mViewBind.userBanner.load(banner.bannerUrl){
                    // The 8 dp corner radius is converted to pixels with the display density, for
                    // example density 3 gives 24 px.
                    transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density*8))
                    scale(Scale.FILL)
                }
                mViewBind.userBanner.setOnClickListener {
                    openWebFragment("绑定送积分",banner.jumpUrl,true)
                }
            }else{
                mViewBind.userBanner.visibility = View.GONE
                // Clears the listener so a hidden banner keeps no old jumpUrl.
                mViewBind.userBanner.setOnClickListener(null)
            }
        }
        App.globalInstance.observeLoginStatus(this) {
            if (it) {
                mViewModel.updateMoreServiceList()
            }
        }
        App.globalInstance.mViewData.userLoginLiveData.observe(this) {
            // Logout hides the device strip and count. The banner is then hidden directly rather
            // than through userBannerLiveData.
            mViewBind.mineDeviceList.visibility = if (it) View.VISIBLE else View.GONE
            mViewBind.deviceNumber.visibility = if (it) View.VISIBLE else View.GONE
            if(it){
                mViewModel.updateBanner()
            }else{
                mViewBind.userBanner.visibility = View.GONE
            }
        }
        // The first loads are requested once, after all view-model observers are registered.
        mViewModel.updateBanner()
        mViewModel.updateServiceList()
        mViewModel.updateMoreServiceList()
        // A change in bound devices rebuilds the device list and reloads the banner.
        App.globalInstance.observeUserBindDevice(this) {
            mViewModel.updateDeviceList(it)
            mViewModel.updateBanner()
        }
        App.globalInstance.mViewData.initDeviceConfig.observe(this) {
            // When device config arrives, the device list is rebuilt from the current
            // userBindDevice value, which may still be null.
            mViewModel.updateDeviceList(App.globalInstance.mViewData.userBindDevice.value)
        }
        App.globalInstance.observeGmaxVipData(this) {
            mViewModel.updateMoreServiceList()
        }
        App.globalInstance.mViewData.mainTabIndex.observe(this) {
            // The same sync-then-refresh steps as onResume, run whenever the main tab index
            // becomes 4.
            if (it == 4) {
                if (App.globalInstance.mViewData.currentGmaxLocalDevice.value == null) {
                    DeviceManager.syncGamxDevice()
                }
                mViewModel.updateMoreServiceList()
            }
        }
        // A second observer on the same LiveData, so a single login change runs both.
        App.globalInstance.mViewData.userLoginLiveData.observe(this) {
            if (!it) {
                mViewBind.deviceMore.visibility = View.GONE
            }
        }
        // A web config change reloads both grids, since their entries and URLs come from the view
        // model.
        App.globalInstance.mViewData.webConfigLiveData.observe(this) {
            mViewModel.updateServiceList()
            mViewModel.updateMoreServiceList()
        }
    }

    override fun onResume() {
        super.onResume()
        // launchMain is given 100 here. isInitViewModel is checked again inside the coroutine, and
        // runCatching turns any failure into a printed stack trace rather than a crash.
        lifecycleScope.launchMain(100) {
            runCatching {
                if(isInitViewModel()){
                    if (App.globalInstance.mViewData.currentGmaxLocalDevice.value == null) {
                        DeviceManager.syncGamxDevice()
                    }
                    mViewModel.updateMoreServiceList()
                    if(App.globalInstance.isLogin()){
                        mViewModel.updateBanner()
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs only when the fragment becomes visible. Unlike onResume, it also fetches the
        // bound product list.
        if (!hidden && isInitViewModel()) {
            lifecycleScope.launchMain(100) {
                runCatching {
                    if(isInitViewModel()){
                        if (App.globalInstance.mViewData.currentGmaxLocalDevice.value == null) {
                            DeviceManager.syncGamxDevice()
                        }
                        mViewModel.getBindProductList()
                        mViewModel.updateMoreServiceList()

                        if(App.globalInstance.isLogin()){
                            mViewModel.updateBanner()
                        }
                    }
                }.exceptionOrNull()?.printStackTrace()
            }
        }
    }

    /**
     * By default login is required, the toolbar is shown and isFixed is off. Items without a url
     * open nothing and send no tracking event.
     */
    private fun openService(item: MineServiceItem, needLogin: Boolean = true, isShowToolbar: Boolean = true, isFixed: Boolean = false) {
        if (needLogin) {
            if (needToLogin(item.getLoginPage())) {
                return
            }
        }
        item.url?.let {
            // For example, "...?userCenter_token=" with token "abc" becomes
            // "...?userCenter_token=abc". With no token the URL is left unchanged.
            val fullUrl = if (it.endsWith("userCenter_token=")) {
                it + (mViewModel.userDb?.accessToken ?: "")
            } else {
                it
            }
            // The feedback entry ignores its own url and uses the global feedbackurl. return@let
            // skips both opening and tracking when that value is null.
            val url = if (getString(item.title) == "意见反馈") {
                // When feedbackurl has not been loaded yet, nothing is opened.
                App.globalInstance.mViewData.feedbackurl.value?.toString() ?: return@let
            } else {
                fullUrl
            }
            // The third argument is true only if the final URL still ends in "token=". After a
            // non-empty token is appended it is false, and with an empty token it stays true.
            openWebFragment(getString(item.title), url, url.endsWith("token="), isShowToolbar,isFixed)
            // Four titles map to fixed tracking labels, and any other title is sent as its own
            // text.
            when (getString(item.title)) {
                "以旧换新" -> {
                    TrackManagerMine.trackMyPageButtonClick("以旧换新")
                }
                "上门安装" -> {
                    TrackManagerMine.trackMyPageButtonClick("安装")
                }
                "意见反馈" -> {
                    TrackManagerMine.trackMyPageButtonClick("意见反馈")
                }
                "维修服务" -> {
                    TrackManagerMine.trackMyPageButtonClick("售后")
                }
                else -> {
                    TrackManagerMine.trackMyPageButtonClick(getString(item.title))
                }
            }
        }
    }

}
