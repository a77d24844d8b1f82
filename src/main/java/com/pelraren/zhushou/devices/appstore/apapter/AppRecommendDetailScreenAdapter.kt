/*
 * Shows a row of images, one per URL string, each loaded by Coil with 13 dp rounded center-crop
 * corners. The last item gets a wide end margin. The diff callback treats a URL as both its own
 * identity and its content.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.databinding.ItemAppRecommendDetailScreenBinding

class AppRecommendDetailScreenAdapter : BaseRawListAdapter<String, ItemAppRecommendDetailScreenBinding>(ItemDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup) =
        ItemAppRecommendDetailScreenBinding.inflate(inflater, parent, false)

    override fun onBindItemView(viewBing: ItemAppRecommendDetailScreenBinding, item: String, position: Int) {
        viewBing.img.let {
            Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context)
                .data(item).target(it)
                .transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 13)).build())
        }
        // 最后一项留出右侧间距
        if(position + 1 == itemCount) {
            (viewBing.img.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                (App.instance.resources.displayMetrics.density * 101 + 0.5f).toInt()
        } else {
            (viewBing.img.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = 0
        }
        // Margins are set on every bind, including back to 0 for other positions, because a
        // recycled view would otherwise keep the last item's margin. For example, at density 2.0
        // the end margin is (2.0*101+0.5).toInt() = 202 px. requestLayout makes the changed margin
        // take effect.
        viewBing.img.requestLayout()
    }


    override fun unBindItemView(viewBing: ItemAppRecommendDetailScreenBinding) {
    }

    /**
     * Two equal URL strings match both as the same item and as unchanged content.
     */
    class ItemDiffCallback : SameModelDiffCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) =
            oldItem == newItem

    }
}
