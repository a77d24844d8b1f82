/*
 * Bottom sheet that lists a movie's playback sources, each with its install state on the current
 * device, and lets the user install a missing app remotely or start playback. initView takes the
 * route arguments, starts the VIP-info and detail loads, registers the install callback and sets
 * up the grid. Each data arrival (detail, VIP info, installed-app list) goes through
 * updatePlaySourceAdapter, which rebuilds the rows from mViewModel.movieDetail, sdkInfos and
 * supportSdk. Install-progress events then update the rows already shown, in place. The callback
 * registered in initView is removed in onDestroyView.
 */
package com.pelraren.zhushou.movies.detail

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.api.model.movies.SdkInfo
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.MoviePlaySourceFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

/**
 * 视频播放来源
 */
class MovePlaySourceFragment: BaseVmVbBottomDialogFragment<PlaySourceViewModel, MoviePlaySourceFragmentBinding>() {
    @Autowired
    @JvmField
    var gmId: String? = null

    @Autowired
    @JvmField
    var iscollectfragment = false

    private val mPlaySourceShareViewModel by activityViewModels<PlaySourceShareViewModel>()

    /**
     * Maps a partner code to its icon and display name; updatePlaySourceAdapter drops any source
     * whose partner has no entry here. Codes 2 and 9 share one icon and name.
     */
    private val iconMap = HashMap<Int, Pair<Int, String>>().apply {
        put(99, Pair(com.pelraren.zhushou.res.R.drawable.play_source_movie_gimi,"光影影视会员"))
        put(1, Pair(R.drawable.play_source_movie_iqiyi,"银河奇异果"))
        put(2, Pair(R.drawable.play_source_movie_mango,"芒果TV"))
        put(4, Pair(R.drawable.play_source_movie_youku,"CIBN酷喵"))
        put(5, Pair(R.drawable.play_source_movie_qq,"云视听极光"))
        put(6, Pair(R.drawable.play_source_movie_sohu,"搜狐"))
        put(9, Pair(R.drawable.play_source_movie_mango,"芒果TV"))
        put(10, Pair(R.drawable.play_source_movie_1905,"1905视频"))
        put(11, Pair(R.drawable.play_source_movie_huanxi,"BesTV欢喜首映"))
        put(18, Pair(R.drawable.play_source_movie_bilibili,"哔哩哔哩"))
    }
    private val playSourceAdapter = PlaySourceAdapter()

    /**
     * Stays null until VIP info arrives; each row's hasInfo and isVip come from it.
     */
    private var sdkInfos: List<SdkInfo>? = null
    /**
     * Decides whether partner-99 rows are shown at all.
     */
    private var supportSdk: Boolean = false

    override fun initView() {
        // Must run first, so gmId and iscollectfragment hold the route arguments before the code
        // below reads them.
        ARouter.getInstance().inject(this)

        mViewModel.resetVipInfo()
        mViewModel.getVipInfo()

        gmId?.run {
            mViewModel.getMovieDetail(this)
        }
        // When the shared detail is for the same gmId, the updatePlaySourceAdapter call at the end
        // of initView can build rows at once instead of waiting for the load.
        if (mPlaySourceShareViewModel.movieDetail?.gmId == gmId) {
            //同一影片时沿用共享的详情数据
            mViewModel.movieDetail = mPlaySourceShareViewModel.movieDetail
        }


        AppInfoManager.registerAppCallBack(installCallback)
        // Rows get an install state only after AppInfoManager has the installed apps, so the list
        // is rebuilt once they arrive.
        AppInfoManager.getMyInstalledApps {
            updatePlaySourceAdapter()
        }

        mViewBind.close.setOnClickListener { dismiss() }
        mViewBind.gridView.adapter = playSourceAdapter
        mViewBind.gridView.layoutManager = GridLayoutManager(App.getInstance(), 1)
        // With no item animator, the frequent notifyItemChanged calls from progress events redraw
        // rows directly.
        mViewBind.gridView.itemAnimator = null

        // The action depends on installState: -1 starts a remote install and 1 plays. Any other
        // state, such as the 2 set while installing, ignores the click.
        playSourceAdapter.setOnItemClick { _, item, _ ->
            when (item.installState) {
                // 未安装：远程安装
                -1 -> {
                    AppInfoManager.installApp(item)
                    trackAppVideoPlay(item.intent?.from ?: "", "install_remote_app")
                    // The install event is tracked only when both packagename and sourceName are
                    // non-null; the page tag depends on iscollectfragment.
                    item.packagename?.run {
                        item.sourceName?.also {
                            TrackManagerMovie.trackAppEvent("install",
                                it,
                                this,
                                App.getGlobalInstance().getCurrentDevice()?.pelrarenProductName.toString(),
                                if (iscollectfragment) "favorite" else "detail_page")
                        }
                    }
                }
                // 已安装
                1 -> {
                    //点击播放
                    item.intent?.gm_intent?.run {
                        // Sends gm_intent as JSON; nothing is sent when intent or gm_intent is
                        // null.
                        ToolManager.playVideo(Gson().toJson(this)) {
                            // Only result code 0 closes the sheet, opens the remote page and
                            // uploads the play task; tracking below runs for both outcomes.
                            if (it.code == 0) {
                                dismiss()
                                openFragment(null, "/DEVICES/DevicesRemoteFragment", false, true)
                                TaskSystemUpload.uploadPlayMovie()
                            }

                            trackAppVideoPlay(item.intent?.from?:"", if(it.code == 0) "success" else "fail")
                            item.packagename?.run {
                                item.sourceName?.also {
                                    TrackManagerMovie.trackAppEvent("launch",
                                        it,
                                        this,
                                        App.getGlobalInstance().getCurrentDevice()?.pelrarenProductName.toString(),
                                        if (iscollectfragment) "favorite" else "detail_page")
                                }
                            }
                        }
                    }
                }
            }
        }

        // Builds rows right away if movieDetail was taken from the shared model; otherwise it does
        // nothing until data arrives.
        updatePlaySourceAdapter()
    }

