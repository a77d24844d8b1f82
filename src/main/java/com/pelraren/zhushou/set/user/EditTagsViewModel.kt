/*
 * Supplies EditTagsFragment with lookups over the global option tree in
 * App.getGlobalInstance().userExtInfo and sends the edited tags to the server.
 * getAllFieldOptionsMap flattens that tree by code, getChildFieldOptions fetches the children of
 * F10001O00003, and updateUserExtInfo posts the new tag list and reports the result in a toast.
 */
package com.pelraren.zhushou.set.user

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.database.bean.user.FieldOption
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

// dp to px, rounded; 0 stays 0
private val Int.dp: Int
    get() {
        val value = toFloat()
        return if (value == 0f) 0 else (App.getInstance().resources.displayMetrics.density * value + 0.5f).toInt()
    }

class EditTagsViewModel : BaseViewModel<EditTagsViewModel.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    //学生身份
    fun getChildFieldOptions(): List<FieldOption>? {
        App.getGlobalInstance().userExtInfo?.forEach { field ->
            if (field.fieldCode == "F10001") {
                field.fieldOptions?.forEach {
                    if (it.fieldOptionCode == "F10001O00003") {
                        it.fieldChildData?.let { data ->
                            return data.fieldOptions
                        }
                        return null
                    }
                }
            }
        }
        return emptyList()
    }

    /**
     * Child options are added before their parent option, so the parent wins when a code occurs as
     * both; a later field overwrites an earlier one that has the same code.
     */
    fun getAllFieldOptionsMap(): HashMap<String, FieldOption> {
        val allFieldOptionsMap = hashMapOf<String, FieldOption>()
        App.getGlobalInstance().userExtInfo?.forEach { field ->
            field.fieldOptions?.forEach { filedOption ->
                filedOption.fieldChildData?.fieldOptions?.forEach { filedO ->
                    filedO.fieldOptionCode?.let {
                        allFieldOptionsMap[it] = filedO
                    }
                }
                filedOption.fieldOptionCode?.let {
                    allFieldOptionsMap[it] = filedOption
                }
            }
        }
        return allFieldOptionsMap
    }

    /**
     * value is sent under the "extInfos" key; on success, updateUserInfo runs before the toast is
     * shown.
     */
    fun updateUserExtInfo(user: UserBean, value: Any) {
        var req = hashMapOf<String, Any>()
        req["extInfos"] = value
        ApiExt.request(
            ApiService.INSTANCE.updateUserExtInfo(
                user.openId, user.openId, user.token, user.accessToken,
                ApiExt.toRequestBody(req)
            ),
            success = {
                updateUserInfo()
                ToastPopupUtils.showTostPopup("个人信息修改成功", 50.dp, null)
            },
            error = {
                ToastPopupUtils.showTostPopup("个人信息修改失败", 50.dp, null)
            })
    }

    class ViewData : BaseViewData() {
        //项目列表 多选
        val objectselectData: NewLiveData<ArrayList<String>> = NewLiveData()
    }
}
