/*
 * Hosts the main page of the app and sends incoming intents to where they belong. USB accessory
 * attach and detach actions start or stop line mirroring. A navigation URL or a chat target is
 * pulled from the intent's data or extras and handed to the main fragment or to ChatActivity. The
 * IM listener, auth, the QM receiver and mirroring are set up across the lifecycle callbacks.
 * onDestroy releases the device, Bluetooth, mirror and auth managers and then kills the whole
 * process.
 */
package com.pelraren.superapp.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.BaseApplication
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.evmenex.mirror.LaYuMirrorProxy
import com.evmenex.mirror.MirrorManager
import com.evmenex.mirror.gimicast.GimiCastHelper
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.app.Constants
import com.pelraren.auth.AuthManager
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.navigateUrl
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.im.IMBaseActivity
import com.pelraren.im.ui.ChatActivity
import com.pelraren.jpush.track.TrackManagerJPush
import com.pelraren.qmline.QMManager
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.main.MainActivityViewModel
import com.pelraren.zhushou.main.MainFragment
import com.pelraren.zhushou.main.databinding.MainActivityBinding
import java.net.URLDecoder
import kotlin.system.exitProcess

class MyPandoraEntryActivity : BaseVmVbActivity<MainActivityViewModel, MainActivityBinding>(),
    LaYuMirrorProxy.MainActivityProxy {

    private val mTAG = "babo>>MyPandoraActivity"
    private var bundleLineMirror: Bundle? = null

    @JvmField
    @Autowired
    var adUrl: String? = null//广告落地页地址
    var mainFragemnt: Fragment? = null
    var message: String? = null
    private var onBackPressedTime: Long = 0
    /**
     * Registered with TUIKit in onCreate. When the account is forced offline or its user signature
     * expires, it shows a toast, logs out of IM and lets the view model reset its login state.
     */
    private val mIMEventListener = object : IMEventListener() {
        override fun onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录")
            IMBaseActivity.logout(BaseApplication.getInstance()) //退出登录
            mViewModel.onLogout()
        }

        override fun onUserSigExpired() {
            ToastUtil.toastLongMessage("账号已过期，请重新登录")
            IMBaseActivity.logout(BaseApplication.getInstance()) //退出登录
            mViewModel.onLogout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept before super.onCreate so that intent parsing and listener registration happen
        // before the base class builds the view.
        bundleLineMirror = savedInstanceState
        val intent = getIntent()
        handleIntentData(intent)

        TUIKit.addIMEventListener(mIMEventListener)
        super.onCreate(savedInstanceState)

        Log.d(mTAG, "-->onCreate")
    }

    override fun onNewIntent(intent: Intent) {
        // When the global init flag is still false, the initialization service is started before
        // the new intent is parsed.
        if (!App.isStartInitService) {
            startInitializeService(context)
        }
        handleIntentData(intent)
        super.onNewIntent(intent)
        Log.d(mTAG, "-->onNewIntent")
    }

    private fun startInitializeService(context: Context) {
        // The service is addressed by class name string and a custom action, so a rename on either
        // side would stop it starting without any compile error.
        val actionIntent = Intent().apply {
            setClassName(context, "com.pelraren.zhushou.InitializeService")
            action = "com.pelraren.superapp.services.action.init"
        }
        context.startService(actionIntent)
        Log.d(mTAG, "-->startInitializeService")
    }

    /**从intent的data或extra中解析跳转地址**/
    private fun handleIntentData(intent: Intent) {
        var url: String? = null
        // USB attach and detach only toggle mirroring. Parsing of the data URI and extras still
        // goes on afterwards.
        if (intent.action == "android.hardware.usb.action.USB_ACCESSORY_ATTACHED") {
            Log.i("_ADJNI_", "android.hardware.usb.action.USB_ACCESSORY_ATTACHED")
            LaYuMirrorProxy.getInstance().initUsbMirror(this)
        } else if (intent.action == "android.hardware.usb.action.USB_ACCESSORY_DETACHED") {
            Log.i("_ADJNI_", "android.hardware.usb.action.USB_ACCESSORY_DETACHED")
            LaYuMirrorProxy.getInstance().stopLineMirror()
        }
        message = intent.data?.toString()
        if (message?.contains("xgimiapp://") == true) {//中间页跳转协议
            val tempMessage = URLDecoder.decode(message, "UTF-8")
            url = tempMessage.replace("xgimiapp://", "")
        }
        //im跳转
        if (url == null) {
            message = (intent.getStringExtra("ext")
                ?: intent.getStringExtra("pushType"))
            // Any IM payload that parses to a JSON object opens the chat and ends the method, so
            // the push sources below are never read for it.
            message?.run {
                val messageObject = JSONObject.parseObject(this)
                messageObject?.run {
                    showChat(this)
                    return
                }
            }
        }
        //极光推送
        if (url == null) {
            message = intent.getStringExtra("JMessageExtra")
            message?.apply {
                val extha = JSONObject.parseObject(this)
                val nExtras = extha.get("n_extras")
                if (nExtras is JSONObject) {
                    // A non-string "url" value throws ClassCastException inside runCatching. The
                    // stack trace is printed and url stays null.
                    runCatching {
                        url = nExtras.get("url") as String?
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
        if (url == null) {
            message = intent.data?.toString()
            message?.apply {
                val data = JSONObject.parseObject(this)
                val nExtras = data.get("n_extras")
                if (nExtras is JSONObject) {
                    runCatching {
                        url = nExtras.get("url") as String?
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
        if (url == null) {
            message = intent.getStringExtra("notificationExtra")
            message?.apply {
                val result = JSONObject.parseObject(this)
                runCatching {
                    url = result.get("url") as String?
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        message = null
        // The navigation runs through launchMain on lifecycleScope rather than inline. If
        // mainFragemnt has not been created yet, the URL is dropped.
        url?.apply {
            lifecycleScope.launchMain(1000L) {
                val temUrl = URLDecoder.decode(this@apply, "UTF-8")
                url = temUrl
                if (mainFragemnt != null) {
                    mainFragemnt?.navigateUrl(this@apply)
                }
                message = null

            }
        }
    }

    /**
     * Does nothing when the user is not logged in or the payload has no conversationId. Otherwise
     * it opens a one-to-one ChatActivity whose name comes from "name". Any exception is caught and
     * printed.
     */
    private fun showChat(messageObject: JSONObject) {
        val result =
            runCatching {
                if (!App.getGlobalInstance().isLogin()) return
                val chatInfo = ChatInfo()
                chatInfo.type = TIMConversationType.C2C
                chatInfo.id = messageObject.getString("conversationId")
                chatInfo.chatName = messageObject.getString("name")
                if (chatInfo.id == null) return
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra(Constants.IM_CHAT_INFO, chatInfo)
                startActivity(intent)
            }.onFailure {
                it.printStackTrace()
            }
    }

    override fun initView() {
        // Injection through the generated syringe fills adUrl from the "adUrl" intent extra. This
        // must happen before the adUrl check below.
        ARouter.getInstance().inject(this)
        ToastPopupUtils.init(mViewBind.root, context)

        // The fragment is resolved by ARouter path and cast to Fragment. A null or non-Fragment
        // result throws here.
        mainFragemnt =
            ARouter.getInstance().build("/MAIN/MainFragment")
                .navigation() as Fragment
        mainFragemnt?.apply {
            this@MyPandoraEntryActivity.showPageFragment(this, android.R.id.content)
        }
        // A pending message and adUrl are each navigated on their own launchMain job. Each job
        // captures its value when launched, so clearing adUrl in the first job does not cancel the
        // second.
        message?.apply {
            lifecycleScope.launchMain(200L) {
                mainFragemnt?.navigateUrl(this@apply)
                message = null
                adUrl = null
            }
        }
        adUrl?.apply {
            lifecycleScope.launchMain(200L) {
                mainFragemnt?.navigateUrl(this@apply)
                adUrl = null
            }
        }

    }

    override fun initObserver() {
        // A connect status of 1 triggers mirror initialization with an empty callback. Other
        // values are ignored.
        App.getGlobalInstance().mViewData.connectStatus
            .observe(this) {
                if (it == 1) {
                    ToolManager.initMirror(this) {}
                }
            }

        // All three observer registrations share one runCatching. A failure in an earlier
        // registration skips the ones after it.
        runCatching {
            App.getGlobalInstance().mViewData.webConfigLiveData.observe(this) {
                LogUtils.d("CONFIG=============>>>WEB ", it?.toString() ?: "null")
            }
            App.getGlobalInstance().mViewData.apolloDeviceLiveData
                .observe(this) {
                    LogUtils.d("CONFIG=============>>>DEVICE ", it?.toString() ?: "null")
                    val deviceConfig = App.getGlobalInstance().deviceConfig
                    val value =
                        App.getGlobalInstance().mViewData.feedbackurl
                    // Copies the suggestion URL from the device config into feedbackurl. A missing
                    // config or suggestionConfig posts null.
                    value.value = deviceConfig?.suggestionConfig?.url
                }
            App.getGlobalInstance().mViewData.gMaxGimiNames.observe(this) {
                LogUtils.json("CONFIG=============>>>MAX ", it)
            }
        }.onFailure {
            it.printStackTrace()
        }


    }

    override fun onStart() {
        super.onStart()

        Log.d(mTAG, "-->onStart")
        // This runs on every onStart, so returning from the background initializes the auth SDK
        // and registers the QM receiver again.
        AuthManager.getInstance().initSDK(applicationContext)
        Log.d(mTAG, "-->onStart.initAuthManager")
        AuthManager.getInstance().phoneInfo
        Log.d(mTAG, "-->onStart.getPhoneInfo")

        QMManager.getInstance().registerRec()
        Log.d(mTAG, "-->onStart.registerRec")
    }

    /**
     * All managers are released before super.onDestroy. exitApp then kills the process, so nothing
     * queued after this point runs.
     */
    override fun onDestroy() {
        DeviceManager.disConnectDevice()
        QMManager.getInstance().unRegisterRec()
        MirrorManager.getInstance().releaseMirrorSource()
        ToolManager.release()
        BleManager.release()
        AuthManager.getInstance().releaseAuth()
        super.onDestroy()
        exitApp()
    }

    override fun onResume() {
        super.onResume()
        Log.d(mTAG, "onResume")
        // Resetting to 0 means the first back press after resuming never counts as the second
        // press of an exit pair.
        onBackPressedTime = 0
        MirrorManager.getInstance().mirrorOnResume()
        Log.d(mTAG, "-->onResume.mirrorOnResume")
    }

    override fun onBackPressed() {
        // With an empty back stack, MainFragment may consume the press first. Otherwise two
        // presses within 2000 ms exit. For example, presses at 10000 and 11500 differ by 1500, so
        // the app finishes.
        if (supportFragmentManager.backStackEntryCount == 0) {
            val currentFragment = mainFragemnt
            if (currentFragment is MainFragment) {
                if (currentFragment.onRootBackPressed()) {
                    return
                }
            }

            if (System.currentTimeMillis() - this.onBackPressedTime < 2000) {
                super.onBackPressed()
                finish()
            } else {
                this.onBackPressedTime = System.currentTimeMillis()
                // The hint mentions that screen casting will also close whenever the global mirror
                // state is true.
                ToastUtil.toastShortMessage(if (App.getGlobalInstance().getMirrorState()) "再按一次退出应用且关闭投屏" else "再按一次退出应用")
            }

        } else if (!App.dispatchBack) {
            super.onBackPressed()
        }
    }

    /**结束当前进程**/
    private fun exitApp() {
        // killProcess normally ends the process at once. exitProcess(0) is reached only if it
        // returns, and any exception is printed.
        runCatching {
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /** 获取上下文 */
    override fun getContext(): Context {
        return this
    }

    override fun getWindowManagerProxy(): WindowManager = windowManager

    override fun startActivityForResultProxy(intent: Intent, requestCode: Int) {
        this.startActivityForResult(intent, requestCode)
    }

    override fun onRestart() {
        super.onRestart()
        TrackManagerJPush.appPushStatus(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 120 goes to GimiCastHelper.realStartRecord. Every other result is forwarded
        // to the mirror proxy.
        when (requestCode) {
            120 -> GimiCastHelper.realStartRecord(requestCode, resultCode, data, this)
            else -> {
                LaYuMirrorProxy.getInstance().onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
