/*
 * Exposes the device's system-check, root-check, OTA and package-install operations as a singleton
 * by forwarding each call to the checkSystem instance it inherits from BasePelrarenCheckSystem.
 * Every method is a one-line delegation wrapped in a helper. The overloads that take an
 * IErrorCallBack pass it to catchWithListener along with the block. The others, including the
 * install, placeholder and bundle methods, use simpleCatch instead.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import com.pelraren.aidl.IPelrarenCheckCallback
import com.pelraren.device.GmDeviceManager
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePelrarenCheckSystem
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object PelrarenCheckSystem : BasePelrarenCheckSystem() {
    override fun checkSystem(
        path: String?,
        zipisFull: Boolean?,
        `val`: Int?,
        errorListener: IErrorCallBack?
    ): Int? {
        return catchWithListener({
            // The !! unwraps sit inside the block, so a null zipisFull or val throws
            // NullPointerException within catchWithListener rather than before it is entered,
            // while path is passed on still nullable.
            checkSystem.checkSystem(path, zipisFull!!, `val`!!)
        }, errorListener)
    }

    override fun isRoot(errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            checkSystem.isRoot()
        }, errorListener)
    }

    override fun NowUpdateBin(context: Context?, errorListener: IErrorCallBack?) {
        catchWithListener({
            checkSystem.NowUpdateBin(context)
        }, errorListener)
    }

    override fun NowUpdateLocalOta(context: Context?, path: String?, errorListener: IErrorCallBack?) {
        catchWithListener({
            checkSystem.NowUpdateLocalOta(context, path)
        }, errorListener)
    }

    override fun NowUpdateNetOta(context: Context?, errorListener: IErrorCallBack?) {
        catchWithListener({
            checkSystem.NowUpdateNetOta(context)
        }, errorListener)
    }

    /**
     * Unlike the other entry points, path here is non-null, so Kotlin callers cannot pass a null
     * through to the delegate.
     */
    override fun installPackageAndShutdown(path: String) {
        simpleCatch {
            checkSystem.installPackageAndShutdown(path)
        }
    }

    override fun createOTAPlaceHolderFile(placeHolderSize: Long): Boolean? {
        return simpleCatch {
            checkSystem.createOTAPlaceHolderFile(placeHolderSize)
        }
    }

    override fun deleteOTAPlaceHolderFile(): Boolean? {
        return simpleCatch {
            checkSystem.deleteOTAPlaceHolderFile()
        }
    }

    override fun verifyAndInstallBundleApk(
        path: String?,
        callback: GmDeviceManager.IPelrarenCheckCallback
    ): Boolean? {
        return simpleCatch {
            // The caller's GmDeviceManager callback is not itself an AIDL binder, so it is wrapped
            // in an IPelrarenCheckCallback.Stub that forwards each progress and finish event
            // unchanged.
            checkSystem.verifyAndInstallBundleApk(path,object : IPelrarenCheckCallback.Stub(){
                // Progress values are passed through as they are, with no scaling or range check.
                override fun onProgressChanged(progress: Float) {
                    callback.onProgressChanged(progress)
                }

                override fun onFinished(result: Int) {
                    callback.onFinished(result)
                }

            })
        }
    }

    /**
     * Listener-less twin of the overload above; a null zipisFull or val still throws, but inside
     * simpleCatch.
     */
    override fun checkSystem(path: String?, zipisFull: Boolean?, `val`: Int?): Int? {
        return simpleCatch {
            checkSystem.checkSystem(path, zipisFull!!, `val`!!)
        }
    }

    override fun isRoot(): Boolean? {
        return simpleCatch {
            checkSystem.isRoot()
        }
    }

    /**
     * These update methods return nothing, so the caller sees no outcome beyond what the helper
     * does with a thrown exception.
     */
    override fun NowUpdateBin(context: Context?) {
        simpleCatch {
            checkSystem.NowUpdateBin(context)
        }
    }

    override fun NowUpdateLocalOta(context: Context?, path: String?) {
        simpleCatch {
            checkSystem.NowUpdateLocalOta(context, path)
        }
    }

    override fun NowUpdateNetOta(context: Context?) {
        simpleCatch {
            checkSystem.NowUpdateNetOta(context)
        }
    }
}
