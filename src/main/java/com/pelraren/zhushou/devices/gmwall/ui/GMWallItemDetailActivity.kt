/*
 * Shows the pictures of one photo wall category in a wrap-around pager and drives the connected
 * device as the user pages, selects or deletes. The launching intent names the category and the
 * starting picture. initData turns these into curWallBaseInfoList, curPos and curWallBaseInfo
 * before initView builds the pager, so the view opens on that picture. Page callbacks and the
 * GMWallManager LiveData observers all update that same trio. Each device command (open, select,
 * cancel open, delete) goes through WallUtil and uses curWallBaseInfo.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityGmwallItemDetailBinding
import com.pelraren.zhushou.devices.databinding.LayoutGmwallDetailItemPlayBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo
import com.pelraren.zhushou.devices.gmwall.widget.BaseDialog

class GMWallItemDetailActivity : BaseVmVbActivity<GMWallItemDetailVM, ActivityGmwallItemDetailBinding>() {

    companion object {
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_PIC_ID = "EXTRA_PIC_ID"

        /**
         * Both ids may be null; initData reads them back by the EXTRA keys, and a category id of
         * "-1" turns on the delete button.
         */
        fun start(context: Context, categoryId: String?, picId: String?) {
            val intent = Intent(context, GMWallItemDetailActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_PIC_ID, picId)
            context.startActivity(intent)
        }
    }


    private var curCategoryId: String? = null
    private var curPicId: String? = null
    /**
     * The picture on screen. It is set from curPicId in initData, updated on every page change or
     * list refresh, and is the target of every command sent.
     */
    var curWallBaseInfo: WallBaseInfo? = null
    private var curWallBaseInfoList: MutableList<WallBaseInfo> = mutableListOf()
    /**
     * Index into curWallBaseInfoList, not the pager's virtual position; it stays 0 when curPicId
     * matches no entry.
     */
    private var curPos = 0
    /**
     * Set after a delete request and cleared when actionLD reports the result or the connection
     * drops.
     */
    var isDeleting = false
    /**
     * Limits the disconnect toast to one per loss of connection; it resets once checkConnection
     * succeeds again.
     */
    private var hadToast = false
    /**
     * On the old wall version, this stops finish from sending cancel open after the user chose
     * this picture.
     */
    private var isSelectOccur = false

    private var infinitePageAdapter: SimpleBindingAdapter<WallBaseInfo, LayoutGmwallDetailItemPlayBinding>? = null

    //删除按钮是否展示
    private var isShowDelete: Boolean = false
    /**
     * Read once at construction. True hides the select button and info text, and makes settling on
     * a page select it.
     */
    private val isNewGMWall = App.globalInstance.isNewGMWallVersion()

    override fun initView() {
        // initData must run first so the adapter, indicator and start position see the resolved
        // list and curPos.
        initData()
        initView(this)
    }

    override fun initObserver() {
        App.globalInstance.mViewData.connectStatus.observe(this) {
            // Only status value 4 is acted on; other values are ignored.
            if (it == 4) {
                if (!ToolManager.checkConnection()) {
                    if (!hadToast) {
                        hadToast = true
                        ToastUtil.deviceDisconnectedTip()
                        if (isDeleting) {
                            isDeleting = false
                        }
                    }
                }

                if (ToolManager.checkConnection()) {
                    hadToast = false
                }
            }
        }

        // Replaces the list when this category's data changes and clamps curPos to the new last
        // index. For example, viewing index 6 when the list shrinks to 4 moves to index 3. An
        // empty list is ignored, so the old pages stay shown.
        GMWallManager.instance.getGmWallLD(curCategoryId)?.observe(this) {
            if (it.baseInfoList == null || curCategoryId != it.id) return@observe
            XGIMILOG.D("gmwall item detail data change name:${it.name}")
            if (it.baseInfoList.isNotEmpty()) {
                curWallBaseInfoList = it.baseInfoList
                if (curPos >= curWallBaseInfoList.size) curPos = curWallBaseInfoList.size - 1
                curWallBaseInfo = curWallBaseInfoList[curPos]

                infinitePageAdapter?.submitList(curWallBaseInfoList)
                showSelectButton()
            }
        }

        GMWallManager.instance.actionLD.observe(this) {
            // Goes on only when the action belongs to this category and this category is "-1", the
            // deletable one.
            if (curCategoryId != it.id || curCategoryId != "-1") return@observe

            if (isDeleting) {
                isDeleting = false
            }

            // Removing the last picture closes the screen. Otherwise the view steps back one
            // picture (staying at 0 from the first), resets the pager and indicator, and opens the
            // new current picture on the device.
            if (it.baseInfoList.isEmpty()) {
                finish()
            } else {
                if (curPos - 1 < 0) {
                    curPos = 0
                } else {
                    curPos -= 1
                }

                if (curPos < 0 || curPos >= it.baseInfoList.size) {
                    XGIMILOG.E("gmwall item detail save/delete error!!")
                } else {
                    XGIMILOG.D("gmwall item detail save/delete update name index:${it.name}  $curPos")
                    curWallBaseInfoList = it.baseInfoList
                    curWallBaseInfo = curWallBaseInfoList[curPos]

                    infinitePageAdapter?.submitList(curWallBaseInfoList)
                    showSelectButton()

                    mViewBind.indicatorView.setMaxCount(curWallBaseInfoList.size)
                    mViewBind.indicatorView.setCurrentIndicator(curPos)

                    // Same virtual-position arithmetic as in initView, so the pager lands on
                    // curPos after the list changed size.
                    val realPos = if (curWallBaseInfoList.isNotEmpty()) Int.MAX_VALUE / 2 % curWallBaseInfoList.size else 0
                    val delta = curPos - realPos
                    val startPos = Int.MAX_VALUE / 2 + delta
                    mViewBind.viewPager2.setCurrentItem(startPos, false)

                    sendOpen()
                }
            }
        }
    }

    private fun initView(context: Context) {
        // The adapter offers a very large virtual range; pager positions are mapped back to real
        // indexes with a modulo of the list size.
        infinitePageAdapter = BannerAdapter(
            context,
            R.layout.layout_gmwall_detail_item_play,
            BR.itemData
        )
        infinitePageAdapter?.submitList(curWallBaseInfoList)
        mViewBind.viewPager2.setAdapter(infinitePageAdapter)
        // Start near the middle of the virtual range so paging can wrap both ways
        val realPos = if (curWallBaseInfoList.isNotEmpty()) Int.MAX_VALUE / 2 % curWallBaseInfoList.size else 0
        val delta = curPos - realPos
        val startPos = Int.MAX_VALUE / 2 + delta
        mViewBind.viewPager2.setCurrentItem(startPos, false)
        mViewBind.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Maps the virtual position back to a real index; the indicator, title and select
                // button follow it.
                val pos = position % curWallBaseInfoList.size
                curWallBaseInfo = curWallBaseInfoList[pos]
                curPos = pos
                mViewBind.indicatorView.setCurrentIndicator(pos)
                mViewBind.tvTitle.text = curWallBaseInfo?.imageName

                showSelectButton()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Device commands wait until scrolling settles, so a fling across several pages
                // sends commands only for the final picture.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    replaceUIItem()
                }
            }
        })

        if (isNewGMWall) {
            mViewBind.btnSelect.visibility = View.GONE
            mViewBind.tvInfo.visibility = View.GONE
        }

        mViewBind.indicatorView.setCurrentIndicator(curPos)
        mViewBind.indicatorView.setMaxCount(curWallBaseInfoList.size)
        mViewBind.tvTitle.text = curWallBaseInfo?.imageName
        mViewBind.ivBack.setOnClickListener { finish() }
        // Opens a confirmation dialog. The right button deletes the current picture if connected;
        // the left one only closes the dialog. The result arrives later through actionLD, which
        // refreshes the pager or finishes.
        mViewBind.tvDelete.setOnClickListener {
            BaseDialog.Builder(it.context)
                .setTitle(ResourceUtil.getString(com.pelraren.zhushou.res.R.string.gm_wall_delete_photo_wall))
                .setDialogClickListener(object : BaseDialog.DialogClickListener {
                    override fun onRightClick(baseDialog: BaseDialog) {
                        baseDialog.dismiss()
                        if (!ToolManager.checkConnection())
                            return

                        // currentSize is only logged, so it can be compared with the list after
                        // the delete.
                        val wallDataInfoMap = GMWallManager.instance.getWallDataInfoMap("-1")
                        var currentSize = 0
                        val deletePageWrapper = wallDataInfoMap["-1"]
                        if (deletePageWrapper != null && deletePageWrapper.baseInfoList != null)
                            currentSize = deletePageWrapper.baseInfoList.size

                        XGIMILOG.D("gmwall delete name:${curWallBaseInfo?.imageName} current size:$currentSize")
                        WallUtil.deletePhotoWall(curWallBaseInfo)

                        isDeleting = true
                    }

                    override fun onLeftClick(baseDialog: BaseDialog) {
                        baseDialog.dismiss()
                    }
                })
                .show()
        }

        // Old-version select needs a connection and a picture that is not already the default. It
        // marks the picture default, sends it, sets isSelectOccur so finish skips cancel open, and
        // closes the screen.
        mViewBind.btnSelect.setOnClickListener {
            if (!ToolManager.checkConnection())
                return@setOnClickListener

            if (curWallBaseInfo?.isDefault == true)
                return@setOnClickListener

            sendSelect()
            showSelectButton()
            isSelectOccur = true
            finish()
        }

        mViewBind.tvDelete.visibility = if (isShowDelete) View.VISIBLE else View.GONE

        showSelectButton()
    }

    /**
     * New-version counterpart of the select button, run when paging settles; sendOpen also sends
     * the select for a picture that is not the default.
     */
    private fun selectWall() {
        if (!ToolManager.checkConnection())
            return
        if (curWallBaseInfo?.isDefault == true)
            return

        sendOpen()
        isSelectOccur = true
    }

    private fun replaceUIItem() {
        if (!isNewGMWall) {
            sendOpen()
            showSelectButton()
        } else {
            selectWall()
        }
    }

    /**
     * Only the old version shows this button; its text reflects whether the current picture is
     * already the default.
     */
    private fun showSelectButton() {
        if (!isNewGMWall) {
            if (curWallBaseInfo!!.isDefault) {
                mViewBind.btnSelect.setSelectedText()
            } else {
                mViewBind.btnSelect.setSelectText()
            }
        }
    }

    /**
     * Does nothing without a connection; on the new wall version opening also selects a wall that
     * is not already the default, toggling isDefault.
     */
    private fun sendOpen() {
        if (!ToolManager.checkConnection())
            return

        curWallBaseInfo?.apply {
            XGIMILOG.D("gmwall send open name:$imageName")
            operation?.apply {
                WallUtil.operateGMWall(open, curWallBaseInfo!!.type)
            }
        }

        if (isNewGMWall && curWallBaseInfo?.isDefault != true) sendSelect()
    }

    private fun sendCancelOpen() {
        if (!ToolManager.checkConnection())
            return

        curWallBaseInfo?.apply {
            XGIMILOG.D("gmwall send cancel open name:$imageName")
            operation?.apply {
                WallUtil.operateGMWall(cancelOpen, curWallBaseInfo!!.type)
            }
        }
    }

    /**
     * Flips isDefault locally before sending, so the list and button show the choice at once. The
     * picture is sent as a one-item list with its customPhotoType.
     */
    private fun sendSelect() {
        curWallBaseInfo?.apply {
            isDefault = !isDefault

            val infoList: MutableList<WallBaseInfo> = ArrayList()
            infoList.add(this)
            WallUtil.selectPhotoWall(customPhotoType, infoList)
        }
    }

    private fun initData() {
        val intent = intent
        curCategoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)
        curPicId = intent.getStringExtra(EXTRA_PIC_ID)

        // Only category "-1" allows deletion, the same id the delete path and the actionLD
        // observer use.
        isShowDelete = "-1" == curCategoryId

        // Looks up the starting picture by id. If the category or its list is missing, the list
        // stays empty and curWallBaseInfo stays null.
        GMWallManager.instance.getWallDataInfoMap(curCategoryId)[curCategoryId]?.apply {
            if (baseInfoList == null) return@apply
            curWallBaseInfoList = baseInfoList
            for (i in 0 until curWallBaseInfoList.size) {
                val wallBaseInfo = curWallBaseInfoList[i]
                if (wallBaseInfo.id.equals(curPicId)) {
                    curWallBaseInfo = wallBaseInfo
                    curPos = i
                    break
                }
            }
        }

        // Opens the starting picture on the device as soon as the screen is created.
        sendOpen()
    }

    /**
     * New-version walls always cancel open when leaving; the old version does so only when no
     * select was made.
     */
    override fun finish() {
        super.finish()
        if (isNewGMWall) {
            sendCancelOpen()
            return
        }
        if (!isSelectOccur)
            sendCancelOpen()
    }
}
