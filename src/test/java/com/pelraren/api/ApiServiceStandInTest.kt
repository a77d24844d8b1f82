package com.pelraren.api

import android.os.Looper
import com.pelraren.api.ApiExt.request
import com.pelraren.network.retrofit.HttpError
import com.pelraren.networklib.ssl.SSLManager
import com.pelraren.zhushou.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.URL
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.CountDownLatch
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * ApiService against the vendor stand-in that the pelraren.server setting points at: sign-in by
 * phone and code has its envelope unwrapped, a web page's request without extra headers is
 * answered, and a failed call, a business error and an expired token reach the error callback, the
 * last also the token-invalid callback. The HTTPS client's trust refuses a server whose certificate
 * has expired.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceStandInTest {

    @Before
    fun setUp() {
        // Runs before each test. stub and the URL test read the server address from the
        // ApiConfig.SERVER_PROPERTY system property.
        Start.standIns()
    }

    /** Runs the call and waits for its callback on the main looper. */
    private fun run(start: (done: () -> Unit) -> Unit) {
        val latch = CountDownLatch(1)
        start { latch.countDown() }
        // With a five-second deadline, a callback that never fires fails the assertion below
        // instead of hanging the test.
        val end = System.currentTimeMillis() + 5000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only when Robolectric idles it; without this
            // step the latch would never count down.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("callback not called", 0L, latch.count)
    }

    private fun stub(path: String) = URL(System.getProperty(ApiConfig.SERVER_PROPERTY) + path).readText()

    private fun signIn(phone: String): com.pelraren.database.bean.user.LoginModel? {
        run { done -> ApiService.INSTANCE.getLoginSMS(phone, 1).request(success = { done() }, error = { done() }) }
        // The regex takes the digits after "code", quoted or not; for example, {"code":"123456"}
        // gives 123456. The !! fails the test if no code is found.
        val code = Regex("\"code\"\\s*:\\s*\"?(\\d+)").find(stub("/_stub/sms?phone=$phone"))!!.groupValues[1]
        var login: com.pelraren.database.bean.user.LoginModel? = null
        // If the error callback fires, login stays null, so callers get null instead of an
        // exception.
        run { done -> ApiService.INSTANCE.loginBySMS(phone, code).request(success = { login = it; done() }, error = { done() }) }
        return login
    }

    @Test
    fun signInGoesToTheStandInAndUnwrapsData() {
        val login = signIn("13800000001")
        assertNotNull(login?.token)
        assertNotNull(login?.user?.openId)
    }

    @Test
    fun businessErrorCodeAndExpiredTokenReachTheErrorCallback() {
        var invalid = 0
        ApiManager.setOnTokenInvalidCallback { invalid++ }
        var error: HttpError? = null
        // A wrong code is expected to come back as business error 400, with the token-invalid
        // counter left at zero.
        run { done -> ApiExt.request(ApiService.INSTANCE.loginBySMS("13800000002", "000000"), { done() }, { error = it; done() }) }
        assertEquals("400", error?.code)
        assertEquals(0, invalid)

        val login = signIn("13800000003")!!
        val user = login.user
        stub("/_stub/expire?phone=13800000003")
        val openId = user.openId
        run { done -> ApiExt.request(ApiService.INSTANCE.getUserInfo(openId, openId, login.token, user.accessToken ?: ""), { done() }, { error = it; done() }) }
        assertEquals("401", error?.code)
        assertEquals(1, invalid)
    }

    @Test
    fun webPageRequestWithoutExtraHeadersIsAnswered() {
        // A page's request names no extra headers, so the "header" header is empty.
        var answer: com.pelraren.api.converter.RawJson? = null
        var error: HttpError? = null
        val url = System.getProperty(ApiConfig.SERVER_PROPERTY) + "/baseURL/api/v2/app/config"
        run { done -> ApiExt.request(ApiService.INSTANCE.get(url, "", "SignType:disable"), { answer = it; done() }, { error = it; done() }) }
        assertEquals(null, error)
        assertNotNull(answer)
    }

    @Test
    fun failedCallReachesTheErrorCallback() {
        stub("/_stub/down")
        var error: HttpError? = null
        run { done -> ApiExt.request(ApiService.INSTANCE.getLoginSMS("13800000004", 1), { done() }, { error = it; done() }) }
        assertEquals("503", error?.code)
    }

    @Test
    fun expiredServerCertificateIsNotTrusted() {
        // ssl.p12.base64: a CA, and a server certificate of it under "valid" and one that expired under "expired"
        val password = "changeit".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(Base64.getMimeDecoder().decode(ApiServiceStandInTest::class.java.getResource("ssl.p12.base64")!!.readBytes()).inputStream(), password)
        }
        // The trust store holds only the CA certificate. It is written to a temp file because the
        // trust-store property takes a path.
        val trusted = File.createTempFile("trusted", ".p12").apply { deleteOnExit() }
        trusted.outputStream().use {
            KeyStore.getInstance("PKCS12").apply { load(null, password); setCertificateEntry("ca", keys.getCertificate("ca")) }.store(it, password)
        }
        val settings = mapOf("javax.net.ssl.trustStore" to trusted.path, "javax.net.ssl.trustStoreType" to "PKCS12",
            "javax.net.ssl.trustStorePassword" to "changeit")
        // Previous values are saved so the finally block can restore each property, or clear it if
        // it was unset.
        val before = settings.keys.associateWith { System.getProperty(it) }
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        fun handshake(alias: String): Boolean {
            val serverKeys = KeyStore.getInstance("PKCS12").apply {
                load(null, password)
                setKeyEntry(alias, keys.getKey(alias, password), password, keys.getCertificateChain(alias))
            }
            val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(serverKeys, password) }.keyManagers
            // Port 0 picks a free port, and a backlog of 1 is enough for the single client of each
            // handshake.
            SSLContext.getInstance("TLS").apply { init(managers, null, null) }.serverSocketFactory
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
                    thread(isDaemon = true) { runCatching { server.accept().use { (it as SSLSocket).startHandshake(); it.getInputStream().read() } } }
                    SSLManager.getSSLSocketFactory()!!.createSocket(InetAddress.getLoopbackAddress(), server.localPort).use {
                        // Returns true only if the client's handshake against this alias's chain
                        // completes. A refused certificate throws, which gives false.
                        return runCatching { (it as SSLSocket).startHandshake() }.isSuccess
                    }
                }
        }
        try {
            assertTrue(handshake("valid"))
            assertFalse(handshake("expired"))
        } finally {
            before.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        }
    }
}
