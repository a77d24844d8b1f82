/*
 * A horizontal strip listing the device's video play history, shown only when there is history.
 * Every constructor calls initView, which inflates the layout and wires the adapter, so
 * viewBinding is set before showData runs. showData pulls the list from DeviceManager and either
 * hides the whole view or submits the list. Tapping an item first checks the global connection
 * state. If the device is connected, the item is sent to it as JSON, the tap is tracked, and the
 * remote control page opens.
 */
package com.pelraren.zhushou.devices.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.DeviceStateBean.StateVideoItemBean
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DeviceItemVideoHistoryBinding
import com.pelraren.zhushou.devices.databinding.LayoutDeviceVideoHistoryBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

/**
 * 设备视频播放历史
 */
class DeviceVideoHistory : RelativeLayout, ItemFunction {
    /**
     * Assigned in initView, which every constructor calls, so later methods can read it without an
     * initialization check.
     */
    private lateinit var viewBinding: LayoutDeviceVideoHistoryBinding
    /**
     * Nullable, but set once in initView; showData reaches it through a safe call.
     */
    private var listAdapter: SimpleBindingAdapter<StateVideoItemBean, DeviceItemVideoHistoryBinding>? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout
        // rather than replacing it.
        viewBinding = LayoutDeviceVideoHistoryBinding.inflate(LayoutInflater.from(context),this,true)

        val itemClick = object : SimpleBindingAdapter.ItemViewClick<StateVideoItemBean,DeviceItemVideoHistoryBinding>(){
            override fun getClickView(binding: DeviceItemVideoHistoryBinding): View {
                // The whole item row is the click target.
                return binding.root
            }

            override fun onViewClick(position: Int, itemData: StateVideoItemBean) {
                val connectStatus = App.globalInstance.mViewData.connectStatus.value
                // 1 表示已连接设备
                if (connectStatus != ConnectStatus.DEVICE_CONNECT_SUCCESS){
                    // findFragment throws IllegalStateException if this view is not hosted inside
                    // a fragment, so a tap outside a fragment would crash here.
                    val dialog =  findFragment<Fragment>().showAlertDialog(null,resources.getString(R.string.video_history_disconnected_device_tip),null,resources.getString(R.string.i_know))
                    // Only one button label is passed, so the dialog is switched to single-button
                    // mode when it is an AlertDialogFragment.
                    if (dialog is AlertDialogFragment) dialog.setOnlyOneBtn(true)
                    return
                }
                // The whole item bean is serialized with Gson as the play request; the lambda runs
                // later with the device's response.
                ToolManager.sendPlayHistoryVideo(Gson().toJson(itemData)){
                    // Any response code other than CONTROL_STATUS_SUCCESS is reported as "fail".
                    val result = if ((it.code == ResponseEvent.CONTROL_STATUS_SUCCESS)) "success" else "fail"
                    TrackManager.track("AppVideoPlay", mapOf(
                        "resource_id" to itemData.videoId,
                        "resource_name" to itemData.videoName,
                        "resource_category" to itemData.videoType,
                        "section" to "history_of_device_page",
                        "source_selected" to itemData.type,
                        "result" to result,
                    ))
                    // Runs for both success and failure responses.
                    TaskSystemUpload.uploadPlayMovie()
                }
                // Click tracking and navigation happen right away, without waiting for the play
                // response, so the remote page opens before the device answers.
                TrackManagerDevice.trackClickHistory(itemData.videoName,itemData.videoId,itemData.videoType)
                findFragment<Fragment>().openFragment(null, "/DEVICES/DevicesRemoteFragment", false, true)
            }
        }
        listAdapter = object : SimpleBindingAdapter<StateVideoItemBean, DeviceItemVideoHistoryBinding>(
            context, R.layout.device_item_video_history, BR.itemData,itemClick) {

        }
        // Horizontal and not reversed, so the first list element appears at the start edge.
        viewBinding.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        viewBinding.itemList.adapter = listAdapter
        // Removing the item animator stops change animations when a new list is submitted.
        viewBinding.itemList.itemAnimator = null
    }

    override fun showData() {
        val list = DeviceManager.getVideoHistory()
        // A null or empty history hides the whole component; GONE also frees its layout space.
        if (list.isNullOrEmpty()) {
            visibility = GONE
        }else {
            visibility = VISIBLE
            // The inner list is made visible explicitly each time there is data.
            viewBinding.itemList.visibility = VISIBLE
            listAdapter?.submitList(list)
        }
    }
}
