/*
 * Shows a five-column grid of classification items for one position, with the items supplied by
 * the activity-shared MoviesViewModel. initView injects position first, then sets up the grid and
 * shows the list with nothing chosen. Tapping an item shows the list for that item's title, and
 * tapping an already selected item shows the list with nothing chosen. Any change to the selected
 * video type also resets the list to nothing chosen.
 */
package com.pelraren.zhushou.movies

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.movies.databinding.MoviesClassificationFragmentBinding

@SuppressLint("UseRequireInsteadOfGet")
class MoviesClassificationFragment : BaseVbFragment<MoviesClassificationFragmentBinding>() {
    // Filled from the "position" argument by the ARouter injector
    @JvmField
    var position: Int = 0


    /**
     * Scoped to the host activity, so other fragments in that activity share the same view data
     * and LiveData.
     */
    private val mViewModel by activityViewModels<MoviesViewModel>()

    private val classAdapter = MovieClassAdapter()


    override fun initView() {

        // This must run before updateClassification below, because that method reads position.
        ARouter.getInstance().inject(this)

        mViewBind.gridClass.apply {
            this.layoutManager = GridLayoutManager(context, 5)
            this.adapter = classAdapter
            this.itemAnimator = null
        }

        classAdapter.setOnItemClick { _, classificationItem, _ ->
            updateClassification(if (classificationItem.isSelected) "" else classificationItem.title)
        }

        updateClassification("")

        mViewModel.mViewData.movieFilterSelectVideoTypeLiveData.observe(this) { _ ->
            updateClassification("")
        }
    }


    private fun updateClassification(classification: String) {
        val showList: List<ClassificationItem> =
            mViewModel.getDialogClassification(position, classification)
        classAdapter.submitList(showList)
    }

}
