/*
 * Installs and uninstalls APKs through the system PackageInstaller. install streams the file into
 * a new session on one background thread and commits it. The outcome of a commit or an uninstall
 * arrives later as a broadcast to a newly registered ApkManagerReceiver that holds the listener.
 * Errors before the commit go to onError at once.
 */
package com.pelraren.util.apk.p

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import com.pelraren.util.apk.ApkCons
import com.pelraren.util.apk.ApkControlListener
import com.pelraren.util.apk.receiver.ApkManagerReceiver
import java.io.File
import java.util.concurrent.Executors

object PackageInstallerAndroidPUtils {

    private val executor = Executors.newSingleThreadExecutor()

    fun install(context: Context, path: String, listener: ApkControlListener?) {
        executor.execute {
            try {
                val file = File(path)
                val installer = context.packageManager.packageInstaller
                val sessionId = installer.createSession(PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
                installer.openSession(sessionId).use { session ->
                    try {
                        session.openWrite(file.name, 0, file.length()).use { out ->
                            file.inputStream().use { it.copyTo(out) }
                            // fsync makes sure the copied bytes are on disk before the session is
                            // committed.
                            session.fsync(out)
                        }
                        session.commit(resultSender(context, listener, sessionId))
                    } catch (e: Throwable) {
                        // Abandoning drops the unfinished session; the error is rethrown to the
                        // outer catch, which tells the listener.
                        session.abandon()
                        throw e
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                listener?.onError(null, "error:${e.message}", ApkCons.FAILED)
            }
        }
    }

    fun uninstall(context: Context, packageName: String, listener: ApkControlListener?) {
        context.packageManager.packageInstaller.uninstall(packageName, resultSender(context, listener, packageName.hashCode()))
    }

    private fun resultSender(context: Context, listener: ApkControlListener?, requestCode: Int): android.content.IntentSender {
        val receiver = ApkManagerReceiver()
        receiver.listener = listener
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, ApkManagerReceiver.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, ApkManagerReceiver.getIntentFilter())
        }
        val intent = Intent(ApkManagerReceiver.ACTION).setPackage(context.packageName)
        // FLAG_MUTABLE is needed from API 31 so the installer can add its status extras to the
        // intent; FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with the
        // same request code.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        return PendingIntent.getBroadcast(context, requestCode, intent, flags).intentSender
    }
}
