/*
 * Dialog that takes a code for a phone number and device, has BindAuthPhoneViewModel check it, and
 * then opens a share-success dialog or posts a forced-bind request. initView injects the routed
 * arguments first, so phoneNumber, device and showBack are set before the listeners use them. When
 * the input is finished, checkPhoneNumberCode runs. initObserver handles checkCodeResult: a true
 * result routes on showBack, and anything else sets errInput, shows the tip and clears the input.
 * Each result is also tracked as "success" or "wrong_code".
 */
package com.pelraren.zhushou.devices.search

import android.view.View

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.api.model.device.BindType
import com.pelraren.api.model.device.BindTypeAndDevice
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentBindAuthCodeBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class BindAuthPhoneCodeDialog :
    BaseVmVbBottomDialogFragment<BindAuthPhoneViewModel, FragmentBindAuthCodeBinding>() {

    // The public fields below are filled in by BindAuthPhoneCodeDialog$$ARouter$$Autowired
    @JvmField
    var phoneNumber: String = ""

    @JvmField
    var device: GMDevice? = null

    @JvmField
    var showBack: Boolean = true

    /**
     * Set after a failed check; while true, an emptied input keeps the tip visible in onInputIng.
     */
    private var errInput = false
    override fun initView() {
        ARouter.getInstance().inject(this)
        mViewBind.backBtn.visibility = if (showBack) View.VISIBLE else View.GONE
        ViewExt.run { mViewBind.backBtn.background(R.color.white,
            R.color.gray_50,
            2,
            38
        ) }
        KeyboardUtils.showSoftInput()
        mViewBind.layoutInput.setOnNumberInputListener(object : NumberCodeView.OnNumberInputListener {
            override fun onInputFinish() {
                errInput = false

                mViewBind.tips.visibility = View.INVISIBLE
                // If no device was routed in, an empty pid is sent along with the phone number and
                // the typed code.
                mViewModel.checkPhoneNumberCode(phoneNumber, device?.pid ?: "", mViewBind.layoutInput.inputCode)

            }

            override fun onInputIng() {
                val inputVal = mViewBind.layoutInput.inputCode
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
            onDismiss()
        }

        mViewBind.backBtn.setOnClickListener {
            onDismiss()
            TrackManagerDevice.trackSharedDeviceVerify(3, "back")
        }
        KeyboardUtils.showSoftInput()
    }

    private fun onDismiss() {
        KeyboardUtils.hideSoftInput(mViewBind.bg)
        dismiss()
    }

    override fun onDestroyView() {
        // Hides the keyboard here as well, because the dialog can be destroyed without going
        // through onDismiss.
        KeyboardUtils.hideSoftInput(mViewBind.bg)
        super.onDestroyView()
    }

    override fun initObserver() {
        // 校验绑定码
        (mViewModel.mViewData as BindAuthPhoneViewModel.ViewData).checkCodeResult.observe(this) {
            // Only a Boolean true counts as a pass. A false or a non-Boolean value takes the same
            // failure path.
            if (it is Boolean) {
                if (it) {
                    errInput = false
                    // showBack true leads to the share-success dialog; false posts forceBind with
                    // BindType.TIP2 and the device. Both paths then dismiss this dialog.
                    if (showBack) showShareSuccessDialog() else
                        App.getGlobalInstance().mViewData.forceBind.postValue(
                            BindTypeAndDevice(BindType.TIP2, device)
                        )
                    onDismiss()
                } else {
                    errInput = true
                    mViewBind.tips.visibility = View.VISIBLE
                    mViewBind.layoutInput.setText("")
                }
            } else {
                errInput = true
                mViewBind.tips.visibility = View.VISIBLE
                mViewBind.layoutInput.setText("")
            }

            // Records the result with the same tracker the back button uses with "back".
            if (it is Boolean && it) {
                TrackManagerDevice.trackSharedDeviceVerify(3, "success")
            } else {
                TrackManagerDevice.trackSharedDeviceVerify(3, "wrong_code")
            }

        }
    }

    private fun showShareSuccessDialog() {
        // Passes device, phoneNumber as otherBindPhone and showBack as hasTimer. The navigation
        // result is cast to DialogFragment.
        val dialog = ARouter.getInstance().build("/DEVICES/ShareSuccessDialog")
            .withSerializable("device", device)
            .withString("otherBindPhone", phoneNumber)
            .withBoolean("hasTimer", showBack)
            .navigation() as DialogFragment

        // Shows the dialog only if it is not already visible, through the host activity's fragment
        // manager. With no activity, nothing is shown.
        if (!dialog.isVisible) {
            activity?.supportFragmentManager?.let { dialog.show(it, "/DEVICES/ShareSuccessDialog") }
        }
    }
}
