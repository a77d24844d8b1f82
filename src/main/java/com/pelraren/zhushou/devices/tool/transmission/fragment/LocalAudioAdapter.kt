/*
 * Shows the local audio files as a selectable list and reports each selection change to an
 * optional listener. The list is submitted once, when the adapter is built. A row click flips the
 * item's isSelected flag, redraws its icon, then calls checkSelectStatus. That method adds the
 * item to or removes it from selectedList, then notifies selectListener, so the flags and
 * selectedList change together.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelraren.control.bean.file.bean.AudioInfo
import com.pelraren.control.utils.TransferActionUtil
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.StringFormatUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutLocalAudioRvItemBinding

class LocalAudioAdapter(private val audioInfoList: List<AudioInfo>) : BaseRawListAdapter<AudioInfo, LayoutLocalAudioRvItemBinding>(BaseRawListAdapter.SameModelDiffCallback<AudioInfo>()) {
    /**
     * Items are appended in the order they are selected; each deselect removes that item.
     */
    var selectedList: ArrayList<AudioInfo> = ArrayList()
    var selectListener: SelectListener<AudioInfo>? = null

    init {
        submitList(audioInfoList)
    }

    /**
     * Runs after the flag has flipped, so isSelected already holds the new state. The listener
     * gets onChange(true) while at least one item is selected, then the whole list.
     */
    private fun checkSelectStatus(audioInfo: AudioInfo) {
        if (audioInfo.isSelected) {
            selectedList.add(audioInfo)
        } else {
            selectedList.remove(audioInfo)
        }
        if (selectListener != null) {
            selectListener?.onChange(selectedList.size > 0)
            selectListener?.onSelectedListChanged(selectedList)
        }
    }

    override fun onBindItemView(viewBing: LayoutLocalAudioRvItemBinding, item: AudioInfo, position: Int) {
        viewBing.tvName.text = item.fileName
        viewBing.tvModifyTime.text = StringFormatUtil.formatTime(item.modifiedTime)
        viewBing.ivType.setImageResource(R.drawable.audio_icon)
        viewBing.ivIcon.setImageResource(if (item.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect)
        viewBing.root.setOnClickListener {
            // Deselecting always goes through, while selecting needs the count the selection would
            // reach to pass the check, e.g. 4 selected checks 5.
            if (item.isSelected || TransferActionUtil.checkCountForAudio(App.instance, selectedList.size + 1)) {
                item.isSelected = !item.isSelected
                // The row is not rebound after a click, so the icon is updated here by hand.
                viewBing.ivIcon.setImageResource(if (item.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect)
                checkSelectStatus(item)
            }
        }
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): LayoutLocalAudioRvItemBinding {
        return LayoutLocalAudioRvItemBinding.inflate(inflater, parent, false)
    }

    override fun unBindItemView(viewBing: LayoutLocalAudioRvItemBinding) {

    }
}
