/*
 * Shows a photo-wall home screen with two horizontal rows, built from groups of type 1 and type 3,
 * and a two-column grid for every other group, all fed from GMWallManager's wall data.
 * initObserver subscribes to that data. On the first non-empty emission, or on a later one that
 * isEqual reports as different, it snapshots the list into allWalls, splits it into artList,
 * labList and moreList with divideList, and binds those lists through initAdapter.
 * getSecondItemImage then asks the server for cover images, and replaceImg writes them back into
 * artList and labList in place. Taps go through goDetail, which checks the connection and opens
 * one of two detail screens, while empty data shows ivEmpty and requests a TV data and device
 * status resync.
 */
package com.pelraren.zhushou.devices.gmwallNew.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.hjq.bar.OnTitleBarListener
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiExt.toRequestBody
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.Group
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutBaseWallItemHorizontalBinding
import com.pelraren.zhushou.devices.databinding.LayoutGmwallNewMainBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper
import com.pelraren.zhushou.devices.gmwall.bean.WallDataOperationInfo
import com.pelraren.zhushou.devices.gmwall.ui.GMWallDetailActivity
import com.pelraren.zhushou.devices.gmwall.ui.GMWallViewModel

/**
 * Section state is held in the activity fields below and is rewritten together each time an
 * emission from GMWallManager is accepted.
 */
class GMWallNewActivity : BaseVmVbActivity<GMWallViewModel, LayoutGmwallNewMainBinding>() {

    /**
     * Each adapter stays null until its section first has items, so the RecyclerView adapter is
     * assigned once and later data only arrives through submitList.
     */
    private var wallArtAdapter: SimpleBindingAdapter<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>? =
        null
    private var wallLabAdapter: SimpleBindingAdapter<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>? =
        null
    private var wallMoreAdapter: SimpleBindingAdapter<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>? =
        null
    /**
     * Sources for the three sections; divideList clears and refills them on each accepted
     * emission. artList and labList hold synthetic wrappers from getSecondItem, one per
     * second-level group name, not the emitted objects.
     */
    private var artList = ArrayList<WallBaseInfoWrapper>()
    private var labList = ArrayList<WallBaseInfoWrapper>()
    private var moreList = ArrayList<WallBaseInfoWrapper>()
    /**
     * Set by replaceImg to the cover image of the art second group named 照片墙.
     */
    private var artImg = ""
    /**
     * groupId of the last type-1 and type-3 items seen by divideList; both go to queryGroup for
     * cover images. Each keeps its previous value when a later list lacks that type.
     */
    private var artId = ""
    private var labId = ""
    /**
     * Lets the first non-empty emission render without the isEqual comparison.
     */
    private var isFirstLoad = true
    /**
     * Snapshot of the last accepted dataList, made of new WallBaseInfoWrapper objects filled
     * through copyTo rather than the emitted objects themselves; isEqual compares each new
     * emission against it position by position.
     */
    private var allWalls = mutableListOf<WallBaseInfoWrapper>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitle() {
        // Only the left button acts, closing the screen; title and right-button clicks are
        // ignored.
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }

            override fun onTitleClick(titleBar: View?) {
            }

