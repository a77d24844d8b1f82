/*
 * Binds each SpecialTopic.Item into a poster row: title, a cover loaded through Coil with rounded
 * corners, a collected icon, a joined info line, actors and a score. Rows with nothing to show are
 * set to GONE, so every bind sets visibility both ways because rows are reused. The collected icon
 * is registered as a clickable child. The diff callback matches rows by id and refreshes a row
 * when the old and new items are not equal.
 */
package com.pelraren.zhushou.movies.toplist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.movies.SpecialTopic
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.ToplistPosterItemBinding

class TopListAdapter : BaseRawListAdapter<SpecialTopic.Item, ToplistPosterItemBinding>(
    ItemDiffCallback()
) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ToplistPosterItemBinding {
        return ToplistPosterItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ToplistPosterItemBinding,
        item: SpecialTopic.Item,
        position: Int,
    ) {
        viewBing.title.text = item.title
        viewBing.poster.load(item.verticalCover) {
            transformations(RoundedCornersTransformation(App.getInstance().resources.run {
                // Corner radius is 8 dp converted to pixels, e.g. 16 px on a screen of density 2.
                8f * displayMetrics.density
            }))
        }
        if (item.isCollected == true){
            viewBing.collected.setImageResource(R.drawable.movie_collected)
        } else {
            viewBing.collected.setImageResource(R.drawable.movie_collected_dis)
        }

        // Info line: release year / area / category
        val buffer = StringBuffer()

        val time = item.releaseTime
        // Only the first four characters are kept, so "2019-05-01" gives "2019"; a value exactly
        // four characters long is skipped by the > 4 test.
        if (time != null && time.length > 4) {
            buffer.append(time.subSequence(0, 4))
        }

        if (item.releaseArea != null && item.releaseArea!!.isNotEmpty()) {
            // The slash is added only between parts, so the line never starts with "/".
            if (buffer.isNotEmpty()) buffer.append("/")
            buffer.append("${item.releaseArea?.replace(",", "/")}")
        }
        if (item.category != null && item.category!!.isNotEmpty()) {
            if (buffer.isNotEmpty()) buffer.append("/")
            // Full-width commas in the category become middle dots, while commas in the area above
            // become slashes.
            buffer.append("${item.category?.replace("，", "·")}")
        }

        if (buffer.isNotEmpty()) {
            viewBing.year.visibility = View.VISIBLE
            viewBing.year.text = buffer.toString()
        } else {
            viewBing.year.visibility = View.GONE
        }
        val actors = item.actors
        if (actors != null) {
            viewBing.actors.visibility = View.VISIBLE
            // Commas become spaces; an empty string still shows the line, and only null hides it.
            viewBing.actors.text = actors.replace(",", " ")
        } else {
            viewBing.actors.visibility = View.GONE
        }
        // An empty score or "0.0" counts as missing and hides both the label and the value.
        if (item.doubanScore.isNullOrEmpty() || "0.0" == item.doubanScore) {
            viewBing.doubanTitle.visibility = View.GONE
            viewBing.doubanScore.visibility = View.GONE
        } else {
            viewBing.doubanTitle.visibility = View.VISIBLE
            viewBing.doubanScore.visibility = View.VISIBLE
            viewBing.doubanScore.text = item.doubanScore.toString()
        }

        // Registers the collected icon as a tappable child for this row's item and position.
        addClickChildView(viewBing, item, viewBing.collected, position)
    }

    override fun unBindItemView(viewBing: ToplistPosterItemBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<SpecialTopic.Item>() {
        override fun areItemsTheSame(
            oldItem: SpecialTopic.Item,
            newItem: SpecialTopic.Item
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: SpecialTopic.Item,
            newItem: SpecialTopic.Item
        ): Boolean = oldItem == newItem
    }
}
