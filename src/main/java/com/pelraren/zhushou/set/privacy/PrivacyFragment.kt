/*
 * Shows the single privacy switch row. Each switch tap goes to PrivacyViewModel.setConfigs, and
 * the stored setting is requested from the server through getConfigs.
 */
package com.pelraren.zhushou.set.privacy

import android.widget.Switch

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.layout.zhushou.ToolBarGridFragment

class PrivacyFragment : ToolBarGridFragment<PrivacyViewModel>(
    PrivacyAdapter()
) {
    override fun initView() {
        super.initView()

        gridAdapter.setOnChildClick { _, _, view, _ ->
            if(view is Switch) {
                mViewModel.setConfigs(view.isChecked)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The request starts only after super.initObserver() has run.
        mViewModel.getConfigs()
    }


    override fun onClickItemView(
        viewBing: ViewBinding,
        item: BaseItem<*>,
        position: Int
    ) {
    }
}
