/*
 * Hosts the local audio picker. It observes the shared audio LiveData from LocalMediaManager,
 * builds a fresh LocalAudioAdapter for every emitted list, and only then calls startLoadAudio.
 * Through AudioSelectListener, selection changes enable the transfer button and store a temporary
 * selection in the manager. Tapping the button finishes the activity and hands the adapter's
 * selectedList to the manager.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.control.bean.file.bean.AudioInfo
import com.pelraren.control.file.LocalMediaManager
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.LayoutLocalAudioFragmentBinding

class LocalAudioFragment : BaseVbFragment<LayoutLocalAudioFragmentBinding>() {
    private var localAudioAdapter: LocalAudioAdapter? = null
    override fun initView() {
        val activity = activity ?: return
        // Hidden until the first emission decides whether the list is empty.
        mViewBind.layoutEmpty.tvPlaceholder.isVisible = false
        LocalMediaManager.instance.getAudioViewModel(activity as AppCompatActivity).audioLiveData.observe(viewLifecycleOwner) {
            // Each new adapter starts with an empty selectedList, so every flag is cleared here to
            // match it.
            it.forEach { audioInfo ->
                audioInfo.isSelected = false
            }
            localAudioAdapter = LocalAudioAdapter(it)
            localAudioAdapter?.selectListener = AudioSelectListener()
            mViewBind.rv.adapter = localAudioAdapter
            mViewBind.rv.layoutManager = LinearLayoutManager(activity)
            // Added once; later emissions keep the existing decoration on the list.
            if (mViewBind.rv.itemDecorationCount == 0) {
                mViewBind.rv.addItemDecoration(LocalAudioDecoration())
            }
            mViewBind.layoutEmpty.tvPlaceholder.isVisible = it.isEmpty()
        }
        LocalMediaManager.instance.startLoadAudio(activity)
        // Starts unselected, as nothing is picked yet.
        mViewBind.layoutBottom.btnTransferMedia.setSelect(false)
        mViewBind.layoutBottom.btnTransferMedia.setOnClickListener {
            activity.finish()
            // Passes null if no list has been emitted yet, since the adapter is then still null.
            LocalMediaManager.instance.addAudioSelectedList(localAudioAdapter?.selectedList)
        }
    }

    inner class AudioSelectListener : SelectListener<AudioInfo> {
        override fun onChange(isSelected: Boolean) {
            mViewBind.layoutBottom.btnTransferMedia.setSelect(isSelected)
        }

        override fun onSelectedListChanged(list: ArrayList<AudioInfo>) {
            // The selection is forwarded only while the fragment is attached to an activity.
            if (activity != null) {
                LocalMediaManager.instance.addAudioTmpSelectedList(list)
            }

        }
    }
}
