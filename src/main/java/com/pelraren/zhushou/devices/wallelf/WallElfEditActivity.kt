/*
 * Shows the wall elf images in a three-column grid and lets the user select and delete some of
 * them. Each result from WallElfManager's data observer clears any selection and rebuilds the
 * adapter from the ElfMaterial list. Each item becomes an unselected WallElfBean. The title button
 * switches selection mode, which shows or hides the checkboxes and the delete bar. The isSelected
 * flag on the beans in the adapter is the shared state. Checkbox clicks count it to pick the
 * delete icon. The delete button copies the selected beans into selectedItems, and a confirmed
 * dialog sends them as DELETE_ELF only while the device is connected.
 */
package com.pelraren.zhushou.devices.wallelf

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityWallElfEditBinding
import com.pelraren.zhushou.devices.wallelf.bean.ElfMaterial
import com.pelraren.zhushou.devices.widget.GridSpacingItemDecoration

/**
 * desc   : wall壁精灵编辑页面
 */
class WallElfEditActivity : BaseVmVbActivity<WallElfViewModel, ActivityWallElfEditBinding>() {

    companion object {
        const val TAG = "WallElfEditActivity"
    }

    // 是否处于选择状态
    private var isSelecting = false

    /**
     * Assigned in onCreate right after super.onCreate, so any code that touches it must run after
     * that point.
     */
    private lateinit var wallElfAdapter: WallElfImgAdapter

