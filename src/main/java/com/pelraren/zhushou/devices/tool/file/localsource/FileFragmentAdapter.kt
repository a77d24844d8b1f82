/*
 * Binds one RecyclerView row per file category, where each row's item is the list of files found
 * for that category. The row position alone picks the category: it indexes both the name-string
 * array and the icon array. Both arrays list ppt, pdf, doc, xls, txt and apk in the same order, so
 * reordering one without the other pairs names with the wrong icons.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemFileFragmentLocalSourceBinding

internal class FileFragmentAdapter :
    BaseRawListAdapter<List<Map<String?, Any?>>,
        ItemFileFragmentLocalSourceBinding>(ItemDiffCallback()) {

    private val fileName = intArrayOf(
        R.string.file_ppt_name, R.string.file_pdf_name, R.string.file_doc_name,
        R.string.file_xls_name, R.string.file_txt_name, R.string.file_apk_name
    )
    private val filetypes = intArrayOf(
        R.drawable.file_ppt_flag, R.drawable.file_pdf_flag, R.drawable.file_doc_flag,
        R.drawable.file_xls_flag, R.drawable.file_txt_flag, R.drawable.file_apk_flag
    )

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemFileFragmentLocalSourceBinding {
        return ItemFileFragmentLocalSourceBinding.inflate(inflater,parent,false)
    }

    /**
     * Position 0 shows the ppt name and icon, and position 5 shows the apk ones.
     */
    override fun onBindItemView(viewBing: ItemFileFragmentLocalSourceBinding, item: List<Map<String?, Any?>>, position: Int) {
        // Rows from the seventh onward get no icon loaded, because only six icons exist.
        if (position<filetypes.size) {
            viewBing.ivFileItemFileFragmentLocalSource.load(filetypes[position]) {
                    placeholder(R.drawable.a_default_logo_squre)
                    error(R.drawable.a_default_logo_squre)
                    // The corner radius is 4 dp converted to pixels, so a density of 2.75 gives 11
                    // px.
                    transformations(
                        CenterCropCornersTransform(
                            App.instance.resources.displayMetrics.density * 4
                        )
                    )
            }
        }

        viewBing.tvFileNameItemFileFragmentLocalSource.setText(fileName[position])
        // The number of files in this row's list.
        viewBing.tvFileNumItemFileFragmentLocalSource.text = item.size.toString()
    }

    override fun unBindItemView(viewBing: ItemFileFragmentLocalSourceBinding) {

    }

    class ItemDiffCallback : SameModelDiffCallback<List<Map<String?, Any?>>>()

}
