/*
 * Process-wide holder for the connection state of an AIDL service reached through
 * PelrarenAidlServiceManager. register must run first: it stores the context and, on Android P and
 * above, starts a connection whose callbacks set isConnect and mStatus; below P the service is
 * treated as connected at once. connectedAndDo runs a listener right away when connected,
 * otherwise queues it in listenerList and starts another connection attempt that delivers the
 * result to the queued listeners. mStatus moves between not inited, initing and inited, and
 * connectedAndDo reads it to decide whether to wait first.
 */
package com.pelraren.gmuiapi

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log

import com.pelraren.gmuiapi.manager.PelrarenAidlServiceManager

import java.lang.ref.WeakReference

object AIDLConnectHelper {

    @SuppressLint("StaticFieldLeak")
    lateinit var mContext: Context

    var isConnect = false


    internal val listenerList = ArrayList<IConnectListener>()

    /**
     * 初始化并连接 xgimiapi，低于 P 的版本直接视为已连接
     * */
    @JvmStatic
    fun register(context: Context) {
        mContext = context
        mStatus = CONNECT_STATUS_INITING
        // connectedAndDo does nothing unless this reference still resolves, so it needs register
        // first and is a no-op after unregister.
        weakReference = WeakReference(context.applicationContext)
        if (checkVersionP()) {
            PelrarenAidlServiceManager.AIDLConnect(context,object : IConnectListener(){
                override fun onServiceConnected() {
                    isConnect  =true
                    mStatus = CONNECT_STATUS_INITED
                }

                override fun onServiceDisconnected() {
                    Log.e("gmuiapi","PelrarenApi Init failed!")
                    isConnect = false
                    mStatus = CONNECT_STATUS_NOT_INITED
                }
            })
        }else{
            Log.d(TAG,"checkVersion < P")
            mStatus = CONNECT_STATUS_INITED
            isConnect = true
        }
    }

    /**
     * 释放保存的 Context 引用
     */
    @JvmStatic
    fun unregister(){
        weakReference?.clear()
        weakReference = null
    }


    /**
     * 若回调中有牵扯到mainThread需要就注意一下，因为可能在子线程中调用的
     * 在此运行任务前等待XgimiApi连接成功，未连接成功则等待连接成功再运行任务
     * @param waitTime 注册中时的最大等待时长，超过则继续处理 默认200ms
     * 强烈建议不要用callBack的耗时任务传入，会阻塞其他任务
     */
    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun connectedAndDo(listener : IConnectListener,waitTime:Long = 200L) {
        weakReference?.get()?.run {
            // While a connection is in progress, polls every 10 ms until the status changes or
            // more than waitTime has passed, blocking the calling thread; with the default 200
            // that is at most 21 sleeps.
            if (CONNECT_STATUS_INITING == mStatus) {
                Log.e("gmuiapi","xgimiapi is registering...")
                var time: Long = 0
                try {
                    val periodTime: Long = 10
                    while (true){
                        Thread.sleep(periodTime)
                        if (mStatus != CONNECT_STATUS_INITING) break
                        time += periodTime
                        if (time > waitTime) break
                    }
                } catch (e: Exception) {
                    // An interrupted sleep is only printed, and the method carries on to the
                    // connection check.
                    e.printStackTrace()
                }
            }

            if (isConnect){
                listener.onServiceConnected()
                return
            }

            // Setting initing again makes other callers wait in the poll above; a listener already
            // queued is not added twice.
            mStatus = CONNECT_STATUS_INITING
            synchronized(listenerList) {
                if (!listenerList.contains(listener))
                    listenerList.add(listener)
            }
            simpleCatch {
                PelrarenAidlServiceManager.AIDLConnect(this,object : IConnectListener(){
                    override fun onServiceConnected() {
                        mStatus = CONNECT_STATUS_INITED
                        isConnect = true
                        // takeListeners empties the queue, so each queued listener gets one
                        // callback and a later attempt will not call it again.
                        takeListeners().forEach {
                            it.onServiceConnected()
                        }
                    }
                    override fun onServiceDisconnected() {
                        mStatus = CONNECT_STATUS_NOT_INITED
                        takeListeners().forEach { it.onServiceDisconnected() }
                        isConnect = false
                        Log.e("AIDLConnectHelper","onServiceDisconnected")
                    }
                })
            }
        }

    }


    /**
     * Copies and clears under the lock, so the callbacks run after the lock is released.
     */
    private fun takeListeners(): List<IConnectListener> {
        synchronized(listenerList) {
            val copy = ArrayList(listenerList)
            listenerList.clear()
            return copy
        }
    }

    private var weakReference: WeakReference<Context>? = null

    private const val CONNECT_STATUS_NOT_INITED = 1
    private const val CONNECT_STATUS_INITING = 2
    private const val CONNECT_STATUS_INITED = 3


    const val TAG = "AIDLConnectHelper"
    private var mStatus = CONNECT_STATUS_NOT_INITED

    fun checkVersionP() : Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    fun checkVersionQ() : Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun checkVersionO(): Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun getContext(): Context ?{
        // Returns null when register has never been called.
        if (::mContext.isInitialized){
            return mContext
        }
        return null
    }

}
