/*
 * Opens app pages and dialogs by route path. Most helpers build an ARouter postcard, put their
 * arguments in it, cast the result to a Fragment or DialogFragment and hand it to a shared show
 * step. Pages end in the FragmentManager-level showPageFragment, which hides the current primary
 * navigation fragment, adds the target over android.R.id.content, makes it the new primary and
 * puts it on the back stack under its route tag. Most dialogs end in DialogFragment.showDialog.
 * Two top-level timestamps, one for pages and one for dialogs, drop a second open that comes
 * within 500 ms.
 */
package com.pelraren.frame.base.ext.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.frame.base.utils.hideSoftInputBeforeNavigation
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.launchMain
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Login gate used by every needLogin flag in this file. It returns true and opens the login page
 * when the user database has no loginInfo, and callers return early on true. It returns false and
 * does nothing when a user is logged in.
 */
fun Fragment.needToLogin(loginPage: String? = ""): Boolean {
    return if (App.globalInstance.userDb?.loginInfo == null) {
        openLoginFragment(loginPage = loginPage)
        true
    } else {
        false
    }
}

/** Plain-function form of [needToLogin], as the route parsers call it. */
@JvmName("needToLoginOf")
fun needToLogin(fragment: Fragment, loginPage: String? = ""): Boolean = fragment.needToLogin(loginPage)

/**
 * Without its own JVM name, this wrapper would compile to the same static signature as the
 * Fragment.openFragment extension that takes title, path, needLogin and fromBottom.
 */
@JvmName("openFragmentOf")
fun openFragment(fragment: Fragment, title: String?, path: String?, needLogin: Boolean = false, fromBottom: Boolean = false) =
    fragment.openFragment(title = title, path = path, needLogin = needLogin, fromBottom = fromBottom)

/**
 * Plain-function form of Fragment.showDialog. Style, showSuccess, showBack and loginPage keep
 * their defaults.
 */
@JvmName("showDialogOf")
fun showDialog(fragment: Fragment, path: String?, needLogin: Boolean = false): DialogFragment? = fragment.showDialog(path, needLogin)

/**
 * Plain-function form of the Fragment showAlertDialog. It never asks for login and leaves
 * isRightSureRed false.
 */
@JvmName("showAlertDialogOf")
fun showAlertDialog(
    fragment: Fragment, title: String? = "", desc: String? = "", sure: String? = "", cancel: String? = "",
    isLeftSure: Boolean = false, path: String? = "/LAYOUT/AlertDialogFragment"
): DialogFragment? = fragment.showAlertDialog(title, desc, sure, cancel, isLeftSure, path)

fun Fragment.openQMWebFragment(
    title: String? = "",
    url: String?,
    loginPage: String? = ""
) {
    // This gate checks for an empty access token, not the loginInfo that needToLogin checks, so
    // the two can disagree.
    if (App.globalInstance.user?.accessToken.isNullOrEmpty()) {
        openLoginFragment(loginPage = loginPage)
    } else {
        showPageFragment(
            ARouter.getInstance().build("/MESSAGES/QmWebFragment")
                .withBoolean("showToolBar", true)
                .withString("title", title)
                .withString("url", url)
                .navigation() as Fragment, android.R.id.content,
            "/MESSAGES/QmWebFragment"
        )
    }
}

fun Fragment.openOutWeb(url: String?) {
    // Any failure is caught and printed rather than thrown, such as ActivityNotFoundException when
    // no app can view the uri.
    runCatching {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the viewer open in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }.onFailure { it.printStackTrace() }
}

fun Fragment.openWebFragment(
    title: String? = "",
    url: String?,
    needAccessToken: Boolean = false,
    needToolBar: Boolean = true,
    isFixed: Boolean = false,
    isDark: Boolean = false,
    fromCenter: Boolean = false,
    loginPage: String? = ""
) {
    // Web pages do not go through ARouter here. The options are packed into a PageRouteEntity, and
    // its jump decides how to open them from this fragment.
    PageRouteEntity().apply {
        this.title = title
        // The url is URL-decoded once before it is stored. For example, "a%26b" becomes "a&b" and
        // a '+' becomes a space.
        protocol = URLDecoder.decode(url, "UTF-8")
        this.needAccessToken = needAccessToken
        this.needToolBar = needToolBar
        this.isFixed = isFixed
        this.isDark = isDark
        this.fromCenter = fromCenter
        this.loginPage = loginPage
    }.jump(this)
}

