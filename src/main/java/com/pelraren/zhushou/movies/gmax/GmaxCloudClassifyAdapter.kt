/*
 * Binds a flexbox grid of cloud classify cells and a trailing end cell, choosing the layout by
 * view type. Each cell loads its thumbnail with rounded corners and shows the score only when it
 * reaches 6.0. In edit mode it also shows an overlay and a selected or unselected icon. The diff
 * callback keys cloud items by gmId and redraws them only when the edit or selection flag changes,
 * so toggling those flags is what refreshes a cell.
 */
package com.pelraren.zhushou.movies.gmax

import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.movies.CloudClassify
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxCloudClassifyItemBinding
import com.pelraren.zhushou.movies.databinding.GmaxCloundClassifyEndItemBinding

class GmaxCloudClassifyAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    /**
     * The view type is a layout id, and any type other than the cloud item layout is bound as the
     * end item, which onBindItemView leaves untouched.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding =
        when (viewType) {
            R.layout.gmax_cloud_classify_item -> GmaxCloudClassifyItemBinding.bind(view)
            else -> GmaxCloundClassifyEndItemBinding.bind(view)
        }

    override fun unBindItemView(viewBing: ViewBinding) {}

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val itemData = item.data
        if (viewBing is GmaxCloudClassifyItemBinding && itemData is CloudClassify.Item) {
            val vthumbUrl = itemData.vthumbUrl
            viewBing.background.load(vthumbUrl) {
                // The corner radius is 4 dp converted to pixels, for example 12 px at density 3.
                transformations(RoundedCornersTransformation(4 * App.instance.resources.displayMetrics.density))
                scale(Scale.FILL)
            }
            // The score is cleared first because cells are recycled, so an item below the
            // threshold never keeps the previous item's score. With "7.5" the score shows, and
            // with "5.9" it stays blank.
            viewBing.doubanScore.text = ""
            itemData.doubanScore?.let {
                if (it.isNotEmpty()) {
                    if (itemData.doubanScore?.toDouble()!! >= 6.0) {
                        viewBing.doubanScore.text = itemData.doubanScore
                    }
                }
            }
            if (itemData.isEdit) {
                viewBing.overflow.visibility = View.VISIBLE
                viewBing.status.visibility = View.VISIBLE
                if (itemData.isSelected) {
                    viewBing.status.setTextColor(Color.parseColor("#FCE4B3"))
                    viewBing.status.setText(R.string.iconfont_cloudSelected)
                } else {
                    viewBing.status.setTextColor(Color.parseColor("#B6B6BA"))
                    viewBing.status.setText(R.string.iconfont_cloudSelect)
                }
            } else {
                viewBing.overflow.visibility = View.GONE
                viewBing.status.visibility = View.GONE
            }
            viewBing.title.setText(itemData.title)
        }
    }

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<*>>() {
        /**
         * Two cloud items are the same item when their gmId matches, and any other pair, such as
         * the end item, falls back to the BaseItem id.
         */
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>) =
            if (oldItem.data is CloudClassify.Item && newItem.data is CloudClassify.Item) {
                (oldItem.data as CloudClassify.Item).gmId == (newItem.data as CloudClassify.Item).gmId
            } else {
                oldItem.id == newItem.id
            }

        /**
         * For cloud items only isEdit and isSelected are compared, so a change limited to the
         * title, thumbnail or score leaves the cell as it was bound.
         */
        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>) =
            if (oldItem.data is CloudClassify.Item && newItem.data is CloudClassify.Item) {
                (oldItem.data as CloudClassify.Item).isEdit == (newItem.data as CloudClassify.Item).isEdit && (oldItem.data as CloudClassify.Item).isSelected == (newItem.data as CloudClassify.Item).isSelected
            } else {
                oldItem.data == newItem.data
            }
    }

}
