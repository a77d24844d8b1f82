/*
 * Shows a two-column grid with one channel label per device entry, and lets the user restart sound
 * setup or close the page. initView wires the adapter and observer, then calls initData, and the
 * list posted to resetLiveData goes straight to the adapter. The next button calls
 * SoundManager.startConfig first, then opens the track route with isReSet set to true, and then
 * reports the tracking event.
 */
package com.pelraren.zhushou.devices.sound.reset

import androidx.recyclerview.widget.GridLayoutManager

import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentSoundResetBinding
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

/**
 * 重新设置
 */
class SoundReSetFragment : BaseVmVbFragment<SoundResetViewModel, FragmentSoundResetBinding>() {

    private val mAdapter = SoundReSetAdapter()

    override fun initView() {
        initAdapter()
        initObserver()
        mViewBind.btnNext1.setOnClickListener {
            //开始标记配置设置
            SoundManager.startConfig()
            //页面跳转到配置选择页面
            openFragment(
                "/DEVICES/device_sound_track_fragment",
                mapOf("isReSet" to true)
            )
            //上报埋点
            TrackManagerDevice.trackKitsControlDetailPageSpeakerRegularSetting("2")
        }
        mViewBind.ivClose.setOnClickListener { popBackStack() }
        mViewModel.initData()
    }

    private fun initAdapter() {
        // The span count is 2, so four labels fill two rows: L and R on top, LS and RS below.
        mViewBind.recyclerView.layoutManager = GridLayoutManager(
            App.instance,
            2
        )
        mViewBind.recyclerView.adapter = mAdapter
    }

    override fun initObserver() {
        // The fragment itself is the lifecycle owner, and each posted list replaces the adapter's
        // contents through submitList.
        mViewModel.mViewData.resetLiveData.observe(this) {
            mAdapter.submitList(it)
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
}
