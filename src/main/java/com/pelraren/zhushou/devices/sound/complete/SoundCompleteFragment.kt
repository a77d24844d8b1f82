/*
 * Last step of the speaker channel setup. It shows the configured channels in a two-column grid,
 * then either returns to the connect screen (reset flow) or moves on to effect setup (first-time
 * flow). ARouter fills size and isReSet from the arguments before anything reads them. size goes
 * to the view model, which posts a label list that the observer hands to the adapter. Each button
 * sends its SoundManager command before navigating.
 */
package com.pelraren.zhushou.devices.sound.complete

import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentSoundCompleteBinding
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class SoundCompleteFragment :
    BaseVmVbFragment<SoundCompleteViewModel, FragmentSoundCompleteBinding>() {

    /**
     * Values above 2 show four channels; anything else shows two.
     */
    @JvmField
    var size = 0

    /**
     * When true, the next button reads "完成", and both next and close pop back to the connect
     * screen. When false, next opens effect setup and close asks for confirmation.
     */
    @JvmField
    var isReSet = false
    private val mAdapter = SoundFinishAdapter()

    override fun initView() {
        // Must run first so that isReSet and size below hold the argument values, not the
        // defaults.
        ARouter.getInstance().inject(this)
        initAdapter()
        initObserver()
        mViewBind.btnNext.text = if (isReSet) "完成" else "继续"
        mViewBind.btnPrevious.setOnClickListener {
            SoundManager.previousConfig()
            popBackStack()
        }
        mViewBind.btnNext.setOnClickListener {
            // The complete command is sent in both branches, before any navigation.
            SoundManager.completeConfig()
            if (isReSet) {
                popBackStack("/DEVICES/device_sound_connect_fragment", 0)
                TrackManagerDevice.trackKitsControlDetailPageSpeakerRegularSetting("3")
            } else {
                openFragment(null, "/DEVICES/device_sound_effect_fragment")
                TrackManagerDevice.trackKitsControlDetailPageSpeakerFirstTimeSetting("2")
            }
        }
        mViewBind.ivClose.setOnClickListener {
            if (isReSet) {
                popBackStack("/DEVICES/device_sound_connect_fragment", 0)
            } else {
                // In the first-time flow, closing could discard progress, so the user must
                // confirm.
                showExitDialog()
            }
        }
        mViewModel.initData(size)
        // Back always shows the exit dialog, even when isReSet is true, unlike the close button.
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            })
        // DeviceManager.donaldSpeaker being true hides both the description and the previous
        // button.
        mViewBind.tvDesc.visibility = if(DeviceManager.donaldSpeaker){
            View.GONE
        }else{
            View.VISIBLE
        }
        mViewBind.btnPrevious.visibility = if(!DeviceManager.donaldSpeaker){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    private fun initAdapter() {
        mViewBind.recyclerView.layoutManager = GridLayoutManager(App.getInstance(), 2)
        mViewBind.recyclerView.adapter = mAdapter
    }

    override fun initObserver() {
        mViewModel.mViewData.resetLiveData.observe(this) {
            mAdapter.submitList(it)
        }
    }

    private fun showExitDialog() {
        SoundManager.showExitDialog(
            this,
            "退出后将保留当前声道配置，以后可至“爱机 > PELRAREN Sound ”定制专属音效"
        ) {
            // On confirm, stop is sent before complete, then the whole back stack is popped.
            SoundManager.stopConfig()
            SoundManager.completeConfig()
            popBackAllStack()
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
}
