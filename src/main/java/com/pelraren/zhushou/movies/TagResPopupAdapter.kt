/*
 * Lists tag choices in a popup and highlights the selected one. The binding step sets the tag
 * name, then switches both the text colour and the background on isSelected. The diff matches
 * items by tagName but never reports equal contents, so every matched tag is rebound on each
 * submitted list.
 */
package com.pelraren.zhushou.movies

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.FiltThreeItemPopupBinding

class TagResPopupAdapter :
    BaseRawListAdapter<PageMovieData.TagRes, FiltThreeItemPopupBinding>(
        ItemDiffCallback()
    ) {
    class ItemDiffCallback : SameModelDiffCallback<PageMovieData.TagRes>() {
        override fun areItemsTheSame(
            oldItem: PageMovieData.TagRes,
            newItem: PageMovieData.TagRes
        ): Boolean {
            // Two tags with the same name count as the same item.
            return oldItem.tagName == newItem.tagName
        }

        override fun areContentsTheSame(
            oldItem: PageMovieData.TagRes,
            newItem: PageMovieData.TagRes
        ): Boolean = false
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FiltThreeItemPopupBinding {
        return FiltThreeItemPopupBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindItemView(
        viewBing: FiltThreeItemPopupBinding,
        item: PageMovieData.TagRes,
        position: Int
    ) {
        viewBing.filtThreeTitle.text = item.tagName
        // Both branches set both the colour and the background, so a recycled view keeps no
        // highlight from an earlier tag.
        if (item.isSelected) {
            viewBing.filtThreeTitle.setTextColor(Color.parseColor("#536486"))
            viewBing.filtThreeTitle.setBackgroundResource(R.drawable.bg_filt_three_item)
        } else {
            viewBing.filtThreeTitle.setBackgroundColor(Color.TRANSPARENT)
            viewBing.filtThreeTitle.setTextColor(Color.BLACK)
        }
    }

    override fun unBindItemView(viewBing: FiltThreeItemPopupBinding) {

    }


}
