package com.pelraren.gmuiapi.base

import com.pelraren.clients.GimiPkgManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * 安装卸载
 *
 */
abstract class BaseGimiPkgManager {
    /**
     * installPkg expects an absolute apk path, and uninstallPkg expects a package name, not a
     * path.
     */
    val gimiPkgManager by lazy { GimiPkgManager.getInstance() }

    /**
     * 安装apk
     *
     * @param pkgPath apk文件绝对路径
     */
    abstract fun installPkg(pkgPath: String?, errorListener: IErrorCallBack)


    /**
     * 安装apk
     *
     * @param pkgPath apk文件绝对路径
     */
    abstract fun installPkg(pkgPath: String?)


    /**
     * 卸载apk
     *
     * @param pkgName
     */
    abstract fun uninstallPkg(pkgName: String?, errorListener: IErrorCallBack)


    /**
     * 卸载apk
     *
     * @param pkgName 传递包名
     */
    abstract fun uninstallPkg(pkgName: String?)


}
