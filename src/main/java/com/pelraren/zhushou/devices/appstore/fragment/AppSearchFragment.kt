/*
 * Runs an app search screen where typing starts automatic searches, and the search button, the
 * keyboard's search action or a history chip start manual ones that also save the keyword and hide
 * the keyboard. Results come back through the view model's searchAppLiveData and fill the list. An
 * empty result or an empty query shows the keyword history chips instead. The lastKey and
 * autoSearch fields are shared by doSearch and the observers: lastKey stops a repeated query for
 * the same key, and autoSearch decides whether history appears when a search finds nothing.
 */
package com.pelraren.zhushou.devices.appstore.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.appstore.apapter.SearchAppAdapter
import com.pelraren.zhushou.devices.appstore.viewmodel.AppSearchViewModel
import com.pelraren.zhushou.devices.databinding.FragmentAppSearchBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import com.pelraren.zhushou.res.R

class AppSearchFragment :
    BaseAppStoreFragment<AppSearchViewModel, FragmentAppSearchBinding>() {

    /**
     * One adapter serves the fragment's lifetime; updateInstallStatus edits its current rows in
     * place.
     */
    private val searchAppAdapter = SearchAppAdapter()
    /**
     * Key last sent to getAppsToHelper, or empty when no query is active; compared in doSearch to
     * skip repeats.
     */
    private var lastKey = ""
    /**
     * True when the latest non-empty doSearch came from typing; read when an empty result decides
     * whether to show history.
     */
    private var autoSearch = false

    // dp to px, rounded
    private val Int.dp: Int
        get() = if (this == 0) 0 else (App.instance.resources.displayMetrics.density * this + 0.5f).toInt()

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        initTopBar()
        mViewBind.appList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.appList.adapter = searchAppAdapter
        searchAppAdapter.setOnItemClick { viewBing, item, position ->
            KLog.d(TAG, "searchAppAdapter OnItemClick")
            openRecommendAppDetail(item.id)
        }
        searchAppAdapter.setOnChildClick { viewBing, item, child, position ->
            KLog.d(TAG, "searchAppAdapter btn OnItemClick:${item.installStatus}")
            // Status 1 opens the detail page, 2 launches the package and records a launch event
            // with source "search", and any other value opens the install dialog.
            when (item.installStatus) {
                1 -> {
                    openRecommendAppDetail(item.id)
                }

                2 -> {
                    openApp(item.package_name)
                    TrackManagerDevice.trackAppEvent(
                        "launch",
                        item.title.toString(),
                        item.package_name.toString(),
                        App.globalInstance.getCurrentDevice()?.pelrarenProductName.toString(),
                        "search"
                    )
                }

                else -> {
                    // A null download_url becomes an empty string, and version_code is passed as
                    // its string form.
                    showInstalledAppDialog(
                        PlayList(
                            ".apk",
                            item.package_name,
                            item.icon,
                            item.download_url ?: "",
                            item.title,
                            item.version_code.toString(),
                            true
                        )
                    )
                }
            }
        }
        mViewBind.toolSerach.setOnClickListener {
            doSearch(mViewBind.searchEt.text.toString(), false)
        }
        mViewBind.searchClear.setOnClickListener {
            mViewBind.searchEt.setText("")
        }
        mViewBind.searchLayout.setOnClickListener {
            mViewBind.searchEt.requestFocus()
        }
        mViewBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Any non-empty text searches automatically. Clearing the text resets lastKey, so
            // retyping the same key queries again; it also hides the list and reloads history.
            override fun afterTextChanged(host: Editable) {
                val text = host.toString()
                setClearVisibility(text)
                if (text.isNotEmpty()) {
                    doSearch(text)
                } else {
                    lastKey = ""
                    KeyboardUtils.showSoftInput()
                    setListVisibility(false)
                    mViewModel.collectKeywordHistory()
                }
            }
        })
        // A null event comes from the soft keyboard action. For key events only ACTION_DOWN is
        // handled, so the matching key-up does not search a second time; returning true consumes
        // it.
        mViewBind.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                when (actionId) {
                    EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                        doSearch(v.text.toString(), false)
                        return@setOnEditorActionListener true
                    }
                }
            }
            false
        }
        mViewBind.searchEt.requestFocus()
        // The keyboard is requested 500 ms after the field takes focus.
        mViewBind.searchEt.postDelayed({
            KeyboardUtils.showSoftInput()
        }, 500)
        mViewBind.historyDelete.setOnClickListener {
            showClearHistoryDialog()
        }
    }

    private fun showClearHistoryDialog() {
        // If showAlertDialog returns null nothing happens; the clear action is wired only when the
        // dialog is an AlertDialogFragment.
        val dialog: DialogFragment = showAlertDialog(
            title = "删除搜索历史？"
        ) ?: return
        if (dialog is AlertDialogFragment) {
            dialog.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    mViewModel.clearHistory()
                }

                override fun onCancelClicked() {

                }
            })
        }
    }

    /**
     * Rows are matched by package name. A null installProgress matches only rows whose
     * package_name is null and sets their progress to 0.
     */
    override fun updateInstallStatus(installProgress: InstallProgress?) {
        super.updateInstallStatus(installProgress)
        searchAppAdapter.currentList.forEachIndexed { index, appList ->
            if (installProgress?.packageName == appList.package_name) {
                appList.installProgress = installProgress?.progress ?: 0
                searchAppAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * auto defaults to true (typing). Example: typing "qq" queries and sets lastKey; pressing
     * search then saves "qq" and hides the keyboard, but the lastKey check stops a second query.
     */
    private fun doSearch(key: String, auto: Boolean = true) {
        KLog.d(TAG, "doSearch $auto key:$key")
        if (key.isNotEmpty()) {
            // Set before the duplicate check, so it changes even when no new query is sent.
            autoSearch = auto
            if (!auto) {
                mViewModel.saveHistory(key)
                KeyboardUtils.hideSoftInput(mViewBind.searchEt)
            }
            if (lastKey.equals(key)) {
                KLog.e(TAG, "doSearch key same")
                return
            }
            lastKey = key
            mViewModel.getAppsToHelper(key)
        } else {
            // An empty key sends no query and only clears lastKey.
            lastKey = ""
        }
    }

    private fun setClearVisibility(text: String) {
        if (text.isEmpty()) {
            mViewBind.searchClear.visibility = View.GONE
        } else {
            mViewBind.searchClear.visibility = View.VISIBLE
        }
    }

    private fun setListVisibility(visible: Boolean) {
        if (visible) {
            mViewBind.appList.visibility = View.VISIBLE
        } else {
            mViewBind.appList.visibility = View.GONE
        }
    }

    private fun setHistoryLayoutVisibility(visible: Boolean) {
        if (visible) {
            mViewBind.historyLayout.visibility = View.VISIBLE
        } else {
            mViewBind.historyLayout.visibility = View.GONE
        }
    }

    private fun initTopBar() {
        mViewBind.toolBack.setOnClickListener {
            KLog.d(TAG, "toolBack Click")
            popBackStack()
        }
    }

    override fun initObserver() {
        (mViewModel.mViewData as AppSearchViewModel.ViewData).searchAppLiveData.observe(this) {
            KLog.d(TAG, "searchAppLiveData observe")
            // Non-empty results replace history with the list; submitList lets the adapter diff
            // against the old rows.
            if (!it.isNullOrEmpty()) {
                setHistoryLayoutVisibility(false)
                setListVisibility(true)
                searchAppAdapter.submitList(it)
            } else {
                // After an empty result, history is shown for a typed search but hidden for a
                // manual one.
                setHistoryLayoutVisibility(autoSearch)
                setListVisibility(false)
            }
        }
        (mViewModel.mViewData as AppSearchViewModel.ViewData).keywordHistoryLiveData.observe(this) {
            KLog.d(TAG, "keywordHistoryLiveData observe")
            // History is rebuilt only while the list is hidden or has no child views, so an
            // emission during visible results leaves the screen alone.
            if (mViewBind.appList.visibility != View.VISIBLE || mViewBind.appList.childCount == 0) {
                // Old chips are removed first so repeated emissions do not add duplicates.
                mViewBind.historyList.removeAllViews()
                setHistoryLayoutVisibility(it.isNotEmpty())
                it.forEach { s ->
                    val textView: TextView = createTextView()
                    textView.text = s
                    mViewBind.historyList.addView(textView)
                    // setText runs before doSearch. The text change fires an automatic doSearch
                    // first, and the manual doSearch with the same key then stops at the lastKey check.
                    textView.setOnClickListener {
                        mViewBind.searchEt.setText(s)
                        mViewBind.searchEt.setSelection(s.length)
                        doSearch(s, false)
                    }
                }
            }
        }
        // Loads history once so the screen opens showing past keywords.
        mViewModel.collectKeywordHistory()
    }

    /**
     * Builds one history chip with the application context. Text is 12 and padding is 16 dp wide
     * and 10 dp tall, converted by Int.dp: at density 2.0, 16 dp gives 32 px.
     */
    private fun createTextView(): TextView {
        val textView = TextView(App.instance)
        textView.textSize = 12f
        textView.setTextColor(resources.getColor(R.color.black_50))
        textView.includeFontPadding = false// 去掉字体内间距
        textView.setPadding(16.dp, 10.dp, 16.dp, 10.dp)
        textView.setBackgroundResource(R.drawable.card_gray_radius_100_shape)
        return textView
    }

    companion object {

        private const val TAG = "AppSearchFragment"
    }
}
