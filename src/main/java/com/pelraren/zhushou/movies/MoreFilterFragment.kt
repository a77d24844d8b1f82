/*
 * Shows a bottom-sheet grid of tags for the fourth kind (index 3) of the current movie entry in
 * `filterMoviesLiveData`. It lets the user pick one tag and, on confirm, re-runs the search
 * through the activity-scoped `MoviesViewModel`. The observer loads the tags and sets
 * `thisposition`, each tap moves the selection and updates the tracking value, and the confirm
 * button reads `thisposition` back to choose the tag passed to `reSearchMovie`.
 */
package com.pelraren.zhushou.movies

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.movies.databinding.MoreFiltFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

class MoreFilterFragment : BaseVbBottomDialogFragment<MoreFiltFragmentBinding>() {
    /**
     * Index of the selected tag; taken from the loaded list and updated on each tap, and 0 when no
     * tag was selected.
     */
    private var thisposition = 0
    /**
     * Scoped to the host activity, so filter indices and sections are shared with the screen that
     * opened this dialog.
     */
    private val mViewModel: MoviesViewModel by activityViewModels()
    private val classAdapter = MoreFiltAdapter()
    override fun initView() {
        // Four tags per row.
        mViewBind.moreFiltList.layoutManager = GridLayoutManager(context, 4)
        mViewBind.moreFiltList.adapter = classAdapter
        mViewBind.moreFiltList.itemAnimator = null
        initClick()
        initObserver()
    }

    private fun initClick() {
        mViewBind.shutDown.setOnClickListener {
            dismiss()
        }
        mViewBind.sureBtn.setOnClickListener {
            // The movie entry and kind come from the view model's `movieResIndex` and
            // `kindResIndex`, and the tag from `thisposition`; `filtSections` must be non-null
            // here or `!!` throws.
            mViewModel.reSearchMovie(
                mViewModel.filtSections!!.movieResList[mViewModel.movieResIndex],
                mViewModel.filtSections!!.movieResList[mViewModel.movieResIndex].kindResList[mViewModel.kindResIndex],
                mViewModel.filtSections!!.movieResList[mViewModel.movieResIndex].kindResList[mViewModel.kindResIndex].tagResList[thisposition]
            )
            dismiss()
            // Runs after `dismiss()`, sending the "drawer" event with a JSON map of the filter
            // method and the category value last set by a tag tap.
            TrackManagerMovie.trackVideoGlobalFilter(
                "drawer",
                Gson().toJson(
                    mapOf(
                        "分类" to TrackManagerMovie.trackVideoGlobalFilterMethod,
                        TrackManagerMovie.trackVideoGlobalFilterCategory to TrackManagerMovie.trackVideoGlobalFilterCategoryValue,
                    )
                )
            )
        }
        mViewBind.cancelBtn.setOnClickListener {
            dismiss()
        }
        // Only one tag is selected at a time: the tapped index becomes selected with colour
        // #536486, and all others are cleared to #000000.
        classAdapter.setOnItemClick { view, data, position ->
            thisposition = position
            // The same tag objects are mutated, then resubmitted inside a fresh list instance.
            val temp: MutableList<PageMovieData.TagRes> = ArrayList()
            classAdapter.getCurrentList().forEachIndexed { index, tagRes ->
                tagRes.isSelected = index == position
                if (index == position) {
                    tagRes.textColor = "#536486"
                } else {
                    tagRes.textColor = "#000000"
                }
                temp.add(tagRes)
            }
            classAdapter.submitList(temp)
            // Records the tapped tag's name for the confirm button's tracking event.
            TrackManagerMovie.trackVideoGlobalFilterCategoryValue = data.tagName
        }
    }

    private fun initObserver() {
        (mViewModel.mViewData as MoviesViewModel.ViewData).filterMoviesLiveData.observe(this) {
            // The title is the name of the kind whose tags are listed.
            mViewBind.title.text =
                it[mViewModel.movieResIndex].kindResList[3].kindName
            val temp: MutableList<PageMovieData.TagRes> = ArrayList()
            var hasTop = false
            // If several tags are flagged selected, `thisposition` ends on the last one.
            // Unselected tags keep whatever `textColor` they already have.
            it[mViewModel.movieResIndex].kindResList[3].tagResList.forEachIndexed { index, tag ->
                if (tag.isSelected) {
                    tag.textColor = "#536486"
                    hasTop = true
                    thisposition = index
                }
                temp.add(tag)
            }
            // With no selected tag, the first one is marked selected and given the selected colour.
            if (!hasTop && it[mViewModel.movieResIndex].kindResList[3].tagResList.isNotEmpty()) {
                it[mViewModel.movieResIndex].kindResList[3].tagResList[0].isSelected = true
                it[mViewModel.movieResIndex].kindResList[3].tagResList[0].textColor = "#536486"
                thisposition = 0
            }
            // `temp` holds the same objects as `tagResList`, so the default selection made just
            // above is included.
            classAdapter.submitList(temp)
        }
    }
}
