/*
 * Robolectric tests that feed generated QR bitmaps to the scan pages' QRCodeView and check where
 * the decoded text goes. The toolbar scan page holds a ScanQrWithoutToolBarFragment child, and
 * that child's scanner does the decoding. A projector code opens SolutionConnectStatusFragment
 * with its ip and sn, while a code whose ip key has no value goes to the caller's callback. The
 * intercepting page, built through ARouter with needIntercept, hands the text to its callback and
 * closes.
 */
package com.pelraren.layout.zhushou

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.devices.solution.SolutionConnectStatusFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The QR scan pages: a code seen by the scanner goes where the scan page's rules send it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScanQrRouteTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * There are two pauses: one before the activity opens its own page, and one so the test's own
     * page open after the return is not dropped.
     */
    private fun openMain(): Pair<MyPandoraEntryActivity, MainFragment> {
        Thread.sleep(600) // the activity's own page open is dropped within 500 ms (wall clock) of the last test's
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        looper.idle()
        Thread.sleep(600) // page opens within 500 ms (wall clock) of the last one are dropped
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /**
     * Renders text as a 240 by 240 QR bitmap, black modules on white, so the scanner decodes a
     * real image.
     */
    private fun qr(text: String): Bitmap {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            // The bit matrix is read as [x, y], matching setPixel's column and row.
            for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private fun Fragment.scanner() = requireView().findViewById<QRCodeView>(R.id.qrcode_view)

    @Test
    fun toolBarScanOfAProjectorCodeOpensItsConnectPage() {
        val (activity, main) = openMain()
        // The callback is empty because a projector code is expected to open the connect page
        // instead.
        main.openFragmentWithCallback("/LAYOUT/ScanQrFragment") { }
        looper.idle()
        val scan = activity.supportFragmentManager.fragments.filterIsInstance<ScanQrFragment>().single()
        val inner = scan.childFragmentManager.fragments.filterIsInstance<ScanQrWithoutToolBarFragment>().single()
        // This pause keeps the page the scan opens from falling within 500 ms of the scan page's
        // own open.
        Thread.sleep(600)
        inner.scanner().decodeQRCode(qr("item=gimizhushou&ip=192-168-1-20&sn=SN42"))
        looper.idleFor(Duration.ofSeconds(1))
        // single() fails if the scan opened no connect page or more than one.
        val connect = activity.supportFragmentManager.fragments.filterIsInstance<SolutionConnectStatusFragment>().single()
        assertEquals("192.168.1.20", connect.requireArguments().getString("projectorIp"))
        assertEquals("SN42", connect.requireArguments().getString("sn"))
    }

    @Test
    fun toolBarScanOfACodeWithAnEmptyIpKeyHandsTheTextToItsCaller() {
        val (activity, main) = openMain()
        val got = mutableListOf<Any?>()
        main.openFragmentWithCallback("/LAYOUT/ScanQrFragment") { got += it }
        looper.idle()
        val scan = activity.supportFragmentManager.fragments.filterIsInstance<ScanQrFragment>().single()
        val inner = scan.childFragmentManager.fragments.filterIsInstance<ScanQrWithoutToolBarFragment>().single()
        Thread.sleep(600)
        // The ip key has no value here, so no connect page opens and the full text reaches the
        // callback as written.
        inner.scanner().decodeQRCode(qr("item=gimizhushou&ip&sn=SN42"))
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf<Any?>("item=gimizhushou&ip&sn=SN42"), got)
    }

    @Test
    fun interceptingScanHandsTheTextToItsCaller() {
        val (activity, main) = openMain()
        val got = mutableListOf<Any>()
        // as the Devices tab's connect-by-IP pager builds it
        val page = (ARouter.getInstance().build("/LAYOUT/ScanQrWithoutToolBackFragment")
            .withString("tipText", "扫描页面中的二维码").withBoolean("needIntercept", true).withInt("currentIndex", 0)
            .navigation() as ScanQrWithoutToolBarFragment).apply { setCallback { got += it } }
        // The page goes straight into android.R.id.content with its route as the tag, without the
        // toolbar page around it.
        main.showPageFragment(page, android.R.id.content, "/LAYOUT/ScanQrWithoutToolBackFragment")
        looper.idle()
        val scanner = page.scanner()
        // With needIntercept the whole decoded text goes to the callback, and the page removes
        // itself.
        scanner.decodeQRCode(qr("hello projector"))
        looper.idle()
        assertEquals(listOf<Any>("hello projector"), got)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ScanQrWithoutToolBarFragment })
        scanner.decodeQRCode(qr("second")) // the closed scanner reports nothing more
        // Still one entry, and neither code opened a connect page.
        assertEquals(1, got.size)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SolutionConnectStatusFragment })
    }
}
