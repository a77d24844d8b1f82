/*
 * Hosts a web page inside a fragment through AgentWeb and a bridge WebView client, and connects
 * the page's messages to native actions and native events back to the page. initView builds the
 * WebView, registers the "JS2NativeInteraction" handler that feeds parseJs, starts loading unless
 * a subclass defers it, and takes over the back key. parseJs dispatches on the "rel" fields to
 * navigation, permission, payment, media, HTTP request and toolbar hooks, and several of these
 * answer through sendMessageToJS with the handlerId they were given. Lifecycle callbacks forward
 * resume, pause and destroy to AgentWeb and tell the page when it is shown or hidden. Subclasses
 * supply getUrl and getWebGroup and override the empty protected hooks to draw the toolbar, title,
 * audio and chat behavior.
 */
package com.pelraren.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpermission.PermissionConstants
import com.pelraren.api.ApiConfig
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.autosize.AutoSize
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.imagebrowserlibrary.ImageBrowserManager
import com.gyf.immersionbar.ImmersionBar
import com.pelraren.frame.base.pageroute.IRoutePageWebNavigateProxy
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.frame.base.pageroute.PelrarenPageRoute
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.frame.base.utils.downloadModule.Utils.Utils
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.matisse.ui.VideoActivity
import com.pelraren.permissionx.PermissionX
import com.pelraren.qmline.JSCallback
import com.pelraren.utils.ext.launchIO
import com.pelraren.wechat.WechatManager

import java.io.File
import java.util.Locale

import org.json.JSONException

/**
 * Abstract base for web screens. VM and VB pass straight through to BaseVmVbFragment. The class
 * also implements the route proxy so that page routes can pop this fragment or rewind its web
 * history through popBackStackProxy and backToFirstProxy.
 */
