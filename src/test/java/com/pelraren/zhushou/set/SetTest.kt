package com.pelraren.zhushou.set

import com.pelraren.login.AccountSteps
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings pages open by their routes and show their content; signing out from them forgets the user. */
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
}
