/*
 * Fetches the app list of the connected device in two asynchronous hops. First the device proxy
 * returns an AppListReply. Its imagePath is then passed to HttpManager, the JSON response is
 * parsed into DeviceApp, and the result is saved back through the proxy. getDeviceAppList also
 * reports the outcome to the caller's listener and to the shared listener list. It also reads the
 * app's version name.
 */
package com.pelraren.control.utils

import android.content.Context
import android.content.pm.PackageManager
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.reply.AppListReply
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.http.HttpManager
import com.pelraren.control.http.ServerCallBack
import com.pelraren.utils.util.GsonUtils

object DeviceUtils {
    /**
     * Listeners queue here only while REFRESH_MUSIC_DATA_LISTENER is true. They are notified and
     * the list is cleared only on a successful fetch in getDeviceAppList, so failures leave them
     * waiting for a later success.
     */
    var sOnGetDeviceAppListListenerList: MutableList<OnGetDeviceAppListListener?>? = ArrayList()
    interface OnGetDeviceAppListListener {
        fun onGetDeviceAppListDone()
        fun onGetDeviceAppListFail()
    }

    /**
     * 为 true 时，getDeviceAppList 传入的监听会加入 sOnGetDeviceAppListListenerList
     */
    var REFRESH_MUSIC_DATA_LISTENER = false

    /**
     * 查询设备上应用列表
     */
    fun deviceAppList() {
        // Errors thrown while creating the proxy or issuing the request are printed rather than
        // propagated, so callers never see a failure.
        try {
            GMDeviceProxyFactory.createDeviceProxy().getDeviceAppList(object : MsgCallBack.IOnGetDeviceAppListener {
                override fun onGetDeviceAppList(reply: AppListReply?) {
                    LogUtils.dTag("get app list from tv")
                    // A null reply ends the chain silently, with no request and no log of failure.
                    reply ?: return
                    HttpManager.getInstance().postFromServerNoEncrypt("", reply.imagePath, null, object : ServerCallBack {
                        override fun responseSuccessful(json: String) {
                            try {
                                val deviceList = GsonUtils.fromJson(json, DeviceApp::class.java)
                                // Only a response with a non-null appList is saved; parse errors
                                // are caught below and only printed.
                                if (deviceList.appList != null) {
                                    GMDeviceProxyFactory.createDeviceProxy().saveDeviceApp(deviceList)
                                    LogUtils.dTag("get app list suc:$json")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Failures here are only logged, because this method has no listener to
                        // tell.
                        override fun responseClientFailure(json: String, code: Int) {
                            LogUtils.dTag("get app list error code:$code json:$json")
                        }

                        override fun responseServerFailure(json: String, code: Int) {
                            LogUtils.dTag("get app list error code:$code json:$json")
                        }

                        override fun netWorkFailure(error: String) {
                            LogUtils.dTag("get app list error error:$error")
                        }
                    })
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike deviceAppList, there is no try/catch, so exceptions from creating the proxy or
     * starting the request reach the caller.
     */
    @Throws(Exception::class)
    fun getDeviceAppList(listListener: OnGetDeviceAppListListener?) {
        if (REFRESH_MUSIC_DATA_LISTENER && listListener != null) {
            sOnGetDeviceAppListListenerList!!.add(listListener)
        }

        GMDeviceProxyFactory.createDeviceProxy().getDeviceAppList(object : MsgCallBack.IOnGetDeviceAppListener {
            override fun onGetDeviceAppList(reply: AppListReply?) {
                // A null reply ends here without calling either onGetDeviceAppListDone or
                // onGetDeviceAppListFail on any listener.
                reply ?: return
                HttpManager.getInstance().postFromServerNoEncrypt("", reply.imagePath, null, object : ServerCallBack {
                    override fun responseSuccessful(json: String) {
                        try {
                            val deviceList = GsonUtils.fromJson(json, DeviceApp::class.java)
                            // The list is saved before any listener is told it is done, so
                            // listeners can read the stored data. A null appList triggers no
                            // callback at all.
                            if (deviceList.appList != null) {
                                GMDeviceProxyFactory.createDeviceProxy().saveDeviceApp(deviceList)
                                listListener?.onGetDeviceAppListDone()
                                if (sOnGetDeviceAppListListenerList != null && sOnGetDeviceAppListListenerList!!.size > 0) {
                                    for (listener in sOnGetDeviceAppListListenerList!!) {
                                        listener!!.onGetDeviceAppListDone()
                                    }
                                    // Clearing after the loop means each queued listener is
                                    // notified once per successful fetch.
                                    sOnGetDeviceAppListListenerList!!.clear()
                                }
                            }
                        } catch (e: Exception) {
                            e.message
                            // Exceptions from parsing, saving or a listener's done callback all
                            // land here. They report failure only to the direct listener, and
                            // queued listeners stay in the list.
                            listListener?.onGetDeviceAppListFail()
                        }
                    }

                    // This and the other failure paths notify only the direct listener and leave
                    // the shared list untouched.
                    override fun responseClientFailure(json: String, code: Int) {
                        LogUtils.dTag("获取TV应用1111", "      responseClientFailure  $json")
                        listListener?.onGetDeviceAppListFail()
                    }

                    override fun responseServerFailure(json: String, code: Int) {
                        listListener?.onGetDeviceAppListFail()
                        LogUtils.dTag("获取TV应用111", "      responseServerFailure  $json")
                    }

                    override fun netWorkFailure(error: String?) {
                        listListener?.onGetDeviceAppListFail()
                        LogUtils.dTag("获取TV应用 111", "      netWorkFailure  ")
                    }
                })
            }
        })
    }

    /**
     * Returns "0.0.0" when the context is null, when versionName is null, or when the package
     * lookup throws NameNotFoundException.
     */
    fun getAppVersion(context: Context?): String {
        try {
            if (context != null) {
                val mPackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                return mPackageInfo.versionName ?: "0.0.0"
            }
            return "0.0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "0.0.0"
        }
    }

}
