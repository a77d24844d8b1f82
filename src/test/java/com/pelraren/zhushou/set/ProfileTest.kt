/*
 * Walks the profile flows through AccountSteps: launch, sign in, open pages by route, tap by text
 * or "#id", type, and settle for a given number of milliseconds. Each edit test ends with
 * signInAgain, which deletes the locally stored user before signing the same phone in. The values
 * then read from the user page or the signed-in record can only come from the server side. The
 * last two tests step outside the UI: they answer the avatar picker's activity result, and they
 * call both removeImageLocation helpers directly on files written with ImageIO.
 */
package com.pelraren.zhushou.set

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.ExifInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.database.AppDBHelper
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.utils.ImageUtils
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.login.AccountSteps
import com.pelraren.matisse.Matisse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * The profile as the user edits it: the user page's rows and tags, and the personal-information
 * form the Mine page opens on a first sign-in. What is saved is kept by the vendor stand-in, so it
 * comes back after signing out and in again. The Mine page also reads the points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp") // the user page's rows all on the screen
class ProfileTest {
    /**
     * One AccountSteps per test. Its host activity, find, tap and signedIn all refer to the app it
     * launched.
     */
    private val steps = AccountSteps()

    /** The value shown in the user page's row titled [title]. */
    private fun row(title: String) =
        ((steps.find(title)!!.parent as View).findViewById<TextView>(R.id.user_value)).text.toString()

    /**
     * After the stored user is deleted and 500 ms have passed, signedIn() must give null before
     * the sign-in. This proves the profile shown next is fetched again and not kept from before.
     */
    private fun signInAgain(phone: String) {
        AppDBHelper.deleteUserInfo(App.instance)
        steps.settle(500)
        assertNull(steps.signedIn())
        steps.signIn(phone)
    }

    @Test
    fun userPageEditsAreKeptAndShownAgain() {
        steps.launch()
        steps.signIn("13800138101")
        steps.open("/SET/SetFragment")
        steps.tap("个人信息")
        steps.tap("昵称")
        steps.type("#input_value", "放映员")
        steps.tap("#tool_sure")
        steps.tap("个性签名")
        steps.type("#input_value", "周末看电影")
        steps.tap("#tool_sure")
        steps.tap("性别")
        // The gender picker is confirmed without a choice, so its default is what is saved; the
        // test expects "男".
        steps.tap("#btnSubmit")
        steps.tap("观影兴趣")
        steps.tap("动漫")
        steps.tap("#save_btn")
        // The wait lets the save requests finish before signInAgain drops the local data.
        steps.settle(1000)

        signInAgain("13800138101")
        steps.open("/SET/UserFragment")
        assertEquals("放映员", row("昵称"))
        assertEquals("周末看电影", row("个性签名"))
        assertEquals("男", row("性别"))
        assertEquals("动漫", row("观影兴趣"))
    }

    @Test
    fun firstSignInOnTheMinePageAsksForPersonalInformation() {
        steps.launch()
        steps.mine()
        steps.signIn("13800138102")
        steps.settle(1000)
        // A new phone number signs in on the Mine page, so the first-sign-in prompt appears and 确定
        // leads into the form.
        steps.tap("确定") // "首次登录，您需要完善下信息"
        steps.tap("#ll_gender")
        steps.tap("#btnSubmit")
        steps.tap("#tv_continue")
        steps.settle(1000)

        signInAgain("13800138102")
        steps.settle(1000)
        // After the form has been submitted once, the server marks the user isEdited, and a new
        // sign-in must not show the form's continue button.
        assertNull(steps.find("#tv_continue")) // filled in once: not asked again
        assertEquals(true, steps.signedIn()!!.loginInfo!!.user.isEdited)
        steps.open("/SET/UserFragment")
        assertEquals("男", row("性别"))
    }

    @Test
    fun anInterestPickedAfterWhoUsesTheDeviceKeepsThatChoice() {
        steps.launch()
        steps.signIn("13900061001")
        steps.open("/SET/SetFragment") // reads the profile's fields
        steps.open("/SET/PerfectInformationFragment")
        // The form has two steps, each closed by #tv_continue: first who uses the device, then the
        // interest.
        steps.tap("不限")
        steps.tap("#tv_continue")
        steps.tap("动漫")
        steps.tap("#tv_continue")
        steps.settle(1000)

        signInAgain("13900061001")
        steps.open("/SET/UserFragment")
        // Both steps must survive. The interest saved in the second step must not reset the choice
        // made in the first.
        assertEquals("不限", row("使用对象"))
        assertEquals("动漫", row("观影兴趣"))
    }

