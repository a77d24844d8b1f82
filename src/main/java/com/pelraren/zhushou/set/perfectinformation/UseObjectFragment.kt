/*
 * Shows a one-column list of options taken from the global user ext info field "F10001", lets the
 * user toggle them, and keeps the chosen option codes in curTags, which it posts to the
 * activity-scoped EditTagsViewModel after changes. initView wires the adapter and the click
 * handler, then initData builds the rows from the saved tags and submits them. Every click goes
 * through clickTags, which clears the other F10001/F10002 tags for "F10001O00000", opens the age
 * picker for "F10001O00003", or toggles a single code. The picker's submit button replaces the
 * F10002 tag in curTags and retitles the "F10001O00003" row, editing the adapter's current rows in
 * place before resubmitting them.
 */
package com.pelraren.zhushou.set.perfectinformation

import android.graphics.Color
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.set.R
import com.pelraren.zhushou.set.databinding.UseObjectFragmentBinding
import com.pelraren.zhushou.set.user.EditTagsViewModel
import com.pelraren.zhushou.set.user.ObjectListItem

class UseObjectFragment : BaseVbFragment<UseObjectFragmentBinding>() {
    /**
     * Activity-scoped, so any fragment of the hosting activity that asks for this view model gets
     * the same instance.
     */
    private val mViewModel: EditTagsViewModel by activityViewModels()
    var useObjectListAdapter: UseObjectListAdapter = UseObjectListAdapter()
    /**
     * Holds the option codes chosen so far. initData seeds it from the user's extInfos, and
     * clickTags and the picker change it in place, so the same list instance is posted each time
     * to objectselectData.
     */
    private var curTags: ArrayList<String> = ArrayList()
    private var objectlist: MutableList<ObjectListItem> = ArrayList()
    /**
     * Maps each option code to the row built for it. The picker only checks that the
     * "F10001O00003" entry exists before clearing that row.
     */
    private var viewCache: MutableMap<String, ObjectListItem> = HashMap()
    var agePvGender: OptionsPickerView<String>? = null
    /**
     * ageList and ageCodeList are filled together and in the same order from getChildFieldOptions.
     * One picker index therefore gives the name used in the row title and the code added to
     * curTags.
     */
    private val ageList: ArrayList<String> = ArrayList()
    private val ageCodeList: ArrayList<String> = ArrayList()
    /**
     * Holds the wheel position last chosen in the picker. It is reset to 0 each time the picker
     * opens and updated by the select-change listener, so submitting without scrolling uses the
     * first option.
     */
    var agePvGenderindex = 0

    override fun initView() {
        mViewBind.useObjectList.layoutManager = LinearLayoutManager(context)
        mViewBind.useObjectList.adapter = useObjectListAdapter
        // With no item animator, rows whose selection changes are redrawn without change
        // animations.
        mViewBind.useObjectList.itemAnimator = null
        useObjectListAdapter.setOnItemClick { binding, item, position ->
            clickTags(item.code.toString())
            // Posts after every click, including the "F10001O00003" case, where clickTags has only
            // opened the dialog and curTags is unchanged.
            mViewModel.mViewData.objectselectData.value = curTags
        }
        initData()
        initObserver()
    }

