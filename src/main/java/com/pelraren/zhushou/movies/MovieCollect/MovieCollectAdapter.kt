/*
 * Binds each collected movie into a reused list row: a cover with rounded corners, the title, an
 * optional score, a line of date, area and tags, a line of actors and a row of play-source icons.
 * onBindItemView drives the bind, calling the private format helpers to build the text lines and
 * initPlaySource to rebuild the icon row. Because rows are recycled, each bind sets both text and
 * visibility again rather than relying on earlier state. ItemDiffCallback matches rows by id and
 * rebinds them when their data objects differ.
 */
package com.pelraren.zhushou.movies.MovieCollect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.ItemMovieCollectBinding

class MovieCollectAdapter:BaseRawListAdapter<MovieCollectBean.Data,ItemMovieCollectBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMovieCollectBinding {
        return ItemMovieCollectBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ItemMovieCollectBinding,
        item: MovieCollectBean.Data,
        position: Int
    ) {
        viewBing.imgMovieCover.load(item.cover) {
            // The radius is 8 dp converted to pixels with the screen density, for example 16 px at
            // density 2.
            transformations(RoundedCornersTransformation(8 * App.instance.resources.displayMetrics.density))
        }
        viewBing.tvMovieTitle.text = item.name
        viewBing.doubanScore.text = item.doubanScore
        // A null or empty score hides both the score and its label, so the else branch must show
        // both again in case a recycled row had hidden them.
        if (item.doubanScore.isNullOrEmpty()){
            viewBing.doubanScore.visibility = View.GONE
            viewBing.doubanTitle.visibility = View.GONE
        }else{
            viewBing.doubanTitle.visibility = View.VISIBLE
            viewBing.doubanScore.visibility = View.VISIBLE
            viewBing.doubanScore.text = item.doubanScore
        }
        // For example, "2019 / US" plus " / Drama·Crime" gives "2019 / US / Drama·Crime"; an empty
        // tag list appends the fallback string directly, with no " / " before it.
        viewBing.tvDate.text = formatDateArea(item) + formatTags(
            item.tagList,
            App.instance.getString(R.string.no_movie_data)
        )
        viewBing.tvActor.text = formatActors(
            item.actors,
            App.instance.getString(R.string.no_actor)
        )
        initPlaySource(item,viewBing.playSourceGroup,viewBing.tvNoPlaybackSource)
        addClickChildView(viewBing,item,viewBing.movieMenu,position)
        addClickChildView(viewBing,item,viewBing.playSourceGroup,position)
    }

    override fun unBindItemView(viewBing: ItemMovieCollectBinding) {
    }


    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<MovieCollectBean.Data>() {
        /**
         * Rows with the same id count as the same movie, so a change is animated in place instead
         * of as a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: MovieCollectBean.Data, newItem: MovieCollectBean.Data): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MovieCollectBean.Data, newItem: MovieCollectBean.Data): Boolean {
            // Uses equals of MovieCollectBean.Data, so a difference in any compared field triggers
            // a rebind.
            return oldItem == newItem
        }
    }

    private fun formatActors(
        value: String?,
        defaultValue: String = "",
        linkType: String = " "
    ): String {
        // Replaces ASCII and full-width commas and semicolons with linkType, so "A,B；C" becomes "A
        // B C"; null or blank input returns defaultValue.
        return if (value.isNullOrBlank()) {
            defaultValue
        } else {
            value
                .replace(",", linkType)
                .replace("，", linkType)
                .replace(";", linkType)
                .replace("；", linkType)
        }
    }

    private fun formatTags(
        value: List<String>?,
        defaultValue: String = "",
        linkType: String = "·"
    ): String {
        // Only a non-null empty list returns defaultValue; a null list falls through and returns
        // "", so the two cases render differently.
        if (value != null && value.isEmpty()) {
            return defaultValue
        }
        var results = ""
        value?.forEachIndexed { index, item ->
            var suffix = item
            if (index != value.size - 1) {
                suffix += linkType
            }
            results += suffix
        }
        // Non-empty results get a leading " / " so they join the date and area text, for example
        // ["Drama","Crime"] yields " / Drama·Crime".
        return if (results.isEmpty()) {
            results
        } else {
            " / $results"
        }
    }

    private fun formatDateArea(data: MovieCollectBean.Data): String {
        // Prefers onlineDate, then releaseTime, then an empty string, so the !! below never sees
        // null.
        var date = if (data.onlineDate.isNullOrBlank()) {
            if (data.releaseTime.isNullOrBlank()) {
                ""
            } else {
                data.releaseTime
            }
        } else {
            data.onlineDate
        }

        // Values longer than 10 characters are cut to their first four, for example "2019-05-01
        // 20:00" becomes "2019"; shorter values stay whole.
        if (date!!.length > 10) {
            date = date.subSequence(0, 4).toString()
        }

        // Area and releaseAre are each appended with " / " only when not blank; with an empty date
        // the result begins with " / ".
        if (!data.area.isNullOrBlank()) {
            date += " / ${data.area}"
        }

        if (!data.releaseAre.isNullOrBlank()) {
            date += " / ${data.releaseAre}"
        }
        return date
    }

    // dp -> px, rounded
    private val Int.dp: Int
        get() = if (this == 0) 0 else (App.instance.resources.displayMetrics.density * this + 0.5f).toInt()

    /**
     * Looks up each gmVideoExtNew partner id in a fixed table of drawables; entries whose id is
     * not in the table produce no icon.
     */
    private fun initPlaySource(
        movieDetail:MovieCollectBean.Data,
        playSourceGroup: ViewGroup,
        tvNoPlaybackSource: TextView
    ) {
        val map = mutableMapOf<Int, Int>().apply {
            set(99, com.pelraren.zhushou.res.R.drawable.play_source_white_movie_gimi)
            set(1, R.drawable.play_source_white_movie_iqiyi)
            set(2, R.drawable.play_source_white_movie_mango)
            set(4, R.drawable.play_source_border_movie_youku)
            set(5, R.drawable.play_source_white_movie_qq)
            set(6, R.drawable.play_source_white_movie_sohu)
            set(9, R.drawable.play_source_white_movie_mango)
            set(10, R.drawable.play_source_white_movie_1905)
            set(11, R.drawable.play_source_white_movie_huanxi)
            set(18, R.drawable.play_source_white_movie_bilibili)
        }

        // Clears icons left from an earlier bind of this recycled row; without this the icons
        // would pile up.
        playSourceGroup.removeAllViews()
        // A null or empty list shows the no-playback text and hides the icon row.
        if (movieDetail.gmVideoExtNew.isNullOrEmpty()) {
            tvNoPlaybackSource.visibility = View.VISIBLE
            playSourceGroup.visibility = View.GONE
        } else {
            tvNoPlaybackSource.visibility = View.GONE
            playSourceGroup.visibility = View.VISIBLE
            movieDetail.gmVideoExtNew?.forEachIndexed { index, gmVideoExtNew ->
                val icon = map[gmVideoExtNew.partner] ?: return@forEachIndexed

                val imgView = ImageView(playSourceGroup.context).apply {
                    load(icon)
                    // Icons are 18 dp square, for example 54 px at density 3, and every icon
                    // except the last by list index gets a negative end margin so neighbours
                    // overlap.
                    layoutParams = LinearLayout.LayoutParams(18.dp, 18.dp).apply {
                        if (index != movieDetail.gmVideoExtNew!!.size - 1) {
                            setMarginEnd((-4).dp)
                        }
                    }
                }
                // Partner 99 is added only when supportGimiSdk is true, while other partners found
                // in the table are always added.
                if (gmVideoExtNew.partner == 99) {
                    if (movieDetail.supportGimiSdk) {
                        playSourceGroup.addView(imgView)
                    }
                } else {
                    playSourceGroup.addView(imgView)
                }
            }
        }
    }
}
