/*
 * Keeps a page view id and the server's task items grouped by action code, and reports user
 * actions against those tasks. init asks for the page id, and its success callback then pulls the
 * first 50 task items and rebuilds the map, so nothing is cached until both requests succeed while
 * a user value is present. uploadAction checks the cached map before sending, and on success shows
 * a delayed reward toast and pulls the task list again. All state lives in this singleton, and
 * clear resets both the id and the map.
 */
package com.pelraren.frame.base.task

import android.util.ArrayMap
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.frame.UploadBean
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.utils.ext.launchMain
import kotlinx.coroutines.MainScope

/**
 * 任务系统相关支持
 * 页面id和任务列表的缓存，上报
 */
object TaskSystemManager {
    private const val tag = "TaskSystemManager"
    // 页面id
    private var pageViewId = 0
    // 任务列表
    private val taskListMap = ArrayMap<String, List<PageMovieData.Sections.TaskTopicItemRes>>()

    fun init() {
        getPageByVersion()
    }

    fun getViewId() = pageViewId

    // 清除缓存
    fun clear() {
        pageViewId = 0
        taskListMap.clear()
    }

    // 获取页面id
    private fun getPageByVersion() {
        // The id is stored before the task pull, so the refreshes after later uploads reuse it.
        ApiExt.request(ApiService.INSTANCE.getPageByVersion(), onSuccess = { result ->
            pageViewId = result.pageViewId
            pullTaskInfo(pageViewId)
        }, onError = {
            LogUtils.dTag(tag, "获取任务列表id失败")
        })
    }

    // 获取任务列表
    private fun pullTaskInfo(viewId: Int) {
        // With no current user value the whole request is skipped without logging, and the map
        // keeps its old contents.
        App.globalInstance.mViewData.userInfoLiveData?.value?.run {
            ApiExt.request(
                ApiService.INSTANCE.getPage(
                    openId = openId,
                    token = token,
                    accessToken = accessToken,
                    viewId = viewId,
                    pageSize = 50,
                    currentPage = 1
                ), onSuccess = {
                    taskListMap.clear()
                    it.sections?.forEach {
                        // Items are merged across all sections, so two sections that each hold a
                        // "like_post" item give one key with a two-item list.
                        it.taskTopicItemResList?.forEach { res ->
                            val actionCode = res.actionCode
                            // Items with a null or empty action code are dropped, so the map never
                            // holds an empty key.
                            if (actionCode.isNullOrEmpty()) {
                                return@forEach
                            }
                            val taskList = taskListMap[actionCode]
                            if (taskList.isNullOrEmpty()) {
                                // The list is created mutable so the cast on the next branch holds
                                // for every list this map stores.
                                taskListMap[actionCode] = mutableListOf(res)
                            } else {
                                (taskList as MutableList).add(res)
                            }
                        }
                    }
                }, onError = {
                    LogUtils.dTag(tag, "获取任务列表失败")
                }
            )
        }
    }

    // 上报
    fun uploadAction(actionCode: String) {
        // Codes missing from the cache are rejected, so nothing is reported before the task list
        // has loaded.
        if (!checkNeedUpload(actionCode)) {
            LogUtils.dTag(tag, "当前任务 $actionCode 不符合上报要求")
            return
        }
        LogUtils.dTag(tag, "当前任务 $actionCode 开始上报")
        App.globalInstance.mViewData.userInfoLiveData?.value?.run {
            ApiExt.request(
                ApiService.INSTANCE.uploadAction(
                    openId,
                    token,
                    accessToken,
                    actionCode
                ),
                onSuccess = {
                    LogUtils.dTag(tag, "当前任务 $actionCode 上报成功")
                    val toast = formatToast(it)
                    if (toast != null) {
                        // "comment_post" waits 2000 ms and the two improve codes wait 3000 ms,
                        // while any other code waits 500 ms; each named branch returns after its
                        // own refresh, so the list is pulled once on each path.
                        when (actionCode) {
                            "comment_post" -> {
                                launchMain(MainScope(), 2000) { showToast(toast) }
                                pullTaskInfo(pageViewId)
                                return@request
                            }
                            "improve_users_and_interests" -> {
                                launchMain(MainScope(), 3000) { showToast(toast) }
                                pullTaskInfo(pageViewId)
                                return@request
                            }
                            "improve_basic_information" -> {
                                launchMain(MainScope(), 3000) { showToast(toast) }
                                pullTaskInfo(pageViewId)
                                return@request
                            }
                            else -> {
                                launchMain(MainScope(), 500) { showToast(toast) }
                            }
                        }
                    }
                    pullTaskInfo(pageViewId)
                },
                onError = {
                    LogUtils.dTag(tag, "当前任务 $actionCode 上报失败 $it")
                }
            )
        }
    }

    /**
     * Returns true if any cached item for the code has a status other than 2, or a count below
     * completionTimes; for example, status 2 with count 3 of 5 gives true, and status 2 with count
     * 5 of 5 gives false.
     */
    private fun checkNeedUpload(actionCode: String): Boolean {
        taskListMap[actionCode].let { list ->
            if (list.isNullOrEmpty()) {
                return false
            }
        }
        taskListMap[actionCode]?.forEach {
            if (2 != it.taskStatus) {
                return true
            }
            if (it.count < it.completionTimes) {
                return true
            }
        }
        return false
    }

    /**
     * Sums rewardNumber per rewardTypeDesc across every bean and skips rewards with no
     * description.
     */
    private fun formatToast(list: List<UploadBean>?): String? {
        if (list.isNullOrEmpty()) {
            return null
        }
        val toastMap = mutableMapOf<String, Int>()
        list.forEach {
            it.rewardList?.forEach { reward ->
                val rewardTypeDesc = reward.rewardTypeDesc ?: return@forEach
                val number = reward.rewardNumber
                val preValue = toastMap.getOrDefault(rewardTypeDesc, 0)
                toastMap[rewardTypeDesc] = number + preValue
            }
        }
        if (toastMap.isEmpty()) {
            return null
        }
        // Only the two named reward types are shown, in fixed order, each followed by " +"; for
        // example, 10 and 5 give "+10积分 +5极友值 +", and the trailing two characters are then cut
        // off.
        val toast: StringBuilder = StringBuilder("+")
        toastMap["积分"]?.let {
            toast.append("${it}积分 +")
        }
        toastMap["极友值"]?.let {
            toast.append("${it}极友值 +")
        }
        // 没有可展示的奖励类型
        if (toast.length < 2) {
            return null
        }
        return toast.toString().substring(0, toast.length - 2)
    }

    internal fun showToast(toast: String) {
        ToastPopupUtils.showTaskToast(toast)
    }

    /**
     * Returns the first key, in the map's iteration order, that still passes checkNeedUpload, or
     * null if none does.
     */
    fun getAction(): String? {
        taskListMap.keys.forEach {
            if (checkNeedUpload(it)) {
                return@getAction it
            }
        }
        return null
    }
}
