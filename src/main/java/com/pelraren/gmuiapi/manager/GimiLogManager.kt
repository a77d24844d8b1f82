package com.pelraren.gmuiapi.manager

import android.content.Context
import com.pelraren.api.PelrarenLogManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.PelrarenLogListener
import com.pelraren.system.GmLogManager

/**
 * log管理类
 * 对底层log类进行统一的操作
 *
 * @constructor Create empty Gimi log manager
 */
class GimiLogManager private constructor() {

    companion object {
        private var mSingleInstance: GimiLogManager? = null
        private var mPelrarenLogManager: PelrarenLogManager? = null
        private var mListener: PelrarenLogListener? = null

        fun getInstance(context: Context): GimiLogManager {
            if (mSingleInstance == null) {
                simpleCatch {
                    // The application context is passed so the singleton does not hold on to an
                    // activity.
                    mPelrarenLogManager = PelrarenLogManager.getInstance(context.applicationContext)
                    mSingleInstance = GimiLogManager()
                }
            }
            // If the setup inside simpleCatch threw, mSingleInstance stays null and this non-null
            // assertion throws to the caller; a later call retries the setup.
            return mSingleInstance!!
        }
    }

    /**
     * 开始log日志
     *
     * @param level level 0:以超过10m进行循环 1:以大小进行截断 2:不需要文件大小限制
     */
    fun startLog(level: Int): Int? {
        return simpleCatch {
            // These calls go through mPelrarenLogManager, which getInstance sets, so getInstance must
            // have succeeded before any of them is used.
            mPelrarenLogManager!!.startLog(level)
        } as Int?
    }

    /**
     * 停止log日志
     *
     * @param level level 0:关闭循环log 1:关闭文件大小限制log 2:关闭不需要大小限制的log
     */
    fun stopLog(level: Int): Int? {
        return simpleCatch {
            mPelrarenLogManager!!.stopLog(level)
        } as Int?
    }

    /**
     * log日志是否在运行中
     *
     */
    fun isLogcatRunning(): Boolean? {
        return simpleCatch {
            mPelrarenLogManager!!.isLogcatRunning
        } as Boolean?
    }

    /**
     * 注册log日志
     *
     */
    fun registerListener(listener: GmLogManager.GmLogListener) {
        simpleCatch {
            // Any earlier wrapper is dropped first, so at most one PelrarenLogListener is registered;
            // a new registration always replaces the previous one.
            unregisterListener(listener)
            mListener = object : PelrarenLogListener() {
                override fun onLogCreate(type: Int, dir: String?, filename: String?) {
                    listener.onLogCreate(type, dir, filename)
                }
            }
            mPelrarenLogManager!!.registerListener(mListener)
        }
    }

    /**
     * 注销log日志
     *
     * @param listener 日志监听
     */
    fun unregisterListener(listener: GmLogManager.GmLogListener): Unit? {
        // The argument is not compared; whatever wrapper is currently held is removed, whichever
        // listener it wraps.
        return simpleCatch {
            if (null != mListener) {
                mPelrarenLogManager!!.unregisterListener(mListener)
                mListener = null
            }
        } as Unit?
    }

    /**
     * 删除log日志
     *
     * @param path 日志路径
     */
    fun deleteLog(path: String) {
        simpleCatch { mPelrarenLogManager!!.deleteLog(path) }
    }

    /**
     * 获取log路径
     * @param type 0:循环log 1:文件大小限制log 2:不需要大小限制的log
     */
    fun getLogDir(type: Int): String? {
        return simpleCatch {
            // A null result and a caught failure both come back as null and cannot be told apart.
            return@simpleCatch mPelrarenLogManager!!.getLogDir(type)
        } as String?
    }

}
