/*
 * Shows the users a device is shared with, and lets the owner create a share link or revoke a
 * share. ARouter injects the route arguments, and the view model's query fills LiveData.
 * initObserver turns that LiveData into adapter rows or shows the empty view. The add button asks
 * the view model for a link, then opens a bottom popup whose share action loads an image and sends
 * a web-page share to WeChat. Revoking a row calls the view model again and re-queries, so the
 * list refreshes through the same observer.
 */
package com.pelraren.zhushou.devices.manage

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.bean.WeiXinShareBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.utils.ext.launchIO
import com.pelraren.wechat.WechatManager
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DevicesShareMangeFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.MainScope

class ShareManageFragment : BaseVmVbFragment<ShareManageViewModel, DevicesShareMangeFragmentBinding>() {

    @Autowired
    @JvmField
    var title: String? = null

    @Autowired
    @JvmField
    var sn: String? = null

    @Autowired
    @JvmField
    var deviceName: String? = null

    @Autowired
    @JvmField
    var icon: String? = null

    private var mDeviceSharePopView: DeviceSharePopView? = null

    private var mShareManageAdapter: ShareManageAdapter = ShareManageAdapter()

    override fun initView() {
        // Must run before title, sn, deviceName and icon are read. Without it they stay null, the
        // toolbar title is blank and no query is made.
        ARouter.getInstance().inject(this)
        mViewBind.toolTitle.text = title
        mViewBind.toolBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        initEvent()
        // Without an sn no request is made, so the observer never fires and neither the list nor
        // the empty view is updated.
        sn?.let {
            mViewModel.queryDeviceSharingBySn(it)
        }
        // A span count of 1 lays the rows out as a single column.
        mViewBind.userList.layoutManager = GridLayoutManager(context, 1)
        mViewBind.userList.adapter = mShareManageAdapter
        // With no item animator, resubmitted lists are not animated.
        mViewBind.userList.itemAnimator = null
    }

    override fun initObserver() {
        mViewModel.observeShareDeviceUserBean(this) {
            // A null bean and an empty list both show the empty view. submitList(null) clears old
            // rows, for example after the last shared user is revoked and the re-query returns
            // nothing.
            if (it?.data.isNullOrEmpty()) {
                mViewBind.userList.visibility = View.GONE
                mViewBind.emptyDevice.visibility = View.VISIBLE
                mShareManageAdapter.submitList(null)
            } else {
                mViewBind.userList.visibility = View.VISIBLE
                mViewBind.emptyDevice.visibility = View.GONE
                val baseItems = ArrayList<BaseItem<ShareDeviceUserItem>>()
                it?.data?.forEachIndexed { index, shareDeviceUser ->
                    val baseItem = BaseItem(ShareDeviceUserItem())
                    // Ids are the positions in this response, so a three-user response gives ids
                    // 0, 1 and 2.
                    baseItem.id = index
                    baseItem.data.avatar = shareDeviceUser.avatar
                    baseItem.data.acceptDate = shareDeviceUser.acceptDate
                    baseItem.data.nickName = shareDeviceUser.nickName
                    baseItem.data.recordId = shareDeviceUser.recordId
                    baseItem.data.mobile = shareDeviceUser.mobile
                    baseItem.data.deviceName = deviceName.toString()
                    baseItems.add(baseItem)
                }
                mShareManageAdapter.submitList(baseItems)
            }
            // Fires on every emission, reporting 0 users when the bean or its data is null.
            TrackManagerDevice.trackManageDevicePageManageSharingDevice(sn?:"",it?.data?.size?:0)
        }
    }

    private fun initEvent() {
        mViewBind.deviceShareAdd.setOnClickListener {
            // While a popup is already showing, further taps are ignored, so no second link
            // request is made.
            if (mDeviceSharePopView?.isShowing == true) {
                return@setOnClickListener
            }
            // The lambda runs only when link creation succeeds. On error the view model just logs,
            // and no popup appears.
            mViewModel.createShareLink(sn.toString(), deviceName.toString(), icon.toString()) {
                // A new popup is built for each successful link, on the application context.
                mDeviceSharePopView = DeviceSharePopView(App.instance)
                mDeviceSharePopView?.let { mDeviceSharePopView ->
                    if (!mDeviceSharePopView.isShowing) {
                        mDeviceSharePopView.showAtLocation(mViewBind.root, Gravity.BOTTOM, 0, 0)
                        mDeviceSharePopView.setShareCopyLink(it)
                    }
                    mDeviceSharePopView.mOnShareClickListener = object : DeviceSharePopView.onShareClickListener {
                        override fun onClickShare() {
                            // The image load and the share run in a coroutine started from
                            // MainScope through launchIO.
                            MainScope().launchIO {
                                val loader = ImageLoader(App.instance)
                                // Falls back to a default image when the device has no icon
                                val request = ImageRequest.Builder(App.instance)
                                    .data(icon ?: "https://files.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005")
                                    .allowHardware(false).build()
                                val result = loader.execute(request)
                                // If the icon or the fallback image fails to load, nothing is
                                // shared.
                                if (result !is SuccessResult) {
                                    return@launchIO
                                }
                                val drawableResult = loader.execute(request) as SuccessResult
                                // allowHardware(false) asks for a software bitmap. The drawable is
                                // cast to BitmapDrawable to pull it out for the share payload.
                                val bm: Bitmap = (drawableResult.drawable as BitmapDrawable).bitmap
                                // The link gets "&type=wechat" appended, so a link such as
                                // "…?id=5" becomes "…?id=5&type=wechat".
                                WechatManager.shareWebPageToWeiXin(
                                    WeiXinShareBean(
                                        "一起来用星光设备",
                                        "你的好友共享给你了一台星光设备，快来一起使用吧",
                                        "${it.shareLink}&type=wechat",
                                        bm
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only taps on the share_cancel child view act; all other child clicks are ignored.
        mShareManageAdapter.setOnChildClick { v, data, view, position ->
            if (view.id == R.id.share_cancel) {
                // The Boolean result is ignored, so the list is re-queried after both success and
                // error.
                mViewModel.unShareProduct(data.data.recordId) {
                    sn?.let {
                        mViewModel.queryDeviceSharingBySn(it)
                    }
                }
                // Tracked on the tap, before the revoke request completes.
                TrackManagerDevice.trackManageDevicePageStopSharing(sn?:"")
            }
        }
    }

    override fun isInsetsSystemWindow(): Boolean = true
}