fun Fragment.openDeviceWebFragment(
    title: String? = "",
    url: String?,
    sn: String?,
    needAccessToken: Boolean = true
) {
    // With needAccessToken, a missing or empty token opens the login page. The return inside the
    // inline also-block then leaves the whole function, so no page opens.
    val token = if (needAccessToken) {
        App.globalInstance.user?.accessToken.also {
            if (it.isNullOrEmpty()) {
                openLoginFragment()
                return
            }
        }
    } else null
    // The token is encoded and appended right after the literal "app"; without a token the
    // parameter is left out. The query is joined with '&' when the url already has one.
    val separator = if (url?.contains('?') == true) "&" else "?"
    // When needAccessToken is false, the token is null and tokenParam is empty.
    val tokenParam = token?.let { "&userCenter_token=app" + URLEncoder.encode(it, "UTF-8") } ?: ""
    openWebFragment(
        title,
        "$url${separator}userCenter_platform=app&machineSn=$sn$tokenParam"
    )
}

fun Fragment.openMessagesFragment(pageIndex: Int = 0, loginPage: String? = "") {
    // The positional true is needLogin, so showPageFragment checks login with the given loginPage
    // before the messages page is added.
    showPageFragment(
        ARouter.getInstance().build("/MESSAGES/MessagesFragment")
            .withInt("pageIndex", pageIndex)
            .navigation() as Fragment, android.R.id.content, "/MESSAGES/MessagesFragment", true, loginPage = loginPage
    )
}

fun Fragment.openLoginFragment(isLoginByOneKey: Boolean = true, loginPage: String? = "") {
    // Runs in the fragment's lifecycleScope, so the work is dropped if that scope is cancelled
    // before it runs.
    lifecycleScope.launch {
        // The privacy dialog is shown first if it has not been shown yet. The login page opens
        // only once it has.
        if (!SplashDataUtil.getAgreePrivacyShowed(App.instance)) {
            KLog.e("openLoginFragment","------------openLoginFragment------------2")
            openFragment(
                path = "/SPLASH/PrivacyPolicyDialog", fromBottom = true
            )
        } else {
            KLog.e("openLoginFragment","------------openLoginFragment------------1")
            // Because the tag is the login path, showPageFragment leaves the current primary page
            // visible under the login page.
            showPageFragment(
                ARouter.getInstance().build("/LOGIN/LoginFragment")
                    .withBoolean("isLoginByOneKey", isLoginByOneKey)
                    .withString("loginPage",loginPage)
                    .navigation() as Fragment, android.R.id.content, "/LOGIN/LoginFragment", fromBottom = true
            )
        }
    }
}

/**
 * Overload that also passes an info string. Every openFragment overload checks login before the
 * postcard is built, so a blocked call creates no target fragment.
 */
fun Fragment.openFragment(
    title: String? = "",
    info: String? = "",
    path: String?,
    needLogin: Boolean = false,
    fromBottom: Boolean = false
) {
    if (needLogin) {
        if (needToLogin()) return
    }
    showPageFragment(
        ARouter.getInstance().build(path)
            .withString("title", title)
            .withString("info", info)
            .navigation() as Fragment, android.R.id.content, path, needLogin, fromBottom
    )
}

/**
 * Passes device fields as route extras. The devicename parameter is stored under the key
 * "devicesname".
 */
fun Fragment.openDeviceFragment(
    title: String? = "",
    sn: String? = "",
    machineType: String? = "",
    largeImage: String? = "",
    devicename: String? = "",
    path: String?,
    needLogin: Boolean = false,
    fromBottom: Boolean = false,
    loginPage: String? = ""
) {
    if (needLogin) {
        if (needToLogin(loginPage)) return
    }
    // needLogin is passed on again, but showPageFragment checks it without loginPage; the check
    // above has already passed here.
    showPageFragment(
        ARouter.getInstance().build(path)
            .withString("title", title)
            .withString("sn", sn)
            .withString("machineType", machineType)
            .withString("largeImage", largeImage)
            .withString("devicesname", devicename)
            .navigation() as Fragment, android.R.id.content, path, needLogin, fromBottom
    )
}

