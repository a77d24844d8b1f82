package com.pelraren.login

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in by phone and code against the vendor stand-in: a wrong code is refused, the sent one signs in. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private val steps = AccountSteps()

    @Test
    fun theSentCodeSignsInAndAWrongOneIsRefused() {
        steps.launch()
        steps.askCode("13800138000")
        val sent = steps.smsCode("13800138000")
        steps.submit(if (sent == "000000") "111111" else "000000")
        assertNull(steps.signedIn())
        assertNotNull(steps.find("#login_btn"))

        steps.submit(sent)
        val user = steps.signedIn()
        assertNotNull(user)
        assertEquals("13800138000", user!!.loginInfo!!.user.mobile)
    }
}
