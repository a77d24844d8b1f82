/*
 * Binds hot-list cards: each BaseItem<CardItem> shows the card's background with 8 dp rounded
 * corners, plus its title and subtitle. Rows are matched across updates by the wrapper's id, and
 * their contents are compared through the card's equals.
 */
package com.pelraren.zhushou.movies

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.databinding.HotItemBinding

class HotAdapter : BaseListAdapter<BaseItem<PageMovieData.CardItem>, HotItemBinding>(ItemDiffCallback()){
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<PageMovieData.CardItem>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<PageMovieData.CardItem>,
            newItem: BaseItem<PageMovieData.CardItem>
        ): Boolean {
            // Matching uses the BaseItem id rather than any card field, so whatever assigns those
            // ids decides which rows count as kept or moved.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<PageMovieData.CardItem>,
            newItem: BaseItem<PageMovieData.CardItem>
        ): Boolean {
            // Equal cards skip rebinding; differing ones reload the image and reset both texts.
            return oldItem.data == newItem.data
        }
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): HotItemBinding {
        return HotItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: HotItemBinding,
        item: BaseItem<PageMovieData.CardItem>,
        position: Int
    ) {
        viewBing.bg.load(item.data.background) {
            transformations(RoundedCornersTransformation(8 * App.instance.resources.displayMetrics.density))
            scale(Scale.FILL)
        }

        viewBing.title.text = item.data.title
        viewBing.subTitle.text = item.data.subtitle
    }

    override fun unBindItemView(viewBing: HotItemBinding) {
    }
}
