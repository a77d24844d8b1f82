/*
 * Dialog that takes an auth code, starts a device connection with it, and then reacts to the
 * connection status that comes back. initView runs ARouter injection first, so showBack is set
 * before the back button's visibility is chosen. A finished code goes to
 * ToolManager.connectDevice, aimed at ConnectManagerV2's current destination IP. initObserver
 * watches the global sub-connect status and shows a message on a wrong code or timeout, or
 * dismisses the dialog on success. errInput links the two paths: while it is set, an emptied input
 * keeps the error tip visible.
 */
package com.pelraren.zhushou.devices.search

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentBindAuthCodeBinding

import kotlinx.coroutines.launch

class BindAuthCodeDialog :
    BaseVmVbBottomDialogFragment<BindAuthPhoneViewModel, FragmentBindAuthCodeBinding>() {

    // Filled in by BindAuthCodeDialog$$ARouter$$Autowired
    @JvmField
    var showBack: Boolean = true

    /**
     * True after a wrong-code or timeout status and false after any other status or new typing;
     * onInputIng reads it to decide whether an empty field shows the tip.
     */
    private var errInput = false
    override fun initView() {
        // Must run before the next line, or showBack would still hold its default true instead of
        // the routed argument.
        ARouter.getInstance().inject(this)
        mViewBind.backBtn.visibility = if (showBack) View.VISIBLE else View.GONE
        ViewExt.run { mViewBind.backBtn.background(R.color.white,
            R.color.gray_50,
            2,
            38
        ) }
        mViewBind.layoutInput.setOnNumberInputListener(object : NumberCodeView.OnNumberInputListener {
            override fun onInputFinish() {
                errInput = false
                mViewBind.tips.visibility = View.INVISIBLE
                // An empty code starts nothing. Otherwise the code is sent with the current
                // destination IP and a timeout of 60000.
                if(!mViewBind.layoutInput.inputCode.isNullOrEmpty()){
                    LogUtils.dTag("connect","STEP.>>>.AUTH onInputFinish")
                    val destIp = ConnectManagerV2.instance.getConnectDestIp()
                    ToolManager.connectDevice(
                        ConnectParameter(
                            ip = destIp,
                            timeout = 60000,
                            authCode = mViewBind.layoutInput.inputCode
                        )
                    )
                }

            }

            override fun onInputIng() {
                LogUtils.dTag("connect","STEP.>>>.AUTH onInputIng")
                val inputVal = mViewBind.layoutInput.inputCode
                // Any typed digit hides the tip and clears the error state. An empty field
                // re-shows the tip only after a failed attempt.
                if (inputVal.isNotEmpty()) {
                    mViewBind.tips.visibility = View.INVISIBLE
                    errInput = false
                } else {
                    if (errInput) {
                        mViewBind.tips.visibility = View.VISIBLE
                    }
                }
            }

        })
        mViewBind.close.setOnClickListener {
            // emit suspends, so it runs in lifecycleScope. onDismiss on the next line runs right
            // away without waiting for it.
            lifecycleScope.launch {
                App.getGlobalInstance().mViewData.hideDialogFlow.emit(true)
            }
            onDismiss()
        }

        mViewBind.backBtn.setOnClickListener {
            // Dismisses first, then posts disBindFail = true on the global view data so other
            // observers can react to backing out.
            onDismiss()
            App.getGlobalInstance().mViewData.disBindFail.postValue(true)
        }
        KeyboardUtils.showSoftInput()
    }

    private fun onDismiss() {
        // Hides the keyboard through the bg view before dismissing, since initView opened it with
        // showSoftInput.
        KeyboardUtils.hideSoftInput(mViewBind.bg)
        dismiss()
    }

    override fun initObserver() {
        App.getGlobalInstance().observeSubConnectStatus(this) { connectType ->
            when (connectType) {
                // wrong auth code
                ConnectStatus.DEVICE_CONNECT_AUTH_FILE -> {
                    errInput = true
                    mViewBind.tips.text = "验证码错误"
                    mViewBind.tips.visibility = View.VISIBLE
                    // A wrong code clears the input so the user types it again. A timeout below
                    // leaves the entered code in place.
                    mViewBind.layoutInput.setText("")

                }

                // connected
                ConnectStatus.DEVICE_CONNECT_AUTH_SUCCESS -> {
                    errInput = false
                    mViewBind.tips.text = ""
                    // The tip text is emptied but left visible, and the dialog then closes.
                    mViewBind.tips.visibility = View.VISIBLE
                    onDismiss()
                }

                // connection timed out
                ConnectStatus.DEVICE_CONNECT_AUTH_TIMEOUT -> {
                    errInput = true
                    mViewBind.tips.text = "连接超时"
                    mViewBind.tips.visibility = View.VISIBLE
                }

                else -> {
                    // Any other status clears the error flag and blanks the tip without
                    // dismissing.
                    errInput = false
                    mViewBind.tips.text = ""
                    mViewBind.tips.visibility = View.VISIBLE
                }
            }

        }

    }

}
