/*
 * Binds a list of PageMovieData.CardItem that shows only each card's background image, loaded by
 * Coil with 8 dp corners and FILL scaling. Cards are used directly rather than wrapped in
 * BaseItem, and diffing uses the base adapter's own SameModelDiffCallback.
 */
package com.pelraren.zhushou.movies

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.databinding.GmaxItemBinding

class GmaxAdapter : BaseRawListAdapter<PageMovieData.CardItem, GmaxItemBinding>(BaseRawListAdapter.SameModelDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): GmaxItemBinding {
        return GmaxItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: GmaxItemBinding,
        item: PageMovieData.CardItem,
        position: Int
    ) {
        viewBing.bg.load(item.background) {
            transformations(RoundedCornersTransformation(8 * App.instance.resources.displayMetrics.density))
            scale(Scale.FILL)
        }
    }

    /**
     * Left empty because binding sets only the image and attaches no listeners.
     */
    override fun unBindItemView(viewBing: GmaxItemBinding) {
    }
}
