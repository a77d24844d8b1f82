/*
 * Bottom sheet dialog for choosing a classification, then confirming or cancelling that choice.
 * Two four-column grids share one adapter, and the classification LiveData observer keeps only one
 * of them visible, based on the list size. initView injects position, shows the list for the view
 * model's current selection and wires up the taps. The sure button requests the first page of 10
 * results with the chosen classification, logs a tracking event and closes the dialog. Both taps
 * and the observer update CurrtypeMovie, which holds the classification sent on confirm.
 */
package com.pelraren.zhushou.movies

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.movies.databinding.MoviesFilterFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

@SuppressLint("UseRequireInsteadOfGet")
class MoviesFilterFragment :
    BaseVbBottomDialogFragment<MoviesFilterFragmentBinding>() {

    // Filled from the "position" argument by the ARouter injector
    @JvmField
    var position: Int = 0
    /**
     * Null means no classification; the value is set by item taps and by the observer.
     */
    private var CurrtypeMovie: ClassificationItem? = null

    private val mViewModel by activityViewModels<MoviesViewModel>()

    private val classAdapter = MovieClassAdapter()


    override fun initView() {
        ARouter.getInstance().inject(this)

        mViewBind.gridClass.apply {
            this.layoutManager = GridLayoutManager(context, 4)
            this.adapter = classAdapter
            this.itemAnimator = null
        }
        // Uses the same adapter as gridClass, so both grids always hold the same list; only their
        // visibility differs.
        mViewBind.gridClassUp5Line.apply {
            this.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            this.adapter = classAdapter
            this.itemAnimator = null
        }



        // Shows the list for the selection already stored in the view model before any tap is
        // made.
        updateClassification(mViewModel.allMoviewCurrSelected)

        classAdapter.setOnItemClick { _, classificationItem, _ ->
            CurrtypeMovie = if (classificationItem.isSelected) null else classificationItem
            updateClassification(if (classificationItem.isSelected) "" else classificationItem.title)
        }

        mViewBind.cancelBtn.setOnClickListener { this.dismiss() }

        // The request uses CurrtypeMovie, but the tracking event reads selectVideoType and
        // selectClassification from the view model, falling back to "电影" and an empty name when
        // they are null.
        mViewBind.sureBtn.setOnClickListener {
            mViewModel.fetchMovieRow(
                pageSize = 10,
                currentPage = 1,
                videoType = mViewModel.selectCurrTitle,
                classification = CurrtypeMovie?.title
            )
            var childTab = mViewModel.selectVideoType ?: "电影"
            var className = mViewModel.selectClassification ?: ""
            TrackManagerMovie.trackVideoFilter("drawer", childTab, className)
            this@MoviesFilterFragment.dismiss()
        }

        mViewBind.shutDown.setOnClickListener {
            this.dismiss()
        }
        initObserver()

    }

    /**
     * When the dialog is shown, the sheet's container becomes transparent and is held fully
     * expanded, and it can be neither hidden nor dragged, so only the buttons close it; the cast
     * throws if the window has no design_bottom_sheet view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val bottomSheet =
                    this.window?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isHideable = false
                    isDraggable = false
                }
            }
        }
    }

    private fun initObserver() {
        mViewModel.mViewData.movieClassificationLiveData.observe(this) {
            // Long lists switch to the second grid
            if (it.size > 24) {
                // For example, 25 items (more than six full rows of four) use gridClassUp5Line,
                // while 24 or fewer stay in gridClass.
                mViewBind.gridClassUp5Line.visibility = View.VISIBLE
                mViewBind.gridClass.visibility = View.GONE
            } else {
                mViewBind.gridClass.visibility = View.VISIBLE
                mViewBind.gridClassUp5Line.visibility = View.GONE
            }

            classAdapter.submitList(it)
            // If several items are selected, the last one wins; if none is selected, CurrtypeMovie
            // keeps its previous value.
            it.forEach { data ->
                if (data.isSelected) {
                    CurrtypeMovie = data
                }
            }
        }
    }

    /**
     * Unlike the classification fragment, this does not use position; the list depends only on the
     * given title.
     */
    private fun updateClassification(classification: String) {
        val showList: List<ClassificationItem> = mViewModel.getSelectTwoCurrList(classification)
        classAdapter.submitList(showList)
    }
}
