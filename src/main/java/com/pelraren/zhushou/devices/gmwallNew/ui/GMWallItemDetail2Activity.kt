/*
 * Shows one category's wall items in a full-size ViewPager2 pager above a horizontal thumbnail
 * strip, and keeps the two in step through the shared curPos, curWallBaseInfo and curPicId fields.
 * initView fills curWallBaseInfoList from GMWallManager's cached map before the adapters are
 * built, and the observer in initObserver later replaces that list when the category's live data
 * changes. Both lists may be reordered by the intent's group names through getDivideList. Every
 * selection change, whether from a swipe, a tap, a strip scroll or a data refresh, goes through
 * replaceUIItem, which moves both views, sets the title and sends open and select commands through
 * WallUtil. finish sends the matching cancel-open command.
 */
package com.pelraren.zhushou.devices.gmwallNew.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.utils.screen.ScreenUtils
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityGmwallItemDetail2Binding
import com.pelraren.zhushou.devices.databinding.LayoutGmwallDetailItemPlayNewBinding
import com.pelraren.zhushou.devices.databinding.LayoutWallDetailItemHorizontalBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper
import com.pelraren.zhushou.devices.gmwall.ui.GMWallItemDetailVM

class GMWallItemDetail2Activity : BaseVmVbActivity<GMWallItemDetailVM, ActivityGmwallItemDetail2Binding>() {

    companion object {
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_PIC_ID = "EXTRA_PIC_ID"
        const val EXTRA_GROUP_NAMES = "EXTRA_GROUP_NAMES"

        /**
         * Each argument goes into its own extra unchanged, so null values are passed on and read
         * back as null in initData.
         */
        fun start(
            context: Context,
            categoryId: String?,
            picId: String?,
            groupNames: ArrayList<String>?
        ) {
            val intent = Intent(context, GMWallItemDetail2Activity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_PIC_ID, picId)
            intent.putExtra(EXTRA_GROUP_NAMES, groupNames)
            context.startActivity(intent)
        }
    }

    /**
     * Group names from the intent that getDivideList uses to filter and order items; when this is
     * null or empty, lists are shown in their given order.
     */
    private var groups: ArrayList<String>? = null
    private var bannerPageAdapter: SimpleBindingAdapter<WallBaseInfo, LayoutGmwallDetailItemPlayNewBinding>? =
        null
    private var bottomAdapter: SimpleBindingAdapter<WallBaseInfo, LayoutWallDetailItemHorizontalBinding>? =
        null

    private var curWallBaseInfo: WallBaseInfo? = null
    private var curPicId: String? = null
    private var curCategoryId: String? = null
    /**
     * Index into curWallBaseInfoList, the grouped list shared by both adapters, not into the raw
     * list kept in allWalls.
     */
    private var curPos: Int = 0
    private var curWallBaseInfoList: List<WallBaseInfo> = ArrayList()
    /**
     * Stops the disconnect tip from repeating until a later disconnect event finds the connection
     * back.
     */
    private var hadToast = false
    private var isDeleting = false
    /**
     * Set to true by the live-data observer once curPicId is found in an update; this class has no
     * code that sets it back to false.
     */
    private var isExist = false
    /**
     * Field-by-field copies of the last raw list, kept in raw order, which isEqual compares
     * against to tell whether a live update changed anything.
     */
    private var allWalls: MutableList<WallBaseInfo> = ArrayList()

    override fun initView() {
        initData()
        initView(this)
    }

    private fun initData() {
        intent.run {
            curCategoryId = getStringExtra(EXTRA_CATEGORY_ID)
            curPicId = getStringExtra(EXTRA_PIC_ID)
            groups = getStringArrayListExtra(EXTRA_GROUP_NAMES)

            // Category "-1" is looked up under key "-2", both for the map request and for the
            // entry read from it; any other id is used as is.
            GMWallManager.instance
                .getWallDataInfoMap(if (curCategoryId == "-1") "-2" else curCategoryId)
                .let {
                    (it[if (curCategoryId == "-1") "-2" else curCategoryId] as WallBaseInfoWrapper?)?.baseInfoList?.let { baseInfoList ->
                        curWallBaseInfoList = getDivideList(baseInfoList!!)
                        allWalls = baseInfoList?.map {
                            val temp = WallBaseInfo()
                            it.copyTo(temp)
                            temp
                        }?.toMutableList() ?: ArrayList()
                        // If curPicId is not in the grouped list, curPos stays 0 and
                        // curWallBaseInfo stays null, so the title starts empty and no commands
                        // are sent until a selection is made.
                        for (i in curWallBaseInfoList.indices) {
                            val temp = curWallBaseInfoList[i]
                            if (temp.id == curPicId) {
                                curWallBaseInfo = temp
                                curPos = i
                                break
                            }
                        }

                    }
                }
        }
    }

