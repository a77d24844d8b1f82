/*
 * Binds recommendation Record items into grid tiles that show a rounded cover, a title, the tags
 * joined into one line and an optional score. Rows are matched by id and compared by equality, so
 * submitList rebinds only records that changed.
 */
package com.pelraren.zhushou.movies.search.empty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.movies.Record
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.databinding.ItemSearchEmptyRecommendBinding

class SearchEmptyRecommendAdapter :
    BaseRawListAdapter<Record, ItemSearchEmptyRecommendBinding>(ItemDiffCallback()) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSearchEmptyRecommendBinding {
        return ItemSearchEmptyRecommendBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: ItemSearchEmptyRecommendBinding, item: Record, position: Int) {
        viewBing.ivBg.load(item.cover) {
            // The corner radius is 8 dp converted to pixels, so a density-2 screen gives 16 px.
            transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8))
        }
        viewBing.tvName.text = item.name
        // Tags are joined with " / ": [Action, Drama] becomes "Action / Drama". A null list leaves
        // the text empty.
        val buffer = StringBuffer()
        if (item.tagList != null) {
            for ((index, type) in item.tagList!!.withIndex()) {
                buffer.append(type)
                if (index != item.tagList!!.size - 1) {
                    buffer.append(" / ")
                }
            }
        }
        viewBing.tvType.text = buffer.toString()
        // A missing score or the literal "0.0" hides the score view, so an unrated title shows no
        // zero.
        if (item.doubanScore.isNullOrEmpty() || ("0.0" == item.doubanScore)) {
            viewBing.tvScore.visibility = View.GONE
            viewBing.tvScore.visibility = View.GONE
        } else {
            viewBing.tvScore.visibility = View.VISIBLE
            viewBing.tvScore.visibility = View.VISIBLE
            viewBing.tvScore.text = item.doubanScore.toString()
        }
    }

    override fun unBindItemView(viewBing: ItemSearchEmptyRecommendBinding) {

    }

    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<Record>() {
        override fun areItemsTheSame(oldItem: Record, newItem: Record): Boolean {
            // Only id decides identity, so a record with the same id and different fields is
            // treated as the same item with changed content.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Record, newItem: Record): Boolean {
            return oldItem == newItem
        }
    }
}
