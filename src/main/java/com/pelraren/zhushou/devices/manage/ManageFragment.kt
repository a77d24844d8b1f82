/*
 * Shows the user's devices as a one-column list and lets the user switch to, share, manage sharing
 * of, or delete each one, while keeping the list in step with global device events. The view model
 * supplies rows through gridItemLiveData. The fragment submits each list to the adapter and closes
 * the page when the list is empty. Row child clicks are routed by view id to switching,
 * share-management navigation, a WeChat share link, or one of three delete flows. Every delete
 * flow ends in checkDelete, which either reconnects to a remaining device or, when none is left,
 * clears the current device and pops all pages.
 */
package com.pelraren.zhushou.devices.manage

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.util.SPUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.bean.WeiXinShareBean
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.utils.util.GsonUtils
import com.pelraren.wechat.WechatManager
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DevicesMangeFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.MainScope

/**
 * 设备管理
 */
class ManageFragment: BaseVmVbFragment<ManageViewModel, DevicesMangeFragmentBinding>() {

    // 由路由参数 "title" 注入
    @JvmField
    var title:String? = null

    /**
     * Holds the submitted rows. Only rows whose data is a ManageItem are acted on, and a row's
     * extObj must be a UserDeviceItem for switching to work.
     */
    private var gridAdapter = ManageAdapter()

    /**
     * Read once when the fragment is constructed, so later connect events can tell whether the
     * connected device differs from the one current when this page opened. It is null if there was
     * no current device then.
     */
    private val oldDeviceIp = DeviceManager.currentDevice?.ip
    /**
     * Keeps the last share popup, so a tap on share is ignored while that popup is still showing.
     */
    private var mDeviceSharePopView: DeviceSharePopView? = null
    override fun initView() {
        // Injection must run before title is read, because it fills title from the route
        // arguments.
        ARouter.getInstance().inject(this)
        if (!title.isNullOrEmpty()) {
            mViewBind.toolTitle.text = title
        }
        mViewBind.toolBack.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        // A span count of 1 makes the grid a single vertical column.
        mViewBind.gridView.layoutManager = GridLayoutManager(context,  1)
        mViewBind.gridView.adapter = gridAdapter
        // With no item animator, rows replaced by submitList are updated without change
        // animations.
        mViewBind.gridView.itemAnimator = null
        // Click handlers are attached before the first list request, so rows are clickable as soon
        // as they are submitted.
        initEvent()
        mViewModel.updateGridList()
        TrackManagerDevice.trackManageDevicePageEnter()
    }

