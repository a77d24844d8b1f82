package com.pelraren.zhushou.set

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import com.pelraren.api.ApiConfig
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.login.AccountSteps
import com.pelraren.web.BridgeWebViewClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings pages open by their routes and show their content; signing out from them forgets the
 * user; the privacy switch is kept by the stand-in; the environment dialog switches ApiConfig; the
 * feedback page's form reaches the stand-in through the app's request bridge.
 */
@RunWith(RobolectricTestRunner::class)
class SetTest {
    private val steps = AccountSteps()

    @Test
    fun settingsPagesOpen() {
        steps.launch()
        steps.open("/SET/SetFragment")
        assertNotNull(steps.find("帮助与客服"))
        steps.tap("关于")
        assertNotNull(steps.find("隐私政策"))
        steps.open("/SET/HelpFragment")
        assertNotNull(steps.find("常见问题"))
    }

    @Test
    fun signOut() {
        steps.launch()
        steps.signIn("13800138001")
        assertNotNull(steps.signedIn())
        steps.open("/SET/SetFragment")
        steps.tap("退出登录")
        steps.tap("取消")
        assertNotNull(steps.signedIn())
        steps.tap("退出登录")
        steps.tap("确定")
        steps.settle(1000)
        assertNull(steps.signedIn())
    }

    @Test
    fun privacySwitchIsKeptAndQuestionsShowTheirAnswers() {
        steps.launch()
        steps.signIn("13800138104")
        steps.open("/SET/PrivacyFragment")
        assertEquals(false, (steps.find("#switch_btn") as CompoundButton).isChecked)
        steps.find("#switch_btn")!!.performClick()
        steps.settle(1000)
        steps.open("/SET/PrivacyFragment") // read back from the stand-in
        assertEquals(true, (steps.find("#switch_btn") as CompoundButton).isChecked)

        steps.open("/SET/HelpFragment")
        steps.tap("关于投影画面")
        assertNotNull(steps.find("画面模糊怎么办？"))
    }

    @Test
    fun environmentDialogSwitchesTheEnvironment() {
        steps.launch()
        val before = ApiConfig.evt
        val set = steps.open("/SET/SetFragment")
        set.showDialog("/SET/EvtDialogFragment") // the settings row does this in a debug build
        steps.settle(500)
        steps.tap("#qa_evt")
        assertEquals(ApiConfig.EVT_QA, ApiConfig.evt)
        assertEquals(null, steps.find("#qa_evt")) // the dialog closed
        ApiConfig.setEvt(before)
    }

    @Test
    fun feedbackReachesTheServer() {
        steps.launch()
        steps.signIn("13800138105")
        // the main activity takes the feedback page from the device config it reads at start
        App.globalInstance.mViewData.feedbackurl.value = System.getProperty("pelraren.server") + "/_stub/page/feedback"
        steps.open("/SET/SetFragment")
        steps.tap("意见反馈")
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val web = webView(steps.host.window.decorView)!!
        val bridge = shadowOf(web).getJavascriptInterface("PelrarenBridge") as BridgeWebViewClient
        val url = ApiConfig.getHostUrl("BaseUrl:suggestionUrl", "/feedback") // what the page gets as suggestionUrl
        // the page calls the app through the bridge; what the app answers it is the last script it ran
        fun call(rel: String, data: String = ""): JSONObject {
            val call = JSONObject().put("handlerId", "h-$rel").put("rel", rel).put("data", data)
            val outer = JSONObject().put("rel", "callHandlerWithCallback").put("data", call.toString())
            bridge.send(JSONObject().put("handlerName", "JS2NativeInteraction").put("data", outer.toString()).toString())
            steps.settle(1500)
            val js = shadowOf(web).lastEvaluatedJavascript
            return JSONObject(js.substringAfter("_handleMessageFromNative(").substringBeforeLast(");"))
                .getJSONObject("data").getJSONObject("data")
        }
        val header = call("getRequestConfig").getJSONObject("data").getJSONObject("header").toString()
        fun request(method: String, data: String): String {
            val req = JSONObject().put("method", method).put("url", url).put("header", header).put("data", data)
            return call("uniApi", JSONObject().put("name", "request").put("data", req.toString()).toString()).toString()
        }
        request("POST", """{"content":"遥控器偶尔没反应","contact":"13800138105","type":"device"}""")
        val mine = request("GET", "")
        assertTrue(mine, mine.contains("遥控器偶尔没反应") && mine.contains("13800138105"))
    }
}
