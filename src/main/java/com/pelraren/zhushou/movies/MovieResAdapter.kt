/*
 * Binds `PageMovieData.MovieRes` entries as text chips labelled with `sceneName`. The selected
 * chip is bold on a filled grey background, and the others are normal weight on a hollow outline.
 * The diff callback matches rows by `sceneName` but never reports equal contents.
 */
package com.pelraren.zhushou.movies

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.FiltOneItemBinding

class MovieResAdapter :
    BaseRawListAdapter<PageMovieData.MovieRes, FiltOneItemBinding>(ItemDiffCallback()) {
    class ItemDiffCallback : SameModelDiffCallback<PageMovieData.MovieRes>() {
        override fun areItemsTheSame(
            oldItem: PageMovieData.MovieRes,
            newItem: PageMovieData.MovieRes
        ): Boolean {
            // Rows are paired across list updates by `sceneName`, so duplicate scene names cannot
            // be told apart.
            return oldItem.sceneName == newItem.sceneName
        }

        override fun areContentsTheSame(
            oldItem: PageMovieData.MovieRes,
            newItem: PageMovieData.MovieRes
        ): Boolean {
            // Always false, so every matched row is rebound on each submitted list, and
            // `isSelected` changes on mutated objects still reach the view.
            return false
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FiltOneItemBinding {
        return FiltOneItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: FiltOneItemBinding,
        item: PageMovieData.MovieRes,
        position: Int
    ) {
        viewBing.title.text = item.sceneName
        // Text is always opaque black. The `Long` literal is converted to the signed `Int` colour
        // value Android expects.
        viewBing.title.setTextColor(0xFF000000.toInt())
        if (item.isSelected) {
            // Bold with a filled background marks the selected entry, and both typeface and
            // background are set in each branch so recycled views never keep the other state.
            viewBing.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            viewBing.title.setBackgroundResource(R.drawable.card_gray_radius_100_shape)
        } else {
            viewBing.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            // The hollow background comes from the shared com.pelraren.zhushou.res resources, not
            // this module's R.
            viewBing.title.setBackgroundResource(com.pelraren.zhushou.res.R.drawable.card_gray_radius_100_shape_hollow)
        }

    }

    override fun unBindItemView(viewBing: FiltOneItemBinding) {

    }
}
