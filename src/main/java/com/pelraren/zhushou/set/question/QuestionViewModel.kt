/*
 * Builds the grid items for one question category. updateGridList(tag) reads the question data
 * through AssetsUtils and parses it into a QuestionList with GsonUtils. It then wraps each
 * question of the chosen category in a BaseItem that uses the question layout as its view type.
 * Finally it posts the list to gridItemLiveData for the grid.
 */
package com.pelraren.zhushou.set.question

import androidx.lifecycle.viewModelScope

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.utils.AssetsUtils
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.set.R

class QuestionViewModel : ToolBarGridViewModel() {

    fun updateGridList(tag: String) {
        viewModelScope.launchIO {
            val arrayList = arrayListOf<BaseItem<*>>()
            // The data is read and parsed again on every call, and nothing is cached between tags.
            val questionData = AssetsUtils.getString("question.json", App.getInstance())
            val questionList = GsonUtils.fromJson(questionData, QuestionList::class.java)
            // A tag selects one field: "3d" maps to _3d, and frame, pay, device and ticket map to
            // the field of the same name.
            when (tag) {
                "frame" -> {
                    questionList.frame.forEach {
                        val baseItem = BaseItem<Question>(it)
                        // The layout id serves as the view type, and QuestionAdapter binds every
                        // type the same way.
                        baseItem.viewType = R.layout.qustion_item
                        arrayList.add(
                            baseItem
                        )
                    }
                }

                "3d" -> {
                    questionList._3d.forEach {
                        val baseItem = BaseItem<Question>(it)
                        baseItem.viewType = R.layout.qustion_item
                        arrayList.add(
                            baseItem
                        )
                    }
                }

                "pay" -> {
                    questionList.pay.forEach {
                        val baseItem = BaseItem<Question>(it)
                        baseItem.viewType = R.layout.qustion_item
                        arrayList.add(
                            baseItem
                        )
                    }
                }

                "device" -> {
                    questionList.device.forEach {
                        val baseItem = BaseItem<Question>(it)
                        baseItem.viewType = R.layout.qustion_item
                        arrayList.add(
                            baseItem
                        )
                    }
                }

                "ticket" -> {
                    questionList.ticket.forEach {
                        val baseItem = BaseItem<Question>(it)
                        baseItem.viewType = R.layout.qustion_item
                        arrayList.add(
                            baseItem
                        )
                    }
                }

                else -> {}
            }
            // An unknown tag falls into the empty else branch, so an empty list is posted.
            mViewData.gridItemLiveData.value = arrayList
        }
    }

    /**
     * The no-argument override does nothing, so loading only happens through the tag version.
     */
    override fun updateGridList() {

    }
}
