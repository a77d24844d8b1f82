package com.pelraren.zhushou.main

import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

/**
 * The main activity's model: the shell's reaction to the account signing in or out.
 */
class MainActivityViewModel : BaseViewModel<BaseViewData>() {

    override fun createViewData() = BaseViewData()

    /** A signed-in user with a token; the chat service signs in with the same account. */
    fun onLogin(user: UserBean?) {
        App.globalInstance.updateIMLoginStatus(user != null && user.token.isNotEmpty())
    }

    /** The account is gone: the stored user is removed and the login flags go down. */
    fun onLogout() {
        App.globalInstance.updateIMLoginStatus(false)
        if (App.globalInstance.userDb != null) {
            App.globalInstance.logout()
        }
        if (App.globalInstance.isLogin()) {
            App.globalInstance.updateLoginStatus(false)
        }
    }
}
