/*
 * Shows a bottom sheet of image options in a two-column grid, where one option at a time can be
 * picked, and returns the item on Save. setData converts the item's dataValue to typed beans for
 * the adapter, which draws each thumbnail with Glide. Each tap moves the single "1" flag. Save
 * writes the adapter's list into the item, calls the listener if one is set, and closes the sheet.
 */
package com.pelraren.zhushou.devices.health.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.matisse.internal.utils.UIUtils
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.databinding.DialogSingleImgSelectBinding
import com.pelraren.zhushou.devices.databinding.ItemSingleImgSelectBinding
import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean
import com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean

class SingleImgSelectBottomDialog(private val mContext: Context) : BottomSheetDialog(mContext) {

    private val viewBinding = DialogSingleImgSelectBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Internal rather than private, so other code in the module can reach the adapter and its
     * list.
     */
    internal var adapter: SimpleBindingAdapter<HealthSelectItemBean, ItemSingleImgSelectBinding>? =
        null
    private var onItemSelectListener: OnItemSelectListener? = null
    private val gson = Gson()
    private var itemData: HealthItemChildBean? = null

    init {
        setContentView(viewBinding.root)
        initView()
        // The Material sheet container exists only after setContentView; making its background
        // transparent lets the content layout's own background show through.
        window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
    }

    private fun initView() {
        adapter = object : SimpleBindingAdapter<HealthSelectItemBean, ItemSingleImgSelectBinding>(
            mContext,
            com.pelraren.zhushou.devices.R.layout.item_single_img_select,
            BR.itemData,
            object : SimpleBindingAdapter.ItemViewClick<HealthSelectItemBean, ItemSingleImgSelectBinding>() {
                override fun getClickView(binding: ItemSingleImgSelectBinding): View {
                    return binding.root
                }

                override fun onViewClick(position: Int, itemData: HealthSelectItemBean) {
                    // Tapping the option already marked "1" changes nothing. Otherwise every row
                    // is reset. For example, with three items and index 1 selected, tapping index
                    // 2 leaves the flags "0", "0", "1". Rows for which getItemData returns null
                    // are skipped.
                    if ("1" != itemData.selected) {
                        adapter?.run {
                            (0 until itemCount).forEachIndexed { index, _ ->
                                getItemData(index)?.run {
                                    selected = if (index == position) "1" else "0"
                                }
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        ) {
            override fun onHandlerItem(
                root: ItemSingleImgSelectBinding,
                itemData: HealthSelectItemBean,
                position: Int
            ) {
                // For each bound row, loads the thumbnail scaled to 500 px with 12 dp rounded
                // corners into the row's cover image.
                Glide.with(mContext).load(itemData.thumb).override(500)
                    .transform(RoundedCorners(UIUtils.dp2px(mContext,12f)))
                    .into(root.ivCover)
            }

        }
        viewBinding.rvScenes.adapter = adapter
        viewBinding.rvScenes.layoutManager = GridLayoutManager(mContext, 2)
        // The save button is looked up on the dialog after setContentView. Unlike the multi-select
        // dialog, this one writes the list back into the item even when no listener is set.
        findViewById<View>(com.pelraren.zhushou.devices.R.id.btn_save)!!.setOnClickListener {
            itemData?.run {
                dataValue = adapter?.mDataList
            }
            onItemSelectListener?.run {
                onItemSelectListener?.onItemSelect(itemData)
            }
            dismiss()
        }
    }

    fun setData(data: HealthItemChildBean?) {
        itemData = data
        viewBinding.tvTitle.text = data?.title
        if (null != data?.dataValue) {
            // The JSON round trip builds new beans from dataValue, so picks stay inside the dialog
            // until Save. A null item or a null dataValue leaves the adapter untouched.
            val dataList: List<HealthSelectItemBean> = gson.fromJson(
                gson.toJson(data.dataValue),
                object : TypeToken<List<HealthSelectItemBean>>() {}.type
            )
            adapter?.submitList(dataList)
        }
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener?) {
        this.onItemSelectListener = onItemSelectListener
    }
}
