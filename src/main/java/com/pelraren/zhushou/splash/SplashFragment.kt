/*
 * Decides, each time the splash screen resumes, where start-up goes next: the privacy consent
 * dialog, the first-run video, the advertising page, or straight to the main activity. startApp
 * reads stored flags and the advertising config from SplashDataUtil inside a coroutine, stops at
 * the first step that is not yet satisfied, and switches to the main thread for fragment and
 * navigation work. A second coroutine started from initView watches the consent flag and reruns
 * startApp when consent is newly given. The initialize service is started only once consent is
 * stored and App.isStartInitService is false.
 */
package com.pelraren.zhushou.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.replacePageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.utils.ext.withContextMain
import com.pelraren.zhushou.splash.databinding.SplashFragmentBinding
import cn.jiguang.api.utils.JCollectionAuth
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SplashFragment : BaseVbFragment<SplashFragmentBinding>() {

    override fun initView() {
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the dialog or from the background re-evaluates
        // the whole chain from the first check.
        startApp()
    }

    /**
     * 启动app
     */
    private fun startApp(){
        lifecycleScope.launch {
            // Without stored consent, collection auth is switched off and the dialog is opened
            // after a 100 ms main-thread delay; nothing below runs until consent arrives.
            if(!SplashDataUtil.getAgreePrivacyShowed(App.getInstance())){
                //未显示
                withContextMain(100) {
                    JCollectionAuth.setAuth(context, false)
                    openFragment(path = "/SPLASH/PrivacyPolicyDialog")
                }
                return@launch
            }else if (App.isStartInitService) {
                withContextMain {
                    jumpMainActivity()
                }
                return@launch
            } else {
                // A detached fragment has no activity, so the service start is silently skipped in
                // that case.
                activity?.also { startInitializeService(it) }
            }
            if (!SplashDataUtil.getInitialVideoShowed(App.getInstance())) {
                //未显示
                withContextMain(100) {
                    replaceInitialVideo()
                }
                return@launch
            }
            SplashDataUtil.getAdvertisingConfig(App.getInstance()).let {

                val now = System.currentTimeMillis()
                val launchImage = it?.launchImageConfig
                // The ad is shown only when start < now < end, strictly. An empty or unparseable
                // bound becomes 0, so an empty start always passes and an empty end always leads
                // to the main activity; validDate needs at least two entries.
                if (it == null || launchImage == null || interceptTime(launchImage.content.validDate[0]) >= now || interceptTime(
                        launchImage.content.validDate[1]
                    ) <= now
                ) {
                    //无广告配置 或 不在有效期内
                    withContextMain {
                        jumpMainActivity()
                    }
                    return@launch
                }
                withContextMain(100) {
                    replaceAdvertising()
                }
            }
        }
    }

    /**
     * 监听隐私协议同意状态
     */
    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun initObserver() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the stored consent state
            // re-emitted on each restart, or on a write of another key, is skipped because
            // onResume already handles it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                SplashDataUtil.getAgreePrivacyShowedFlow(App.getInstance()).distinctUntilChanged().drop(1).collect {
                    if (it) {
                        // Only consent given while collecting reaches here; onResume covers the
                        // state already stored.
                        startApp()
                    }
                }
            }
        }
    }

    /**
     * 解析时间
     */
    private fun interceptTime(timeStr: String): Long {
        // Stays 0 for an empty string or any parse failure, which the caller treats as epoch.
        var timeStamp: Long = 0
        if (timeStr.isNotEmpty()) {
            // Strings without "T" use a plain date-time pattern read in GMT+8; the other branch
            // expects milliseconds and a numeric offset such as "+0800", which overrides the
            // formatter's zone.
            if (!timeStr.contains("T")) {
                val cals: Calendar = Calendar.getInstance()
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // For example, a time of day of 08:00:00 here becomes 00:00:00 UTC.
                formatter.timeZone = TimeZone.getTimeZone("GMT+8")
                val parse: Date?
                try {
                    parse = formatter.parse(timeStr)
                    if (parse != null) {
                        cals.time = parse
                        timeStamp = cals.timeInMillis
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val cals: Calendar = Calendar.getInstance()
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                formatter.timeZone = TimeZone.getTimeZone("GMT+8")
                runCatching {
                    val parse: Date? = formatter.parse(timeStr)
                    if (parse != null) {
                        cals.time = parse
                        timeStamp = cals.timeInMillis
                    }
                }.onFailure { it.printStackTrace() }
            }
        }
        return timeStamp
    }

    /**
     * 替换初始化视频
     */
    private fun replaceInitialVideo() {
        // Replaces the whole activity content, so this fragment is removed and its observer stops.
        replacePageFragment(android.R.id.content, "/SPLASH/InitialVideoFragment")
    }

    /**
     * 替换广告
     */
    private fun replaceAdvertising() {
        replacePageFragment(android.R.id.content, "/SPLASH/AdvertisingFragment")
    }

    /**
     * 跳转到mainActivity
     */
    private fun jumpMainActivity() {
        // The activity is finished right after navigating so Back does not return to the splash
        // screen.
        activity?.also {
            ARouter.getInstance()
                .build("/MAIN/MainActivity")
                .withTransition(0, 0)
                .navigation(it)
            it.finish()
        }
    }

    /**
     * 启动InitializeService服务
     * @param context Context
     */
    private fun startInitializeService(context: Context) {
        val intent = Intent()
        // Targets the service by explicit class name in this package, with the action string
        // attached.
        intent.setClassName(context, "com.pelraren.zhushou.InitializeService")
        intent.action = "com.pelraren.superapp.services.action.init"
        context.startService(intent)
    }

}
