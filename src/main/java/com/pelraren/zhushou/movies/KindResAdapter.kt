/*
 * Renders one header per filter kind. The label shows the kind name or the chosen tag, and the
 * text color and arrow icon reflect whether the kind is expanded. Items are matched across updates
 * by kindName, and areContentsTheSame returns false, so every matched kind is rebound whenever a
 * new list is diffed.
 */
package com.pelraren.zhushou.movies

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.FiltTwoItemBinding

class KindResAdapter : BaseRawListAdapter<PageMovieData.KindRes, FiltTwoItemBinding>(
    ItemDiffCallback()
) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FiltTwoItemBinding {
        return FiltTwoItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: FiltTwoItemBinding,
        item: PageMovieData.KindRes,
        position: Int
    ) {
        viewBing.fileTwoTitle.text = item.kindName

        // A selected tag other than "all" replaces the kind name
        item.tagResList.forEach {
            // Each qualifying selected tag overwrites the label, so if tags A and B are both
            // selected in that order, the label shows B.
            if (it.isSelected && it.tagName != "全部") {
                // This tag shows the fixed text "近期热度" instead of its own name.
                if (it.tagName == "排序") {
                    viewBing.fileTwoTitle.text = "近期热度"
                } else {
                    viewBing.fileTwoTitle.text = it.tagName
                }
            }
        }
        // Both branches set the color and the icon, so a recycled view never keeps the previous
        // kind's look.
        if (item.isExpand) {
            viewBing.fileTwoTitle.setTextColor(Color.parseColor("#536486"))
            viewBing.stateImg.setImageResource(R.drawable.up_triangulum)
        } else {
            viewBing.fileTwoTitle.setTextColor(Color.parseColor("#6A6A72"))
            viewBing.stateImg.setImageResource(R.drawable.down_triangulum)
        }
    }

    override fun unBindItemView(viewBing: FiltTwoItemBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<PageMovieData.KindRes>() {
        override fun areItemsTheSame(
            oldItem: PageMovieData.KindRes,
            newItem: PageMovieData.KindRes
        ): Boolean {
            return oldItem.kindName == newItem.kindName
        }

        override fun areContentsTheSame(
            oldItem: PageMovieData.KindRes,
            newItem: PageMovieData.KindRes
        ): Boolean {
            return false
        }
    }
}
