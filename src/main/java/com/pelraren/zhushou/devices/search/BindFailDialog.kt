/*
 * Shows a bottom-sheet dialog after a device bind fails, in one of two layouts chosen by the
 * injected arguments. When the device is bound to another account, it offers sharing, phone
 * verification and force binding; otherwise it shows only the error message. initView injects the
 * arguments first, then builds the collapsed state, and the text link switches to an expanded
 * state or opens the service chat. initObserver loads the device image and closes the dialog when
 * the app signals a bind-fail dismissal or a connection after binding.
 */
package com.pelraren.zhushou.devices.search

import android.app.Dialog
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.CurrentGMDeviceExt
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.frame.base.ext.fragment.openQMWebFragment
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.pelraren.zhushou.devices.databinding.FragmentSearchOtherBindBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class BindFailDialog :
    BaseVmVbBottomDialogFragment<BindFailViewModel, FragmentSearchOtherBindBinding>() {

    /**
     * Set from the "isOtherBind" argument during injection; it picks which layout initView builds.
     */
    @JvmField
    var isOtherBind: Boolean = false

    /**
     * Set from the "otherBindPhone" argument; it is shown in the tips and passed on to the
     * phone-verification dialog.
     */
    @JvmField
    var otherBindPhone: String = ""

    /**
     * Set from the "device" argument; it may be null, and then the force-bind tap does nothing and
     * the image load gets null pid and name.
     */
    @JvmField
    var device: GMDevice? = null

    @JvmField
    var errMessage: String = ""

    /**
     * The sheet is expanded on every start so that the content is not cut off at the peek height;
     * the sheet view exists only once super.onStart has shown the dialog.
     */
    override fun onStart() {
        super.onStart()
        // Show the bottom sheet fully expanded
        val dialog: Dialog? = dialog
        val bottomSheet: FrameLayout? =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    override fun initView() {
        // This must run before anything reads the four fields below, or they keep their default
        // values.
        ARouter.getInstance().inject(this)
        ViewExt.run { mViewBind.backLayout.background(com.pelraren.zhushou.devices.R.color.white, com.pelraren.zhushou.devices.R.color.gray_50, 2, 38
        ) }
        // The collapsed state is applied first, and the else branch then turns some of those rows
        // from GONE to INVISIBLE.
        tipsInitView()
        if (isOtherBind) {
            mViewBind.errorTitle.setText("该设备已被其他账号绑定 \n请获取设备使用权")
            mViewBind.solutionTips1.setText("方法一 请设备绑定者" + otherBindPhone + "分享设备使用权")
            mViewBind.solutionTips2.setText("方法二 通过手机号" + otherBindPhone + "验证获得使用权")
            mViewBind.solutionTips3.setText("方法三 通过投影端验证码绑定设备获得管理权")
            mViewBind.solutionTips3Warning.setText("该行为会导致当前绑定这" + otherBindPhone + "及其共享的用户与该投影设备解绑，并会通知绑定者")
        } else {
            mViewBind.errorTitle.setText("绑定失败")
            mViewBind.solutionTips1.setText(errMessage)
            // INVISIBLE keeps the space of the hidden rows, so the layout height stays the same as
            // in the other-bind case.
            mViewBind.solutionTips1Click.visibility = View.INVISIBLE
            mViewBind.solutionTips2.visibility = View.INVISIBLE
            mViewBind.solutionTips2Click.visibility = View.INVISIBLE
            mViewBind.solutionTips3.visibility = View.INVISIBLE
            mViewBind.llSolutionTips3Warning.visibility = View.INVISIBLE
        }
        // OR-ing the flag adds an underline and keeps the paint flags already set.
        mViewBind.callServices.paint.flags = mViewBind.callServices.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        mViewBind.solutionTips1Click.setOnClickListener {
            // If the config or its url is missing, nothing opens, but the tracking call below
            // still fires.
            App.globalInstance.deviceConfig?.shareAuthGuideConfig?.url?.let {
                if (it.startsWith("page://articleDetail")) {
                    // Read the article id from the guide link's query string
                    val parsedId = it.replaceFirst(
                        "page://",
                        "http://"
                    ).toHttpUrlOrNull()
                    var id: String? = null
                    if (parsedId != null) {
                        // Every query parameter is scanned, so if "id" appears more than once, the
                        // last value wins.
                        for (i in 0 until parsedId.querySize) {
                            parsedId.queryParameterName(i)
                            if ("id" == parsedId.queryParameterName(i)) {
                                id = parsedId.queryParameterValue(i)
                            }
                        }
                    }
                    // A link without an id opens nothing.
                    if (id != null) {
                        ARouter.getInstance()
                            .build("/DEVICES/RecommendAccessoryWebActivity")
                            .withString(
                                "accessory_jump_url",
                                H5Url.ARTICLE_DETAIL + id
                            ).navigation()
                    }
                }
            }
            TrackManagerDevice.trackSharedDeviceVerify(1, "watch_tutorial")
        }
        // The verification dialog is hosted on the activity's fragment manager, so dismissing this
        // dialog right after does not remove it.
        mViewBind.solutionTips2Click.setOnClickListener {
            showAuthPhoneDialog()
            dismiss()
            TrackManagerDevice.trackSharedDeviceVerify(1, "start_verify")
        }
        mViewBind.solutionTips3Click.setOnClickListener {
            LogUtils.eTag("搜索连接点击方法3")
            // The force-bind method is recorded before the connect call is issued.
            DeviceManager.setSwitchMethod("device_force_bind")
            device?.let {
                // The device is converted to the item that supplies transport, ip and port; a
                // missing ip is passed as an empty string.
                val item = with(CurrentGMDeviceExt) { it.toUserDeviceItem() }
                ToolManager.connectDevice(
                    ConnectParameter(
                        item.isTcp,
                        item.ip ?: "",
                        15000,
                        item.port,
                        phoneUid = UniqueIDUtils.getMobileUUID(App.instance)
                    )
                )
            }

        }
        // The link text serves as the state: the first tap expands the third method, and later
        // taps open the service chat.
        mViewBind.callServices.setOnClickListener {
            if (mViewBind.callServices.text == "更多办法") {
                showTips3View()
            } else {
                callServices()
            }
        }
        // Close also asks other dialogs to hide through the shared flow, while the back area below
        // only dismisses this one.
        mViewBind.close.setOnClickListener {
            this.lifecycleScope.launch {
                App.globalInstance.mViewData.hideDialogFlow.emit(true)
            }
            dismiss()
        }
        mViewBind.backLayout.setOnClickListener {
            dismiss()
            TrackManagerDevice.trackSharedDeviceVerify(1, "back")
        }
        // The result comes back through mViewData.image, which initObserver observes.
        mViewModel.loadDeviceImage(device?.pid, device?.productName)
    }

    /**
     * The collapsed state hides the force-bind method and its warning, and shows the device image
     * at 200dp.
     */
    private fun tipsInitView() {
        mViewBind.tvHasQuest.text = "联系不到绑定者？"
        mViewBind.callServices.text = "更多办法"
        mViewBind.solutionTips3.visibility = View.GONE
        mViewBind.llSolutionTips3Warning.visibility = View.GONE
        mViewBind.solutionTips3Click.visibility = View.GONE
        val imageParam = mViewBind.imgDevice.layoutParams
        imageParam.width = SmartUtil.dp2px(200f)
        imageParam.height = SmartUtil.dp2px(200f)
        mViewBind.imgDevice.layoutParams = imageParam
    }

    /**
     * The expanded state reveals the third method and shrinks the image to 150dp to make room for
     * it.
     */
    private fun showTips3View() {
        mViewBind.tvHasQuest.text = "仍有疑问，"
        mViewBind.callServices.text = "联系服务顾问"
        mViewBind.solutionTips3.visibility = View.VISIBLE
        mViewBind.llSolutionTips3Warning.visibility = View.VISIBLE
        mViewBind.solutionTips3Click.visibility = View.VISIBLE
        val imageParam = mViewBind.imgDevice.layoutParams
        imageParam.width = SmartUtil.dp2px(150f)
        imageParam.height = SmartUtil.dp2px(150f)
        mViewBind.imgDevice.layoutParams = imageParam
    }

    private fun callServices() {
        val title = getString(com.pelraren.zhushou.res.R.string.common_service_advisor)
        // With no IM config, the web page opens with an empty url.
        val url = AppConfigManager.mData.imConfig?.url ?: ""
        openQMWebFragment(title, url)
        lifecycleScope.launch {
            App.globalInstance.mViewData.hideDialogFlow.emit(true)
        }
    }

    private fun showAuthPhoneDialog() {
        // The target dialog receives the device and phone as arguments and must be a
        // DialogFragment, or the cast throws.
        val fragment = ARouter.getInstance().build("/DEVICES/BindAuthPhoneDialog")
            .withSerializable("device", device)
            .withString("otherBindPhone", otherBindPhone).navigation() as DialogFragment
        if (!fragment.isVisible) {
            activity?.supportFragmentManager?.let { it1 ->
                fragment.show(
                    it1,
                    "/DEVICES/BindAuthPhoneDialog"
                )
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.image.observe(this) {
            // A null or empty image url falls back to the default picture; otherwise the same
            // picture is the placeholder while the url loads.
            if (it.isNullOrEmpty()) {
                mViewBind.imgDevice.load(com.pelraren.zhushou.devices.R.mipmap.device_default)
            } else {
                mViewBind.imgDevice.load(it) {
                    placeholder(com.pelraren.zhushou.devices.R.mipmap.device_default)
                }
            }
        }
        // The app-wide LiveData lets other screens close this dialog; a false value leaves it
        // open.
        App.globalInstance.mViewData.disBindFail.observe(this) {
            if (it) {
                dismiss()
            }
        }
        App.globalInstance.observeConnectStatus(this) {
            // Only a successful connection that follows a bind closes the dialog, and the flag is
            // reset so that a later success does not count as a new bind.
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS && DeviceManager.isBanded) {
                dismiss()
                DeviceManager.isBanded = false
            }
        }

    }
}
