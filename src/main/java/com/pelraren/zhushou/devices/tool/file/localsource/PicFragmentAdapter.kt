/*
 * Lists image folder keys. Each row shows a thumbnail of the first image stored under its key, the
 * key as its name, and how many images it holds. setRefreshData swaps in the key-to-images map
 * just before submitting the new keys, so binding reads the map that matches the list.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemPicFragmentLocalSourceBinding

class PicFragmentAdapter(context:Context) :
    BaseRawListAdapter<String, ItemPicFragmentLocalSourceBinding>(
        SameModelDiffCallback()
    ){
    /**
     * Starts empty, and a key missing from the map binds with a count of 0.
     */
    private var mPicInfoMap =HashMap<String, List<ImageInfo>>()
    var context:Context=context
    fun setRefreshData(data: List<String>, picInfoMap: HashMap<String, List<ImageInfo>>) {
        this.mPicInfoMap = picInfoMap
        this.submitList(data)
    }

    override fun onBindItemView(
        viewBing: ItemPicFragmentLocalSourceBinding,
        item: String,
        position: Int
    ) {
        try {
            var size = 0
            if (mPicInfoMap[item] != null) {
                size = mPicInfoMap[item]!!.size
            }
            val url = StringBuffer("file://")
                .append(
                    mPicInfoMap[item]?.get(0)?.url
                ).toString()
            viewBing.pic.load(url) {
                placeholder(R.drawable.a_default_logo_squre)
                error(R.drawable.a_default_logo_squre)
                // The corner radius is 4 dp converted to pixels, for example 12 px at a density of
                // 3.0.
                transformations(CenterCropCornersTransform(4 * App.instance.resources.displayMetrics.density))
            }
            viewBing.tvPicName.text = item
            viewBing.tvPicNume.text =
                String.format(context.getString(R.string.file_picture_number, size))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun unBindItemView(viewBing: ItemPicFragmentLocalSourceBinding) {
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemPicFragmentLocalSourceBinding {
        return ItemPicFragmentLocalSourceBinding.inflate(inflater, parent, false)

    }

    /**
     * Ids follow the folder, not its row, matching setHasStableIds(true) in the fragment.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }




}
