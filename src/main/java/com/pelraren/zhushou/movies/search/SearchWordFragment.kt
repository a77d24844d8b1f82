/*
 * Runs a movie search screen: a text field whose edits ask the shared SearchWordViewModel for
 * prefix suggestions and whose search key submits a full name search, while one container below
 * swaps between history, suggestion, empty-result and result pages by route string. LiveData
 * observers on that view model pick the page, and the text watcher falls back to history whenever
 * the field empties. The field's inputType doubles as a flag: 0 after a name is filled in from the
 * view model, which stops the watcher from requesting suggestions for that text, and 1 once the
 * user types again. Search tracking reads keyword-type values that the editor action stores on
 * TrackManagerMovie before results arrive.
 */
package com.pelraren.zhushou.movies.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.api.model.movies.Record
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.replacePageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.movies.MoviesViewModel
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.MoviesSearchWordFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

class SearchWordFragment : BaseVbFragment<MoviesSearchWordFragmentBinding>() {


    /**
     * Both view models are activity-scoped, so the pages placed in the container can reach the
     * same instances.
     */
    private val mViewModel by activityViewModels<MoviesViewModel>()
    private val searchWordViewModel by activityViewModels<SearchWordViewModel>()


    override fun initView() {
        // Runs before any observer below is attached, so they first see whatever state
        // clearSearchData leaves.
        searchWordViewModel.clearSearchData()
        mViewBind.apply {
            cancel.setOnClickListener {
                searchWordViewModel.apply {
                    clearSearchData()
                }
                popBackStack()
            }
            keyword.hint = mViewModel.searchKeyword
        }

        // Waits 500 ms on the main scope, then re-enables input and focuses the field before
        // asking KeyboardUtils to show the keyboard.
        launchMain(lifecycleScope, 500) {
            showSoftInputFromWindow()
            KeyboardUtils.showSoftInput()
        }


        mViewBind.clearValue.setOnClickListener {
            mViewBind.keyword.setText(null)
            searchWordViewModel.clearSearchData()
        }

        searchWordViewModel.apply {
            // Hiding the keyboard first sets inputType to 0, so the setText below does not start
            // another prefix lookup through afterTextChanged.
            mViewData.searchNameLiveData.observe(this@SearchWordFragment) {
                hideSoftInputFromWindow()
                mViewBind.keyword.setText(it)
            }
        }

        mViewBind.keyword.apply {
            setOnClickListener {
                showSoftInputFromWindow()
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus){
                    TrackManagerMovie.trackAppVideoSearchBarFocus()
                }
            }
            // All three callbacks refresh the clear button; only afterTextChanged may request
            // suggestions.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                    updateClearVisibility()
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    updateClearVisibility()
                }

                override fun afterTextChanged(s: Editable) {
                    updateClearVisibility()
                    // Prefix lookup only while the keyboard input is enabled
                    if (mViewBind.keyword.inputType != 0) {
                        fetchPrefixName(s.toString())
                    }
                }

            })
            // Accepts IME actions that come with no event, and for key events only the down press,
            // so one Enter key does not search twice.
            setOnEditorActionListener { v, actionId, event ->
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    when (actionId) {
                        EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                            searchWordViewModel.searchVideoNameByName(v.text.toString())
                            // These are set before the results come back because
                            // trackAppVideoSearch reads them when searchNameListLiveData fires.
                            TrackManagerMovie.trackAppAddOrRemoveFavoritesKeyWordType = "manual"
                            TrackManagerMovie.trackAppVideoSearchQueryKeywordType = "manual"
                            TrackManagerMovie.trackAppVideoSearchKeywordOrder = null
                            return@setOnEditorActionListener true
                        }
                    }
                }
                // Any other action falls through unconsumed, leaving the default handling in
                // place.
                false
            }
        }

        // History is the starting page until a suggestion or result list arrives.
        replacePageFragment(
            R.id.search_fragment_container,
            "/MOVIES/SearchHistoryFragment",
        )
        searchWordViewModel.apply {
            // A null or empty suggestion list returns the container to history.
            mViewData.searchPrefixNameListLiveData.observe(this@SearchWordFragment) {
                if (!it.isNullOrEmpty()) {
                    replacePageFragment(
                        R.id.search_fragment_container,
                        "/MOVIES/SearchPrefixNameFragment",
                    )
                } else {
                    replacePageFragment(
                        R.id.search_fragment_container,
                        "/MOVIES/SearchHistoryFragment",
                    )
                }
            }

            // A null list is ignored. An empty list shows the empty page and is still tracked,
            // reporting hasRetData as false.
            mViewData.searchNameListLiveData.observe(this@SearchWordFragment) {
                it?.let {
                    if (it.isEmpty()) {
                        replacePageFragment(
                            R.id.search_fragment_container,
                            "/MOVIES/SearchEmptyFragment",
                        )
                    } else {
                        replacePageFragment(
                            R.id.search_fragment_container,
                            "/MOVIES/SearchNameFragment",
                        )
                    }
                    trackAppVideoSearch(it)
                }
            }
        }
    }

    /**
     * Keeps name_list and id_list aligned by index: records A with gmId 7 and B with a null gmId
     * give ["A","B"] and ["7",""].
     */
    private fun trackAppVideoSearch(records: List<Record>) {
        val queryKeyword = mViewBind.keyword.text.toString()
        val queryKeywordType = TrackManagerMovie.trackAppVideoSearchQueryKeywordType
        val hasRetData = records.isNotEmpty()
        val nameList: MutableList<String> = ArrayList()
        val idList: MutableList<String> = ArrayList()
        for (record in records) {
            nameList.add(record.name ?: "")
            idList.add(record.gmId ?: "")
        }
        val retData = mapOf(
            "name_list" to nameList,
            "id_list" to idList,
        )
        val keyWordOrder = TrackManagerMovie.trackAppVideoSearchKeywordOrder
        TrackManagerMovie.trackAppVideoSearch(
            queryKeyword, queryKeywordType, hasRetData, Gson().toJson(retData), 1, keyWordOrder,
        )
    }

    /**
     * Each time the fragment is shown again it waits 100 ms and, if still visible, resets the
     * container to history.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            launchMain(lifecycleScope, 100) {
                if (isVisible) {
                    replacePageFragment(
                        R.id.search_fragment_container,
                        "/MOVIES/SearchHistoryFragment",
                    )
                }
            }
        }
    }

    private fun hideSoftInputFromWindow() {
        // Setting 0 here is the flag afterTextChanged checks before fetching prefix names.
        mViewBind.keyword.inputType = 0
        val imm =
            App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mViewBind.keyword.windowToken, 0)
    }

    private fun showSoftInputFromWindow() {
        // 1 equals InputType.TYPE_CLASS_TEXT, which restores text input and lets prefix lookups
        // run again.
        mViewBind.keyword.inputType = 1
        mViewBind.keyword.requestFocusFromTouch()
    }

    private fun fetchPrefixName(prefixName: String) {
        searchWordViewModel.searchVideoNameByPrefixName(prefixName)
    }

    /**
     * Called from every text callback, so an empty field always puts history back, even over a
     * suggestion or result page.
     */
    private fun updateClearVisibility() {
        val editable = mViewBind.keyword.text
        if (editable.length == 0) {
            replacePageFragment(
                R.id.search_fragment_container,
                "/MOVIES/SearchHistoryFragment",
            )
            mViewBind.clearValue.visibility = View.INVISIBLE
        } else {
            mViewBind.clearValue.visibility = View.VISIBLE
        }
    }

    override fun isInsetsSystemWindow() = true
}
