/*
 * Checks that a signed-in user's points action is reported once, shows a points toast and lowers
 * the unfinished-task count by one. Robolectric runs the test in a bare activity whose decor view
 * ToastPopupUtils is given, so the app's toast has somewhere to show. unfinished asks
 * MainViewModel for the count and waits for a new value in the global taskCountLveData. The order
 * matters: sign in, start TaskSystemManager and wait for its action, read the count, upload, then
 * read the count again.
 */
package com.pelraren.zhushou.mine

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.task.TaskSystemManager
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.zhushou.main.MainViewModel
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The day's points tasks: a signed-in user's liked post reports once, toasts its points and leaves one task fewer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TaskSystemTest {
    private val users = StandInUsers()

    /**
     * Keeps the LiveData's current object and waits until the value is a different reference
     * (!==). An answer carrying the same count therefore still ends the wait, and a stale value is
     * never returned.
     */
    private fun unfinished(): Double {
        val counts = App.globalInstance.mViewData.taskCountLveData
        val old = counts.value
        MainViewModel().getNotFinishTaskCount()
        waitFor { counts.value !== old }
        return counts.value!!.count
    }

    @Test
    fun anActionReportsOnceAndTheCountFalls() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ToastPopupUtils.init(activity.window.decorView, activity)
        users.useInApp(users.signIn("13800000551"))
        // The upload below is only tested once getAction is non-null, after this init has loaded
        // the day's actions for the signed-in user.
        TaskSystemManager.init()
        waitFor { TaskSystemManager.getAction() != null }
        val before = unfinished()

        TaskSystemUpload.uploadLikePost()
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.pelraren.frame.R.id.toast_txt)?.text?.toString() }
        // Idling the main looper 100 ms on each check lets the delayed toast post. The text is
        // read from the toast's custom view, and the chain returns null until a toast with that
        // view exists.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); toast() == "+5积分" } // shown 500 ms after the answer
        // The count is a Double, so the comparison uses a delta of 0.0: it must fall by exactly
        // one.
        assertEquals(before - 1, unfinished(), 0.0)
    }
}
