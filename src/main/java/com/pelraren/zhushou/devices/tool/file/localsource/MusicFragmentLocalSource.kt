/*
 * Shows the music files found by the view model as a selectable list, and either asks the
 * connected device to play a window of tracks or sends the selected tracks to it while showing
 * transfer progress. initView sets up the device proxy, the adapter, the tips panel and
 * pull-to-refresh, and pull-to-refresh calls mViewModel.startFindMusic. initObserver then sorts
 * the shared GlobalConsts.mp3Infos and submits a copy of it to the adapter. Tapping an item fills
 * ApplyTitleDanLi.SIntance.mp3s, sendJson turns that list into mPlayLists of local HTTP URLs, and
 * sendLocalMusicToTv sends it as a serialized VcontrolCmd. sendFileToTV registers the progress
 * listener before senFileToTv builds playLists and the counters, and the listener counts files
 * down as they report 100.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.base.IGMDeviceProxy
import com.pelraren.control.bean.file.ApplyTitleDanLi
import com.pelraren.control.bean.file.Mp3Info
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
import com.pelraren.zhushou.devices.databinding.FragmentMusicLocalSourceBinding
import com.pelraren.zhushou.devices.databinding.ItemMusicFragmentLocalSourceBinding
import com.pelraren.zhushou.devices.tool.file.LocalSourceActivity
import com.pelraren.zhushou.devices.tool.file.PinyinComparator
import com.pelraren.zhushou.devices.tool.file.listener.OnDeleteChooseAllChangeListener
import java.util.Collections

/**
 * 本地音乐Fragment
 */
