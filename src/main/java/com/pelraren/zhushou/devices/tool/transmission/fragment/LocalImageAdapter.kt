/*
 * Lists image folders keyed by name. Each row shows a rounded thumbnail of the folder's first
 * image, the folder name and a formatted image count. Keys are submitted once, at construction.
 * Rows look up their images in map at bind time, so replacing map changes only rows bound
 * afterwards.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.transform.RoundedCornersTransformation

import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutLocalImageRvItemBinding

class LocalImageAdapter(
    dataList: List<String>,
    var map: Map<String, List<ImageInfo>>
) : BaseRawListAdapter<String, LayoutLocalImageRvItemBinding>(BaseRawListAdapter.SameModelDiffCallback<String>()) {

    init {
        submitList(dataList)
    }

    override fun onBindItemView(viewBing: LayoutLocalImageRvItemBinding, item: String, position: Int) {
        // If a key maps to an empty list, imageInfoList[0] throws. The exception is printed and
        // the row keeps its current views.
        try {
            val imageInfoList: List<ImageInfo>? = map[item]
            if (imageInfoList != null) {
                val url: String = StringBuffer("file://").append(imageInfoList[0].url).toString()
                viewBing.ivHead.load(url) {
                    error(R.drawable.a_default_logo_squre)
                    placeholder(R.drawable.a_default_logo_squre)
                    // A 12dp radius is converted to pixels, e.g. density 3 gives 36px.
                    transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 12))
                }
                viewBing.tvParentName.text = item
                // The string resource is formatted with the number of images in the folder.
                viewBing.tvChildCount.text =
                    String.format(
                        ResourceUtil.getString(R.string.local_media_resource_image_count),
                        imageInfoList.size
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutLocalImageRvItemBinding {
        return LayoutLocalImageRvItemBinding.inflate(inflater, parent, false)
    }

    override fun unBindItemView(viewBing: LayoutLocalImageRvItemBinding) {
    }
}
