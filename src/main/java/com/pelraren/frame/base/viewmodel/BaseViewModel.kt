package com.pelraren.frame.base.viewmodel

import androidx.lifecycle.ViewModel
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.database.bean.user.UserBean
import com.pelraren.database.bean.user.UserModel
import com.pelraren.frame.base.application.App

abstract class BaseViewModel<VD : BaseViewData> : ViewModel() {

    @get:JvmName("mViewDataValue")
    val mViewData: VD by lazy { createViewData() }

    /** Getter form of [mViewData], as some callers use it. */
    fun getMViewData(): VD = mViewData

    abstract fun createViewData(): VD

    /** The signed-in user's stored record (tokens and sign-in answer), null when signed out. */
    open fun getUserDb(): UserBean? = App.globalInstance.getUserDb()

    /** The signed-in user's profile from the sign-in answer. */
    fun getUser(): UserModel? = getUserDb()?.loginInfo?.user

    @get:JvmName("userDbValue")
    val userDb: UserBean? get() = getUserDb()

    @get:JvmName("userValue")
    val user: UserModel? get() = getUser()

    /** Reads the signed-in user's profile from the server again and stores it with the record. */
    fun updateUserInfo() {
        val db = userDb ?: return
        ApiExt.request(ApiService.INSTANCE.getUserInfo(db.openId, db.openId, db.token, db.accessToken), { model: UserModel ->
            val login = db.loginInfo ?: return@request
            App.globalInstance.updateUser(db.copy(loginInfo = login.copy(user = login.user.update(model))))
        })
    }

    /** A text of the app's resources. */
    fun getString(id: Int): String = App.instance.getString(id)
}
