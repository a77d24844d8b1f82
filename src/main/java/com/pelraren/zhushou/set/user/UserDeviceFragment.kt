/*
 * Shows the options of one user profile field, chosen by fieldCode, as a list of selectable rows,
 * and saves the chosen option codes back to the user. initView injects the route arguments, sets
 * up the RecyclerView and calls initData. initData seeds curTags with every option code already
 * stored for the user and builds the rows from the global field list. Row taps go to clickTags,
 * which keeps curTags and the rows' isSelected flags in step by hand. The F10001O00003 row instead
 * opens a picker that adds one F10002 code. The confirm button groups curTags by prefix into three
 * FieldModels, saves them and pops the back stack.
 */
package com.pelraren.zhushou.set.user

import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.pelraren.database.bean.user.FieldModel
import com.pelraren.database.bean.user.FieldOption
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.zhushou.set.R
import com.pelraren.zhushou.set.databinding.UserDeviceFragmentBinding

@Keep
class UserDeviceFragment : BaseVmVbFragment<EditTagsViewModel, UserDeviceFragmentBinding>() {


    @JvmField
    @Autowired
    var title: String? = null

    /**
     * Rows are built only from the global ext-info entry whose fieldCode equals this value.
     */
    @JvmField
    @Autowired
    var fieldCode: String = ""
    /**
     * Chosen option codes; this list, not the rows' isSelected flags, is what the confirm button
     * saves.
     */
    private var curTags: ArrayList<String> = ArrayList()
    private var objectadapter: ObjectListAdapter = ObjectListAdapter()
    /**
     * Rows keyed by option code; the picker handlers only check whether a key is present.
     */
    private var viewCache: MutableMap<String, ObjectListItem> = HashMap()
    /**
     * Option names from getChildFieldOptions, filled on the first picker call; a picker index i
     * gives the row suffix ageList[i].
     */
    private val ageList = arrayListOf<String>()
    /**
     * Option codes at the same indexes as ageList; they stay aligned only while every child option
     * has both a name and a code.
     */
    private val ageCodeList = arrayListOf<String>()

    /**
     * Built by initData and emptied in onPause.
     */
    private var objectlist: MutableList<ObjectListItem> = mutableListOf()


    var agePvGender: OptionsPickerView<String>? = null
    /**
     * Picker index, preset to match ageOption and then updated by the wheel's change listener.
     */
    var agePvGenderindex = 0
    /**
     * Name of the stored F10002 option found in initData, used to preset the picker.
     */
    var ageOption = ""


    override fun isInsetsSystemWindow(): Boolean = true


