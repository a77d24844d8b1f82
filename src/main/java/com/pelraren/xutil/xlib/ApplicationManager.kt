/*
 * Installs an APK file or uninstalls a package through the platform PackageInstaller, and reports
 * each outcome to a callback as a package name and an integer code. An install streams the file
 * into an installer session on a new thread. Both operations hand the installer an IntentSender
 * built by resultSender, whose dynamically registered receiver turns the status broadcast into a
 * callback and then unregisters itself. In reported codes, 1 means success; getInstallFailedMsg
 * turns the other codes into names.
 */
package com.pelraren.xutil.xlib

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Build
import java.io.File

class ApplicationManager(private val context: Context) {

    fun installPackage(path: String, observer: (packageName: String?, returnCode: Int) -> Unit) {
        // Copying and the session calls block, so the whole install runs on a worker thread. A
        // local failure calls the observer on this worker thread; the installer's result calls it
        // on the main thread, where registered receivers run by default.
        Thread {
            try {
                val file = File(path)
                val installer = context.packageManager.packageInstaller
                val sessionId = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
                installer.openSession(sessionId).use { session ->
                    try {
                        // Writes one entry named after the file, with its length as the size.
                        // fsync flushes the bytes into the session before commit.
                        session.openWrite(file.name, 0, file.length()).use { out ->
                            file.inputStream().use { it.copyTo(out) }
                            session.fsync(out)
                        }
                        // The action includes the session id, so installs that overlap each get
                        // their own receiver and PendingIntent.
                        session.commit(resultSender(ACTION_INSTALL + sessionId, observer))
                    } catch (e: Throwable) {
                        // Any failure once the session is open abandons the partly written
                        // session. The rethrow then reaches the outer catch, which reports
                        // INSTALL_FAILED_INTERNAL_ERROR with no package name.
                        session.abandon()
                        throw e
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                observer(null, INSTALL_FAILED_INTERNAL_ERROR)
            }
        }.start()
    }

    fun deletePackage(packageName: String, observer: (packageName: String?, returnCode: Int) -> Unit) {
        try {
            // Runs on the caller's thread. If requesting the uninstall throws, the observer gets
            // DELETE_FAILED_INTERNAL_ERROR for the given package; otherwise the outcome arrives
            // later through the receiver.
            context.packageManager.packageInstaller.uninstall(packageName, resultSender(ACTION_DELETE + packageName, observer))
        } catch (e: Throwable) {
            e.printStackTrace()
            observer(packageName, DELETE_FAILED_INTERNAL_ERROR)
        }
    }

    /**
     * Registers a one-shot receiver for the given action and returns a sender that broadcasts that
     * action to this app's package only.
     */
    private fun resultSender(action: String, observer: (String?, Int) -> Unit): android.content.IntentSender {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                val legacy = intent.getIntExtra("android.content.pm.extra.LEGACY_STATUS", INSTALL_FAILED_INTERNAL_ERROR)
                // STATUS_SUCCESS maps to 1. Any other status reports the legacy code, or
                // INSTALL_FAILED_INTERNAL_ERROR when that extra is absent.
                observer(intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME), if (status == PackageInstaller.STATUS_SUCCESS) 1 else legacy)
                // runCatching ignores a failed unregister, such as for a receiver that is already
                // removed.
                runCatching { c.unregisterReceiver(this) }
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 a context-registered receiver must declare whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps other apps from sending it this action.
            context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(action))
        }
        val intent = Intent(action).setPackage(context.packageName)
        // The installer adds status extras to the broadcast, so from API 31 the PendingIntent must
        // be mutable for those extras to reach the receiver.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        // The request code is the action's hash, so each install or delete gets its own pending
        // intent. FLAG_UPDATE_CURRENT refreshes one that already exists for the same action.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, flags).intentSender
    }

    companion object {
        private const val ACTION_INSTALL = "com.pelraren.xutil.INSTALL."
        private const val ACTION_DELETE = "com.pelraren.xutil.DELETE."
        private const val INSTALL_FAILED_INTERNAL_ERROR = -110
        private const val DELETE_FAILED_INTERNAL_ERROR = -1

        /**
         * Names for the codes the observer may receive. Any code not listed here has no name.
         */
        private val FAILED_MESSAGES = mapOf(
            -1 to "INSTALL_FAILED_ALREADY_EXISTS",
            -2 to "INSTALL_FAILED_INVALID_APK",
            -3 to "INSTALL_FAILED_INVALID_URI",
            -4 to "INSTALL_FAILED_INSUFFICIENT_STORAGE",
            -5 to "INSTALL_FAILED_DUPLICATE_PACKAGE",
            -6 to "INSTALL_FAILED_NO_SHARED_USER",
            -7 to "INSTALL_FAILED_UPDATE_INCOMPATIBLE",
            -8 to "INSTALL_FAILED_SHARED_USER_INCOMPATIBLE",
            -9 to "INSTALL_FAILED_MISSING_SHARED_LIBRARY",
            -10 to "INSTALL_FAILED_REPLACE_COULDNT_DELETE",
            -11 to "INSTALL_FAILED_DEXOPT",
            -12 to "INSTALL_FAILED_OLDER_SDK",
            -13 to "INSTALL_FAILED_CONFLICTING_PROVIDER",
            -14 to "INSTALL_FAILED_NEWER_SDK",
            -15 to "INSTALL_FAILED_TEST_ONLY",
            -16 to "INSTALL_FAILED_CPU_ABI_INCOMPATIBLE",
            -17 to "INSTALL_FAILED_MISSING_FEATURE",
            -18 to "INSTALL_FAILED_CONTAINER_ERROR",
            -19 to "INSTALL_FAILED_INVALID_INSTALL_LOCATION",
            -20 to "INSTALL_FAILED_MEDIA_UNAVAILABLE",
            -25 to "INSTALL_FAILED_VERSION_DOWNGRADE",
            -100 to "INSTALL_PARSE_FAILED_NOT_APK",
            -103 to "INSTALL_PARSE_FAILED_NO_CERTIFICATES",
            -104 to "INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES",
            -110 to "INSTALL_FAILED_INTERNAL_ERROR",
            -111 to "INSTALL_FAILED_USER_RESTRICTED",
            -115 to "INSTALL_FAILED_ABORTED"
        )

        /**
         * An unlisted code falls back to a name that carries the number. For example, -42 gives
         * INSTALL_FAILED_UNKNOWN(-42).
         */
        @JvmStatic
        fun getInstallFailedMsg(returnCode: Int): String = FAILED_MESSAGES[returnCode] ?: "INSTALL_FAILED_UNKNOWN($returnCode)"
    }
}
