/*
 * Data-binding adapter for the light's mode buttons, binding each item to the mode variable of
 * item_cp02_light_mode. LastDecoration gives the last item a right inset equal to the
 * RecyclerView's own left margin, so the row ends with the same gap it starts with.
 */
package com.pelraren.zhushou.devices.cp02light

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemCp02LightModeBinding

class BottomButtonAdapter(
    context: Context,
    onItemViewClick: ItemViewClick<ModeButton, ItemCp02LightModeBinding>
) : SimpleBindingAdapter<ModeButton, ItemCp02LightModeBinding>(context, R.layout.item_cp02_light_mode, BR.mode, onItemViewClick) {

    class LastDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val count = parent.adapter?.itemCount ?: 0
            // getChildAdapterPosition returns -1 (NO_POSITION) for a view with no adapter
            // position, so with no items or such a view nothing is added.
            if (count > 0 && parent.getChildAdapterPosition(view) == count - 1) {
                // Falls back to 0 when the list's layout params carry no margins.
                outRect.right = (parent.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            }
        }
    }
}
