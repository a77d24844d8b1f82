/*
 * Exposes storage mount operations (volume format, mount and unmount, ISO image mounting and
 * queries, Samba shares, USB device listing) as a singleton that hands each call on to
 * gimiMountManager. Each of the 18 operations exists twice: one overload wraps the forwarded call
 * in catchWithListener with the caller's IErrorCallBack, and the other wraps the same call in
 * simpleCatch. The two USB operations branch on AIDLConnectHelper.checkVersionP(). When it is
 * true, they skip gimiMountManager and work with StorageManager directly, using reflection on
 * StorageVolume and StorageManager. The object declares no mutable state of its own, so calls need
 * no particular order.
 */
package com.pelraren.gmuiapi.manager

import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiMountManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.PelrarenMountListener
import com.pelraren.utils.KLog
import java.lang.reflect.Method

/**
 * The methods down to unmountVolume take an IErrorCallBack; the methods after it repeat the same
 * bodies without one.
 */
object GimiMountManager : BaseGimiMountManager() {

    /**
     * Primary storage path that loadUSBDevice_P drops from its results, even if the system reports
     * that volume as removable.
     */
    private const val STORAGE_INTERIOR = "/storage/emulated/0"

    /**
     * Each overload in this group evaluates its lambda inside catchWithListener, so anything
     * thrown while forwarding is handled there with errorListener rather than escaping to the
     * caller.
     */
    override fun formatVolume(mountPoint: String?, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({
            gimiMountManager.formatVolume(mountPoint)
        }, errorListener)
    }

    override fun getISOFileMountPath(filename: String?, errorListener: IErrorCallBack): String? {
        return catchWithListener({
            gimiMountManager.getISOFileMountPath(filename)
        }, errorListener)
    }

    override fun getMountedISOFileList(errorListener: IErrorCallBack): Array<String>? {
        return catchWithListener({
            gimiMountManager.mountedISOFileList
        }, errorListener)
    }

    override fun getVolumeLabel(mountPoint: String?, errorListener: IErrorCallBack): String? {
        return catchWithListener({
            gimiMountManager.getVolumeLabel(mountPoint)
        }, errorListener)
    }

    override fun getVolumeList(errorListener: IErrorCallBack): Array<StorageVolume>? {
        return catchWithListener({
            gimiMountManager.volumeList
        }, errorListener)
    }

    override fun getVolumePaths(errorListener: IErrorCallBack): Array<String>? {
        return catchWithListener({
            gimiMountManager.volumePaths
        }, errorListener)
    }

    override fun getVolumeState(mountPoint: String?, errorListener: IErrorCallBack): String? {
        return catchWithListener({
            gimiMountManager.getVolumeState(mountPoint)
        }, errorListener)
    }

    override fun getVolumeUUID(mountPoint: String?, errorListener: IErrorCallBack): String? {
        return catchWithListener({
            gimiMountManager.getVolumeUUID(mountPoint)
        }, errorListener)
    }

    override fun isISOFileMounted(filename: String?, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({
            gimiMountManager.isISOFileMounted(filename)
        }, errorListener)
    }

    /**
     * The result comes either from local enumeration or from gimiMountManager, depending on
     * checkVersionP(). A null from loadUSBDevice_P is returned as is.
     */
    override fun loadUSBDevice(errorListener: IErrorCallBack): List<String>? {
        return catchWithListener({
            if (AIDLConnectHelper.checkVersionP()) {
                loadUSBDevice_P()
            } else {
                gimiMountManager.loadUSBDevice()
            }

        }, errorListener)
    }

