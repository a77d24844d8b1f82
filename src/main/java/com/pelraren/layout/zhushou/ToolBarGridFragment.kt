/*
 * Shows a single-column RecyclerView under a toolbar child fragment, with an empty-state child
 * fragment, and takes its items from a ToolBarGridViewModel subclass. initView injects the routed
 * title, finds both child fragments, applies the theme and wires the adapter. initObserver then
 * subscribes to the view model's item LiveData, passing each list to the adapter and toggling the
 * empty view, and asks the view model for the first load. Subclasses can opt in to reloading the
 * list on later resumes.
 */
package com.pelraren.layout.zhushou

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.ToolBarGirdFragmentBinding

abstract class ToolBarGridFragment<VM : ToolBarGridViewModel>(val gridAdapter: BaseMultiAdapter<BaseItem<*>>) :
    BaseVmVbFragment<VM, ToolBarGirdFragmentBinding>(),
    BaseMultiAdapter.OnClickItemViewListener<BaseItem<*>> {

    private lateinit var tooBarFragment: ToolBarFragment
    private lateinit var emptyFragment: EmptyFragment

    @JvmField
    var title: String? = null

    /**
     * Lets onResume skip the first resume, because initObserver already requests the first load.
     */
    private var firstOnResume = true

    override fun createBinding(container: ViewGroup?): ToolBarGirdFragmentBinding {
        return ToolBarGirdFragmentBinding.inflate(layoutInflater, container, false)
    }


    override fun initView() {
        // Must run before the title is read below, so that the routed "title" argument is already
        // in place.
        ARouter.getInstance().inject(this)

        tooBarFragment =
            childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment
        emptyFragment = childFragmentManager.findFragmentById(R.id.empty_fragment) as EmptyFragment

        title?.also {
            tooBarFragment.updateTitle(it)
        }
        tooBarFragment.updateTheme(isDarkTheme())

        if (isDarkTheme()) {
            mViewBind.root.setBackgroundColor(resources.getColor(R.color.black))
        }

        // A span count of 1 lays the grid out as a single column.
        mViewBind.gridView.layoutManager = GridLayoutManager(context, 1)
        mViewBind.gridView.adapter = gridAdapter
        mViewBind.gridView.itemAnimator = null
        gridAdapter.setOnClickItemViewListener(this)
    }


    override fun initObserver() {
        mViewModel.mViewData.gridItemLiveData.observe(this, Observer {
            // The empty group is shown or hidden only once tips have been set on the empty
            // fragment; otherwise its visibility is left unchanged.
            if (emptyFragment.hasTips){
                mViewBind.emptyFragmentGroup.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
            gridAdapter.submitList(it)
        })
        mViewModel.updateGridList()
    }


    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    protected open fun isDarkTheme(): Boolean {
        return false
    }

    protected open fun isNeedUpdateOnResume(): Boolean {
        return false
    }

    open fun setToobarBg(@ColorInt colorInt: Int) {
        mViewBind.rootVeiw.setBackgroundColor(colorInt)
    }

    protected open fun setEmptyTips(
        @DrawableRes icon: Int,
        tips: String,
        iconWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        iconHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        top: Int = 0,
        bottom: Int = 0,
        driver: Int = 0
    ) {
        emptyFragment.setTips(icon, tips, iconWidth, iconHeight, top, bottom, driver)
    }


    override fun onResume() {
        if (isNeedUpdateOnResume()) {
            // With updates enabled, the first resume only clears the flag, and each later resume
            // reloads the list.
            if (!firstOnResume) {
                mViewModel.updateGridList()
            }
            firstOnResume = false
        }
        super.onResume()
    }


    fun setGridPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        mViewBind.gridView.setPadding(left, top, right, bottom);
    }
}