    fun trackAppVideoPlay(source: String, result: String) {
        // Nothing is tracked while the section is empty; missing detail fields are sent as empty
        // strings.
        if (TrackManagerMovie.trackAppVideoPlaySection.isNotEmpty()) {
            TrackManagerMovie.trackAppVideoPlay(mViewModel.movieDetail?.gmId?:"",
                mViewModel.movieDetail?.name?:"",
                mViewModel.movieDetail?.type?:"",
                TrackManagerMovie.trackAppVideoPlaySection,
                source,
                result)
        }
    }

    /**
     * State 2 clears the device's cached app list and fetches it again; every event, whatever its
     * state, is then passed to updateInstallStatus.
     */
    private val installCallback: (ControlCallbackBean<InstallProgress>) -> Unit = {
        if (it.data?.state == 3) {
            ToastUtils.showLong("安装失败")
        } else if (it.data?.state == 2) {
            DeviceManager.clearInstalledApps()
            AppInfoManager.getMyInstalledApps { }
        }
        updateInstallStatus(it.data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in initView, so install events stop updating this adapter
        // once the view is gone.
        AppInfoManager.unregisterAppCallBack(installCallback)
    }

    override fun initObserver() {
        mViewModel.mViewData.movieDetailLiveData.observe(this) {
            updatePlaySourceAdapter()
        }

        mViewModel.mViewData.vipInfoLiveData.observe(this){
            sdkInfos = arrayListOf()
            supportSdk = it.supportIqiyiSdk
            sdkInfos = it.list
            updatePlaySourceAdapter()
        }
    }

    /**
     * 处理播放源数据
     */
    private fun updatePlaySourceAdapter() {
        // Does nothing until movieDetail is set. Rows are copies, so the fields set here never
        // change the list held by movieDetail.
        mViewModel.movieDetail?.run {
            val listData = arrayListOf<MovieDetailData.GmVideoExtNew>()
            gmVideoExtNew?.forEach { item ->
                val itemData = item.copy()
                iconMap[itemData.partner]?.run {
                    itemData.packagename = itemData.intent?.gm_intent?.p
                    // Progress restarts at 0 on every rebuild.
                    itemData.installProgress = 0
                    itemData.sourceIcon = this.first
                    itemData.sourceName = this.second
                    // True once VIP info has arrived, even if it lists no partners.
                    itemData.hasInfo = sdkInfos != null
                    // Matches vipCode against the SDK partner; if several match, the last one sets
                    // isVip.
                    sdkInfos?.forEach {
                        if (itemData.vipCode == it.partner) {
                            itemData.isVip = it.isVIP
                        }
                    }

                    // A null partner counts as 0, so it is always added.
                    val partner = itemData.partner ?: 0
                    if (partner == 99) {
                        if (supportSdk) {
                            listData.add(itemData)
                        }
                    } else {
                        listData.add(itemData)
                    }
                }
            }

            if (gmVideoExtNew != null) {
                // Counts only rows that were kept: 5 sources with 2 unknown partners reads 3.
                mViewBind.desc.text = "为你找到" + listData.size + "个播放源"
            }
            //处理安装状态
            if (AppInfoManager.hasInstalledApps() && listData.isNotEmpty()) {
                listData.forEach {
                    // Partner-99 rows get state 1 whatever the lookup returns; other rows take
                    // AppInfoManager's state for their package.
                    var curState = AppInfoManager.getAppState(it.packagename)
                    if (it.installState == null || curState != it.installState) {
                        curState = if (it.partner == 99) {
                            1
                        } else {
                            AppInfoManager.getAppState(it.packagename)
                        }
                        it.installState = curState
                    }
                }
            }
            // Submitted once the rows carry their install state: the list differ compares the new
            // rows with the shown ones off the main thread, and rows still without a state would
            // read as unchanged, leaving their keys blank.
            playSourceAdapter.submitList(listData)
            // Redraws every row after the list is submitted.
            playSourceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Updates the matching rows in currentList in place. Event state 1 sets 2, 2 sets 1, 3 sets
     * -1, and other states keep the row's state; progress is always copied and the row redrawn.
     */
    private fun updateInstallStatus(installProgress: InstallProgress?) {
        playSourceAdapter.currentList.forEachIndexed { index, item ->
            if (installProgress != null && installProgress.packageName == item.packagename) {
                when (installProgress.state) {
                    1 -> {
                        item.installState = 2
                    }
                    2 -> {
                        item.installState = 1
                    }
                    3 -> {
                        item.installState = -1
                    }
                    else -> { }
                }
                item.installProgress = installProgress.progress
                playSourceAdapter.notifyItemChanged(index)
            }
        }
    }

}
