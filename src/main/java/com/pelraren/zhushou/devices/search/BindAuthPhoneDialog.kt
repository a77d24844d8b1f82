/*
 * Bottom-sheet dialog that asks the user to type the hidden digits of the phone number bound to a
 * shared device, then hands over to a code-verification dialog. `initView` first fills the routed
 * fields through ARouter, then shows the known leading and trailing digits around a digit-input
 * view. Finishing the input sends the digits and the device pid to
 * `BindAuthPhoneViewModel.checkPhoneNumber`. `initObserver` reacts to `checkResult`: on true it
 * opens the next dialog and dismisses itself, otherwise it shows the tips and clears the input.
 * The `errInput` flag is shared between the input listener and that observer.
 */
package com.pelraren.zhushou.devices.search

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt.background
import com.pelraren.frame.base.ext.ViewExt.setTextFontMiSans
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentAuthPhoneBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.launch

class BindAuthPhoneDialog :
    BaseVmVbBottomDialogFragment<BindAuthPhoneViewModel, FragmentAuthPhoneBinding>() {

    /**
     * Masked bound number, for example "138****5678"; the display uses its first three characters
     * and everything from index 7, and `showAuthPhoneDialog` swaps its "****" for the typed
     * digits.
     */
    @JvmField
    @Autowired
    var otherBindPhone: String = ""


    /**
     * Only its pid is sent to the check, with "" when null, and the device is forwarded to the
     * next dialog.
     */
    @JvmField
    @Autowired
    var device: GMDevice? = null

    @JvmField
    @Autowired
    var showBack = true

    /**
     * Set only after a failed check, so `onInputIng` re-shows the tips when the field is emptied
     * again; new input clears it.
     */
    private var errInput = false

    override fun initView() {
        // Must run before the lines below, which read the injected fields; until then those fields
        // hold their declared defaults.
        ARouter.getInstance().inject(this)
        mViewBind.backLayout.isVisible = showBack
        mViewBind.backLayout.background(
            R.color.white,
            R.color.gray_50,
            2,
            38
        )
        if (otherBindPhone.isNotEmpty()) {
            mViewBind.phoneNumberStart.setTextFontMiSans()
            mViewBind.phoneNumberEnd.setTextFontMiSans()
            // Both parts need a length above 7 so `substring(0, 3)` and `substring(7)` stay in
            // range, e.g. "138****5678" gives "138" and "5678"; shorter numbers show both parts
            // empty.
            mViewBind.phoneNumberStart.text =
                if (otherBindPhone.length > 7) otherBindPhone.substring(0, 3) else ""
            mViewBind.phoneNumberEnd.text =
                if (otherBindPhone.length > 7) otherBindPhone.substring(7) else ""
        }
        mViewBind.layoutInput.setOnNumberInputListener(object : NumberCodeView.OnNumberInputListener {
            override fun onInputFinish() {
                errInput = false
                mViewBind.tips.visibility = View.INVISIBLE
                // The tips are hidden before the request; its answer arrives later through
                // `checkResult` in `initObserver`.
                mViewModel.checkPhoneNumber(
                    mViewBind.layoutInput.inputCode,
                    device?.pid ?: ""
                )
            }

            override fun onInputIng() {
                if (mViewBind.layoutInput.inputCode.isNotEmpty()) {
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
            // `emit` suspends, so it runs in `lifecycleScope` while the dialog dismisses without
            // waiting for it.
            lifecycleScope.launch {
                App.globalInstance.mViewData.hideDialogFlow.emit(true)
            }
            onDismiss()
        }
        mViewBind.backLayout.setOnClickListener {
            onDismiss()
            TrackManagerDevice.trackSharedDeviceVerify(2, "back")
        }
        KeyboardUtils.showSoftInput()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Forced to expanded on every start, so the whole sheet with its input shows rather than a
        // partial peek.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onDismiss() {
        KeyboardUtils.hideSoftInput(mViewBind.root)
        dismiss()
    }

    /**
     * Hides the keyboard also for dismissals that bypass `onDismiss`, such as `dismiss()` after a
     * successful check.
     */
    override fun onDestroyView() {
        KeyboardUtils.hideSoftInput(mViewBind.root)
        super.onDestroyView()
    }

    override fun initObserver() {
        // `checkResult` holds a Boolean or an error String; anything not a Boolean is treated like
        // false, and tracking reports "success" only for true.
        mViewModel.mViewData.checkResult.observe(this) {
            if (it is Boolean) {
                if (it) {
                    errInput = false
                    showAuthPhoneDialog()
                    dismiss()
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
            if (it is Boolean && it) {
                TrackManagerDevice.trackSharedDeviceVerify(2, "success")
            } else {
                TrackManagerDevice.trackSharedDeviceVerify(2, "failed")
            }
        }
    }

    /**
     * Opens the code dialog with the device, `showBack` and the rebuilt number, and shows it only
     * if it is not already visible and the activity is still attached.
     */
    private fun showAuthPhoneDialog() {
        // the entered digits replace the masked middle part of the bound phone number
        (ARouter.getInstance()
            .build("/DEVICES/BindAuthPhoneCodeDialog")
            .withSerializable("device", device)
            .withBoolean("showBack", showBack)
            .withString("phoneNumber", otherBindPhone.replace("****", mViewBind.layoutInput.inputCode))
            .navigation() as DialogFragment)?.let { dialog ->
            if (!dialog.isVisible) {
                activity?.supportFragmentManager?.let {
                    dialog.show(it, "/DEVICES/BindAuthPhoneCodeDialog")
                }
            }
        }
    }


}
