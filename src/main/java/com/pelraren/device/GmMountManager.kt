/*
 * Exposes USB-drive and ISO-image mount calls as static functions callable from Java, each run
 * inside simpleCatch, so most results may be null. getUsbNameByPath is the one function with its
 * own logic: it either matches the path against the system storage volumes or asks
 * GimiMountManager for the volume label, and it falls back to the given name. mountIso adapts the
 * local GmMountListener into a PelrarenMountListener.
 */
package com.pelraren.device

import android.content.Context
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.manager.GimiMountManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.PelrarenMountListener
import java.lang.reflect.Method

object GmMountManager {

    private val TAG = "GmMountManager"

    @JvmStatic
    fun getVolumeLabel(path: String): String? {
        return simpleCatch { GimiMountManager.getVolumeLabel(path) }
    }

    @JvmStatic
    fun getUsbDevices(): List<String>? {
        return simpleCatch { GimiMountManager.loadUSBDevice() }
    }

    @JvmStatic
    fun getUsbNameByPath(usbPath: String, usbName: String?): String? {
        // Result order: on the checkVersionP branch, the description of the volume whose path
        // equals usbPath, else usbName; on the other branch, the volume label; if the block yields
        // null, usbName.
        return (simpleCatch {
            if (AIDLConnectHelper.checkVersionP()) {
                val storageVolumes: List<StorageVolume> =
                    (AIDLConnectHelper.mContext.applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager).getStorageVolumes()
                // StorageVolume.getPath is looked up by reflection
                val getPath: Method =
                    Class.forName("android.os.storage.StorageVolume").getMethod("getPath")
                // The first volume whose reflected path equals usbPath ends the search, and with
                // no match or no volumes the code falls through to usbName.
                storageVolumes.forEach {
                    val path = getPath.invoke(it) as String
                    if (usbPath == path) {
                        return@simpleCatch it.getDescription(AIDLConnectHelper.mContext)
                    }
                }
                return@simpleCatch usbName
            } else {
                return@simpleCatch GimiMountManager.getVolumeLabel(usbPath)
            }
        } ?: usbName)
    }

    @JvmStatic
    fun unMountUsb(path: String?) {
        // A null from simpleCatch becomes Unit, which matches the declared Unit return.
        return simpleCatch { GimiMountManager.unMountUSB(path) } ?: Unit
    }

    @JvmStatic
    fun getIsoFileMountPath(fileName: String?): String? {
        return simpleCatch { GimiMountManager.getISOFileMountPath(fileName) }
    }

    @JvmStatic
    fun mountIso(fileName: String?, listener: GmMountListener?) {
        simpleCatch {
            // Each mount call gets a new adapter that forwards state changes; a null listener
            // leaves them unhandled.
            GimiMountManager.mountISO(fileName, object : PelrarenMountListener() {
                override fun onISOStateChange(filePath: String, state: Int) {
                    listener?.onISOStateChange(filePath, state)
                }
            })
        }
    }

    @JvmStatic
    fun unmountISO(fileName: String?, force: Boolean): Boolean? {
        return simpleCatch { GimiMountManager.unmountISO(fileName, force) }
    }

    interface GmMountListener {
        fun onISOStateChange(filePath: String, state: Int)
    }

}
