/*
 * Binds each violation record to one row of a timeline: fixed labels beside the reported content,
 * the remark or a default reason, a status text and the report time. DiffUtil identifies a row by
 * unionId plus createdAt, and the row's position decides which connector lines show.
 */
package com.pelraren.zhushou.messages.violation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.pelraren.api.model.message.ViolationDetailBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.messages.databinding.ItemViolationDetailBinding

/**
 * 违规记录：被举报的内容、原因（举报说明）、处理状态和时间，首尾两行不画连线。
 */
class ViolationDetailAdapter :
    BaseRawListAdapter<ViolationDetailBean.Data, ItemViolationDetailBinding>(object :
        DiffUtil.ItemCallback<ViolationDetailBean.Data>() {
        /**
         * Two records with the same unionId but different createdAt count as separate rows.
         */
        override fun areItemsTheSame(oldItem: ViolationDetailBean.Data, newItem: ViolationDetailBean.Data) =
            oldItem.unionId == newItem.unionId && oldItem.createdAt == newItem.createdAt

        override fun areContentsTheSame(oldItem: ViolationDetailBean.Data, newItem: ViolationDetailBean.Data) =
            oldItem == newItem
    }) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemViolationDetailBinding =
        ItemViolationDetailBinding.inflate(inflater, parent, false)

    override fun onBindItemView(viewBing: ItemViolationDetailBinding, item: ViolationDetailBean.Data, position: Int) {
        viewBing.tvTitle.text = item.content
        viewBing.tvReason.text = "违规原因"
        // An empty remark falls back to the default reported-by-other-users text.
        viewBing.tvReasonDesc.text = item.remarks.ifEmpty { "被其他用户举报" }
        viewBing.tvState.text = "处理状态"
        // Only status 0 reads as under review; every other value, including unexpected ones, shows
        // as handled.
        viewBing.tvStateDesc.text = if (item.status == 0) "审核中" else "已处理"
        viewBing.tvTime.text = "举报时间"
        viewBing.tvTimeDesc.text = item.createdAt
        // INVISIBLE rather than GONE keeps the line's space, so end rows stay aligned with the
        // rest; a single-item list hides both lines.
        viewBing.viewTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        viewBing.viewBottom.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }

    override fun unBindItemView(viewBing: ItemViolationDetailBinding) {
        // no-op
    }
}