            override fun onRightClick(titleBar: View?) {
            }
        })
    }

    override fun initView() {
        // Lays content out under a transparent status bar with dark icons; the light-status-bar
        // flag needs API 23 (M), so older devices get only the transparent colour.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        initTitle()
        // The art and lab rows scroll horizontally with a left inset on their first item, while
        // the remaining groups use a two-column grid spaced by MoreDecoration.
        mViewBind.rvArt.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rvArt.addItemDecoration(HorizontalDecoration())
        mViewBind.rvLab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rvLab.addItemDecoration(HorizontalDecoration())
        mViewBind.rvMore.layoutManager = GridLayoutManager(this, 2)
        mViewBind.rvMore.addItemDecoration(MoreDecoration())
    }

    /**
     * On the first call this builds the art adapter, which binds each item's categoryThumb into
     * ivPhoto and passes taps to goDetail with the real adapter position. Later calls reuse it and
     * only submit the new list.
     */
    private fun initArtAdapter(wrapperList: List<WallBaseInfoWrapper>?) {
        if (wallArtAdapter == null) {
            wallArtAdapter = object :
                SimpleBindingAdapter<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>(
                    context = this,
                    defaultLayout = R.layout.layout_base_wall_item_horizontal,
                    brId = BR.itemData,
                    onItemViewClick = object :
                        SimpleBindingAdapter.ItemViewClick<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>() {
                        override fun getClickView(binding: LayoutBaseWallItemHorizontalBinding): View {
                            return binding.root
                        }

                        override fun onViewClick(
                            position: Int,
                            itemData: WallBaseInfoWrapper
                        ) {
                            super.onViewClick(position, itemData)
                            goDetail(position, itemData)
                        }
                    }) {

                override fun onHandlerItem(
                    root: LayoutBaseWallItemHorizontalBinding,
                    itemData: WallBaseInfoWrapper,
                    position: Int
                ) {
                    itemData?.let { loadImg(root.ivPhoto, it.categoryThumb) }
                }
            }
            mViewBind.rvArt.adapter = wallArtAdapter
            // With no item animator, the full notifyDataSetChanged refresh done in replaceImg
            // redraws the row without change animations.
            mViewBind.rvArt.itemAnimator = null
        }
        wallArtAdapter?.submitList(wrapperList)
    }

    /**
     * Built the same way as initArtAdapter, but for the lab row and its RecyclerView.
     */
    private fun initLabAdapter(wrapperList: List<WallBaseInfoWrapper>?) {
        if (wallLabAdapter == null) {
            wallLabAdapter = object :
                SimpleBindingAdapter<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>(
                    context = this,
                    defaultLayout = R.layout.layout_base_wall_item_horizontal,
                    brId = BR.itemData,
                    onItemViewClick = object :
                        SimpleBindingAdapter.ItemViewClick<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>() {
                        override fun getClickView(binding: LayoutBaseWallItemHorizontalBinding): View {
                            return binding.root
                        }

                        override fun onViewClick(
                            position: Int,
                            itemData: WallBaseInfoWrapper
                        ) {
                            super.onViewClick(position, itemData)
                            goDetail(position, itemData)
                        }
                    }) {

                override fun onHandlerItem(
                    root: LayoutBaseWallItemHorizontalBinding,
                    itemData: WallBaseInfoWrapper,
                    position: Int
                ) {
                    itemData?.let { loadImg(root.ivPhoto, it.categoryThumb) }
                }
            }
            mViewBind.rvLab.adapter = wallLabAdapter
            mViewBind.rvLab.itemAnimator = null
        }
        wallLabAdapter?.submitList(wrapperList)
    }

    /**
     * Grid adapter for the remaining groups. Taps pass -1 as the position, which makes goDetail
     * choose the start picture with findFirst instead of taking the first entry of baseInfoList.
     */
    private fun initMoreAdapter(wrapperList: List<WallBaseInfoWrapper>?) {
        if (wallMoreAdapter == null) {
            wallMoreAdapter = object :
                SimpleBindingAdapter<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>(
                    context = this,
                    defaultLayout = R.layout.layout_base_wall_item_horizontal,
                    brId = BR.itemData,
                    onItemViewClick = object :
                        SimpleBindingAdapter.ItemViewClick<WallBaseInfoWrapper, LayoutBaseWallItemHorizontalBinding>() {
                        override fun getClickView(binding: LayoutBaseWallItemHorizontalBinding): View {
                            return binding.root
                        }

                        override fun onViewClick(
                            position: Int,
                            itemData: WallBaseInfoWrapper
                        ) {
                            super.onViewClick(position, itemData)
                            goDetail(-1, itemData)
                        }
                    }) {

                override fun onHandlerItem(
                    root: LayoutBaseWallItemHorizontalBinding,
                    itemData: WallBaseInfoWrapper,
                    position: Int
                ) {
                    itemData?.let { loadImg(root.ivPhoto, it.categoryThumb) }
                }
            }
            mViewBind.rvMore.adapter = wallMoreAdapter
            mViewBind.rvMore.itemAnimator = null
        }
        wallMoreAdapter?.submitList(wrapperList)
    }

    /**
     * Returns without any request when the URL is null or empty. Otherwise Coil loads the image
     * into iv, uses the rounded background as both placeholder and error image, and centre-crops
     * it with CORNER_SIZE corners.
     */
    internal fun loadImg(iv: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Coil.imageLoader(iv.context).enqueue(ImageRequest.Builder(iv.context).data(url).apply {
            target(iv)
            placeholder(R.drawable.shape_gm_wall_bg_12)
            error(R.drawable.shape_gm_wall_bg_12)
            transformations(CenterCropCornersTransform(CORNER_SIZE))
        }.build())
    }

    /**
     * Corner radius in pixels, from the dp_12 dimension. It is a property initializer, so it is
     * computed when the activity is constructed, before any loadImg call.
     */
    private val CORNER_SIZE = ResourceUtil.getIntDimen(R.dimen.dp_12).toFloat()

    /**
     * Does nothing when ToolManager.checkConnection() fails. A group named 照片墙 opens
     * GMWallDetailActivity with its id. Any other group opens GMWallItemDetail2Activity with a
     * start picture and its second-group names, or with an empty picId and no names when
     * baseInfoList is empty.
     */
    internal fun goDetail(position: Int?, itemData: WallBaseInfoWrapper?) {
        if (!ToolManager.checkConnection()) {
            return
        }
        itemData?.let {
            if (it.name == "照片墙") {
                GMWallDetailActivity.start(this, it.id)

            } else {
                if (null != it.baseInfoList && it.baseInfoList.isNotEmpty()) {
                    // The grid adapter passes -1 and gets its start picture from findFirst, while
                    // the art and lab rows pass their adapter position and start at
                    // baseInfoList[0].
                    GMWallItemDetail2Activity.start(
                        context = this@GMWallNewActivity,
                        categoryId = it.id,
                        picId = if (position == -1) findFirst(it) else it.baseInfoList[0].id,
                        groupNames = if (it.secondGroups.isNullOrEmpty()) null else it.secondGroups as ArrayList<String>
                    )
                } else {
                    GMWallItemDetail2Activity.start(
                        context = this@GMWallNewActivity,
                        categoryId = it.id,
                        picId = "",
                        groupNames = null
                    )
                }
            }
        }
    }

    /**
     * Returns the id of the first picture whose secondGroup equals the first entry of
     * secondGroups, and otherwise the id of the first picture. It returns an empty string when the
     * item is null, either list is empty, or the first group name is null. Example: secondGroups
     * [A, B] with pictures in groups [B, A, A] gives the id of the second picture.
     */
    private fun findFirst(itemData: WallBaseInfoWrapper?): String {
        itemData?.let {
            if (!it.secondGroups.isNullOrEmpty() && !itemData.baseInfoList.isNullOrEmpty()) {
                val group = itemData.secondGroups[0]
                if (group != null) {
                    itemData.baseInfoList?.let {
                        it.forEach { info ->
                            if (info.secondGroup == group) {
                                return info.id
                            }
                        }
                        return it[0].id
                    }

                }
            }
        }
        return ""
    }

    /**
     * ivEmpty is made visible before any data is observed, so the screen starts in its empty
     * state.
     */
    override fun initObserver() {
        mViewBind.ivEmpty.visibility = View.VISIBLE
        GMWallManager.instance.observeWallDataOperationInfo(this) { operationInfo: WallDataOperationInfo? ->
            if (operationInfo != null && operationInfo.dataList != null && operationInfo.dataList.isNotEmpty()) {
                mViewBind.ivEmpty.visibility = View.GONE
                mViewBind.svList.visibility = View.VISIBLE
                // Both branches perform the same rebuild. The first emission skips the comparison,
                // and later ones rebuild only when isEqual finds the list differs from allWalls.
                if (isFirstLoad) {
                    isFirstLoad = false
                    allWalls = ArrayList()
                    for (wallBaseInfoWrapper in operationInfo.dataList) {
                        val allWall = WallBaseInfoWrapper()
                        wallBaseInfoWrapper.copyTo(allWall)
                        allWalls.add(allWall)
                    }
                    divideList(operationInfo.dataList)
                    initAdapter()
                    // Cover images are requested only after divideList has set artId and labId and
                    // the adapters hold artList and labList, because replaceImg edits those lists
                    // in place.
                    getSecondItemImage(arrayListOf(artId, labId))
                } else {
                    if (!isEqual(operationInfo.dataList)) {
                        allWalls = ArrayList()
                        for (wallBaseInfoWrapper in operationInfo.dataList) {
                            val allWall = WallBaseInfoWrapper()
                            wallBaseInfoWrapper.copyTo(allWall)
                            allWalls.add(allWall)
                        }
                        divideList(operationInfo.dataList)
                        initAdapter()
                        getSecondItemImage(arrayListOf(artId, labId))
                    }
                }
            } else {
                // With null or empty data, the list is hidden and the empty image shown, then the
                // TV data request and device status sync are triggered.
                mViewBind.ivEmpty.visibility = View.VISIBLE
                mViewBind.svList.visibility = View.GONE
                XGIMILOG.D("gmwall no data")
                WallUtil.requestTVData()
                LogUtils.dTag("连接成功", "照片墙new ===" + "同步50023状态")
                DeviceManager.syncDeviceStatus()
            }
        }
    }

    /**
     * Routes each group by type. Type 1 fills the art row and the first titles, type 3 fills the
     * lab row and the second titles, and any other type joins the grid only when it has pictures.
     * When several items share type 1 or 3, the last one with non-empty secondGroups replaces that
     * list, and the last one overall sets the id and titles.
     */
    private fun divideList(data: List<WallBaseInfoWrapper>?) {
        artList.clear()
        labList.clear()
        moreList.clear()
        data?.let {
            data.forEach { item ->
                when (item.type) {
                    1 -> {
                        artId = item.groupId
                        getSecondItem(item, this.artList)
                        this.mViewBind.title1 = item.title
                        this.mViewBind.subTitle1 = item.subTitle
                    }
                    3 -> {
                        labId = item.groupId
                        getSecondItem(item, this.labList)
                        this.mViewBind.title2 = item.title
                        this.mViewBind.subTitle2 = item.subTitle
                    }
                    else -> {
                        this.mViewBind.tvMore.text = "更多"
                        if (item.baseInfoList != null && item.baseInfoList.isNotEmpty()) {
                            this.moreList.add(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the sizes match and each position compares equal, using
     * WallBaseInfoWrapper's equals against the allWalls snapshot; a null list counts as different.
     */
    private fun isEqual(data: List<WallBaseInfoWrapper>?): Boolean {
        if (null != data && data.size == allWalls.size) {
            for (i in 0 until data.size) {
                val wallBaseInfoWrapper = allWalls[i]
                if (wallBaseInfoWrapper != data[i]) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * An empty section is hidden and its adapter left untouched, so the adapter still holds its
     * previous list while hidden.
     */
    private fun initAdapter() {
        if (artList.isEmpty()) {
            this.mViewBind.llArt.visibility = View.GONE
        } else {
            this.mViewBind.llArt.visibility = View.VISIBLE
            initArtAdapter(artList)
        }
        if (labList.isEmpty()) {
            this.mViewBind.llLab.visibility = View.GONE
        } else {
            this.mViewBind.llLab.visibility = View.VISIBLE
            initLabAdapter(labList)
        }
        if (moreList.isEmpty()) {
            this.mViewBind.llMore.visibility = View.GONE
        } else {
            this.mViewBind.llMore.visibility = View.VISIBLE
            initMoreAdapter(moreList)
        }
    }

    /**
     * Expands one group into one wrapper per second-group name. Each wrapper carries the parent's
     * id, thumb and secondGroups, plus only the pictures whose secondGroup matches that name. A
     * name with no matching pictures is kept only if it is 照片墙. Example: secondGroups [照片墙, X]
     * with pictures in groups [null, X] gives two wrappers with one picture each, after the null
     * group is rewritten to 照片墙.
     */
    private fun getSecondItem(infoWall: WallBaseInfoWrapper?, list: ArrayList<WallBaseInfoWrapper>?) {
        infoWall?.let {
            if (!it.secondGroups.isNullOrEmpty()) {
                list?.clear()
                for (s in it.secondGroups) {
                    val wall = WallBaseInfoWrapper()
                    wall.secondGroups = it.secondGroups
                    wall.id = it.id
                    wall.name = s
                    wall.categoryThumb = it.categoryThumb
                    if (it.baseInfoList != null && it.baseInfoList.isNotEmpty()) {
                        wall.baseInfoList = ArrayList()
                        for (wallBaseInfo in it.baseInfoList) {
                            // This writes into the source picture object, so the emitted data
                            // itself also ends up with 照片墙 for pictures that had no second group.
                            if (wallBaseInfo.secondGroup.isNullOrEmpty()) {
                                wallBaseInfo.secondGroup = "照片墙"
                            }
                            if (!wallBaseInfo.secondGroup.isNullOrEmpty() && wallBaseInfo.secondGroup == s) {
                                wall.baseInfoList.add(wallBaseInfo)
                            }
                        }
                        if (wall.baseInfoList != null && wall.baseInfoList.isNotEmpty()) {
                            list?.add(wall)
                        } else {
                            if (wall.name == "照片墙") {
                                list?.add(wall)
                            }
                        }
                    } else {
                        if (wall.name == "照片墙") {
                            list?.add(wall)
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取二级标题封面图
     */
    @SuppressLint("CheckResult")
    private fun getSecondItemImage(groupIds: List<String>) {
        // Skipped when there is no user record. Otherwise both group ids are sent, including one
        // that still holds its initial value if its type never appeared.
        App.getGlobalInstance().userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.queryGroup(
                    it.openId, it.token, it.accessToken,
                    hashMapOf("groupIdList" to groupIds).toRequestBody()
                ),
                onSuccess = {
                    if (it.groupList.isNotEmpty()) {
                        replaceImg(it.groupList)
                    }
                },
                onError = {
                    LogUtils.eTag("getSecondItemImage", " http error it=$it")
                }
            )
        }
    }

    /**
     * Art wrappers are matched to second groups by name alone, across every returned group; lab
     * wrappers must also share the group's id. Matches take the second group's img as
     * categoryThumb. Both row adapters then refresh completely, because the items were changed in
     * place rather than through submitList.
     */
    private fun replaceImg(groupList: List<Group>?) {
        if (!groupList.isNullOrEmpty()) {
            for (group in groupList) {
                //替换一级和二级标题的图片
                if (artList.isNotEmpty()) {
                    if (null != group.secondGroupList && group.secondGroupList.isNotEmpty()) {
                        for (wallBaseInfoWrapper in artList) {
                            for (secondGroup in group.secondGroupList) {
                                if (secondGroup.name == wallBaseInfoWrapper.name) {
                                    wallBaseInfoWrapper.categoryThumb = secondGroup.img
                                    if (secondGroup.name == "照片墙") {
                                        artImg = secondGroup.img
                                    }
                                }
                            }
                        }
                    }
                }
                if (labList.isNotEmpty()) {
                    for (wallBaseInfoWrapper in labList) {
                        if (wallBaseInfoWrapper.id == group.id) {
                            if (null != group.secondGroupList && group.secondGroupList.isNotEmpty()) {
                                for (secondGroup in group.secondGroupList) {
                                    if (secondGroup.name == wallBaseInfoWrapper.name) {
                                        wallBaseInfoWrapper.categoryThumb = secondGroup.img
                                    }
                                }
                            }
                        }
                    }
                }
            }
            wallArtAdapter?.notifyDataSetChanged()
            wallLabAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Adds a dp_10 left inset to the item at adapter position 0 only, which offsets the start of
     * each horizontal row.
     */
    inner class HorizontalDecoration : RecyclerView.ItemDecoration() {
        private val VERTICAL_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_10)
        private val HORIZONTAL_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_8)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = VERTICAL_PADDING
            }
        }
    }

    /**
     * Even positions form the left column and get a dp_2 right inset, and odd positions form the
     * right column with a dp_2 left inset, giving a dp_4 gap between columns. Every cell gets
     * dp_16 of space below.
     */
    inner class MoreDecoration : RecyclerView.ItemDecoration() {
        private val HORIZONTAL_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_2)
        private val VERTICAL_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_16)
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
}
