/*
 * Binds each topic item into a list row: a cover image loaded with Coil and center-cropped with
 * rounded corners, the name, a tag icon picked from the item's tag string, and the view and
 * article counts. The diff callback lets the base list adapter match rows by _id and rebind a row
 * only when the item's equals reports a change.
 */
package com.pelraren.zhushou.community.publish

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import coil.load

import com.pelraren.api.model.community.AddTopicBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.ItemAddTopicBinding

class AddTopicAdapter :
    BaseRawListAdapter<AddTopicBean.Item, ItemAddTopicBinding>(
        ItemDiffCallback()
    ) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddTopicBinding = ItemAddTopicBinding.inflate(inflater, parent, false)

    override fun onBindItemView(
        viewBing: ItemAddTopicBinding,
        item: AddTopicBean.Item,
        position: Int
    ) {


        viewBing.ivImg.let {
            val coverUrl = item.cover
            // The corner radius is 8 times the display density, in pixels; for example, a density
            // of 3.0 gives a 24px radius.
            it.load(coverUrl) {
                // 8dp rounded corners
                transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8))
            }
        }

        viewBing.tvTitle.text = item.name

        // Any tag other than the three known strings maps to 0, which sets no image.
        val tagRes = when (item.tag) {
            "hot" -> R.drawable.ic_topic_hot
            "new" -> R.drawable.ic_topic_new
            "price" -> R.drawable.ic_topic_price
            else -> 0
        }
        viewBing.ivTag.setImageResource(tagRes)

        // Visibility depends only on the tag string, so an empty tag hides the icon.
        viewBing.ivTag.isVisible = item.tag.isNotEmpty()


        viewBing.tvDesc1.text = "${item.pageView}次浏览"
        viewBing.tvDesc2.text = "${item.articleNum}条内容"


    }


    override fun unBindItemView(viewBing: ItemAddTopicBinding) {
    }


    class ItemDiffCallback : DiffUtil.ItemCallback<AddTopicBean.Item>() {
        override fun areItemsTheSame(
            oldItem: AddTopicBean.Item,
            newItem: AddTopicBean.Item
        ): Boolean {
            // Rows with the same _id count as the same item, so a topic that moves keeps its row.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(
            oldItem: AddTopicBean.Item,
            newItem: AddTopicBean.Item
        ): Boolean {
            // The item's equals decides whether an existing row must be rebound.
            return oldItem == newItem
        }

    }


}
