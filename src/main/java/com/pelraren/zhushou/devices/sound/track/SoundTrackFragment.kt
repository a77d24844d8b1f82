/*
 * Runs the channel assignment screen: the view model's list drives both the grid and which buttons
 * show. Item clicks toggle a pick, the next buttons name the pick, and the previous button undoes
 * the latest name. When the view model signals completion, the screen opens the completion page
 * with the channel count and the isReSet flag; a device disconnect opens the interrupt page. Back
 * presses and the close icon both go through the exit dialog rather than popping directly.
 */
package com.pelraren.zhushou.devices.sound.track

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.bean.SoundChannelItem
import com.pelraren.zhushou.devices.databinding.FragmentSoundTrackBinding
import com.pelraren.zhushou.devices.sound.SoundManager

class SoundTrackFragment : BaseVmVbFragment<SoundTrackViewModel, FragmentSoundTrackBinding>() {

    @Autowired
    @JvmField
    var isReSet = false

    private val mAdapter = SoundTrackAdapter()
    override fun initView() {
        // Injection must come before the isReSet check below; otherwise the default false is
        // always used and the config list is loaded.
        ARouter.getInstance().inject(this)
        initAdapter()
        if (isReSet) {
            //再测一次
            mViewModel.getResetTrackList()
        } else {
            mViewModel.getConfigTrackList()
        }
        initListener()
        initObserver()

        // The callback is registered against the view lifecycle and enabled from the start, so
        // every back press on this screen shows the exit dialog instead of leaving it.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            }
        )
    }

    private fun initAdapter() {
        mViewBind.recyclerView.layoutManager = GridLayoutManager(App.getInstance(), 2)

        mViewBind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClick { _, item, _ ->
            mViewModel.updateSelectItem(item.id)
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.trackLiveData.observe(this) {
            mAdapter.submitList(it)
            changeButtonsState(it)
        }

        mViewModel.mViewData.finishLiveData.observe(this) {
            jumpToFinish()
        }
        App.getGlobalInstance().observeConnectStatus(this){
            // connect status 4 leads to the interrupt page
            if(it == ConnectStatus.DEVICE_DISCONNECT){
                jumpToInterrupt()
            }

        }
    }

    /**
     * isSelected on the next buttons doubles as their enabled flag, which the click handlers in
     * initListener check. Example: with four channels, none named and channel 2 picked, only
     * btnNext1 shows and it is selected. After one channel is named, btnNext1 hides, btnPrevious
     * and btnNext2 show, and btnNext2 is selected only while some unnamed channel is picked.
     */
    private fun changeButtonsState(soundChild: List<SoundChannelItem>) {

        var hasUpdateName = false
        var hasSelectedChild = false
        soundChild.forEach {
            if (it.soundName.isNullOrEmpty()) {
                if (it.isSelected) {
                    hasSelectedChild = true
                }
            } else {
                hasUpdateName = true
            }
        }

        if (hasUpdateName) {
            mViewBind.btnNext1.isVisible = false
            mViewBind.btnNext1.isSelected = false

            mViewBind.btnPrevious.isVisible = true
            mViewBind.btnNext2.isVisible = true
            mViewBind.btnNext2.isSelected = hasSelectedChild
        } else {
            mViewBind.btnNext1.isVisible = true
            mViewBind.btnNext1.isSelected = hasSelectedChild

            mViewBind.btnPrevious.isVisible = false
            mViewBind.btnNext2.isVisible = false
            mViewBind.btnNext2.isSelected = false
        }
    }

    private fun initListener() {
        mViewBind.btnNext1.setOnClickListener {
            if (!mViewBind.btnNext1.isSelected) return@setOnClickListener
            mViewModel.updateContinueItem()

        }
        mViewBind.btnNext2.setOnClickListener {
            if (!mViewBind.btnNext2.isSelected) return@setOnClickListener
            mViewModel.updateContinueItem()

        }
        // This button is shown only once some channel has a name, which is what lets the view
        // model's undo find an entry to pop.
        mViewBind.btnPrevious.setOnClickListener {
            mViewModel.updatePrevious()
        }
        mViewBind.ivClose.setOnClickListener {
            showExitDialog()
        }
    }

    /**
     * The size falls back to 0 if the list was never posted.
     */
    private fun jumpToFinish() {
        openFragment(
            "/DEVICES/device_sound_complete_fragment", mapOf(
                "size" to (mViewModel.mViewData.trackLiveData.value?.size ?: 0),
                "isReSet" to isReSet
            )
        )
    }

    private fun jumpToInterrupt() {
        openFragment(
            path = "/DEVICES/device_sound_interrupt_fragment"
        )
    }


    private fun showExitDialog() {
        SoundManager.showExitDialog(this){
            SoundManager.stopConfig()
            popBackAllStack()
        }
    }

    override fun isInsetsSystemWindow() = true
}
