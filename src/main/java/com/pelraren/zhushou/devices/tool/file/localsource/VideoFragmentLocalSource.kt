/*
 * Shows the phone's local videos in a two-column grid, lets the user select them, and asks a
 * connected device to fetch the selection over HTTP from the phone. Swipe refresh and the first
 * layout pass call mViewModel.startFindVideo. The observer then rebuilds mDataList from
 * GlobalConsts, drops entries whose names match once the extension is removed, and submits the
 * result to the adapter. sendFileToTV creates the device proxy and registers the transfer
 * listener. It then gathers the selected items, and senFileToTv turns them into playLists and
 * sends one command. Progress callbacks are matched against playLists by file name and drive the
 * tip panel, the success counters and the closing of the activity.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.base.IGMDeviceProxy
import com.pelraren.control.bean.SaveData
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.bean.vcontrol.CustomPlay
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.GlobalConsts
import com.pelraren.control.http.LogUtil
import com.pelraren.control.http.server.HttpServer
import com.pelraren.control.utils.FileUtils
import com.pelraren.control.utils.ToastUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentVideoLocalSourceBinding
import com.pelraren.zhushou.devices.tool.file.LocalSourceActivity
import com.pelraren.zhushou.devices.tool.file.VideoLocalActivity
import com.pelraren.zhushou.devices.tool.file.listener.OnDeleteChooseAllChangeListener
import com.pelraren.zhushou.devices.widget.DividerItemDecorationNew

/**
 * Also acts as the adapter's choose-all listener, so the adapter can keep mChooseAllVideo in step
 * with what the user selects.
 */
