/*
 * Shows the movie cache list of the currently chosen device, lets the user select entries and
 * sends command maps to that device through the view model. Observers on the shared current device
 * start two polling coroutines: one refreshes the cache list every 2 seconds and one re-reads the
 * device's online flag every 30 seconds. The cache refresh is skipped while that flag is false.
 * Item taps either toggle selection in edit mode or send commands chosen from the entry's status.
 * After any command result arrives the cache is fetched again. The list, edit title and empty view
 * follow each new cache result.
 */
package com.pelraren.zhushou.movies.gmax

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.movies.DeviceCacheBean
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.layout.zhushou.ToolBarEditFragment
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxLocalFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class GmaxLocalFragment : BaseVmVbFragment<GmaxLocalViewModel, GmaxLocalFragmentBinding>() {
    private val gmaxLocalCacheAdapter = GmaxLocalCacheAdapter()
    /**
     * Toggled only by the toolbar's right title; it decides whether item taps change the selection
     * or send commands.
     */
    private var isEditing: Boolean = false
    private var toolBarFragment: ToolBarEditFragment? = null

    /**
     * Serial number of the observed device; both polling loops run only while it is non-empty.
     */
    private var serialNo = ""

    /**
     * Holds the selected entries; taps keep at most one entry per showId, while select-all copies
     * the adapter's current list.
     */
    private val selectMovieList = mutableListOf<DeviceCacheBean.MovieCache>()

    private var loadingCacheJob: Job? = null
    private var deviceIntervalJob: Job? = null

    /**
     * Starts true, so the 2-second cache polling runs before the first 30-second online check has
     * returned.
     */
    private var isOnline = true

    override fun initView() {
        ARouter.getInstance().inject(this)
        toolBarFragment =
            childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarEditFragment
        toolBarFragment?.updateTitle(getString(R.string.local_film_library))
        toolBarFragment?.updateRightTitle("")
        // Leaving edit mode clears the selection and resets the delete button, so reopening edit
        // mode starts with nothing selected.
        toolBarFragment?.setRightTitleOnClickListener {
            isEditing = !isEditing
            if (isEditing) {
                mViewBind.tvHelp.gone()
                mViewBind.clEdit.visibility()
            } else {
                selectMovieList.clear()
                gmaxLocalCacheAdapter.updateSelectList(selectMovieList)
                updateDelete()
                mViewBind.tvHelp.visibility()
                mViewBind.clEdit.gone()
            }
            toolBarFragment?.updateRightTitle(getString(if (isEditing) R.string.cancel else R.string.edit))
            gmaxLocalCacheAdapter.showSelect(isEditing)
        }

        mViewBind.tvHelp.setOnClickListener {
            openFragment(path = "/MOVIES/GmaxHelpFragment")
        }

        mViewBind.clDevice.setOnClickListener {
            openFragment(path = "/MOVIES/SwitchDeviceFragment")
        }

        initList()
        // Selects every row the adapter holds now; rows that arrive in later cache refreshes are
        // not added.
        mViewBind.tvAllSelect.setOnClickListener {
            selectMovieList.clear()
            selectMovieList.addAll(gmaxLocalCacheAdapter.currentList)
            gmaxLocalCacheAdapter.updateSelectList(selectMovieList)
            updateDelete()
        }

        // Does nothing with an empty selection, so no delete command is sent for zero entries.
        mViewBind.tvDelete.setOnClickListener {
            if (selectMovieList.isNotEmpty()) {
                deleteSelect()
            }
        }
        TrackManagerMovie.trackGmaxPageView("download_management")
    }

    /**
     * Switches the delete button's background and text colour between two looks, one for an empty
     * selection and one for a non-empty selection; call it after every change to selectMovieList.
     */
    private fun updateDelete() {
        if (selectMovieList.isEmpty()) {
            mViewBind.tvDelete.background = AppCompatResources.getDrawable(
                App.instance,
                R.drawable.bg_eaeaeb_corner_4
            )
            mViewBind.tvDelete.setTextColor(ResourceUtil.getColor(com.pelraren.zhushou.res.R.color.text_light))
        } else {
            mViewBind.tvDelete.background = AppCompatResources.getDrawable(
                App.instance,
                R.drawable.bg_f0f0f1_corner_4
            )
            mViewBind.tvDelete.setTextColor(ResourceUtil.getColor(com.pelraren.zhushou.res.R.color.black_333337))
        }
    }

    private fun initList() {
        mViewBind.recyclerCache.layoutManager = LinearLayoutManager(
            mViewBind.root.context, LinearLayoutManager.VERTICAL, false
        )
        mViewBind.recyclerCache.adapter = gmaxLocalCacheAdapter
        // With no item animator, rows from the repeated cache refreshes are replaced without
        // change animations.
        mViewBind.recyclerCache.itemAnimator = null
        gmaxLocalCacheAdapter.setOnItemClick { _, movieCache, _ ->
            if (isEditing) {
                // Scans from the end and removes the first entry with the same showId, then
                // returns; only when none matches is the tapped entry added, so a tap toggles
                // selection.
                for (i in selectMovieList.size - 1 downTo 0) {
                    if (selectMovieList[i].showId == movieCache.showId) {
                        selectMovieList.removeAt(i)
                        gmaxLocalCacheAdapter.updateSelectList(selectMovieList)
                        updateDelete()
                        return@setOnItemClick
                    }
                }
                selectMovieList.add(movieCache)
                gmaxLocalCacheAdapter.updateSelectList(selectMovieList)
                updateDelete()
            } else {
                // Chooses the action pair: status 7 gives (1, 3) and every other status gives (3,
                // 5).
                var actions: Array<Int> = when (movieCache.status) {
                    7 -> {
                        arrayOf(1, 3)
                    }
                    else -> {
                        arrayOf(3, 5)
                    }
                }
                // A status 7 entry with error code "206" also refreshes the VIP status, whose
                // observer may show a toast, and uses actions (4, 1) instead.
                if (movieCache.status == 7 && movieCache.errorCode == "206") {
                    mViewModel.fetchVipStatus()
                    actions = arrayOf(4, 1)
                }
                val commonMap = hashMapOf<String, Any>()
                val action1 = hashMapOf<String, Any>()
                val action2 = hashMapOf<String, Any>()
                // Builds one map with the serial number and a "commands" array. For example,
                // status 0 sends actions 3 then 5, each with this one entry. Statuses outside -1,
                // 0, 1, 2, 3 and 7 send nothing.
                when (movieCache.status) {
                    -1, 0 -> {
                        action1["action"] = actions[0]
                        action1["videos"] = arrayOf(movieCache)

                        action2["action"] = actions[1]
                        action2["videos"] = arrayOf(movieCache)

                        commonMap["serialNo"] = serialNo
                        commonMap["commands"] = arrayOf(action1, action2)
                        mViewModel.sendCommand(commonMap)
                    }
                    // Status 1 ignores the chosen pair and sends a single action 2.
                    1 -> {
                        action1["action"] = 2
                        action1["videos"] = arrayOf(movieCache)
                        commonMap["serialNo"] = serialNo
                        commonMap["commands"] = arrayOf(action1)
                        mViewModel.sendCommand(commonMap)
                    }
                    2, 3, 7 -> {
                        action1["action"] = actions[0]
                        action1["videos"] = arrayOf(movieCache)

                        action2["action"] = actions[1]
                        action2["videos"] = arrayOf(movieCache)

                        commonMap["serialNo"] = serialNo
                        commonMap["commands"] = arrayOf(action1, action2)
                        mViewModel.sendCommand(commonMap)
                    }
                }
            }
        }
    }

    /**
     * Sends actions 4 and 5 for every selected entry in one request, then clears the selection.
     * The delete button's look is not reset here.
     */
    private fun deleteSelect() {
        val commonMap = hashMapOf<String, Any>()
        val action1 = hashMapOf<String, Any>()
        val action2 = hashMapOf<String, Any>()
        action1["action"] = 4
        action1["videos"] = selectMovieList

        action2["action"] = 5
        action2["videos"] = selectMovieList

        commonMap["serialNo"] = serialNo
        commonMap["commands"] = arrayOf(action1, action2)
        mViewModel.sendCommand(commonMap)
        selectMovieList.clear()
        gmaxLocalCacheAdapter.updateSelectList(selectMovieList)
    }

    override fun initObserver() {
        mViewModel.fetchVipStatus()
        // Each change of the shared current device refreshes the header and requests its cache.
        // updateGridList also runs for null, which hides the device bar.
        App.globalInstance.getMViewData().currentGmaxLocalDevice.observe(this) {
            if (it != null) {
                mViewBind.tvDeviceOnline.text = if (it.isOnline) "在线" else "离线"
                mViewModel.getDeviceCache(it.sn.toString())
                mViewBind.imgDevice.load(it.spuConfQueryDTO?.mediumImage)
                mViewBind.tvDeviceName.text = it.productName
            }
            updateGridList(it)

        }

        // Shows the same toast when the 4K VIP data is missing and when it has no end time.
        App.globalInstance.observeGmaxVipData(this, {
            if (it?.youku_fourk != null) {
                if (it.youku_fourk?.vipEndTime == null)
                    ToastUtil.showToast("请前往大屏端GMAX频道确认会员是否未过期")
            } else {
                ToastUtil.showToast("请前往大屏端GMAX频道确认会员是否未过期")
            }
        })

        // Any command result triggers a fresh cache fetch, so the list reflects the device's
        // reaction.
        mViewModel.getMViewData().sendCommandLiveData.observe(this) {
            mViewModel.getDeviceCache(serialNo)
        }

        // A non-empty list restores the edit or cancel title. An empty list removes the title and
        // hides the edit bar, but isEditing keeps its value.
        mViewModel.getMViewData().movieCacheLiveData.observe(this) {
            if (it.isNotEmpty()) {
                mViewBind.llEmpty.gone()
                toolBarFragment?.updateRightTitle(getString(if (isEditing) R.string.cancel else R.string.edit))
            } else {
                mViewBind.llEmpty.visibility()
                toolBarFragment?.updateRightTitle("")
                mViewBind.tvHelp.visibility()
                mViewBind.clEdit.gone()
                mViewBind.tvCacheEmpty.text =
                    getString(R.string.cache_empty)
            }
            gmaxLocalCacheAdapter.submitList(it)
        }

        // On a fetch error the list is emptied and the error text is shown in the empty view.
        mViewModel.getMViewData().movieCacheErrorLiveData.observe(this) {
            mViewBind.llEmpty.visibility()
            mViewBind.tvCacheEmpty.text =
                getString(R.string.get_cache_error)
            toolBarFragment?.updateRightTitle("")
            gmaxLocalCacheAdapter.submitList(mutableListOf())
        }
    }

    /**
     * Each call cancels the previous polling jobs before starting new ones, so only one pair of
     * loops polls at a time.
     */
    private fun updateGridList(deviceInfo: UserDeviceItem?) {
        if (deviceInfo == null) {
            mViewBind.clDevice.gone()
            return
        } else {
            mViewBind.clDevice.visibility()
        }
        // A missing serial number becomes "", which stops both loops at their first check.
        serialNo = deviceInfo?.sn ?: ""
        mViewModel.getDeviceCache(serialNo)

        // 请求缓存数据
        loadingCacheJob?.cancel()
        // Waits 2 seconds before each fetch, so the first polled fetch comes 2 seconds after the
        // direct fetch above.
        loadingCacheJob = lifecycleScope.launchIO {
            while (serialNo.isNotEmpty()) {
                delay(2000L)
                if (isOnline) mViewModel.getDeviceCache(serialNo)
            }
        }

        deviceIntervalJob?.cancel()
        // Queries the device list with this device's serial number and takes the online flag from
        // the first result only. An empty result leaves isOnline unchanged.
        deviceIntervalJob = lifecycleScope.launchIO {
            while (serialNo.isNotEmpty()) {
                val sns = arrayListOf<String>()
                sns.add(deviceInfo.sn ?: "")
                DeviceManager.getDeviceExtraInfoWithSn(sns) {
                    if (it.isNotEmpty()) {
                        isOnline = it[0].isOnline
                    }
                }
                delay(30 * 1000L)
            }
        }
    }

    /**
     * Hiding the fragment cancels both polling jobs; they start again only when updateGridList
     * runs next.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            loadingCacheJob?.cancel()
            deviceIntervalJob?.cancel()
        }
    }

    override fun isInsetsSystemWindow() = true
}