abstract class BaseWebFragment<VM : BaseViewModel<*>, VB : ViewBinding> :
    BaseVmVbFragment<VM, VB>(), IRoutePageWebNavigateProxy {

    /**
     * Null until initView runs. Every use goes through a safe call, so lifecycle callbacks that
     * fire before initView do nothing to the WebView.
     */
    protected var mAgentWeb: AgentWeb? = null
    /**
     * Assigned in initView. sendMessageToJS and onHiddenChanged check isInitialized before using
     * it, but evaluateJavaScript does not, so that method must not run before initView.
     */
    lateinit var mBridgeWebViewClient: BridgeWebViewClient

    /**
     * Kept so that onDestroy can remove it. It is also tied to viewLifecycleOwner when it is
     * added.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    private var currentHeight: Int = 0
    private var keyBroadHeight: Int = 0
    private var isVisiableForLast = false
    /**
     * When true, a back step that finds no web history pops the fragment and then finishes the
     * host activity as well.
     */
    protected var isFinishActTag = false
    /**
     * Built in initView. loadWeb calls go() on it, so calling loadWeb before initView throws an
     * uninitialized-property exception.
     */
    private lateinit var mPreAgentWeb: AgentWeb.PreAgentWeb
    private var mHander: Handler? = null

    /**
     * Handles the chooseMedia and previewImage actions, and receives every activity result whose
     * request code is not REQUEST_CODE_FILE_CHOOSER.
     */
    private var pickerMedia = PickerMedia()
    private val mJsBridge = JsBridge()
    /**
     * Assigned only inside activity?.let. If there is no activity, the next access to this
     * property throws.
     */
    private lateinit var mBridgeWebView: PelrarenWebView
    /**
     * Request code shared by showFileChooser and onActivityResult. It tells results from the HTML
     * file input apart from results owned by pickerMedia.
     */
    private val REQUEST_CODE_FILE_CHOOSER = 2010
    /**
     * Holds the page's file-input callback from onShowFileChooser until a result is delivered or
     * clearUploadMessage answers it with null. The WebView expects one answer per callback, so
     * both paths set this field back to null.
     */
    private var mUploadCallBackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Target path prepared by showFileChooser. onActivityResult falls back to this file when the
     * chooser returns no URI.
     */
    private var mCameraFilePath: String? = null

    override fun initView() {
        // Created on the main looper, so anything posted to it runs on the UI thread.
        mHander = Handler(Looper.getMainLooper())
        activity?.let {
            // Applies the global density adaptation before the WebView is created, so the view is
            // built with the adjusted metrics.
            AutoSize.autoConvertDensityOfGlobal(it)
            mBridgeWebView = PelrarenWebView(it)
        }
        mBridgeWebView.overScrollMode = View.OVER_SCROLL_NEVER
        // The bridge client wraps the same WebView that AgentWeb is given below. getWebViewClient
        // forwards URL loads and page-finished events to it.
        val client = BridgeWebViewClient(mBridgeWebView)
        // messages sent from the page are handled on the native side
        client.registerHandler("JS2NativeInteraction") { data, _ ->
            parseJs(data.toString())
        }
        mBridgeWebViewClient = client
        // Attaches the WebView to getWebGroup() at the end of the parent (index -1) with
        // match-parent size. It also sets a 2-pixel progress indicator and the settings and
        // clients built further down.
        mPreAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getWebGroup(), -1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(Color.parseColor("#4286FF"), 2)
            .setAgentWebWebSettings(getSettings())
            .setWebChromeClient(getWebChromeClient())
            .setWebViewClient(getWebViewClient())
            .setWebView(mBridgeWebView)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
        // get() creates the AgentWeb instance without loading a URL. The load happens later, in
        // loadWeb.
        mAgentWeb = mPreAgentWeb.get()
        // A subclass that returns true from isWaitLoadWeb must call loadWeb itself once its URL is
        // ready.
        if (!isWaitLoadWeb()) {
            loadWeb()
        }
        LogUtils.d("BASE-WEB", "----------->>initView")
        // Watches the window's decor view so that keyboard height changes can be forwarded to the
        // page.
        softKeyboardStateHelper(activity?.window?.decorView)
        // Enabled from the start, so the system back key is routed to navigateBack while the view
        // exists. navigateBack steps back through web history before it leaves the fragment.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the fragment's
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
    }

    /**
     * Measures how much of the window the keyboard hides on each global layout pass. Only a
     * changed value is reported: to onHeightChange for the chat host URL, and to the page as a
     * KEYBOARD_HEIGHT_CHANGE message for every other URL.
     */
    open fun softKeyboardStateHelper(activityRootView: View?) {
        if (activityRootView == null) return
        // The label lets the chat-URL branch leave the lambda early, without sending the page
        // message.
        val listener = ViewTreeObserver.OnGlobalLayoutListener layoutListener@{
            // Layout passes that happen while the fragment is hidden are ignored.
            if (isVisible) {
                val r = Rect()
                //r will be populated with the coordinates of your view
                //that area still visible.
                activityRootView.getWindowVisibleDisplayFrame(r)

                // Without a navigation bar, the difference is the root height minus the visible
                // bottom. For example, a root height of 2000 and r.bottom of 1200 gives 800. With
                // a navigation bar, it is the display height minus the visible frame height. For
                // example, 2340 - 1500 = 840, and that figure still includes the bar's own height.
                val heightDiff: Int =
                    (if (ImmersionBar.hasNavigationBar(this))
                        resources.displayMetrics.heightPixels
                    else activityRootView.height) - if (ImmersionBar.hasNavigationBar(this)) r.height() else r.bottom
                // Sends a report only when the value changes. Layout passes that keep the same
                // height produce no message.
                if (mHeightDifference != heightDiff) {
                    mHeightDifference = heightDiff
                    val obj = JSONObject().apply {
                        put("data", mHeightDifference)
                        put("rel", "KEYBOARD_HEIGHT_CHANGE")
                    }
                    getUrl()?.let {
                        if (it.contains("webchat.7moor.com")) {
                            onHeightChange(mHeightDifference)
                            return@layoutListener
                        }
                    }
                    sendMessageToJS(obj)
                }
            }
        }
        // Detaches the listener from any earlier call, so repeated calls do not stack listeners on
        // the view tree.
        globalLayoutListener?.let { globalLayoutRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Remembered so that onDestroyView and the next call can remove exactly this listener from
        // this root.
        globalLayoutRoot = activityRootView
        globalLayoutListener = listener
    }

    private var globalLayoutRoot: View? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Last reported keyboard height difference. It starts at 0, so the first nonzero measurement
     * is reported.
     */
    private var mHeightDifference = 0
    /**
     * Called instead of the page message when the loaded URL belongs to the chat host checked
     * above. The default does nothing.
     */
    open fun onHeightChange(diff: Int) {}

    /**
     * Entry point for every bridge message. Its JSON is either {"rel":"showNavbar","data":bool} or
     * {"rel":"callHandlerWithCallback","data":"<json string>"}, and the inner object carries
     * handlerId, rel, data and isNewJs. Any exception thrown while parsing or handling, including
     * a failed cast or getString on an absent key, is caught at the end and only printed, so the
     * page gets no reply for that message.
     */
    open fun parseJs(json: String) {
        LogUtils.d("JS2NativeInteraction", "parseJs-->> $json")
        try {
            val obj = org.json.JSONObject(json)
            val rel = obj.optString("rel")
            // A top-level message that toggles the navbar directly, without a handlerId.
            if (rel == "showNavbar") {
                val data = obj.optBoolean("data")
                showNavbar(data)
            } else if (rel == "callHandlerWithCallback") {
                // getString requires "data" to be a string that itself holds JSON. If it is
                // absent, the exception goes to the catch below.
                val data = obj.getString("data")
                val dataObj = org.json.JSONObject(data)
                val handlerId = dataObj.optString("handlerId")
                val jsonData = dataObj.optString("data")
                // Passed on to the JsInfoManager reply builders, and to chooseMedia as
                // isNeedResult.
                val isNewJs = dataObj.optBoolean("isNewJs")
                val handlerRel = dataObj.optString("rel")
                // Branches with empty bodies accept the action and do nothing, and no reply is
                // sent for them. Names not listed here fall to the empty else.
                when (handlerRel) {
                    "editUserInfo" -> {
                        openFragment(
                            App.instance.getString(com.pelraren.zhushou.res.R.string.set_user),
                            "/SET/UserFragment",
                            true
                        )
                    }

                    "logout" -> {
                        logout()
                    }

                    "showLoading", "hideLoading" -> {
                    }

                    "toast" -> {
                        // Parsed with fastjson, because toast reads options through the fastjson
                        // map API.
                        val jsonObject = JSONObject.parseObject(jsonData)
                        toast(handlerId, jsonObject)
                    }

                    "login" -> {
                        login(handlerId, jsonData ?: "")
                    }

                    "refreshToken" -> {
                    }

                    "tokenInvalid" -> {
                    }

                    "showNavbar", "hideNavbar" -> {
                        if (handlerRel == "showNavbar") {
                            showNavbar(true)
                        } else {
                            showNavbar(false)
                        }
                    }

                    "setStatusBarStyle" -> {
                        // Only the exact string "dark" selects the dark style. Any other value,
                        // including an empty one, selects light.
                        setStatusBarStyle(jsonData == "dark")
                    }

                    "getUserInfo" -> {
                        // Reads the user info for this handlerId and sends it straight back to the
                        // page.
                        val userInfo = JsInfoManager.getUserInfo(handlerId, isNewJs)
                        sendMessageToJS(userInfo)
                    }

                    "getStorage" -> {
                    }

                    "setStorage" -> {
                    }

                    "uploadImage" -> {
                    }

                    "navigateBack" -> {
                        navigateBack(handlerId)
                    }

                    "navigateTo" -> {
                        navigateTo(jsonData)
                    }

                    "redirectTo" -> {
                        redirectTo(jsonData)
                    }

                    "getChatLists" -> {
                        getChatListsJs(handlerId)
                    }

                    "getQimoConfig" -> {
                        getQimoConfigJs(handlerId)
                    }

                    "robotMsgAccess" -> {
                        robotMsgAccessJs(handlerId, jsonData.orEmpty())
                    }

                    "sendQimoMsg" -> {
                        sendQimoMsgJs(handlerId, jsonData.orEmpty())
                    }

                    "resetAllUnRead" -> {
                        resetAllUnReadJs(handlerId)
                    }

                    "getBottomList" -> {
                        getBottomListJs(handlerId)
                    }

                    "switchTab" -> {
                        // Here "data" must be a JSON object holding pageIndex, not a string. The
                        // main tab is switched first and then this fragment is popped.
                        val pageIndex = dataObj.getJSONObject("data").optInt("pageIndex")
                        App.globalInstance.updateMainTabIndex(pageIndex)
                        popBackStackProxy()

                    }

                    "setWebviewBounces" -> {
                    }

                    "setWebviewCloseBtn" -> {
                    }

                    "onWebReady" -> {
                    }

                    "getAppConfig" -> {
                        sendMessageToJS(JsInfoManager.getAppConfig(handlerId, isNewJs))
                    }

                    "getSystemInfo" -> {
                        sendMessageToJS(
                            JsInfoManager.getSystemInfo(
                                handlerId,
                                mBridgeWebView.settings.userAgentString,
                                isNewJs
                            )
                        )
                    }

                    "emit" -> {
                        // The emit payload is {"name": ..., "data": ...}. A null jsonData throws
                        // at the !! and is caught in parseJs.
                        val emitObj = org.json.JSONObject(jsonData!!)
                        val name = emitObj.optString("name")
                        when (name) {
                            "setNavbarConfig" -> {
                                val gradientBgColor =
                                    emitObj.getJSONObject("data").optString("gradientBgColor")
                                // A value containing "linear" becomes a gradient drawable.
                                // Otherwise a "#" color list uses only its first entry. For
                                // example, "#FF0000,#00FF00" gives "#FF0000". A parse failure is
                                // contained by the inner try, so the rest of the navbar config
                                // still applies.
                                if (gradientBgColor.contains("linear")) {
                                    updateToolBarBg(getLinearDrawable(gradientBgColor))
                                } else if (gradientBgColor.contains("#")) {
                                    try {
                                        val colorStr = gradientBgColor.split(",")

                                        updateToolBarBg(color = Color.parseColor(colorStr[0]))
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }

                                val bgColor = emitObj.getJSONObject("data").optString("bgColorClass")
                                // "bgcolor" applies a fixed solid-looking gradient and clears the
                                // right text, even if a gradient color was already applied above.
                                if (bgColor == "bgcolor") {
                                    updateToolBarBg(getLinearDrawable("linear-gradient(to bottom, #F8F8FB, #F8F8FB)"))

                                    rightText("")
                                }


                                val colorClass =
                                    emitObj.getJSONObject("data").optString("colorClass")
                                // A colorClass containing "color-white" asks the subclass for
                                // white toolbar text. Any other value asks for the non-white
                                // theme.
                                if (colorClass.contains("color-white")) {
                                    updateTheme(true)
                                } else {
                                    updateTheme(false)
                                }

                                // optString returns the object's JSON text when rightAction is an
                                // object, so a nonempty value signals that an action exists. If
                                // rightAction is a plain string, the getJSONObject below throws,
                                // and the catch in parseJs skips the rest of this config,
                                // including showNavbar.
                                val rightAction =
                                    emitObj.getJSONObject("data").optString("rightAction")
                                if (rightAction.isNotEmpty()) {
                                    val actionType = emitObj.getJSONObject("data")
                                        .getJSONObject("rightAction").optString("type")
                                    when (actionType) {
                                        "img" -> {

                                        }

                                        "icon" -> {
                                            val name =
                                                emitObj.getJSONObject("data")
                                                    .getJSONObject("rightAction").optString("name")
                                            // Only the icon name "moreVert" shows the right
                                            // action. Any other icon name hides it.
                                            if ("moreVert" == name) {
                                                rightAction(true)
                                            } else {
                                                rightAction(false)
                                            }
                                        }

                                        "text" -> {
                                            val text = emitObj.getJSONObject("data")
                                                .getJSONObject("rightAction").optString("text")
                                            rightText(text)
                                        }
                                    }
                                }
                                // Reached at the end of every setNavbarConfig that did not throw,
                                // so applying a config also shows the navbar.
                                showNavbar(true)
                            }

                            "setRightActionDialog" -> {
                                val isShow =
                                    emitObj.optBoolean("data")
                                setRightActionDialog(isShow)
                            }

                            "toggleTabbar", "toggleNavBar" -> {
                                val showTabBar = emitObj.optBoolean("data")

                                // toggleTabbar always forwards. toggleNavBar forwards only when
                                // data is true. For example, toggleNavBar with false does nothing,
                                // and toggleTabbar with false hides the tab bar.
                                if (showTabBar || name == "toggleTabbar") {
                                    toggleTabbar(handlerId, showTabBar)
                                }
                            }

                            else -> {

                            }

                        }
                        // "copy" is checked after the when, where it fell to the empty else. Its
                        // data is read as a string.
                        if (emitObj.optString("name") == "copy") {
                            val copyData = emitObj.optString("data")
                            mJsBridge.copyToClipboard(copyData)
                        }

                    }

                    "share" -> {
                        // Runs on the view model's IO scope. The share task upload is recorded
                        // after the share call returns.
                        mViewModel.launchIO(func = {
                            mJsBridge.shareToWeChat(jsonData)
                            TaskSystemUpload.uploadSharePost()
                        })
                    }

                    "sign", "getSign" -> {
                        // Both names build a signature reply for this handlerId and return it to
                        // the page.
                        val sign = JsInfoManager.getSign(handlerId, jsonData, isNewJs)
                        sendMessageToJS(sign)
                    }

                    "navigateURL" -> {
                        navigateURL(jsonData)
                    }

                    "scanCode", "scanQRCode" -> {
                        // The scan runs in the IO scope, and its result reaches the page through
                        // the callback, so the reply arrives asynchronously.
                        mViewModel.launchIO(func = {
                            mJsBridge.dealScan(handlerId, isNewJs, this@BaseWebFragment) {
                                sendMessageToJS(it)
                            }
                        })
                    }

                    "pay" -> {
                        val jsonObject = JSONObject.parseObject(jsonData)
                        // pay and callPay take the same parsed options but handle them
                        // differently. See those methods.
                        pay(handlerId, jsonObject, isNewJs)
                    }

                    "callPay" -> {
                        val jsonObject = JSONObject.parseObject(jsonData)
                        callPay(handlerId, jsonObject, isNewJs)
                    }

                    "getLocation" -> {
                    }

                    "getNoticeConfig" -> {
                    }

                    "encryptParam" -> {
                    }

                    "popup" -> {
                    }

                    "statistics" -> {
                        mJsBridge.statistics(jsonData)
                    }

                    "articleAction" -> {
                        mViewModel.launchIO(func = {
                            mJsBridge.dealArticle(jsonData, this@BaseWebFragment)
                        })
                    }

                    "uniApi" -> {
                        // uniApi wraps a second level of dispatch: jsonData holds {"name": ...,
                        // "data": ...}. A null jsonData throws at the !!.
                        val jsonObj = org.json.JSONObject(jsonData!!)
                        val innerName = jsonObj.optString("name")
                        when (innerName) {
                            "navigateBack" -> {
                                navigateBack(handlerId)
                            }

                            "makePhoneCall" -> {
                                val innerData = jsonObj.optJSONObject("data")
                                // If phoneNumber is absent, optString returns an empty string. If
                                // "data" is not an object, null is passed.
                                Utils.callPelraren(innerData?.optString("phoneNumber"), activity)
                            }

                            "request" -> {
                                // The whole uniApi object is passed, and request reads its "data"
                                // string. isNewJs is not forwarded, so request uses its default of
                                // false.
                                request(handlerId, jsonObj)
                            }

                            "getSystemInfo" -> {
                                sendMessageToJS(
                                    JsInfoManager.getSystemInfo(
                                        handlerId,
                                        mBridgeWebView.settings.userAgentString,
                                        isNewJs
                                    )
                                )
                            }

                            else -> {
                            }
                        }
                    }

                    "requestMicrophonePermission" -> {
                        requestMicrophonePermission(handlerId)
                    }

                    "startAudioRecord" -> {
                        val jsonObject = JSONObject.parseObject(jsonData)
                        startAudioRecord(handlerId, jsonObject)
                    }

                    "stopAudioRecord" -> {
                        stopAudioRecord(handlerId)
                    }

                    "cancelAudioRecord" -> {
                        cancelAudioRecord(handlerId)
                    }

                    "chooseMedia", "chooseImage", "chooseVideo" -> {
                        // Maps the action to the mimeType code that chooseMedia stores in its
                        // default options: 1 for media, 2 for image, and 3 for video.
                        val mimeType = when (handlerRel) {
                            "chooseMedia" -> {
                                1
                            }

                            "chooseImage" -> {
                                2
                            }

                            else -> {
                                3
                            }
                        }
                        chooseMedia(handlerId, jsonData, isNeedResult = isNewJs, mimeType = mimeType)
                    }

                    "previewImage" -> {
                        previewImage(handlerId, jsonData)
                    }

                    "previewVideo" -> {
                        previewVideo(handlerId, jsonData)
                    }

                    "interactiveFeedback" -> {
                        dealInteractiveFeedback(jsonData)
                    }

                    "getRequestConfig" -> {
                        sendMessageToJS(JsInfoManager.getRequestConfig(handlerId, isNewJs))
                    }

                    "saveImageToPhotosAlbum", "saveImage" -> {
                        // Both action names hand the raw jsonData to saveImageToPhotosAlbum as the
                        // image URL.
                        saveImageToPhotosAlbum(jsonData)
                    }

                    "bombApi" -> {

                        val methodObj = org.json.JSONObject(jsonData)

                        // Only the requestStoragePermission method is acted on. getString throws
                        // if "method" is absent.
                        if (methodObj.getString("method") == "requestStoragePermission") {
                            requestStoragePermissionJs(handlerId)
                        }


                    }

                    "showIMChat" -> {
                        mViewModel.launchIO(func = {
                            mJsBridge.showIMChat(jsonData)
                        })
                    }

                    else -> {
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows or hides the app's main tab bar. handlerId is accepted, but no reply is sent.
     */
    private fun toggleTabbar(handlerId: String, showTabBar: Boolean) {
        App.globalInstance.updateMainTabBarVisibility(showTabBar)
    }

    /**
     * Steps back in web history when there is any. Otherwise it leaves the screen, exactly like
     * the back-key version further down.
     */
    private fun navigateBack(handlerId: String) {
        if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
            mAgentWeb?.back()
        } else {
            popBackStack()
            if (isFinishActTag) {
                activity?.finish()
            }
        }

    }

    /**
     * Route proxy entry, so page routes can pop this fragment without touching web history.
     */
    override fun popBackStackProxy() {
        popBackStack()
    }

    private fun tokenInvalid(handlerId: String) {
        App.globalInstance.logout()
    }

    /**
     * Requires a "from" string in the data, which names the login page to open. After that, every
     * non-null user emitted by observeUser sends a login reply for this handlerId. A parse failure
     * is printed, and no login page is opened.
     */
    private fun login(handlerId: String, relDataJson: String) {
        try {
            val jsonObject = org.json.JSONObject(relDataJson)
            val from = jsonObject.getString("from")
            openLoginFragment(loginPage = from)
            App.globalInstance.observeUser(this) {
                if (it != null) {
                    sendMessageToJS(JsInfoManager.login(handlerId))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Storage is judged by MediaPermissionUtils' read check. Any other group is granted only when
     * PermissionX reports every permission in it as granted. An empty group therefore counts as
     * granted.
     */
    private fun isGranted(permissionGroup: String): Boolean {
        if (permissionGroup == PermissionConstants.STORAGE) {
            return MediaPermissionUtils.isReadGranted(
                App.instance,
                true
            )
        }
        PermissionConstants.getPermissions(permissionGroup).forEach {
            if (!PermissionX.isGranted(App.instance, it)) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true and replies at once when storage is already granted. Otherwise it returns false
     * immediately, shows an explanation dialog, and requests permission only if the user accepts.
     * A success reply is sent later, from the request callback.
     */
    open fun requestStoragePermissionJs(handlerId: String): Boolean {
        if (isGranted(PermissionConstants.STORAGE)) {
            sendMessageToJS(JsInfoManager.requestStoragePermissionJs(handlerId, true))
            return true
        }
        activity?.also { activity ->
            MaterialDialog.Builder(activity)
                .title("\u8bf7\u6c42\u8bfb\u53d6\u5b58\u50a8\u6743\u9650")
                .content("\u4fdd\u5b58\u56fe\u7247\u9700\u8981\u8bfb\u53d6\u5b58\u50a8\u6743\u9650\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\uff0c\u662f\u5426\u5141\u8bb8\uff1f")
                .positiveText("\u5141\u8bb8")
                .positiveColorRes(com.pelraren.matisse.R.color.p5)
                .negativeColorRes(com.pelraren.matisse.R.color.black)
                .negativeText("\u4e0d\u5141\u8bb8")
                .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                    PermissionX.init(activity)
                        .permissions(MediaPermissionUtils.readPermissionList(true))
                        .request { allGranted, grantedList, deniedList ->
                            if (!allGranted && !MediaPermissionUtils.isReadGranted(
                                    activity,
                                    true
                                )
                            ) {
                                Toast.makeText(activity, "\u6ca1\u6709\u6743\u9650\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd", Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                sendMessageToJS(
                                    JsInfoManager.requestStoragePermissionJs(
                                        handlerId,
                                        true
                                    )
                                )
                            }
                        }
                }
                .show()

        }
        return false
    }

    /**
     * Used by onShowFileChooser. true means the caller opens the chooser itself. false means this
     * method asks for permission and later opens the chooser or clears the pending callback.
     * Either way, the file input is answered once.
     */
    open fun requestStoragePermission(): Boolean {
        if (isGranted(PermissionConstants.STORAGE)) {
            return true
        }
        activity?.also { activity ->
            PermissionX.init(activity)
                .permissions(MediaPermissionUtils.readPermissionList(true))
                .onExplainRequestReason { explainScope, deniedList ->
                    Toast.makeText(activity, "\u6ca1\u6709\u6743\u9650\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd", Toast.LENGTH_SHORT).show()
                }
                .onForwardToSettings { forwardScope, deniedList ->
                    MaterialDialog.Builder(activity)
                        .title("\u7533\u8bf7\u6743\u9650")
                        .content("\u60a8\u672a\u5f00\u542f\u8bfb\u5199\u624b\u673a\u5b58\u50a8\u7684\u6743\u9650")
                        .positiveText("\u53bb\u8bbe\u7f6e")
                        .positiveColorRes(com.pelraren.matisse.R.color.p5)
                        .negativeColorRes(com.pelraren.matisse.R.color.black)
                        .negativeText("\u6211\u77e5\u9053\u4e86")
                        .onPositive { dialog, which ->
                            //跳去应用设置
                            routeToSetting()
                        }
                        .show()
                }
                .request { allGranted, grantedList, deniedList ->
                    // 有了相关读取权限
                    if (allGranted || MediaPermissionUtils.isReadGranted(
                            activity,
                            true
                        )
                    ) {
                        showFileChooser()
                    } else {
                        // Answers the page's file input with null, so the input is released when
                        // permission is refused.
                        clearUploadMessage()
                    }
                }
        }
        return false
    }

    /**
     * Requests storage read and RECORD_AUDIO together and replies with {"data": bool, "rel":
     * handlerId}. The reply is false only when not every permission was granted and either read
     * access or the microphone is still denied.
     */
    open fun requestMicrophonePermission(handlerId: String) {
        activity?.also { activity ->
            TrackManager.trackAppMicPermissionPopupImPopup()
            PermissionX.init(activity)
                .permissions(
                    mutableListOf<String>().apply {
                        addAll(MediaPermissionUtils.readPermissionList(true))
                        add(Manifest.permission.RECORD_AUDIO)
                    }
                )
                .request { allGranted, grantedList, deniedList ->
                    if (!allGranted && (!MediaPermissionUtils.isReadGranted(
                            activity,
                            true
                        ) || !PermissionX.isGranted(activity, Manifest.permission.RECORD_AUDIO))
                    ) {
                        val jsonObject = JSONObject().apply {
                            put("data", false)
                            put("rel", handlerId)
                        }
                        sendMessageToJS(JsInfoManager.registerHandlerWithCallback(jsonObject))
                        Toast.makeText(
                            activity,
                            "\u6ca1\u6709\u8bed\u97f3\u6743\u9650\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528\u8be5\u529f\u80fd",
                            Toast.LENGTH_SHORT

                        ).show()
                    } else {
                        val jsonObject = JSONObject().apply {
                            put("data", true)
                            put("rel", handlerId)
                        }
                        sendMessageToJS(JsInfoManager.registerHandlerWithCallback(jsonObject))
                    }
                }
        }
    }

    /**
     * Opens this app's system details screen, where the user can grant permissions that were
     * refused permanently.
     */
    open fun routeToSetting() {
        context?.also {
            val uri = Uri.parse("package:${it.packageName}")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(intent)
        }
    }

    /**
     * Accepts either {"page":{"needLogin","path","name"},"data":...} or a flat
     * {"needLogin","path","data"}. The flat form gets an empty title. The JSONObject is built
     * outside the try, so malformed JSON goes to the catch in parseJs instead.
     */
    private fun navigateTo(jsonData: String?) {
        jsonData?.also { it ->
            val obj = org.json.JSONObject(it)
            try {
                val pageJSONObject = obj.optJSONObject("page")
                val needLogin: Boolean
                val urlPath: String
                val title: String
                if (pageJSONObject != null) {
                    needLogin = pageJSONObject.optBoolean("needLogin")
                    urlPath = pageJSONObject.optString("path")
                    title = pageJSONObject.optString("name")
                } else {
                    needLogin = obj.optBoolean("needLogin", false)
                    urlPath = obj.optString("path")
                    title = ""
                }
                val jumpEntity = PageRouteEntity().apply {
                    protocol = urlPath
                    this.needLogin = needLogin
                    this.title = title
                    fromBottom = false
                    // The inner "data" is passed on as a string, even when the page sent an
                    // object.
                    data["data"] = obj.optString("data")
                }
                PelrarenPageRoute.instance.jump(jumpEntity, this)
                // After the jump, a "delete_articles" fragment result reloads this page from
                // getUrl.
                setFragmentResultListener("delete_articles") { requestKey, result ->
                    if ("delete_articles" == requestKey) {
                        loadWeb()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pops this fragment whenever the page sends any data at all. The content itself is not read.
     */
    private fun redirectTo(jsonData: String?) {
        jsonData?.let {
            popBackStack()
        }
    }

    override fun backToFirstProxy() {
        backToFirst()
    }

    /**
     * Calls back() and recurses while the WebView reports history, so it unwinds toward the first
     * page. With no history, it returns without doing anything.
     */
    private fun backToFirst() {
        if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
            mAgentWeb?.back()
            backToFirst()

        }

    }

    /**
     * Treats the raw jsonData as the route protocol. Null becomes an empty protocol.
     */
    private fun navigateURL(jsonData: String?) {
        val jumpEntity = PageRouteEntity().apply {
            protocol = jsonData ?: ""
        }
        jumpEntity.jump(this)
    }

    /**
     * Tells the page it was hidden or shown. It waits for initView, because sendMessageToJS needs
     * the bridge client.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("BASE-WEB", "----------->>onHiddenChanged $hidden${javaClass.simpleName} / mAgentWeb? = $mAgentWeb")

        if (::mBridgeWebViewClient.isInitialized) {
            val jsObject = if (hidden) {
                JsInfoManager.onHideJS()
            } else {
                JsInfoManager.onShowJS()
            }
            sendMessageToJS(jsObject)

            // A subclass whose getNewTitle matches this fixed title is popped as soon as it is
            // hidden.
            if (hidden && getNewTitle() == "\u5b89\u5168\u63d0\u793a") {
                popBackStack()
            }
        }

    }

    /**
     * Returns null by default, so the hide-and-pop check above never matches unless a subclass
     * overrides this.
     */
    protected open fun getNewTitle(): String? = null

    /**
     * Back-key handler: web history first, then pop, and also finish the activity when
     * isFinishActTag is set.
     */
    private fun navigateBack() {
        if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
            mAgentWeb?.back()
        } else {
            popBackStack()
            if (isFinishActTag) activity?.finish()
        }

    }

    /**
     * Returns true when it consumed the press by stepping back in web history, so a caller can
     * fall back to its own handling when it gets false.
     */
    open fun onRootBackPressed(): Boolean {
        if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
            mAgentWeb?.back()
            return true
        }
        return false
    }

    private fun closeCurrentWeb() {
        popBackStack()
    }

    private fun previewVideo(handlerId: String, jsonData: String) {
        try {
            context?.also {
                val jsonObject = JSONObject.parseObject(jsonData)
                val intent = Intent(it, VideoActivity::class.java)
                val url = jsonObject.getString("url").replace("file://", "")
                intent.putExtra("KEY_VIDEO_URL", url)
                startActivity(intent)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the fragment's root view, which can be null once the view is gone. Parse failures are
     * printed and ignored.
     */
    private fun previewImage(handlerId: String, jsonData: String) {
        try {
            val jsonObj = JSONObject.parseObject(jsonData)
            pickerMedia.previewImage(view, jsonObj)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Defaults to an options object holding only mimeType. For example, chooseImage with empty
     * data sends {"mimeType":2}. When jsonData starts with "{", the page's own object replaces the
     * default entirely, so mimeType then comes only from the page.
     */
    private fun chooseMedia(
        handlerId: String,
        jsonData: String?,
        isNeedResult: Boolean,
        mimeType: Int
    ) {
        var jsonObj: JSONObject = JSONObject().apply {
            put("mimeType", mimeType)
        }
        try {
            if (jsonData?.startsWith("{") == true) {
                jsonObj = JSONObject.parseObject(jsonData)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The result is reported through ChooseMediaCallback with this handlerId. isNeedResult is
        // passed through from isNewJs.
        pickerMedia.pickMediaFile(this, jsonObj, ChooseMediaCallback(handlerId, this, isNeedResult))
    }

    /**
     * File-input results are handled here and then returned from. Every other request code goes to
     * pickerMedia.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A cancelled result or null data gives a null result, and then the camera file is
            // tried instead.
            var result =
                if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            // 防止没有返回结果
            if (result == null && !TextUtils.isEmpty(mCameraFilePath)) {
                try {
                    context?.also {
                        val cameraFile = File(mCameraFilePath!!)
                        if (cameraFile.exists()) {
                            result = Uri.fromFile(cameraFile)
                            // 更新相册
                            it.sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    result
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
            if (result != null) {
                // The array delivered to the page is built from data.dataString. When the result
                // came only from the camera file and data is null, an empty array is delivered.
                var results: Array<Uri> = if (data?.dataString != null) {
                    arrayOf(Uri.parse(data.dataString))
                } else {
                    arrayOf()
                }
                mUploadCallBackAboveL?.onReceiveValue(results)
                mUploadCallBackAboveL = null
            }
            // Runs after delivery as well. Because the callback was just set to null, it sends
            // null only when nothing was delivered, for example after a cancel.
            clearUploadMessage()
            return
        }

        activity?.let {
            pickerMedia.onActivityResult(it, requestCode, resultCode, data)
        }
    }

    /**
     * Reads {"data":"{method, header, url, sing, data}"} and proxies the HTTP call natively. The
     * response goes back through JsInfoManager.getRequest with the same handlerId. Methods other
     * than the exact strings "POST" and "GET" make no request and get no reply.
     */
    private fun request(
        handlerId: String,
        relData: org.json.JSONObject,
        isNewJs: Boolean = false,
    ) {
        val jsonData = relData.optString("data")
        val paramObj = org.json.JSONObject(jsonData)
        val method = paramObj.optString("method")
        val header = paramObj.optString("header")
        val url = paramObj.optString("url")
        val isSign = paramObj.optBoolean("sing")
        // Request data shorter than 4 characters, such as "" or "{}", is treated as no parameters.
        // Unparseable data is printed and also treated as none.
        val param: HashMap<*, *>? = try {
            val str = paramObj.optString("data")
            if (str.length > 3) {
                JSON.parseObject(str, HashMap::class.java) as HashMap<*, *>
            } else null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // Sent as the signing mode string with the request. The "sing" flag chooses able or
        // disable.
        val signType = if (isSign) "SignType:able" else "SignType:disable"
        if (method == "POST") {
            if (param == null) {
                // A POST without parameters uses the plain post call. A POST with parameters sends
                // them as a request body built by ApiExt.
                ApiExt.request(ApiService.INSTANCE.post(url, header, signType)) {
                    sendMessageToJS(JsInfoManager.getRequest(handlerId, it.result, isNewJs))
                }
            } else {
                val body = ApiExt.toRequestBody(param)
                ApiExt.request(ApiService.INSTANCE.postBody(url, header, signType, body)) {
                    sendMessageToJS(JsInfoManager.getRequest(handlerId, it.result, isNewJs))
                }
            }
        } else if (method == "GET") {
            if (param == null) {
                ApiExt.request(ApiService.INSTANCE.get(url, header, signType)) {
                    sendMessageToJS(JsInfoManager.getRequest(handlerId, it.result, isNewJs))
                }
            } else {
                // Builds a query string from the parameter map. For example, {a:"x y", b:2} gives
                // "a=x%20y&b=2", because Uri.encode escapes each key and value. Order follows the
                // HashMap's iteration.
                val paramStr = param.entries.foldIndexed("") { index, acc, entry ->
                    when (index) {
                        0 -> {
                            "$acc${Uri.encode(entry.key.toString())}=${Uri.encode(entry.value.toString())}"
                        }

                        else -> {
                            "$acc&${Uri.encode(entry.key.toString())}=${Uri.encode(entry.value.toString())}"

                        }
                    }
                }
                // Appends with "&" when the URL already has a query and with "?" otherwise. For
                // example, "/list?p=1" becomes "/list?p=1&a=x%20y&b=2".
                val newUrl = url + if (url.contains("?")) {
                    "&$paramStr"
                } else {
                    "?$paramStr"
                }
                ApiExt.request(ApiService.INSTANCE.getBody(newUrl, header, signType)) {
                    sendMessageToJS(JsInfoManager.getRequest(handlerId, it.result, isNewJs))
                }
            }
        }
    }

    /**
     * Loads getUrl into the AgentWeb built in initView. Also reached from the "delete_articles"
     * result listener in navigateTo.
     */
    fun loadWeb() {
        LogUtils.d("JS2NativeInteraction", "webUrl--- ${getUrl()}")
        mPreAgentWeb.go(getUrl())
    }

    open protected fun logout() {
        App.globalInstance.logout()
    }

    /**
     * Expects a string "title". A missing or non-string title throws, and the toast is skipped by
     * the catch in parseJs.
     */
    open protected fun toast(handlerId: String, options: JSONObject) {
        val title = options["title"] as String
        ToastUtils.showShort(title)
    }

    /**
     * The following protected hooks do nothing here. Subclasses that own the toolbar, status bar,
     * title, right action and audio recording override them to act on the page's requests.
     */
    open protected fun showNavbar(show: Boolean) {}

    open protected fun setStatusBarStyle(isDark: Boolean) {}

    open protected fun updateStatusBarStyle(isDark: Boolean) {}

    open protected fun updateToolBarBg(color: Int) {}

    open protected fun updateToolBarBg(drawable: Drawable) {
    }

    open protected fun updateToolTextColor(color: Int) {

    }

    open protected fun updateTheme(isWhiteText: Boolean) {}

    protected open fun cancelAudioRecord(handlerId: String) {
    }

    protected open fun stopAudioRecord(handlerId: String) {
    }

    protected open fun startAudioRecord(handlerId: String, options: JSONObject) {
    }

    protected open fun rightAction(isShow: Boolean) {
    }

    protected open fun rightText(text: String) {
    }

    protected open fun setRightActionDialog(show: Boolean) {
    }

    protected open fun updateTitle(title: String) {

    }

    /**
     * Matches type case-insensitively. The wx types pass the whole options JSON to WechatManager.
     * The alipay types load options["data"] as a URL in the offscreen pay WebView. handlerId and
     * isNewJs are not used, and outcomes are only shown as toasts.
     */
    protected open fun callPay(handlerId: String, options: JSONObject, isNewJs: Boolean) {
        val type = options["type"]
        if (type != null) {
            when ((type as String).lowercase(Locale.ROOT)) {
                "wx", "wxpay" -> {
                    val data = options.toString()
                    WechatManager.sendPayRequest(data, WxPayCallPayHandler())
                }

                "antinstallments", "alipay" -> {
                    loadUrl("${options["data"]}") {
                        if (it is String) {
                            payAliCode(it)
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    protected open fun pay(handlerId: String, options: JSONObject, isNewJs: Boolean) {
        // Copies pelrarenPayInfo into payInfo, so wxpay and alipay can read a single key.
        if (options["pelrarenPayInfo"] != null) {
            options.put("payInfo", options["pelrarenPayInfo"])
        }
        val type = options["type"]
        if (type != null) {
            val typeStr = type as String
            when (typeStr.lowercase(Locale.ROOT)) {
                "wx", "wxpay" -> {
                    // Rewrites the type to the exact string "Wxpay" before the payment request is
                    // built.
                    options["type"] = "Wxpay"
                    wxpay(options, PayResultCallback())
                }

                "antinstallments", "alipay" -> {
                    // The lambda is used as the JSCallback. Only String results, which are result
                    // codes, reach payAliCode.
                    alipay(typeStr, options) {
                        if (it is String) {
                            payAliCode(it)
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Turns a fixed set of result code strings into toasts. Any other code, and a null result,
     * shows nothing.
     */
    private fun payAliCode(it: String) {
        when (it) {
            "9000" -> {
                ToastUtils.showShort("\u8ba2\u5355\u652f\u4ed8\u6210\u529f")
            }

            "8000" -> {
                ToastUtils.showShort("\u6b63\u5728\u5904\u7406")
            }

            "4000" -> {
                ToastUtils.showShort("\u8ba2\u5355\u652f\u4ed8\u5931\u8d25")
            }

            "5000" -> {
                ToastUtils.showShort("\u91cd\u590d\u8bf7\u6c42")
            }

            "6001" -> {
                ToastUtils.showShort("\u8ba2\u5355\u652f\u4ed8\u4e2d\u9014\u53d6\u6d88")
            }

            "6002" -> {
                ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519")
            }

            else -> {
            }
        }
    }

    /**
     * orderNo and payId must be strings, or the casts throw. The other fields default when absent,
     * for example tradeWay to 1 and scene to "shop". A version of "v1" uses payV1, and anything
     * else uses payV2. Without a stored user, the method returns without calling jsCallback.
     */
    private fun wxpay(options: JSONObject, jsCallback: JSCallback) {
        val payInfo = options["payInfo"] as JSONObject
        val version = payInfo["version"] ?: "v2"
        val id = payInfo["orderNo"] as String
        val payId = payInfo["payId"] as String
        val tradeWay = payInfo["tradeWay"] ?: 1
        val tradeScenes = payInfo["tradeScenes"] ?: 10
        val scene = payInfo["scene"] ?: "shop"
        val prepayAmount = payInfo["prepayAmount"] ?: "1"
        val param = HashMap<String, Any?>()
        param["id"] = id
        param["payId"] = payId
        param["tradeWay"] = tradeWay
        param["tradeScenes"] = tradeScenes
        param["scene"] = scene
        param["prepayAmount"] = prepayAmount
        if ("v1" == version) {
            val userDb: UserBean? = App.globalInstance.getUserDb()
            if(userDb == null) return
            ApiExt.request(
                ApiService.INSTANCE.payV1(
                    userDb.openId,
                    userDb.token,
                    userDb.accessToken,
                    ApiExt.toRequestBody(param)
                ),
                {
                    // The server's v1 response is handed to WechatManager with a handler that
                    // reports back through jsCallback. A request failure reports false.
                    WechatManager.sendPayRequest(it, WxPayResultHandler(jsCallback))
                },
                {
                    jsCallback.invoke(false)
                }
            )
        } else {
            val userDb: UserBean? = App.globalInstance.getUserDb()
            if(userDb == null) return
            ApiExt.request(
                ApiService.INSTANCE.payV2(
                    userDb.openId,
                    userDb.token,
                    userDb.accessToken,
                    ApiExt.toRequestBody(param)
                ),
                {
                    // Same flow as v1, but with the v2 endpoint and a different result handler.
                    WechatManager.sendPayRequest(it, WxPayAltResultHandler(jsCallback))
                },
                {
                    jsCallback.invoke(false)
                }
            )
        }
    }

    private fun alipay(type: String, options: JSONObject, jsCallback: JSCallback) {
        val payInfo = options["payInfo"] as JSONObject
        val version = payInfo["version"] ?: "v2"
        // Builds, for example,
        // "<BaseUrl>/api/v2/pay?id=O1&payId=P1&tradeWay=2&tradeScenes=2&scene=shop".
        // "&installmentNum=<n>" is added only when type equals "Antinstallments", ignoring case.
        // The values are concatenated without URL encoding.
        var url =
            (ApiConfig.getHostUrl("BaseUrl:baseURL") + "/api/" + version + "/pay?id=" + payInfo["orderNo"] + "&payId=" + payInfo["payId"]) +
                    "&tradeWay=2&tradeScenes=2" +
                    "&scene=shop" + if (type.equals("Antinstallments", ignoreCase = true)) "&installmentNum=" + payInfo["installmentNum"] else ""
        LogUtils.d("loadUrl:$url")
        loadUrl(url, jsCallback)
    }

    /**
     * Offscreen WebView used only for payment URLs. A new load destroys the previous one, and
     * onDestroy destroys the last one.
     */
    private var mPayWebView: WebView? = null

    /**
     * Creates a fresh JavaScript-enabled WebView that is never attached to the layout and loads
     * the URL in it. Nothing happens without a context. Each navigation is checked by the Alipay
     * PayTask interceptor, whose result code is passed to jsCallback.
     */
    private fun loadUrl(url: String, jsCallback: JSCallback) {
        context?.also {
            val webView = WebView(it)
            mPayWebView?.destroy()
            mPayWebView = webView
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webView.webViewClient = object : android.webkit.WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    targetUrl: String
                ): Boolean {
                    // Navigations to non-http schemes are consumed and not loaded. The check on
                    // "http" also covers "https".
                    if (!(targetUrl.startsWith("http") || targetUrl.startsWith("https"))) {
                        return true
                    }
                    activity?.also { activity ->
                        val payTask = PayTask(activity)
                        val intercepted =
                            payTask.payInterceptorWithUrl(targetUrl, true) { h5PayResultModel ->
                                jsCallback.invoke(h5PayResultModel.resultCode)
                            }
                        // A URL that the interceptor does not take is loaded into the same view.
                        // If the activity is gone, the URL is neither intercepted nor loaded.
                        if (!intercepted) {
                            LogUtils.d("loadUrl2:$targetUrl")
                            view.loadUrl(targetUrl)
                        }
                    }
                    // Returning true on every path means the WebView never navigates by itself.
                    // Every load above is explicit.
                    return true
                }
            }
            webView.loadUrl(url)
        }
    }

    /**
     * Chat-related hooks for the page's chat actions. Each one receives the handlerId to reply
     * with and does nothing here.
     */
    protected open fun getQimoConfigJs(handlerId: String) {
    }

    protected open fun sendQimoMsgJs(handlerId: String, data: String) {

    }

    protected open fun getBottomListJs(handlerId: String) {

    }

    protected open fun robotMsgAccessJs(handlerId: String, data: String) {
    }

    protected open fun getChatListsJs(handlerId: String) {

    }

    protected open fun resetAllUnReadJs(handlerId: String) {
    }

    /**
     * Parses a CSS-like "linear-gradient(dir, c1, c2)". For example, "linear-gradient(to bottom,
     * #F8F8FB, #FFFFFF)" loses its ")", splits into three parts, and becomes a top-to-bottom
     * gradient from #F8F8FB to #FFFFFF. Any other part count returns a drawable with no colors
     * set.
     */
    private fun getLinearDrawable(linearGradient: String): GradientDrawable {
        return GradientDrawable().apply {
            val splitData = linearGradient.replace(")", "").split(",")
            if (splitData.size == 3) {
                val colorStart: String = splitData[1].trim()
                val colorEnd = splitData[2].trim()
                shape = GradientDrawable.RECTANGLE //矩形

                this.gradientType =
                    GradientDrawable.LINEAR_GRADIENT//线性渐变

                // Any direction text containing "bottom" gives vertical. Anything else gives left
                // to right.
                if (linearGradient.contains("bottom")) {
                    this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                } else {
                    this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }

                // 设置颜色的渐变过渡
                val colorsNew = intArrayOf(
                    Color.parseColor(colorStart),
                    Color.parseColor(colorEnd),
                )
                colors = colorsNew
            }

        }
    }

    open fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (url.startsWith("weixin://dl/business")) {
                    return true
                }
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, url)) {
                    sendMessageToJS(JsInfoManager.getOnReady())
                    return true
                } else {
                    sendMessageToJS(JsInfoManager.getOnReady())
                }
                // URLs the bridge did not consume get AgentWeb's default handling.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                when {
                    url.startsWith("weixin://dl/business") -> {
                        return true
                    }
                }
                return if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.url.toString())) {
                    sendMessageToJS(JsInfoManager.getOnReady())
                    return true
                } else {
                    sendMessageToJS(JsInfoManager.getOnReady())
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                super.onPageFinished(view, url)
                // The bridge client sees the finished page before the page is sent its onLoad and
                // page-size messages.
                mBridgeWebViewClient.onPageFinished(view, url)
                sendMessageToJS(JsInfoManager.getOnLoad())
                sendMessageToJS(JsInfoManager.getPageSizeInfo())
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }
        }
    }

    /**
     * Forwards page titles to the updateTitle hook and routes the HTML file input through the
     * storage permission flow.
     */
    private fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {

            override fun onProgressChanged(
                view: WebView,
                newProgress: Int
            ) {
                super.onProgressChanged(view, newProgress)
            }


            override fun onReceivedTitle(
                view: WebView?,
                title: String
            ) {
                updateTitle(title)
                super.onReceivedTitle(view, title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
            ): Boolean {
                val i: Intent? = fileChooserParams?.createIntent()
                // Stored before the permission check, so the delayed path in
                // requestStoragePermission can still answer it.
                mUploadCallBackAboveL = filePathCallback
                if (requestStoragePermission()) {
                    showFileChooser(i?.type)
                }
                // Returning true claims the request. The callback is answered later, by
                // onActivityResult or clearUploadMessage.
                return true
            }

        }
    }

    /**
     * Returns an empty string when the property is unset or cannot be read.
     */
    private fun getHarmonyVersion(): String {
        return getProp("hw_sc.build.platform.version", "")
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.get. An empty
     * value, or any reflection failure, returns defaultValue.
     */
    private fun getProp(
        property: String,
        defaultValue: String
    ): String {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", String::class.java)
            val value = get.invoke(c, property) as String
            if (TextUtils.isEmpty(value)) {
                defaultValue
            } else value
        } catch (e: Throwable) {
            e.printStackTrace()
            defaultValue
        }
    }

    /**
     * URL that loadWeb passes to AgentWeb. It is also checked by the keyboard listener to choose
     * where height changes go.
     */
    abstract fun getUrl(): String?

    private fun getSettings(): AbsAgentWebSettings {
        // Extends the user agent. First "agentweb/3.1.0" is appended. Then each "Android" is
        // replaced with "SuperApp <app version> GmApp Android", with a "HarmonyOs <version>"
        // prefix added when JsInfoManager reports that OS. Pages can detect the app through this
        // string.
        return object : AbsAgentWebSettings() {
            override fun toSetting(webView: WebView): IAgentWebSettings<*> {
                super.toSetting(webView)
                webSettings.let {
                    it.userAgentString = it.userAgentString + "agentweb/3.1.0"
                    it.userAgentString = if (JsInfoManager.isHarmonyOs()) {
                        it.userAgentString.replace(
                            "Android",
                            "HarmonyOs ${getHarmonyVersion()} SuperApp ${JsInfoManager.getAppVersionName()} GmApp Android"
                        )

                    } else {
                        it.userAgentString.replace(
                            "Android",
                            "SuperApp ${JsInfoManager.getAppVersionName()} GmApp Android"
                        )
                    }
                }
                return this
            }

            /**
             * Left empty, so AgentWeb's default support binding does not run.
             */
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
            }

        }
    }

    private fun showFileChooser(type: String? = "*/*") {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        if ("image/*" == type) {
            i.type = "image/*"
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        } else {
            i.type = "*/*"
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser")
        }
        // The path is named from the current time in milliseconds. Above API 29 it lies in the
        // app's external files directory, and otherwise in the external storage root.
        // onActivityResult checks this path when the chooser returns no data.
        mCameraFilePath = Environment.getExternalStorageDirectory().absolutePath +
                File.separator + System.currentTimeMillis() + ".jpg"

        mCameraFilePath = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            App.instance.getExternalFilesDir(null)?.absolutePath +
                    File.separator + System.currentTimeMillis() + ".jpg"
        } else {
            Environment.getExternalStorageDirectory().absolutePath +
                    File.separator + System.currentTimeMillis() + ".jpg"
        }
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i)

        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * Answers the pending file input with null once and drops it. Calling it again does nothing.
     */
    private fun clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL?.onReceiveValue(null)
            mUploadCallBackAboveL = null
        }
    }

    /**
     * Records a task upload for "praise", "collect" or "comment". Other types are ignored. Null
     * data becomes "", which org.json rejects, and that exception reaches the catch in parseJs.
     */
    private fun dealInteractiveFeedback(relDataJson: String?) {
        val obj = org.json.JSONObject(relDataJson ?: "")
        val type = obj.optString("type")
        when (type) {
            "praise" -> TaskSystemUpload.uploadLikePost()
            "collect" -> TaskSystemUpload.uploadFavoriteMovie()
            "comment" -> TaskSystemUpload.uploadCommentPost()
        }

    }

    /**
     * Hands the URL and activity to ImageBrowserManager's requestPermission call. Nothing happens
     * without an activity.
     */
    private fun saveImageToPhotosAlbum(url: String?) {
        activity?.also {
            ImageBrowserManager.getInstance()
                .requestPermission(url, it, false)
        }
    }

    /**
     * Parent layout that AgentWeb attaches its WebView to in initView.
     */
    abstract fun getWebGroup(): ViewGroup?

    override fun isInsetsSystemWindow() = true

    /**
     * Converts the fastjson object to org.json through its JSON text and calls the page's
     * "Native2JSInteraction" handler. It does nothing before initView, and a conversion
     * JSONException is dropped silently.
     */
    open fun sendMessageToJS(options: JSONObject) {
        if (::mBridgeWebViewClient.isInitialized) {
            try {
                val json = org.json.JSONObject(options.toJSONString())
                LogUtils.d("sendMessageToJS", "Native2JSInteraction-->> $json")
                mBridgeWebViewClient.callHandler("Native2JSInteraction", json) {
                    LogUtils.d("sendMessageToJS", it.toString())
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Runs script through the bridge client and ignores the result. It requires initView to have
     * run first.
     */
    open fun evaluateJavaScript(jsStr: String) {
        mBridgeWebViewClient.executeJavascript(jsStr) {  }
    }

/**
 * Only logs lifecycle state.
 */
override fun onStart() {
    LogUtils.d("BASE-WEB", "----------->>onStart${javaClass.simpleName} / mAgentWeb? = $mAgentWeb")

    super.onStart()
}
    /**
     * Resumes the WebView, then tells the page it is visible. The same message is also sent by
     * onHiddenChanged.
     */
    override fun onResume() {
        LogUtils.d("BASE-WEB", "----------->>onResume${javaClass.simpleName} / mAgentWeb? = $mAgentWeb")
        mAgentWeb?.webLifeCycle?.onResume()
        sendMessageToJS(JsInfoManager.onShowJS())
        super.onResume()
    }

    /**
     * Pauses the WebView and tells the page it is hidden. Both happen before the superclass pause
     * runs.
     */
    override fun onPause() {
        LogUtils.d("BASE-WEB", "----------->>onPause${javaClass.simpleName} / mAgentWeb? = $mAgentWeb")
        mAgentWeb?.webLifeCycle?.onPause()
        sendMessageToJS(JsInfoManager.onHideJS())
        super.onPause()
    }

    /**
     * Subclasses return true to defer the first loadWeb until they call it themselves.
     */
    open fun isWaitLoadWeb() = false

    override fun onDestroyView() {
        // Detaches the keyboard listener from the decor view, so the activity's view tree no
        // longer holds it after this view is gone.
        globalLayoutListener?.let { globalLayoutRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        globalLayoutRoot = null
        super.onDestroyView()
    }

    /**
     * Destroys the AgentWeb WebView and any offscreen payment WebView, then removes the back
     * callback.
     */
    override fun onDestroy() {
        LogUtils.d("BASE-WEB", "----------->>onDestroy${javaClass.simpleName} / mAgentWeb? = $mAgentWeb")
        mAgentWeb?.webLifeCycle?.onDestroy()
        mPayWebView?.destroy()
        mPayWebView = null
        super.onDestroy()
        backPressedCallback?.remove()
    }
}
