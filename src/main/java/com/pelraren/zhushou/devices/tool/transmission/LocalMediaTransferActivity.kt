/*
 * Shows two lists for local media transfers: finished transfer records, loaded once through
 * RemoteFileViewModel, and transfers still in progress, pushed in by the download monitor that
 * LocalMediaManager is given. Records arrive through recordLiveData after startGetFileRecord. They
 * are kept sorted in recordList and copied into the transferred adapter by loadTransferred. The
 * in-progress list is held in fileDLInfoList. updateProgress, run by the monitor and by
 * CheckSpeedTask, works out speeds and moves finished items from that list to the front of
 * recordList. Edit mode, toggled from the title bar, shares selectedList with the item clicks, the
 * select-all button and the delete button.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.Manifest
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.OnTitleBarListener
import com.pelraren.api.compat.util.TimeUtils
import com.pelraren.control.bean.file.bean.FileDLInfo
import com.pelraren.control.file.LocalMediaManager
import com.pelraren.control.file.loader.RemoteFileDLLoader
import com.pelraren.control.file.viewmodel.RemoteFileViewModel
import com.pelraren.control.utils.TransferActionUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showLoading
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.frame.base.utils.StringFormatUtil
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityLocalMediaTransferBinding
import com.pelraren.zhushou.devices.tool.file.CheckSpeedTask
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class LocalMediaTransferActivity : BaseVbActivity<ActivityLocalMediaTransferBinding>() {
    private var transferredAdapter: TransferIedAdapter? = null
    private var transferringAdapter: TransferIngAdapter? = null
    /**
     * True while the transferred list is in selection mode. onRightClick copies it onto every
     * record, and the item click handler reads it to choose between selecting and opening.
     */
    var isEditStatus = false

    /**
     * Items picked in edit mode. Deletion matches them against recordList and the adapter by
     * filePath, not by object identity.
     */
    private val selectedList = CopyOnWriteArrayList<FileDLInfo>()
    private var isSelectedAllStatus = false
    private var isDeleteBtnEnable = false
    private var canClickEdit = false//是否可点击编辑按钮，有已传输数据时才可点击
    /**
     * A sorted copy of the last recordLiveData emission. Finished transfers that updateProgress
     * detects are inserted at index 0, so they appear ahead of the sorted ones.
     */
    private var recordList = ArrayList<FileDLInfo>()
    private var baseLoadingDialog: DialogFragment? = null
    private var remoteFileViewModel: RemoteFileViewModel? = null
    /**
     * Data is wired last, so the title and bottom views already have listeners when the first
     * record or monitor callback arrives.
     */
    override fun initView() {
        initTitle()
        initBottomUI()
        initData()
    }

    private fun initTitle() {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                this@LocalMediaTransferActivity.finish()
            }

            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
                // Entering edit mode needs at least one record, but leaving it is always allowed,
                // so the user can't get stuck in edit mode after the records go away.
                if (!canClickEdit && !isEditStatus) return
                isEditStatus = !isEditStatus
                recordList.forEach {
                    it.isEditStatus = isEditStatus
                }

                // Each toggle drops any selection, and loadTransferred then clears every record's
                // isSelected flag, because selectedList is now empty.
                selectedList.clear()
                loadTransferred()

                // The title and bottom bar switch when there are transferred records, and always
                // when edit mode is left.
                if (canClickEdit || !isEditStatus) {
                    switchEditMode()

                    this@LocalMediaTransferActivity.showBottomSelect(isEditStatus)
                    switchBtnDeleteStatus(selectedList.size > 0)
                }
            }

        })

        // Sets the initial icon; at this point recordList is empty, so the grey edit icon is
        // shown.
        switchEditMode()
    }

    private fun switchEditMode() {
        // In edit mode the in-progress panel is hidden and the right title view becomes a text
        // button instead of an icon.
        if (isEditStatus) {
            //编辑中状态
            mViewBind.titleBar.rightView.text = getString(R.string.base_dialog_left)
            mViewBind.titleBar.setRightIcon(null)
            mViewBind.transferring.visibility = View.GONE
        } else {
            // Outside edit mode, canClickEdit is recomputed from recordList, so every call keeps
            // the icon colour in step with the record count.
            canClickEdit = recordList.size > 0
            mViewBind.titleBar.rightView.text = ""
            mViewBind.titleBar.setRightIcon(if (canClickEdit) R.drawable.transfer_media_edit else R.drawable.transfer_media_edit_gray)
            // This branch only ever shows the in-progress panel; hiding it is left to
            // updateTransferringLayout once the list empties.
            if (!fileDLInfoList.isNullOrEmpty() && fileDLInfoList?.size ?: 0 > 0) {
                mViewBind.transferring.visibility = View.VISIBLE
            }
            // The transferred panel and the empty placeholder are driven by the same flag, so
            // exactly one of them is visible.
            mViewBind.transferred.visibility = if (canClickEdit) View.VISIBLE else View.GONE
            mViewBind.layoutEmpty.tvPlaceholder.visibility = if (canClickEdit) View.GONE else View.VISIBLE

        }
    }

    /**
     * The select/delete row and the add-media button share the bottom bar and are swapped, never
     * shown together.
     */
    private fun showBottomSelect(editStatus: Boolean) {
        mViewBind.layoutBottom.llSelect.visibility = if (editStatus) View.VISIBLE else View.GONE
        mViewBind.layoutBottom.btnTransferMedia.visibility = if (editStatus) View.GONE else View.VISIBLE
    }

    private fun initBottomUI() {
        mViewBind.layoutBottom.btnSelect.setOnClickListener {
            // Select-all works on the adapter's current items and rebuilds selectedList from
            // scratch each time, so toggling twice leaves the selection empty.
            isSelectedAllStatus = !isSelectedAllStatus
            selectedList.clear()
            val list = transferredAdapter?.currentList
            if (!list.isNullOrEmpty()) {

                transferredAdapter?.currentList?.forEach {
                    it.isSelected = isSelectedAllStatus
                    if (isSelectedAllStatus) {
                        selectedList.add(it)
                    }
                }
                transferredAdapter?.notifyDataSetChanged()

            }
            switchBtnSelectAllStatus(isSelectedAllStatus)
            switchBtnDeleteStatus(isSelectedAllStatus)
        }

        mViewBind.layoutBottom.btnDelete.setOnClickListener(View.OnClickListener {
            // isDeleteBtnEnable is set only through switchBtnDeleteStatus; the disabled colour is
            // just a visual cue, and this check is what actually blocks the click.
            if (!isDeleteBtnEnable) return@OnClickListener
            TransferActionUtil.deleteTransferedFile(selectedList)

            // The adapter list is rebuilt without the deleted entries. For example, with A, B and
            // C shown and B selected, A and C are submitted and the tab count becomes 2.
            val afterDelList = arrayListOf<FileDLInfo>()
            val list = transferredAdapter?.currentList
            if (!list.isNullOrEmpty()) {
                transferredAdapter?.currentList?.forEach {
                    // Each kept item is copied with a fresh updateTime rather than reused.
                    afterDelList.add(it.copy(updateTime = System.currentTimeMillis()))
                }

                //filter delete
                val iterator = afterDelList.iterator()
                while (iterator.hasNext()) {
                    var isNeedDelete = false
                    val tuple = iterator.next()
                    selectedList.forEach { fileDLInfo ->

                        if (fileDLInfo.filePath.equals(tuple.filePath)) {
                            isNeedDelete = true
                        }
                    }

                    if (isNeedDelete) {
                        iterator.remove()
                    }
                }
                transferredAdapter?.submitList(afterDelList)
                mViewBind.transferred.setTabText(
                    null,
                    afterDelList.size
                )
            }

            // The same filePath filter is applied to recordList. Without it, the next
            // loadTransferred would bring the deleted records back.
            if (recordList.isNotEmpty()) {
                recordList.let {
                    val recordIterator = it.iterator()

                    while (recordIterator.hasNext()){
                        val fileDLInfo = recordIterator.next()

                        var isNeedDelete = false

                        selectedList.forEach { selectedInfo ->
                            if (selectedInfo.filePath.equals(fileDLInfo.filePath)) {
                                isNeedDelete = true
                            }
                        }

                        if (isNeedDelete){
                            recordIterator.remove()
                        }

                    }
                }

            }

            selectedList.clear()

            switchBtnSelectAllStatus(false)
            switchBtnDeleteStatus(selectedList.size > 0)

            // Edit mode stays on only while transferred items remain. Deleting the last one
            // returns the screen to normal mode, showing the placeholder and the grey icon.
            canClickEdit = afterDelList.size > 0

            isEditStatus = canClickEdit
            showBottomSelect(isEditStatus)
            switchEditMode()
        })

        mViewBind.layoutBottom.btnTransferMedia.text = getString(R.string.local_media_transfer_add_action)
        mViewBind.layoutBottom.btnTransferMedia.isSelect = true
        mViewBind.layoutBottom.btnTransferMedia.setOnClickListener {
            checkPermission()
        }

        this@LocalMediaTransferActivity.showBottomSelect(false)
    }

    // 判断当前系统的版本
    private fun checkPermission() {
        // From Android R on, all-files access is checked with
        // Environment.isExternalStorageManager. Below R, both the read and the write storage
        // permissions must be granted before LocalMediaActivity is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 在 Android R及 以上的系统
            if (Environment.isExternalStorageManager()) {
                // 已经有了该权限
                LocalMediaActivity.start(this)
            } else {
                // 申请权限
                requestManageExternalStoragePermission()
            }
        } else {
            // 在 Android R 以下的系统
            if (PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                // 已经有了该权限
                LocalMediaActivity.start(this)
            } else {
                // 申请权限
                requestLegacyStoragePermission()
            }
        }
    }

    private fun requestManageExternalStoragePermission() {
        // After a grant, the handler checks isExternalStorageManager again before opening the
        // picker. A denial does nothing, and the user stays on this screen.
        PermissionX.init(this)
            .permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "添加传输文件需要开启所有文件访问权限", "允许", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // 所有权限都被授予
                    if (Environment.isExternalStorageManager()) {
                        // 已经有了该权限
                        LocalMediaActivity.start(this)
                    }
                }
            }
    }

    /**
     * Requests both legacy storage permissions together; LocalMediaActivity opens only when both
     * are granted.
     */
    private fun requestLegacyStoragePermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // 所有权限都被授予
                    LocalMediaActivity.start(this)
                }
            }
    }

    private fun switchBtnDeleteStatus(isEnable: Boolean) {
        isDeleteBtnEnable = isEnable
        mViewBind.layoutBottom.btnDelete.setTextColor(ResourceUtil.getColor(if (isEnable) R.color.transfer_delete_enable else R.color.transfer_delete_unable))
    }

    /**
     * Keeps isSelectedAllStatus and the button label together, so the next click on btnSelect
     * flips from the state the label shows.
     */
    private fun switchBtnSelectAllStatus(isSelect: Boolean) {
        isSelectedAllStatus = isSelect
        mViewBind.layoutBottom.btnSelect.text = if (isSelect) getString(R.string.local_media_transfered_unselect_all) else getString(R.string.local_media_transfered_select_all)
    }

    private fun initData() {
        initTransferredUI()
        initTransferringUI()
    }

    private fun initTransferredUI() {
        // The loading dialog stays up until the first record emission. onStop also dismisses it
        // when the activity is finishing.
        baseLoadingDialog = this.showLoading(
            getString(R.string.local_media_transfer_loading_tips)
        )
        if (transferredAdapter == null) transferredAdapter = TransferIedAdapter()
        mViewBind.transferred.setAdapter(transferredAdapter!!)
        mViewBind.transferred.visibility = View.GONE

        // The item passed in is the adapter's copy, so edit-mode selection flags are set on those
        // copies.
        transferredAdapter?.setOnItemClick { v, item, i ->
            if (isEditStatus) {
                editItemClick(item)
            } else {
                TransferActionUtil.tryOpenByTv(item)
            }
        }

        remoteFileViewModel = LocalMediaManager.instance.getRemoteFileViewModel(this)
        // Every emission replaces recordList outright, so finished items added earlier by
        // updateTransferredLayout are dropped unless the new data contains them. sort() needs
        // FileDLInfo to be Comparable and uses that ordering.
        remoteFileViewModel?.recordLiveData?.observe(this) { recordList ->
            baseLoadingDialog?.dismiss()
            this.recordList = ArrayList(recordList)
            this.recordList.sort()

            loadTransferred()

            switchEditMode()
        }

        // 发送请求
        LocalMediaManager.instance.startGetFileRecord(this)
    }

    /**
     * Toggles one item. The select-all label flips to unselect only when the selection count
     * equals the adapter count, for example 3 selected out of 3.
     */
    private fun editItemClick(item: FileDLInfo) {
        if (item.isSelected) {
            item.isSelected = false
            selectedList.remove(item)
        } else {
            item.isSelected = true
            selectedList.add(item)
        }

        transferredAdapter?.notifyDataSetChanged()
        switchBtnDeleteStatus(selectedList.size > 0)
        switchBtnSelectAllStatus(selectedList.size == transferredAdapter?.currentList?.size)
    }

    /**
     * Rebuilds the transferred adapter from recordList. Each record's isSelected is set from
     * selectedList before it is copied, so the copies carry the current selection.
     */
    private fun loadTransferred() {

        val items = arrayListOf<FileDLInfo>()
        recordList.forEach {
            val selected = !selectedList.isNullOrEmpty() && selectedList.contains(it)
            it.isSelected = selected
            items.add(it.copy(updateTime = System.currentTimeMillis()))
        }

        transferredAdapter?.submitList(items)

        mViewBind.transferred.setTabText(
            null,
            items.size
        )

        // Also refreshes both bottom buttons, because every caller may have changed selectedList
        // or recordList.
        canClickEdit = recordList.size > 0
        switchBtnDeleteStatus(selectedList.size > 0)
        switchBtnSelectAllStatus(selectedList.size == recordList.size)
    }

    /**
     * Submits fresh copies of fileDLInfoList, so the adapter receives new objects holding the
     * latest progress and speed instead of the same mutated instances.
     */
    private fun loadTransferring() {//刷新传输中列表

        val items = arrayListOf<FileDLInfo>()
        fileDLInfoList?.forEach {


            items.add(it.copy(updateTime = System.currentTimeMillis()))
        }

        transferringAdapter?.submitList(items)

        mViewBind.transferring.setTabText(
            null,
            items.size
        )
    }

    private fun initTransferringUI() {
        transferringAdapter = TransferIngAdapter()
        mViewBind.transferring.setAdapter(transferringAdapter!!)
        mViewBind.transferring.visibility = View.GONE
        // The monitor drives this screen. onProgress recomputes every entry, while
        // onSelectedListChanged swaps in a new list. The monitor is removed only in onStop when
        // the activity is finishing.
        LocalMediaManager.instance.startMonitorDownload(object : RemoteFileDLLoader.DLWrapper {
            override fun onProgress(position: Int, fileDLInfo: FileDLInfo) {
                XGIMILOG.D("notifyItemChanged progress pos: list fileDLInfo:$fileDLInfo")
                updateProgress()
            }

            override fun onSelectedListChanged(currentList: CopyOnWriteArrayList<FileDLInfo>) {
                XGIMILOG.D("onSelectedListChanged progress pos: list :$currentList")
                loadTransferring(currentList)
            }


        })

    }

    /**
     * The given list becomes fileDLInfoList by reference, not as a copy, so later removals of
     * finished items act on that same list object.
     */
    private fun loadTransferring(currentList: CopyOnWriteArrayList<FileDLInfo>) {
        mViewBind.transferring.setTabText(
            null,
            currentList.size
        )


        fileDLInfoList = currentList

        mViewBind.transferring.visibility = View.VISIBLE
        mViewBind.layoutEmpty.tvPlaceholder.visibility = View.GONE
        loadTransferring()
        mViewBind.transferring.setTabText(
            null,
            fileDLInfoList?.size ?: 0
        )
        // Starts CheckSpeedTask with updateProgress as its callback; onStop stops it, and only the
        // next onSelectedListChanged starts it again.
        checkSpeedTask.start {
            updateProgress()
        }
    }

    /**
     * Null until the monitor first reports a list; every reader uses safe calls so that state is
     * tolerated.
     */
    var fileDLInfoList: CopyOnWriteArrayList<FileDLInfo>? = null

    /**
     * The speed is the progress gained since the last call, taken as a percentage of fileSize. For
     * example, moving from 20 to 30 on a file of 1,000,000 gives 10 / 100 × 1,000,000 = 100,000,
     * which is handed to formatSpeed.
     */
    private fun updateProgress() {
        fileDLInfoList?.forEachIndexed { index, fileDLInfo ->
            val progress = fileDLInfo.progress
            fileDLInfo.speed = StringFormatUtil.formatSpeed((1.0f * (progress - fileDLInfo.lastProgress) / 100 * (fileDLInfo.fileSize)).toLong())
            // lastProgress is saved here, so the next call measures only the gain since this one.
            fileDLInfo.lastProgress = progress

            // Finished items are removed from fileDLInfoList while it is being walked.
            // CopyOnWriteArrayList iterates over a snapshot, so this removal doesn't break the
            // loop.
            if (fileDLInfo.isFinished || progress >= 100) {//下载完成
                fileDLInfo.isFinished = true

                updateTransferringLayout(fileDLInfo)
                updateTransferredLayout(fileDLInfo)
            }

            // A negative progress value marks the item failed; it stays in the in-progress list.
            if (progress < 0){//添加失败
                fileDLInfo.isFailed = true
            }
        }


        // Both lists are refreshed through launchMain after the loop, not once per item. The
        // transferred list is left alone in edit mode, so the selection being edited is not
        // redrawn underneath the user.
        launchMain(lifecycleScope, 500) {
            loadTransferring()
            if (!isEditStatus) {
                loadTransferred()
            }
        }
    }

    /**
     * Stamps the finish time, then drops the item from the in-progress list. When the list becomes
     * empty, the panel is hidden and the tab count is not updated.
     */
    private fun updateTransferringLayout(fileDLInfo: FileDLInfo) {
        fileDLInfo.time = TimeUtils.date2String(Date())
        fileDLInfoList?.remove(fileDLInfo)
        if (fileDLInfoList?.size == 0){
            mViewBind.transferring.visibility = View.GONE
            return
        }


        mViewBind.transferring.setTabText(
            null,
            fileDLInfoList?.size ?: 0
        )
    }

    /**
     * A finished item goes to the top of recordList unless a record with the same tvFilePath
     * already exists. switchEditMode then updates the icon and the panels for the new count.
     */
    private fun updateTransferredLayout(fileDLInfo: FileDLInfo) {
        if (!checkFileHasTransferred(fileDLInfo)) {
            mViewBind.transferred.visibility = View.VISIBLE
            recordList.add(0, fileDLInfo)

            mViewBind.layoutEmpty.tvPlaceholder.visibility = View.GONE

            canClickEdit = recordList.size > 0

            switchEditMode()
        }
    }

    //检测新文件是否在已传输列表中存在
    private fun checkFileHasTransferred(fileDLInfo: FileDLInfo): Boolean {
        // Compares by tvFilePath only. TextUtils.equals treats two nulls as equal, so two items
        // that both lack a TV path count as duplicates.
        if (recordList.size == 0) {
            return false
        }

        recordList.forEach {
            if (TextUtils.equals(it.tvFilePath, fileDLInfo.tvFilePath)) {
                return true
            }
        }

        return false
    }

    override fun onStop() {
        super.onStop()
        // Shared state is torn down only when the activity is actually finishing. A plain stop,
        // such as opening LocalMediaActivity, keeps the monitor and the list alive.
        if (isFinishing) {
            fileDLInfoList?.clear()
            LocalMediaManager.instance.removeMonitor()
            baseLoadingDialog?.dismiss()
        }

        // The speed task is stopped on every stop, finishing or not.
        checkSpeedTask.stop()
    }

    /**
     * Created when the activity is constructed, so it exists before any monitor callback can call
     * start on it.
     */
    private var checkSpeedTask = CheckSpeedTask()
}
