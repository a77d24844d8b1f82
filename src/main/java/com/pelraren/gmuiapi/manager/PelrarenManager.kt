/*
 * Forwards listener registration and a family of string command calls to the inherited
 * pelrarenManager. Each forwarded call runs inside a lambda handed to catchWithListener or
 * simpleCatch. Because the work happens inside that lambda, anything thrown there is seen by the
 * helper and does not escape straight to the caller, including the non-null assertions in
 * removeListener. The object keeps no fields of its own, so every caller shares the one inherited
 * pelrarenManager. The command methods take a cmd and up to three param strings and return the
 * helper's String? result.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BasePelrarenManagerRisk
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.PelrarenListener

/**
 * Singleton facade over pelrarenManager from BasePelrarenManagerRisk. Each operation comes in two
 * overloads. One routes exceptions to an optional IErrorCallBack through catchWithListener. The
 * other handles them through simpleCatch. Both forward their arguments unchanged.
 */
object PelrarenManager : BasePelrarenManagerRisk() {
    /**
     * Registers listeners one at a time in the order passed, and an empty vararg makes no call.
     * The whole loop is one block, so a throw part-way leaves the earlier listeners registered and
     * skips the later ones. That exception goes to catchWithListener together with errorListener,
     * which may be null.
     */
    override fun registerListener(errorListener: IErrorCallBack?, vararg listener: PelrarenListener) {
        catchWithListener({
            for (pelrarenListener in listener) {
                pelrarenManager.registerListener(pelrarenListener)
            }
        }, errorListener)
    }

    /**
     * Same loop as the overload above, so a throw part-way again leaves earlier listeners
     * registered and skips the rest. Here the exception is left to simpleCatch and no callback is
     * involved.
     */
    override fun registerListener(vararg listener: PelrarenListener) {
        simpleCatch {
            for (pelrarenListener in listener) {
                pelrarenManager.registerListener(pelrarenListener)
            }
        }
    }

    /**
     * Clears listeners in one delegated call. Nothing is tracked in this object, so what counts as
     * registered is decided only by pelrarenManager.
     */
    override fun removeAllListener(errorListener: IErrorCallBack?) {
        catchWithListener({
            pelrarenManager.removeAllListener()
        }, errorListener)
    }

    override fun removeAllListener() {
        simpleCatch {
            pelrarenManager.removeAllListener()
        }
    }

    /**
     * type is nullable in the signature but is unwrapped with !! inside the block. A null type
     * therefore throws NullPointerException before pelrarenManager.removeListener runs, and that
     * exception reaches catchWithListener with errorListener.
     */
    override fun removeListener(type: Int?, errorListener: IErrorCallBack?) {
        catchWithListener({
            pelrarenManager.removeListener(type!!)
        }, errorListener)
    }

    /**
     * A null type fails the same way as in the overload above, with the NullPointerException
     * handled by simpleCatch instead.
     */
    override fun removeListener(type: Int?) {
        simpleCatch {
            pelrarenManager.removeListener(type!!)
        }
    }

    override fun pelrarenAudio(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        // The cmd and param strings pass through as given, nulls included. Any check on them
        // belongs to pelrarenManager.pelrarenAudio. The return value is whatever catchWithListener
        // yields for this block.
        return catchWithListener({
            pelrarenManager.pelrarenAudio(cmd, param1, param2, param3)
        }, errorListener)
    }

    /**
     * Counterpart of the overload above without an error callback. The helper's result is returned
     * as is, so callers get the same String? type from both forms.
     */
    override fun pelrarenAudio(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenAudio(cmd, param1, param2, param3)
        }
    }

    /**
     * Same pattern as pelrarenAudio: the five-argument form passes errorListener to
     * catchWithListener, and the four-argument form below relies on simpleCatch.
     */
    override fun pelrarenAutoFocus(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenAutoFocus(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenAutoFocus(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        // The arguments and the result pass straight through to pelrarenManager.pelrarenAutoFocus, with
        // the call handled through simpleCatch.
        return simpleCatch {
            pelrarenManager.pelrarenAutoFocus(cmd, param1, param2, param3)
        }
    }

    /**
     * pelrarenCommon, pelrarenDebug, pelrarenDlp, pelrarenFan, pelrarenIchip, pelrarenKeystone,
     * pelrarenMcu, pelrarenMotor and pelrarenPIP all repeat this pair. They differ only in which
     * pelrarenManager method the block calls.
     */
    override fun pelrarenCommon(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenCommon(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenCommon(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenCommon(cmd, param1, param2, param3)
        }
    }

    override fun pelrarenDebug(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenDebug(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenDebug(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenDebug(cmd, param1, param2, param3)
        }
    }

    override fun pelrarenDlp(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenDlp(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenDlp(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenDlp(cmd, param1, param2, param3)
        }
    }

    /**
     * pelrarenDump takes only cmd and param1, so it calls the two-argument
     * pelrarenManager.pelrarenDump. It is the only command pair here without param2 and param3.
     */
    override fun pelrarenDump(cmd: String?, param1: String?, errorListener: IErrorCallBack?): String? {
        return catchWithListener({
            pelrarenManager.pelrarenDump(cmd, param1)
        }, errorListener)
    }

    override fun pelrarenDump(cmd: String?, param1: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenDump(cmd, param1)
        }
    }

    override fun pelrarenFan(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenFan(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenFan(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenFan(cmd, param1, param2, param3)
        }
    }

    override fun pelrarenIchip(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenIchip(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenIchip(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenIchip(cmd, param1, param2, param3)
        }
    }

    override fun pelrarenKeystone(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenKeystone(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenKeystone(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenKeystone(cmd, param1, param2, param3)
        }
    }

    override fun pelrarenMcu(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenMcu(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenMcu(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenMcu(cmd, param1, param2, param3)
        }
    }

    override fun pelrarenMotor(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenMotor(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenMotor(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenMotor(cmd, param1, param2, param3)
        }
    }

    /**
     * A further command would follow the same shape: one overload taking errorListener that goes
     * through catchWithListener, and one without it that goes through simpleCatch. Both call the
     * matching pelrarenManager method.
     */
    override fun pelrarenPIP(
        cmd: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        errorListener: IErrorCallBack?
    ): String? {
        return catchWithListener({
            pelrarenManager.pelrarenPIP(cmd, param1, param2, param3)
        }, errorListener)
    }

    override fun pelrarenPIP(cmd: String?, param1: String?, param2: String?, param3: String?): String? {
        return simpleCatch {
            pelrarenManager.pelrarenPIP(cmd, param1, param2, param3)
        }
    }
}
