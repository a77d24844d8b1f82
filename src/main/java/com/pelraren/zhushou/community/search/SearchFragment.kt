/*
 * Runs a community search screen in which a keyword is searched only from the keyboard's search
 * action or by tapping a history chip, and both paths go through doSearch to load the first page
 * of articles. initView wires the clicks, the text watcher and the topic and article lists.
 * initObserver subscribes to four LiveData streams in mViewModel.mViewData, and only then starts
 * loading history, hot topics and the hint. Which panel shows (default content, result list or
 * empty state) is decided in two places: the text watcher when the field is cleared, and the
 * article observer, which reads currentPage.
 */
package com.pelraren.zhushou.community.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.KeyboardUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.databinding.CommunitySearchFragmentBinding
import com.pelraren.zhushou.community.track.TrackCommunity
import com.pelraren.zhushou.res.R

import com.pelraren.frame.base.utils.InviteCommentDataUtils

/**
 * mViewModel and mViewBind are not declared in this class and are reached through
 * BaseVmVbFragment; the two adapters are fields, so each fragment instance creates them once.
 */
class SearchFragment : BaseVmVbFragment<SearchViewModel, CommunitySearchFragmentBinding>() {
    private val topicAdapter = SearchTopicAdapter()
    private val articleAdapter = SearchArticleAdapter()
    override fun initView() {
        ARouter.getInstance().inject(this)
        mViewBind.finish.setOnClickListener {
            KLog.d(TAG,"finish Click")
            // The keyboard is hidden before popBackStack so it is not left open once the screen is
            // gone.
            KeyboardUtils.hideSoftInput(mViewBind.searchEt)
            popBackStack()
        }
        initTopic()
        initCommunity()
        mViewBind.historyDelete.setOnClickListener {
            // The count sent with the event is the current history size, with 0 when the LiveData
            // has no value yet.
            mViewModel.launchIO {
                TrackCommunity.communitySearchHistoryClear(
                    "clear_button_click",
                    mViewModel.mViewData.keywordHistoryLiveData.value?.size ?: 0,
                )
            }

            // Opening the dialog clears nothing; history is cleared only from onSureClicked.
            showClearHistoryDialog()
        }
        mViewBind.searchClear.setOnClickListener {
            mViewBind.searchEt.setText("")
        }
        mViewBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The clear button tracks whether the field has text, but typing alone never
                // starts a search.
                setClearVisibility(s.toString().isNotEmpty())
                if (s.toString().isEmpty()){
                    mViewBind.defaultContent.visibility()
                    mViewBind.searchList.gone()
                    mViewBind.searchEmpty.gone()
                    // Dropping the old results here means a later search never briefly shows the
                    // previous keyword's articles when searchList becomes visible again.
                    articleAdapter.submitList(null)
                }
            }

        })
        mViewBind.searchEt.setOnClickListener {
            mViewModel.launchIO {
                TrackCommunity.communitySearchBarFocus()
            }
        }
        // Only the key-down event of an IME_NULL or IME_ACTION_SEARCH action triggers a search;
        // when event is null the action itself triggers the search.
        mViewBind.searchEt.setOnEditorActionListener { v, actionId, event ->
            if ((event == null ||
                event.action == KeyEvent.ACTION_DOWN) &&
                (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
            ) {
                // The "manual" type marks searches typed in the field, as opposed to "history" for
                // chip taps.
                doSearch(v.text.toString(),"manual")
                return@setOnEditorActionListener true
            }
            false
        }
        mViewBind.searchEt.requestFocus()
        mViewBind.searchEt.postDelayed({
            KeyboardUtils.showSoftInput()
        }, 500)
    }

    private fun initTopic() {
        mViewBind.topicList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.topicList.adapter = topicAdapter
        // With no item animator, submitList updates redraw rows without change animations.
        mViewBind.topicList.itemAnimator = null
        mViewBind.topicMore.setOnClickListener {
            mViewModel.launchIO {
                TrackCommunity.hotTopicArea("view_more",
                    source_area = "community_search")
            }
            // The "view more" link opens the topic list page with tracking data added by
            // getH5TrackDataWithBaseUrl.
            openWebFragment(url = TrackCommunity.getH5TrackDataWithBaseUrl("community_search_all_topics",
                url = H5Url.TOPIC_LIST))
        }
        topicAdapter.setOnItemClick { _, data, position ->
            KLog.d(TAG,"setOnItemClick:$data")
            mViewModel.launchIO {
                // Adapter positions are zero-based and are reported one-based, so the first topic
                // is sent as 1.
                TrackCommunity.hotTopicArea("topic",data._id,data.name,data.tag,position+1,data.pageView,
                data.articleNum,"community_search")
                TrackCommunity.communitySearchResultClick(data._id,"hashtag","hot_topics",position = position+1)
            }
            openWebFragment(url = H5Url.TOPIC_DETAIL + data._id)
        }
    }

    private fun initCommunity() {
        mViewBind.searchList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.searchList.adapter = articleAdapter
        articleAdapter.setOnItemClick { _, data, position ->
            KLog.d(TAG,"setOnItemClick:$data")
            KeyboardUtils.hideSoftInput(mViewBind.searchEt)
            mViewModel.launchIO {
                TrackCommunity.communitySearchResultClick(data.id.toString(),"article","search_result",mViewModel.currentTitle,
                    (mViewModel.mViewData.searchArticleLiveData.value?.indexOf(data)?:0) + 1)

                // context?.let skips the article count if the fragment has no context by the time
                // the coroutine runs.
                context?.let { InviteCommentDataUtils.countArticle(it) }

            }
            openWebFragment(url = H5Url.ARTICLE_DETAIL + data.id)
        }
        // Paging state is not kept here; each scroll to the end just asks the view model for more
        // articles.
        mViewBind.searchList.addOnScrollListener(object : LoadMoreRecyclerOnScrollListener(){
            override fun onLoadMore() {
                mViewModel.moreArticleList()
            }
        })
    }

    private fun showClearHistoryDialog() {
        val fragment = showAlertDialog("删除搜索历史？")
        // If showAlertDialog returns any other type, no listener is attached, so neither button is
        // tracked and history is never cleared.
        if (fragment is AlertDialogFragment) {
            fragment.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                override fun onCancelClicked() {
                    mViewModel.launchIO {
                        TrackCommunity.communitySearchHistoryClear(
                            "cancel",
                            mViewModel.mViewData.keywordHistoryLiveData.value?.size ?: 0,
                        )
                    }
                }

                override fun onSureClicked() {
                    mViewModel.launchIO {
                        TrackCommunity.communitySearchHistoryClear(
                            "confirm",
                            mViewModel.mViewData.keywordHistoryLiveData.value?.size ?: 0,
                        )
                    }
                    // The chips are not touched here; the screen changes only when
                    // keywordHistoryLiveData emits and its observer rebuilds them.
                    mViewModel.clearHistory()
                }

            })
        }
    }

    private fun setClearVisibility(visibly: Boolean) {
        if (visibly) {
            mViewBind.searchClear.visibility = View.VISIBLE
        } else {
            mViewBind.searchClear.visibility = View.GONE
        }
    }

    /**
     * The title and the chip list are always shown or hidden together, so the title never appears
     * with no chips beneath it.
     */
    private fun setHistoryLayoutVisibility(visible: Boolean) {
        if (visible) {
            mViewBind.historyTitle.visibility = View.VISIBLE
            mViewBind.historyList.visibility = View.VISIBLE
        } else {
            mViewBind.historyTitle.visibility = View.GONE
            mViewBind.historyList.visibility = View.GONE
        }
    }

    /**
     * The keyword is saved to history before the article request, so the keyword is saved even if
     * that request fails.
     */
    private fun doSearch(key: String,query_keyword_type: String) {
        KLog.d(TAG,"doSearch key:$key")
        mViewModel.saveHistory(key)
        KeyboardUtils.hideSoftInput(mViewBind.searchEt)
        mViewModel.getArticleList(key,query_keyword_type)
    }

    override fun initObserver() {
        mViewModel.mViewData.keywordHistoryLiveData.observe(this) {
            KLog.d(TAG,"keywordHistoryLiveData observe")
            // Every emission carries the whole history, so old chips are removed first; without
            // this each update would append duplicate chips.
            mViewBind.historyList.removeAllViews()
            setHistoryLayoutVisibility(it.isNotEmpty())
            for (i in it) {
                val textView = createTextView()
                textView.text =  i
                mViewBind.historyList.addView(textView)
                textView.setOnClickListener {
                    // doSearch runs before setText. The setText call then fires afterTextChanged
                    // with non-empty text, which only shows the clear button and does not search a
                    // second time.
                    doSearch(i,"history")
                    mViewBind.searchEt.setText(i)
                    // Moving the selection to i.length puts the cursor after the keyword, for
                    // example at 4 for a four-character entry.
                    mViewBind.searchEt.setSelection(i.length)
                }
            }
        }

        mViewModel.mViewData.hotTopicLiveData.observe(this) {
            KLog.d(TAG,"hotTopicLiveData observe")
            if (it.isEmpty()) {
                mViewBind.topicTitle.gone()
                mViewBind.topicList.gone()
            } else {
                mViewBind.topicTitle.visibility()

                mViewBind.topicList.visibility()
                topicAdapter.submitList(it)
            }
        }

        mViewModel.mViewData.searchArticleLiveData.observe(this) { it ->
            KLog.d(TAG,"searchArticleLiveData observe")
            // Only an empty first page counts as "no results". An empty later page falls through
            // to the else branch and is submitted like any other page.
            if (it.isEmpty() && mViewModel.currentPage == 1) {
                mViewBind.searchEmpty.visibility()
                mViewBind.searchList.gone()
            }else{
                mViewBind.defaultContent.gone()
                mViewBind.searchEmpty.gone()
                mViewBind.searchList.visibility()
                articleAdapter.submitList(it)
                // Only a fresh search (page 1) jumps back to the top; load-more pages keep the
                // current scroll position.
                if (mViewModel.currentPage == 1){
                    mViewBind.searchList.scrollToPosition(0)
                }
            }
        }

        mViewModel.mViewData.searchHit.observe(this){
            mViewBind.searchEt.hint = it
        }
        // These loads start only after all observers are registered.
        mViewModel.collectKeywordHistory()
        mViewModel.getHotTopicList()
        mViewModel.getSearchHit()
    }

    private fun createTextView(): TextView {
        // The chip is built with the application context, while its text color is read through
        // this fragment's resources.
        return TextView(App.getInstance()).apply {
            textSize = 12f
            setTextColor(this@SearchFragment.resources.getColor(R.color.black_50))
            includeFontPadding = false
            // dp to px
            val density = App.getInstance().resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel. At density 3.0 the
            // horizontal padding is 16*3+0.5=48.5, giving 48 px, and the vertical padding is
            // 10*3+0.5=30.5, giving 30 px.
            setPadding(
                (density * 16 + 0.5f).toInt(),
                (density * 10 + 0.5f).toInt(),
                (density * 16 + 0.5f).toInt(),
                (density * 10 + 0.5f).toInt()
            )
            setBackgroundResource(R.drawable.card_gray_radius_100_shape)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "SearchFragment"
    }
}
