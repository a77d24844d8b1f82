package com.pelraren.login

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException
import java.net.URL

/** The sign-in rules: a number that is not a phone number gets no code; an empty code field sends nothing; an expired code is refused. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    private val steps = AccountSteps()

    @Test
    fun aShortNumberGetsNoCode() {
        steps.launch()
        steps.askCode("1380013800")
        val answer = runCatching { steps.smsCode("1380013800") }
        assertEquals(FileNotFoundException::class, answer.exceptionOrNull()?.let { it::class })
    }

    @Test
    fun anExpiredCodeIsRefused() {
        steps.launch()
        steps.askCode("13800138002")
        val sent = steps.smsCode("13800138002")
        steps.tap("#login_btn")   // the code field never typed in: nothing is sent
        assertNull(steps.signedIn())
        URL(System.getProperty("pelraren.server") + "/_stub/expireCode?phone=13800138002").readText()
        steps.submit(sent)
        assertNull(steps.signedIn())
        assertNotNull(steps.find("#login_btn"))
    }
}
