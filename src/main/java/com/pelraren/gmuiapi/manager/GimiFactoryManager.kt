/*
 * Implements the base factory-manager contract by delegating each operation to the inherited
 * gimiFactoryManager: UART debug, audio balance, and factory restore with or without clearing
 * data. Every operation has a listener overload run through catchWithListener and a plain overload
 * run through simpleCatch.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiFactoryManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object GimiFactoryManager : BaseGimiFactoryManager() {
    override fun enableUartDebug(errorListener: IErrorCallBack): Boolean? = catchWithListener({ gimiFactoryManager.enableUartDebug() }, errorListener)

    override fun setAudioBalance(balance: Int?, errorListener: IErrorCallBack) {
        // balance!! is evaluated inside the lambda, so a null balance throws within
        // catchWithListener, not before it is called.
        catchWithListener({ gimiFactoryManager.setAudioBalance(balance!!) }, errorListener)
    }

    override fun setRestoryFactory(errorListener: IErrorCallBack) {
        catchWithListener({ gimiFactoryManager.setRestoryFactory() }, errorListener)
    }

    override fun setRestoryFactoryAndClearData(errorListener: IErrorCallBack) {
        catchWithListener({ gimiFactoryManager.setRestoryFactoryAndClearData() }, errorListener)
    }

    /**
     * The result is declared Boolean?, so callers must handle null as well as true and false.
     */
    override fun enableUartDebug(): Boolean? = simpleCatch { gimiFactoryManager.enableUartDebug() }

    override fun setAudioBalance(balance: Int?) {
        simpleCatch { gimiFactoryManager.setAudioBalance(balance!!) }
    }

    override fun setRestoryFactory() {
        simpleCatch { gimiFactoryManager.setRestoryFactory() }
    }

    override fun setRestoryFactoryAndClearData() {
        simpleCatch { gimiFactoryManager.setRestoryFactoryAndClearData() }
    }
}
