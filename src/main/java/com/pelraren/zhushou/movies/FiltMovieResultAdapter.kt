/*
 * Shows filtered movie results as list rows. Each BaseItem wraps a MovieCollectBean.Data: its
 * cover loads with rounded corners, and its name, doubanScore and focusName fill three text views.
 * ItemDiffCallback matches rows across list updates by gmId and rebinds a row only when its data
 * no longer compares equal.
 */
package com.pelraren.zhushou.movies

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.databinding.FiltMovieResultItemBinding

class FiltMovieResultAdapter : BaseListAdapter<BaseItem<MovieCollectBean.Data>, FiltMovieResultItemBinding>(ItemDiffCallback()) {
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<MovieCollectBean.Data>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<MovieCollectBean.Data>,
            newItem: BaseItem<MovieCollectBean.Data>
        ): Boolean {
            // Identity is the movie's gmId, so a row keeps its place when its other fields change.
            // Two entries that share a gmId would be treated as the same row.
            return oldItem.data.gmId == newItem.data.gmId
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<MovieCollectBean.Data>,
            newItem: BaseItem<MovieCollectBean.Data>
        ): Boolean {
            // Whether a matched row is rebound depends on the equals of MovieCollectBean.Data.
            return oldItem.data == newItem.data
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FiltMovieResultItemBinding {
        return FiltMovieResultItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: FiltMovieResultItemBinding,
        item: BaseItem<MovieCollectBean.Data>,
        position: Int
    ) {
        viewBing.movieImg.load(item.data.cover) {
            // The corner radius is 8 dp turned into pixels: on a screen with density 3.0 that is
            // 24 px.
            transformations(RoundedCornersTransformation(8 * App.instance.resources.displayMetrics.density))
            scale(Scale.FILL)
        }

        viewBing.movieTitle.text = item.data.name
        viewBing.score.text = item.data.doubanScore
        viewBing.movieTitleDescription.text = item.data.focusName
    }

    override fun unBindItemView(viewBing: FiltMovieResultItemBinding) {
    }

}
