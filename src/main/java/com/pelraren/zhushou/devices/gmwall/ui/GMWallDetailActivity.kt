/*
 * Shows one photo-wall category and lets the user change which of its photos are selected.
 * initData turns the intent's category id into a wrapper from GMWallManager, and initView uses
 * that wrapper for the title, subtitle, header image and detail view. The edit button works in two
 * steps: entering editing snapshots every photo's isDefault flag into oldWrapper, and leaving it
 * sends only the photos whose flag differs from the snapshot. initObserver keeps curWrapper
 * pointing at the latest wrapper the manager publishes for this id.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import coil.load
import com.pelraren.control.utils.ToastUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.databinding.LayoutGmwallDetailBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper
import com.pelraren.zhushou.res.R

class GMWallDetailActivity : BaseVmVbActivity<GMWallDetailVM, LayoutGmwallDetailBinding>() {
    /**
     * This is the live wrapper that gets compared against the snapshot, and initObserver replaces
     * it when a new wrapper arrives.
     */
    private var curWrapper: WallBaseInfoWrapper? = null
    /**
     * Holds only each photo's isDefault flag, in curWrapper's list order at the time editing
     * began.
     */
    private var oldWrapper: WallBaseInfoWrapper? = null
    private var curCategoryId: String = ""

    companion object {
        private const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        fun start(context: Context, categoryId: String?) {
            if (TextUtils.isEmpty(categoryId)) return
            val intent = Intent(context, GMWallDetailActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY_ID, categoryId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must run first, because initView reads curWrapper and initObserver reads
        // curCategoryId.
        initData()
        initView()
        setStatusBar()
        initObserver()
    }

    private fun setStatusBar() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun initData() {
        curCategoryId = intent.getStringExtra(EXTRA_CATEGORY_ID) ?: ""
        // This is null when the manager has no entry for the id. initView then sets no title,
        // image or category on the detail view.
        curWrapper = GMWallManager.instance.getWallDataInfoMap(curCategoryId)[curCategoryId]
    }

    override fun initView() {
        mViewBind.ivBack.setOnClickListener {
            finish()
        }
        curWrapper?.apply wrapper@{
            if (!TextUtils.isEmpty(this.id)) {
                mViewBind.detailView.apply {
                    setCategoryId(this@wrapper.id, object : GMWallDetailView.EditListener {
                        override fun onChoose(forbidden: Boolean) {
                            mViewBind.btnEdit.setCanClick(!forbidden)
                        }

                        override fun onSelected(count: Int) {
                            // The count is shown only while in editing mode.
                            if (mViewBind.btnEdit.isEditing) {
                                mViewBind.btnEdit.setSelectingText(count)
                            }
                        }
                    })
                }
            }
            mViewBind.tvTitle.text = this.name
            // The subtitle is left blank for the new photo-wall version.
            mViewBind.tvSubtitle.text = if (App.getGlobalInstance().isNewGMWallVersion()) "" else this.subTitle
            mViewBind.ivDetail.load(categoryDetailThumb)
        }

        mViewBind.btnEdit.setOnClickListener {
            // When isEditing is true, the current flags are snapshotted and the selected count is
            // shown. Otherwise the changes are sent, and a tip appears if anything was sent. The
            // detail view then switches to the same state.
            if (mViewBind.btnEdit.isEditing) {
                recordWrapper()
                val count = mViewBind.detailView.getSelectedCount()
                mViewBind.btnEdit.setSelectingText(count)
            } else {
                val needToast = sendChangeList()
                if (needToast) {
                    ToastUtil.showToast(R.string.gm_wall_selected_tips)
                }
            }
            mViewBind.detailView.switchStatus(mViewBind.btnEdit.isEditing)
        }
    }

    private fun recordWrapper() {
        val baseInfoWrappers = mutableListOf<WallBaseInfo>()
        curWrapper?.let {
            it.baseInfoList?.let { baseInfoList ->
                baseInfoList.forEach { baseInfo ->
                    val info = WallBaseInfo()
                    info.isDefault = baseInfo.isDefault
                    baseInfoWrappers.add(info)
                }
            }
        }
        if (oldWrapper == null) {
            oldWrapper = WallBaseInfoWrapper()
        }
        oldWrapper?.let {
            it.baseInfoList = baseInfoWrappers
        }
    }

    /**
     * Compares the flags index by index and returns true only when at least one photo was sent.
     * Example: a snapshot of [true, false, true] against a current list of [true, true] gives one
     * change, at index 1. Index 2 is skipped because the current list has no entry there. Returns
     * false when curWrapper or the snapshot is null, or when nothing changed.
     */
    private fun sendChangeList(): Boolean {
        var dirty = false

        curWrapper?.let {
            val changeLists = mutableListOf<WallBaseInfo>()
            oldWrapper?.baseInfoList?.let { infoList ->
                for (index in 0 until infoList.size) {
                    val oldInfo = infoList[index]
                    val newInfo = it.baseInfoList?.getOrNull(index) ?: continue
                    if (oldInfo.isDefault != newInfo.isDefault) {
                        changeLists.add(newInfo)
                    }
                }
            }
            XGIMILOG.D("gmwall send changed list")
            if (changeLists.size > 0) {
                changeLists.forEach { info ->
                    val log = "gmwall send batch select name:${info.imageName} status:${if (info.isDefault) "select" else "unselect"}"
                    XGIMILOG.D(log)
                }
                // All changed photos are sent with the first changed photo's customPhotoType.
                val photoType = changeLists[0].customPhotoType
                WallUtil.selectPhotoWall(photoType, changeLists)
                val total = changeLists.size
                dirty = (total > 0)
            }
        }
        return dirty
    }

    override fun initObserver() {
        // Nothing is observed if the manager returns no LiveData for this id. Only the reference
        // is replaced; the views set in initView are not redrawn here.
        GMWallManager.instance.getGmWallLD(curCategoryId)?.observe(this) { wrapper ->
            if (wrapper.baseInfoList != null) {
                if (curCategoryId == wrapper.id) {
                    XGIMILOG.D("gmwall detail data change name:${wrapper.name}")
                    if (curWrapper !== wrapper) {
                        XGIMILOG.D("wrapper changed need to update")
                        curWrapper = wrapper
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the detail view's removeObservers once the screen is destroyed.
        mViewBind.detailView.removeObservers()
    }
}
