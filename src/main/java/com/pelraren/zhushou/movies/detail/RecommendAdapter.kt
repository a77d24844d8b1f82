/*
 * Binds recommended video items into poster cards. Each card shows a cover with rounded corners, a
 * title, a Douban score shown only when it is non-zero, and a collected icon. The icon is passed
 * to addClickChildView so clicks on it can be told apart. The diff callback matches items by id
 * and treats a change in collected state as a content change.
 */
package com.pelraren.zhushou.movies.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.transform.RoundedCornersTransformation

import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.RecommendPosterItemBinding

class RecommendAdapter :
    BaseRawListAdapter<MovieDetailData.FilterVideoItem, RecommendPosterItemBinding>(
        ItemDiffCallback()
    ) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): RecommendPosterItemBinding {
        return RecommendPosterItemBinding.inflate(inflater, parent, false)
    }

    override fun unBindItemView(viewBing: RecommendPosterItemBinding) {

    }

    override fun onBindItemView(viewBing: RecommendPosterItemBinding, item: MovieDetailData.FilterVideoItem, position: Int) {

        viewBing.poster.let {
            it.load(item.cover) {
                // The radius is 8dp turned into pixels. For example, a density of 3.0 gives 24px.
                transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8))
            }
        }

        viewBing.title.text = item.name
        // Cleared first because bound views are reused. Without this, a recycled card could keep
        // the score of an earlier item.
        viewBing.doubanScore.text = ""

        item.doubanScore?.takeIf {
            // Text such as "0.0" parses to zero and stays hidden, while "7.5" is shown. The text
            // must parse as a number.
            it.isNotEmpty() && it.toDouble()!=0.0
        }?.let {
            viewBing.doubanScore.text = item.doubanScore
        }
        viewBing.collected.setImageResource(
            if (item.isCollected == true) {
                R.drawable.movie_collected
            } else {
                R.drawable.movie_collected_dis
            }
        )
        addClickChildView(viewBing,  item,viewBing.collected, position)
    }

    class ItemDiffCallback : SameModelDiffCallback<MovieDetailData.FilterVideoItem>() {
        override fun areItemsTheSame(
            oldItem: MovieDetailData.FilterVideoItem,
            newItem: MovieDetailData.FilterVideoItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MovieDetailData.FilterVideoItem,
            newItem: MovieDetailData.FilterVideoItem
        ): Boolean {
            // Only the collected flag is compared. A changed name, cover or score with the same id
            // and flag does not rebind the card.
            return oldItem.isCollected == newItem.isCollected
        }
    }
}
