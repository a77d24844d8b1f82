/*
 * Shows tag choices as chips in a dialog list. Each PageMovieData.TagRes sets the chip's text, a
 * text color parsed from its own textColor string, and a filled or hollow background chosen by
 * isSelected.
 */
package com.pelraren.zhushou.movies

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.DialogClassificationItemBinding

class MoreFiltAdapter :
    BaseRawListAdapter<PageMovieData.TagRes, DialogClassificationItemBinding>(ItemDiffCallback()) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): DialogClassificationItemBinding {
        return DialogClassificationItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: DialogClassificationItemBinding,
        item: PageMovieData.TagRes,
        position: Int
    ) {
        viewBing.title.text = item.tagName
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so each
        // tag must carry a form such as "#RRGGBB".
        viewBing.title.setTextColor((Color.parseColor(item.textColor)))
        if (item.isSelected) {
            viewBing.title.setBackgroundResource(R.drawable.bg_filt_three_item)

        } else {
            viewBing.title.setBackgroundResource(R.drawable.card_gray_radius_100_shape_hollow)
        }
    }

    override fun unBindItemView(viewBing: DialogClassificationItemBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<PageMovieData.TagRes>() {
        override fun areContentsTheSame(
            oldItem: PageMovieData.TagRes,
            newItem: PageMovieData.TagRes
        ): Boolean {
            return false
        }

        override fun areItemsTheSame(
            oldItem: PageMovieData.TagRes,
            newItem: PageMovieData.TagRes
        ): Boolean {
            // With both checks returning false, diffing pairs no old row with a new one, so each
            // list update removes every row and inserts the new set.
            return false
        }
    }
}
