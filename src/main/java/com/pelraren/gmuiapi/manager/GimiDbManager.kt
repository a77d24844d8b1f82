/*
 * Forwards int and string reads and writes, keyed by id, to the client-library database manager.
 * Each operation has two overloads: one runs the call through catchWithListener with the caller's
 * IErrorCallBack, the other through simpleCatch.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object GimiDbManager {
    /**
     * lazy in its default mode is synchronized, so getInstance runs once, on the first query or
     * update, not when this object loads.
     */
    private val dbManager by lazy {
        com.pelraren.clients.GimiDbManager.getInstance()
    }

    fun queryGimiDbInt(id: String?, errorListener: IErrorCallBack?): Int? =
        catchWithListener({ dbManager.queryGimiDbInt(id) }, errorListener)

    fun queryGimiDbInt(id: String?): Int? =
        simpleCatch({ dbManager.queryGimiDbInt(id) })

    fun queryGimiDbString(id: String?, errorListener: IErrorCallBack?): String? =
        catchWithListener({ dbManager.queryGimiDbString(id) }, errorListener)

    fun queryGimiDbString(id: String?): String? =
        simpleCatch({ dbManager.queryGimiDbString(id) })

    fun updateGimiDbInt(id: String?, arg: Int?, isSync: Boolean?, errorListener: IErrorCallBack?) {
        // The !! checks run inside the lambda, so a null arg or isSync throws within
        // catchWithListener rather than at the caller.
        catchWithListener({ dbManager.updateGimiDbInt(id, arg!!, isSync!!) }, errorListener)
    }

    fun updateGimiDbInt(id: String?, arg: Int?, isSync: Boolean?) {
        simpleCatch({ dbManager.updateGimiDbInt(id, arg!!, isSync!!) })
    }

    fun updateGimiDbString(id: String?, arg: String?, isSyn: Boolean?, errorListener: IErrorCallBack?) {
        // Only isSyn is forced non-null; arg is passed through as given, null included.
        catchWithListener({ dbManager.updateGimiDbString(id, arg, isSyn!!) }, errorListener)
    }

    fun updateGimiDbString(id: String?, arg: String?, isSyn: Boolean?) {
        simpleCatch({ dbManager.updateGimiDbString(id, arg, isSyn!!) })
    }
}
