/*
 * Builds the rows of the user settings grid from the current user and sends profile edits to the
 * server. updateGridList makes one avatar row, then one UserItem row per entry of userTitles, and
 * reads that row's hint from userHint at the same index, so both arrays must keep the same length
 * and order. Each update method makes one request through ApiExt.request. On success it calls
 * updateUserInfo and shows a success toast, and on failure it shows a failure toast. The gender,
 * city and birthday updates also need this view model's own user to have a username.
 */
package com.pelraren.zhushou.set.user

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.res.R

class UserViewModel : ToolBarGridViewModel() {

    /**
     * The order here sets the row order and the top, middle and bottom card backgrounds, and each
     * entry is also the tag a row starts with.
     */
    private val userTitles = intArrayOf(R.string.set_user_nike,
        R.string.set_user_phone,
        R.string.set_user_sign,
        R.string.set_user_gender,
        R.string.set_user_address,
        R.string.set_user_birthday,
        R.string.set_user_device,
        R.string.set_user_movie_interest
    )
    /**
     * Hints by position; the 0 for the first row is never read, because the nike row takes its
     * value from the nickname and never looks up a hint.
     */
    private val userHint = intArrayOf(0,
        R.string.common_nothing,
        R.string.set_user_sign_hint,
        R.string.set_user_gender_hint,
        R.string.set_user_address_hint,
        R.string.set_user_birthday_hint,
        R.string.common_nothing,
        R.string.common_nothing
    )