    override fun initObserver() {
        // Only disconnect events are handled: the tip is shown once when the connection check also
        // fails, and the flag resets when the check passes again.
        App.getGlobalInstance().mViewData.connectStatus.observe(this, { connectStatus ->
            if (connectStatus == ConnectStatus.DEVICE_DISCONNECT) {
                if (!ToolManager.checkConnection() && !hadToast) {
                    hadToast = true
                    ToastUtil.deviceDisconnectedTip()
                    if (isDeleting)
                        isDeleting = false
                }
                if (ToolManager.checkConnection()) {
                    hadToast = false
                }
            }
        })

        // This lookup uses curCategoryId without the "-1" to "-2" mapping used in initData.
        val gmWallLD = GMWallManager.instance.getGmWallLD(
            curCategoryId
        )
        gmWallLD?.observe(this, { wallBaseInfoWrapper ->
            val baseInfoList: List<WallBaseInfo>? = wallBaseInfoWrapper!!.baseInfoList
            // Updates for other categories, or with no list, are ignored; an empty list for this
            // category closes the screen.
            if (baseInfoList != null && curCategoryId == wallBaseInfoWrapper.id) {
                if (baseInfoList.isNotEmpty()) {
                    curWallBaseInfoList = getDivideList(baseInfoList)
                    for (i in curWallBaseInfoList.indices) {
                        val wallBaseInfo = curWallBaseInfoList[i]
                        if (wallBaseInfo.id == curPicId) {
                            isExist = true
                            curPos = i
                            curWallBaseInfo = wallBaseInfo
                            break
                        }
                    }
                    // When the current picture is still present, the UI is rebuilt only if the raw
                    // list differs from the allWalls snapshot, so repeated identical emissions do
                    // nothing.
                    if (isExist) {
                        if (!isEqual(baseInfoList)) {
                            allWalls = baseInfoList.map {
                                val temp = WallBaseInfo()
                                it.copyTo(temp)
                                temp
                            }.toMutableList()
                            bannerPageAdapter?.submitList(curWallBaseInfoList)
                            bottomAdapter?.submitList(curWallBaseInfoList)

                            // curPos can be left over from an earlier emission when the picture is
                            // missing this time, so it is clamped; for example, curPos 5 with a
                            // new list of 3 items becomes 2.
                            if (curPos >= curWallBaseInfoList.size) {
                                curPos = curWallBaseInfoList.size - 1
                            }
                            curWallBaseInfo = curWallBaseInfoList[curPos]
                            curPicId = curWallBaseInfo!!.id

                            replaceUIItem(curPos, true)

                        }
                    } else {
                        // The picture was not found in this or any earlier update, so selection
                        // falls back to the first item, and replaceUIItem sends open and select
                        // because isExist is false.
                        bannerPageAdapter?.submitList(curWallBaseInfoList)
                        bottomAdapter?.submitList(curWallBaseInfoList)
                        curPos = 0
                        curWallBaseInfo = curWallBaseInfoList[0]
                        curPicId = curWallBaseInfo!!.id

                        replaceUIItem(curPos, true)
                    }
                } else {
                    // The overridden finish also sends the cancel-open command for the current
                    // item.
                    finish()
                }
            }
        })
    }

    /**
     * Compares item by item, in order, against the snapshot; a null list or a size difference
     * counts as changed.
     */
    private fun isEqual(data: List<WallBaseInfo>?): Boolean {
        if (data == null || data.size != allWalls.size) {
            return false
        }
        for (i in data.indices) {
            if (allWalls[i] != data[i]) return false
        }
        return true
    }


    private fun initView(mContext: Context) {
        // The pager adapter's add button on each page opens the wall elf screen through the
        // ARouter path instead of changing the selection.
        bannerPageAdapter = SimpleBindingAdapter(
            mContext,
            R.layout.layout_gmwall_detail_item_play_new,
            BR.itemData,
            object :
                SimpleBindingAdapter.ItemViewClick<WallBaseInfo, LayoutGmwallDetailItemPlayNewBinding>() {
                override fun getClickView(binding: LayoutGmwallDetailItemPlayNewBinding): View {
                    return binding.btnAdd
                }

                override fun onViewClick(position: Int, itemData: WallBaseInfo) {
                    super.onViewClick(position, itemData)
                    ARouter.getInstance().build("/DEVICES/WallElfActivity").navigation(this@GMWallItemDetail2Activity)
                }
            }
        ).apply { submitList(curWallBaseInfoList) }

        mViewBind.viewPager2.adapter = bannerPageAdapter
        mViewBind.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
            }


