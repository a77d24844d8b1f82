/*
 * Lists hot apps as images loaded from app_img by Coil with 13 dp rounded center-crop corners,
 * keyed by app_id in the diff callback. The final item reserves a 140 dp end margin, which other
 * rows reset to zero.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.pelraren.api.model.appstore.HotApp
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.databinding.ItemHotAppBinding

class HotAppAdapter : BaseRawListAdapter<HotApp, ItemHotAppBinding>(ItemDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup) =
        ItemHotAppBinding.inflate(inflater, parent, false)

    override fun onBindItemView(viewBing: ItemHotAppBinding, item: HotApp, position: Int) {
        viewBing.img.let {
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context).data(item.app_img).target(it)
                    .transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 13)).build()
            )
        }
        // 最后一项留出右侧间距
        if (position + 1 == itemCount) {
            (viewBing.img.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                (App.instance.resources.displayMetrics.density * 140 + 0.5f).toInt()
        } else {
            (viewBing.img.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = 0
        }
        // Resetting the margin on every non-last bind matters because views are recycled. For
        // example, at density 3.0 the last item gets (3.0*140+0.5).toInt() = 420 px. requestLayout
        // applies the new margin.
        viewBing.img.requestLayout()
    }


    override fun unBindItemView(viewBing: ItemHotAppBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<HotApp>() {
        /**
         * The same app_id means the same row; contents are compared with HotApp's equals, so any
         * changed field rebinds it.
         */
        override fun areItemsTheSame(oldItem: HotApp, newItem: HotApp) =
            oldItem.app_id == newItem.app_id

        override fun areContentsTheSame(oldItem: HotApp, newItem: HotApp) =
            oldItem == newItem

    }
}
