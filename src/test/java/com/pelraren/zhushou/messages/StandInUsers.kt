package com.pelraren.zhushou.messages

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.LoginModel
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

    class User(val openId: String, val uid: String, val token: String, val accessToken: String, val nickName: String, val login: JsonObject)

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
        val data = call("POST", "baseURL/api/v1/user/access", mapOf("mobile" to phone, "code" to code)).getAsJsonObject("data")
        val u = data.getAsJsonObject("user")
        return User(u.get("openId").asString, u.get("uid").asString, u.get("token").asString,
            u.get("accessToken").asString, u.get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: "", data)
    }

    /** The app's stored user becomes [u], as after its own sign-in. */
    fun useInApp(u: User) {
        // The stored user is read through a database LiveData, which holds a value while observed.
        App.globalInstance.mViewData.userInfoLiveData?.observeForever { }
        val login = Gson().fromJson(u.login, LoginModel::class.java)
        AppDBHelper.insertUserInfo(App.instance, UserBean(u.openId, u.uid, u.token, u.accessToken, "", login))
        App.globalInstance.updateLoginStatus(true)
        waitFor { App.globalInstance.getUserDb()?.openId == u.openId }
    }

    companion object {
        /** Runs the main looper until [done] holds (the app's calls answer on it), at most 10 s. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            val looper = shadowOf(Looper.getMainLooper())
            while (!done() && System.currentTimeMillis() < end) {
                // A bounded number of tasks a turn: some of the app's handlers post themselves again.
                var n = 0
                while (n++ < 200 && !looper.isIdle) looper.runOneTask()
                Thread.sleep(20)
            }
            check(done()) { "timed out" }
        }
    }
}
