/*
 * Shows the records of files sent to the connected device, lets the user open one there or delete
 * one or several, and reloads the list from the device after each change. Records arrive
 * asynchronously through mFileRecordListener, which replaces mDataList, sorts it and installs a
 * new adapter. Requests for records come from initData, pull-to-refresh, onResume and the delete
 * paths. Selection mode is tracked only by the text of the choose button, compared with the CHOOSE
 * and CANCEL labels. In that mode the adapter shows its selection display, the delete and
 * select-all controls appear and pull-to-refresh is disabled. Commands are VcontrolCmd objects
 * serialized to JSON and sent through the IGMDeviceProxy, which initGMDevice must create before
 * any request can go out.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evmenex.mirror.LeBoMirrorProxy
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.base.IGMDeviceProxy
import com.pelraren.control.bean.SaveData
import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.bean.vcontrol.ControlCmd
import com.pelraren.control.bean.vcontrol.CustomPlay
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.http.LogUtil
import com.pelraren.control.utils.AllUtils
import com.pelraren.control.utils.FileUtils
import com.pelraren.control.utils.PhotoWallUtil
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityTransmissionFileBinding
import com.pelraren.zhushou.devices.databinding.ViewTransmissionFooterBinding
import com.pelraren.zhushou.devices.tool.file.LocalSourceActivity
import com.pelraren.zhushou.devices.tool.file.listener.OnDeleteChooseAllChangeListener
import com.pelraren.zhushou.devices.tool.file.listener.RecyclerViewItemListener

/**
 * Acts as the listener for pull-to-refresh, the adapter's select-all changes, item clicks and long
 * clicks, and every title-bar click, so nearly all UI events route through this one instance.
 */
