/*
 * Shows a bottom sheet where the user types text and sends it through ToolManager. The send button
 * starts disabled, and a text watcher enables it whenever the field holds text. enableSendBtn
 * switches the enabled state and colours together. Opening the sheet focuses the field, shows the
 * keyboard and tracks an "edit" event. Sending tracks a "send" event carrying the text, and the
 * sheet closes from the textInput callback. The keyboard is hidden again when the view is
 * destroyed.
 */
package com.pelraren.zhushou.devices.tool.input

import android.text.Editable
import android.text.TextWatcher

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.ViewExt.background
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.frame.base.widget.IconFontTextView
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentToolInputBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolInputFragment : BaseVbBottomDialogFragment<FragmentToolInputBinding>() {
    @JvmField
    @Autowired
    var style = "light"
    override fun initView() {
        // Runs the injector before any other setup, so style already holds the argument value.
        ARouter.getInstance().inject(this)
        mViewBind.btnSend.text = getString(R.string.iconfont_send)
        enableSendBtn(false)
        mViewBind.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the button unchanged. Whitespace-only text still counts
                // as non-empty and enables sending.
                s?.let {
                    enableSendBtn(it.toString().isNotEmpty())
                }
            }
        })
        mViewBind.btnSend.setOnClickListener {
            // dismiss runs only when ToolManager invokes this callback, so the sheet stays open
            // until then.
            ToolManager.textInput(mViewBind.input.text.toString()) { dismiss() }
            TrackManagerDevice.trackAppTextInput(UniqueIDUtils.getMobileUUID(App.instance), TrackManagerDevice.trackRemoteSessionId,   "send",mViewBind.input.text.toString())
        }
        mViewBind.input.requestFocus()
        KeyboardUtils.showSoftInput()
        TrackManagerDevice.trackAppTextInput(UniqueIDUtils.getMobileUUID(App.instance), TrackManagerDevice.trackRemoteSessionId, "edit")
    }

    private fun enableSendBtn(enable: Boolean) {
        mViewBind.btnSend.let { it: IconFontTextView ->
            if (enable) {
                it.isEnabled = true
                it.setTextColor(App.instance.resources.getColor(R.color.blue_2E91FD))
                it.background(R.color.white_D5E9FF, 24)
            } else {
                it.isEnabled = false
                it.background(R.color.gray_200, 24)
                it.setTextColor(App.instance.resources.getColor(R.color.white_CCCCCC))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.hideSoftInput(mViewBind.input)

    }


}
