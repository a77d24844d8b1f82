/*
 * Grid screen listing the questions of the category named in info. Once the view is set up, the
 * view model is asked to load that category.
 */
package com.pelraren.zhushou.set.question

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridFragment

class QuestionFragment : ToolBarGridFragment<QuestionViewModel>(QuestionAdapter()) {

    @Autowired
    @JvmField
    var info: String? = null

    override fun initView() {
        super.initView()
        // With no info, no list is requested.
        info?.let {
            mViewModel.updateGridList(it)
        }
    }
    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {

    }
}