fun Fragment.openFragment(
    title: String? = "",
    path: String?,
    needLogin: Boolean = false,
    fromBottom: Boolean = false
) {
    if (needLogin) {
        if (needToLogin()) return
    }
    showPageFragment(
        ARouter.getInstance().build(path)
            .withString("title", title)
            .navigation() as Fragment, android.R.id.content, path, needLogin, fromBottom
    )
}

/**
 * Each map entry is copied into the postcard by its runtime type. For example, mapOf("id" to 5,
 * "name" to null) adds an Int extra "id" and skips "name".
 */
fun Fragment.openFragment(
    path: String?,
    params: Map<String, Any?>,
    needLogin: Boolean = false,
    fromBottom: Boolean = false
) {
    if (needLogin) {
        if (needToLogin()) return
    }
    val postcard = ARouter.getInstance().build(path)
    // The loop runs before navigation, so a value of any unlisted type throws before a fragment is
    // built or shown.
    params.forEach { (key, value) ->
        when (value) {
            is Byte -> postcard.withByte(key, value)
            is Short -> postcard.withShort(key, value)
            is Int -> postcard.withInt(key, value)
            is Long -> postcard.withLong(key, value)
            is Float -> postcard.withFloat(key, value)
            is Double -> postcard.withDouble(key, value)
            is Boolean -> postcard.withBoolean(key, value)
            is Char -> postcard.withChar(key, value)
            is String -> postcard.withString(key, value)
            is Bundle -> postcard.withBundle(key, value)
            null -> {}
            else -> throw Exception("undefined params type, please add it by your self")
        }
    }
    showPageFragment(postcard.navigation() as Fragment, android.R.id.content, path, needLogin, fromBottom)
}

/**
 * Like the map overload of openFragment, but params may be null, and the routed object need not be
 * a Fragment.
 */
fun Fragment.openFragmentWithCallback(
    path: String?,
    params: Map<String, Any?>? = null,
    needLogin: Boolean = false,
    fromBottom: Boolean = false,
    isBlueNetworking: Boolean = false,
    callback: ((Any?) -> Unit)? = null
) {
    if (needLogin) {
        if (needToLogin()) return
    }
    val postcard = ARouter.getInstance().build(path)
    // Set before params are copied, so an "isBlueNetworking" entry in params replaces this value
    // in the extras.
    postcard.withBoolean("isBlueNetworking", isBlueNetworking)
    params?.forEach { (key, value) ->
        when (value) {
            is Byte -> postcard.withByte(key, value)
            is Short -> postcard.withShort(key, value)
            is Int -> postcard.withInt(key, value)
            is Long -> postcard.withLong(key, value)
            is Float -> postcard.withFloat(key, value)
            is Double -> postcard.withDouble(key, value)
            is Boolean -> postcard.withBoolean(key, value)
            is Char -> postcard.withChar(key, value)
            is String -> postcard.withString(key, value)
            is Bundle -> postcard.withBundle(key, value)
            null -> {}
            else -> throw Exception("undefined params type, please add it by your self")
        }
    }
    // navigation() is not cast here. A target that implements RouterCallback gets the callback,
    // and the target is only shown if it is a Fragment, so a routed object of another kind just
    // receives the callback.
    postcard.navigation().apply {
        if (this is RouterCallback) this.setCallback(callback)
        if (this is Fragment)
            this@openFragmentWithCallback.showPageFragment(this, android.R.id.content, path, needLogin, fromBottom)
    }
}

/**
 * Activity entry point: it hides the soft keyboard and then uses the shared show step with default
 * animation and primary hiding.
 */
fun AppCompatActivity.showPageFragment(to: Fragment?, containerId: Int, tag: String? = null) {
    hideSoftInputBeforeNavigation()
    showPageFragment(supportFragmentManager, to, containerId, tag)
}

/**
 * Fragment entry point to the shared show step. It skips the call when the fragment has no
 * activity or the target is already added, checks login, hides the keyboard, then uses the
 * activity's support fragment manager.
 */
fun Fragment.showPageFragment(
    to: Fragment?,
    containerId: Int,
    tag: String? = null,
    needLogin: Boolean = false,
    fromBottom: Boolean = false,
    fromCenter: Boolean = false,
    hidePrimary: Boolean = true,
    loginPage: String?=""
) {
    if (null != activity) {
        if (to?.isAdded == true) return
        if (needLogin) {
            if (needToLogin(loginPage)) return
        }
        activity?.hideSoftInputBeforeNavigation()
        showPageFragment(
            activity?.supportFragmentManager,
            to,
            containerId,
            tag,
            fromBottom,
            fromCenter,
            hidePrimary
        )
    }
}

