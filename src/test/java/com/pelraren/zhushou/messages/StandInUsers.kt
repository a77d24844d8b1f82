package com.pelraren.zhushou.messages

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.Start
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Users of the vendor stand-in for the tests of the community, messages and mine pages: signs a
 * phone number in the way the app does (SMS code, then access), and acts as that user on the
 * stand-in's endpoints; [useInApp] makes the app run as that user.
 */
class StandInUsers {
    val base: String

    init {
        Start.standIns()
        base = System.getProperty("pelraren.server")!!
    }

    class User(val openId: String, val uid: String, val token: String, val accessToken: String, val nickName: String)

    fun call(method: String, path: String, form: Map<String, String> = emptyMap(), user: User? = null): JsonObject {
        val body = form.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val c = URL("$base/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        user?.let { c.setRequestProperty("token", it.token); c.setRequestProperty("accessToken", it.accessToken); c.setRequestProperty("openId", it.openId) }
        if (method != "GET") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JsonParser.parseString(text).asJsonObject
    }

    fun signIn(phone: String): User {
        call("POST", "mobileBFFUrl/app/v4/account/sendSmsCode", mapOf("mobile" to phone))
        val code = call("GET", "_stub/sms?phone=$phone").get("code").asString
        val u = call("POST", "baseURL/api/v1/user/access", mapOf("mobile" to phone, "code" to code))
            .getAsJsonObject("data").getAsJsonObject("user")
        return User(u.get("openId").asString, u.get("uid").asString, u.get("token").asString,
            u.get("accessToken").asString, u.get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "")
    }

    /** The app's stored user becomes [u], as after its own sign-in. */
    fun useInApp(u: User) {
        // The stored user is read through a database LiveData, which holds a value while observed.
        App.globalInstance.mViewData.userInfoLiveData?.observeForever { }
        App.globalInstance.updateUser(UserBean(u.openId, u.uid, u.token, u.accessToken, ""))
        App.globalInstance.updateLoginStatus(true)
        waitFor { App.globalInstance.getUserDb()?.openId == u.openId }
    }

    companion object {
        /** Runs the main looper until [done] holds (the app's calls answer on it), at most 10 s. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            check(done()) { "timed out" }
        }
    }
}
