/*
 * Gets the RECORD_AUDIO permission for mirroring through two dialog flows. Each flow ends by
 * calling onPermissionEnd on the handler the caller passed in. The normal flow shows a consent
 * dialog first and runs the system request only after the user agrees. The permanently-denied flow
 * shows a dialog that leads to the app's settings page. It also registers this object as an
 * observer of the activity's lifecycle and stores the dialog and the handler. On every resume it
 * checks whether the permission is now granted, and then dismisses the dialog, notifies the
 * handler and clears that state.
 */
package com.pelraren.zhushou.devices.tool.mirror

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.evmenex.mirror.gimicast.PelrarenMirrorPermissionHandler
import com.evmenex.mirror.gimicast.PelrarenMirrorView
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.layout.R

class MirrorView(private val mAppCompatActivity: AppCompatActivity) : PelrarenMirrorView,
    LifecycleEventObserver {
    val TAG: String = "MirrorView"

    /**
     * 隐私条例弹窗内容
     */
    private val dialogTitle = "允许“极米”使用麦克风？"
    private val dialogCancel = "不允许"
    private val dialogAgree = "允许"
    private val dialogToSettings = "去设置"

    // 隐私条例弹窗内容
    private val dialogDesc =
        "镜像投屏时为了保证声音与画面实时同步，需要获取麦克风权限，同步录制音频与画面同步传输，是否打开?" //内容
    /**
     * Set only by showPermanentRejectedDialog. While it is non-null, each resume checks the
     * permission again.
     */
    private var permissionPermanentRejectedTipsDialog: DialogFragment? = null
    private var handler: PelrarenMirrorPermissionHandler? = null

    override fun requestNormalPelrarenAudioRecordPermission(
        handler: PelrarenMirrorPermissionHandler
    ) {
        Log.d(TAG, "requestNormalPelrarenAudioRecordPermission() called with: handler = $handler")
        // If the permission is already granted, no dialog is shown and the handler is answered at
        // once.
        if (PermissionX.isGranted(App.getInstance(), Manifest.permission.RECORD_AUDIO)) {
            handler.onPermissionEnd("isGranted1")
            return
        }
        // If the dialog is null or not an AlertDialogFragment no listener can be set, so the flow
        // ends at once.
        val dialog = showDialog(dialogAgree)
        // The dialog cannot be cancelled, so the back button or a tap outside cannot close it
        // without one of the buttons, which the listener below needs in order to answer the
        // handler.
        dialog?.isCancelable = false
        if (dialog != null && dialog is AlertDialogFragment) {
            dialog.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                override fun onCancelClicked() {
                    Log.d(TAG, "AudioRecordPermission.onCancelClicked: ")
                    handler.onPermissionEnd("AudioRecordPermission.onCancelClicked: ")
                }

                override fun onSureClicked() {
                    Log.d(TAG, "AudioRecordPermission.onSureClicked: ")
                    // Agreeing only starts the system request; the handler is answered from that
                    // request's callback.
                    requestAudioRecordPermission(handler)
                }
            })
            dialog.setRightColor(R.color.blue_276EF1)
        } else {
            handler.onPermissionEnd("AudioRecordPermission.dialogUnavailable")
        }
    }

    /**
     * 展示弹窗
     *
     * @param dialogSureButtonLab : String
     * @return : DialogFragment
     */
    private fun showDialog(dialogSureButtonLab: String): DialogFragment? {
        // The title, text and cancel label are shared by both flows; only the sure-button label
        // differs between callers.
        return mAppCompatActivity.showAlertDialog(
            dialogTitle,
            dialogDesc,
            dialogSureButtonLab,
            dialogCancel
        )
    }

    override fun showPermanentRejectedDialog(handler: PelrarenMirrorPermissionHandler) {
        Log.d(TAG, "showPermanentRejectedDialog: ")
        // The observer is added before the dialog exists. Resumes that come earlier find
        // permissionPermanentRejectedTipsDialog null and do nothing.
        mAppCompatActivity.lifecycle.addObserver(this)
        mAppCompatActivity.lifecycleScope.launchMain {
            val dialog = showDialog(dialogToSettings)
            dialog?.let {
                it.isCancelable = false
                if (it is AlertDialogFragment) {
                    // The dialog stays open when the user taps "go to settings". It is still
                    // showing on return and is dismissed in onActivityResume only once the
                    // permission is granted.
                    it.setDismissDialogWhenClickSure(false)
                    it.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                        override fun onCancelClicked() {
                            Log.d(TAG, "PermanentRejectedTips.onCancelClicked: ")
                            handler.onPermissionEnd("PermanentRejectedTips.onCancelClicked: ")
                            // Inside the anonymous listener, a bare `this` is the listener, so the
                            // qualified reference is needed to remove the MirrorView observer.
                            mAppCompatActivity.lifecycle.removeObserver(this@MirrorView)
                            permissionPermanentRejectedTipsDialog = null
                            this@MirrorView.handler = null
                        }

                        override fun onSureClicked() {
                            Log.d(TAG, "PermanentRejectedTips.onSureClicked: ")
                            // The handler is not answered here; the answer comes from the resume
                            // check after the user comes back from settings.
                            routeToSetting(mAppCompatActivity)
                        }
                    })
                    it.setRightColor(R.color.blue_276EF1)
                }
            }
            // Stored only after the listener has been attached; from here on, resume events check
            // the permission.
            permissionPermanentRejectedTipsDialog = dialog
            this@MirrorView.handler = handler
        }
    }

    private fun requestAudioRecordPermission(handler: PelrarenMirrorPermissionHandler) {
        PermissionX.init(mAppCompatActivity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request { isGranted: Boolean, _: List<String>, _: List<String> ->
                if (!isGranted) {
                    Log.w(TAG, "startRecord: no audio permission")
                }
                handler.onPermissionEnd("requestAudioRecordPermission,isGranted=$isGranted")
            }
    }

    private fun onActivityResume() {
        Log.d(TAG, "onActivityResume: permissionPermanentRejectedTipsDialog=$permissionPermanentRejectedTipsDialog")
        permissionPermanentRejectedTipsDialog?.let {
            // For example, the user taps "go to settings", turns the microphone on and returns.
            // ON_RESUME then finds the permission granted, so the dialog is dismissed, the handler
            // is notified once and the state is cleared. If the permission is still denied,
            // nothing changes and the dialog stays up.
            val audio = PermissionX.isGranted(
                mAppCompatActivity,
                Manifest.permission.RECORD_AUDIO
            )
            Log.d(TAG, "onActivityResume: isGranted=$audio, fragment.context=$mAppCompatActivity")
            if (audio) {
                permissionPermanentRejectedTipsDialog?.let {
                    it.dismiss()
                }

                handler?.let {
                    it.onPermissionEnd("onActivityResume: isGranted=$audio")
                }
                // Removing the observer and clearing both fields keeps later resumes from
                // notifying the handler again.
                mAppCompatActivity.lifecycle.removeObserver(this)
                permissionPermanentRejectedTipsDialog = null
                handler = null
            }
        }
    }


    /**
     * Only ON_RESUME is acted on; other events are just logged.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d(TAG, "onStateChanged: event=$event")
        if (event == Lifecycle.Event.ON_RESUME) {
            onActivityResume()
        }
    }


    internal fun routeToSetting(context: Context) {
        Log.d(TAG, "routeToSetting: ")
        // A "package:" URI with this app's package name opens this app's own details page, where
        // its permissions can be changed.
        val uri = Uri.parse("package:" + context.packageName)
        val intentApp =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        context.startActivity(intentApp)
    }
}
