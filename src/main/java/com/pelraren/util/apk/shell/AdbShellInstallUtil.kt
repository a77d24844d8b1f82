/*
 * Runs pm on the calling thread and blocks until it ends. The listener is told of success only if
 * the output contains "Success".
 */
package com.pelraren.util.apk.shell

import com.pelraren.util.apk.ApkCons
import com.pelraren.util.apk.ApkControlListener

/**
 * Installs and uninstalls with the "pm" shell command (before Android O).
 */
object AdbShellInstallUtil {

    fun install(path: String, listener: ApkControlListener?) {
        run(arrayOf("pm", "install", "-r", path), null, listener)
    }

    fun unInstall(packageName: String, listener: ApkControlListener?) {
        run(arrayOf("pm", "uninstall", packageName), packageName, listener)
    }

    /** "pm" prints "Success" when it worked, otherwise the reason of the failure. */
    private fun run(command: Array<String>, packageName: String?, listener: ApkControlListener?) {
        try {
            // Error output is merged into standard output, so a failure message is read as well
            // and becomes the error text.
            val process = ProcessBuilder(*command).redirectErrorStream(true).start()
            // Reading to the end before waitFor keeps the process from stalling on a full output
            // pipe.
            val output = process.inputStream.bufferedReader().use { it.readText() }.trim()
            process.waitFor()
            if (output.contains("Success")) {
                listener?.onSuccess(packageName, ApkCons.SUCCESS)
            } else {
                listener?.onError(packageName, output, ApkCons.FAILED)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            listener?.onError(packageName, "error:${e.message}", ApkCons.FAILED)
        }
    }
}
