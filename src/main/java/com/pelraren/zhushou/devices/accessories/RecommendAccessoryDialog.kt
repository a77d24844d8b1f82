/*
 * Shows one accessory recommendation as a bottom sheet that opens fully expanded and can't be
 * dragged or swiped away. A caller passes the bean through setData, which stores it as JSON in the
 * fragment arguments. initView parses it back and hands it, with the lifecycle scope, to the
 * embedded RecommendAccessoryLayout. The dialog closes on the layout's close button, on its skip
 * action, or when the app-wide showSoundContinueFragment value turns true.
 */
package com.pelraren.zhushou.devices.accessories

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.pelraren.api.model.device.RecommendAccessoryBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.zhushou.devices.databinding.DialogRecommendAccessoryBinding

class RecommendAccessoryDialog : BaseVbBottomDialogFragment<DialogRecommendAccessoryBinding>() {

    private lateinit var recommendAccessoryBean : RecommendAccessoryBean

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //禁止BottomSheetDialog滑动弹出
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Runs after the dialog is shown, when the sheet view exists: it clears the sheet
            // background, opens it fully expanded and turns off hiding and dragging, so only the
            // dialog's own actions can close it.
            val bottomSheet = (dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            behavior.isDraggable = false
        }
        return dialog
    }

    override fun initView() {
        // Read back from the arguments, which a dialog recreated by the system keeps.
        recommendAccessoryBean = Gson().fromJson(requireArguments().getString("recommendAccessoryBean"), RecommendAccessoryBean::class.java)
        // Set before setData, because setData reads this scope when it builds the list adapter.
        mViewBind.layoutRecommendAccessory.viewModelScope = lifecycleScope
        mViewBind.layoutRecommendAccessory.setOnCloseListener {
            dismiss()
        }
        mViewBind.layoutRecommendAccessory.setData("connect", recommendAccessoryBean){
            dismiss()
        }
        // Observed with the fragment as owner; any true value closes the dialog, and false is
        // ignored.
        App.getGlobalInstance().mViewData.showSoundContinueFragment.observe(this){
            if(it){
                dismiss()
            }
        }
    }

    /**
     * Must be called before the dialog's view is made; the bean is kept in the arguments, from
     * which initView reads it.
     */
    fun setData(data:RecommendAccessoryBean){
        this.recommendAccessoryBean = data
        // requireArguments throws unless a Bundle was already set on the fragment.
        requireArguments().putString("recommendAccessoryBean", Gson().toJson(data))
    }
}
