/*
 * A screen for adding or editing one voice command string. The routed value picks the mode: null
 * or empty means add, otherwise edit. In edit mode the text is prefilled, the delete button shows,
 * and edit-tracking events fire instead of add-tracking events. Save passes the new text and the
 * original value to editCmd, and delete passes the original to deleteCmd. Every exit path logs its
 * quit events before popping the back stack. Input listeners keep the clear button and the save
 * button's enabled look in step with the text.
 */
package com.pelraren.zhushou.devices.tool.voice

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.zhushou.devices.databinding.ToolVoiceEditFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolVoiceEditFragment : BaseVmVbFragment<ToolVoiceViewModel, ToolVoiceEditFragmentBinding>() {


    @JvmField
    @Autowired
    var value: String? = null


    override fun initView() {
        // Must run first, because every later line reads value; skipped, value stays null and the
        // screen always opens in add mode.
        ARouter.getInstance().inject(this)

        mViewBind.toolBack.setOnClickListener {
            trackAppShortcutCommandAdd("quit")
            // Only one of each add/edit pair actually records, since the add helper fires only for
            // an empty value and the edit helper only for a non-empty one.
            trackAppShortcutCommandEdit("quit",value)
            popBackStack()
        }
        mViewBind.inputValue.setText(value)
        mViewBind.toolDelete.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBind.toolTitle.text = if (value.isNullOrEmpty()) "添加指令" else "编辑指令"
        mViewBind.clearValue.setOnClickListener {
            mViewBind.inputValue.setText("")
        }
        mViewBind.toolDelete.setOnClickListener {
            // Runs only for a non-null value; the button is hidden in add mode anyway.
            value?.run {
                mViewModel.deleteCmd(this)
                trackAppShortcutCommandEdit("delete",value)
                trackAppShortcutCommandEdit("quit",value)
                popBackStack()
            }
        }
        mViewBind.saveBtn.setOnClickListener {
            // The original value is passed alongside the new text, and it is null when adding.
            mViewModel.editCmd(mViewBind.inputValue.text.toString(), value)
            trackAppShortcutCommandAdd("save",mViewBind.inputValue.text.toString())
            trackAppShortcutCommandEdit("modify_and_save",value, mViewBind.inputValue.text.toString())
            trackAppShortcutCommandAdd("quit")
            trackAppShortcutCommandEdit("quit",value)
            popBackStack()
        }
        mViewBind.inputValue.setOnTouchListener { v, event ->
            updateClearVisibility()
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // cursor placement.
            false
        }
        mViewBind.inputValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                updateClearVisibility()
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                updateClearVisibility()
                // For example, editing "open light" and retyping it unchanged disables save again.
                updateSureState()
            }

            override fun afterTextChanged(s: Editable) {
                updateClearVisibility()
            }
        })
        // Must follow setOnClickListener, which makes the button clickable again; in edit mode
        // with unchanged text this leaves save at half alpha and unclickable.
        updateSureState()
        trackAppShortcutCommandAdd("enter")
        trackAppShortcutCommandEdit("enter",value)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; it repeats the
        // back-button tracking before popping.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    trackAppShortcutCommandAdd("quit")
                    trackAppShortcutCommandEdit("quit",value)
                    popBackStack()
                }
            })
    }

    override fun initObserver() {
        mViewModel.initTasksList()
    }


    override fun isInsetsSystemWindow() = true
    private fun updateClearVisibility() {
        val content = mViewBind.inputValue.getText()
        if (content.isEmpty()) {
            mViewBind.clearValue.visibility = View.INVISIBLE
        } else {
            mViewBind.clearValue.visibility = View.VISIBLE
        }
    }

    // Saving is only enabled when the input is non-empty and differs from the original command
    private fun updateSureState() {
        val content = mViewBind.inputValue.getText()
        // An empty input, or a non-null original equal to the current text, counts as nothing to
        // save.
        if (content.isEmpty() || (value != null && value!!.equals(mViewBind.inputValue.text.toString()))) {
            mViewBind.saveBtn.isClickable = false
            mViewBind.saveBtn.isFocusable = false
            mViewBind.saveBtn.alpha = 0.5f
        } else {
            mViewBind.saveBtn.isClickable = true
            mViewBind.saveBtn.isFocusable = true
            mViewBind.saveBtn.alpha = 1.0f
        }
    }
    // Tracked only when adding a new command (no existing value)
    private fun trackAppShortcutCommandAdd(action: String, command_content: String? = null) {
        if (value.isNullOrEmpty()){
            TrackManagerDevice.trackAppShortcutCommandAdd(
                UniqueIDUtils.getMobileUUID(App.instance),
                TrackManagerDevice.trackRemoteSessionId,
                action,
                command_content
            )
        }
    }
    // Tracked only when editing an existing command
    private fun trackAppShortcutCommandEdit(action: String, command_content: String? = null,modified_comment_content:String? = null) {
        if (!value.isNullOrEmpty()){
            // A null original becomes an empty string here, whereas the add event passes its
            // content through unchanged.
            TrackManagerDevice.trackAppShortcutCommandEdit(
                UniqueIDUtils.getMobileUUID(App.instance),
                TrackManagerDevice.trackRemoteSessionId,
                action,
                command_content ?: "",
                modified_comment_content
            )
        }
    }
}
