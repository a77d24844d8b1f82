package com.pelraren.login

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.zhushou.Start
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/**
 * Steps the account tests share: pages opened by their routes in an activity, as the app's
 * navigation opens them, and sign-in by phone and code against the vendor stand-in.
 */
class AccountSteps {
    lateinit var host: AppCompatActivity

    fun launch() {
        Start.standIns()
        // the one-key sign-in asks for the phone state first; the carrier SDK is not here, so it falls back
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // the stored user is read through Room's LiveData, which the main page keeps observed and
        // from which it sets the login status (MainFragment, not in the build yet)
        App.globalInstance.mViewData.userInfoLiveData.observeForever {
            App.globalInstance.updateLoginStatus(null != it?.loginInfo)
        }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the main activity gives the app's toast pop-ups their anchor
        com.pelraren.frame.base.utils.ToastPopupUtils.init(host.window.decorView, host)
        settle(300)
    }

    /** Runs the main looper for [ms], giving the stand-in's answers real time to arrive. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Puts the Mine page (the main page's last tab) in the host, as the main page holds it. */
    fun mine() {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, com.pelraren.zhushou.mine.MineFragment()).commitNow()
        settle(500)
    }

    /** Opens the page of [route] over the current page, as the app's navigation does. */
    fun open(route: String): Fragment {
        val f = ARouter.getInstance().build(route).navigation() as Fragment
        showPageFragment(host.supportFragmentManager, f, android.R.id.content, route)
        settle(800)
        return f
    }

    /** A shown view whose id is #name, or whose text is [what]; open dialogs first, newest first. */
    fun find(what: String): View? {
        val all = mutableListOf<View>()
        fun collect(v: View) {
            if (!v.isShown) return
            all.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }.forEach { collect(it.window!!.decorView) }
        collect(host.window.decorView)
        fun idName(v: View) = runCatching { if (v.id == View.NO_ID) null else v.resources.getResourceEntryName(v.id) }.getOrNull()
        return all.firstOrNull { what.startsWith("#") && idName(it) == what.substring(1) }
            ?: all.firstOrNull { it is TextView && it.text.toString() == what }
    }

    fun type(id: String, text: String) {
        (find(id) as? EditText ?: throw AssertionError("no field $id")).setText(text)
        settle(200)
    }

    fun tap(what: String) {
        var v: View = find(what) ?: throw AssertionError("nothing shows $what")
        // a list row takes the click on the row, not on its title
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle(800)
    }

    /** The code the vendor stand-in sent to [phone], read from its test hook. */
    fun smsCode(phone: String): String =
        URL(System.getProperty("pelraren.server") + "/_stub/sms?phone=" + phone).readText()
            .let { Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(it)!!.groupValues[1] }

    /** Opens the sign-in page, asks for a code for [phone] and ticks the agreement. */
    fun askCode(phone: String) {
        open("/LOGIN/LoginFragment")
        type("#login_input_phone", phone)
        tap("获取验证码")
        find("#login_check")!!.performClick()
    }

    fun submit(code: String) {
        type("#login_input_code", code)
        tap("#login_btn")
        settle(1000)
    }

    fun signIn(phone: String) {
        askCode(phone)
        submit(smsCode(phone))
    }

    fun signedIn() = App.globalInstance.getUserDb()
}
