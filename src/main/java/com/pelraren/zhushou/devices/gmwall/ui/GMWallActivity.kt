/*
 * Shows the list of photo-wall categories and opens the detail screen for a tapped one. initView
 * styles the status bar, wires the title bar's back button and shows the empty image. initObserver
 * listens to GMWallManager: a non-empty list hides the image and rebuilds the adapter from it,
 * while an empty list keeps the image, asks WallUtil for data and syncs the device status.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.binding.ImageAdapter
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutGmwallMainBinding
import com.pelraren.zhushou.devices.databinding.LayoutMainWallItemLinearBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper

class GMWallActivity : BaseVmVbActivity<GMWallViewModel, LayoutGmwallMainBinding>() {

    /**
     * Null until the first non-empty update arrives, then replaced by a new adapter on each such
     * update.
     */
    private var wallMainAdapter: SimpleBindingAdapter<WallBaseInfoWrapper, LayoutMainWallItemLinearBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initTitle() {
        findViewById<TitleBar>(R.id.title_bar).setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onTitleClick(view: View) {

            }

            override fun onRightClick(view: View) {
            }
        })
    }

    override fun initView() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions keep
            // their visibility flags. The assignment replaces any earlier visibility flags rather
            // than adding to them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        initTitle()
        // The screen starts with the empty image shown, and initObserver hides it once a non-empty
        // list arrives.
        mViewBind.ivEmpty.visibility = View.VISIBLE
    }

    /**
     * Each call builds a fresh adapter, attaches it to rvMain with a vertical LinearLayoutManager,
     * then submits the whole list.
     */
    private fun initAdapter(baseInfoWrapperList: List<WallBaseInfoWrapper>) {
        wallMainAdapter = object : SimpleBindingAdapter<WallBaseInfoWrapper, LayoutMainWallItemLinearBinding>(this,
                R.layout.layout_main_wall_item_linear, BR.itemData,
                object : SimpleBindingAdapter.ItemViewClick<WallBaseInfoWrapper, LayoutMainWallItemLinearBinding>() {
                    override fun getClickView(binding: LayoutMainWallItemLinearBinding): View {
                        return binding.root
                    }

                    override fun onViewClick(position: Int, itemData: WallBaseInfoWrapper) {
                        super.onViewClick(position, itemData)
                        // GMWallDetailActivity.start ignores a null or empty id, so such an item
                        // opens nothing.
                        GMWallDetailActivity.start(this@GMWallActivity, itemData.id)
                    }
                }) {
            override fun onHandlerItem(root: LayoutMainWallItemLinearBinding, itemData: WallBaseInfoWrapper, position: Int) {
                // A null categoryThumb is passed to loadImage as an empty string.
                ImageAdapter.run { root.ivPhoto.loadImage(itemData.categoryThumb ?: "") }
            }
        }.apply {
            mViewBind.rvMain.adapter = this
            mViewBind.rvMain.layoutManager = LinearLayoutManager(this@GMWallActivity)
        }

        wallMainAdapter?.submitList(baseInfoWrapperList)
    }

    override fun initObserver() {
        GMWallManager.instance.observeWallDataOperationInfo(this) {
            if (it.dataList.size > 0) {
                mViewBind.ivEmpty.visibility = View.GONE
                initAdapter(it.dataList)
            } else {
                mViewBind.ivEmpty.visibility = View.VISIBLE
                XGIMILOG.D("gmwall no data")
                // This branch builds no adapter, so any list attached by an earlier update stays
                // on screen.
                WallUtil.requestTVData()
                LogUtils.dTag("连接成功", "照片墙 ===同步50023状态");
                DeviceManager.syncDeviceStatus();//同步设备状态
            }
        }
    }
}
