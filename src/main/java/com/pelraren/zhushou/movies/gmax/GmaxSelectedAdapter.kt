/*
 * Renders a mixed list of rows for the selected-titles screen. createBindView picks a view binding
 * from each item's layout id, and onBindItemView fills it from the item's data: String data
 * becomes a section title, and a SelectedData.Item becomes a poster card. Poster cards get click
 * handlers for the poster and the collect icon through addClickChildView, and unBindItemView
 * removes them when a row is released. ItemDiffCallback tells the list differ how to match rows
 * between submissions, keyed by gmId for poster items.
 */
package com.pelraren.zhushou.movies.gmax

import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import com.pelraren.api.model.movies.SelectedData
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxLogoRowBinding
import com.pelraren.zhushou.movies.databinding.GmaxSelectedPosterBinding
import com.pelraren.zhushou.movies.databinding.GmaxSelectedTimeTitleBinding
import com.pelraren.zhushou.movies.databinding.GmaxTempRowBinding
import org.json.JSONObject

class GmaxSelectedAdapter :
    BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    /**
     * Any view type other than the three known layouts falls back to the temp row binding, which
     * onBindItemView never fills.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return when (viewType) {
            R.layout.gmax_selected_time_title -> GmaxSelectedTimeTitleBinding.bind(view)
            R.layout.gmax_selected_poster -> GmaxSelectedPosterBinding.bind(view)
            R.layout.gmax_logo_row -> GmaxLogoRowBinding.bind(view)
            else -> GmaxTempRowBinding.bind(view)
        }
    }

    /**
     * When the data does not have the type a binding expects, no text or visibility is set, so the
     * row's views keep what they held before.
     */
    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data: Any? = item.data
        when (viewBing) {
            is GmaxSelectedTimeTitleBinding -> {
                if (data is String) {
                    viewBing.title.text = data
                }
            }
            is GmaxSelectedPosterBinding -> {
                if (data is SelectedData.Item) {
                    viewBing.title.text = data.title
                    // The placeholder text is set first so that a recycled row does not keep the
                    // previous item's size when this item's extend JSON has no size.
                    viewBing.size.text = "未知大小"

                    data.extend.let {
                        // optString returns an empty string for a missing key, so only a non-empty
                        // size replaces the placeholder.
                        val size = JSONObject(data.extend).optString("size")
                        if (size.isNotEmpty()) {
                            viewBing.size.text = size
                        }
                    }
                    // INVISIBLE keeps the score's space in the layout, and the check below can
                    // collapse it further to GONE.
                    if (data.doubanScore.isNullOrEmpty()) {
                        viewBing.doubanGroup.visibility = View.INVISIBLE
                    } else {
                        viewBing.doubanGroup.visibility = View.VISIBLE
                    }
                    data.doubanScore?.let {
                        viewBing.doubanScore.text = it
                        // A score that parses below 6, such as "5.8", removes the group with GONE,
                        // while "7.2" stays visible. A non-numeric score like "N/A" throws here;
                        // the error is only printed and the group stays visible showing the raw
                        // text.
                        kotlin.runCatching {
                            if (it.toDouble() < 6) { // 低于6分时隐藏豆瓣评分
                                viewBing.doubanGroup.visibility = View.GONE
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }

                    // The corner radius is 12 dp converted to pixels using the screen density, so
                    // at a density of 3.0 the poster is cropped with 36 px corners.
                    viewBing.poster.load(data.verticalCover) {
                        transformations(
                            CenterCropCornersTransform(12 * App.instance.resources.displayMetrics.density),
                        )
                    }
                    // Icon and text are hidden together and stay INVISIBLE rather than GONE, so
                    // the card keeps the same height with or without a description.
                    if (data.description.isNullOrEmpty()) {
                        viewBing.imageDesc.visibility = View.INVISIBLE
                        viewBing.description.visibility = View.INVISIBLE
                    } else {
                        viewBing.imageDesc.visibility = View.VISIBLE
                        viewBing.description.visibility = View.VISIBLE
                        viewBing.description.text = data.description
                    }

                    // The collect icon's glyph, both colours and the label all follow isCollected,
                    // and ItemDiffCallback rebinds a poster row when this flag flips.
                    if (data.isCollected) {
                        viewBing.collectedIcon.setTextColor(
                            viewBing.root.resources.getColor(
                                com.pelraren.zhushou.res.R.color.gmax_collected_color
                            )
                        )
                        viewBing.collectedText.setTextColor(
                            viewBing.root.resources.getColor(
                                com.pelraren.zhushou.res.R.color.gmax_collected_color
                            )
                        )
                        viewBing.collectedIcon.text = viewBing.root.resources.getString(
                            com.pelraren.zhushou.movies.R.string.iconfont_cloudAdded
                        )
                        viewBing.collectedText.text = "已添加"
                    } else {
                        viewBing.collectedIcon.setTextColor(
                            viewBing.root.resources.getColor(
                                com.pelraren.zhushou.res.R.color.gmax_collected_no_color
                            )
                        )
                        viewBing.collectedText.setTextColor(
                            viewBing.root.resources.getColor(
                                com.pelraren.zhushou.res.R.color.gmax_collected_no_color
                            )
                        )
                        viewBing.collectedIcon.text = viewBing.root.resources.getString(
                            com.pelraren.zhushou.movies.R.string.iconfont_cloudAdd
                        )
                        viewBing.collectedText.text = "添加"
                    }
                }
                // These are registered after the data checks, so poster and collect-icon clicks
                // are wired on every poster row whatever its data holds.
                addClickChildView(viewBing, item, viewBing.poster, position)
                addClickChildView(viewBing, item, viewBing.collectedIcon, position)
            }
        }
    }

    /**
     * Clears the two click listeners set in onBindItemView so that a released poster row holds no
     * handler for its old item. Other row types have no listeners to clear.
     */
    override fun unBindItemView(viewBing: ViewBinding) {
        when (viewBing) {
            is GmaxSelectedPosterBinding -> {
                viewBing.poster.setOnClickListener(null)
                viewBing.collectedIcon.setOnClickListener(null)
            }
        }
    }

    /**
     * Drives diffing for submitList: poster items are matched by gmId and compared only by their
     * collected flag, and other rows by BaseItem id and data equality.
     */
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {

        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            val oldData = oldItem.data
            val newData = newItem.data
            if (oldData is SelectedData.Item && newData is SelectedData.Item) {
                return oldData.gmId == newData.gmId
            }
            return oldItem.id == newItem.id
        }

        /**
         * For poster items only isCollected counts here. A new submission that changes just the
         * title, cover or score of an existing gmId does not rebind that row.
         */
        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            val oldData = oldItem.data
            val newData = newItem.data
            if (oldData is SelectedData.Item && newData is SelectedData.Item) {
                return oldData.isCollected == newData.isCollected
            }
            return oldItem.data == newItem.data
        }
    }
}