class VideoFragmentLocalSource : BaseVmVbFragment<FileViewModel, FragmentVideoLocalSourceBinding>(),
    SwipeRefreshLayout.OnRefreshListener, OnDeleteChooseAllChangeListener {

    companion object {
        private const val TAG = "VideoFragmentLocalSourc"
    }

    private var adapter: VideoFragmentAdapter? = null
    /**
     * Set in initView with an unchecked cast, so the host must be a LocalSourceActivity. The
     * counters and flags on it are shared with whatever else sends files from that activity.
     */
    private var mActivity: LocalSourceActivity? = null
    private var mChooseTvFileList: ArrayList<VideoInfo>? = null
    private var mDeviceProxy: IGMDeviceProxy? = null
    /**
     * Counts files not yet reported at 100 for the current send. It drops by one per distinct file
     * name and is set to -1 after reaching zero, so the finish block runs once per send.
     */
    private var mLeftToSend: Int = 0
    /**
     * Total file count for the current send, used for the "done/total" label.
     */
    private var mNumberFile: Int = 0
    var mVideoSize: Int = 0
    private var path: String? = null
    /**
     * The selection lives on each VideoInfo.isSelected, so this list is also the source for
     * getChooseData.
     */
    var mDataList: ArrayList<VideoInfo> = ArrayList()
    private val columnNum = 2
    private val TAG_HTTP = "HttpServer_TransferVideo"
    var mChooseAllVideo = true
    private val POSITION = "position"
    private var noContentChoose: String = ""

    /**
     * Each callback runs inside one try/catch, so any exception is only printed and later
     * callbacks still run.
     */
    private val mOnFileTransferListener: MsgCallBack.IFileTranserListener =
        object : MsgCallBack.IFileTranserListener {
            override fun onRecvTransferProgress(progress: FileTransferProgress) {
                try {
                    XGIMILOG.D("$TAG_HTTP file transfer callback")
                    if (null == progress.downloadInfo) {
                        XGIMILOG.E("$TAG_HTTP progress or progress.getDownloadInfo() is null")
                        return
                    }
                    mViewBind.layoutTips.tishi.visibility = View.GONE
                    val fileName: String? = progress.downloadInfo?.filename
                    // An empty playLists means no send from this fragment is in progress, so
                    // progress for any file is ignored.
                    if (TextUtils.isEmpty(fileName) || playLists.isEmpty()) {
                        XGIMILOG.E("$TAG_HTTP not match file")
                        if (playLists.isEmpty()) {
                            mViewBind.layoutTips.tishi.visibility = View.GONE
                        }
                        return
                    }
                    // Progress is matched on playList.title, which senFileToTv set to the file
                    // name from the path. A name matching no entry falls through to the "not
                    // match" log.
                    for (playList in playLists) {
                        if (fileName == playList.title) {
                            if (playLists.isEmpty()) {
                                return
                            }
                            val filename: String? = progress.downloadInfo?.filename
                            if (progress.downloadInfo != null && filename != null) {
                                // A value of -1 marks a failed file. failSet keeps this to one
                                // toast per file for each send.
                                if (progress.downloadInfo?.progress == -1) {
                                    if (!failSet.contains(filename)) {
                                        ToastUtil.showToast(R.string.file_transmission_send_fail)
                                        failSet.add(filename)
                                    }
                                    mViewBind.layoutTips.tishi.visibility = View.GONE
                                    XGIMILOG.E("VideoFragmentLocalSourc file ${progress.downloadInfo?.filename} progress is -1")
                                    return
                                } else if (progress.downloadInfo?.progress == 100) {
                                    mViewBind.layoutTips.pbSendFileToTv.progress = 100
                                    mViewBind.layoutTips.tishi.visibility = View.VISIBLE
                                    // sucSet guards against a repeated 100 callback for the same
                                    // file lowering the counter twice.
                                    if (!sucSet.contains(filename)) {
                                        mLeftToSend--
                                        sucSet.add(filename)
                                    }
                                    XGIMILOG.D("$TAG_HTTP file ${progress.downloadInfo?.filename} transfer ok leftToSend:$mLeftToSend")
                                    // For example, with 3 files mLeftToSend goes 3, 2, 1, 0 on
                                    // three distinct completions. The label then reads "3/3" and
                                    // the counter becomes -1.
                                    if (mLeftToSend == 0) {
                                        mLeftToSend = -1
                                        mViewBind.layoutTips.tvHasDownNumber.text =
                                            "$mNumberFile/$mNumberFile"
                                        if (sucSet.size == playLists.size) {
                                            XGIMILOG.D(
                                                "$TAG_HTTP all transfer ok leftToSend:$mLeftToSend"
                                            )
                                            ToastUtil.showToast(R.string.file_transmission_video_finish)
                                        }
                                        // The activity closes once its shared finish counter
                                        // reaches 2. It also closes at once when musicSendFile is
                                        // false, meaning no other send is waiting.
                                        mActivity?.apply {
                                            tranferFileCountFinish++
                                            if (tranferFileCountFinish == 2) {
                                                finish()
                                            } else if (!musicSendFile) {
                                                mActivity?.finish()
                                            }
                                        }
                                    }
                                    if (mLeftToSend <= 0) {
                                        mViewBind.layoutTips.tishi.visibility = View.GONE
                                    }
                                    return
                                } else {
                                    // Intermediate progress updates the bar, the name and the
                                    // count. With 4 files and 3 left the label reads "1/4".
                                    var percent = progress.downloadInfo?.progress ?: 0
                                    XGIMILOG.D("VideoFragmentLocalSourc file transfer progress:${percent}")
                                    mViewBind.layoutTips.downProgress.text =
                                        "${percent}%"
                                    mViewBind.layoutTips.pbSendFileToTv.progress = percent
                                    mViewBind.layoutTips.downName.text =
                                        progress.downloadInfo?.filename
                                    mViewBind.layoutTips.tvHasDownNumber.text =
                                        "${mNumberFile - mLeftToSend}/${mNumberFile}"
                                    mViewBind.layoutTips.tishi.visibility = View.VISIBLE
                                }
                            }
                            return
                        } else {
                            LogUtil.w(
                                "上传测试",
                                "fileName： $fileName" + "   playList.title  " + playList.title
                            )
                        }
                    }
                    XGIMILOG.E("$TAG_HTTP not match file")

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The done callback is only logged. Completion is detected from progress 100 above.
            override fun onRecvTranserDone(done: InstallAppDone) {
                LogUtil.w(Gson().toJson(done))
            }
        }
    /**
     * sucSet, failSet and playLists describe one send and are cleared at the start of senFileToTv.
     */
    private val sucSet = HashSet<String>()
    private val failSet = HashSet<String>()
    private val playLists = ArrayList<PlayList>()


    /**
     * mActivity must be set before initRecycler, because the adapter and the click setup read
     * fromTransmissionFileActivity.
     */
    override fun initView() {
        initHardCode()
        mActivity = activity as LocalSourceActivity
        initRecycler()
        initTransferTip()
        initSwip()
    }

    private fun initHardCode() {
        noContentChoose = getString(R.string.file_transmission_empty)
    }

    private fun initTransferTip() {
        mViewBind.layoutTips.tishi.visibility = View.GONE
    }

    /**
     * The proxy is created lazily and only once. The listener registered here is removed in
     * onDestroy.
     */
    private fun initGMDevice() {
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy()
            mDeviceProxy?.setFileTranserListener(mOnFileTransferListener)
        }
    }


    private fun initRecycler() {
        activity?.let { activity ->
            val ctx = activity as Context
            adapter = VideoFragmentAdapter(
                ctx,
                mActivity?.fromTransmissionFileActivity ?: false,
                mViewModel.viewModelScope
            )
            adapter?.setHasStableIds(true)
            adapter?.onDeleteChooseAllChangeListener = this
            val gridLayoutManager = GridLayoutManager(ctx, columnNum, RecyclerView.VERTICAL, false)
            mViewBind.layoutRecycle.layoutManager = gridLayoutManager
            // A change duration of zero stops the cross-fade when items are rebound after their
            // selection changes.
            mViewBind.layoutRecycle.itemAnimator?.changeDuration = 0
            mViewBind.layoutRecycle.addItemDecoration(
                DividerItemDecorationNew(
                    ctx,
                    ConvertUtils.px2dp(5f).toFloat(),
                    -1
                )
            )
            mViewBind.layoutRecycle.adapter = adapter
            // When opened from the transmission screen no item click is installed, so tapping a
            // tile does not open VideoLocalActivity.
            if (mActivity != null && mActivity!!.fromTransmissionFileActivity) {
                return
            }
            adapter?.setOnItemClick { holder, item, position ->
                if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                    val intent = Intent(activity, VideoLocalActivity::class.java)
                    intent.putExtra(POSITION, position)
                    activity.startActivity(intent)
                } else {
                    ToastUtil.deviceDisconnectedTip()
                }
            }
        }
    }

    private fun initSwip() {
        mViewBind.layoutRefresh.setColorSchemeResources(
            R.color.swiperefresh_color1,
            R.color.swiperefresh_color2,
            R.color.swiperefresh_color3,
            R.color.swiperefresh_color4
        )
        mViewBind.layoutRefresh.setOnRefreshListener(this)
        // Posting waits until the layout exists, so the refresh spinner can show during the first
        // search.
        mViewBind.layoutRefresh.post {
            mViewBind.layoutRefresh.isRefreshing = true
            context?.let {
                mViewModel.startFindVideo(it)
            }
        }
    }


    /**
     * Deduplication runs only when mDataList is not empty. When it is empty the adapter is left as
     * it was.
     */
    private fun sortVideoData() {
        LogUtil.w(TAG, "执行到这1.5")
        // This JVM-wide property makes later Arrays/Collections sorts in the process use the
        // legacy merge sort.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true")
        if (mDataList.size > 0) {
            LogUtil.w(TAG, "执行到这2")

            removeDuplicateVideo(mDataList)

        }
    }

    /**
     * Compares every pair of items and removes the later one when both names match
     * case-sensitively once the extension is removed. For example, with a.mp4, b.mp4 and a.mkv,
     * a.mkv is removed. The inner loop runs from the end toward i, so a removal does not shift
     * indices still to be checked. The passed list itself is changed.
     */
    private fun removeDuplicateVideo(data: ArrayList<VideoInfo>): List<VideoInfo> {
        var i = 0
        while (i < data.size) {
            run {
                var y: Int = data.size - 1
                while (y > i) {
                    val videoTitle1 = FileUtils.instance
                        .getFileNameNoEx(data[i].title.toString())
                    val videoTitle2 = FileUtils.instance
                        .getFileNameNoEx(data.get(y).title.toString())
                    if (videoTitle1.equals(videoTitle2, ignoreCase = false)) {
                        data.removeAt(y)
                    }
                    --y
                }
            }
            ++i
        }
        if (adapter != null) {
            // A fresh copy is passed because ListAdapter ignores a resubmission of the same list
            // instance.
            adapter!!.submitList(ArrayList(data))
            LogUtil.w(TAG, "执行到这3")
        }
        // Stores the deduplicated list in SaveData.
        SaveData.getInstance().myVideoInfo = data
        LogUtil.w(TAG, "执行到这4")

        return data
    }


    /**
     * Results come back through the video LiveData handled in initObserver, not from this call.
     */
    override fun onRefresh() {
        context?.let {
            mViewModel.startFindVideo(it)
        }
    }

    /**
     * 发送文件
     */
    fun sendFileToTV() {
        // The proxy and listener must exist before the command goes out, or early progress
        // callbacks would be missed.
        initGMDevice()
        (getChooseData())
        mChooseTvFileList?.apply {
            if (this.size > 0) {
                senFileToTv(this)
                return
            }
        }
        ToastUtil.showToast(noContentChoose)
    }

    /**
     * Builds a new list on every call. When nothing is selected it returns an empty list, not
     * null.
     */
    fun getChooseData(): List<Any>? {
        mChooseTvFileList = ArrayList()
        if (mDataList.size <= 0) {
        } else {
            for (i in 0 until mDataList.size) {
                if (mDataList[i].isSelected) {
                    mChooseTvFileList?.add(mDataList[i])
                }
            }
        }
        return mChooseTvFileList
    }

    fun chooseAll(chooseAll: Boolean) {
        dataChooseDeleteAll(chooseAll)
        mChooseAllVideo = chooseAll
    }

    /**
     * Updates both the adapter's choose-all flag and each item's isSelected, then rebinds every
     * row. An empty list changes nothing here.
     */
    private fun dataChooseDeleteAll(chooseAll: Boolean) {
        if (mDataList.size > 0) {
            adapter?.setChooseAll(chooseAll)
            mDataList.forEach { videoInfo ->
                if (chooseAll) {
                    videoInfo.setAllChooseTrue(false)
                    videoInfo.isSelected = true
                } else {
                    videoInfo.setAllChooseFalse(false)
                    videoInfo.isSelected = false
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    fun senFileToTv(data: List<VideoInfo>) {

        // If the device is not connected nothing is reset and the earlier send's state stays.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            playLists.clear()
            failSet.clear()
            sucSet.clear()
            mActivity?.videoSendFile = true
            for (i in 0 until data.size) {
                val random = "video-item-" + data[i].id
                val filePath = data[i].filePath ?: ""
                val url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + random + "#" + filePath
                val playList = PlayList("." + FileUtils.instance.getHouZhui(filePath), null, null, url,
                    FileUtils.instance.getFileName(filePath), null)
                playLists.add(playList)
                XGIMILOG.D("send file to tv for video list iterator:$url")
            }

            // Both counters start at the number of files, so the label begins at "0/n".
            mLeftToSend = playLists.size
            mNumberFile = mLeftToSend

            try {
                // If mDeviceProxy is null this block is skipped and the waiting toast still shows.
                mDeviceProxy?.apply {
                    val customPlay = CustomPlay(20, 0, null, playLists, 0)
                    val cmd = VcontrolCmd(30200, "2", null, null, customPlay, null, null, null)
                    val start = GsonUtils.toJson(cmd)
                    this.sendNormalMsg(start)
                }
                ToastUtil.showToast(R.string.file_transmission_waiting)
                XGIMILOG.D("send file to tv for video count:" + playLists.size)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(R.string.file_transmission_fail)
            }
        } else {
            ToastUtil.deviceDisconnectedTip()
        }
    }

    /**
     * Called by the adapter when every item becomes selected.
     */
    override fun showChooseAllTrueTitle() {
        mChooseAllVideo = true
    }

    override fun showChooseAllFalseTitle() {
        mChooseAllVideo = false
    }


    /**
     * Unregisters so the proxy stops calling into this fragment after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDeviceProxy?.setFileTranserListener(null)
    }

    override fun initObserver() {
        // The emitted value is not used; the list is rebuilt from GlobalConsts each time.
        mViewModel.mViewData.video.observe(this) {
            if (GlobalConsts.videoList.isNotEmpty()) {
                mVideoSize = GlobalConsts.videoList.size
                // When the counts differ, the key list size is used so the key index stays in
                // range. Each key's video list from mVideoMap is appended in key order.
                if (GlobalConsts.videoList.size != GlobalConsts.mVideoKeyList.size) {
                    mVideoSize = GlobalConsts.mVideoKeyList.size
                }
                mDataList.clear()
                for (m in 0 until mVideoSize) {
                    if (GlobalConsts.mVideoKeyList.size > 0) {
                        path = GlobalConsts.mVideoKeyList[m]
                        val videoList =
                            GlobalConsts.mVideoMap[path] as ArrayList<VideoInfo>?
                        if (videoList != null) {
                            mDataList.addAll(videoList)
                        }
                    }
                }
                sortVideoData()
                LogUtil.w(TAG, "执行到这1")

            } else {
                mDataList.clear()
                adapter?.submitList(ArrayList())
            }

           // The spinner is stopped two seconds after each update, whether or not any videos were
           // found.
           mViewBind.layoutRefresh.postDelayed({
                   mViewBind.layoutRefresh.isRefreshing = false
                   LogUtil.w(TAG, "查询完毕111")
               }, 2000)

        }
    }

}
