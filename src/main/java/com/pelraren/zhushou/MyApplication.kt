/*
 * Sets up the main process on top of App: it fixes the API environment, publishes itself to
 * AppContext, starts activity lifecycle tracking and initializes the image loader. Other processes
 * get no setup. The lifecycle callbacks keep two counters, moving the IM SDK to background when
 * the last started activity stops and back to foreground when the first one starts. While in
 * background, they keep a message listener registered.
 */
package com.pelraren.zhushou

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.tencent.imsdk.TIMBackgroundParam
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.pelraren.api.ApiConfig
import com.pelraren.control.AppContext
import com.pelraren.frame.base.application.App
import com.pelraren.jpush.IMFunc

class MyApplication : App() {

    /**
     * Activities started and not yet stopped; 0 means no activity of this app is visible.
     */
    var activityCount = 0
    /**
     * Activities created and not yet destroyed; it is counted here but not read in this class.
     */
    var createActivityCount = 0

    override fun onMainProcessInit(context: Context) {
        ApiConfig.defaultEvt = "production"

        AppContext.mApplication = this
        listenForForeground()
        applicationId = "com.pelraren.zhushou"
        // the older version's screens show their pictures through Universal Image Loader
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
            .init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context))
    }

    override fun onOtherProcessInit(context: Context, processName: String) {
    }

    // 监听应用前后台切换，同步 IM 前后台状态
    private fun listenForForeground() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The same instance is added on background and removed on foreground, so each removal
            // matches the earlier add; its onNewMessages does nothing.
            private val mIMEventListener = object : IMEventListener() {
                override fun onNewMessages(msgs: List<TIMMessage>) {
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                createActivityCount++
            }

            override fun onActivityDestroyed(activity: Activity) {
                createActivityCount--
            }

            override fun onActivityStarted(activity: Activity) {
                // Only the 0 to 1 step counts as foreground. When A starts (1), then B starts (2)
                // and A stops (1), the count never drops to 0, so switching activities fires
                // neither transition.
                activityCount++
                if (activityCount == 1) {
                    // 切到前台
                    TIMManager.getInstance().doForeground(object : TIMCallBack {
                        override fun onError(code: Int, desc: String) {
                        }

                        override fun onSuccess() {
                        }
                    })
                    TUIKit.removeIMEventListener(mIMEventListener)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount == 0) {
                    // 切到后台
                    TIMManager.getInstance().doBackground(TIMBackgroundParam(), object : TIMCallBack {
                        override fun onError(code: Int, desc: String) {
                        }

                        override fun onSuccess() {
                        }
                    })
                    TUIKit.addIMEventListener(mIMEventListener)
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        })
    }

    // 华为桌面角标
    fun updateBadge(context: Context, number: Int) {
        // Runs only on Huawei devices. runCatching turns a missing launcher provider or a rejected
        // call into a printed stack trace.
        if (IMFunc.isBrandHuawei()) {
            runCatching {
                val bundle = Bundle()
                bundle.putString("package", App.applicationId)
                bundle.putString("class", "com.pelraren.superapp.app.MyPandoraEntryActivity")
                bundle.putInt("badgenumber", number)
                context.contentResolver
                    .call(
                        Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge",
                        null,
                        bundle
                    )
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    var isMirror = false
    var isMirrorActivityFinish = false

    companion object {
        /**
         * The cast succeeds only when App.instance is a MyApplication.
         */
        @JvmStatic
        fun getMyApplication(): MyApplication = App.instance as MyApplication
    }
}
