/*
 * Lists up to three ways to gain use of a projector that another phone has already bound. Method
 * three, its warning, its button and the contact-service link start hidden until the underlined
 * "更多办法" link is tapped. The method one tap is handled here, opening the share-auth article when
 * the guide URL is an article link, then emitting on hideDialogFlow and tracking. The other taps
 * call back through the listeners stored by setOtherBindListener. Callers fill the texts with the
 * binder's phone number through setBindPhoneMsg, and findFragment requires the view to be hosted
 * in a Fragment.
 */
package com.pelraren.zhushou.devices.solution

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.ViewExt.background
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.layout.zhushou.widget.utils.SpannableUtils.openContactService
import com.pelraren.layout.zhushou.widget.utils.SpannableUtils.textUnderLine
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutSolutionConnectOtherBindBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SolutionConnectOtherBindView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var backListener: (() -> Unit)? = null
    private var tip2Listener: (() -> Unit)? = null
    private var tip3Listener: (() -> Unit)? = null
    // With attachToParent set to true, the layout's root is added as a child of this LinearLayout.
    private val mViewBind =
        LayoutSolutionConnectOtherBindBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }


    private fun initView() {
        // Collapses method three before anything else, so the view always starts with only methods
        // one and two plus the "more" link.
        hideTip3()
        mViewBind.tvBtn.background(R.color.black, 27)

        mViewBind.tvContactCustomerService.openContactService("联系服务顾问")

        // This reveal is one-way, because hideTip3 is only called from initView.
        mViewBind.tvMoreService.textUnderLine("更多办法") {
            showTip3()
        }

        mViewBind.tvBtn.setOnClickListener {
            backListener?.invoke()
        }

        mViewBind.solutionTips1Click.setOnClickListener {
            // A null config chain makes the tap a no-op. A malformed URL or one without an "id"
            // parameter skips the page but still hides the dialog and tracks.
            App.globalInstance.deviceConfig?.shareAuthGuideConfig?.url?.let { data ->
                if (data.startsWith("page://articleDetail")) {
                    // Article links carry the article id in the "id" query parameter
                    val url = data.replaceFirst("page://", "http://")
                    val parse = url.toHttpUrlOrNull()
                    var pageId: String? = null
                    parse?.let {
                        // With a repeated "id" parameter, the last value is used, e.g.
                        // "?id=1&id=2" gives "2".
                        for (i in 0 until it.querySize) {
                            it.queryParameterName(i)
                            if ("id" == it.queryParameterName(i)) {
                                pageId = it.queryParameterValue(i)
                            }
                        }
                    }
                    pageId?.let {
                        findFragment<Fragment>().openWebFragment(url = H5Url.ARTICLE_DETAIL + pageId)
                    }
                }
                // Emitted for every non-null guide URL, not only article links.
                findFragment<Fragment>().lifecycleScope.launch {
                    App.globalInstance.mViewData.hideDialogFlow.emit(
                        true
                    )
                }

                TrackManagerDevice.trackSharedDeviceVerify(1, "watch_tutorial")
            }
        }

        // With no listener set, or after it is cleared with null, the tap does nothing.
        mViewBind.solutionTips2Click.setOnClickListener {
            tip2Listener?.invoke()
        }

        mViewBind.solutionTips3Click.setOnClickListener {
            tip3Listener?.invoke()
        }

    }

    // hideTip3 and showTip3 are exact mirrors, so tvMoreService is visible exactly when the method
    // three views are hidden.
    private fun hideTip3() {
        mViewBind.solutionTips3.visibility = View.GONE
        mViewBind.llSolutionTips3Warning.visibility = View.GONE
        mViewBind.solutionTips3Click.visibility = View.GONE
        mViewBind.tvContactCustomerService.visibility = View.GONE
        mViewBind.tvMoreService.visibility = View.VISIBLE
    }

    private fun showTip3() {
        mViewBind.solutionTips3.visibility = View.VISIBLE
        mViewBind.llSolutionTips3Warning.visibility = View.VISIBLE
        mViewBind.solutionTips3Click.visibility = View.VISIBLE
        mViewBind.tvContactCustomerService.visibility = View.VISIBLE
        mViewBind.tvMoreService.visibility = View.GONE
    }

    // Each call overwrites all four texts, and the same phone string is inserted into methods one
    // and two and the warning.
    fun setBindPhoneMsg (otherBindPhone: String) {
        mViewBind.solutionTips1.text = "方法一 请设备绑定者${otherBindPhone}分享设备使用权"
        mViewBind.solutionTips2.text = "方法二 通过手机号${otherBindPhone}验证获得使用权"
        mViewBind.solutionTips3.text = "方法三 通过投影端验证码绑定设备获得管理权"
        mViewBind.solutionTips3Warning.text = "该行为会导致当前绑定这${otherBindPhone}及其共享的用户与该投影设备解绑，并会通知绑定者"
    }

    // Replaces all three callbacks together, so passing null for one clears it even if it was set
    // before.
    fun setOtherBindListener(
        backListener: (() -> Unit)?,
        tip2Listener: (() -> Unit)?,
        tip3Listener: (() -> Unit)?) {
        this.backListener = backListener
        this.tip2Listener = tip2Listener
        this.tip3Listener = tip3Listener
    }
}
