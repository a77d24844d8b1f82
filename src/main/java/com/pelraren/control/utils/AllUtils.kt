/*
 * A singleton holder of Android helpers, reached through the lazily built companion instance. Its
 * parts cover launching activities with string extras, converting sizes, setting system UI flags,
 * walking view trees to add ripple backgrounds, building URLs, checking network, navigation bar
 * and overlay permission, saving bitmaps and asking the media scanner to index them, and dumping
 * an object's fields by reflection. Every activity launcher first calls checkStartActivityIsExist
 * and starts the target only when that returns false. setViewRippleEffect combines
 * getAllChildViews, dpToPx and getRippleBackgroundDrawable. Shared state is the two click
 * timestamps on the instance and the mutable audio and text settings in the companion. Many
 * helpers catch exceptions, print the stack trace and return a default.
 */
package com.pelraren.control.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.AppOpsManager
import android.bluetooth.le.AdvertiseCallback
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioFormat
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evmenex.mirror.MirrorManager
import com.pelraren.control.AppContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DecimalFormat
import java.util.TreeMap

/**
 * The private constructor means the only instance is the one the companion's lazy instance builds,
 * so every caller shares its fields and click timestamps.
 */
class AllUtils private constructor() {

    /**
     * These public text fields start as null and can be set by any holder of the instance.
     */
    var TV_KEYBOARD_NOT_SHOW: String? = null
    var BLUETOOTH_NOT_OPEN: String? = null
    var ZHENG_ZAI_TOU_PING: String? = null
    var QING_XUAN_ZE_TOU_PING_NEI_RONG: String? = null
    var QING_XUAN_ZE_SHE_ZHI_NEI_RONG: String? = null
    var XIA_ZAI_WAN_CHENG: String? = null
    var KAI_SHI_TOU_PING: String? = null
    var KAI_SHI_SHE_ZHI: String? = null
    var DENG_DAI_XIA_ZAI_ZHOGN: String? = null
    var TOU_PING_SUCCESS: String? = null
    var TOU_PING_FAIL: String? = null
    var NOT_CONNECT_DEVICE: String? = null
    var CAO_ZUO_SHI_BAI: String? = null
    var ZHENG_ZAI_SHE_ZHI: String? = null
    var XIA_ZAI_ZHONG: String? = null
    var CAN_NOT_OPEN_WIFI_SETTING_UI: String? = null
    var CHUAN_SHU_SHU_JU_YI_CHANG: String? = null
    var hasStart = false
    /**
     * Time of the last click accepted by isFastDoubleClick, in epoch milliseconds. It starts at 0,
     * so the first call is always accepted.
     */
    private var lastClickTime: Long = 0
    /**
     * The counterpart of lastClickTime, used only by isFastDoubleClickOneSecond, so the two
     * windows are tracked separately.
     */
    private var oneSecondLastClickTime: Long = 0

    init {
        hardCodeReplace()
    }

    private fun hardCodeReplace() {
    }