    /**
     * Rebuilds the whole list on each call. With a null user the avatar and nike rows get no
     * value, the phone row shows the common_nothing text as its value, and every other row shows
     * its hint.
     */
    override fun updateGridList() {
        val gridData = ArrayList<BaseItem<*>>()

        // The avatar row comes first with id -1, so the title rows keep ids 0 to 7, matching their
        // index in userTitles.
        val item = BaseItem(UserItem())
        item.viewType = com.pelraren.zhushou.set.R.layout.user_avatar_item
        item.id = -1
        item.data.value = user?.headImgUrl
        gridData.add(item)

        LogUtils.d("----------->>>>>" + user)
        var id = 0
        for (i in userTitles) {
            val item = BaseItem(UserItem())
            item.viewType = com.pelraren.zhushou.set.R.layout.user_item
            // After this post-increment, id equals index + 1. So id == 1 marks the first row, id
            // == userTitles.size the last, and userHint[id - 1] is this row's hint; e.g. the sign
            // row is index 2, id becomes 3, and userHint[2] is set_user_sign_hint.
            item.id = id++
            item.data.title = App.instance.getString(i)
            item.data.tag = i
            if (id == 1) {
                item.data.selector = R.drawable.card_white_top_selector
            } else if (id == userTitles.size) {
                item.data.selector = R.drawable.card_white_bottom_selector
            } else {
                item.data.selector = R.drawable.card_white_middle_selector
            }
            if (i == R.string.set_user_nike) {
                // The nike and sign rows replace the default tag, their title string id, with a
                // separate title string id; the other rows keep the title id as tag.
                item.data.tag = R.string.set_user_nike_title
                item.data.value = user?.nickName
            } else if (i == R.string.set_user_phone) {
                // Phone is read only. When a number is present its first +86 is removed, and when
                // it is absent the common_nothing text goes into value rather than hint.
                item.data.isCanEdit = false
                if (!user?.mobileAll.isNullOrEmpty()) {
                    item.data.value = user?.mobileAll?.replaceFirst("+86", "")
                } else {
                    item.data.value = App.instance.getString(userHint[id - 1])
                }
            } else if (i == R.string.set_user_sign) {
                item.data.limit = 17
                item.data.tag = R.string.set_user_sign_title
                if (!user?.description.isNullOrEmpty()) {
                    item.data.value = user?.description
                } else {
                    item.data.hint = App.instance.getString(userHint[id - 1])
                }
            } else if (i == R.string.set_user_gender) {
                // Sex 1 maps to male and 2 to female; any other number leaves value null and shows
                // the gender hint, the same as a null sex.
                if (user?.sex != null) {
                    item.data.value =
                        when (user?.sex) {
                            1 -> {
                                App.instance.getString(R.string.set_user_gender_male)
                            }

                            2 -> {
                                App.instance.getString(R.string.set_user_gender_female)
                            }

                            else -> {
                                item.data.hint =App.instance.getString(userHint[id - 1])
                                null
                            }
                        }
                } else {
                    item.data.hint = App.instance.getString(userHint[id - 1])
                }
            } else if (i == R.string.set_user_address) {
                if (!user?.area.isNullOrEmpty()) {
                    item.data.value = user?.area
                } else {
                    item.data.hint = App.instance.getString(userHint[id - 1])
                }
            } else if (i == R.string.set_user_birthday) {
                if (!user?.birthday.isNullOrEmpty()) {
                    item.data.value = user?.birthday
                } else {
                    item.data.hint = App.instance.getString(userHint[id - 1])
                }
            } else if (i == R.string.set_user_device) {
                // The device row joins the option values of extension field F10001 with 、, and
                // option F10001O00003 also gets a child option name chosen by the F10002
                // selection.
                item.data.tip = R.string.set_user_device_other_tips
                item.data.fieldCode = "F10001"
                if (!user?.extInfos.isNullOrEmpty()) {
                    val buffer = StringBuffer()
                    // last option code of field F10002, used to name option F10001O00003
                    var other: String? = null
                    // Each pass overwrites other, so if several F10002 fields have options, the
                    // last one wins.
                    for (fieldModel in user?.extInfos.orEmpty()) {
                        if (fieldModel.fieldCode == "F10002") {
                            for (option in fieldModel.fieldOptions.orEmpty()) {
                                other = option.fieldOptionCode
                            }
                        }
                    }
                    user?.run {
                        for (fieldModel in extInfos.orEmpty()) {
                            if (fieldModel.fieldCode == item.data.fieldCode) {
                                for (option in fieldModel.fieldOptions.orEmpty()) {
                                    buffer.append(option.fieldOptionValue)
                                    // For option F10001O00003 the child option is found in
                                    // App.globalInstance.userExtInfo by field code, then option
                                    // code, then the child code held in other. Its name is written
                                    // back into the user's option and appended after a space, so
                                    // value A with child name B gives "A B".
                                    if ("F10001O00003" == option.fieldOptionCode && other != null) {
                                        for (globalField in App.globalInstance.userExtInfo.orEmpty()) {
                                            if (globalField.fieldCode == fieldModel.fieldCode) {
                                                for (globalOption in globalField.fieldOptions.orEmpty()) {
                                                    if (globalOption.fieldOptionCode == option.fieldOptionCode
                                                    ) {
                                                        for (childOption in globalOption.fieldChildData?.fieldOptions.orEmpty()) {
                                                            if (other == childOption.fieldOptionCode) {
                                                                option.fieldOptionName = childOption.fieldOptionName
                                                                buffer.append(" ")
                                                                buffer.append(option.fieldOptionName)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A separator follows every option, including the last, so the
                                    // trailing one is cut off below.
                                    buffer.append("、")
                                }
                            }
                        }
                    }

                    // The buffer is empty only when no F10001 field with options was found, since
                    // every option adds at least a separator. Otherwise the last character is
                    // dropped, e.g. "A、B、" becomes "A、B", and limit is lowered to 15.
                    if (buffer.isEmpty()) {
                        item.data.hint = App.instance.getString(userHint[id - 1])
                    } else {
                        item.data.limit = 15
                        item.data.value = buffer.substring(0, buffer.length - 1)
                    }
                } else {
                    item.data.hint = App.instance.getString(userHint[id - 1])
                }
            } else if (i == R.string.set_user_movie_interest) {
                item.data.tip = R.string.set_user_movie_interest_tips
                // This uses the same join as the device row, for field F10003 with no child option
                // lookup; a joined value sets limit to 8.
                item.data.fieldCode = "F10003"
                if (!user?.extInfos.isNullOrEmpty()) {
                    val buffer = StringBuffer()
                    user?.run {
                        for (fieldModel in extInfos.orEmpty()) {
                            if (fieldModel.fieldCode == item.data.fieldCode) {
                                for (option in fieldModel.fieldOptions.orEmpty()) {
                                    buffer.append(option.fieldOptionValue)
                                    buffer.append("、")
                                }
                            }
                        }
                    }
                    if (buffer.isEmpty()) {
                        item.data.hint = App.instance.getString(userHint[id - 1])
                    } else {
                        item.data.limit = 8
                        item.data.value = buffer.substring(0, buffer.length - 1)
                    }
                } else {
                    item.data.hint = App.instance.getString(userHint[id - 1])
                }
            }
            gridData.add(item)
        }
        // The list is assigned once after all rows are built, so observers receive the full list
        // in a single update.
        mViewData.gridItemLiveData.value = gridData
    }


    /**
     * 更新头像
     */
    fun updateUserAvatar(user: UserBean, value: String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserAvatar(
                user.openId, user.openId, user.token,
                user.accessToken, value
            ), {
                updateUserInfo()
                ToastUtils.showShort(R.string.set_user_info_success)
            }, {
                ToastUtils.showShort(R.string.set_user_info_fail)
            })
    }

    /**
     * 更新昵称
     */
    fun updateUserName(user: UserBean, value: String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserUsername(
                user.openId, user.openId, user.token, user.accessToken,
                value
            ), {
                updateUserInfo()
                ToastUtils.showShort(R.string.set_user_info_success)
            }, {
                ToastUtils.showShort(R.string.set_user_info_fail)
            })
    }

    /**
     * 更新签名
     */
    fun updateUserDescription(user: UserBean, value: String) {
        // Unlike the other updates, this request passes openId only once before token and
        // accessToken.
        ApiExt.request(
            ApiService.INSTANCE.updateUserDescription(
                user.openId, user.token, user.accessToken,
                value
            ), {
                updateUserInfo()
                ToastUtils.showShort(R.string.set_user_info_success)
            }, {
                ToastUtils.showShort(R.string.set_user_info_fail)
            })
    }

    /**
     * 更新性别
     */
    fun updateUserGender(user: UserBean, value: String) {
        // The username comes from this view model's user, not the user argument; if either is null
        // the method returns before any request or toast.
        val username = this.user?.username ?: return
        ApiExt.request(
            ApiService.INSTANCE.updateUserGender(
                user.openId, user.openId, user.token, user.accessToken,
                value, username
            ), {
                updateUserInfo()
                ToastUtils.showShort(R.string.set_user_info_success)
            }, {
                ToastUtils.showShort(R.string.set_user_info_fail)
            })
    }

    /**
     * 更新地区
     */
    fun updateUserCity(user: UserBean, value: String) {
        // This returns early, like updateUserGender, when the view model's user or its username is
        // null.
        val username = this.user?.username ?: return
        ApiExt.request(
            ApiService.INSTANCE.updateUserCity(
                user.openId, user.openId, user.token, user.accessToken,
                value, username
            ), {
                updateUserInfo()
                ToastUtils.showShort(R.string.set_user_info_success)
            }, {
                ToastUtils.showShort(R.string.set_user_info_fail)
            })
    }

    /**
     * 更新生日
     */
    fun updateUserBirth(user: UserBean, value: String) {
        // This returns early, like updateUserGender, when the view model's user or its username is
        // null.
        val username = this.user?.username ?: return
        ApiExt.request(
            ApiService.INSTANCE.updateUserBirth(
                user.openId, user.openId, user.token, user.accessToken,
                value, username
            ), {
                updateUserInfo()
                ToastUtils.showShort(R.string.set_user_info_success)
            }, {
                ToastUtils.showShort(R.string.set_user_info_fail)
            })
    }
}
