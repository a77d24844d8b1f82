package com.pelraren.layout.zhushou

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.web.BridgeWebViewClient
import com.pelraren.zhushou.Start
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.main.MainFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** /LAYOUT/WebFragment opened as the community opens it loads the stand-in's page; the page's bridge calls reach their handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebRouteTest {
    @Test
    fun webPageLoadsAndItsBridgeHandlersAnswer() {
        Start.standIns()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        looper.idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val page = System.getProperty("pelraren.server") + "/_stub/page/topic"
        Thread.sleep(600) // page opens within 500 ms (wall clock) of the last one are dropped
        main.openWebFragment("话题", page)
        looper.idleFor(Duration.ofSeconds(1))

        val web = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        val webView = generateSequence(listOf<View>(web.requireView().findViewById<ViewGroup>(R.id.web_group))) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(page))
        assertTrue(URL(loaded).readText().contains("<h1>topic</h1>"))

        // the page's script posts its calls to the bridge interface, as callHandler("JS2NativeInteraction", ...) does
        val bridge = shadowOf(webView).getJavascriptInterface("PelrarenBridge") as BridgeWebViewClient
        fun call(rel: String, handlerId: String) = bridge.send(JSONObject().put("handlerName", "JS2NativeInteraction")
            .put("data", JSONObject().put("rel", "callHandlerWithCallback")
                .put("data", JSONObject().put("handlerId", handlerId).put("rel", rel).put("isNewJs", true).toString())).toString())

        call("hideNavbar", "h1")
        looper.idle()
        assertEquals(View.GONE, web.requireView().findViewById<View>(R.id.tool_bar_group).visibility)

        call("getUserInfo", "h2")
        looper.idle()
        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("Native2JSInteraction") && answer.contains("h2"))

        Thread.sleep(600)
        call("navigateBack", "h3")
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.fragments.none { it is WebFragment })
    }

    /** A link whose query carries an encoded address opens with that query as written. */
    @Test
    fun linkWithEncodedQueryOpensAsWritten() {
        val (page, loaded) = openLink("/_stub/page/topic?next=" + URLEncoder.encode("/a?b=1&c=2", "UTF-8"))
        assertTrue(loaded, loaded.startsWith(page))
    }

    /** An account link whose query has code= only inside another key's name is no sign-in code: it opens as a web page. */
    @Test
    fun accountLinkWithoutACodeOpensAsAWebPage() {
        val (page, loaded) = openLink("/_stub/page/account?authcode=42")
        assertTrue(loaded, loaded.startsWith(page))
    }

    /** Opens the stand-in's page at [path] as a link from the main page; gives the link and the address its web view loaded. */
    private fun openLink(path: String): Pair<String, String> {
        Start.standIns()
        Thread.sleep(600) // the activity's own page open is dropped within 500 ms (wall clock) of the last test's
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        looper.idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val page = System.getProperty("pelraren.server") + path
        Thread.sleep(600) // page opens within 500 ms (wall clock) of the last one are dropped
        PageRouteEntity().apply { protocol = page }.jump(main)
        looper.idleFor(Duration.ofSeconds(1))

        val web = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        val webView = generateSequence(listOf<View>(web.requireView().findViewById<ViewGroup>(R.id.web_group))) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
        return page to shadowOf(webView).lastLoadedUrl
    }
}
