/*
 * Forwards chip, STR and command calls to the inherited gimiCommonManager, wrapping each call in
 * catchWithListener or simpleCatch. Each call comes in two forms: one that takes an IErrorCallBack
 * for failures, and one that does not. The two config getters do not call gimiCommonManager; they
 * read user configs through GimiConfigManager.
 */
package com.pelraren.gmuiapi.manager

import android.annotation.SuppressLint
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiCommonManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

@SuppressLint("WrongConstant")
object GimiCommonManager : BaseGimiCommonManager() {

    override fun getCurrentChip(errorListener: IErrorCallBack): String? {
        return catchWithListener({ gimiCommonManager.currentChip }, errorListener)
    }

    override fun getSTR(errorListener: IErrorCallBack): Int? {
        return catchWithListener({ gimiCommonManager.str }, errorListener)
    }

    override fun setSTR(time: Int, errorListener: IErrorCallBack) {
        catchWithListener({ gimiCommonManager.setSTR(time) }, errorListener)
    }

    /**
     * These listener-free overloads run the same calls inside simpleCatch, with no error callback.
     */
    override fun getCurrentChip():String?= simpleCatch(apiFun = { gimiCommonManager.currentChip })

    override fun getSTR():Int?= simpleCatch(apiFun = { gimiCommonManager.str })

    override fun setSTR(time: Int) {
        simpleCatch(apiFun = { gimiCommonManager.setSTR(time) })
    }


    /**
     * Passes cmd and parm through unchanged. Unlike the overrides above, the listener here may be
     * null.
     */
    fun pelrarenCommonCmd(cmd: String?, parm: String?, errorListener: IErrorCallBack?) :Int?{
        return catchWithListener({ gimiCommonManager.pelrarenCommonCmd(cmd, parm) }, errorListener)
    }

    fun pelrarenCommonCmd(cmd: String?, parm: String?):Int?{
        return simpleCatch(apiFun = { gimiCommonManager.pelrarenCommonCmd(cmd, parm) })
    }

    /**
     * Reads config type 0 (settings) through GimiConfigManager's listener-free getUserConfig.
     * getSystemUIConfig below reads type 6 in the same way.
     */
    fun getSettingConfig(): String? {
        return GimiConfigManager.getUserConfig(GimiConfigManager.USER_TYPE_SETTINGS_CONFIG)
    }

    fun getSystemUIConfig(): String? {
        return GimiConfigManager.getUserConfig(GimiConfigManager.USER_TYPE_SYSTEMUI_CONFIG)
    }

}
