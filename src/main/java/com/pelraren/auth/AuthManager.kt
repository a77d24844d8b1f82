package com.pelraren.auth

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log

/**
 * One-key sign-in with the phone number of the SIM card. The carrier's authorization SDK is not
 * part of this build, so the one-key path reports a failure (or no SIM) and the caller falls back
 * to sign-in by phone and code.
 */
class AuthManager private constructor() {

    interface OneKeyLoginCallback {
        fun onShow()
        fun onClose()
        fun onBack()
        fun onSuccess(token: String)
        fun onFail()
        fun onOther()
    }

    private var context: Context? = null

    /** True once [phoneInfo] found a ready SIM card whose number can be asked for. */
    private var phoneReady = false

    fun initSDK(context: Context) {
        this.context = context.applicationContext
    }

    /** Pre-fetches whether one-key sign-in is possible on this phone; the answer is cached. */
    val phoneInfo: Boolean
        get() {
            val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            phoneReady = tm != null && tm.simState == TelephonyManager.SIM_STATE_READY && !tm.simOperator.isNullOrEmpty()
            Log.d(TAG, "phoneInfo: ready=$phoneReady")
            return phoneReady
        }

    fun loginAuth(callback: OneKeyLoginCallback) {
        // No carrier SDK to issue a token: one-key sign-in cannot complete here.
        Log.d(TAG, "loginAuth: one-key sign-in unavailable (sim ready=$phoneReady)")
        callback.onFail()
    }

    fun releaseAuth() {
        phoneReady = false
    }

    companion object {
        private const val TAG = "AuthManager"

        val instance: AuthManager by lazy { AuthManager() }

        @JvmStatic
        @JvmName("obtainInstance")
        fun getInstance(): AuthManager = instance
    }
}