    // 选中的项
    private var selectedItems = arrayListOf<ElfMaterial>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before initAdapter attaches it to the RecyclerView and before the
        // checkbox listener is registered on it.
        wallElfAdapter = WallElfImgAdapter(this)
        initAdapter()
        initCheckboxListener()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(com.pelraren.zhushou.res.R.color.black)
            .navigationBarColor(com.pelraren.zhushou.res.R.color.black)
            .init()
        initClickListener()
    }

    override fun initObserver() {
        // 观察精灵列表数据操作结果
        WallElfManager.instance.observeWallElfDataOperationInfo(this) { operationInfo ->
            resetStatus()
            // An empty list only hides the list container, so the adapter keeps whatever items it
            // held before.
            if (operationInfo.dataList.size <= 0) {
                mViewBind.llElfList.isVisible = false
            } else if (operationInfo.dataList.size > 0) {
                mViewBind.llElfList.isVisible = true
                initAdapterData(operationInfo.dataList) // 将列表结果填入adapter中
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedItems.clear()
    }

    private fun initCheckboxListener() {
        wallElfAdapter.setOnCheckBoxClickListener(object : WallElfImgAdapter.OnCheckBoxClickListener {
            override fun onCheckBoxClick(position: Int, isChecked: Boolean, item: BaseItem<WallElfBean>) {
                // The delete button is disabled after a confirmed deletion, and the next checkbox
                // click enables it again.
                if (!mViewBind.rlDeleteImg.isEnabled) {
                    mViewBind.rlDeleteImg.isEnabled = true
                }
                // The whole current list is recounted instead of tracking the change. With two
                // items checked and one then unchecked, count is 1 and the icon stays selected.
                // Unchecking the last one gives 0 and switches the icon back.
                var count = 0
                wallElfAdapter.currentList.forEach {
                    if (it.data.isSelected) {
                        count++
                    }
                }
                if (count > 0) {
                    val drawable = getDrawable(R.mipmap.delete_selected)
                    mViewBind.ivDelete.setImageDrawable(drawable)
                } else if (count == 0) {
                    val drawable = getDrawable(R.mipmap.delete_unselected)
                    mViewBind.ivDelete.setImageDrawable(drawable)
                }
                // Only the clicked cell is redrawn, with the item passed as the payload.
                wallElfAdapter.notifyItemChanged(position, item)
            }
        })
    }

    /**
     * Clears the flags and the icon only. It leaves isSelecting and the checkbox visibility
     * unchanged.
     */
    private fun resetStatus() {
        val delDrawable = getDrawable(R.mipmap.delete_unselected)
        clearIsSelecting()
        mViewBind.ivDelete.setImageDrawable(delDrawable)
    }

    /**
     * 清除选择状态
     */
    private fun clearIsSelecting() {
        // The items are copied out before clearList. The flags are then reset on the same BaseItem
        // objects and the items are re-added.
        val dataList = wallElfAdapter.currentList.toMutableList()
        dataList.forEach {
            it.data.isSelected = false
        }
        wallElfAdapter.clearList()
        wallElfAdapter.addList(dataList)
    }

    /**
     * 添加单击事件
     */
    private fun initClickListener() {
        mViewBind.ivReturnTitleBar.setOnClickListener {
            finish()
        }

        // The delete bar stays hidden until selection mode is entered.
        mViewBind.rlDeleteImg.isVisible = false

        mViewBind.toolRightTitle.setOnClickListener {
            // Entering the mode shows the cancel label, the delete bar and the checkboxes. Leaving
            // it also clears all flags and restores the unselected icon.
            isSelecting = !isSelecting
            if (isSelecting) {
                mViewBind.toolRightTitle.text = getString(R.string.cancel)
                mViewBind.rlDeleteImg.isVisible = true
                wallElfAdapter.setShowElfCheckBox(true)
            } else {
                mViewBind.toolRightTitle.text = getString(R.string.xuan_ze)
                mViewBind.rlDeleteImg.isVisible = false
                wallElfAdapter.setShowElfCheckBox(false)
                clearIsSelecting()
                val drawable = getDrawable(R.mipmap.delete_unselected)
                mViewBind.ivDelete.setImageDrawable(drawable)
            }
            // A full refresh is needed because every cell has to show or hide its checkbox.
            wallElfAdapter.notifyDataSetChanged()
        }

        mViewBind.rlDeleteImg.setOnClickListener {
            // Cleared first, so repeated taps do not add the same items twice.
            selectedItems.clear()
            wallElfAdapter.currentList.forEach {
                if (it.data.isSelected) {
                    val item = ElfMaterial(
                        it.data.id, it.data.isDefault,
                        it.data.originImageUrl, it.data.runAnimeUrl,
                        it.data.jumpAnimeUrl
                    )
                    selectedItems.add(
                        item
                    )
                }
            }
            // With nothing selected, a tap does nothing.
            if (selectedItems.isNotEmpty()) {
                // 点击删除按钮，弹出删除对话框
                showDeleteDialog()
            }
        }
    }

    /**
     * 点击删除按钮，弹出删除对话框
     */
    private fun showDeleteDialog() {
        val leftButtonString = getString(R.string.common_delete)
        val rightButtonString = getString(R.string.cancel)
        val desc = getString(R.string.elf_delete_dialog_desc)
        // The title joins the delete label and the count. With 3 selected it reads the delete
        // text, then " 3 个项目".
        val dialog = showAlertDialog(
            leftButtonString + " " + selectedItems.size + " 个项目",
            desc,
            leftButtonString,
            rightButtonString
        )
        // The red colour and the button handling are attached only when the returned dialog is an
        // AlertDialogFragment.
        if (dialog is AlertDialogFragment) {
            dialog.setRightColor(R.color.red_ff6262)
            dialog.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    // 设备已连接时才执行删除
                    if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                        WallElfUtil.doAction(WallElfManager.DELETE_ELF, selectedItems)
                        // After the action is sent, the pending list, the icon and the button are
                        // reset. The refreshed list then comes back through the data observer.
                        selectedItems.clear()
                        val drawable = getDrawable(R.mipmap.delete_unselected)
                        mViewBind.ivDelete.setImageDrawable(drawable)
                        mViewBind.rlDeleteImg.isEnabled = false
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.elf_device_not_connected),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onCancelClicked() {
                    // do nothing
                }
            })
        }
    }

    /**
     * 初始化适配器&设置间距
     */
    private fun initAdapter() {
        // The span count of 3 here matches the first argument given to the spacing decoration.
        val layoutManager =
            GridLayoutManager(
                this,
                3,
                GridLayoutManager.VERTICAL,
                false
            )
        mViewBind.rvElfList.layoutManager = layoutManager
        val spacingInPixels = 8
        mViewBind.rvElfList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                4,
                false,
                true,
                spacingInPixels
            )
        )
        mViewBind.rvElfList.adapter = wallElfAdapter
    }

    /**
     * 遍历数组
     * @param dataList 精灵数据list
     */
    private fun initAdapterData(dataList: List<ElfMaterial>){
        // The view model list is rebuilt from scratch, so each result fully replaces the previous
        // items, and every bean starts unselected.
        mViewModel.wallElfInfoList.clear() // 清除已有数据
        for (data in dataList) {
            val wallElfBean =
                WallElfBean(
                    data.id,
                    data.isDefault,
                    data.originImageUrl,
                    data.jumpAnimeUrl,
                    data.runAnimeUrl,
                    false
                )
            mViewModel.wallElfInfoList.add(BaseItem(wallElfBean))
        }
        // The adapter is emptied and refilled from the view model list, then fully redrawn.
        wallElfAdapter.clearList()
        wallElfAdapter.addList(mViewModel.wallElfInfoList)
        wallElfAdapter.notifyDataSetChanged()
    }
}
