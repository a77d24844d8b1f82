/*
 * Checks that the mall route resolves to MallFragment and that its WebView loads the mall address
 * from the web config. The test first fetches the web config through the app's own request path
 * and waits for the mall entry to arrive. Only then does it attach the page, because the page
 * reads that config when it loads its WebView.
 */
package com.pelraren.zhushou.mall

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.viewmodel.GlobalViewModel
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mall tab's route opens the mall page, which loads the mall's web address of the web config. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MallPageTest {
    /**
     * Constructing StandInUsers runs Start.standIns() and reads pelraren.server; the instance
     * itself is not kept.
     */
    init { StandInUsers() }

    /**
     * A depth-first search that returns the first WebView under v, or null.
     */
    private fun webViewIn(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webViewIn(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun mallRouteLoadsTheMallPage() {
        // the web config as the app fetches it at start (InitializeService), held while observed as the main activity does
        val global = App.globalInstance.mViewData as GlobalViewModel.ViewData
        global.webConfigLiveData.observeForever { }
        ApiExt.request(ApiService.INSTANCE.getApolloConfig("m-web-config", "appConfig")) { App.globalInstance.updateApolloConfig(it) }
        // waitFor runs the main looper, where the request answers, for at most 10 s until the
        // config holds a mall entry.
        waitFor { App.globalInstance.webConfig?.mall != null }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/MALL/MallFragment").navigation() as Fragment
        assertEquals(MallFragment::class.java, page.javaClass)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The page loads its address asynchronously, so this waits for a recorded URL before
        // comparing.
        waitFor { webViewIn(page.requireView())?.let { shadowOf(it).lastLoadedUrl } != null }
        // This passes only if the served web config points the mall entry at /_stub/page/mall on
        // the same server.
        assertEquals(System.getProperty("pelraren.server") + "/_stub/page/mall", shadowOf(webViewIn(page.requireView())).lastLoadedUrl)
    }
}
