/*
 * Bottom dialog that turns the "sky" and "3d" sound effects on or off for the viewing mode.
 * Tapping an overlay row flips its switch and sends the effect to SoundManager at once. The
 * confirm button records the final switch states through TrackManagerDevice and then closes the
 * dialog. Switch states come from the view model's initData through the observers in initObserver,
 * and they are reloaded whenever the global feature status changes.
 */
package com.pelraren.zhushou.devices.sound.viewmode

import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentSoundViewingModeBinding
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class SoundViewingModeFragment : BaseVmVbBottomDialogFragment<SoundViewingModeViewModel, FragmentSoundViewingModeBinding>() {

    override fun initView() {
        mViewBind.ivClose.setOnClickListener { dismiss() }
        // The overlay view takes the tap instead of the switch, so the switch is flipped in code;
        // if the layout has no such switch, the safe call makes the tap do nothing.
        mViewBind.root.findViewById<View>(R.id.view_click).setOnClickListener {
            //模拟点击
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_sky)?.apply {
                isChecked = !isChecked
                // The effect is applied on every toggle, so it is already active before the user
                // confirms or closes the dialog.
                SoundManager.setConfigEffects("sky",isChecked)
            }
        }
        mViewBind.root.findViewById<View>(R.id.view_click_3d).setOnClickListener {
            //模拟点击
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_3d)?.apply {
                isChecked = !isChecked
                SoundManager.setConfigEffects("3d",isChecked)
            }
        }
        mViewBind.root.findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            // Closing with ivClose skips this, so tracking only records states confirmed through
            // this button.
            save()
            dismiss()
        }
        mViewModel.initData()
    }

    private fun save(){
        // A missing switch counts as off.
        val isSky = mViewBind.root.findViewById<Switch?>(R.id.switch_btn_sky)?.isChecked ?: false
        val is3d = mViewBind.root.findViewById<Switch?>(R.id.switch_btn_3d)?.isChecked ?:false
        TrackManagerDevice.trackKitsControlDetailPageSpeakerEqSwitch("movie",isSky,is3d)
        // These fields are updated to match what was just reported.
        TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIsSky = isSky
        TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIs3d = is3d
    }

    override fun initObserver() {
        mViewModel.mViewData.isSkyLiveData.observe(this) {
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_sky)?.apply {
                // Setting isChecked here does not call SoundManager, because only the overlay
                // click listeners send effects to it.
                isChecked = it
            }
        }
        mViewModel.mViewData.is3dLiveData.observe(this) {
            mViewBind.root.findViewById<Switch>(R.id.switch_btn_3d)?.apply {
                isChecked = it
            }
        }
        // A change in feature status reads the device data again and refreshes both switches.
        App.getGlobalInstance().observeFeatureStatus(this) {
            mViewModel.initData()
        }
    }
}
