/*
 * Shows the violation records of one batch. The batch number arrives as a route extra, the view
 * model fetches that batch, and the observer fills a summary line and the timeline list.
 */
package com.pelraren.zhushou.messages.violation

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.messages.databinding.FragmentViolationDetailBinding

/**
 * 违规详情页：系统消息“违规通知”与推送打开，batchNo 为本次处理的批次。
 */
@Route(path = "/MESSAGES/ViolationDetailFragment")
class ViolationDetailFragment : BaseVmVbFragment<ViolationDetailViewModel, FragmentViolationDetailBinding>() {

    /**
     * Left null when the route carries no "batchNo", and then passed on as null to the request.
     */
    @Autowired
    @JvmField
    var batchNo: String? = null

    private val mAdapter = ViolationDetailAdapter()

    override fun createBinding(container: ViewGroup?): FragmentViolationDetailBinding =
        FragmentViolationDetailBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        // batchNo is only filled by this call, so the request made in initObserver sees a value
        // only if this runs first.
        ARouter.getInstance().inject(this)
        mViewBind.toolTitle.text = "违规详情"
        mViewBind.toolBack.setOnClickListener { popBackStack() }
        mViewBind.viewBack.setOnClickListener { popBackStack() }
        mViewBind.rvContainer.layoutManager = LinearLayoutManager(context)
        mViewBind.rvContainer.adapter = mAdapter
    }

    override fun initObserver() {
        mViewModel.mViewData.violationLiveData.observe(this) {
            // An empty list, from success or from a failed request, shows the no-records text;
            // otherwise the count is the list size, so 3 records give "有3条被举报".
            mViewBind.tvDesc.text = if (it.isEmpty()) "暂无违规记录" else "你发布的内容有${it.size}条被举报，处理如下："
            mAdapter.submitList(it)
        }
        mViewModel.getViolationDetailList(batchNo)
    }
}
