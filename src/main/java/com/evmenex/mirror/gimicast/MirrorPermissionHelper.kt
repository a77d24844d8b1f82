/*
 * Checks RECORD_AUDIO and, when it is missing, asks the supplied view to run one of two prompts.
 * Whether Android would show a rationale decides which prompt is used. Each prompt gets a handler
 * that logs the current grant state before forwarding to onEnd.
 */
package com.evmenex.mirror.gimicast

import android.Manifest
import android.app.Activity
import android.util.Log
import com.pelraren.permissionx.PermissionX

class MirrorPermissionHelper {
    companion object {
        private const val TAG = "MirrorPermissionHelper"
    }

    /**
     * Always ends by calling onEnd, whether or not RECORD_AUDIO ends up granted, so callers must
     * re-check the permission themselves. If pelrarenMirrorView is null and the permission is
     * missing, onEnd is never called.
     */
    fun audioRecordPermissionCheck(
        context: Activity,
        pelrarenMirrorView: PelrarenMirrorView?,
        onEnd: () -> Unit
    ) {
        Log.d(
            TAG,
            "audioRecordPermissionCheck() called with: context = $context, pelrarenMirrorView = $pelrarenMirrorView, onEnd = $onEnd"
        )
        // When the permission is already granted, no prompt is shown and onEnd runs right away.
        if (PermissionX.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
            onEnd.invoke()
            return
        }
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a "don't ask again" denial, so both cases reach the permanent-rejected dialog.
        if (!context.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            pelrarenMirrorView?.showPermanentRejectedDialog(object :
                PelrarenMirrorPermissionHandler {
                // The why string and the grant state are only logged here, so onEnd receives
                // neither of them.
                override fun onPermissionEnd(why: String) {
                    Log.d(
                        TAG,
                        "onPermissionEnd1: isGranted=${
                            PermissionX.isGranted(
                                context,
                                Manifest.permission.RECORD_AUDIO
                            )
                        }, why=$why"
                    )
                    onEnd.invoke()
                }
            })
        } else {
            pelrarenMirrorView?.requestNormalPelrarenAudioRecordPermission(object :
                PelrarenMirrorPermissionHandler {
                override fun onPermissionEnd(why: String) {
                    Log.d(
                        TAG,
                        "onPermissionEnd2: isGranted=${
                            PermissionX.isGranted(
                                context,
                                Manifest.permission.RECORD_AUDIO
                            )
                        }, why=$why"
                    )
                    onEnd.invoke()
                }
            })
        }
    }

}
