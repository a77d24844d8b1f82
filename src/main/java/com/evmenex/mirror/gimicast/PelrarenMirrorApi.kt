/*
 * Contract for starting, stopping, pausing and resuming mirror recording. realStartRecord takes
 * the same requestCode, resultCode and data that Activity.onActivityResult receives. Two queries
 * report whether the current session supports pause and audio.
 */
package com.evmenex.mirror.gimicast

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evmenex.mirror.MirrorProxy

interface PelrarenMirrorApi {
    fun startRecord(
        activity: FragmentActivity,
        pelrarenMirrorView: PelrarenMirrorView?,
        mirrorListener: MirrorProxy.MirrorStateListener?,
        mirrorChoose: IMirrorChoose,
        config: MirrorConfig?,
    )

    fun stopRecord(context: Context)

    fun realStartRecord(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity)

    fun pause()

    fun resume()

    fun isCurrentSessionSupportPause(): Boolean
    fun isCurrentSessionSupportAudio(): Boolean
}
