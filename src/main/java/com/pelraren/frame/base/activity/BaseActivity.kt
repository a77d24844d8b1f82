/*
 * Lays the window out behind a transparent status bar with dark status-bar icons on API 23 and up,
 * and records the system-bar insets in SPUtils and App each time insets are applied. It also
 * registers an observer with App and shows a dialog only when the boot-page flag turns from false
 * to true under the checked conditions. All four start-activity overloads call
 * hideSoftInputBeforeNavigation before delegating, and a permission result hides the tips view.
 */
package com.pelraren.frame.base.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.pelraren.api.util.SPUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.utils.hideSoftInputBeforeNavigation
import com.pelraren.permissionx.overlay.PermissionTipsViewUtils

/**
 * @des  抽取Activity的一些公共代码  状态栏、导航栏
 */
open class BaseActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status bar needs API 23, hence the check; layout-fullscreen lets content
            // extend under the status bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Fully transparent ARGB; the window paints the bar only because translucency was cleared
        // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added above.
        window.statusBarColor = 0x00000000

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Insets are in pixels and are stored under fixed keys so code without a view can read
            // them.
            SPUtils.getInstance().put("systemWindowInsetTop", systemWindowInsets.top)
            SPUtils.getInstance().put("systemWindowInsetBottom", systemWindowInsets.bottom)
            App.setWindowInsets(insets)
            return@setOnApplyWindowInsetsListener insets
        }
        App.getGlobalInstance().observeElfOnBootPage(this) {
            // The cast throws ClassCastException if the observed value is not a Boolean.
            val isOnBootPage = it as Boolean

            if (App.getGlobalInstance().lastIsOnBootPage.not()) {
                // 不在启动页 ----》 在启动页，并没有显示启动页
                if (isOnBootPage) {
                    val loginActivity = App.getGlobalInstance().getIsInElfPage()
                    if (App.getGlobalInstance().getIsShowBootPage().not() && loginActivity.not() && App.getGlobalInstance().isLogin) {
                        showDialog("/DEVICES/WallElfGuidanceDialog")
                    }
                }

            }
            // Updated on every emission, so repeated true values show nothing and the next
            // false-to-true change is detected; this shared flag also means that when several
            // activities observe at once, the first observer to run updates it and the others skip
            // the dialog.
            App.getGlobalInstance().lastIsOnBootPage = isOnBootPage
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionTipsViewUtils.hideTipsView(this)
    }

    /**
     * Activity's overloads delegate to one another, so one navigation can reach
     * hideSoftInputBeforeNavigation more than once.
     */
    override fun startActivity(intent: Intent?) {
        hideSoftInputBeforeNavigation(this)
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        hideSoftInputBeforeNavigation(this)
        super.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        hideSoftInputBeforeNavigation(this)
        super.startActivityForResult(intent, requestCode)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        hideSoftInputBeforeNavigation(this)
        super.startActivityForResult(intent, requestCode, options)
    }

}
