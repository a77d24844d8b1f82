package com.pelraren.api

import android.app.Application
import android.os.Looper
import com.pelraren.api.ApiExt.request
import com.pelraren.network.retrofit.HttpError
import com.pelraren.utils.common.Utils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * ApiService against a small loopback server set by the pelraren.server property: the host of
 * each call is mapped to "<server>/<host key>", the envelope is unwrapped, and a failed call, a
 * business error code and an expired token reach the error callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceStandInTest {

    companion object {
        private val paths = mutableListOf<String>()
        @Volatile private var reply = ""
        @Volatile private var status = 200

        /** One server for the whole run: ApiService.INSTANCE keeps the host map it was built with. */
        private val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { ex ->
                    synchronized(paths) { paths.add(ex.requestURI.path) }
                    val body = reply.toByteArray()
                    ex.sendResponseHeaders(status, body.size.toLong())
                    ex.responseBody.use { it.write(body) }
                }
                start()
            }
        }
    }

    @Before
    fun setUp() {
        synchronized(paths) { paths.clear() }
        status = 200
        System.setProperty(ApiConfig.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}")
        ApiConfig.defaultEvt = ApiConfig.EVT_PROD
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the call and waits for its callback on the main looper. */
    private fun <T> run(start: (done: () -> Unit) -> Unit) {
        val latch = CountDownLatch(1)
        start { latch.countDown() }
        val end = System.currentTimeMillis() + 5000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("callback not called", 0L, latch.count)
    }

    @Test
    fun signInGoesToTheStandInAndUnwrapsData() {
        reply = """{"code":200,"message":"ok","data":{"token":"t1"}}"""
        var token: String? = null
        run<Unit> { done ->
            ApiService.INSTANCE.loginBySMS("13800000000", "1234").request(success = { token = it.token; done() }, error = { done() })
        }
        assertEquals("t1", token)
        assertEquals("/baseURL/api/v1/user/access", paths.single())
    }

    @Test
    fun businessErrorCodeAndExpiredTokenReachTheErrorCallback() {
        var invalid = 0
        ApiManager.setOnTokenInvalidCallback { invalid++ }
        var error: HttpError? = null
        reply = """{"code":1001,"message":"验证码错误","data":null}"""
        run<Unit> { done -> ApiExt.request(ApiService.INSTANCE.loginBySMS("1", "2"), { done() }, { error = it; done() }) }
        assertEquals("1001", error?.code)
        assertEquals("验证码错误", error?.tip)
        assertEquals(0, invalid)

        reply = """{"code":401,"message":"token expired","data":null}"""
        run<Unit> { done -> ApiExt.request(ApiService.INSTANCE.loginBySMS("1", "2"), { done() }, { error = it; done() }) }
        assertEquals("401", error?.code)
        assertEquals(1, invalid)
    }

    @Test
    fun failedCallReachesTheErrorCallback() {
        status = 500
        reply = "down"
        var error: HttpError? = null
        run<Unit> { done -> ApiExt.request(ApiService.INSTANCE.loginBySMS("1", "2"), { done() }, { error = it; done() }) }
        assertEquals("500", error?.code)
        assertTrue(error?.response == "down")
    }
}
