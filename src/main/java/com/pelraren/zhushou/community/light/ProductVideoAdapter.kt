/*
 * List adapter for a tab's video items. Each row shows the cover, the title and a duration label
 * built by formatDuration. Rows are keyed by sourceId, and their contents count as changed when
 * the models are not equal.
 */
package com.pelraren.zhushou.community.light

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.community.databinding.ProductVideoItemBinding

class ProductVideoAdapter() :
    BaseRawListAdapter<CommunityTabViewBean.VideoItem, ProductVideoItemBinding>(ItemDiffCallback()){

    override fun onBindItemView(
        viewBing: ProductVideoItemBinding,
        item: CommunityTabViewBean.VideoItem,
        position: Int) {
        viewBing.ivProductVide.load(item.videoCover)
        viewBing.tvVideoInfo.text = item.videoTitle
        // A null videoTime leaves the label with no text. Otherwise the value is read as a float
        // and truncated to whole seconds, so 125.7 becomes 125 and shows as "02:05".
        viewBing.tvVideoTime.text = item.videoTime?.let { formatDuration(it.toFloat().toInt()) }
    }

    // Formats a duration in seconds as mm:ss, or h:mm:ss when at least an hour
    private fun formatDuration(duration: Int): String {
        // Whole minutes, before any wrap. For example, 3725 seconds gives 62 minutes and 1 hour.
        var minute = duration / 60
        val hour = minute / 60
        if (hour > 0) {
            // Minutes wrap only when there is an hour part, so 3725 ends with minute 2. Under an
            // hour nothing wraps: 605 seconds stays at minute 10.
            minute %= 60
        }
        val second = duration % 60
        val secondStr = if (second >= 10) {
            second.toString()
        } else {
            "0$second"
        }
        val minuteStr = if (minute >= 10) {
            minute.toString()
        } else {
            "0$minute"
        }
        // The hour is never zero-padded, so 3725 seconds gives "1:02:05" and 605 seconds gives
        // "10:05".
        return if (hour > 0) "$hour:$minuteStr:$secondStr" else "$minuteStr:$secondStr"
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup,): ProductVideoItemBinding {
        return ProductVideoItemBinding.inflate(inflater,parent,false)
    }

    override fun unBindItemView(viewBing: ProductVideoItemBinding) {

    }

    /**
     * Rows are matched by sourceId, and whole-model equality decides whether a matched row needs
     * rebinding.
     */
    class ItemDiffCallback :
        SameModelDiffCallback<CommunityTabViewBean.VideoItem>() {
        override fun areItemsTheSame(
            oldItem: CommunityTabViewBean.VideoItem,
            newItem: CommunityTabViewBean.VideoItem
        ) = oldItem.sourceId == newItem.sourceId

        override fun areContentsTheSame(
            oldItem: CommunityTabViewBean.VideoItem,
            newItem: CommunityTabViewBean.VideoItem
        ) = oldItem == newItem
    }
}