    /**
     * inject must run first so title and fieldCode are set before the title is shown and initData
     * filters by fieldCode.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)
        mViewBind.objectList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.objectList.adapter = objectadapter
        mViewBind.objectList.itemAnimator = null
        mViewBind.toolTitle.text = title
        initClick()
        initData()
    }

    private fun initData() {

        // Codes from all of the user's fields are collected, not only this screen's field, so the
        // save can rebuild all three groups.
        mViewModel.getUser()?.extInfos?.forEach {
            it.fieldOptions?.forEach { option ->
                option.fieldOptionCode?.let { code -> curTags.add(code) }

            }
        }

        // the "无" (none) item is held back and appended at the end of the list
        var lastItem: ObjectListItem? = null
        App.getGlobalInstance().userExtInfo?.forEach {
            if (it.fieldCode == fieldCode) {
                it.fieldOptions?.forEach { option ->
                    val objectItem = ObjectListItem("", "", false)
                    // For each stored F10002 tag other than F10002O00000, the row title gets that
                    // option's name as a suffix; e.g. value V and name N give "V (N)". If several
                    // match, the last one wins.
                    if (option.fieldOptionCode == "F10001O00003") {
                        var childUserName: String? = option.fieldOptionValue
                        curTags.forEach { childFiled ->
                            if (childFiled.startsWith("F10002") && childFiled != "F10002O00000") {
                                mViewModel.getAllFieldOptionsMap()[childFiled]?.let { childSelectOption ->
                                    childSelectOption.fieldOptionName?.let { optionGender ->

                                        childUserName = "${option.fieldOptionValue} (${optionGender})"
                                        ageOption = optionGender


                                    }
                                }
                            }
                        }
                        childUserName?.let {
                            objectItem.title = it
                            objectItem.code = option.fieldOptionCode.toString()
                        }
                    } else {
                        option.fieldOptionValue?.let {
                            objectItem.title = it
                            objectItem.code = option.fieldOptionCode.toString()
                        }

                    }
                    // A row starts selected only if its code is already in curTags.
                    objectItem.isSelected = curTags.contains(option.fieldOptionCode) //是否选中
                    option.fieldOptionCode?.let { optionCode ->
                        viewCache[optionCode] = objectItem
                    }
                    // The same handler is set on every pass, so one listener ends up in effect.
                    objectadapter.setOnItemClick { _, item, _ ->
                        clickTags(item.code)
                    }
                    if (objectItem.title != "无") {
                        objectlist.add(objectItem)
                    } else {
                        lastItem = objectItem
                    }
                }
            }
        }

        // Added after all other rows so it is always shown last.
        lastItem?.let {
            objectlist.add(it)
        }
        objectadapter.submitList(objectlist)
    }

    private fun initClick() {
        mViewBind.toolBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // Maps every code in curTags through getAllFieldOptionsMap and sorts it by prefix; codes
        // missing from the map or with other prefixes are dropped. All three FieldModels are
        // always sent, even when empty. Example: curTags [F10001O00000, F10003O00002] gives one
        // F10001 option, an empty F10002 list and one F10003 option, and sets isAge and isHobby.
        mViewBind.toolSure.setOnClickListener {
            val list: MutableList<FieldModel> = mutableListOf()

            val allFieldOptionList = mViewModel.getAllFieldOptionsMap()

            var isAge = false
            // This local list shadows the ageOption field inside this listener.
            val ageOption: MutableList<FieldOption> = mutableListOf()

            val positionOption: MutableList<FieldOption> = mutableListOf()
            var isHobby = false

            //兴趣
            val hobbyOption: MutableList<FieldOption> = mutableListOf()

            val ageFieldOption = FieldModel("F10001", null, ageOption)
            val positionFieldOption = FieldModel("F10002", null, positionOption)
            val hobbyFieldOption = FieldModel("F10003", null, hobbyOption)

            curTags.forEach { code ->
                allFieldOptionList[code]?.let {
                    it.fieldOptionCode?.let { codeWhere ->
                        when {
                            codeWhere.startsWith("F10001") -> {
                                isAge = true
                                ageOption.add(FieldOption(it.fieldOptionCode, null, it.fieldOptionValue))
                            }
                            codeWhere.startsWith("F10002") -> {
                                positionOption.add(FieldOption(it.fieldOptionCode, null, it.fieldOptionValue))
                            }
                            codeWhere.startsWith("F10003") -> {
                                isHobby = true
                                hobbyOption.add(FieldOption(it.fieldOptionCode, null, it.fieldOptionValue))
                            }
                            else -> {
                            }
                        }
                    }

                }
            }
            if (!ageOption.isNullOrEmpty()) {
            }
            list.add(ageFieldOption)
            if (!positionOption.isNullOrEmpty()) {
            }
            list.add(positionFieldOption)
            if (!hobbyOption.isNullOrEmpty()) {
            }
            list.add(hobbyFieldOption)
            // Saving and uploading need userDb, but the back stack is popped either way.
            mViewModel.userDb?.let {
                mViewModel.updateUserExtInfo(it, list)
                //上报
                if (isAge && isHobby) {
                    TaskSystemUpload.uploadImproveUsersAndInterests()
                }
            }
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun clickTags(code: String) {
        // Rows are changed in place and the same list is resubmitted, which is why
        // notifyDataSetChanged is also called at the end.
        val currentList = objectadapter.getCurrentList()
        // F10001O00000 is exclusive: choosing it drops every other F10001 tag and the child's
        // F10002 tag, deselects all other rows and resets the child row title to "孩子".
        if ("F10001O00000" == code) {
            val deleteTag = ArrayList<String>()
            curTags.forEach {
                if (it.startsWith("F10001") || it.startsWith("F10002")) {
                    deleteTag.add(it)
                }
            }
            deleteTag.forEach {
                curTags.remove(it)
            }
            curTags.add(code)

            currentList.forEach {
                if (it.code == code) {
                    it.isSelected = true
                } else {
                    it.isSelected = false
                    if (it.code == "F10001O00003") {
                        it.title = "孩子"
                    }

                }

            }
        } else if ("F10001O00003" == code) {
            // Nothing changes here; curTags and the row are updated only when a picker choice is
            // confirmed.
            showPickerChild(code)

        } else {

            // Any other F10001 tag clears the exclusive F10001O00000 choice before toggling itself.
            if (code.startsWith("F10001") && curTags.contains("F10001O00000")) {
                curTags.remove("F10001O00000")
            }
            // Toggles the tapped row and always clears the F10001O00000 row; e.g. tapping
            // F10003O00001 twice selects it and then deselects it.
            currentList.forEach {
                if (it.code == "F10001O00000") {
                    it.isSelected = false
                }
                if (it.code == code) {
                    it.isSelected = !it.isSelected
                }
            }
            // Mirrors the row toggle in curTags.
            if (curTags.contains(code)) {
                curTags.remove(code)
            } else {
                curTags.add(code)
            }

        }


        // Because the items were changed in place, notifyDataSetChanged forces every row to rebind
        // with its new flags and titles.
        objectadapter.submitList(currentList)
        objectadapter.notifyDataSetChanged()
    }

    override fun initObserver() {

    }

    /**
     * 弹窗条目选择
     */


