/*
 * Shows the user's past search keywords and a list of recommended keywords as rows of tappable
 * text chips, and lets the user clear the history after confirming in a dialog. The keyword
 * history comes from an activity-scoped SearchWordViewModel and the recommended words from the
 * activity-scoped MoviesViewModel. Tapping any chip asks the shared view model to search that word
 * and records in TrackManagerMovie whether it came from history or the hot list, and its position.
 * initView wires the clear button and then registers the observers, which then ask the view model
 * to load the history.
 */
package com.pelraren.zhushou.movies.search

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.movies.MoviesViewModel
import com.pelraren.zhushou.movies.databinding.MoviesSearchHistoryFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import com.pelraren.zhushou.res.R

/**
 * 搜索历史
 */
class SearchHistoryFragment :
    BaseVbFragment<MoviesSearchHistoryFragmentBinding>() {
    /**
     * Obtained with activityViewModels, so the instance lives as long as the host activity and is
     * shared with any other fragment of that activity that asks for the same type.
     */
    private val mShareViewModel: SearchWordViewModel by activityViewModels()
    private val mMoviesViewModel: MoviesViewModel by activityViewModels()

    override fun initView() {
        mViewBind.clearHistory.setOnClickListener {
            showClearHistoryDialog()
        }
        initObserver()
    }

    private fun initObserver() {
        mShareViewModel.mViewData.keywordHistoryLiveData.observe(this) {
            // Each emission rebuilds the history from scratch; without clearing, chips from the
            // previous list would stay next to the new ones.
            mViewBind.historyList.removeAllViews()
            mViewBind.searchHistoryGroup.isVisible = it.isNotEmpty()
            // The stored list is reversed so its last entry is shown first, and index is the
            // position in this displayed order, e.g. for [a, b, c] chip c gets index 0.
            it.reversed().forEachIndexed { index, s ->
                val textView = createTextView()
                textView.text = s
                mViewBind.historyList.addView(textView)
                textView.setOnClickListener {
                    mShareViewModel.searchVideoNameByName(s)
                    TrackManagerMovie.trackAppAddOrRemoveFavoritesKeyWordType = "history"
                    TrackManagerMovie.trackAppVideoSearchQueryKeywordType = "history"
                    TrackManagerMovie.trackAppVideoSearchKeywordOrder = index
                }
            }
        }

        mMoviesViewModel.mViewData.searchKeywordListLiveData.observe(this) {
            it.forEachIndexed { index, s ->
                val textView = createTextView()
                textView.text = s
                mViewBind.recommendList.addView(textView)
                textView.setOnClickListener {
                    mShareViewModel.searchVideoNameByName(s)

                    TrackManagerMovie.trackAppAddOrRemoveFavoritesKeyWordType = "hot"
                    TrackManagerMovie.trackAppVideoSearchQueryKeywordType = "hot"
                    TrackManagerMovie.trackAppVideoSearchKeywordOrder = index
                }
            }
        }

        // Called after both observers are attached so the loaded history reaches the history
        // observer.
        mShareViewModel.collectKeywordHistory()
    }

    // dp to px, rounded to the nearest pixel
    private val Int.dp: Int
        get() = if (this == 0) 0 else (App.instance.resources.displayMetrics.density * this + 0.5f).toInt()

    /**
     * Builds one chip as small grey text with padding on a rounded gray background; each call
     * makes a new view because a view can have only one parent.
     */
    private fun createTextView(): TextView {
        val textView = TextView(App.instance)
        textView.textSize = 12f
        textView.setTextColor(resources.getColor(R.color.black_50))
        textView.includeFontPadding = false
        // With density 2.75, 16.dp is 2.75*16+0.5 = 44.5, truncated to 44 px.
        val paddingHorizontal = 16.dp
        val paddingVertical = 10.dp
        textView.setPadding(
            paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
        )
        textView.setBackgroundResource(R.drawable.card_gray_radius_100_shape)
        return textView
    }

    private fun showClearHistoryDialog() {
        trackAppVideoSearchHistoryClear("clear_button_click")
        val fragment = showAlertDialog("删除搜索历史？")
        // The listener is attached only when the returned fragment is an AlertDialogFragment;
        // otherwise no confirm or cancel is tracked and nothing is cleared from here.
        if (fragment is AlertDialogFragment) {
            fragment.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                override fun onCancelClicked() {
                    trackAppVideoSearchHistoryClear("cancel")
                }

                override fun onSureClicked() {
                    mShareViewModel.clearHistory()
                    trackAppVideoSearchHistoryClear("confirm")
                }
            })
        }
    }

    /**
     * Sends the action with the current history size capped at 10, e.g. 14 entries report 10, and
     * a list that was never set reports 0.
     */
    private fun trackAppVideoSearchHistoryClear(action: String) {
        val size = mShareViewModel.mViewData.keywordHistoryLiveData.value?.size ?: 0
        TrackManagerMovie.trackAppVideoSearchHistoryClear(
            action, if (size > 10) 10 else size
        )
    }
}