/**
 * Shared transaction step behind every page open. It throttles, picks an animation, hides the old
 * primary page, adds or shows the target, makes it primary and commits synchronously.
 */
fun showPageFragment(
    fm: FragmentManager?,
    to: Fragment?,
    containerId: Int,
    tag: String?,
    fromBottom: Boolean = false,
    fromCenter: Boolean = false,
    hidePrimary: Boolean = true
) {
    //防止快速点击重复打开
    if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
        // A destroyed manager or one whose state is saved cannot take a normal transaction, so the
        // call is dropped.
        if (fm?.isDestroyed == true) return
        if (fm?.isStateSaved == true) return
        // The time is stored before the null and visibility checks, so even a skipped call starts
        // a new 500 ms window. For example, an open at 1000 ms blocks one at 1300 ms, and one at
        // 1500 ms passes.
        lastClickTime = System.currentTimeMillis()
        if (to == null || to.isVisible) return
        val ft = fm?.beginTransaction()
        // fromBottom wins when fromBottom and fromCenter are both true. fromCenter turns
        // animations off, and otherwise pages slide horizontally.
        when {
            fromBottom -> {
                ft?.setCustomAnimations(
                    com.pelraren.utils.R.anim.utils_slide_bottom_in_200, 0, 0,
                    com.pelraren.utils.R.anim.utils_slide_bottom_out_200
                )
            }

            fromCenter -> {
                ft?.setCustomAnimations(0, 0, 0, 0)
            }
            else -> {
                ft?.setCustomAnimations(
                    com.pelraren.zhushou.res.R.anim.slide_in_left,
                    com.pelraren.zhushou.res.R.anim.slide_out_left,
                    com.pelraren.zhushou.res.R.anim.slide_in_right,
                    com.pelraren.zhushou.res.R.anim.slide_out_right
                )
            }
        }

        // The old primary page is hidden, not removed, so popping the back stack shows it again.
        // hidePrimary false leaves it visible under the new page.
        fm?.primaryNavigationFragment?.takeIf { hidePrimary }?.apply {
            // The login page is laid over the current page without hiding it.
            if (tag!= "/LOGIN/LoginFragment"){
                ft?.hide(this)
            }

        }
        // A null tag gives no back stack entry, so back cannot undo this transaction.
        tag?.let { ft?.addToBackStack(it) }
        if (to?.isStateSaved == true) return
        runCatching {
            // A target that is already added is only shown, so it is not added a second time to
            // the container.
            to?.apply { if (isAdded) ft?.show(this) else ft?.add(containerId, this) }
            // Making the target primary is what lets the next open find and hide it at the step
            // above.
            ft?.setPrimaryNavigationFragment(to)
            ft?.setReorderingAllowed(true)
            ft?.commitAllowingStateLoss()
            // Running the commit right away makes isAdded and isVisible up to date for the next
            // open's checks.
            fm?.executePendingTransactions()
        }.onFailure { it.printStackTrace() }
    }
}

/**
 * Swaps the container's content for the routed fragment. There is no back stack entry, so back
 * does not bring the old content back.
 */
fun AppCompatActivity.replacePageFragment(containerId: Int, replace: String?) {
    val replaceFragment = ARouter.getInstance().build(replace).navigation() as Fragment
    //replaceFragment在栈中已经存在，不需要替换，也不需要重复添加，直接返回，否则会因为isVisible为false重复添加，出现重叠
    if (replaceFragment.isRemoving || replaceFragment.isVisible) return //避免重复一个界面出现两次
    hideSoftInputBeforeNavigation()
    supportFragmentManager.beginTransaction().apply {
        replace(containerId, replaceFragment)
        commitAllowingStateLoss()
    }
}

/**
 * Unlike the activity form, this also returns when the routed fragment is already added. It does
 * nothing when the fragment has no activity.
 */
fun Fragment.replacePageFragment(containerId: Int, replace: String?) {
    val replaceFragment = ARouter.getInstance().build(replace).navigation() as Fragment
    //replaceFragment在栈中已经存在，不需要替换，也不需要重复添加，直接返回，否则会因为isVisible为false重复添加，出现重叠
    if (replaceFragment.isRemoving || replaceFragment.isVisible || replaceFragment.isAdded) return //避免重复一个界面出现两次
    if (null != activity) {
        activity?.hideSoftInputBeforeNavigation()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(containerId, replaceFragment)
            commitAllowingStateLoss()
        }
    }
}

