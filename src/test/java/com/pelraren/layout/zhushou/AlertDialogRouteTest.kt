/*
 * Builds the entry activity, finds its single MainFragment and opens an alert dialog twice through
 * showAlertDialog, recording which listener method the right button reaches. The listener is
 * assigned on the returned fragment right after each call, before the looper runs. The first
 * dialog uses the default button order and the second passes isLeftSure. After each click the test
 * checks the button labels, the recorded calls in order, and that the dialog is gone.
 */
package com.pelraren.layout.zhushou

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** /LAYOUT/AlertDialogFragment opens through showAlertDialog; its buttons call sure/cancel as isLeftSure says and close it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AlertDialogRouteTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun sureAndCancelReachTheListener() {
        // One second of looper time runs work that was queued with a delay before the activity is
        // built.
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        looper.idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val calls = mutableListOf<String>()
        val listener = object : AlertDialogFragment.AlertDialogListener {
            override fun onCancelClicked() { calls += "cancel" }
            override fun onSureClicked() { calls += "sure" }
        }

        // The arguments are title, message, right text and left text, as the label checks show: 解绑
        // lands on right_btn and 再想想 on left_btn.
        val first = main.showAlertDialog("解绑设备", "确定解绑吗？", "解绑", "再想想") as AlertDialogFragment
        first.alertDialogListener = listener
        looper.idle()
        val right = first.requireDialog().findViewById<TextView>(R.id.right_btn)
        assertEquals("解绑", right.text.toString())
        assertEquals("再想想", first.requireDialog().findViewById<TextView>(R.id.left_btn).text.toString())
        // In the default order the right button is the sure button, so its click records sure and
        // closes the dialog.
        right.performClick()
        looper.idle()
        assertEquals(listOf("sure"), calls)
        assertFalse(first.isAdded)

        // The pause is needed because the second dialog would otherwise open within 500 ms of the
        // first and be dropped.
        Thread.sleep(600) // dialogs opened within 500 ms (wall clock) of the last one are dropped
        val second = main.showAlertDialog("退出登录", "", "退出", "取消", isLeftSure = true) as AlertDialogFragment
        second.alertDialogListener = listener
        looper.idle()
        // With isLeftSure the texts swap sides: the right button shows the fourth argument, 取消,
        // and a click on it records cancel.
        assertEquals("取消", second.requireDialog().findViewById<TextView>(R.id.right_btn).text.toString())
        second.requireDialog().findViewById<TextView>(R.id.right_btn).performClick()
        looper.idle()
        assertEquals(listOf("sure", "cancel"), calls)
        assertFalse(second.isAdded)
    }
}