    private fun initData() {
        // Seeds curTags with every option code the user already has, across all ext fields, so
        // both F10001 and F10002 codes can be present.
        mViewModel.user?.extInfos?.forEach {
            it.fieldOptions?.forEach { option ->
                option.fieldOptionCode?.let { it1 -> curTags.add(it1) }
            }
        }
        // Holds the row titled "无", which is added after all others so it sits last. If no option
        // has that title, this empty row is still added at the end.
        var item = ObjectListItem("", "", false)
        App.getGlobalInstance().userExtInfo?.forEach {
            if ("F10001" == it.fieldCode) {
                it.fieldOptions?.forEach { s ->
                    var itemdata = ObjectListItem("", "", false)
                    // For this option the title gets the name of a chosen F10002 tag other than
                    // "F10002O00000" appended in brackets, e.g. value V and tag name N give "V
                    // (N)". If several such tags are present, the last one in curTags wins.
                    if ("F10001O00003" == s.fieldOptionCode) {
                        var data: String? = s.fieldOptionValue
                        curTags.forEach {
                            if (it.startsWith("F10002") && it != "F10002O00000") {
                                // 标题后附加已选的孩子年龄
                                mViewModel.getAllFieldOptionsMap()[it]?.fieldOptionName?.let {
                                    data = s.fieldOptionValue + " (" + it + ")"
                                }
                            }
                        }

                        // If the option has no value, the row keeps its empty title and code, but
                        // viewCache still registers it under the option code.
                        data?.let {
                            itemdata.apply {
                                title = it
                                code = "${s.fieldOptionCode}"
                            }
                        }
                    } else {
                        s.fieldOptionValue?.let {
                            itemdata.apply {
                                title = it
                                code = "${s.fieldOptionCode}"
                            }
                        }
                    }
                    // Initial selection comes only from the saved tags gathered above.
                    if (curTags.contains(s.fieldOptionCode)) {
                        itemdata.apply {
                            isSelected = true
                        }
                    } else {
                        itemdata.apply {
                            isSelected = false
                        }
                    }
                    s.fieldOptionCode?.let { c -> viewCache[c] = itemdata }
                    useObjectListAdapter.setOnItemClick { binding, item, position ->
                        clickTags(item.code.toString())
                    }
                    if (itemdata.title != "无")
                        objectlist.add(itemdata)
                    else item = itemdata

                }
            }
        }
        // Posts the seeded tags even when no rows were built.
        mViewModel.mViewData.objectselectData.value = curTags
        objectlist.add(item)
        useObjectListAdapter.submitList(objectlist)
    }

    private fun clickTags(code: String) {
        // These rows are changed in place and the same list is resubmitted at the end. They are
        // still rebound because ItemDiffCallback always reports their contents as changed.
        var alldata = useObjectListAdapter.currentList
        // "F10001O00000" is exclusive: choosing it drops every F10001 tag and the child's F10002
        // age tag, and unselects all other rows.
        if ("F10001O00000" == code) {
            var childlist: ArrayList<String> = ArrayList()
            // Matches are collected first and removed afterwards, because removing from curTags
            // inside its own forEach would throw ConcurrentModificationException.
            curTags.forEach {
                if (it.startsWith("F10001") || it.startsWith("F10002")) {
                    childlist.add(it)
                }
            }
            childlist.forEach {
                curTags.remove(it)
            }
            curTags.add(code)
            mViewModel.mViewData.objectselectData.value = curTags
            alldata.forEach {
                if (it.code == code) {
                    it.isSelected = true
                } else {
                    it.isSelected = false
                    if (it.code == "F10001O00003") {
                        // The child row's age is dropped with its tags, so its bracketed suffix is
                        // removed.
                        it.title="孩子"
                    }
                }
            }
        } else if ("F10001O00003" == code) {
            // Selection for this code is left to the picker's submit button, so cancelling changes
            // nothing.
            showPickerChild(code)
        } else {
            // Any other code clears "F10001O00000" from curTags and from its row, then toggles
            // itself. For example, tags [F10001O00000] and a click on code C give [C].
            if (curTags.contains("F10001O00000"))
                curTags.remove("F10001O00000")
            alldata.forEach { data ->
                if (data.code == "F10001O00000") {
                    data.isSelected = false
                }
                // The row flag and the tag are flipped separately, so they agree only while the
                // row's isSelected matches curTags.
                if (data.code == code) data.isSelected = !data.isSelected
            }
            if (curTags.contains(code)) {
                curTags.remove(code)//当前选中则去除
                mViewModel.mViewData.objectselectData.value = curTags
            } else {
                curTags.add(code)
                mViewModel.mViewData.objectselectData.value = curTags
            }
        }
        useObjectListAdapter.submitList(alldata)
    }