    /**
     * Builds the list of removable, mounted volume paths, excluding the internal storage path. Any
     * Throwable, including a failed reflective lookup, is printed and turns the whole result into
     * null. If no volume matches, the result is an empty list. Example: a removable
     * "/storage/ABCD-1234" in the mounted state is added, and a volume in any other state is
     * skipped.
     */
    private fun loadUSBDevice_P(): ArrayList<String>? {
        return try {
            val paths: ArrayList<String> = ArrayList()
            val storageManager: StorageManager =
                AIDLConnectHelper.mContext.applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolumes: List<StorageVolume> = storageManager.storageVolumes
            // getPath is called through reflection and not as a normal member call. getMethod also
            // finds public methods inherited from superclasses.
            val volumePathMethod: Method = Class.forName("android.os.storage.StorageVolume").getMethod("getPath")

            var volumePath: String
            var volume: StorageVolume

            for (i in storageVolumes.indices) {
                volume = storageVolumes[i]
                // The cast to String throws if getPath returns null, and the catch below then
                // makes the whole call return null.
                volumePath = volumePathMethod.invoke(volume) as String
                val isRemovableResult = volume.isRemovable
                // The description is read only for the log line; it does not affect filtering.
                val description = volume.getDescription(AIDLConnectHelper.mContext)
                val state = volume.state
                // Calling equals on the constant keeps a null state from throwing; it simply fails
                // the check. The path comparison ignores case, so "/Storage/Emulated/0" is
                // excluded too.
                if (isRemovableResult
                    && Environment.MEDIA_MOUNTED.equals(state)
                    && !STORAGE_INTERIOR.equals(volumePath, true)
                ) {
                    paths.add(volumePath)
                }
                // One log line is written for every volume, whether or not it passed the filter.
                KLog.d(
                    "DDD",
                    " i=" + i + " ,storagePath=" + volumePath + " ,isRemovableResult=" + isRemovableResult + " ,description=" + description + ",state = " + state
                )
            }

            // The list is returned only after every volume has been checked.
            paths
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }



    /**
     * The listener is passed along to gimiMountManager.mountISO together with the file name.
     */
    override fun mountISO(filename: String?, listener: PelrarenMountListener?, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({
            gimiMountManager.mountISO(filename, listener)
        }, errorListener)
    }

    override fun mountSamba(
        host: String?,
        shareDirectory: String?,
        mountPoint: String?,
        userName: String?,
        password: String?,
        errorListener: IErrorCallBack
    ): Boolean? {
        return catchWithListener({
            // The credentials are passed on without change; this layer does not check them.
            gimiMountManager.mountSamba(host, shareDirectory, mountPoint, userName, password)
        }, errorListener)
    }

    override fun mountVolume(mountPoint: String?, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({
            gimiMountManager.mountVolume(mountPoint)
        }, errorListener)
    }

    override fun removeOnISOEventListener(listener: PelrarenMountListener?, errorListener: IErrorCallBack) {
        catchWithListener({
            gimiMountManager.removeOnISOEventListener(listener)
        }, errorListener)
    }

    /**
     * force!! throws NullPointerException inside the lambda when force is null. catchWithListener
     * then handles it, and gimiMountManager is never called. The same holds for unmountSamba and
     * unmountVolume.
     */
    override fun unmountISO(filename: String?, force: Boolean?, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({
            gimiMountManager.unmountISO(filename, force!!)
        }, errorListener)
    }

    override fun unmountSamba(mountPoint: String?, force: Boolean?, errorListener: IErrorCallBack): Boolean? {
        return catchWithListener({
            gimiMountManager.unmountSamba(mountPoint, force!!)

        }, errorListener)
    }

    /**
     * This method returns nothing, so a caller learns of a failure only through errorListener.
     */
    override fun unMountUSB(path: String?, errorListener: IErrorCallBack) {
        catchWithListener({
            if (AIDLConnectHelper.checkVersionP()) {
                unMountUSB_P(path)
            } else {
                gimiMountManager.unMountUSB(path)
            }
        }, errorListener)
    }

    // Unmounts the volume with the given path through the hidden StorageManager.unmount(volumeId)
    private fun unMountUSB_P(usbPath: String?) {
        // Unlike loadUSBDevice_P, this block has no catch of its own. Reflection errors propagate
        // to catchWithListener or simpleCatch in the public wrappers.
        run {
            // Here the service is taken from mContext itself, while loadUSBDevice_P goes through
            // applicationContext.
            val mStorageManager =
                AIDLConnectHelper.mContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volumes = mStorageManager.storageVolumes
            val storageManagerClazz = Class.forName("android.os.storage.StorageManager")
            // getDeclaredMethod finds only methods declared on StorageManager itself. If unmount
            // is missing there, the lookup throws before the loop, and the exception goes to
            // the caller.
            val method = storageManagerClazz.getDeclaredMethod("unmount", String::class.java)

            val storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
            val getPath = storageVolumeClazz.getMethod("getPath")
            // getId supplies the volume identifier that unmount expects in place of the path.
            val getVolumeId = storageVolumeClazz.getMethod("getId")

            for (volume in volumes) {
                val path: String = getPath.invoke(volume) as String
                // Path matching here is exact and case-sensitive, unlike the ignore-case check in
                // loadUSBDevice_P. A null usbPath matches no volume, because each path was already
                // cast to a non-null String.
                if (usbPath.equals(path)) {
                    val volumeId = getVolumeId.invoke(volume)
                    // Only the first volume whose path matches is unmounted. If none matches, the
                    // loop ends without effect or error.
                    method.invoke(mStorageManager, volumeId)
                    break
                }
            }
        }
    }

    override fun unmountVolume(
        mountPoint: String?,
        force: Boolean?,
        removeEncryption: Boolean?,
        errorListener: IErrorCallBack
    ) {
        catchWithListener({
            // Both flags are unwrapped with !!, so a null in either one stops the call before it
            // reaches gimiMountManager.
            gimiMountManager.unmountVolume(mountPoint, force!!, removeEncryption!!)
        }, errorListener)
    }


    /**
     * This group mirrors the methods above, but with simpleCatch and no IErrorCallBack, so callers
     * get no error details.
     */
    override fun formatVolume(mountPoint: String?): Boolean? {
        return simpleCatch {
            gimiMountManager.formatVolume(mountPoint)
        }
    }

    override fun getISOFileMountPath(filename: String?): String? {
        return simpleCatch {
            gimiMountManager.getISOFileMountPath(filename)
        }
    }

    override fun getMountedISOFileList(): Array<String>? {
        return simpleCatch {
            gimiMountManager.mountedISOFileList
        }
    }

    override fun getVolumeLabel(mountPoint: String?): String? {
        return simpleCatch {
            gimiMountManager.getVolumeLabel(mountPoint)
        }
    }

    override fun getVolumeList(): Array<StorageVolume>? {
        return simpleCatch {
            gimiMountManager.volumeList
        }
    }

    override fun getVolumePaths(): Array<String>? {
        return simpleCatch {
            gimiMountManager.volumePaths
        }
    }

    override fun getVolumeState(mountPoint: String?): String? {
        return simpleCatch {
            gimiMountManager.getVolumeState(mountPoint)
        }
    }

    override fun getVolumeUUID(mountPoint: String?): String? {
        return simpleCatch {
            gimiMountManager.getVolumeUUID(mountPoint)
        }
    }

    override fun isISOFileMounted(filename: String?): Boolean? {
        return simpleCatch {
            gimiMountManager.isISOFileMounted(filename)
        }
    }

    /**
     * Same version branch as the listener overload, with any failure handled by simpleCatch.
     */
    override fun loadUSBDevice(): List<String>? {
        return simpleCatch {
            if (AIDLConnectHelper.checkVersionP()) {
                loadUSBDevice_P()
            } else {
                gimiMountManager.loadUSBDevice()
            }
        }
    }

    override fun mountISO(filename: String?, listener: PelrarenMountListener?): Boolean? {
        return simpleCatch {
            gimiMountManager.mountISO(filename, listener)
        }
    }

    override fun mountSamba(
        host: String?,
        shareDirectory: String?,
        mountPoint: String?,
        userName: String?,
        password: String?
    ): Boolean? {
        return simpleCatch {
            gimiMountManager.mountSamba(host, shareDirectory, mountPoint, userName, password)
        }
    }

    override fun mountVolume(mountPoint: String?): Boolean? {
        return simpleCatch {
            gimiMountManager.mountVolume(mountPoint)
        }
    }

    /**
     * The body yields no value to return, so failures are absorbed by simpleCatch silently.
     */
    override fun removeOnISOEventListener(listener: PelrarenMountListener?) {
        simpleCatch {
            gimiMountManager.removeOnISOEventListener(listener)
        }
    }

    override fun unmountISO(filename: String?, force: Boolean?): Boolean? {
        return simpleCatch {
            // A null force fails at !! inside simpleCatch and does not reach gimiMountManager.
            gimiMountManager.unmountISO(filename, force!!)
        }
    }

    override fun unmountSamba(mountPoint: String?, force: Boolean?): Boolean? {
        return simpleCatch {
            gimiMountManager.unmountSamba(mountPoint, force!!)
        }
    }

    override fun unMountUSB(path: String?) {
        simpleCatch {
            // unMountUSB_P throws on reflection failure. Here that exception is handled by
            // simpleCatch, not errorListener.
            if (AIDLConnectHelper.checkVersionP()) {
                unMountUSB_P(path)
            } else {
                gimiMountManager.unMountUSB(path)
            }
        }
    }

    override fun unmountVolume(mountPoint: String?, force: Boolean?, removeEncryption: Boolean?) {
        simpleCatch {
            // Both flags must be non-null, or the !! throws inside simpleCatch before the unmount
            // is requested.
            gimiMountManager.unmountVolume(mountPoint, force!!, removeEncryption!!)
        }
    }


}