class MusicFragmentLocalSource : BaseVmVbFragment<FileViewModel, FragmentMusicLocalSourceBinding>(),
    SwipeRefreshLayout.OnRefreshListener, OnDeleteChooseAllChangeListener {

    /**
     * initObserver points this at the shared GlobalConsts.mp3Infos list itself, so the isSelcted
     * flags set by dataChooseDeleteAll are on the same Mp3Info objects the adapter shows and
     * getChooseData reads.
     */
    var mDataList: List<Mp3Info> = mutableListOf()
    private var adapter: MusicFragmentAdapter? = null
    /**
     * Select-all state, set by chooseAll and by the adapter's callbacks showChooseAllTrueTitle and
     * showChooseAllFalseTitle.
     */
    var mChooseAllMusic: Boolean = true
    /**
     * Files not yet reported at 100 percent. senFileToTv sets it to playLists.size and the
     * listener lowers it once per file name. After it reaches zero it is set to -1, so later 100
     * percent reports only push it lower and never run the completion block again.
     */
    private var mLeftToSend = 0
    /**
     * Total number of files in the current transfer, used as the denominator of the "done/total"
     * text.
     */
    private var mNumberFile = 0
    private var mDeviceProxy: IGMDeviceProxy? = null
    private var mActivity: LocalSourceActivity? = null
    /**
     * Rebuilt from mDataList on every getChooseData call.
     */
    private var mChooseTvFileList: ArrayList<Mp3Info>? = null
    private val TAG: String = "HttpServer_TransferMusic"

    /**
     * Play list for the tap-to-play path. sendJson must rebuild it before sendLocalMusicToTv
     * serializes it, or the device gets the previous window.
     */
    private val mPlayLists: MutableList<PlayList> = mutableListOf()
    companion object {
        // Player identifier passed as the last CustomPlay argument in both the play command and
        // the transfer command. It is a mutable companion field, so every instance shares it.
        var MUSIC_TAI_HE: String = "com.pelraren.taihe"
    }




    override fun initView() {
        // mActivity must be set before initRecycler, which reads fromTransmissionFileActivity from
        // it.
        mActivity = activity as LocalSourceActivity
        initGMDevice()
        initRecycler()
        initTransferTip()
        initSwip()
    }

    private fun initTransferTip() {
        mViewBind.layoutTips.tishi.visibility = View.GONE
    }

    private fun initGMDevice() {
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy()
        }
    }

    private fun initRecycler() {
        //本地更改（传输）适配器
        adapter = MusicFragmentAdapter(mActivity?.fromTransmissionFileActivity ?: false)
        adapter?.setHasStableIds(true)
        adapter?.onDeleteChooseAllChangeListener = this@MusicFragmentLocalSource

        val manager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mViewBind.layoutRecycle.layoutManager = manager

        // A zero change duration makes selection rebinds skip the default cross-fade.
        mViewBind.layoutRecycle.itemAnimator!!.changeDuration = 0

        mViewBind.layoutRecycle.adapter = adapter
        if (mActivity?.fromTransmissionFileActivity == true) {
            return
        }
        initClickEnter()
    }

    private fun initClickEnter() {
        //item点击进入播放音乐
        adapter?.setOnItemClick { _: ItemMusicFragmentLocalSourceBinding, _: Mp3Info, mpos: Int ->
            try {
                // The tapped adapter position is used as an index into GlobalConsts.mp3Infos. This
                // works because the adapter holds a copy of that list in the same sorted order.
                if (mDeviceProxy == null || !mDeviceProxy!!.isConnectedToDevice || GlobalConsts.mp3Infos.isEmpty())
                    ToastUtil.deviceDisconnectedTip()
                else {
                    ApplyTitleDanLi.SIntance.mp3s.clear()
                    ApplyTitleDanLi.SIntance.guangList.clear()
                    // Lists shorter than 21 tracks are sent whole, starting at the tapped track.
                    // Longer lists are cut to a 21-track window that begins at the tapped track,
                    // and playback starts at index 0 of that window.
                    if (GlobalConsts.mp3Infos.size < 21) {
                        ApplyTitleDanLi.SIntance.mp3s.addAll(GlobalConsts.mp3Infos)
                        ApplyTitleDanLi.SIntance.musicPostion = mpos
                        sendJson(mpos)
                        //发送HTTPserver地址
                        sendLocalMusicToTv(mpos)
                    } else {
                        // The window wraps past the end. For example, with 30 tracks and a tap on
                        // index 15, indices 15 to 29 are added first (15 tracks).
                        if (mpos + 21 >= GlobalConsts.mp3Infos.size) {
                            run {
                                var i= mpos
                                val j= GlobalConsts.mp3Infos.size
                                while (i<j){
                                    ApplyTitleDanLi.SIntance.mp3s.add(GlobalConsts.mp3Infos[i])
                                    i++
                                }
                            }
                            // The wrap continues from the start: with 30 tracks and a tap at 15,
                            // alertJ = 15 + 21 - 30 = 6, so indices 0 to 5 are added, giving 21
                            // tracks.
                            val alertJ = mpos + 21 - GlobalConsts.mp3Infos.size
                         for (i in 0 until alertJ){
                             ApplyTitleDanLi.SIntance.mp3s.add(GlobalConsts.mp3Infos[i])
                         }
                            sendJson(0)
                            ApplyTitleDanLi.SIntance.musicPostion = 0
                            sendLocalMusicToTv(0)
                        } else {
                            // No wrap is needed. For example, with 50 tracks and a tap at 5,
                            // indices 5 to 25 are added. At i = 26 the size check sees 21 entries,
                            // sends, and stops. Because mpos + 21 < size, the loop always reaches
                            // that check before it ends.
                            run {
                                var i= mpos
                                val j= GlobalConsts.mp3Infos.size
                                while (i<j){
                                    if (ApplyTitleDanLi.SIntance.mp3s.size> 20){
                                        ApplyTitleDanLi.SIntance.musicPostion = 0
                                        sendJson(0)
                                        sendLocalMusicToTv(0)
                                        break
                                    }else{
                                        ApplyTitleDanLi.SIntance.mp3s.add(GlobalConsts.mp3Infos[i])
                                    }
                                    i++
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 请求播放音乐
     */
    private fun sendLocalMusicToTv(mpos: Int) {
        // Sends the mPlayLists built by sendJson, with mpos as the start index. If mDeviceProxy is
        // null nothing is sent, and exceptions are only printed.
        try {
            val player = MUSIC_TAI_HE
            XGIMILOG.D("send file to tv for cast music ${mPlayLists.size}")
            mDeviceProxy?.let {
                val customPlay = CustomPlay(1, 0, null, mPlayLists, mpos, player)
                val vcontrolCmd = VcontrolCmd(30200, "2", null, null, customPlay, null, null, null)
                val json = GsonUtils.toJson(vcontrolCmd)
                it.sendNormalMsg(json)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds mPlayLists with one entry per track in ApplyTitleDanLi.SIntance.mp3s, in the same
     * order, carrying title, artist and the URL from sendMusicJson for that index.
     */
    fun sendJson(postion: Int){
        mPlayLists.clear()
        for (i in 0 until ApplyTitleDanLi.SIntance.mp3s.size) {
            val playlist = PlayList(
                null,
                null,
                null,
                    ApplyTitleDanLi.SIntance.mp3s[i].title,
                    ApplyTitleDanLi.SIntance.mp3s[i].artist,
                sendMusicJson(i), null
            )
            mPlayLists.add(playlist)
            XGIMILOG.D("send file to tv for cast music iterator:$playlist")
        }
    }


    /**
     * 拼接音乐的HTTP播放地址
     * @param postion Int
     * @return String
     */
    fun sendMusicJson(postion: Int): String{
        try {
            val mp3Info = ApplyTitleDanLi.SIntance.mp3s[postion]
            val not = "audio-item-" + mp3Info.id

            val uriPlay = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + not

            return uriPlay
        }catch (e: Exception){
            e.printStackTrace()
        }
        return ""

    }



    private fun initSwip() {
        mViewBind.layoutRefresh.setColorSchemeResources(
            R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
            R.color.swiperefresh_color4
        )
        mViewBind.layoutRefresh.setOnRefreshListener(this)
        // Posting defers the spinner and the first music search until the view's message queue
        // runs, after initView has returned.
        mViewBind.layoutRefresh.post {
            mViewBind.layoutRefresh.isRefreshing = true
            mViewModel.startFindMusic()
        }
    }

    override fun onRefresh() {
        mViewModel.startFindMusic()
    }

    fun sendFileToTV() {
        // The listener is registered before anything is sent, so early progress reports are not
        // missed.
        initGMDeviceListener()
        mChooseTvFileList = getChooseData() as ArrayList<Mp3Info>?
        if (mChooseTvFileList != null && mChooseTvFileList!!.size > 0) {
            senFileToTv(mChooseTvFileList!!)
        } else {
            ToastUtil.showToast(R.string.file_transmission_no_file_choose)
        }
    }

    /**
     * File names already reported as failed (failSet) and as completed (sucSet). They limit the
     * failure toast and the mLeftToSend decrement to once per name. senFileToTv clears both.
     */
    private val failSet: MutableSet<String> = mutableSetOf()
    private val sucSet: MutableSet<String> = mutableSetOf()
    /**
     * 文件传输进度监听
     */
    private val mOnFileTransferListener: MsgCallBack.IFileTranserListener =
        object :
            MsgCallBack.IFileTranserListener {
            // Each report is matched by its downloadInfo filename against the title of every entry
            // in playLists. Only the first matching entry is handled, after which the method
            // returns.
            override fun onRecvTransferProgress(progress: FileTransferProgress) {
                try {
                    XGIMILOG.D(TAG + " file transfer callback")
                    if (progress.downloadInfo == null) {
                        XGIMILOG.E(TAG + " progress or progress.getDownloadInfo() is null")
                        return
                    }

                    mViewBind.layoutTips.tishi.visibility = View.GONE
                    val fileName = progress.downloadInfo?.filename ?: ""
                    // An empty file name or an empty playLists counts as "no match" and only hides
                    // the tips panel.
                    if (TextUtils.isEmpty(fileName) || playLists == null || playLists.size <= 0) {
                        XGIMILOG.E(TAG + " not match file")
                        val data = playLists
                        if (data.size == 0) {
                            mViewBind.layoutTips.tishi.visibility =
                                View.GONE
                        }
                    } else {
                        for (playList in playLists) {
                            if (fileName == playList.title) {
                                val data = playLists
                                if (data.size == 0) {
                                    return
                                }
                                if (progress.downloadInfo == null) return
                                val fName = progress.downloadInfo?.filename
                                if (fName == null) return
                                // A progress of -1 marks failure. The toast is shown once per
                                // name, the panel is hidden, and the report is not counted toward
                                // completion.
                                if (progress.downloadInfo?.progress == -1) {
                                    // -1:传输失败
                                    if (!failSet.contains(fName)) {
                                        ToastUtil.showToast(R.string.file_transmission_send_fail)
                                        failSet.add(fName)
                                    }
                                    mViewBind.layoutTips.tishi.visibility = View.GONE
                                    XGIMILOG.E(
                                        TAG + " file " + progress.downloadInfo?.filename + " progress is -1"
                                    )
                                    return
                                }
                                // At 100 the file is counted once, even if the device repeats the
                                // report.
                                if (progress.downloadInfo?.progress == 100) {
                                    mViewBind.layoutTips.pbSendFileToTv.progress = 100
                                    mViewBind.layoutTips.tishi.visibility =
                                        View.VISIBLE
                                    if (!sucSet.contains(fName)) {
                                        mLeftToSend--
                                        sucSet.add(fName)
                                    }
                                    XGIMILOG.D(
                                        TAG + " file " + progress.downloadInfo?.filename + " transfer ok leftToSend:" + mLeftToSend
                                    )
                                    // The last outstanding file finished, so the text shows the
                                    // full total, for example "5/5".
                                    if (mLeftToSend == 0) {
                                        mLeftToSend = -1
                                        mViewBind.layoutTips.tvHasDownNumber
                                            .text =
                                            (mNumberFile.toString() + "/" + mNumberFile)
                                        // The success toast appears only if every entry in
                                        // playLists reached 100. Failed files are never added to
                                        // sucSet.
                                        if (sucSet.size == playLists.size) {
                                            XGIMILOG.D(
                                                TAG + " all transfer ok leftToSend:" + mLeftToSend
                                            )
                                            ToastUtil.showToast(R.string.file_transmission_finish)
                                        }
                                        // tranferFileCountFinish is shared through the activity.
                                        // If videoSendFile is false the activity finishes now.
                                        // Otherwise it stays open until the counter reaches 2.
                                        val activity = mActivity
                                        if (activity != null) {
                                            activity.tranferFileCountFinish =
                                                activity.tranferFileCountFinish + 1
                                            if (activity.tranferFileCountFinish == 2) {
                                                activity.finish()
                                            } else if (!activity.videoSendFile) {
                                                activity.finish()
                                            }
                                            if (mLeftToSend <= 0) {
                                                mViewBind.layoutTips.tishi.visibility =
                                                    View.GONE
                                            }
                                        }
                                    }
                                } else {
                                    // This branch handles progress between the failure and
                                    // completion values. It shows the percentage, the bar, the
                                    // file name and the completed count.
                                    val progbarPercentTranferMusic =
                                        progress.downloadInfo?.progress ?: 0
                                    XGIMILOG.D(
                                        TAG + " file transfer progress:" + progbarPercentTranferMusic
                                    )
                                    mViewBind.layoutTips.downProgress
                                        .text = "$progbarPercentTranferMusic%"
                                    mViewBind.layoutTips.pbSendFileToTv
                                        .progress = progbarPercentTranferMusic
                                    mViewBind.layoutTips.downName
                                        .text = progress.downloadInfo?.filename
                                    LogUtil.w("ToolFragment", "进度： " + progbarPercentTranferMusic)

                                    //已发送数量 = 总数量 - 剩余要发送的数目
                                    val leftNum = mNumberFile - mLeftToSend
                                    mViewBind.layoutTips.tvHasDownNumber
                                        .text = (leftNum.toString() + "/" + mNumberFile)
                                    mViewBind.layoutTips.tishi.visibility =
                                        View.VISIBLE
                                }
                                return
                            }
                            LogUtil.w(
                                "上传测试",
                                "fileName： " + fileName + "   " + "playList.title  " + playList.title
                            )
                        }
                        // No entry title matched the reported file name.
                        XGIMILOG.E(TAG + " not match file")
                        val data = playLists
                        if (data.size == 0) {
                            mViewBind.layoutTips.tishi.visibility =
                                View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRecvTranserDone(done: InstallAppDone) {}
        }
    /**
     * Declared after the listener, which is fine because the listener only reads it when a
     * callback arrives, not during construction.
     */
    private val playLists: ArrayList<PlayList> = ArrayList()

    /**
     * 注册文件传输监听
     */
    private fun initGMDeviceListener() {
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy()
        }
        // Replaces any listener previously set on the proxy.
        mDeviceProxy?.setFileTranserListener(mOnFileTransferListener)
    }

    /**
     * 获取选中的数据
     *
     * @return 返回list
     */
    fun getChooseData(): List<Any> {
        // Collects the selected tracks in list order. The result is empty when mDataList is empty
        // or nothing is selected.
        mChooseTvFileList = java.util.ArrayList()
        if (mDataList != null&&mDataList.size > 0) for (i in mDataList.indices) {
            val music = mDataList[i]
            if (music.isSelcted) {
                (mChooseTvFileList as java.util.ArrayList<Mp3Info>).add(music)
            }
        }
        return mChooseTvFileList!!
    }

    /**
     * 全选
     *
     * @param _chooseAll
     */
    fun chooseAll(_chooseAll: Boolean) {
        // Selection flags are updated before mChooseAllMusic, so the adapter is already rebound
        // when the title state changes.
        dataChooseDeleteAll(_chooseAll)
        mChooseAllMusic = _chooseAll
    }

    /**
     * 数据全选
     *
     * @param chooseAll
     */
    private fun dataChooseDeleteAll(chooseAll: Boolean) {
        // An empty list changes nothing, including the adapter's chooseAll flag. Otherwise every
        // item's flag is set and the whole list is rebound.
        if (!mDataList.isEmpty()) {
            adapter?.chooseAll = chooseAll
            for (music in mDataList) {
                if (chooseAll) {
                    music.setAllChooseTrue(false)
                    music.isSelcted = true
                } else {
                    music.setAllChooseFalse(false)
                    music.isSelcted = false
                }

            }
            adapter?.notifyDataSetChanged()

        }
    }

    /**
     * 文件传输
     */
    fun senFileToTv(data: List<Mp3Info>) {
        // The connection is checked on a proxy obtained from the factory, while the command is
        // sent through mDeviceProxy.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            playLists.clear()
            failSet.clear()
            sucSet.clear()
            mActivity?.musicSendFile = true
            for (i in data.indices) {
                // Each URL is the audio-item path followed by "#" and the file's own url, which is
                // treated as empty when null. For example, id 7 with url "/sdcard/a.mp3" gives
                // ".../audio-item-7#/sdcard/a.mp3".
                val not = "audio-item-" + data[i].id
                var url = data[i].url
                if (url == null) url = ""
                val uriPlay = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + not + "#" + url
                val playlist = PlayList(
                    "." + FileUtils.instance.getHouZhui(url), null, null, uriPlay,
                    FileUtils.instance.getFileName(url), null
                )
                playLists.add(playlist)
                XGIMILOG.D("send file to tv for music list iterator:$uriPlay")
            }

            // Both counters start at the number of entries. The listener lowers mLeftToSend, while
            // mNumberFile stays fixed as the total.
            mLeftToSend = playLists.size
            mNumberFile = mLeftToSend
            try {
                mDeviceProxy?.let {
                    val customPlay =
                        CustomPlay(22, 0, null, playLists, 0, MUSIC_TAI_HE)
                    val vcontrolCmd = VcontrolCmd(
                        30200,
                        "2",
                        null,
                        null,
                        customPlay,
                        null,
                        null,
                        null
                    )
                    val json = GsonUtils.toJson(vcontrolCmd)
                    it.sendNormalMsg(json)
                }
                ToastUtil.showToast(R.string.file_transmission_waiting)
                XGIMILOG.D("send file to tv for music count:" + playLists.size)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(R.string.file_transmission_fail)
            }
        } else {
            ToastUtil.deviceDisconnectedTip()
        }
    }

    override fun showChooseAllTrueTitle() {
        mChooseAllMusic = true
    }

    override fun showChooseAllFalseTitle() {
        mChooseAllMusic = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops the proxy from calling into this fragment's views after it
        // is destroyed.
        if (mDeviceProxy != null && mDeviceProxy != null) mDeviceProxy?.setFileTranserListener(
            null
        )
    }

    override fun initObserver() {
        // The observed value itself is ignored. The handler reads GlobalConsts.mp3Infos directly.
        mViewModel.mViewData.music.observe(this) {
            if (GlobalConsts.mp3Infos != null && !GlobalConsts.mp3Infos.isEmpty()) {
                //排序改用旧版归并排序实现
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true")
                //对文件进行排序
                Collections.sort(
                    GlobalConsts.mp3Infos,
                    PinyinComparator()
                )
                // The shared list is sorted in place with PinyinComparator, so the tap handler's
                // indexes into GlobalConsts.mp3Infos follow the displayed order.
                mDataList = GlobalConsts.mp3Infos
                // The adapter gets a new ArrayList, not the shared list, so later in-place changes
                // to GlobalConsts.mp3Infos do not alter the list the adapter holds.
                val data = ArrayList(mDataList)
                if (adapter != null && adapter != null) {
                    adapter?.submitList(data)
                }
            } else {
                mDataList = ArrayList()
                adapter?.submitList(ArrayList())
            }
            // The spinner is hidden 2000 ms after data arrives, whether or not the list is empty.
            mViewBind.layoutRefresh.postDelayed({ mViewBind.layoutRefresh.isRefreshing = false }, 2000)
        }
    }

}