    val isApplicationBroughtToBackground: Boolean
        get() {
            // Defaults to false, so a failed lookup or an empty task list reports that the app is
            // in the foreground.
            var ret = false
            try {
                val am = AppContext.mApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val tasks = am.getRunningTasks(1)
                if (!tasks.isEmpty()) {
                    // Only the first running task is asked for; the result is true when its top
                    // activity belongs to another package.
                    val topActivity = tasks[0].topActivity!!
                    if (topActivity.packageName != AppContext.mApplication.getPackageName()) {
                        ret = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ret
        }

    fun getStatusBarHeight(): Int {
        // -1 is returned when the platform dimen cannot be found or reading it throws. A caller
        // can tell that apart from a real height in pixels.
        var height = -1
        try {
            // Looks the dimen up by name in the "android" package; getIdentifier returns 0 when it
            // is missing, which the check below rejects.
            val resourceId = AppContext.mApplication.getResources().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = AppContext.mApplication.getResources().getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return height
    }


    fun isNetworkConnected(): Boolean {
        try {
            if (AppContext.mApplication != null) {
                val mConnectivityManager = AppContext.mApplication.getSystemService(
                    Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when no network is active; that case and any exception
                // both give false.
                val mNetworkInfo = mConnectivityManager.activeNetworkInfo
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 根据px值获得dp值，按xdpi换算
     */
    fun pxToDp(context: Context?, px: Int): Int {
        try {
            if (context != null && context.getResources() != null) {
                // Scales by the horizontal physical dpi, not by the density bucket. With xdpi 320
                // the factor is 2, so 100 px becomes 50. A null context or an exception returns 0.
                val xdpi = context.getResources().getDisplayMetrics().xdpi
                return Math.round(px / (xdpi / 160))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    fun dpToPx(context: Context?, dp: Int): Int {
        try {
            if (context != null && context.getResources() != null) {
                // The inverse of pxToDp, using the same xdpi/160 factor. With xdpi 240, 10 dp
                // becomes round(10 × 1.5) = 15 px. A null context gives 0.
                val xdpi = context.getResources().getDisplayMetrics().xdpi
                return Math.round(dp * (xdpi / 160))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    fun getAppVersionCode(context: Context): String {
        // On failure the result is the literal "0.0.0". On success it is the integer versionCode
        // as text, for example "12", so the two cases differ in form.
        var versionCode = "0.0.0"
        try {
            val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            versionCode = packageInfo.versionCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * 启动activity
     *
     * @param cxt
     * @param cls
     */
    fun startActivity(cxt: Context?, cls: Class<*>?) {
        // The intent is built before the null check, but the activity is started only when a
        // context is given and the intent resolves.
        try {
            val intent = Intent(cxt, cls)
            if (cxt != null && !checkStartActivityIsExist(cxt, intent)) {
                cxt.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when no activity matches the intent under MATCH_DEFAULT_ONLY. The callers
     * therefore start the activity only when this returns false. A null intent throws here because
     * of the !! assertion.
     */
    fun checkStartActivityIsExist(cxt: Context, intent: Intent?): Boolean {
        val packageManager = cxt.getPackageManager()
        val info = packageManager.resolveActivity(intent!!,
            PackageManager.MATCH_DEFAULT_ONLY)
        return info == null
    }

    /**
     * 启动activity 可带intent参数，需保证key和value的数组长度相等
     *
     * @param cxt 一般为this
     * @param cls 跳转的activity
     * @param key 需要传的key 可以是多个
     * @param value 跟key对应的值
     */
    fun startActivityWithParams(cxt: Context?, cls: Class<*>, key: Array<String>, value: Array<String>) {
        if (cxt != null) {
            try {
                val intent = Intent(cxt, cls)
                if (!checkStartActivityIsExist(cxt, intent)) {
                    // When either array is empty or the lengths differ, the activity still starts
                    // but carries no extras. For example, keys [a, b] with values [1] start it
                    // bare.
                    if (key.isEmpty() || value.size <= 0 || key.size != value.size) {
                        cxt.startActivity(intent)
                        return
                    }
                    // Pairs are matched by index, so key[i] gets value[i]. A repeated key keeps
                    // the last value put.
                    for (i in key.indices) {
                        intent.putExtra(key[i], value[i])
                    }
                    cxt.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    fun startActivityWithParamsForResult(cxt: Activity?, cls: Class<*>?, key: Array<String>?, value: Array<String>?,
                                         requestCode: Int) {
        if (cxt != null) {
            try {
                val intent = Intent(cxt, cls)
                if (!checkStartActivityIsExist(cxt, intent)) {
                    // Uses the same rule as startActivityWithParams, with null arrays also treated
                    // as empty. The result comes back to cxt with requestCode.
                    if (key == null || key.size <= 0 || value == null || value.size <= 0 || key.size != value.size) {
                        cxt.startActivityForResult(intent, requestCode)
                        return
                    }
                    for (i in key.indices) {
                        intent.putExtra(key[i], value[i])
                    }
                    cxt.startActivityForResult(intent, requestCode)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun startActivityWithParamasAndAnimation(cxt: Activity?, cls: Class<*>?, key: Array<String>?,
                                             value: Array<String>?) {
        if (cxt != null) {
            try {
                val intent = Intent(cxt, cls)
                if (!checkStartActivityIsExist(cxt, intent)) {
                    // Extras are added only when both arrays are non-empty and the same length;
                    // otherwise the activity still starts, just without them.
                    if (key != null && key.size > 0 && value != null && value.size > 0 && key.size == value.size) {
                        for (i in key.indices) {
                            intent.putExtra(key[i], value[i])
                        }
                    }
                    // Starts with a scene transition bundle built from cxt. The launching activity
                    // is also the source of the transition.
                    cxt.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(cxt).toBundle())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun startActivityWithView(cls: Class<*>, view: View, cxt: Context, key: Array<String>, value: Array<String>) {
        try {
            // Only registers a listener. Each later click starts the activity with the arrays
            // captured here, so later changes to their contents are seen at click time.
            view.setOnClickListener { startActivityWithParams(cxt, cls, key, value) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 给文本View设置粗体字体
     *
     * @param tv
     */
    fun setTextBold(tv: TextView?) {
        if (tv != null) {
            try {
                val tp = tv.getPaint()
                if (tp != null) {
                    // Fake bold thickens the stroke through the paint rather than switching to a
                    // bold typeface.
                    tp.setFakeBoldText(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 控制连续点击按钮过快导致重复执行点击事件
     *
     * @return
     */
    fun isFastDoubleClick(): Boolean {
        try {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            // A click is rejected when it comes 1 to 499 ms after the last accepted one. A
            // rejected click does not move lastClickTime. Accepted at 1000, a click at 1300 is
            // rejected and one at 1600 is accepted. A gap of 0 or a negative gap from a clock
            // change counts as accepted.
            if (0 < timeD && timeD < CLICK_DUPLICATION_TIME) {
                return true
            }
            // Only accepted clicks reach here. So a steady stream of quick taps keeps being
            // measured against the same earlier click.
            lastClickTime = time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun isFastDoubleClickOneSecond(): Boolean {
        try {
            val time = System.currentTimeMillis()
            val timeD = time - oneSecondLastClickTime
            // Uses the same logic with a 1000 ms window and its own timestamp, so it does not
            // interfere with isFastDoubleClick.
            if (0 < timeD && timeD < CLICK_DUPLICATION_TIME_ONE_SECOND) {
                return true
            }
            oneSecondLastClickTime = time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun startWifiSettingUi(context: Context?) {
        if (context != null) {
            try {
                // The intent carries no target class. The system settings app handles it, and a
                // missing handler only prints a stack trace.
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUrl(urls: String?, params: LinkedHashMap<String, String>?): String? {
        var url = urls
        try {
            if (params != null) {
                var paramsStr: StringBuffer? = null
                // Every pair, the first included, is preceded by "&", so the text is meant to
                // extend a URL that already has a query. "a?x=1" with {b:2} gives "a?x=1&b=2".
                // Keys and values are not encoded.
                for ((key, value) in params as Map<String, String>) {
                    if (paramsStr == null) {
                        paramsStr = StringBuffer()
                        paramsStr!!.append("&")
                    } else {
                        paramsStr!!.append("&")
                    }
                    paramsStr!!.append(key)
                    paramsStr!!.append("=")
                    paramsStr!!.append(value)
                }
                if (paramsStr != null) {
                    url += paramsStr
                }
            }
            // An empty result is returned as "". Iteration follows the insertion order of the
            // LinkedHashMap.
            return if (TextUtils.isEmpty(url)) "" else url
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return url
    }

    fun getUrl1(urls: String?, params: LinkedHashMap<String, String>?): String? {
        var url = urls
        try {
            if (params != null) {
                var paramsStr: StringBuffer? = null
                for ((key, value) in params) {
                    if (paramsStr == null) {
                        paramsStr = StringBuffer()
                        paramsStr!!.append("?")
                    } else {
                        paramsStr!!.append("&")
                    }
                    paramsStr!!.append(key)
                    paramsStr!!.append("=")
                    paramsStr!!.append(value)
                }
                if (paramsStr != null) {
                    url += paramsStr
                }
                // This empty-to-"" mapping runs only when params is non-null. With null params the
                // url is returned unchanged, even if it is null.
                return if (TextUtils.isEmpty(url)) "" else url
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return url
    }

    fun checkDeviceHasXuNiNavigationBar(context: Context?): Boolean {
        var hasNavigationBar = false
        if (context != null) {
            try {
                val rs = context.getResources()
                // The framework boolean config_showNavigationBar gives the first answer. When the
                // resource is missing, the answer stays false.
                val id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
                if (id > 0) {
                    hasNavigationBar = rs.getBoolean(id)
                }
                try {
                    // android.os.SystemProperties is not public API, so it is reached by
                    // reflection. Its failure has its own catch, so the resource answer survives.
                    val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                    val m = systemPropertiesClass.getMethod("get", String::class.java)
                    val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                    // The qemu.hw.mainkeys property overrides the resource: "1" forces false and
                    // "0" forces true. Any other value leaves the resource result.
                    if ("1".equals(navBarOverride)) {
                        hasNavigationBar = false
                    } else if ("0".equals(navBarOverride)) {
                        hasNavigationBar = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return hasNavigationBar
    }


    fun getURLEncoderString(str: String?): String {
        var result = ""
        if (str == null) {
            return ""
        }
        try {
            // Uses form encoding, so "a b&c" becomes "a+b%26c". Null input returns "" before
            // encoding is tried.
            result = URLEncoder.encode(str, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return result
    }

    fun setViewScaleAnimation(view: View?, fromXScale: Float, toScaleX: Float, fromYScale: Float,
                              toScaleY: Float, pivotX: Int, pivotY: Int) {
        if (view != null) {
            try {
                // With this constructor the pivot values are absolute pixels within the view, not
                // fractions of its size.
                val translateAnim = ScaleAnimation(fromXScale, toScaleX, fromYScale, toScaleY, pivotX.toFloat(),
                    pivotY.toFloat())
                translateAnim.setDuration(100)
                // fillAfter keeps the end scale after the 100 ms run. The view stays scaled until
                // another animation replaces it.
                translateAnim.setFillAfter(true)
                view.startAnimation(translateAnim)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 将数组转换成集合
     *
     * @param roomList
     * @return
     */
    fun changeStringToArray(roomList: Array<String>?): List<String> {
        // Copies the array into a new list in the same order. A null or empty array gives an empty
        // list.
        val stringList = java.util.ArrayList<String>()
        if (roomList != null) {
            try {
                if (roomList.size > 0) {
                    for (str in roomList) {
                        stringList.add(str)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return stringList
    }

    fun blurBitmap(context: Context?, bitmap: Bitmap): Bitmap? {
        var mInputBitmap: Bitmap? = null
        try {
            // The output bitmap matches the input size and is always ARGB_8888, whatever config
            // the input has.
            mInputBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888)

            val mRenderScript = RenderScript.create(context)
            val mScriptIntrinsicBlur = ScriptIntrinsicBlur.create(
                mRenderScript, Element.U8_4(mRenderScript))
            val mTmpIn = Allocation.createFromBitmap(mRenderScript, bitmap)
            val mTmpOut = Allocation.createFromBitmap(mRenderScript, mInputBitmap)
            // 25 is the blur radius set on the intrinsic. The blurred pixels are copied from the
            // output allocation back into mInputBitmap.
            mScriptIntrinsicBlur.setRadius(25f)
            mScriptIntrinsicBlur.setInput(mTmpIn)
            mScriptIntrinsicBlur.forEach(mTmpOut)
            mTmpOut.copyTo(mInputBitmap)

            mRenderScript.destroy()
            return mInputBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after an exception. It returns null when bitmap creation failed, or
        // otherwise the allocated output bitmap.
        return mInputBitmap
    }

    /**
     * view 转 bitmap
     *
     * @param view
     * @return
     */
    fun convertViewToBitmap(view: View?): Bitmap? {
        var bitmap: Bitmap? = null
        if (view != null) {
            try {
                // The returned bitmap is the view's drawing cache. It can be null when the view
                // cannot build a cache, for example before layout.
                view.setDrawingCacheEnabled(true)
                view.buildDrawingCache()
                bitmap = view.getDrawingCache()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return bitmap
    }

    /**
     * 获取视图下所有子View
     *
     * @param view
     * @return
     */
    fun getAllChildViews(view: View?): List<View> {
        val allchildren = java.util.ArrayList<View>()
        if (view != null) {
            try {
                if (view is ViewGroup) {
                    val vp = view
                    // Depth-first, pre-order walk of the view tree, with the root excluded. A root
                    // holding A (which holds A1) and B gives [A, A1, B]. A view that is not a
                    // ViewGroup gives an empty list.
                    for (i in 0 until vp.getChildCount()) {
                        val viewchild = vp.getChildAt(i)
                        allchildren.add(viewchild)
                        allchildren.addAll(getAllChildViews(viewchild))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return allchildren
    }

    fun inflateView(context: Activity?, layoutId: Int): View? {
        if (context != null) {
            try {
                val layoutInflate = context.getLayoutInflater()
                return layoutInflate.inflate(layoutId, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    /**
     * 设置子view的背景(水波纹效果)
     *
     * @param view view
     */
    fun setViewRippleEffect(view: View?, context: Context?, paddingTop: Int, paddingBottom: Int) {
        if (view != null) {
            try {
                val views = AllUtils.instance.getAllChildViews(view)
                if (views != null) {
                    for (v in views) {
                        // Skips these types and their subclasses, for example a Button, since it
                        // extends TextView. Only other views in the tree get the ripple.
                        if (v is ImageView || v is TextView || v is LinearLayout) {
                            continue
                        }

                        // Padding changes only when both values are non-zero. Left and right
                        // padding are then reset to 0, and the dp values are converted with
                        // dpToPx.
                        if (paddingTop != 0 && paddingBottom != 0) {
                            v.setPadding(0, dpToPx(context, paddingTop), 0,
                                dpToPx(context, paddingBottom))
                        }
                        // Each view gets its own drawable from a new call, so no drawable state is
                        // shared between views.
                        v.setBackground(getRippleBackgroundDrawable(context))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun getRippleBackgroundDrawable(context: Context?): Drawable? {
        var drawable: Drawable? = null
        if (context != null) {
            try {
                val outValue = TypedValue()
                // First resolves the theme attribute to a resource id, then reads the same
                // attribute from that style. Index 0 of the typed array is that attribute.
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                val attribute = intArrayOf(android.R.attr.selectableItemBackground)
                val typeArray = context.getTheme().obtainStyledAttributes(outValue.resourceId, attribute)
                drawable = typeArray.getDrawable(0)
                // The typed array must be recycled after use. The drawable has already been read,
                // so it stays valid.
                typeArray.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return drawable
    }

    fun hideStateBarAndNavigationBar(hasFocus: Boolean, activity: Activity,
                                     hideStateBar: Boolean, hideNavigation: Boolean) {
        val flags: Int
        // Picks immersive-sticky flags for each combination of the two booleans. When neither bar
        // is hidden, only LAYOUT_FULLSCREEN is set, so content is laid out under a still visible
        // status bar.
        flags = if (hideStateBar && hideNavigation) {
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else if (hideStateBar && !hideNavigation) {
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else if (!hideStateBar && hideNavigation) {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        try {
            // The flags are applied only while the window has focus, which fits calls from
            // onWindowFocusChanged.
            if (hasFocus) {
                activity.getWindow().getDecorView().systemUiVisibility = flags
            }
            // On API 28 and above, the window is allowed into the short-edge display cutout
            // whether or not it has focus.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = activity.getWindow().getAttributes()
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                activity.getWindow().setAttributes(params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 状态栏设置为透明
     *
     * @param activity
     */
    fun setStateBarTransparent(activity: Activity?) {
        if (activity != null) {
            val decorView = activity.getWindow().getDecorView()
            // The layout flags let content draw behind the status bar. The bar stays visible, but
            // its color is made transparent.
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.setSystemUiVisibility(option)
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT)
        }
    }

    fun sortLinkedHashMap(map: Map<String, String>): Map<String, String> {
        // Sorts by String.compareTo, which is case-sensitive and orders by UTF-16 code unit. "B"
        // comes before "a", and {"b", "a"} is read back as a, b.
        val tm: MutableMap<String, String> = TreeMap(Comparator<String> { o1, o2 -> o1.compareTo(o2) })
        for ((key, value) in map) {
            tm[key] = value
        }
        return tm
    }

    fun hiddenInputKeyBord(v: View?, context: Context?) {
        try {
            if (context != null && v != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hiding is tried only when the input method is active for this process.
                // Exceptions here are swallowed with no trace.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        } catch (e: Exception) {
        }

    }

    fun formatSize(size: Long): String {
        XGIMILOG.D("formatSize", "  size: $size")
        // DecimalFormat built from a pattern uses the default locale, so the decimal separator may
        // be a comma.
        val df = DecimalFormat("0.00")
        // Picks the largest unit the size reaches, using powers of 1024, with two decimals. 1536
        // gives "1.50KB   " and 1023 gives "1023B   ". Each result ends in three spaces. Zero and
        // negative sizes take the byte branch.
        if (size / (1024L * 1024 * 1024) >= 1) {
            var sizeStrg = df.format((size / (1024f * 1024 * 1024)).toDouble())
            sizeStrg += "GB   "
            return sizeStrg
        }
        if (size / (1024L * 1024) >= 1) {
            var sizeStrm = df.format((size / (1024f * 1024)).toDouble())
            sizeStrm += "MB   "
            return sizeStrm
        }
        if (size / 1024 >= 1) {
            var sizeStrk = df.format((size / 1024f).toDouble())
            sizeStrk += "KB   "
            return sizeStrk
        }

        var sizeStrb = size.toString()
        sizeStrb += "B   "
        return sizeStrb
    }

    fun checkFloatPermission(context: Context): Boolean {
        var result = false
        try {
            // There are three paths by API level: AppOps on O and above, Settings.canDrawOverlays
            // on M through N_MR1, and reflection below M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = mgr.checkOpNoThrow(
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        android.os.Process.myUid(), context.packageName)
                    // MODE_IGNORED is counted as granted here, just like MODE_ALLOWED.
                    result = if (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED) true else false
                } else {
                    result = Settings.canDrawOverlays(context)
                }
            } else {
                try {
                    val contextClass = Class.forName("android.content.Context")
                    val appOpsServiceField = contextClass.getDeclaredField("APP_OPS_SERVICE")
                    appOpsServiceField.isAccessible = true
                    // If the field is not a String, the method returns false at once.
                    val appOpsServiceName = appOpsServiceField.get(contextClass) as? String ?: return false
                    val appOpsManager = contextClass.getMethod("getSystemService", String::class.java).invoke(context, appOpsServiceName)
                    val appOpsClass = Class.forName("android.app.AppOpsManager")
                    val modeAllowedField = appOpsClass.getDeclaredField("MODE_ALLOWED")
                    modeAllowedField.isAccessible = true
                    val checkOp = appOpsClass.getMethod("checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
                    // The operation is identified by the numeric code passed to checkOp. The
                    // result is true only when it equals MODE_ALLOWED read from the class. Any
                    // reflection failure is swallowed, and the result stays false.
                    result = checkOp.invoke(appOpsManager, 24, Binder.getCallingUid(), context.packageName) as Int == modeAllowedField.getInt(appOpsClass)
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 将图片转换成文件保存到本地
     */
    fun saveImageToGallery(bitmap: Bitmap): String {
        // 首先保存图片
        val filename = System.currentTimeMillis().toString() + ".jpg"
        // Names the file after the current time in milliseconds. Two saves in the same millisecond
        // would get the same name.
        val appDir = File(Environment.getExternalStorageDirectory(), AppContext.mApplication.getPackageName())
        val appDirAuto: File
        // Above API 29, the file goes under the app-specific external files directory from
        // MirrorManager's application context. Otherwise it goes into a package-named folder at
        // the external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            appDirAuto = File(MirrorManager.getApplicationContext().getExternalFilesDir(null), AppContext.mApplication.getPackageName())
        } else {
            appDirAuto = appDir
        }
        val imagesDir = File(appDirAuto, "images")
        var file: File? = null
        // mkdirs returns false when the folder already exists, so isDirectory also accepts an
        // existing folder.
        if (imagesDir.mkdirs() || imagesDir.isDirectory()) {
            file = File(imagesDir, filename)
        }
        try {
            FileOutputStream(file!!).use { fos ->
                // The stream is closed whether or not compress or flush throws. The JPEG is
                // written at quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 通知系统相册刷新
        MediaScannerConnection.scanFile(AppContext.mApplication, arrayOf(file!!.absolutePath), null
        ) { path, uri ->
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            // The scan completes asynchronously. This callback then broadcasts the scanned uri, so
            // the path is returned before scanning finishes.
            intent.data = uri
            AppContext.mApplication.sendBroadcast(intent)
        }
        // Returns the absolute path of the written JPEG.
        return file.absolutePath
    }

    /**
     * 在图库目录下新建图片文件并通知系统扫描
     */
    fun saveImageToGallery(bitmap: File?) {
        val filename = System.currentTimeMillis().toString() + ".jpg"
        val appDir = File(Environment.getExternalStorageDirectory(), AppContext.mApplication.getPackageName())
        val appDirAuto: File
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            appDirAuto = File(MirrorManager.getApplicationContext().getExternalFilesDir(null), AppContext.mApplication.getPackageName())
        } else {
            appDirAuto = appDir
        }
        val imagesDir = File(appDirAuto, "images")
        var file: File? = null
        if (imagesDir.mkdirs() || imagesDir.isDirectory()) {
            file = File(imagesDir, filename)
        }
        try {
            // Opening and closing the stream creates an empty file at the new path. The path is
            // then passed to the media scanner the same way as in the bitmap overload.
            val fos = FileOutputStream(file!!)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 通知系统相册刷新
        MediaScannerConnection.scanFile(AppContext.mApplication, arrayOf(file!!.absolutePath), null
        ) { path, uri ->
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = uri
            AppContext.mApplication.sendBroadcast(intent)
        }
    }

    fun refreshMirrorQuality(currentSelectedMirrorQuality: Int) {
    }

    fun startDeviceCtrollerActivity(context: Context?) {
    }

    companion object {

        /**
         * Built on first access under a lock, so concurrent first callers still get the same
         * instance.
         */
        val instance: AllUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AllUtils()
        }
        // 竖屏
        const val VERTICAL = "vertical"
        // 横屏
        const val HORIZONTAL = "horizontal"

        /**
         * Click windows in milliseconds, used by isFastDoubleClick and isFastDoubleClickOneSecond.
         */
        const val CLICK_DUPLICATION_TIME = 500
        const val CLICK_DUPLICATION_TIME_ONE_SECOND = 1000

        /**
         * These shared text values start as empty strings or null.
         */
        var INSTALL_APK_FAIL: String = ""
        var LOAD_MORE: String = ""
        var NO_VIDEO_CONTENT: String = ""
        var NO_CONTENT: String = ""
        var WAIT_TV_PROGRESS: String = ""
        var SEND_FILE_FAIL: String = ""
        var CANNOT_USE: String = ""
        var SET_SUCCESS: String? = null
        var SET_FAIL: String? = null
        var PLEASE_CLOSE_MIRROR: String = ""
        var CANCEL_LOGIN: String = ""
        var TV_NEED_UPDATE: String? = null
        var PLEASE_GRANT_WINDOW_PERMISSION: String? = null
        var NET_WORK_DISCONNECTED: String = ""
        var TRANSFER_FAIL_TRY_LATER: String? = null
        var TOU_PING: String? = null

        /**
         * Audio capture settings: microphone, 44100 Hz, stereo, 16-bit PCM. bufferSizeInBytes
         * stays 0 until something assigns it.
         */
        var audioSource = MediaRecorder.AudioSource.MIC
        var sampleRateInHz = 44100
        var channelConfig = AudioFormat.CHANNEL_IN_STEREO
        var audioFormat = AudioFormat.ENCODING_PCM_16BIT
        var bufferSizeInBytes = 0

        /**
         * 打印对象所有字段，并输出mLeAdvertisers中是否包含指定回调
         */
        fun reflect(obj: Any?, advertiseCallback: AdvertiseCallback?) {
            // A null object returns at once, before any output.
            if (obj == null) {
                return
            }
            // Only fields declared on the runtime class itself are listed; inherited fields are
            // not. Each is made accessible before it is read.
            val fields = obj.javaClass.declaredFields
            for (i in fields.indices) {
                fields[i].isAccessible = true
                print(fields[i].name + ",\u5b57\u6bb5000   ")
                // For the field named mLeAdvertisers, its value is read as a Map. The size and
                // whether advertiseCallback is one of its keys are logged.
                if (fields[i].name == "mLeAdvertisers") {
                    val field = fields[i]
                    try {
                        val map = field.get(obj) as Map<*, *>
                        XGIMILOG.D("ConnectTvNet\u5b57\u6bb5  \u503c\u83b7\u53d6========  ", "" + map.size)
                        XGIMILOG.D("ConnectTvNet\u5b57\u6bb5  \u503c\u83b7\u53d6========  ",
                            "" + map.containsKey(advertiseCallback))
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
                // Values are printed only for String-typed and int-typed fields. The names of all
                // other fields are printed without values.
                if (fields[i].type.name == String::class.java.name) {
                    try {
                        val value = fields[i].get(obj)
                        if (value is Map<*, *>) {
                            XGIMILOG.E("\u5b57\u6bb5   ", "" + value.size)
                        }
                        print(fields[i].get(obj).toString() + "     \u5b57\u6bb5")
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                } else if (fields[i].type.name == Int::class.javaPrimitiveType!!.name
                    || fields[i].type.name == "int") {
                    try {
                        val value: Any = fields[i].getInt(obj)
                        if (value is Map<*, *>) {
                            XGIMILOG.E("\u5b57\u6bb5  \u5927\u5c0f ", "" + value.size)
                        }
                        println(fields[i].getInt(obj).toString() + "     \u5b57\u6bb5  111111111")
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
            }
            println()
        }
    }
}