    private fun showPickerChild(childFieldOptionCode: String) {
        agePvGenderindex = 0
        // Names and codes are loaded once per fragment instance, on the first open.
        if (ageList.isEmpty()) {
            mViewModel.getChildFieldOptions()?.forEach { fieldOption ->
                fieldOption.fieldOptionName?.let { ageList.add(it) }
                fieldOption.fieldOptionCode?.let { ageCodeList.add(it) }
            }
        }
        /**条件选择器初始化 */
        agePvGender = OptionsPickerBuilder(requireContext()) { options1, option2, options3, v -> }
            .setSubmitColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_commit)) // 确定按钮文字颜色
            .setCancelColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_cancel)) // 取消按钮文字色
            .setContentTextSize(16) // 滚轮文字大小
            .setLineSpacingMultiplier(3.0f)
            .setOptionsSelectChangeListener { options1, option2, options3 ->
                agePvGenderindex = options1
            }
            .setLayoutRes(R.layout.pickerview_options) { v ->
                val btnCancel = v.findViewById<Button>(R.id.btnCancel)
                val btnSubmit = v.findViewById<Button>(R.id.btnSubmit)
                btnCancel.setOnClickListener {
                    agePvGender?.dismiss()
                }
                // Submitting first removes every F10002 tag, so at most one age tag remains
                // afterwards.
                btnSubmit.setOnClickListener {
                    var alldata = useObjectListAdapter.currentList

                    var childlist: ArrayList<String> = ArrayList()
                    curTags.forEach {
                        if (it.startsWith("F10002")) {
                            childlist.add(it)
                        }
                    }
                    childlist.forEach {
                        curTags.remove(it)
                    }

                    val data = mViewModel.getChildFieldOptions()?.get(agePvGenderindex)?.fieldOptionCode
                    // Choosing "F10002O00000" removes the child code and deselects its row, which
                    // leaves no F10002 tag at all.
                    if ("F10002O00000" == data) {
                        curTags.remove(childFieldOptionCode)
                        mViewModel.mViewData.objectselectData.value = curTags
                        viewCache.get(childFieldOptionCode)?.let { data ->
                            alldata.forEach {
                                if (it.code == childFieldOptionCode) {
                                    //去除选择
                                    it.isSelected=false
                                    it.title="孩子"
                                }
                            }
                        }
                    } else {
                        // Any other age adds the child code once, clears the exclusive
                        // "F10001O00000", retitles the row as "孩子 (name)" and adds that age's
                        // code.
                        if (!curTags.contains(childFieldOptionCode)) {
                            curTags.add(childFieldOptionCode)
                            mViewModel.mViewData.objectselectData.value = curTags
                        }
                        alldata.forEach {
                            if (it.code == "F10001O00000") {
                                it.isSelected = false
                            }
                            if (it.code == childFieldOptionCode) {
                                it.isSelected = true
                                it.title = "孩子" + " (" + ageList[agePvGenderindex] + ")"
                            }
                        }
                        if (curTags.contains("F10001O00000")) {
                            curTags.remove("F10001O00000")
                        }
                        if (!curTags.contains(ageCodeList[agePvGenderindex])) {
                            curTags.add(ageCodeList[agePvGenderindex])//添加当前年龄
                            mViewModel.mViewData.objectselectData.value = curTags
                        }
                    }
                    useObjectListAdapter.submitList(alldata)
                    // Closes the dialog only after the edited rows are resubmitted.
                    agePvGender?.dismiss()
                }
            }
            .isAlphaGradient(true)
            .setDividerColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .build()
        // The picker is rebuilt and refilled from ageList on every open.
        agePvGender?.setPicker(ageList)
        agePvGender?.show()
    }

    fun initObserver() {

    }


}
