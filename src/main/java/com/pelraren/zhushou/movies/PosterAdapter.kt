/*
 * Binds search results to poster cards. Each item's vertical cover is loaded with rounded corners,
 * its title and description are set, and a score is shown only for items with angleType 1 and a
 * non-zero score. ItemDiffCallback matches rows by id and redraws only the rows whose data are no
 * longer equal.
 */
package com.pelraren.zhushou.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.movies.SearchMediaData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.databinding.PosterItemBinding

class PosterAdapter : BaseRawListAdapter<SearchMediaData.ItemData, PosterItemBinding>(
    ItemDiffCallback()
) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): PosterItemBinding {
        return PosterItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: PosterItemBinding,
        item: SearchMediaData.ItemData,
        position: Int
    ) {
        val holder = viewBing

        val imageUrl = item.verticalCover
        holder.poster.load(imageUrl) {
            // Converts 8 dp to pixels; for example, at density 3.0 the radius is 24 px.
            transformations(RoundedCornersTransformation(8 * App.instance.resources.displayMetrics.density))
        }

        // The shadow depends only on a score string being present, so it can show over empty score
        // text when angleType is not 1 or the score is zero.
        holder.shadow.visibility = if (item.doubanScore.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.score.text = ""
        if (item.angleType == 1) {
            if (!item.doubanScore.isNullOrEmpty() && item.doubanScore?.toDouble() != 0.0) {
                // The score text is cleared above, so only this item's score is shown.
                holder.score.text = item.doubanScore
            }
        }
        holder.title.text = item.title
        holder.subTitle.text = item.description
    }

    override fun unBindItemView(viewBing: PosterItemBinding) {

    }

    class ItemDiffCallback : SameModelDiffCallback<SearchMediaData.ItemData>() {
        override fun areItemsTheSame(
            oldItem: SearchMediaData.ItemData,
            newItem: SearchMediaData.ItemData
        ): Boolean {
            // Rows with the same id are treated as the same row, so a changed item is rebound in
            // place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchMediaData.ItemData,
            newItem: SearchMediaData.ItemData
        ): Boolean {
            // Relies on ItemData's equals, so that class decides what counts as changed content.
            return oldItem == newItem
        }
    }
}
