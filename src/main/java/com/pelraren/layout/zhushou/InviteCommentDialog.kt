/*
 * Shows a centred rating prompt dialog and logs a tracking event when it starts and for each
 * button. Every button dismisses the dialog, so onDismiss always records that the prompt was
 * shown. The praise button then opens the app's store page. The tease button opens an in-app web
 * page for feedback. The close button only logs and dismisses.
 */
package com.pelraren.layout.zhushou

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.InviteCommentDialogBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class InviteCommentDialog : BaseVbDialogFragment<InviteCommentDialogBinding>() {

    /**
     * onStart can run more than once, for example when the app returns from the background, so the
     * "popup" event may be logged more than once per dialog.
     */
    override fun onStart() {
        super.onStart()
        TrackManager.appRatingPrompt("popup")
        dialog?.apply {
            // The window attributes are copied, changed and assigned back, because the window only
            // applies changes that are set again.
            val lp = window?.attributes
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
        }
    }

    /**
     * The shown flag is written on every dismissal, whichever button was used; the application
     * context is taken before the IO coroutine starts, and the scope is cancelled once it ends.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val appContext = context?.applicationContext
        val scope = MainScope()
        scope.launchIO {
            appContext?.let {
                InviteCommentDataUtils.setShowInviteComment(it, true)
            }
            scope.cancel()
        }
    }


    override fun initView() {
        mViewBind.tvGoTease.setOnClickListener {
            // Dismisses before logging and opening the web page, unlike the praise button, which
            // logs first.
            dismiss()
            TrackManager.appRatingPrompt("negative_feedback")
            val url = "https://crm.example/feedback?userCenter_platform=app&from=app&needAppLogin=true&time=0922&userCenter_token="
            this@InviteCommentDialog.openWebFragment(
                this@InviteCommentDialog.context?.getString(R.string.set_feedback),
                url,
                url.endsWith("token=")
            )
        }
        mViewBind.tvGivePraise.setOnClickListener {
            TrackManager.appRatingPrompt("positive_feedback")
            dismiss()
            // Runs after dismiss() and reads the fragment's context to start the store activity.
            requestReview()
        }
        mViewBind.ivClose.setOnClickListener {
            // The cancel event is logged on an IO coroutine in the fragment's lifecycle scope, not
            // on the main thread.
            lifecycleScope.launchIO { TrackManager.appRatingPrompt("cancel") }
            dismiss()
        }
    }

    private fun requestReview() {
        try {
            //跳转到应用市场该APP详情页
            val appPackageName = context?.applicationContext?.packageName
            // Builds a market: URI from this app's package name, so the store opens this app's
            // details page.
            val uri = Uri.parse("market://details?id=$appPackageName")
            val goMarket = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the store activity start from a context that may not be an activity.
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(goMarket)
        } catch (e: Exception) {
            // Any failure, such as no app handling the market: scheme, is printed and then
            // ignored.
            e.printStackTrace()
        }
    }

}
