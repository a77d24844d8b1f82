/*
 * Binds search results of type Record into poster rows: a highlighted HTML title, a cover with
 * rounded corners, a collected icon, year, area, tags and actors, and a score. onBindItemView runs
 * the helpers in a fixed order, and dealTags runs after dealScoreAndYear. When tags exist and a
 * year is set, dealTags therefore replaces the plain year with its longer line. The collect icon
 * is registered through the base adapter as a clickable child, together with the position.
 * ItemDiffCallback identifies a row by name plus id and rebinds it when the Record compares
 * unequal.
 */
package com.pelraren.zhushou.movies.search

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.movies.Record
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.SearchPosterItemBinding

class SearchNameAdapter :
    BaseRawListAdapter<Record, SearchPosterItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SearchPosterItemBinding {
        return SearchPosterItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: SearchPosterItemBinding, item: Record, position: Int) {
        dealTitleText(viewBing, item)
        // Corner radius is 8 dp converted to pixels with the screen density, e.g. 24 px at density
        // 3.
        viewBing.poster.load(item.cover) {
            transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8))
        }
        dealCollectImageView(viewBing, item)
        dealScoreAndYear(viewBing, item)
        dealTags(viewBing, item)
        dealScoreTitleAndUI(viewBing, item)
        addClickChildView(viewBing, item, viewBing.collected, position)
    }

    private fun dealTags(binding: SearchPosterItemBinding, item: Record) {
        if (!item.tagList.isNullOrEmpty()) {
            val tags = StringBuffer()
            // Tags are joined in reverse order with ･ between them and none after the last, e.g.
            // [a, b, c] gives c･b･a.
            item.tagList!!.reversed().forEachIndexed { index, s ->
                tags.append(s)
                if (index != item.tagList!!.size - 1) tags.append("･")
            }
            binding.tags.isVisible = true
            binding.tags.text = item.actors
            // Without a year, neither the year nor the joined tags are shown; with one, the line
            // reads year / area / tags.
            if (item.year == null) {
                binding.year.isVisible = false
            } else {
                binding.year.isVisible = true
                binding.year.text = "${item.year} / ${item.area} / $tags"
            }
        } else {
            binding.tags.isVisible = false
        }
    }

    private fun dealScoreTitleAndUI(
        binding: SearchPosterItemBinding,
        item: Record
    ) {
        // A score string of exactly 0.0 is treated the same as a missing score and hides both the
        // label and the value.
        if (item.doubanScore.isNullOrEmpty() || item.doubanScore == "0.0") {
            binding.doubanTitle.isVisible = false
            binding.doubanScore.isVisible = false
        } else {
            binding.doubanTitle.isVisible = true
            binding.doubanScore.isVisible = true
            binding.doubanScore.text = item.doubanScore.toString()
        }
    }

    private fun dealScoreAndYear(binding: SearchPosterItemBinding, item: Record) {
        if (item.year == null) {
            binding.year.isVisible = false
        } else {
            binding.year.isVisible = true
            binding.year.text = "${item.year}"
        }
    }

    private fun dealCollectImageView(
        binding: SearchPosterItemBinding,
        item: Record
    ) {
        if (item.isCollected) {
            binding.collected.setImageResource(R.drawable.movie_collected)
        } else {
            binding.collected.setImageResource(R.drawable.movie_collected_dis)
        }
    }

    // Highlighted <em> parts of the title are shown in blue
    private fun dealTitleText(binding: SearchPosterItemBinding, item: Record) {
        // A null highlight value yields an empty title.
        var keyspanded = item.highlightValue ?: ""
        keyspanded = keyspanded.replace("<em>", "<font color='#276EF1'>")
        keyspanded = keyspanded.replace("</em>", "</font>")
        // The overload of Html.fromHtml that takes flags exists only from API 24, so older
        // versions use the single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.title.text = Html.fromHtml(keyspanded, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.title.text = Html.fromHtml(keyspanded)
        }
    }

    override fun unBindItemView(viewBing: SearchPosterItemBinding) {

    }

    class ItemDiffCallback : SameModelDiffCallback<Record>() {
        /**
         * Two records are the same row only if both name and id match, so a changed name counts as
         * a new item.
         */
        override fun areItemsTheSame(oldItem: Record, newItem: Record): Boolean =
            oldItem.name == newItem.name && oldItem.id == newItem.id

        /**
         * Compares with Record's equals, so any difference that equals detects makes the row
         * rebind.
         */
        override fun areContentsTheSame(oldItem: Record, newItem: Record): Boolean =
            oldItem == newItem
    }
}
