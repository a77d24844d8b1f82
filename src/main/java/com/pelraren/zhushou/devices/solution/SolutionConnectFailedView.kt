/*
 * Shows a connection-failure panel whose title and description are set by callers, with an
 * optional tutorial entry and an optional network panel comparing the phone's and projector's
 * Wi-Fi names and, optionally, their IP addresses. The back button only forwards to the listener
 * stored by setBackListener. Tapping the tutorial row reads the share-auth guide URL from the
 * global device config, opens an article page when the URL is an article link, then emits on
 * hideDialogFlow and records a tracking event. findFragment is used in that handler, so the view
 * must sit inside a Fragment's view hierarchy when tapped.
 */
package com.pelraren.zhushou.devices.solution

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.ViewExt.background
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.layout.zhushou.widget.utils.SpannableUtils.openContactService
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutSolutionConnectFailedBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SolutionConnectFailedView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    // Stays null until setBackListener is called, and a tap on tvBtn then does nothing.
    private var backListener: (() -> Unit)? = null
    // The two-argument inflate attaches the layout's children directly to this ConstraintLayout.
    private val mViewBind =
        LayoutSolutionConnectFailedBinding.inflate(LayoutInflater.from(context), this)

    // Runs after mViewBind is initialised because Kotlin runs property initialisers and init
    // blocks in declaration order, so the views exist here.
    init {
        initView()
    }


    private fun initView() {
        mViewBind.tvBtn.background(R.color.black, 27)

        mViewBind.tvContactCustomerService.openContactService("联系服务顾问")

        mViewBind.tvBtn.setOnClickListener {
            backListener?.invoke()
        }

        mViewBind.clViewTheDeviceSharingTutorial.setOnClickListener {
            // If the config, the guide config or its url is null, the tap does nothing at all,
            // including the tracking call.
            App.globalInstance.deviceConfig?.shareAuthGuideConfig?.url?.let { data ->
                if (data.startsWith("page://articleDetail")) {
                    // Article links carry the article id in the "id" query parameter
                    val url = data.replaceFirst("page://", "http://")
                    val parse = url.toHttpUrlOrNull()
                    var pageId: String? = null
                    parse?.let {
                        // Scans every query parameter, so if "id" appears more than once, the last
                        // value wins.
                        for (i in 0 until it.querySize) {
                            it.queryParameterName(i)
                            if ("id" == it.queryParameterName(i)) {
                                pageId = it.queryParameterValue(i)
                            }
                        }
                    }
                    pageId?.let {
                        // Opens H5Url.ARTICLE_DETAIL followed by the raw id, e.g. ARTICLE_DETAIL +
                        // "42".
                        findFragment<Fragment>().openWebFragment(url = H5Url.ARTICLE_DETAIL + pageId)
                    }
                }
                // Runs for any non-null URL, whether or not it was an article link, and the
                // suspending emit needs the fragment's lifecycleScope.
                findFragment<Fragment>().lifecycleScope.launch {
                    App.globalInstance.mViewData.hideDialogFlow.emit(
                        true
                    )
                }

                TrackManagerDevice.trackSharedDeviceVerify(1, "watch_tutorial")
            }
        }
    }

    fun setFailedMessage(msg: String) {
        mViewBind.tvDesc.text = msg
    }

    fun setFailedTitle(msg: String) {
        mViewBind.tvTitle.text = msg
    }

    // Only ever shows the tutorial row, and nothing in this class hides it again.
    fun setCourseVisible() {
        mViewBind.clViewTheDeviceSharingTutorial.visibility = View.VISIBLE
    }

    fun setNetworkReason(msg: String, phoneSsid: String, projectorSsid: String) {
        mViewBind.clNetworkContainer.visibility = VISIBLE
        mViewBind.tvDifferentDesc.text = msg
        mViewBind.tvPhoneWifiName.text = phoneSsid
        mViewBind.tvProjectorWifiName.text = projectorSsid
    }

    // Fills the same network panel as setNetworkReason, then also reveals the four IP title and
    // value views, which otherwise keep the layout's own visibility.
    fun setNetworkReasonByIp(
        msg: String,
        phoneSsid: String,
        projectorSsid: String,
        phoneIp: String,
        projectorIp: String
    ) {
        setNetworkReason(msg, phoneSsid, projectorSsid)
        mViewBind.tvPhoneIpTitle.visibility = VISIBLE
        mViewBind.tvPhoneIpName.visibility = VISIBLE
        mViewBind.tvPhoneIpName.text = phoneIp
        mViewBind.tvProjectorIpTitle.visibility = VISIBLE
        mViewBind.tvProjectorIpName.visibility = VISIBLE
        mViewBind.tvProjectorIpName.text = projectorIp
    }

    fun setBackListener(backListener: (() -> Unit)?) {
        this.backListener = backListener
    }
}
