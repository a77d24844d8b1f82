/*
 * Shows one wall category as a two-column grid of either photo templates or wall items, chosen by
 * the isTemplate flag from the third constructor. onCreateView inflates the layout and hands its
 * RecyclerView to the base class field. It then calls initView, which builds the matching adapter
 * once and fills it from the constructor list, and after that initObserver. In wall mode the
 * observer follows GMWallManager's LiveData for mType: it swaps in each new list, toggles the
 * empty image and reports the size to IDataChanged. switchStatus sets the adapter's selecting mode
 * and rebinds every row.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutBaseTemplateItemGridBinding
import com.pelraren.zhushou.devices.databinding.LayoutBaseWallItemGridBinding
import com.pelraren.zhushou.devices.databinding.LayoutWallDetailFragmentBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.bean.PhotoTemplateData
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper
import com.pelraren.zhushou.devices.gmwall.checkGmwallNum
import com.pelraren.zhushou.devices.gmwall.ui.edit.TemplateEditActivity

class BaseWallFragment : LocalMediaFragment {
    /**
     * Used only when isTemplate is true; it is created on the first initView and reused
     * afterwards.
     */
    private var baseTemplateAdapter: SimpleBindingAdapter<PhotoTemplateData, LayoutBaseTemplateItemGridBinding>? =
        null
    /**
     * Assigned in onCreateView; initView and the observer read it, so neither may run before that.
     */
    private lateinit var viewBing: LayoutWallDetailFragmentBinding
    private var baseWallAdapter: BaseWallAdapter<LayoutBaseWallItemGridBinding>? = null
    /**
     * Key passed to getGmWallLD and compared with each wrapper's id; the no-argument constructor
     * leaves it as "-".
     */
    private var mType = "-"
    /**
     * The decoration splits padding by position parity, which matches this two-column span.
     */
    private val SPAN_COUNT = 2
    /**
     * Seeded by the constructor, replaced on each matching LiveData update, and counted by
     * getSelectedCount.
     */
    private var wallBaseInfoList: List<WallBaseInfo>? = null
    private var selectListener: ISelect? = null
    private var dataChangedListener: IDataChanged? = null
    private var isTemplate = false
    private var photoTemplateDataList: List<PhotoTemplateData>? = null

    /**
     * With no arguments isTemplate stays false and both lists stay null, so the wall grid shows
     * its empty image.
     */
    constructor() : super()

    constructor(
        wallBaseInfoList: List<WallBaseInfo>?,
        type: String,
        selectListener: ISelect,
        dataChangedListener: IDataChanged
    ) : super() {
        this.wallBaseInfoList = wallBaseInfoList
        this.mType = type
        this.selectListener = selectListener
        this.dataChangedListener = dataChangedListener
    }

    constructor(
        isTemplate: Boolean,
        photoTemplateDataList: List<PhotoTemplateData>?,
        type: String
    ) : super() {
        this.isTemplate = isTemplate
        this.photoTemplateDataList = photoTemplateDataList
        this.mType = type
    }
    /**
     * Receives the number of items whose isDefault is true.
     */
    interface ISelect {
        fun onSelected(count: Int)
    }

    /**
     * Receives the size of the list just submitted by the observer.
     */
    interface IDataChanged {
        fun onDataChanged(listSize: Int)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBing = LayoutWallDetailFragmentBinding.inflate(LayoutInflater.from(context))
        // Set before initView because initView configures the RecyclerView through this base class
        // field.
        recyclerView = viewBing.rv
        initView(viewBing.root)
        // Runs after initView so that baseWallAdapter exists; the observer drops updates while it
        // is null.
        initObserver()
        return viewBing.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(root: View) {
        // When the fragment is not attached to a context, nothing is set up.
        val mContext = context ?: return
        if (isTemplate) {
            if (baseTemplateAdapter == null) {
                baseTemplateAdapter = SimpleBindingAdapter(
                    mContext,
                    R.layout.layout_base_template_item_grid, BR.itemData,
                    object :
                        SimpleBindingAdapter.ItemViewClick<PhotoTemplateData, LayoutBaseTemplateItemGridBinding>() {
                        override fun getClickView(binding: LayoutBaseTemplateItemGridBinding): View {
                            return binding.root
                        }

                        override fun onViewClick(position: Int, itemData: PhotoTemplateData) {
                            super.onViewClick(position, itemData)
                            // With uiType 1, a type of 2 opens PhotoWallEditActivity with true,
                            // and any other type opens TemplateEditActivity with the item's
                            // templateIndex. Any other uiType opens PhotoWallEditActivity with
                            // false. Every path stops first when checkGmwallNum returns true.
                            if (itemData.uiType == 1) {
                                if (checkGmwallNum(mContext)) return
                                if (itemData.type == 2) {
                                    PhotoWallEditActivity.start(mContext, true)
                                    return
                                }
                                TemplateEditActivity.start(
                                    context,
                                    itemData.templateIndex
                                )
                            } else {
                                if (checkGmwallNum(mContext)) return
                                PhotoWallEditActivity.start(mContext, false)
                            }
                        }
                    })
            }

            recyclerView?.layoutManager = GridLayoutManager(activity, SPAN_COUNT)
            recyclerView?.addItemDecoration(BaseWallDecoration())
            // Removing the item animator means list changes in the template grid redraw without
            // change animations.
            recyclerView?.itemAnimator = null
            recyclerView?.adapter = this.baseTemplateAdapter
            // Resubmitted on every initView, unlike the wall list, which is submitted only when
            // its adapter is first built.
            baseTemplateAdapter?.submitList(photoTemplateDataList)
        } else {
            if (this.baseWallAdapter == null) {
                context?.let {
                    this.baseWallAdapter = BaseWallAdapter(it, R.layout.layout_base_wall_item_grid,
                        BR.itemData,
                        object : SimpleBindingAdapter.ItemViewClick<WallBaseInfo, LayoutBaseWallItemGridBinding>() {
                            override fun getClickView(binding: LayoutBaseWallItemGridBinding): View {
                                return binding.root
                            }
                            override fun onViewClick(position: Int, itemData: WallBaseInfo) {
                                super.onViewClick(position, itemData)
                                // The flag is cleared before the check below, so a click on a wall
                                // item opens GMWallItemDetailActivity with its parentCategoryId
                                // and id.
                                baseWallAdapter?.isSelectingMode = false
                                if (baseWallAdapter != null && baseWallAdapter!!.isSelectingMode) {
                                    itemData.isDefault = !itemData.isDefault
                                    if (selectListener != null) {
                                        selectListener!!.onSelected(getSelectedCount())
                                    }
                                } else {
                                    GMWallItemDetailActivity.start(root.context, itemData.parentCategoryId,itemData.id)
                                }

                            }

                        })
                }
                // The adapter is filled only when first created; later lists arrive
                // through the observer.
                baseWallAdapter?.submitList(wallBaseInfoList)
            }

            recyclerView?.adapter = baseWallAdapter

            recyclerView?.layoutManager = GridLayoutManager(activity, SPAN_COUNT)
            recyclerView?.addItemDecoration(BaseWallDecoration())
            // The empty image follows the constructor list here; later updates set it in the
            // observer.
            if (!wallBaseInfoList.isNullOrEmpty()) {
                viewBing.ivEmpty.visibility = View.GONE
            } else {
                viewBing.ivEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Even adapter positions, the left column, get right padding and odd positions get left
     * padding, so each side of the gap gets the dp_5 dimension. For example, position 3 gives 3 %
     * 2 = 1 and therefore left padding. Every cell also gets bottom padding from dp_16.
     */
    inner class BaseWallDecoration : RecyclerView.ItemDecoration() {
        private val HORIZONTAL_PADDING =
            ResourceUtil.getIntDimen(com.pelraren.zhushou.res.R.dimen.dp_5)
        private val VERTICAL_PADDING =
            ResourceUtil.getIntDimen(com.pelraren.zhushou.res.R.dimen.dp_16)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = HORIZONTAL_PADDING
            } else {
                outRect.left = HORIZONTAL_PADDING
            }
            outRect.bottom = VERTICAL_PADDING
        }
    }

    private fun initObserver() {
        // No observer is registered while the fragment has no activity, or when getGmWallLD
        // returns null for mType.
        activity?.let { activity ->
            val wallLiveData = GMWallManager.instance.getGmWallLD(mType)
            // The observer is bound to the fragment view lifecycle, so it is removed when the
            // view is destroyed.
            wallLiveData?.observe(viewLifecycleOwner as LifecycleOwner) { wallInfo: WallBaseInfoWrapper ->
                XGIMILOG.D("gmwall basefragment update name:" + wallInfo.name)
                // An update without a list is ignored and leaves the current grid unchanged.
                if (wallInfo.baseInfoList == null) return@observe
                // Only a wrapper whose id equals mType changes this grid.
                if (mType == wallInfo.id) {
                    if (baseWallAdapter != null) {
                        this.wallBaseInfoList = wallInfo.baseInfoList
                        // The adapter receives a new ArrayList copy, while wallBaseInfoList keeps
                        // the observed list, which getSelectedCount reads.
                        baseWallAdapter?.submitList(ArrayList<WallBaseInfo>(wallInfo.baseInfoList))
                        viewBing.ivEmpty.visibility =
                            if (wallInfo.baseInfoList.isNotEmpty()) View.GONE else View.VISIBLE
                        dataChangedListener?.onDataChanged(wallBaseInfoList!!.size)
                    }
                }

            }
        }
    }

    /**
     * Counts the entries with isDefault set and returns 0 for a null list; for example, three
     * items with two flagged give 2.
     */
    fun getSelectedCount(): Int {
        var count = 0
        if (wallBaseInfoList != null) {
            for (i in 0 until wallBaseInfoList!!.size) {
                if (wallBaseInfoList!![i].isDefault) {
                    count++
                }
            }
        }
        return count
    }

    fun switchStatus(is2EditStatus: Boolean) {
        baseWallAdapter?.isSelectingMode = is2EditStatus
        // A full rebind makes showSelectTag run again for every visible cell under the new mode.
        baseWallAdapter?.notifyDataSetChanged()
    }

}
