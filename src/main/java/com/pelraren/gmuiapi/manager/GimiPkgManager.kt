/*
 * Install and uninstall requests are forwarded to gimiPkgManager in two overloads each: one runs
 * the call through catchWithListener with the caller's IErrorCallBack, and the other runs it
 * through simpleCatch with no callback.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiPkgManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * 原子能力-安装/卸载类
 */
object GimiPkgManager : BaseGimiPkgManager() {

    /**
     * 安装
     *
     * @param pkgPath
     */
    override fun installPkg(pkgPath: String?, errorListener: IErrorCallBack) {
        // The install call is passed as a lambda, so catchWithListener runs it and decides how
        // failures reach errorListener.
        catchWithListener({ gimiPkgManager.installPkg(pkgPath) }, errorListener)
    }

    /**
     * 卸载
     *
     * @param pkgName
     */
    override fun uninstallPkg(pkgName: String?, errorListener: IErrorCallBack) {
        catchWithListener({ gimiPkgManager.uninstallPkg(pkgName) }, errorListener)
    }

    /**
     * 安装
     *
     * @param pkgPath
     */
    override fun installPkg(pkgPath: String?) {
        // Whatever simpleCatch returns is discarded, so the caller gets no result.
        simpleCatch { gimiPkgManager.installPkg(pkgPath) }
    }

    /**
     * 卸载
     *
     * @param pkgName
     */
    override fun uninstallPkg(pkgName: String?) {
        simpleCatch { gimiPkgManager.uninstallPkg(pkgName) }
    }
}
