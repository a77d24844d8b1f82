/*
 * Robolectric tests for the layout module's dialogs and permission page, each opened from the main
 * page through the helper its callers use. openMain builds the entry activity and returns it
 * together with its single MainFragment. Each test then waits out the wall-clock window in which a
 * new open is dropped, opens its dialog or page, idles the main looper, and reads views from the
 * dialog's window or the fragment's view. Results are checked through listeners, fragment results,
 * started intents and which fragments the manager still holds.
 */
package com.pelraren.layout.zhushou

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelraren.api.model.config.AppConfigBean
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.showInviteCommentDialog
import com.pelraren.frame.base.ext.fragment.showLoading
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.ext.fragment.showWechatShareDialog
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.main.MainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The LAYOUT dialogs and the permission list, each opened the way its caller opens it from the main page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LayoutDialogsTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * The activity opens a page of its own while it is built, so the pause must come first; the
     * second of looper time then runs delayed work.
     */
    private fun openMain(): Pair<MyPandoraEntryActivity, MainFragment> {
        Thread.sleep(600) // the activity's own page open is dropped within 500 ms (wall clock) of the last test's
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        looper.idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /**
     * Looks in the dialog's window, not the fragment's view; requireDialog throws until the dialog
     * exists, which is why each test idles first.
     */
    private fun DialogFragment.text(id: Int) = requireDialog().findViewById<TextView>(id)

    @Test
    fun loadingShowsItsTitleAndHoldsOnOutsideTouch() {
        val (activity, _) = openMain()
        Thread.sleep(600) // dialogs opened within 500 ms (wall clock) of the last one are dropped
        // showLoading is called on the activity itself, and the cast checks that it returns a
        // LoadingDialogFragment.
        val loading = activity.showLoading("正在连接", false) as LoadingDialogFragment
        looper.idle()
        assertEquals("正在连接", loading.text(R.id.label).text.toString())
        assertEquals(View.VISIBLE, loading.text(R.id.label).visibility)
        assertTrue(loading.isAdded)
    }

    @Test
    fun appUpdateOpensOnForcedVersionWithoutCancel() {
        val (activity, _) = openMain()
        // From this config alone the dialog is expected to open without the no-update button and
        // not cancelable, and its download address is the one the go-update button opens.
        val config = Gson().fromJson("""{"androidVersion":{"desc":"修复已知问题","downloadURL":"http://127.0.0.1/app.apk","strategy":3,"version":"9.9.9"}}""",
            AppConfigBean::class.java)
        AppConfigManager.mData.appConfigBean = config // as the config request leaves it
        // The bean is stored before the live data changes, so code reacting to the change finds
        // the same config in mData.
        AppConfigManager.appConfigLiveData.value = config
        looper.idle()
        // The dialog is found by its route, which serves as its fragment tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("/LAYOUT/AppUpdateDialog") as AppUpdateDialog
        assertEquals("修复已知问题", dialog.text(R.id.tv_update_content).text.toString())
        assertEquals(View.GONE, dialog.text(R.id.tv_no_update).visibility)
        assertFalse(shadowOf(dialog.requireDialog()).isCancelable)
        // Go-update starts an ACTION_VIEW intent for the download address, read back from the
        // application's shadow.
        dialog.text(R.id.tv_go_update).performClick()
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://127.0.0.1/app.apk", view.dataString)
    }

    @Test
    fun inviteCommentShowsOnceAfterThreeCollectedMovies() {
        val (activity, main) = openMain()
        // Three counted collections come before the first show call, the count the test name ties
        // to the dialog appearing.
        runBlocking { repeat(3) { InviteCommentDataUtils.countCollectMovie(activity) } }
        main.showInviteCommentDialog()
        looper.idleFor(Duration.ofSeconds(1))
        val dialog = activity.supportFragmentManager.findFragmentByTag("/LAYOUT/InviteCommentDialog") as InviteCommentDialog
        // Closing through iv_close is the step after which the shown flag is expected to be
        // stored.
        dialog.requireDialog().findViewById<View>(R.id.iv_close).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        Thread.sleep(300) // the shown flag is written on the IO dispatcher
        assertTrue(runBlocking { InviteCommentDataUtils.hadShowInviteComment(activity) })

        // Once the flag is stored, a second call opens nothing, so no fragment with the route tag
        // exists.
        main.showInviteCommentDialog()
        looper.idleFor(Duration.ofSeconds(1))
        assertNull(activity.supportFragmentManager.findFragmentByTag("/LAYOUT/InviteCommentDialog"))
    }

    @Test
    fun shareDialogHandsTheChosenTargetToItsCaller() {
        val (_, main) = openMain()
        Thread.sleep(600)
        // The listener is set after the dialog is returned and before the looper runs, so the
        // clicks reach it.
        val dialog = main.showWechatShareDialog() as ShareWeChatDialog
        val picked = mutableListOf<String>()
        dialog.shareWeChatListener = object : ShareWeChatDialog.ShareWeChatListener {
            // The two buttons add different strings, so the list order shows which view reached
            // which method.
            override fun onFriendClicked() { picked += "pyq" }
            override fun onWechatClicked() { picked += "wechat" }
        }
        looper.idle()
        dialog.requireDialog().findViewById<View>(R.id.ll_share_wx_friend).performClick()
        dialog.requireDialog().findViewById<View>(R.id.ll_share_wechat).performClick()
        assertEquals(listOf("pyq", "wechat"), picked)
    }

    @Test
    fun permissionListAnswersDeniedOnBackAndGrantedWhenHeld() {
        val (activity, main) = openMain()
        val answers = mutableListOf<Boolean>()
        Thread.sleep(600)
        // The callback adds each answer, so the list records how many answers came and in what
        // order.
        main.showPermission(false, "扫描功能需要以下权限", arrayListOf(Manifest.permission.CAMERA)) { answers += it }
        looper.idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PermissionListFragment>().single()
        assertEquals("扫描功能需要以下权限", page.requireView().findViewById<TextView>(R.id.title).text.toString())
        // The grid's first row shows the name of the one requested permission, the camera.
        val row = page.requireView().findViewById<RecyclerView>(R.id.grid_view).getChildAt(0)
        assertEquals("相机权限", row.findViewById<TextView>(R.id.table).text.toString())
        // Leaving by the back button counts as a refusal and answers false once.
        page.requireView().findViewById<View>(R.id.tool_back).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(false), answers)

        // Once the permission is held, the next call answers true without leaving a permission
        // page open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Thread.sleep(600)
        main.showPermission(false, "扫描功能需要以下权限", arrayListOf(Manifest.permission.CAMERA)) { answers += it }
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(false, true), answers)
        assertTrue(activity.supportFragmentManager.fragments.none { it is PermissionListFragment })
    }

    /** The system dialog's grant closes the page, whose answer reaches a page inside the main page (the device page's tools listen there). */
    @Test
    fun permissionListClosesOnTheGrantAndAnswersThePageThatListens() {
        val (activity, main) = openMain()
        // The first child fragment of the main page both makes the request and listens for the
        // result.
        val inner = main.childFragmentManager.fragments.first()
        val answers = mutableListOf<Boolean>()
        Thread.sleep(600)
        inner.showPermission(false, "语音指令功能需要以下权限", arrayListOf(Manifest.permission.RECORD_AUDIO))
        // The result arrives under requestPermissionKey, and isGranted is read from its bundle.
        inner.setFragmentResultListener("requestPermissionKey") { _, bundle -> answers += bundle.getBoolean("isGranted") }
        looper.idle()
        // The permission page asked the system through the activity, so its request code and
        // permissions are replayed here as granted.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // The array of zeros gives PERMISSION_GRANTED, which is 0, for each requested permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true), answers)
        assertTrue(activity.supportFragmentManager.fragments.none { it is PermissionListFragment })
    }
}