            // Selection is read only when the swipe settles, so pages passed during a fling send
            // no commands.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //滑动结束。
                    curPos = mViewBind.viewPager2.currentItem
                    curWallBaseInfo = curWallBaseInfoList[curPos]
                    curPicId = curWallBaseInfo?.id
                    replaceUIItem(curPos, false)
                }
            }
        })

        mViewBind.ivBack.setOnClickListener {
            finish()
        }

        initBottomBanner()

        // Initial sync with isRefresh false, so the starting item is opened and selected on the
        // device right away.
        replaceUIItem(curPos, isRefresh = false)

    }

    private fun initBottomBanner() {
        bottomAdapter = SimpleBindingAdapter(
            this,
            R.layout.layout_wall_detail_item_horizontal,
            BR.itemData,
            object :
                SimpleBindingAdapter.ItemViewClick<WallBaseInfo, LayoutWallDetailItemHorizontalBinding>() {
                override fun getClickView(binding: LayoutWallDetailItemHorizontalBinding): View {
                    return  binding.root
                }

                // A tapped thumbnail becomes the selection directly, using the adapter position,
                // which matches curWallBaseInfoList because both adapters get the same list.
                override fun onViewClick(position: Int, itemData: WallBaseInfo) {
                    curPos = position
                    curWallBaseInfo = itemData
                    curPicId = itemData.id
                    replaceUIItem(curPos,  false)
                }
            }
        ).apply { submitList(curWallBaseInfoList) }

        mViewBind.rvWalls.run {
            adapter = bottomAdapter
            layoutManager = LinearLayoutManager(this@GMWallItemDetail2Activity, LinearLayoutManager.HORIZONTAL, false)
            // Adds right padding after the last thumbnail so it can scroll to the left edge, where
            // the first-visible rule below treats it as selected.
            addItemDecoration(LastDecoration())
        }
        mViewBind.rvWalls.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // When the strip stops scrolling, the leftmost visible thumbnail becomes the
            // selection, matching replaceUIItem, which scrolls the chosen item to offset 0.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 找到当前显示的Item中的第一个下标
                    curPos = linearLayoutManager.findFirstVisibleItemPosition()
                    curWallBaseInfo = curWallBaseInfoList[curPos]
                    curPicId = curWallBaseInfo?.id
                    replaceUIItem(curPos,  false)
                }
            }

        })
    }

    /**
     * Builds one bucket per group, keyed "name,index", keeps only walls whose secondGroup matches,
     * marks each bucket's first and last items, then joins the buckets in index order. Example:
     * groups [A, B] with walls w1(B), w2(A), w3(C) gives [w2, w1]; w3 is dropped, w2 is first and
     * last, and w1 is first with its last flag cleared at the end. A repeated group name gets a
     * separate bucket per index, so its walls appear once per repeat.
     */
    private fun getDivideList(wallList: List<WallBaseInfo>): List<WallBaseInfo> {
        if (groups == null || groups!!.isEmpty()) return wallList
        if (wallList.isEmpty()) return wallList
        // key is "groupName,groupIndex"
        val groupsMap = HashMap<String, ArrayList<WallBaseInfo>>()
        for (j in groups!!.indices) {
            groupsMap[groups!![j] + "," + j] = ArrayList()
            for (k in wallList.indices) {
                if (wallList[k].secondGroup == groups!![j]) {
                    groupsMap[groups!![j] + "," + j]!!.add(wallList[k])
                }
            }
        }
        if (groupsMap.isEmpty()) return wallList
        var result: List<WallBaseInfo> = ArrayList(groupsMap.size)
        var flags: ArrayList<Int> = ArrayList(groupsMap.size)
        val set = groupsMap.keys
        for (s in set) {
            val list: Collection<WallBaseInfo>? = groupsMap[s]
            if (list!!.isEmpty()) continue
            val groupWalls = groupsMap[s]
            if (groupWalls != null && groupWalls.isNotEmpty()) {
                // The flags are set on the shared item objects, so they are reset first to clear
                // values left by an earlier grouping.
                groupWalls.forEach { it.first = false; it.last = false }
                groupWalls[0].first = true
                groupWalls[groupWalls.size - 1].last = true
            }
            // The group index after the comma is collected only for non-empty buckets, so empty
            // groups add nothing to the result.
            flags.add(s!!.split(",").toTypedArray()[1].toInt())
        }
        // Bubble sort of the collected indices, because HashMap key order does not follow the
        // order of the groups list.
        for (m in 0 until flags.size - 1) {
            for (n in 0 until flags.size - m - 1) {
                if (flags[n] > flags[n + 1]) {
                    val temp = flags[n]
                    flags[n] = flags[n + 1]
                    flags[n + 1] = temp
                }
            }
        }
        for (flag in flags) {
            //获取有序排列的分组列表
            val keys = groupsMap.keys
            for (s in keys) {
                val groupWalls = groupsMap[s]
                if (flag == s!!.split(",").toTypedArray()[1].toInt() && groupWalls != null) {
                    (result as ArrayList<WallBaseInfo>).addAll(groupWalls)
                }
            }
        }
        // The overall last item loses its last flag; if no wall matched any group, the unfiltered
        // list is returned instead of an empty one.
        if (result.isNotEmpty()) {
            result[result.size - 1].last = false
        } else {
            result = wallList
        }
        return result
    }

    /**
     * Moves the pager without animation, sets the title, flags only the item at realPos as
     * selected in the strip, and scrolls that item to the strip's left edge. With isRefresh true,
     * the device commands are sent only while the current picture has not been found in a live
     * update; otherwise they are always sent.
     */
    private fun replaceUIItem(realPos: Int, isRefresh: Boolean) {
        mViewBind.viewPager2.setCurrentItem(realPos,false)
        mViewBind.tvTitle.text = curWallBaseInfo?.imageName
        if (null != bottomAdapter) {
            if(bottomAdapter!!.mDataList.isNotEmpty()){
                bottomAdapter!!.mDataList.forEachIndexed { index, wallBaseInfo ->
                    wallBaseInfo.selected = index == realPos
                }
                bottomAdapter!!.notifyDataSetChanged()
                val linearLayoutManager: LinearLayoutManager = mViewBind.rvWalls.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(realPos, 0)
            }
        }

        if(isRefresh){
            if (!isExist) {
                sendOpen()
                sendSelect()
            }
        }else{
            sendOpen()
            sendSelect()
        }

    }

    /**
     * Does nothing while disconnected; otherwise sends the item's open operation together with its
     * type.
     */
    private fun sendOpen() {
        if (!ToolManager.checkConnection()) {
            return
        }
        curWallBaseInfo?.let {
            XGIMILOG.D("gmwall send open name:" + it.imageName)
            it!!.operation?.let { operation ->
                WallUtil.operateGMWall(operation.open, it!!.type)
            }
        }
    }

    /**
     * Same connection check as sendOpen, but sends the item's cancelOpen operation.
     */
    private fun sendCancelOpen() {
        if (!ToolManager.checkConnection()) {
            return
        }
        curWallBaseInfo?.let {
            XGIMILOG.D("gmwall send cancel open name:" + it.imageName)
            it.operation?.let { operation ->
                WallUtil.operateGMWall(operation.cancelOpen, it.type)
            }
        }
    }


    /**
     * Flips isDefault on the shared item before sending it as a one-element list; this runs
     * without the connection check used by sendOpen.
     */
    private fun sendSelect() {
        curWallBaseInfo?.let {
            it.isDefault  = !it.isDefault
            val choosePhotos: MutableList<WallBaseInfo> = ArrayList()
            choosePhotos.add(it)
            WallUtil.selectPhotoWall(it.customPhotoType, choosePhotos)
        }
    }


    /**
     * Runs for the back button and for an empty live-data list alike, so the device gets a
     * cancel-open for the item selected last.
     */
    override fun finish() {
        super.finish()
        sendCancelOpen()
    }


    inner class LastDecoration : RecyclerView.ItemDecoration() {

        private val END_PADDING: Int = ResourceUtil.getIntDimen(R.dimen.dp_106)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the item at the last adapter position gets an offset; for example, a 1080 px
            // wide screen with a 300 px END_PADDING would give it 780 px of right space.
            val count = state.itemCount
            val position = parent.getChildAdapterPosition(view)
            if (position == count - 1) {
                outRect.right = ScreenUtils.getScreenWidth(this@GMWallItemDetail2Activity) - END_PADDING
            }
        }

    }

}
