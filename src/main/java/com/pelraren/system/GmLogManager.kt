/*
 * Static facade over GimiLogManager for file logging. Each call fetches the manager instance for
 * the given context and runs inside simpleCatch. Start, stop, delete and listener registration
 * discard the result. getLogDir casts its result to a nullable String, while isLogcatRunning turns
 * a missing result into false. GmLogListener is passed unchanged to the manager's
 * registerListener.
 */
package com.pelraren.system

import android.content.Context

import com.pelraren.gmuiapi.manager.GimiLogManager
import com.pelraren.gmuiapi.simpleCatch

import kotlin.jvm.JvmStatic

object GmLogManager {
    private const val TAG = "GmLogManager"


    interface GmLogListener {
        fun onLogCreate(type: Int, path: String?, param: String?)
    }

    /**
     * 开始记录文件日志
     */
    @JvmStatic
    fun startLog(context: Context, level: Int) {
        simpleCatch {
            GimiLogManager.getInstance(context).startLog(level)

        }
    }

    /**
     * 停止记录文件日志
     */
    @JvmStatic
    fun stopLog(context: Context, level: Int) {
        simpleCatch {
            GimiLogManager.getInstance(context).stopLog(level)
        }
    }

    /**
     * 清理日志
     */
    @JvmStatic
    fun deleteLog(context: Context, path: String) {
        simpleCatch {
            GimiLogManager.getInstance(context).deleteLog(path)
        }
    }

    @JvmStatic
    fun getLogDir(context: Context, type: Int): String? {
        return simpleCatch {
            GimiLogManager.getInstance(context).getLogDir(type)
        } as String?
    }

    @JvmStatic
    fun isLogcatRunning(context: Context): Boolean {
        // The combination of as? and ?: false maps a null or any non-Boolean result to false.
        return simpleCatch {
            GimiLogManager.getInstance(context).isLogcatRunning()
        } as? Boolean ?: false
    }

    @JvmStatic
    fun registerListener(context: Context, listener: GmLogListener) {
        simpleCatch {
            GimiLogManager.getInstance(context).registerListener(listener)
        }
    }


}