    @Test
    fun savingInterestsKeepsWhoUsesTheDevice() {
        steps.launch()
        steps.signIn("13900061003")
        steps.open("/SET/SetFragment")
        steps.tap("个人信息")
        steps.tap("使用对象")
        steps.tap("不限")
        steps.tap("#tool_sure")
        steps.tap("观影兴趣")
        steps.tap("动漫")
        steps.tap("#save_btn")
        steps.settle(1000)

        signInAgain("13900061003")
        steps.open("/SET/UserFragment")
        // Here the interest is saved from the user page after who uses the device was set, and
        // both values must come back.
        assertEquals("不限", row("使用对象"))
        assertEquals("动漫", row("观影兴趣"))
    }

    @Test
    fun minePageReadsThePointsAndTheReminderIsKept() {
        steps.launch()
        steps.mine()
        steps.signIn("13800138103")
        steps.settle(1000)
        // find returns a View, so each hit is cast to TextView to read what the Mine page shows.
        assertEquals("100", (steps.find("#points_score") as TextView).text.toString())
        assertEquals("签到+5", (steps.find("#points_signin") as TextView).text.toString())

        // the points page's link (pointsNotice) opens the reminder page with its task number
        val page = ARouter.getInstance().build("/SET/PointsFragment").withString("configNo", "SIGNIN_DAILY")
            .withBoolean("checked", false).withString("prevPath", "points").navigation() as Fragment
        // The page is shown in the host activity's content area under its route as tag, the way a
        // navigation would place it.
        showPageFragment(steps.host.supportFragmentManager, page, android.R.id.content, "/SET/PointsFragment")
        steps.settle(800)
        val switch = steps.find("#switch_btn") as CompoundButton
        switch.performClick()
        steps.settle(1000)
        // The switch is found again after the settle and not read from the earlier reference, and
        // it must now be checked. The confirm dialog's button must also be present.
        assertEquals(true, (steps.find("#switch_btn") as CompoundButton).isChecked)
        assertNotNull(steps.find("#dialog_sure_btn"))
    }

    @Test
    fun newAvatarIsUploadedAndKept() {
        steps.launch()
        // The read permissions (readPermissions(false)) and CAMERA are granted first, so the
        // avatar tap goes straight to the picker instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(*MediaPermissionUtils.readPermissions(false), Manifest.permission.CAMERA)
        steps.signIn("13800138106")
        steps.open("/SET/SetFragment")
        steps.tap("个人信息")
        steps.tap("#user_avatar")
        // the picker answers with the chosen picture
        val picker = shadowOf(steps.host).nextStartedActivityForResult
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // The picture is copied from the test's resources into the cache, because the crop result
        // passes a file path.
        picture.writeBytes(javaClass.getResourceAsStream("/com/pelraren/zhushou/set/me.png")!!.readBytes())
        shadowOf(steps.host).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(Matisse.EXTRA_RESULT_CROP_PATH, picture.path))
        // The longer settle covers the upload and the profile update before the local user is
        // deleted.
        steps.settle(3000)

        signInAgain("13800138106")
        val url = steps.signedIn()!!.loginInfo!!.user.headImgUrl!!
        // The URL is also the assertion's message, so a failure shows what was stored. The prefix
        // is the server given in the pelraren.server property.
        assertTrue(url, url.startsWith(System.getProperty("pelraren.server") + "/img02-media/app/"))
        // Fetching the URL checks that the uploaded picture is really served and not only
        // recorded.
        assertTrue(URL(url).readBytes().isNotEmpty()) // the picture the pages load
    }

    @Test
    fun pictureLocationIsRemovedAndAFailedSaveIsReported() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // Both removeImageLocation helpers, from the frame and from control, go through the same
        // checks. The file names are reused, so each pass overwrites the files of the one before.
        for (remove in listOf(ImageUtils::removeImageLocation, com.pelraren.control.utils.ImageUtils::removeImageLocation)) {
            val picture = File(dir, "located.jpg")
            // An 8×8 JPEG is written with ImageIO, then given GPS latitude and longitude through
            // ExifInterface and saved.
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture)
            ExifInterface(picture.path).apply {
                setAttribute(ExifInterface.TAG_GPS_LATITUDE, "30/1,15/1,0/1")
                setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "120/1,10/1,0/1")
                saveAttributes()
            }
            // The helper must report success and leave both GPS tags unreadable.
            assertTrue(remove(picture.path))
            assertNull(ExifInterface(picture.path).getAttribute(ExifInterface.TAG_GPS_LATITUDE))
            assertNull(ExifInterface(picture.path).getAttribute(ExifInterface.TAG_GPS_LONGITUDE))
            // a GIF's attributes can't be saved
            val gif = File(dir, "still.gif")
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", gif)
            // For a GIF, ExifInterface cannot save, and the helper must report that with false.
            assertFalse(remove(gif.path))
        }
    }
}