    override fun initObserver() {
        mViewModel.mViewData.gridItemLiveData.observe(this){
            // An empty list means no device remains, so the page closes itself instead of showing
            // an empty grid.
            if (it.isEmpty()){
                activity?.supportFragmentManager?.popBackStack()
            }else{
                gridAdapter.submitList(it)
            }
        }

        // 成为设备绑定者,自动刷新列表显示
        App.globalInstance.observeUserBindDevice(this){
            mViewModel.updateGridList()
        }
        // 设备被共享，自动刷新列表显示
        App.globalInstance.observeUserShareDevice(this){
            mViewModel.updateGridList()
        }
        // 当前设备变化，自动刷新列表显示
        App.globalInstance.observeCurrentDevice(this){
            mViewModel.updateGridList()
        }

        //     判断当前设备的连接状态
        App.globalInstance.observeConnectStatus(this){
            // The page closes only on a successful connection whose current ip differs from
            // oldDeviceIp. For example, after switching from one device to another it closes, but
            // a reconnect of the same device leaves it open.
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                if (oldDeviceIp != DeviceManager.currentDevice?.ip) {
                    // The return to the management route is delayed by 3000 ms on the main thread.
                    lifecycleScope.launchMain(3000){
                        popBackStack("/DEVICES/DevicesManagementFragment", 1)
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            // Each time the fragment becomes visible again, the bind product list is reloaded
            // after 100 ms. isInitViewModel guards the call so it is skipped when the view model
            // is not set up yet.
            lifecycleScope.launchMain(100){
                if (isInitViewModel()){
                    mViewModel.getBindProductList()
                }
            }
        }
    }


    private fun initEvent(){
        // Every click on a row child arrives here, and view.id picks the action. In each branch
        // only ManageItem rows are handled, and other row types fall through silently.
        gridAdapter.setOnChildClick { _, data, view, position ->
            when (view.id){
                R.id.device_status -> {
                    when (data.data){
                        is ManageItem -> {
                            val manageItem = data.data as ManageItem
                            // Tapping the status of the device already in use just closes this
                            // page.
                            if (manageItem.isUsing) {
                                popBackStack()
                            } else {
                                //切换设备列表
                                if (data.extObj is UserDeviceItem){
                                    //切换设备列表
                                    App.globalInstance.getUser()?.uid?.let { uid ->
                                        try {
                                            // The chosen device is stored as JSON under a key
                                            // ending in the user's uid, so each user keeps a
                                            // separate selection. With no logged-in user nothing
                                            // is stored, but the switch still happens.
                                            // Serialization or storage errors are only printed, so
                                            // they never block the switch.
                                            SPUtils.getInstance().put("sp_key_user_select_device"+uid, GsonUtils.toJson(data.extObj as UserDeviceItem))
                                        } catch (t: Throwable) {
                                            t.printStackTrace()
                                        }
                                    }
                                    DeviceManager.switchDevice(data.extObj as UserDeviceItem, false)
                                    // The page returns right after switchDevice. The
                                    // connect-status observer may request the same pop again 3000
                                    // ms after the new device connects.
                                    popBackStack("/DEVICES/DevicesManagementFragment", 1)
                                    val userDeviceItem = data.extObj
                                    if (userDeviceItem is UserDeviceItem) {
                                        // Tracking receives an empty string when the device has no
                                        // sn.
                                        TrackManagerDevice.trackManageDevicePageSwitch(userDeviceItem.sn?:"")
                                    }
                                }
                            }
                        }
                    }
                }
                R.id.manager_btn -> {
                    when(data.data){
                        is ManageItem ->{
                            val manageItem = data.data as ManageItem
                            // Login is required. openShareDeviceFragment returns without
                            // navigating when needToLogin says the user must log in. sn goes
                            // through toString, so a null sn is passed as the text "null".
                            openShareDeviceFragment(this, getString(R.string.device_share_manage), manageItem.sn.toString(), manageItem.name, manageItem.icon, "/DEVICES/ShareManageFragment", true, false)
                        }
                    }

                }
                R.id.unbind_btn -> {
                    when (data.data){
                        is ManageItem -> {
                            val manageItem = data.data as ManageItem
                            // Three delete flows are checked in order: an illegal product is
                            // removed locally after confirmation, a shared device first gives up
                            // its share through giveUpSharedDevice, and an owned device is
                            // unbound. All of them finish in checkDelete.
                            if (manageItem.isIllegalProduct) {
                                val showAlertDialog = showAlertDialog(getString(R.string.device_delete), null, getString(R.string.delete))
                                // The listener is attached only when the dialog helper returns an
                                // AlertDialogFragment. Otherwise confirming does nothing.
                                if (showAlertDialog != null && showAlertDialog is AlertDialogFragment) {
                                    showAlertDialog.alertDialogListener = (object :
                                        AlertDialogFragment.AlertDialogListener {
                                        override fun onSureClicked() {
                                            manageItem.sn?.let{
                                                checkDelete(it)
                                            }
                                        }

                                        override fun onCancelClicked() {
                                        }
                                    })
                                }

                            } else if (manageItem.isShare) {
                                if (manageItem.isShare) {  //共享取消删除
                                    val showAlertDialog = showAlertDialog(getString(R.string.device_delete), getString( R.string.device_sure_delete_will_lose_use), getString(R.string.delete))
                                    if (showAlertDialog != null && showAlertDialog is AlertDialogFragment) {
                                        showAlertDialog.alertDialogListener = (object :
                                            AlertDialogFragment.AlertDialogListener {
                                            override fun onSureClicked() {
                                                manageItem.recordId?.let{
                                                    // recordId is converted with toInt. checkDelete runs
                                                    // only inside the callback passed to
                                                    // giveUpSharedDevice, and not at all when recordId
                                                    // or sn is null.
                                                    mViewModel.giveUpSharedDevice(it.toInt()) {
                                                        manageItem.sn?.let{
                                                            checkDelete(it)
                                                        }
                                                    }
                                                }
                                                val sn = manageItem.sn
                                                // This tracking call runs on every confirmation,
                                                // whether or not recordId was present.
                                                TrackManagerDevice.trackManageDevicePageDeleteSharedDevice(sn?:"")
                                            }
                                            override fun onCancelClicked() {
                                            }
                                        })
                                    }
                                }
                            } else {  //解绑删除
                                val showAlertDialog = showAlertDialog(getString(R.string.device_unbind_product), getString(R.string.device_unbind_product_desc), getString(R.string.device_unbind_info))
                                if (showAlertDialog != null && showAlertDialog is AlertDialogFragment) {
                                    showAlertDialog.alertDialogListener = (object :
                                        AlertDialogFragment.AlertDialogListener {
                                        override fun onSureClicked() {
                                            //解绑删除
                                            manageItem.sn?.let {
                                                // checkDelete runs inside unbindDevice's callback.
                                                // The tracking call below is made right after
                                                // unbindDevice is called, without waiting for that
                                                // callback.
                                                mViewModel.unbindDevice(it) {
                                                    checkDelete(it)
                                                }
                                                TrackManagerDevice.trackManageDevicePageUnbindOwnedDevice(it)
                                            }
                                        }

                                        override fun onCancelClicked() {
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
                R.id.share_btn -> {
                    // A tap while the popup is still showing is ignored, so a second popup is not
                    // stacked on the first.
                    if (mDeviceSharePopView?.isShowing == true) return@setOnChildClick
                    when (data.data){
                        is ManageItem -> {
                            val manageItem = data.data as ManageItem
                            // The callback receives the created link object. name and icon go
                            // through toString, so null values become "null".
                            mViewModel.createShareLink(manageItem.sn.toString(),manageItem.name.toString(),manageItem.icon.toString()){
                                // The popup is not shown if the fragment is no longer attached
                                // when the callback runs.
                                if (context==null) return@createShareLink
                                val view = DeviceSharePopView(App.instance)
                                mDeviceSharePopView = view
                                if (!view.isShowing) {
                                    // The popup is anchored to the bottom of the page root with no
                                    // offset, then filled with the link to copy.
                                    view.showAtLocation(mViewBind.root, Gravity.BOTTOM, 0, 0)
                                    view.setShareCopyLink(it)
                                }
                                view.mOnShareClickListener = object : DeviceSharePopView.onShareClickListener{
                                    override fun onClickShare() {
                                        if (context==null) return
                                        // The icon is loaded through launchIO on a new MainScope,
                                        // which is not tied to this fragment's lifecycle. A fixed
                                        // default icon URL is used when the item has no icon.
                                        MainScope().launchIO {
                                            val imageLoader = ImageLoader(App.instance)
                                            val request = ImageRequest.Builder(App.instance)
                                                .data(manageItem.icon?:"https://files.example/super-app/default-device-icon")
                                                .allowHardware(false) // Disable hardware bitmaps.
                                                .build()
                                            // A failed image load ends the share silently, with no
                                            // message to the user.
                                            if (imageLoader.execute(request) !is SuccessResult) return@launchIO
                                            val result = (imageLoader.execute(request) as SuccessResult).drawable
                                            // The drawable is cast to BitmapDrawable to get the
                                            // bitmap used as the WeChat thumbnail.
                                            val bitmap = (result as BitmapDrawable).bitmap
                                            // "&type=wechat" is appended to shareLink, so the link
                                            // is expected to already carry a query string.
                                            WechatManager.shareWebPageToWeiXin(
                                                WeiXinShareBean(
                                                    "一起来用示例设备",
                                                    "你的好友共享给你了一台示例设备，快来一起使用吧",
                                                    "${it.shareLink}&type=wechat", bitmap)
                                            )
                                        }
                                    }

                                }
                                // Records the sn of the device whose share link was just created,
                                // or an empty string when sn is null.
                                TrackManagerDevice.trackManageDevicePageShareOwnedDeviceSn = manageItem.sn?:""
                            }
                        }
                    }
                }
            }
        }
        mViewBind.addProductBtn.setOnClickListener {
            // The add button opens the device search page as a dialog.
            showDialog("/DEVICES/DevicesSearchFragment", true)
        }
    }



    /**
     * Removes the device with the given sn and decides what happens next. The Gmax local device is
     * synced first, and only when it is the one being deleted. The view model is told before
     * DeviceManager deletes and disconnects.
     */
    fun checkDelete(sn: String) {
        val userDeviceItem = App.globalInstance.mViewData.currentGmaxLocalDevice.value
        if (userDeviceItem?.sn == sn) {
            DeviceManager.syncGamxDevice()
        }
        mViewModel.checkDelete(sn)
        DeviceManager.deleteDevice(sn)
        DeviceManager.disConnectDevice()
        // The count is read after the view model and DeviceManager have been told of the deletion.
        // For example, with 1 device left it reloads the list, auto-connects and refreshes the
        // grid. With 0 left it clears the current device instead.
        if (mViewModel.getBindSharedDevicesSize() > 0) {
            DeviceManager.getBindProductList()
            DeviceManager.autoConnectUserDevice()
            mViewModel.updateGridList()
        } else {
            DeviceManager.switchDevice(null)
            LogUtils.dTag("connect", "STEP.>>>.DELETE----------------->>> popBackAllStack ")
            // popBackAllStack is called only while the fragment is still attached to an activity,
            // because checkDelete is reached from dialog and request callbacks.
            if (isAdded && activity != null) {
                popBackAllStack()
            }
        }
    }

    /**
     * Builds the target fragment from an ARouter path, passing title, sn, deviceName and icon as
     * string arguments. It is shown over android.R.id.content, with path and both flags passed on
     * to showPageFragment. When needLogin is true and needToLogin returns true, nothing is shown.
     */
    private fun openShareDeviceFragment(fragment: Fragment, title: String? = "", sn: String = "", deviceName: String? = "", icon: String? = "", path: String, needLogin: Boolean = false, fromBottom: Boolean = false) {
        if (needLogin) {
            if (fragment.needToLogin()) {
                return
            }
        }
        fragment.showPageFragment(
            ARouter.getInstance()
                .build(path)
                .withString("title", title)
                .withString("sn", sn)
                .withString("deviceName", deviceName)
                .withString("icon", icon)
                .navigation() as Fragment, android.R.id.content, path, needLogin, fromBottom)
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

}