    private fun showPickerChild(childFieldOptionCode: String) {

        // The lists fill only once, so later calls reuse them and the preset index from ageOption
        // is computed only then.
        if (ageList.isNullOrEmpty()) {
            mViewModel.getChildFieldOptions()?.forEachIndexed { index, data ->
                data.fieldOptionName?.let { genter ->
                    ageList.add(genter)
                    if (genter == ageOption) {
                        agePvGenderindex = index


                    }
                }
                data.fieldOptionCode?.let { code ->
                    ageCodeList.add(code)
                }

            }
        }

        // A new picker is built on each call. This builder callback and the custom submit button
        // below apply the same rules, one using optionsPos and the other agePvGenderindex.
        agePvGender = OptionsPickerBuilder(
            requireContext()
        ) { optionsPos: Int, options1: Int, options2: Int, v: View? ->


            val currentList: MutableList<ObjectListItem> = objectadapter.getCurrentList()
            // All F10002 tags are dropped first, so at most one stays after a choice.
            val deleteTag = ArrayList<String>()
            curTags.forEach {
                if (it.startsWith("F10002")) {
                    deleteTag.add(it)
                }
            }
            deleteTag.forEach {
                curTags.remove(it)
            }
            // Choosing F10002O00000 removes F10001O00003 and resets the row. Any other choice
            // selects the row, clears F10001O00000 and adds the chosen code; e.g. index 1 with
            // name N and code C gives the title "孩子 (N)" and adds F10001O00003 and C to curTags.
            if (mViewModel.getChildFieldOptions()?.get(optionsPos)?.fieldOptionCode == "F10002O00000") {
                if (curTags.contains(childFieldOptionCode)) {
                    curTags.remove(childFieldOptionCode)
                }

                viewCache[childFieldOptionCode]?.let {
                    currentList.forEach {
                        if (it.code == childFieldOptionCode) {
                            it.isSelected = false
                            it.title = "孩子"
                        }
                    }

                }


            } else {
                if (!curTags.contains(childFieldOptionCode)) {
                    curTags.add(childFieldOptionCode)
                }

                currentList.forEach {

                    if (it.code == "F10001O00000") {
                        it.isSelected = false
                    }

                    if (it.code == childFieldOptionCode) {
                        it.isSelected = true
                        it.title = "孩子 (${ageList[optionsPos]})"
                    }
                }

                if (curTags.contains("F10001O00000")) {
                    curTags.remove("F10001O00000")
                }
                if (!curTags.contains(ageCodeList[optionsPos])) {
                    curTags.add(ageCodeList[optionsPos])
                }

            }


            objectadapter.submitList(currentList)

        }.setSubmitColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_commit))//确定按钮文字颜色
            .setCancelColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_cancel))//取消按钮文字颜色
            .setContentTextSize(16)//设置滚轮文字大小
            .setLineSpacingMultiplier(3.0f)//行间距
            .setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int ->
                agePvGenderindex = options1
            }
            .setLayoutRes(
                R.layout.pickerview_options
            ) { v ->
                val btnCancel = v.findViewById<Button>(R.id.btnCancel)
                val btnSubmit = v.findViewById<Button>(R.id.btnSubmit)
                btnCancel.setOnClickListener {
                    agePvGender?.dismiss()
                }
                // The custom layout's button repeats the builder callback's rules, then forces a
                // rebind and closes the picker.
                btnSubmit.setOnClickListener {

                    val currentList: MutableList<ObjectListItem> = objectadapter.getCurrentList()
                    val deleteTag = ArrayList<String>()
                    curTags.forEach {
                        if (it.startsWith("F10002")) {
                            deleteTag.add(it)
                        }
                    }
                    deleteTag.forEach {
                        curTags.remove(it)
                    }
                    if (mViewModel.getChildFieldOptions()?.get(agePvGenderindex)?.fieldOptionCode == "F10002O00000") {
                        if (curTags.contains(childFieldOptionCode)) {
                            curTags.remove(childFieldOptionCode)
                        }

                        viewCache[childFieldOptionCode]?.let {
                            currentList.forEach {
                                if (it.code == childFieldOptionCode) {
                                    it.isSelected = false
                                    it.title = "孩子"
                                }
                            }

                        }


                    } else {
                        if (!curTags.contains(childFieldOptionCode)) {
                            curTags.add(childFieldOptionCode)
                        }

                        currentList.forEach {

                            if (it.code == "F10001O00000") {
                                it.isSelected = false
                            }

                            if (it.code == childFieldOptionCode) {
                                it.isSelected = true
                                it.title = "孩子 (${ageList[agePvGenderindex]})"
                            }
                        }

                        if (curTags.contains("F10001O00000")) {
                            curTags.remove("F10001O00000")
                        }
                        if (!curTags.contains(ageCodeList[agePvGenderindex]))
                            curTags.add(ageCodeList[agePvGenderindex])

                    }


                    objectadapter.submitList(currentList)
                    objectadapter.notifyDataSetChanged()
                    agePvGender?.dismiss()
                }

            }
            .isAlphaGradient(true)
            .setDividerColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .build()
        // setSelectOptions opens the wheel on the preset index, e.g. the stored child option's
        // position.
        agePvGender?.setPicker(ageList)
        agePvGender?.setSelectOptions(agePvGenderindex)
        agePvGender?.show()


    }

    /**
     * The rows are rebuilt only when initData runs again.
     */
    override fun onPause() {
        super.onPause()
        objectlist.clear()
    }


}