/**
 * Opens the permission list page and, if onResult is given, reports the grant result back to it.
 */
fun Fragment.showPermission(
    needLogin: Boolean = false,
    title: String?,
    permissions: java.util.ArrayList<String>? = null,
    onResult: ((isGranted: Boolean) -> Unit)? = null
) {
    if (needLogin) {
        if (needToLogin()) return
    }
    if (onResult != null) {
        // The listener is registered before the page is shown, so a result cannot arrive unheard.
        // It is bound to this fragment's lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener("requestPermissionKey", this)
        { requestKey, bundle ->
            when (requestKey) {
                "requestPermissionKey" -> {
                    // Cleared on the first result, so each call gets at most one onResult.
                    activity?.supportFragmentManager?.clearFragmentResultListener("requestPermissionKey")
                    // A bundle without "isGranted" reads as false.
                    val isGranted = bundle.getBoolean("isGranted")
                    // The callback goes through launchMain on this fragment's lifecycleScope, so
                    // it will not run once that scope has ended.
                    lifecycleScope.launchMain(600) {
                        onResult.invoke(isGranted)
                    }
                }
            }
        }
    }
    // The trailing false, true, false mean no bottom slide, no animation, and the current page
    // left visible beneath.
    showPageFragment(ARouter.getInstance().build("/LAYOUT/PermissionListFragment")
        .withString("title", title)
        .withStringArrayList("permissions", permissions)
        .navigation() as Fragment, android.R.id.content,
        "/LAYOUT/PermissionListFragment", needLogin, false, true, false
    )
}

/**
 * Fragment alert dialog. Unlike the other dialog helpers, it does not check whether the dialog is
 * already visible.
 */
fun Fragment.showAlertDialog(
    title: String? = "",
    desc: String? = "",
    sure: String? = "",
    cancel: String? = "",
    isLeftSure: Boolean = false,
    path: String? = "/LAYOUT/AlertDialogFragment",
    needLogin: Boolean = false,
    isRightSureRed: Boolean = false
): DialogFragment? {
    // The dialog is built before the login check, so it is created even when login stops the call.
    val dialog = ARouter.getInstance().build(path)
        .withString("title", title)
        .withString("desc", desc)
        .withString("sure", sure)
        .withString("cancel", cancel)
        .withBoolean("isLeftSure", isLeftSure)
        .withBoolean("isRightSureRed", isRightSureRed)
        .navigation() as DialogFragment
    if (needLogin) {
        // Opens the login page and stops, so the alert is not shown.
        App.globalInstance.mViewData.userInfoLiveData?.value ?: kotlin.run {
            openLoginFragment()
            return null
        }
    }
    // A detached fragment has no manager to show into, so it returns null.
    activity ?: return null
    return activity?.supportFragmentManager?.let { dialog.showDialog(it, path) }
}

fun AppCompatActivity.showAlertDialog(
    title: String? = "",
    desc: String? = "",
    sure: String? = "",
    cancel: String? = "",
    isLeftSure: Boolean = false,
    path: String = "/LAYOUT/AlertDialogFragment"
): DialogFragment? {
    // Activity form without login or visibility checks; any throttling comes from showDialog.
    return (ARouter.getInstance().build(path)
        .withString("title", title)
        .withString("desc", desc)
        .withString("sure", sure)
        .withString("cancel", cancel)
        .withBoolean("isLeftSure", isLeftSure)
        .navigation() as DialogFragment).showDialog(supportFragmentManager, path)
}

fun AppCompatActivity.showLoading(
    title: String? = "",
    canCancel: Boolean = true,
    path: String? = "/LAYOUT/LoadingDialogFragment"
): DialogFragment? {
    // A loading dialog. canCancel is passed only as an extra, for the routed dialog to read.
    return (ARouter.getInstance().build(path)
        .withString("title", title)
        .withBoolean("canCancel", canCancel)
        .navigation() as DialogFragment).showDialog(supportFragmentManager, path)
}

/**
 * Generic routed dialog. It returns null when the dialog is already visible, login is needed but
 * missing, the fragment is detached, or showDialog refuses.
 */
