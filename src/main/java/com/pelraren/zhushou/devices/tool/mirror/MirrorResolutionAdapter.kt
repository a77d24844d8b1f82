package com.pelraren.zhushou.devices.tool.mirror

import android.content.Context
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemMirrorSetResolutionBinding

class MirrorResolutionAdapter(
    context: Context,
    onItemViewClick: ItemViewClick<ResolutionBean, ItemMirrorSetResolutionBinding>
) : SimpleBindingAdapter<ResolutionBean, ItemMirrorSetResolutionBinding>(
    context, R.layout.item_mirror_set_resolution, BR.itemData, onItemViewClick
) {
    /** The row's name: the binding sets only the mark, so the adapter gives tvFpsName the option's text. */
    override fun onHandlerItem(root: ItemMirrorSetResolutionBinding, itemData: ResolutionBean, position: Int) {
        root.tvFpsName.text = itemData.desc
    }
}
