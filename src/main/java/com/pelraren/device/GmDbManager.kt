/*
 * Wraps GimiDbManager reads and writes of int and string values by id. Each operation has two
 * overloads: one passes failures to an IErrorCallBack through catchWithListener, and the other
 * uses simpleCatch. @JvmStatic lets Java call them as static methods on GmDbManager.
 */
package com.pelraren.device

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.gmuiapi.manager.GimiDbManager

/**
 * 数据库管理
 */
object GmDbManager {

    @JvmStatic
    fun queryGimiDbInt(id: String?, errorListener: IErrorCallBack?): Int? {
        return catchWithListener(
            {
                return@catchWithListener GimiDbManager.queryGimiDbInt(id)
            },
            errorListener
        )
    }

    @JvmStatic
    fun queryGimiDbInt(id: String?): Int? {
        return simpleCatch(
            {
                return@simpleCatch GimiDbManager.queryGimiDbInt(id)
            }
        )
    }

    @JvmStatic
    fun queryGimiDbString(id: String?, errorListener: IErrorCallBack?): String? {
        return catchWithListener(
            {
                return@catchWithListener GimiDbManager.queryGimiDbString(id)
            },
            errorListener
        )
    }

    @JvmStatic
    fun queryGimiDbString(id: String?): String? {
        return simpleCatch(
            {
                return@simpleCatch GimiDbManager.queryGimiDbString(id)
            }
        )
    }

    @JvmStatic
    fun updateGimiDbInt(id: String?, arg: Int?, isSync: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener(
            {
                // arg and isSync are unwrapped with !!, so a null for either throws
                // NullPointerException inside the block handed to catchWithListener, before
                // GimiDbManager is reached.
                return@catchWithListener GimiDbManager.updateGimiDbInt(id, arg!!, isSync!!)
            },
            errorListener
        )
    }

    @JvmStatic
    fun updateGimiDbInt(id: String?, arg: Int?, isSync: Boolean?) {
        simpleCatch(
            {
                // This uses the same unwrapping as the listener overload, so a null arg or isSync
                // throws inside simpleCatch's block.
                return@simpleCatch GimiDbManager.updateGimiDbInt(id, arg!!, isSync!!)
            }
        )
    }

    @JvmStatic
    fun updateGimiDbString(id: String?, arg: String?, isSyn: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener(
            {
                // Only isSyn is unwrapped here, and a null arg is passed on to GimiDbManager
                // unchanged.
                return@catchWithListener GimiDbManager.updateGimiDbString(id, arg, isSyn!!)
            },
            errorListener
        )
    }

    @JvmStatic
    fun updateGimiDbString(id: String?, arg: String?, isSyn: Boolean?) {
        simpleCatch(
            {
                // As above, a null isSyn throws inside the block, while a null arg goes through.
                return@simpleCatch GimiDbManager.updateGimiDbString(id, arg, isSyn!!)
            }
        )
    }
}
