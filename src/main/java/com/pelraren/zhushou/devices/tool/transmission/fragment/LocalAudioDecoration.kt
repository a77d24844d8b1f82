/*
 * Adds a fixed gap under every item of a RecyclerView list, the last item included. The gap's
 * pixel size is read once, when the decoration is built.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R

class LocalAudioDecoration : RecyclerView.ItemDecoration() {

    private val VERTICAL_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_16)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = VERTICAL_PADDING
    }
}
