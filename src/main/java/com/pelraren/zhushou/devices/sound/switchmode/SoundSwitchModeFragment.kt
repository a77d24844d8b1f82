/*
 * Shows the sound-effect picker as a bottom dialog with two panels side by side inside clScroll,
 * each one screen wide. It slides between them by animating scrollX: 0 shows the mode list and
 * screenWidth shows the movie sub-settings panel. The view model feeds the list and the sky and 3D
 * switch states through live data. Clicks forward choices to SoundManager and tracking, and Back
 * leaves the sub-panel before it ever dismisses.
 */
package com.pelraren.zhushou.devices.sound.switchmode

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.utils.screen.ScreenUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentSoundSwitchModeBinding
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class SoundSwitchModeFragment :
    BaseVmVbBottomDialogFragment<SoundSwitchModeViewModel, FragmentSoundSwitchModeBinding>() {
    
    private var mDialog: Dialog? = null
    
    private val mAdapter = SoundSwitchModeAdapter()
    private var screenWidth = 0
    private var mAnimator: ObjectAnimator? = null
    
    override fun initView() {
        screenWidth = ScreenUtils.getScreenWidth(App.instance)
        // Twice the screen width so both panels fit in a row; the two panel widths below must
        // match, or scrolling by screenWidth won't land on the second panel's edge.
        mViewBind.clScroll.layoutParams.width = screenWidth * 2
        mViewBind.clList.layoutParams.width = screenWidth
        mViewBind.clViewingMode.layoutParams.width = screenWidth
        val layoutParams = mViewBind.ivClose.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            // Places the close icon dp_40 short of the first panel's right edge; for example,
            // width 1080 px with dp_40 at 120 px gives a start margin of 960.
            layoutParams.marginStart =
                (screenWidth - App.instance.resources.getDimension(R.dimen.dp_40)).toInt()
        }
        
        mViewBind.rvContainer.layoutManager = LinearLayoutManager(App.instance)
        mViewBind.rvContainer.adapter = mAdapter
        mViewModel.initData()
        
        initListener()
    }
    
    private fun initListener() {
        // Picking a mode moves the highlight in the view model, applies the mode on the device and
        // records the switch for tracking.
        mAdapter.setOnItemClick { _, item, _ ->
            mViewModel.chooseItem(item.value)
            SoundManager.setEffectMode(item.value)
            TrackManagerDevice.trackKitsControlDetailPageSpeakerEqSwitch(item.value)
        }
        
        mAdapter.setOnChildClick { _, item, _, _ ->
            if (item.canJump) {
                switchPanel(true)
                SoundManager.setEffectMode("movie")
            }
        }
        
        mViewBind.ivClose.setOnClickListener {
            dismiss()
        }
        
        mViewBind.root.findViewById<View>(R.id.view_click).setOnClickListener {
            // Flips the switch and sends its new state, so the control and the device setting
            // change together.
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_sky)?.let {
                it.isChecked = !it.isChecked
                SoundManager.setConfigEffects("sky", it.isChecked)
            }
        }
        
        mViewBind.root.findViewById<View>(R.id.view_click_3d).setOnClickListener {
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_3d)?.let {
                it.isChecked = !it.isChecked
                SoundManager.setConfigEffects("3d", it.isChecked)
            }
        }
        
        // Confirming marks movie as selected, slides back to the list, and stores the current
        // switch states as the tracking baseline.
        mViewBind.root.findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            mViewModel.chooseItem("movie")
            
            val isSky = mViewBind.root.findViewById<Switch>(R.id.switch_btn_sky)?.isChecked ?: false
            val is3D = mViewBind.root.findViewById<Switch>(R.id.switch_btn_3d)?.isChecked ?: false
            switchPanel(false)
            TrackManagerDevice.trackKitsControlDetailPageSpeakerEqSwitch("movie", isSky, is3D)
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIsSky = isSky
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIs3d = is3D
        }
    }
    
    /**
     * Cancels a running slide first so two animators don't fight over scrollX. The new slide
     * always starts from a panel edge, not the current offset, so an interrupted slide jumps to
     * its start. With screenWidth 1080, toRight runs from 0 to 1080 over 300 ms.
     */
    private fun switchPanel(toRight: Boolean) {
        mAnimator?.cancel()
        mAnimator =
            ObjectAnimator.ofInt(
                mViewBind.clScroll,
                "scrollX",
                if (toRight) 0 else screenWidth,
                if (toRight) screenWidth else 0
            )
        mAnimator?.duration = 300
        mAnimator?.interpolator = LinearInterpolator()
        mAnimator?.start()
    }
    
    override fun initObserver() {
        mViewModel.mViewData.modeLiveData.observe(this) { mAdapter.submitList(it) }
        
        mViewModel.mViewData.isSkyLiveData.observe(this) { sky ->
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_sky)?.let {
                it.isChecked = sky
            }
        }
        
        mViewModel.mViewData.is3dLiveData.observe(this) { is3D ->
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_3d)?.let {
                it.isChecked = is3D
            }
        }
        
        // Reloads modes and switch states whenever the global feature status reports a change.
        App.globalInstance.observeFeatureStatus(this) {
            mViewModel.initData()
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog = super.onCreateDialog(savedInstanceState)
        mDialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // scrollX 0 means the list is showing; otherwise Back slides back instead of
                // closing. Returning true consumes the key.
                if (mViewBind.clScroll.scrollX == 0) {
                    dismiss()
                } else {
                    switchPanel(false)
                }
                return@setOnKeyListener true
            }
            false
        }
        return mDialog!!
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops a slide that is still running when the dialog goes away.
        mAnimator?.cancel()
    }
    
}