fun Fragment.showDialog(
    path: String?,
    needLogin: Boolean = false,
    style: String? = "light",
    showSuccess: Boolean = false,
    showBack: Boolean = true,
    loginPage:String?=""
): DialogFragment? {
    val dialog = ARouter.getInstance().build(path)
        .withString("style", style)
        .withBoolean("showSuccess", showSuccess)
        .withBoolean("showBack", showBack)
        .navigation() as DialogFragment
    if (dialog.isVisible) return null
    if (needLogin) {
        if (needToLogin(loginPage)) return null
    }
    activity ?: return null
    return activity?.supportFragmentManager?.let { dialog.showDialog(it, path) }
}

fun Fragment.showShareSuccessDialog(
    device: GMDevice? = null,
    hasTimer: Boolean = true,
    needLogin: Boolean = false
): DialogFragment? {
    // The device goes in as a Serializable extra, so GMDevice must be Serializable for the
    // postcard to take it.
    val dialog = ARouter.getInstance().build("/DEVICES/ShareSuccessDialog")
        .withSerializable("device", device)
        .withBoolean("hasTimer", hasTimer)
        .navigation() as DialogFragment
    if (dialog.isVisible) return null
    if (needLogin) {
        if (needToLogin()) return null
    }
    activity ?: return null
    return activity?.supportFragmentManager?.let { dialog.showDialog(it, "/DEVICES/ShareSuccessDialog") }
}

fun AppCompatActivity.showDialog(
    path: String?,
    style: String? = "light"
): DialogFragment? {
    // Activity form that passes only the style extra.
    return (ARouter.getInstance().build(path)
        .withString("style", style)
        .navigation() as DialogFragment).showDialog(supportFragmentManager, path)
}

fun Fragment.showBindFailDialog(
    needLogin: Boolean = false,
    isOtherBind: Boolean,
    otherBindPhone: String?,
    device: GMDevice?,
    errMessage: String? = ""
): DialogFragment? {
    val dialog = ARouter.getInstance().build("/DEVICES/OtherBindDialog")
        .withBoolean("isOtherBind", isOtherBind)
        .withString("otherBindPhone", otherBindPhone)
        .withSerializable("device", device)
        .withString("errMessage", errMessage)
        .navigation() as DialogFragment
    if (dialog.isVisible) return null
    if (needLogin) {
        if (needToLogin()) return null
    }
    activity ?: return null
    activity?.supportFragmentManager?.let {
        // Calls show directly, so the 500 ms dialog throttle does not apply. The same manager
        // state checks as showDialog are repeated here.
        if (!it.isDestroyed && !it.fragments.isNullOrEmpty() && !it.isStateSaved) {
            dialog.show(it, "/DEVICES/OtherBindDialog")
            return dialog
        }
    }
    return null
}


fun Fragment.showPlaySourceDialog(path: String, gmId: String,iscollectfragment: Boolean =false): DialogFragment? {
    val dialog = ARouter.getInstance().build(path)
        .withString("gmId",gmId)
        .withBoolean("iscollectfragment",iscollectfragment)
        .navigation() as DialogFragment
    if (dialog.isVisible) return null
    // Login is always required here, with no flag to turn the check off.
    if (needToLogin()) return null
    activity ?: return null
    return activity?.supportFragmentManager?.let {
        dialog.showDialog(it, path)
    }
}

/**
 * Shows the invite-comment dialog only when InviteCommentDataUtils says it should.
 */
fun Fragment.showInviteCommentDialog() {
    val dialog =
        ARouter.getInstance().build("/LAYOUT/InviteCommentDialog")
            .navigation() as DialogFragment
    if (dialog.isVisible) return
    activity ?: return
    val supportFragmentManager = activity?.supportFragmentManager
    // MainScope is not tied to the fragment, so activity and the manager are checked again inside,
    // since the fragment may detach before the coroutine runs.
    MainScope().launch {
        activity ?: return@launch
        supportFragmentManager ?: return@launch
        val showInviteComment = InviteCommentDataUtils.showInviteComment(activity!!)
        if (showInviteComment) {
            dialog.show(
                supportFragmentManager,
                "/LAYOUT/InviteCommentDialog"
            )
        }
    }
}

/**
 * Menu dialog keyed by type, throttled and state-checked through showDialog.
 */
