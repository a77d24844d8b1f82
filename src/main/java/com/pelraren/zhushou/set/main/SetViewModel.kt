/*
 * Builds the settings grid from two parallel arrays of string and drawable ids, filters the
 * entries by login state and the isDebug flag, and publishes the result to the grid LiveData of
 * the inherited view data. Each entry's id is its index into those arrays, so an entry keeps the
 * same id when others are skipped. The class also fetches the user's extended fields when none are
 * cached, and deletes the stored user info on logout.
 */
package com.pelraren.zhushou.set.main

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.database.AppDBHelper
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.res.R

class SetViewModel : ToolBarGridViewModel() {

    /**
     * Order matters: setIcons is read with the same index, so both arrays must line up entry by
     * entry.
     */
    private val setTitles = intArrayOf(
        R.string.set_user,
        R.string.set_account,
        R.string.set_help,
        R.string.set_about,
        R.string.set_feedback,
        R.string.set_evt,
        R.string.set_logout
    )
    /**
     * Must be at least as long as setTitles, or updateGridList throws IndexOutOfBoundsException.
     */
    private val setIcons = intArrayOf(
        R.drawable.ic_icon_set_user,
        R.drawable.ic_icon_set_account,
        R.drawable.ic_icon_set_help,
        R.drawable.ic_icon_set_about,
        R.drawable.ic_icon_set_qa,
        R.drawable.ic_tool_setting_light,
        R.drawable.ic_icon_set_logout
    )
    /**
     * Only gates the set_evt entry, and only takes effect on the next updateGridList call.
     */
    var isDebug = false

    override fun updateGridList() {
        val list = mutableListOf<BaseItem<SetItem>>()
        // When logged in, all seven entries are listed, and set_evt appears only if isDebug is
        // true.
        if (App.globalInstance.isLogin()) {
            setTitles.forEachIndexed { index, _ ->
                BaseItem(SetItem()).apply {
                    viewType = com.pelraren.zhushou.set.R.layout.set_item
                    // The id is the array index, so ids can have gaps: a logged-out user with
                    // debug off gets ids 2, 3 and 4.
                    id = index
                    data.title = setTitles[index]
                    data.icon = setIcons[index]
                    data.image = getImage(setTitles[index])
                }.apply {
                    // the evt entry is only shown in debug mode
                    if (setTitles[index] == R.string.set_evt) {
                        if (isDebug) {
                            list.add(this)
                        }
                    } else {
                        list.add(this)
                    }
                }
            }
        } else {
            setTitles.forEachIndexed { index, _ ->
                // logged-out users only get the entries that need no account
                if (setTitles[index] == R.string.set_help || setTitles[index] == R.string.set_about || setTitles[index] == R.string.set_feedback || setTitles[index] == R.string.set_evt) {
                    BaseItem(SetItem()).apply {
                        viewType = com.pelraren.zhushou.set.R.layout.set_item
                        id = index
                        data.title = setTitles[index]
                        data.icon = setIcons[index]
                        data.image = getImage(setTitles[index])
                    }.apply {
                        if (setTitles[index] == R.string.set_evt) {
                            if (isDebug) {
                                list.add(this)
                            }
                        } else {
                            list.add(this)
                        }
                    }
                }
            }
        }
        (mViewData as ToolBarGridViewModel.ViewData).gridItemLiveData.value = list
    }

    // only the user entry carries an image: the avatar of the logged-in user
    private fun getImage(title: Int): String? =
        when (title) {
            R.string.set_user -> {
                // The null-safe chain gives null when no user or login info is loaded, so the row
                // shows no avatar.
                App.globalInstance.mViewData.userInfoLiveData?.value?.loginInfo?.user?.headImgUrl
            }
            else -> null
        }

    fun getUserExtFields() {
        // The request is made only while nothing is cached, so calls after a successful fetch make
        // no network request.
        if (App.globalInstance.userExtInfo == null) {
            val call = ApiService.INSTANCE.getUserExtFields()
            ApiExt.request(call) {
                // The result is stored on the global App, where MoviegoingInterestFragment reads
                // field F10003 from it.
                App.globalInstance.updateUserExtInfo(it)
            }
        }
    }

    fun logout() {
        // This only deletes the stored user info; it does not rebuild the grid.
        AppDBHelper.deleteUserInfo(App.instance)
    }

}
