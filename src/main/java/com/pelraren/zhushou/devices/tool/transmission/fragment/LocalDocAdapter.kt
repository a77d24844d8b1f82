/*
 * Lists document categories, one row for each integer type key. The icon and name of each row come
 * from FileTypeInfo, and the count of documents of that type comes from the map. If a key has no
 * entry in the map, the row's views are left as they were.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelraren.control.bean.file.bean.DocInfo
import com.pelraren.control.file.loader.FileTypeInfo
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.devices.databinding.LayoutLocalDocRvItemBinding

class LocalDocAdapter(
    private val dataList: List<Int>,
    private val map: Map<Int, List<DocInfo>>
) : BaseRawListAdapter<Int, LayoutLocalDocRvItemBinding>(BaseRawListAdapter.SameModelDiffCallback<Int>()) {

    init {
        submitList(dataList)
    }

    override fun onBindItemView(viewBing: LayoutLocalDocRvItemBinding, item: Int, position: Int) {
        val docInfoList = map[item]
        if (docInfoList != null) {
            viewBing.ivHead.setImageResource(FileTypeInfo.getCategoryIconFromType(item))
            val fileTypeName = FileTypeInfo.getCategoryNameFromType(item)
            viewBing.tvTypeName.text = fileTypeName
            // Shows the plain number of documents, e.g. "3" for three files of that type.
            viewBing.tvChildCount.text = docInfoList.size.toString()
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutLocalDocRvItemBinding {
        return LayoutLocalDocRvItemBinding.inflate(inflater, parent, false)
    }

    override fun unBindItemView(viewBing: LayoutLocalDocRvItemBinding) {
    }
}
