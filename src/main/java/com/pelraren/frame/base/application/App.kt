/*
 * Sets up the app once per Android process: onCreate finds the current process name by matching
 * this pid against ActivityManager's running processes, gives WebView its own data directory in
 * non-default processes, then runs either the main-process setup followed by onMainProcessInit or
 * only onOtherProcessInit. Main-process setup fills the companion's lateinit singletons, registers
 * route tables before ARouter.init, and configures screen adaptation, utilities, the APNG loader,
 * logging, preferences and the global Coil loader. The companion holds mutable flags shared across
 * the whole process. If no process name is found, neither hook runs.
 */
package com.pelraren.frame.base.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.core.view.WindowInsetsCompat
import androidx.multidex.MultiDex
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.autosize.AutoSizeConfig
import com.pelraren.frame.base.utils.AppPreference
import com.pelraren.frame.base.viewmodel.GlobalViewModel
import com.pelraren.frame.base.widget.apngview.ApngImageLoader
import com.pelraren.utils.common.Utils

/**
 * @Description 所有项目App该类的基类
 */
abstract class App: BaseApp() {

    companion object {
        // 是否后台执行
        var isAppInBackground = false

        // 是否停止自动重连
        var isStopAutoConnect = false

        var isStartInitService=false

        var dispatchBack = false
        var mPhoneIP: String=""
        var registrationId: String=""

        var gmaxViewPageId=10002
        var applicationId=""
        var updateTime:Long=0

        /**
         *   全局static单例
         */
        @get:JvmName("instanceValue")
        lateinit var instance: Application

        /**
         * The property getter is renamed to instanceValue on the JVM so this function can own the
         * getInstance signature without a clash; reading before initInMainProcess assigns it
         * throws UninitializedPropertyAccessException.
         */
        fun getInstance(): Application = instance
        @set:JvmName("windowInsetsValue")
        var windowInsets: WindowInsetsCompat? = null

        /**
         * The setter is renamed to windowInsetsValue for the same reason, leaving setWindowInsets
         * free for this function.
         */
        fun setWindowInsets(insets: WindowInsetsCompat?) {
            windowInsets = insets
        }
        // 全局 ViewModel
        @get:JvmName("globalInstanceValue")
        lateinit var globalInstance: GlobalViewModel

        fun getGlobalInstance(): GlobalViewModel = globalInstance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can be
        // loaded before any init code touches them.
        MultiDex.install(this)
    }

    /**
     * Example: package "com.example" running in process "com.example:push" gets a WebView suffix
     * and then only onOtherProcessInit(this, "com.example:push").
     */
    override fun onCreate() {
        super.onCreate()
        val processName = getProcess()
        if (processName != null) {
            webViewSetPath(processName)
            if (isMainProcess(processName)) {
                initInMainProcess()
                onMainProcessInit(this)
            } else {
                onOtherProcessInit(this, processName)
            }
        }
    }

    /**
     * From Android P, processes may not share one WebView data directory, and the suffix must be
     * set before WebView is first used in the process; the default process keeps the unsuffixed
     * directory.
     */
    private fun webViewSetPath(processName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (packageName != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * Same pid scan as getProcess, but with a caller-supplied context; returns null for a null
     * context or when no entry matches.
     */
    fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    abstract fun onMainProcessInit(context: Context)
    abstract fun onOtherProcessInit(context: Context, processName: String)

    /**
     * A process declared with android:process has a name other than the package name, so only the
     * default process counts as main.
     */
    private fun isMainProcess(processName: String): Boolean {
        return packageName == processName
    }

    private fun getProcess(): String? {
        val pid = Process.myPid()
        val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

    /**
     * When isAppInBackground is already true nothing here runs and the lateinit singletons stay
     * unset, yet onCreate still calls onMainProcessInit afterwards.
     */
    private fun initInMainProcess() {
        if (isAppInBackground) {
            return
        }
        // Assigned first so that code run by the later steps can already read App.instance.
        instance = this
        globalInstance = getAppViewModelProvider()[GlobalViewModel::class.java]
        ARouter.openDebug()
        registerRouteTables()
        ARouter.init(this)  // 尽可能早，推荐在Application中初始化
        //尺寸适配工具
        AutoSizeConfig.getInstance().setLog(false).init(this)
        Utils.init(this )
        initApngImageLoader()
        LogUtils.getConfig().isLogSwitch = false
        // The file-log switch copies the main switch, so both end up off.
        LogUtils.getConfig().isLog2FileSwitch = LogUtils.getConfig().isLogSwitch
        AppPreference.getInstance().init(this)
        initCoil(this)
    }

    /**
     * ARouter's build-time plugin registers the route tables inside init; without it they are registered here,
     * before init, through the same register step (ARouter's own tables too), so that init finds its
     * interceptor service. Like the plugin, it registers the tables that are in the build.
     */
    private fun registerRouteTables() {
        // register is a private static method, so it is looked up by reflection and made
        // accessible; invoke passes null as the receiver.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each module name gives two class names, e.g. "main" gives Root$$businessmain and
        // Providers$$businessmain, making 24 candidates; the filter drops any class not on the
        // classpath so a missing module is skipped instead of throwing.
        listOf("splash", "main", "devices", "mall", "movies", "set", "community", "login", "messages", "mine")
            .flatMap { listOf("Root\$\$business$it", "Providers\$\$business$it") }
            .plus(listOf("Root\$\$commonlayout", "Providers\$\$commonlayout", "Root\$\$arouterapi", "Providers\$\$arouterapi"))
            .filter { runCatching { Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$$it") }.isSuccess }
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
    }

    private fun initApngImageLoader() {
        //apng loader
        val loader: ApngImageLoader = ApngImageLoader.getInstance()
        loader.isEnableDebugLog = false
        loader.isEnableVerboseLog = false
        // Both log flags are set before init so they apply from the start.
        loader.init(applicationContext)
    }

    /**
     * Coil's platform ImageDecoder decoder needs Android P; older versions fall back to
     * GifDecoder. The loader set here is what context.imageLoader returns, which ImageAdapter
     * uses.
     */
    private fun initCoil(context: Context) {

        // 构建 ComponentRegistry
        val registry = ComponentRegistry.Builder().apply {
            // 注册 GIF 解码器（支持 Android 9+ 优化版）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))   // 高效 GIF 解码器
            } else {
                add(GifDecoder(false))              // 兼容旧版本
            }
        }.build()
        val imageLoader = ImageLoader.Builder(context)
            .componentRegistry(registry).build()
        // 注册为全局单例
        Coil.setImageLoader(imageLoader)
    }

}