class TransmissionFileActivity : BaseVbActivity<ActivityTransmissionFileBinding>(), SwipeRefreshLayout.OnRefreshListener,
    OnDeleteChooseAllChangeListener, RecyclerViewItemListener, View.OnClickListener {

    /**
     * Records as last received from the device, in sorted order; SaveData.fileTransferPos and the
     * adapter's row positions are used as indices into this list.
     */
    private var mDataList = ArrayList<FileSendRecord.FilespathBean>()
    /**
     * Records selected for batch deletion, rebuilt by removeData each time the delete button is
     * pressed; removeVideoToTV sends one delete command per entry.
     */
    var mRemoveTvFileList: MutableList<FileSendRecord.FilespathBean>? = null
    /**
     * Indices in mDataList of the selected records, filled alongside mRemoveTvFileList; only its
     * emptiness is checked, to choose between the empty-selection toast and the confirm dialog.
     */
    private var mRemoveDataIntegerList: ArrayList<Int>? = null
    private var mDeviceProxy: IGMDeviceProxy? = null
    private var isRefresh: Boolean = false
    private var onRemoveToTv: Boolean = false
    var mFooterView: ViewTransmissionFooterBinding? = null
    /**
     * The long-click delete dialog, kept so that a second long click while it is showing reuses it
     * instead of stacking another one.
     */
    private var dialog: DialogFragment? = null
    private var adapter: TransmissionFileAdapter? = null
    /**
     * Set once a record response has been handled; onResume re-requests records only when this is
     * true and clears it, so repeated resumes before the next response issue no further requests.
     */
    private var loadingFinish: Boolean = false
    private var mContent = ""
    private var selected = ""
    private var mTitle = ""
    var mTopBarHasOpen = true

    /**
     * Localized labels for the two states of the choose button, filled in initHardCodeReplace;
     * mode checks compare the button text against them, so they must be set before any click is
     * handled. Being in the companion, they are shared by every instance.
     */
    companion object {
        var CHOOSE: String = ""

        var CANCEL: String = ""
    }

    override fun initView() {
        // Long-pressing the title turns on the mirroring library's debug mode; returning false
        // leaves the long press unconsumed.
        mViewBind.tvTitleCenterNew.setOnLongClickListener { v: View? ->
            LeBoMirrorProxy.getInstance().setDebugMode(true)
            Log.e("LEBO", "乐播调试模式打开》》》》》 "); false
        }

        mViewBind.titleBar.ivReturnTitleBar.setOnClickListener(this)
        mViewBind.titleBar.tvDeleteTitleBar.setOnClickListener(this)
        mViewBind.titleBar.tvChooseTitleBar.setOnClickListener(this)
        mViewBind.titleBar.tvChooseAllTitleBarTop.setOnClickListener(this)
        mViewBind.tvChooseAllTitleBar.setOnClickListener(this)

        mViewBind.rlTransfer.setOnClickListener(this)
        mViewBind.tvSendDes.setOnClickListener(this)

        // Order matters: labels are loaded first for the mode checks, and the proxy must exist
        // before initData, because every request is a safe call that silently does nothing while
        // the proxy is null.
        initHardCodeReplace()
        initGMDevice()
        initTopBar()
        initSwiRefreshLayout()
        initRecyclerView()
        initData()
    }

    /**
     * 加载必要数据
     */
    private fun initHardCodeReplace() {
        // Toast text shown when delete is pressed with nothing selected.
        mContent = getString(R.string.transmission_file_delete_empty)
        selected = getString(R.string.xuan_ze)
        mTitle = getString(R.string.file_transmission_file)
        CHOOSE = getString(R.string.xuan_ze)
        CANCEL = getString(R.string.transmission_file_select_cancel)
    }

    /**
     * 初始化获取数据
     */
    private fun initData() {
        // The reply lands in mFileRecordListener, which fills the list; until then the list stays
        // empty.
        mDeviceProxy?.getDeviceFileTransferRecord(mFileRecordListener)

    }


    /**
     * Runs at start-up and again on every record response, so each response gets a new adapter and
     * footer, and any display state held in the old adapter is dropped;
     * whenTvSendNewDataAndUserSelectedChoose restores selection mode afterwards.
     */
    private fun initRecyclerView() {
        initFooterView()
        adapter = TransmissionFileAdapter(this)
        // Stable ids are switched on before the adapter is attached, because RecyclerView refuses
        // the change once observers are registered.
        adapter?.setHasStableIds(true)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter?.onDeleteChooseAllChangeListener = this
        mViewBind.recyclerView.layoutManager = linearLayoutManager
        // A zero change duration stops notifyDataSetChanged from cross-fading every row when
        // select-all toggles.
        mViewBind.recyclerView.itemAnimator!!.changeDuration = 0
        mViewBind.recyclerView.adapter = adapter
        adapter?.onRecyclerViewItemListener = this
        // The footer starts hidden for an empty list; the record listener shows it when records
        // arrive.
        if (mDataList.isEmpty()) {
            mFooterView?.root?.visibility = View.INVISIBLE
        }
    }


    private fun initFooterView() {

        // 初始化Footer
        mFooterView = ViewTransmissionFooterBinding.inflate(LayoutInflater.from(this), RelativeLayout(this), false)

        mFooterView?.tvTransferTeacherRecyclerFooter?.setOnClickListener { }
    }


    private fun initGMDevice() {
        // Creates the proxy only once; later calls keep the same instance, and onDestroy clears
        // the listeners on that instance.
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy()
        }
    }

    private fun initTopBar() {
        mViewBind.titleBar.tvChooseTitleBar.visibility = View.VISIBLE
        mViewBind.collapsingLayoutTitleBar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        mViewBind.collapsingLayoutTitleBar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
    }

    private fun initSwiRefreshLayout() {
        mViewBind.srLayout.setColorSchemeResources(
            R.color.swiperefresh_color1,
            R.color.swiperefresh_color2,
            R.color.swiperefresh_color3,
            R.color.swiperefresh_color4
        )

        mViewBind.srLayout.setOnRefreshListener(this)
        // The spinner starts 200 px and ends 500 px down from the top of the layout; false means
        // it does not scale as it appears.
        mViewBind.srLayout.setProgressViewOffset(false, 200, 500)

        // The spinner is shown at start only when a device is already connected and a reply is
        // therefore expected; hideRefreshLayout makes sure it stops even if no reply comes.
        // Posting defers this until the layout is attached.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            mViewBind.srLayout.post {
                mViewBind.srLayout.isRefreshing = true
                hideRefreshLayout()
            }
        }
    }

    /**
     * 隐藏刷新动画
     */
    private fun hideRefreshLayout() {
        // Fallback stop: the record listener normally clears the spinner as soon as a reply
        // arrives, and this delayed call ends it after 6000 ms in any case, for example when the
        // device never answers.
        mViewBind.srLayout.postDelayed({ mViewBind.srLayout.isRefreshing = false }, 6000)
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        hideRefreshLayout()
        mDeviceProxy?.getDeviceFileTransferRecord(mFileRecordListener)
        isRefresh = true
    }

    /**
     * 点击选择
     */
    private fun clickChooseTitle() {
        // The button text is the only mode flag: while it shows CHOOSE the screen is in normal
        // mode and a tap enters selection mode; any other text means a tap leaves it.
        if (CHOOSE == mViewBind.titleBar.tvChooseTitleBar.text) {
            changeToCancelMode()
        } else {
            changeToChooseMode()
        }
    }

    /**
     * 点击选择后的样式
     */
    private fun changeToCancelMode() {

        // Enters selection mode. The button switches to cancel, delete and the top select-all
        // control appear, labelled select-all, and the back arrow hides. Pull-to-refresh is
        // disabled so a reload cannot rebuild the list mid-selection, and chooseClick clears every
        // selection flag.
        mViewBind.titleBar.tvChooseTitleBar.setText(R.string.transmission_file_select_cancel)
        mViewBind.titleBar.tvDeleteTitleBar.visibility = View.VISIBLE
        mViewBind.tvChooseAllTitleBar.visibility = View.GONE
        mViewBind.tvChooseAllTitleBar.text = getString(R.string.quan_xuan)
        mViewBind.titleBar.tvChooseAllTitleBarTop.text = getString(R.string.quan_xuan)
        mViewBind.srLayout.isEnabled = false
        mViewBind.titleBar.tvChooseAllTitleBarTop.visibility = View.VISIBLE
        mViewBind.titleBar.ivReturnTitleBar.visibility = View.GONE
        chooseClick(true)
    }

    /**
     * 取消选择后的样式
     */
    private fun changeToChooseMode() {

        // Leaves selection mode: pull-to-refresh and the back arrow come back, delete and both
        // select-all controls hide, and chooseClick clears the selection flags again.
        mViewBind.titleBar.tvChooseTitleBar.setText(R.string.xuan_ze)

        mViewBind.srLayout.isEnabled = true

        mViewBind.titleBar.tvDeleteTitleBar.visibility = View.INVISIBLE
        mViewBind.tvChooseAllTitleBar.visibility = View.INVISIBLE
        mViewBind.titleBar.tvChooseAllTitleBarTop.visibility = View.GONE
        mViewBind.titleBar.ivReturnTitleBar.visibility = View.VISIBLE
        chooseClick(false)
    }


    /**
     * 全选
     *
     * @param ischoose 是否全选
     */
    private fun chooseAll(ischoose: Boolean) {
        dataChooseDeleteAll(ischoose)
    }

    /**
     * 点击选择后所有选项出现
     *
     * @param isChooseClick 是否选择
     */
    private fun chooseClick(isChooseClick: Boolean) {
        // Every entry is deselected whichever mode is being entered, so switching modes never
        // carries an earlier selection over; the adapter is then told whether to show its
        // selection display.
        if (mDataList.isNotEmpty()) {
            for (pb in mDataList) {
                pb.isSelected = false
                pb.allChooseFalse = false
                pb.allChooseTrue = false
            }
        }
        adapter?.setShowDelete(isChooseClick)
    }

    /**
     * 全选，所有数据选择或取消选择
     *
     * @param isChooseAll 是否全选
     */
    private fun dataChooseDeleteAll(isChooseAll: Boolean) {
        if (mDataList.isNotEmpty()) {
            // The adapter is told first, then each record's isSelected is forced to the requested
            // value; each branch also clears one of allChooseTrue or allChooseFalse before the
            // full rebind. An empty list does nothing.
            adapter?.setChooseAll(isChooseAll)
            for (pb in mDataList) {
                if (isChooseAll) {
                    pb.allChooseTrue = false
                    pb.isSelected = true
                } else {
                    pb.allChooseFalse = false
                    pb.isSelected = false
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 显示全选
     */
    override fun showChooseAllTrueTitle() {
        // Called by the adapter through OnDeleteChooseAllChangeListener to keep both select-all
        // labels in step; onClick reads tvChooseAllTitleBar's text to decide what the next tap
        // does.
        mViewBind.tvChooseAllTitleBar.text = getString(R.string.quan_xuan)
        mViewBind.titleBar.tvChooseAllTitleBarTop.text = getString(R.string.quan_xuan)
    }

    /**
     * 显示全不选
     */
    override fun showChooseAllFalseTitle() {
        // Counterpart of showChooseAllTrueTitle: while this label shows, the next select-all tap
        // deselects everything.
        mViewBind.tvChooseAllTitleBar.text = getString(R.string.quan_bu_xuan)
        mViewBind.titleBar.tvChooseAllTitleBarTop.text = getString(R.string.quan_bu_xuan)
    }

    /**
     * 隐藏textview
     */
    private fun hideTitleTextView() {
        mViewBind.tvChooseAllTitleBar.visibility = View.INVISIBLE
        mViewBind.titleBar.tvChooseTitleBar.visibility = View.INVISIBLE
        mViewBind.titleBar.tvDeleteTitleBar.visibility = View.INVISIBLE
    }


    private fun removeData(): List<Any>? {
        // Both lists are recreated on each call, in mDataList order. Example: with rows 0 to 3 and
        // rows 1 and 3 selected, the index list becomes [1, 3] and the file list holds those two
        // records.
        mRemoveDataIntegerList = ArrayList()
        mRemoveTvFileList = ArrayList()
        if (mDataList.isNotEmpty()) {
            for (i in 0 until mDataList.size) {
                val tvFile = mDataList[i]
                if (tvFile.isSelected) {
                    mRemoveDataIntegerList?.add(i)
                    mRemoveTvFileList?.add(tvFile)
                }
            }
        }
        return mRemoveTvFileList
    }

    private fun showRemoveDialog() {
        removeData()
        // An empty selection only shows a toast; otherwise the confirm dialog opens with an empty
        // path, which selects the batch delete.
        if (mRemoveDataIntegerList == null || mRemoveDataIntegerList?.size == 0) {
            ToastUtil.showToast(mContent)
        } else {
            removeDialog("")
        }
    }

    private fun removeDialog(path: String) {
        (showAlertDialog(
            getString(R.string.transmission_file_delete_title),
            getString(R.string.transmission_file_delete_msg)
        ) as? AlertDialogFragment)?.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
            override fun onSureClicked() {
                // An empty path means the batch collected by removeData; any other value is handed
                // to PhotoWallUtil as a single photo path.
                if (TextUtils.isEmpty(path)) {
                    removeVideoToTV()
                } else {
                    PhotoWallUtil.deleteTVPhoto(path)
                }
            }

            override fun onCancelClicked() {
            }
        })
    }

    internal fun removeVideoToTV() {
        onRemoveToTv = true
        // A null or empty list means nothing was selected and gets the same toast as the delete
        // button.
        if (mRemoveTvFileList == null || mRemoveTvFileList?.size == 0) {
            ToastUtil.showToast(mContent)
        } else {
            // One delete command goes out per selected record; each send catches its own
            // exception, so one failure does not stop the rest.
            for (data in mRemoveTvFileList!!) {
                deleteOneFileToTv(data.Filepath)
            }
            onRemoveToTv = true
            // Reached only after the delete button, which is visible only in selection mode, so
            // this toggle returns the screen to normal mode.
            clickChooseTitle()
            // The list is then reloaded with the spinner showing, and the listener stops the
            // spinner when records arrive.
            mViewBind.srLayout.post {
                mViewBind.srLayout.isRefreshing = true
                mDeviceProxy?.getDeviceFileTransferRecord(mFileRecordListener)

            }
        }
    }

    private fun deleteOneFileToTv(filePath: String) {
        try {
            // Sends a serialized VcontrolCmd carrying ControlCmd(8, filePath) with 20000 as its
            // last argument; deleteOne sends the same command for a single record.
            mDeviceProxy?.sendNormalMsg(
                GsonUtils.toJson(
                    VcontrolCmd(
                        null, "2", ControlCmd(8, filePath),
                        20000
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun whenTvSendNewDataAndUserSelectedChoose() {
        // Each response installs a new adapter, so re-entering selection mode applies
        // setShowDelete(true) to it and clears every selection.
        if (CANCEL == mViewBind.titleBar.tvChooseTitleBar.text) {
            // 如果用户当前处于取消选择状态，那么刷新列表时，自动进入到选择状态
            changeToCancelMode()
        }
    }

    /**
     * Reused for each open request and cleared first, so exactly one entry, the tapped file, is
     * sent.
     */
    private val playLists = ArrayList<PlayList>()

    /**
     * Media type of the latest open request, recomputed by onOpenOne on every call.
     */
    private var mediatype = 0

    private fun onOpenOne(filesPath: List<FileSendRecord.FilespathBean>, position: Int) {
        // Connection state comes from a fresh proxy; when no device is connected, only a tip is
        // shown and nothing is sent.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            try {
                ToastUtil.showToast(R.string.transmission_file_open_tv)
                playLists.clear()
                // A record with no imagepath is sent as media type 12 whatever its extension.
                // Otherwise video extensions map to 10, audio to 11 and documents or apk to 13. An
                // unlisted extension is sent as 0, because the field is reset first.
                mediatype = 0
                if (filesPath[position].Imagepath.isEmpty()) {
                    mediatype = 12
                } else {
                    if (filesPath[position].Type == "mp4" || filesPath[position].Type == "rmvb" || filesPath[position].Type == "mkv" || filesPath[position].Type == "mov" || filesPath[position].Type == "flv") {
                        mediatype = 10
                    } else if (filesPath[position].Type == "mp3" || filesPath[position].Type == "wav" || filesPath[position].Type == "m4a") {
                        mediatype = 11
                    } else if (filesPath[position].Type == "apk" || filesPath[position].Type == "txt" || filesPath[position].Type == "ppt" || filesPath[position].Type == "pptx" || filesPath[position].Type == "pdf" || filesPath[position].Type == "xls" || filesPath[position].Type == "xlsx" || filesPath[position].Type == "doc" || filesPath[position].Type == "docx") {
                        mediatype = 13
                    }
                }


                // The play-list title is the file name followed by the suffix from FileUtils.
                // Example: if those return "a" and ".mp4", the title is "a.mp4". The entry's
                // address is the record's Filepath.
                val fileName = FileUtils.instance.getFileName(filesPath[position].Filepath)
                val houZhuiName = FileUtils.instance.getHouZhui(filesPath[position].Filepath)
                val title = fileName + houZhuiName
                val playList = PlayList(title, filesPath[position].Filepath)
                playLists.add(playList)
                try {
                    // Sent as command 30200 with a CustomPlay holding mediatype and the one-entry
                    // list; a send failure is only printed, after the opening toast has already
                    // been shown.
                    mDeviceProxy?.sendNormalMsg(
                        GsonUtils.toJson(
                            VcontrolCmd(
                                30200, "0", null, null, CustomPlay(mediatype, 0, null, playLists, 0), null, null, null
                            )
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.deviceDisconnectedTip()
        }


    }

    /**
     * Shared by every record request, so replies to initData, refresh, resume and both delete
     * paths all land here, and each one fully replaces the list.
     */
    private val mFileRecordListener: MsgCallBack.IGMFileRecordListener = object : MsgCallBack.IGMFileRecordListener {
        override fun onRecvFileRecord(fileSendRecord: FileSendRecord) {
            try {
                LogUtil.w("传输文件到TV", ",,,,,,,,,,：")

                // Stops the spinner whichever path started it.
                mViewBind.srLayout.isRefreshing = false

                val data = fileSendRecord.filespath
                // Null and empty are treated alike: the list is cleared, a new adapter is
                // installed and the empty-state layout is shown.
                if (data.isNullOrEmpty()) {
                    mDataList.clear()
                    initRecyclerView()
                    mViewBind.llDesLayout.visibility = View.VISIBLE
                    if (mDataList.isEmpty()) {
                        mFooterView?.root?.visibility = View.INVISIBLE
                    }
                    LogUtil.w("ToolFragment", "空数据个数：")
                    loadingFinish = true
                    whenTvSendNewDataAndUserSelectedChoose()
                } else {
                    mViewBind.llDesLayout.visibility = View.GONE
                    try {
                        // Replaces rather than merges, then sorts by FilespathBean's own ordering.
                        fileSendRecord.filespath?.let {
                            mDataList.clear()
                            mDataList.addAll(it)
                            mDataList.sort()
                        }
                        mFooterView?.root?.visibility = View.VISIBLE
                        initRecyclerView()
                        whenTvSendNewDataAndUserSelectedChoose()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Marks the reply as handled, which lets the next onResume request a fresh
                    // list; this is set even if building the list threw.
                    loadingFinish = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemLongClick() {
        try {
            // A new dialog is created unless one is already showing, and the listener is
            // attached to it.
            if (dialog?.isAdded != true) {
                dialog = showAlertDialog(
                    getString(R.string.transmission_file_delete_title),
                    getString(R.string.transmission_file_delete_msg)
                )
            }
            (dialog as? AlertDialogFragment)?.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                // The position is read from SaveData.fileTransferPos when Sure is tapped, not when
                // the long click happened.
                override fun onSureClicked() {
                    deleteOne(
                        mDataList,
                        SaveData.getInstance().fileTransferPos
                    )
                }

                override fun onCancelClicked() {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun deleteOne(filesPath: List<FileSendRecord.FilespathBean>, position: Int) {
        try {
            // Three steps in order: a delete command for the record at position, a record request,
            // then ControlCmd(30, 0, 0). The request goes out before the last command. Each send
            // has its own try, so an out-of-range position or a send failure in the first step is
            // only printed and the request still goes out.
            mDeviceProxy?.sendNormalMsg(
                GsonUtils.toJson(
                    VcontrolCmd(
                        null, "2",
                        ControlCmd(
                            8, filesPath[position].Filepath
                        ), 20000
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDeviceProxy?.getDeviceFileTransferRecord(mFileRecordListener)

        try {
            mDeviceProxy?.sendNormalMsg(
                GsonUtils.toJson(
                    VcontrolCmd(
                        null, "2", ControlCmd(
                            30, 0, 0
                        ), 20000
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after initView finds this false, since no reply has been handled yet;
        // later resumes, such as returning from LocalSourceActivity, reload the list.
        if (loadingFinish) {
            loadingFinish = false
            mDeviceProxy?.getDeviceFileTransferRecord(mFileRecordListener)
        }
    }

    override fun onRecyclerViewItemListener(position: Int, condition: String) {
        // Both callback arguments are ignored; the row comes from SaveData.fileTransferPos, which
        // must hold the tapped position when this is called.
        onOpenOne(mDataList, SaveData.getInstance().fileTransferPos)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes null to the proxy in place of both this activity's file-transfer listener and its
        // record listener; any exception from either call is caught and printed.
        if (mDeviceProxy != null) {
            try {
                mDeviceProxy?.setFileTranserListener(null)
                mDeviceProxy?.getDeviceFileTransferRecord(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_return_title_bar -> finish()
            R.id.tv_delete_title_bar -> showRemoveDialog()
            R.id.tv_choose_title_bar -> clickChooseTitle()
            // Both select-all controls share one handler; it reads tvChooseAllTitleBar's text and
            // flips both labels together, so they stay identical.
            R.id.tv_choose_all_title_bar_top, R.id.tv_choose_all_title_bar -> {
                //全选或全不选
                if ((getString(R.string.quan_xuan) == mViewBind.tvChooseAllTitleBar.text)) {
                    mViewBind.tvChooseAllTitleBar.text = getString(R.string.quan_bu_xuan)
                    mViewBind.titleBar.tvChooseAllTitleBarTop.text = getString(R.string.quan_bu_xuan)
                    chooseAll(true)
                } else {
                    mViewBind.tvChooseAllTitleBar.text = getString(R.string.quan_xuan)
                    mViewBind.titleBar.tvChooseAllTitleBarTop.text = getString(R.string.quan_xuan)
                    chooseAll(false)
                }
            }

            R.id.rl_transfer -> {
                // Selection mode is left before LocalSourceActivity opens, so the screen is in
                // normal mode on return; the extra type=transmissionFileActivity goes with the
                // intent.
                changeToChooseMode()
                AllUtils.instance.startActivityWithParams(
                    this,
                    LocalSourceActivity::class.java,
                    arrayOf("type"),
                    arrayOf("transmissionFileActivity")
                )
            }

            R.id.tv_send_des -> {
            }

            else -> {}
        }

    }
}
