package com.pelraren.gmuiapi

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.pelraren.stub.projector.SystemServices
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Binds the library to the system-services stand-in the way the projector does: the service
 * intents the library binds answer with the stand-in's binders. The library keeps its binders in
 * singletons, so one stand-in serves the whole run.
 */
object SystemRig {
    val services = SystemServices()

    fun bind() {
        val app = RuntimeEnvironment.getApplication()
        val shadow = shadowOf(app)
        shadow.setComponentNameAndServiceForBindServiceForIntent(
            Intent(SystemServices.MAIN_ACTION).setPackage(SystemServices.MAIN_PACKAGE),
            ComponentName(SystemServices.MAIN_PACKAGE, SystemServices.MAIN_ACTION), services.main)
        shadow.setComponentNameAndServiceForBindServiceForIntent(
            Intent(SystemServices.SOUND_ACTION).setPackage(SystemServices.SOUND_PACKAGE),
            ComponentName(SystemServices.SOUND_PACKAGE, SystemServices.SOUND_ACTION), services.sound)
        AIDLConnectHelper.register(app)
        SoundAIDLHelper.register()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Collects what the library reports to an error listener. */
    class Errors : IErrorCallBack {
        val seen = ArrayList<Throwable?>()
        override fun onError(throwable: Throwable?, tag: Int) {
            seen.add(throwable)
        }
    }
}
