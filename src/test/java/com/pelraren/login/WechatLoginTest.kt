package com.pelraren.login

import android.widget.TextView
import com.pelraren.database.AppDBHelper
import com.pelraren.frame.base.application.App
import com.pelraren.wechat.WechatManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/**
 * WeChat sign-in: the WeChat app is not here, so its answer (an auth code from the sign-in
 * stand-in) is handed to the app's handler as its WXEntryActivity would. A first sign-in creates
 * the user with the WeChat name and binds the account; the next one signs straight in.
 */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {
    private val steps = AccountSteps()

    private fun wechatAnswers(nickname: String) {
        val code = URL(System.getProperty("pelraren.server") + "/_stub/wxcode?nickname=$nickname").readText()
            .let { Regex("\"code\"\\s*:\\s*\"(\\w+)\"").find(it)!!.groupValues[1] }
        WechatManager.onResp(SendAuth.Resp().apply { errCode = 0; this.code = code })
        steps.settle(1500)
    }

    @Test
    fun firstSignInCreatesTheUserThenSignsIn() {
        steps.launch()
        steps.open("/LOGIN/LoginFragment")
        steps.find("#login_check")!!.performClick()
        steps.tap("#login_by_wechat")
        wechatAnswers("wxalice")
        assertEquals(true, App.globalInstance.mViewData.WxfirstxLogin.value)
        assertNull(steps.signedIn())

        // the Mine page opens the create-user page on a first WeChat sign-in
        steps.open("/LOGIN/WxCreateUserFragment")
        steps.tap("确定")
        assertEquals("wxalice", (steps.find("#tv_nick_name") as TextView).text.toString())
        steps.tap("#ll_gender")
        steps.tap("#btnSubmit")
        steps.type("#login_input_phone", "13900139000")
        steps.tap("#login_get_code")
        steps.type("#login_input_code", steps.smsCode("13900139000"))
        steps.tap("#tv_continue")
        steps.settle(1000)
        assertEquals("13900139000", steps.signedIn()!!.loginInfo!!.user.mobile)
        wechatAnswers("wxalice") // the page asks WeChat again to bind the account
        assertEquals("wxalice", steps.signedIn()!!.loginInfo!!.user.nickName)

        AppDBHelper.deleteUserInfo(App.instance) // signed out
        steps.settle(500)
        assertNull(steps.signedIn())
        wechatAnswers("wxalice")
        assertNotNull(steps.signedIn())
        assertEquals("13900139000", steps.signedIn()!!.loginInfo!!.user.mobile)
    }

    /** The gender picked on the create-user page is saved with the new user. */
    @Test
    fun firstSignInSavesThePickedGender() {
        steps.launch()
        steps.open("/LOGIN/LoginFragment")
        steps.find("#login_check")!!.performClick()
        steps.tap("#login_by_wechat")
        wechatAnswers("wxbob")
        steps.open("/LOGIN/WxCreateUserFragment")
        steps.tap("确定")
        steps.tap("#ll_gender")
        steps.tap("#btnSubmit") // 男, the wheel's first row
        steps.type("#login_input_phone", "13900139001")
        steps.tap("#login_get_code")
        steps.type("#login_input_code", steps.smsCode("13900139001"))
        steps.tap("#tv_continue")
        steps.settle(1000)
        assertEquals(1, steps.signedIn()!!.loginInfo!!.user.gender)
    }
}
