/*
 * Shows question rows in a grid list. Every view is bound as a question row, and each item's
 * question text and its answers, joined into one block, are written into it. Items whose data is
 * not a question are skipped.
 */
package com.pelraren.zhushou.set.question

import android.view.View

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.set.databinding.QustionItemBinding

class QuestionAdapter : BaseMultiAdapter<BaseItem<*>>(
    BaseMultiAdapter.SameModelDiffCallback<BaseItem<*>>()
) {
    /**
     * Every viewType is bound with the question layout, so each row view must hold itemQuestion
     * and itemAnswers.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding = QustionItemBinding.bind(view)

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        // Items whose binding or data is not a question are left unchanged.
        if (viewBing is QustionItemBinding && item.data is Question) {
            with(viewBing) {
                val data = item.data as Question
                itemQuestion.text = data.question
                // Each answer is followed by two line breaks, so answers a and b give a, blank
                // line, b, blank line, with a trailing blank line.
                val buffer = StringBuffer()
                data.answers.forEach {
                    buffer.append(it).append("\n\n")
                }
                itemAnswers.text = buffer.toString()
            }
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {

    }
}
