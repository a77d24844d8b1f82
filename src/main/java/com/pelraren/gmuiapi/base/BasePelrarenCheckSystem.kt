/*
 * Declares the update and system-check contract for subclasses: bundle APK verification and
 * install, install-and-shutdown, system check, OTA placeholder files, bin and OTA update entry
 * points, and a root query. The shared checkSystem object comes from
 * PelrarenCheckSystem.getInstance() on first read. Several operations also have an overload that
 * takes an IErrorCallBack.
 */
package com.pelraren.gmuiapi.base

import android.content.Context
import com.pelraren.api.PelrarenCheckSystem
import com.pelraren.device.GmDeviceManager
import com.pelraren.gmuiapi.IErrorCallBack

abstract class BasePelrarenCheckSystem {
    val checkSystem: PelrarenCheckSystem by lazy { PelrarenCheckSystem.getInstance() }

    abstract fun verifyAndInstallBundleApk(path: String?, callback: GmDeviceManager.IPelrarenCheckCallback): Boolean?

    abstract fun installPackageAndShutdown(path: String)
    /**
     * The parameter needs backticks because val is a Kotlin keyword; the checkSystem property and
     * these checkSystem functions can share the name because one is a property and the others are
     * functions.
     */
    abstract fun checkSystem(path: String?, zipisFull: Boolean?, `val`: Int?): Int?

    abstract fun createOTAPlaceHolderFile(placeHolderSize: Long): Boolean?
    abstract fun deleteOTAPlaceHolderFile(): Boolean?
    abstract fun NowUpdateBin(context: Context?)
    abstract fun NowUpdateLocalOta(context: Context?, path: String?)
    abstract fun NowUpdateNetOta(context: Context?)
    abstract fun isRoot(errorListener: IErrorCallBack?): Boolean?

    abstract fun NowUpdateBin(context: Context?, errorListener: IErrorCallBack?)
    abstract fun NowUpdateLocalOta(context: Context?, path: String?, errorListener: IErrorCallBack?)

    abstract fun NowUpdateNetOta(context: Context?, errorListener: IErrorCallBack?)
    abstract fun isRoot(): Boolean?

    abstract fun checkSystem(path: String?, zipisFull: Boolean?, `val`: Int?, errorListener: IErrorCallBack?): Int?

}
