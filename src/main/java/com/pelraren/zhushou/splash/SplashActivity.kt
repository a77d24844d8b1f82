/*
 * Hosts the splash flow: it installs the system splash screen before the base onCreate, fills the
 * content container with the fragment at the splash route, and on back either pops one fragment or
 * finishes the activity.
 */
package com.pelraren.zhushou.splash

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.pelraren.frame.base.activity.BaseActivity
import com.pelraren.frame.base.ext.fragment.replacePageFragment

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // 安装启动页
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // 让启动页停留在页面
        splashScreen.setKeepOnScreenCondition {
            true
        }
        setContentView(R.layout.splash_activity)
        /**设置SplashFragment**/
        replacePageFragment(android.R.id.content, "/SPLASH/SplashFragment")
        // 启动页消失
        splashScreen.setKeepOnScreenCondition {
            false
        }
    }

    override fun onBackPressed() {
        // With two back-stack entries, back pops to one; with one or none it finishes instead, so
        // the last fragment is never popped.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish() // 退出当前 Activity
        } else {
            supportFragmentManager.popBackStack() // 移除上一个 Fragment
        }
    }
}
