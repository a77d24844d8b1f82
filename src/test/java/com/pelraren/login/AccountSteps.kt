package com.pelraren.login

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.zhushou.Start
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.net.URL

/** Steps the account tests share: the start with consent, pages opened by route, sign-in by phone and code. */
class AccountSteps {
    val start = Start()

    fun launch() {
        Start.standIns()
        start.launch()
        start.settle(600)
        start.find("#agree_and_continue")?.performClick()
        start.settle(1200)
        // the one-key sign-in asks for the phone state first; the carrier SDK is not here, so it falls back
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // the stored user is read through Room's LiveData, which the main page keeps observed and
        // from which it sets the login status (MainFragment, not in the build yet)
        App.globalInstance.mViewData.userInfoLiveData.observeForever {
            App.globalInstance.updateLoginStatus(null != it?.loginInfo)
        }
    }

    /** Opens the page of [route] over the current activity, as the app's navigation does. */
    fun open(route: String): Fragment {
        val f = ARouter.getInstance().build(route).navigation() as Fragment
        showPageFragment((start.current() as FragmentActivity).supportFragmentManager, f, android.R.id.content, route)
        start.settle(800)
        return f
    }

    fun type(id: String, text: String) {
        (start.find(id) as EditText).setText(text)
        start.settle(200)
    }

    fun tap(what: String) {
        var v: View = start.find(what) ?: throw AssertionError("nothing shows $what\n" + start.screen())
        // a list row takes the click on the row, not on its title
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        start.settle(800)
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
        start.find("#login_check")!!.performClick()
    }

    fun submit(code: String) {
        type("#login_input_code", code)
        tap("#login_btn")
        start.settle(1000)
    }

    fun signIn(phone: String) {
        askCode(phone)
        submit(smsCode(phone))
    }

    fun signedIn() = App.globalInstance.getUserDb()
}
