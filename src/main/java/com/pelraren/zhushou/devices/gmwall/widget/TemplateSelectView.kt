/*
 * Shows a horizontal list of frame templates for one frame family and passes taps to a listener.
 * The type given to the public constructor picks the list from PhotoWallConfig (0 oak, 1 oils, any
 * other value white wooden) before the layout is inflated. TemplateAdapter then binds each
 * PhotoTemplateData's name and cover into a row. A tap calls onSelect with that item's own type
 * and key, and does nothing while no listener is set.
 */
package com.pelraren.zhushou.devices.gmwall.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ViewTemplateSelectBinding
import com.pelraren.zhushou.devices.gmwall.PhotoWallConfig
import com.pelraren.zhushou.devices.gmwall.bean.PhotoTemplateData

/**
 * @Description: 模板选择视图
 */
class TemplateSelectView : FrameLayout {

    private lateinit var mContext: Context
    private var templateList: List<PhotoTemplateData> = mutableListOf()
    private lateinit var binding: ViewTemplateSelectBinding
    private var adapter: TemplateAdapter? = null
    private var type: Int = 0

    private var selectListener: OnTemplateSelectListener? = null

    /**
     * This is the only public constructor, and with no (Context, AttributeSet) constructor
     * LayoutInflater cannot build this view from XML, so it must be created in code.
     */
    constructor(context: Context, type: Int) : this(context, null, type)
    private constructor(context: Context, attributeSet: AttributeSet?, type: Int) : this(
        context,
        attributeSet,
        0,
        type
    )

    private constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
        type: Int
    ) : super(context, attributeSet, defStyle) {
        // initTemplateData must run before initView, because the adapter keeps the list reference
        // it gets at creation.
        templateList = mutableListOf()
        initTemplateData(type)
        initView(context, type)
    }

    private fun initView(context: Context, type: Int) {
        mContext = context
        this.type = type
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = ViewTemplateSelectBinding.inflate(LayoutInflater.from(mContext), this, true)
        // The adapter holds this list directly, so reassigning templateList later would not reach
        // the rows.
        adapter = TemplateAdapter(context, templateList)
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTemplate.layoutManager = mLayoutManager
        binding.rvTemplate.adapter = adapter
    }

    fun setSelectListener(selectListener: OnTemplateSelectListener?) {
        this.selectListener = selectListener
    }

    private fun initTemplateData(type: Int) {
        templateList = when (type) {
            0 -> {
                PhotoWallConfig.oakFrameList
            }
            1 -> {
                PhotoWallConfig.oilsFrameList
            }
            else -> {
                PhotoWallConfig.whiteWoodenFrameList
            }
        }
    }

    interface OnTemplateSelectListener {
        /**
         * 模板被点击
         */
        fun onSelect(type: Int, key: String)
    }

    private inner class TemplateAdapter(
        private val context: Context,
        private val list: List<PhotoTemplateData>
    ) : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_template_select_layout, parent, false)
            return TemplateViewHolder(view)
        }

        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            bindTagData(holder, position)
        }

        private fun bindTagData(
            holder: TemplateViewHolder,
            position: Int
        ) {
            val data: PhotoTemplateData = list[position]
            // Reset on every bind because holders are reused, and no code here sets it back to
            // true.
            holder.rootView.isSelected = false

            // Captures this row's data, so the callback reports the item bound now, and a rebind
            // replaces the listener.
            holder.rootView.setOnClickListener {
                if (selectListener != null) {
                    selectListener!!.onSelect(data.type, data.key)
                }
            }

            holder.tvName.text = data.name
            // A cover that cannot be set is logged and leaves the image view unchanged, so the
            // rest of the row still binds.
            try {
                holder.ivTemplate.setImageResource(data.templateCover)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        private inner class TemplateViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
            val rootView: View
            val ivTemplate: ImageView
            val tvName: TextView

            /**
             * rootView is the child with id root_view, which need not be itemview itself.
             */
            init {
                ivTemplate = itemview.findViewById(R.id.iv_template)
                tvName = itemview.findViewById(R.id.tv_name)
                rootView = itemview.findViewById(R.id.root_view)
            }
        }
    }
}
