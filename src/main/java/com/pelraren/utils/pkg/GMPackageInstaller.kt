/*
 * Installs and uninstalls packages through the platform PackageInstaller, with results sent to an
 * ApkControlListener. Each call registers a fresh ApkManagerReceiver holding the listener, then
 * gives the installer a broadcast PendingIntent for that receiver's action, limited to this app's
 * package, so the status broadcast reaches that receiver. Installs run on a single-thread
 * executor, so queued installs run one at a time in submission order; uninstall runs on the
 * calling thread and only on Android O and later.
 */
package com.pelraren.utils.pkg

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.content.pm.VersionedPackage
import android.os.Build
import com.pelraren.utils.common.GMLog
import com.pelraren.utils.ext.registerReceiverSafety
import com.pelraren.utils.receiver.ApkManagerReceiver
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executors

object GMPackageInstaller {

    private val TAG = "PackageInstallerAndroid"
    /**
     * A single worker, so install sessions are written and committed one after another.
     */
    private val mExecutorService = Executors.newFixedThreadPool(1)

    fun uninstall(
        context: Context, packageName: String?, listener: ApkControlListener?
    ) {
        // Below Android O the call does nothing and the listener is never notified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The receiver is registered before the uninstall request so the status broadcast
                // has somewhere to go.
                val receiver = ApkManagerReceiver()
                receiver.setListener(listener)
                context.registerReceiverSafety(receiver, ApkManagerReceiver.intentFilter)
                val packageInstaller = context.packageManager.packageInstaller

                val intent = Intent(ApkManagerReceiver.ACTION)
                intent.setPackage(context.getPackageName())
                // Request code 100 keeps this PendingIntent distinct from the install one, which
                // uses 0.
                val pendingIntent: PendingIntent =
                    PendingIntent.getBroadcast(context, 100, intent, 0)

                // A null packageName throws here and the catch swallows it, so no uninstall
                // happens and no callback follows, though the receiver is already registered.
                packageInstaller.uninstall(
                    VersionedPackage(packageName!!, PackageManager.VERSION_CODE_HIGHEST),
                    pendingIntent.intentSender
                )
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Errors are caught inside the worker, so none reach the caller despite the Throws annotation;
     * the listener gets them through onError.
     */
    @Throws(Exception::class)
    fun install(
        context: Context, path: String, listener: ApkControlListener?
    ) {
        mExecutorService.execute {
            val file = File(path)
            GMLog.d(TAG, "install: path:$path")
            val packageInstaller = context.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL
            )
            try {
                val sessionId = packageInstaller.createSession(params)
                val session = packageInstaller.openSession(sessionId)
                // Offset 0 and length -1 open a stream of unknown length, named after the file,
                // inside the session.
                val out =
                    session.openWrite(file.name, 0, -1)
                try {
                    GMLog.d(TAG, "install: file.getName():" + file.name)
                    val fis = FileInputStream(file)
                    try {
                        val buffer = ByteArray(4096)
                        var read: Int
                        // Copies 4096-byte chunks until read returns no more bytes at end of
                        // stream.
                        while (fis.read(buffer).also { read = it } > 0) {
                            out.write(buffer, 0, read)
                        }
                    } finally {
                        fis.close()
                    }
                    out.flush()
                } catch (e: Exception) {
                    // On a copy failure the stream is closed and the session abandoned before
                    // rethrowing, so the outer catch reports onError and the half-written session
                    // is not committed.
                    try {
                        out.close()
                    } catch (ignored: Exception) {
                    }
                    session.abandon()
                    throw e
                }
                out.close()
                // The receiver is registered only after the data is fully written, just before
                // commit, so the status broadcast has a listener.
                val receiver = ApkManagerReceiver()
                receiver.setListener(listener)
                context.registerReceiverSafety(receiver, ApkManagerReceiver.intentFilter)
                val intent = Intent(ApkManagerReceiver.ACTION)
                intent.setPackage(context.getPackageName())
                val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
                session.commit(pendingIntent.intentSender)
                session.close()
                // Fires once the commit is handed to the system; the final status arrives later as
                // the broadcast to the receiver.
                listener?.onRealInstall()
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures before commit, such as a missing file, reach the listener with a null
                // package name and code -1.
                listener?.onError(null, "error:${e.message}", -1)
            }
        }
    }
}
