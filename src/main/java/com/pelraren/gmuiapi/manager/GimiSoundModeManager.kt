/*
 * Exposes one shared object that forwards lens-status, sound-mode, sleep, resume and generic
 * command calls to the gimiSoundModeManager inherited from BaseGimiSoundModeManager. Each
 * operation has two forms. One takes an IErrorCallBack and runs the call through
 * catchWithListener. The other runs it through simpleCatch with no listener. Both forms cast the
 * wrapper's untyped result back to the nullable type declared by the base class.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseGimiSoundModeManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object GimiSoundModeManager : BaseGimiSoundModeManager() {
    /**镜头盖状态值*/
    val LENS_COVER_ON = "open"
    val LENS_COVER_OFF = "close"

    /**
     * Calls the client library's getInstance inside simpleCatch and discards the returned value,
     * so nothing is stored here.
     */
    override fun getInstance() {
        simpleCatch {
            com.pelraren.clients.GimiSoundModeManager.getInstance()
        }
    }

    /**
     * The listener goes to catchWithListener together with the block, and the cast to String? lets
     * a null result come back unchanged.
     */
    override fun getCurrenLenStatus(errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            gimiSoundModeManager.currenLenStatus
        }, errorListener) as String?
    }

    override fun getCurrentSoundMode(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            gimiSoundModeManager.currentSoundMode
        }, errorListener) as Int?
    }

    override fun goToSleep(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            gimiSoundModeManager.goToSleep()
        }, errorListener) as Int?
    }

    override fun setCommonCmd(cmd: String?, errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            gimiSoundModeManager.setCommonCmd(cmd)
        }, errorListener) as Int?
    }

    /**
     * With a null mode, mode!! throws inside the wrapped block. That exception is raised within
     * catchWithListener before setCurrentSoundMode on the client is reached.
     */
    override fun setCurrentSoundMode(mode: Int?, errorListener: IErrorCallBack?) {
        catchWithListener({
            gimiSoundModeManager.setCurrentSoundMode(mode!!)
        }, errorListener)
    }

    override fun strResum(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            gimiSoundModeManager.strResum()
        }, errorListener) as Int?
    }

    override fun getCurrenLenStatus(): String? {
        return simpleCatch {
            gimiSoundModeManager.currenLenStatus
        } as String?
    }

    override fun getCurrentSoundMode(): Int? {
        return simpleCatch {
            gimiSoundModeManager.currentSoundMode
        } as Int?
    }

    override fun goToSleep(): Int? {
        return simpleCatch {
            gimiSoundModeManager.goToSleep()
        } as Int?
    }

    override fun setCommonCmd(cmd: String?): Int? {
        return simpleCatch {
            gimiSoundModeManager.setCommonCmd(cmd)
        } as Int?
    }

    /**
     * Null handling matches the listener form: a null mode throws inside simpleCatch before
     * setCurrentSoundMode runs.
     */
    override fun setCurrentSoundMode(mode: Int?) {
        simpleCatch {
            gimiSoundModeManager.setCurrentSoundMode(mode!!)
        }
    }

    override fun strResum(): Int? {
        return simpleCatch {
            gimiSoundModeManager.strResum()
        } as Int?
    }

}
