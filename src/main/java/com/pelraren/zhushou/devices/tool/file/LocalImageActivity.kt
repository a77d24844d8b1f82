/*
 * Shows one image folder from the last FindResource.findImages scan as a three-column grid. The
 * folder is picked by the intent's position in the cached key list, and when the page is opened
 * from the transmission page it also shows a choose-all toggle.
 */
package com.pelraren.zhushou.devices.tool.file

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelraren.control.constant.GlobalConsts
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.zhushou.devices.databinding.ActivityLocolImageBinding

class LocalImageActivity : BaseVbActivity<ActivityLocolImageBinding>() {
    private var adapter: ItemImageAdapter? = null
    private var chooseAll = false

    override fun initView() {
        val fromTransmission = "transmissionFileActivity" == intent.getStringExtra("type")
        val position = intent.getIntExtra("position", 0)
        // A position outside the key list falls back to the empty key, so the grid shows whatever
        // that key holds, or nothing.
        val folder = GlobalConsts.mImgKeyList.getOrNull(position) ?: ""
        mViewBind.tvTitleCenterNew.text = folder
        mViewBind.layoutTitle.ivReturnTitleBar.setOnClickListener { finish() }
        mViewBind.tvChooseAllTitleBar.visibility = if (fromTransmission) View.VISIBLE else View.GONE
        mViewBind.tvChooseAllTitleBar.setOnClickListener {
            chooseAll = !chooseAll
            adapter?.setChooseAll(chooseAll)
            // The full redraw lets every row show the new choice.
            adapter?.notifyDataSetChanged()
        }
        adapter = ItemImageAdapter(this, fromTransmission)
        mViewBind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBind.recyclerView.adapter = adapter
        adapter?.submitList(ArrayList(GlobalConsts.mImgMap[folder] ?: emptyList()))
    }
}