fun Fragment.showMovieCollectMenuDialog(type: Int): DialogFragment? {
    val dialog = ARouter.getInstance().build("/MOVIES/MovieCollectMenuDialog")
        .withInt("type", type)
        .navigation() as DialogFragment
    if (dialog.isVisible) return null
    activity ?: return null
    return activity?.supportFragmentManager?.let {
        dialog.showDialog(it, "/MOVIES/MovieCollectMenuDialog")
    }
}

fun Fragment.showGmaxDeviceSelectDialog(): DialogFragment? {
    val dialog = ARouter.getInstance().build("/MOVIES/GmaxDeviceSelectDialog")
        .navigation() as DialogFragment
    if (dialog.isVisible) return null
    activity ?: return null
    activity?.supportFragmentManager?.let {
        // Calls show directly, with no throttle and no manager state checks.
        dialog.show(it, "/MOVIES/GmaxDeviceSelectDialog")
        return dialog
    }
    return null
}

fun Fragment.openAppStoreFragment(isAppRecommend: Boolean) {
    // The positional true is needLogin, so the app store page needs a logged-in user.
    showPageFragment(
        ARouter.getInstance().build("/DEVICES/AppStoreFragment")
            .withBoolean("isAppRecommend", isAppRecommend)
            .navigation() as Fragment, android.R.id.content, "/DEVICES/AppStoreFragment",
        true
    )
}
fun Fragment.showAppUpdateDialog(): DialogFragment? {
    val dialog = ARouter.getInstance().build("/LAYOUT/AppUpdateDialog")
        .navigation() as DialogFragment
    if (dialog.isVisible) return null
    activity ?: return null
    activity?.supportFragmentManager?.let {
        // Like the device-select dialog, this calls show directly, without the throttle or manager
        // checks.
        dialog.show(it, "/LAYOUT/AppUpdateDialog")
        return dialog
    }
    return null
}

/**
 * Time of the last page open that passed the throttle. It is top-level, so it is shared by every
 * caller in the process.
 */
private var lastClickTime = 0L
/**
 * Dialog counterpart of lastClickTime. It is only updated and read by showDialog.
 */
private var lastDialogClickTime = 0L
/**
 * Milliseconds compared against System.currentTimeMillis() differences in both throttles.
 */
private const val FAST_CLICK_DELAY_TIME = 500

fun Fragment.showWechatShareDialog(): DialogFragment? {
    val dialog =
        ARouter.getInstance().build("/LAYOUT/ShareWeChatDialog").navigation() as DialogFragment
    if (dialog.isVisible) return null
    activity ?: return null
    // Returns null when the dialog is already visible, the fragment is detached, or showDialog
    // refuses.
    return activity?.supportFragmentManager?.let { dialog.showDialog(it, "/LAYOUT/ShareWeChatDialog") }
}

/**
 * Same as the AppCompatActivity form, but path has no default and the receiver can be any
 * FragmentActivity.
 */
fun FragmentActivity.showAlertDialog(
    title: String? = "",
    desc: String? = "",
    sure: String? = "",
    cancel: String? = "",
    isLeftSure: Boolean = false,
    path: String?
): DialogFragment? {
    return (ARouter.getInstance().build(path)
        .withString("title", title)
        .withString("desc", desc)
        .withString("sure", sure)
        .withString("cancel", cancel)
        .withBoolean("isLeftSure", isLeftSure)
        .navigation() as DialogFragment).showDialog(supportFragmentManager, path)
}

fun DialogFragment.showDialog(
    manager: FragmentManager,
    tag: String?
): DialogFragment? {
    // A dialog request within 500 ms of the last shown dialog is dropped and returns null.
    if (System.currentTimeMillis() - lastDialogClickTime < FAST_CLICK_DELAY_TIME) return null
    // An empty fragment list also counts as not ready, so a manager with no fragments yet shows no
    // dialog.
    if (manager.isDestroyed || manager.fragments.isNullOrEmpty() || manager.isStateSaved) return null
    // The time is updated only when the dialog is really about to show, so refused calls do not
    // extend the window.
    lastDialogClickTime = System.currentTimeMillis()
    show(manager, tag)
    return this
}

/**
 * Decodes the url once and lets PageRouteEntity.jump route it, with every other entity field left
 * at its default.
 */
fun Fragment.navigateUrl(url: String?) {
    PageRouteEntity().apply {
        protocol = URLDecoder.decode(url, "UTF-8")
    }.jump(this)
}
