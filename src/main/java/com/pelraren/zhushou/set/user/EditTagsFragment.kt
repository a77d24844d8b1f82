/*
 * Lets the user pick option tags for one profile field and save them. initView builds one TextView
 * per option of the field named by fieldCode and marks the options the user already holds. Taps go
 * through clickTags, and the F10001O00003 option instead opens showPickerChild to choose a child
 * option. Both paths edit curTags, after which syncSelect recomputes curSelect and the look of the
 * save button. On save, every tag in curTags is grouped by its F10001, F10002 or F10003 prefix,
 * and the three groups are passed to EditTagsViewModel.updateUserExtInfo.
 */
package com.pelraren.zhushou.set.user

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.pelraren.database.bean.user.FieldModel
import com.pelraren.database.bean.user.FieldOption
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.databinding.EditTagsFragmentBinding

// dp to px, rounded; 0 stays 0
private val Int.dp: Int
    get() {
        // For example, at a density of 2.75, 72.dp gives 2.75 * 72 + 0.5 = 198.5, which truncates
        // to 198 px.
        val value = toFloat()
        return if (value == 0f) 0 else (App.getInstance().resources.displayMetrics.density * value + 0.5f).toInt()
    }

class EditTagsFragment : BaseVmVbFragment<EditTagsViewModel, EditTagsFragmentBinding>() {
    /**
     * Filled from the "fieldCode" argument by the injector that runs at the start of initView;
     * only options of the field with this code get views.
     */
    @JvmField
    var fieldCode: String = ""

    /**
     * title and tips are also injected from the arguments and shown as they are; a null value
     * leaves the text view empty.
     */
    @JvmField
    var title: String? = null

    @JvmField
    var tips: String? = null

    /**
     * Holds the codes of every option the user has across all fields, not just the options on this
     * screen. Save sends this whole set, so tags of other fields survive an edit here.
     */
    private var curTags = arrayListOf<String>()
    /**
     * The codes in curTags that have a view on this screen; while it is empty, the save button is
     * greyed out and does nothing.
     */
    private var curSelect = arrayListOf<String>()
    /**
     * Maps each option code shown here to its view, so a selection change can restyle that view by
     * code.
     */
    private var viewCache = hashMapOf<String, TextView>()
    /**
     * Names and codes from getChildFieldOptions, filled together the first time the picker is
     * shown; the index the picker returns is used to read both lists.
     */
    private val ageList = arrayListOf<String>() //学习阶段
    private val ageCodeList = arrayListOf<String>() //学习阶段

    override fun initView() {
        // Must run first: it fills fieldCode, title and tips from the arguments through the
        // generated injector, and everything below reads them.
        ARouter.getInstance().inject(this)
        mViewBind.tagsTitle.text = title
        mViewBind.tagsTips.text = tips
        // Seeds curTags with the codes of all options the user already holds, across every field.
        mViewModel.user?.extInfos?.forEach { extInfo ->
            extInfo.fieldOptions?.forEach {
                it.fieldOptionCode?.let { code ->
                    curTags.add(code)
                }
            }
        }
        // Only the field whose code equals fieldCode gets views; every other field is ignored.
        App.getGlobalInstance().userExtInfo?.forEach { field ->
            if (field.fieldCode == fieldCode) {
                field.fieldOptions?.forEach { filedOption ->
                    val textView = TextView(App.getInstance()).apply {
                        setTextColor(this@EditTagsFragment.resources.getColor(R.color.black))
                        textSize = 14f
                        // The hint keeps the plain option value, so clickTags and showPickerChild
                        // can later reset a label that carries a suffix back to it.
                        hint = filedOption.fieldOptionValue
                        // The F10001O00003 label gets the name of a held F10002 option in
                        // parentheses. If several are held, the last match in curTags wins, and
                        // F10002O00000 never adds a suffix.
                        if (filedOption.fieldOptionCode == "F10001O00003") {
                            var tag = filedOption.fieldOptionValue
                            curTags.forEach {
                                if (it.startsWith("F10002") && it != "F10002O00000") {
                                    mViewModel.getAllFieldOptionsMap()[it]?.fieldOptionName?.let { subText ->
                                        tag = "${filedOption.fieldOptionValue} ($subText)"
                                    }
                                }
                            }
                            text = tag
                        } else {
                            text = filedOption.fieldOptionValue
                        }
                        width = 72.dp
                        height = 40.dp
                        includeFontPadding = false
                        setPadding(
                            0.dp, 10.dp, 0.dp, 10.dp
                        )
                        gravity = Gravity.CENTER
                        // Options the user already holds start out selected and are added to
                        // curSelect, so the save button below reflects the stored tags.
                        if (curTags.contains(filedOption.fieldOptionCode)) {
                            filedOption.fieldOptionCode?.let {
                                curSelect.add(it)
                            }
                            setBackgroundResource(R.drawable.bg_black_stroke_1_corners_8)
                            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        } else {
                            setBackgroundResource(R.drawable.bg_gray_corner_8)
                            setTextColor(this@EditTagsFragment.resources.getColor(R.color.black))
                            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        }
                    }
                    mViewBind.tagsGroup.addView(textView)
                    // An option without a code still gets a view, but it is never cached and
                    // tapping it does nothing.
                    filedOption.fieldOptionCode?.let {
                        viewCache[it] = textView
                    }
                    textView.setOnClickListener {
                        filedOption.fieldOptionCode?.let {
                            clickTags(it)
                        }
                    }
                }
            }
        }

        // Applies the same rule as syncSelect, once, for the initial state.
        if (curSelect.size == 0) {
            mViewBind.saveBtn.setBackgroundResource(R.drawable.bg_gray_corner_80)
        } else {
            mViewBind.saveBtn.setBackgroundResource(R.drawable.bg_black_corner_80_selector)
        }

        //保存
        mViewBind.saveBtn.setOnClickListener {
            // Nothing is saved while no option on this screen is selected.
            if (curSelect.size == 0) {
                return@setOnClickListener
            }
            val extInfo = arrayListOf<FieldModel>()
            var isGradeChange = false
            var isPeopleChange = false
            val allData = mViewModel.getAllFieldOptionsMap()
            val jxExtInfos = arrayListOf<FieldOption>()
            val grExtInfos = arrayListOf<FieldOption>()
            val zcExtInfos = arrayListOf<FieldOption>()
            val jx = FieldModel("F10001", null, jxExtInfos)
            val gr = FieldModel("F10002", null, grExtInfos)
            val zc = FieldModel("F10003", null, zcExtInfos)
            // Walks all of curTags, so tags from other fields are resent too. Codes missing from
            // the full options map, or whose option has no code, are dropped, and codes with any
            // other prefix match none of the three branches.
            for (k in curTags) {
                val it = allData[k] ?: continue
                val code = it.fieldOptionCode ?: continue
                if (code.startsWith("F10001")) {
                    // isGradeChange is set by any F10001 tag and isPeopleChange by any F10003 tag;
                    // F10002 tags set neither flag.
                    isGradeChange = true
                    jxExtInfos.add(
                        FieldOption(
                            fieldOptionCode = it.fieldOptionCode,
                            fieldOptionName = null,
                            fieldOptionValue = it.fieldOptionValue
                        )
                    )
                } else if (code.startsWith("F10002")) {
                    grExtInfos.add(
                        FieldOption(
                            fieldOptionCode = it.fieldOptionCode,
                            fieldOptionName = null,
                            fieldOptionValue = it.fieldOptionValue
                        )
                    )
                } else if (code.startsWith("F10003")) {
                    isPeopleChange = true
                    zcExtInfos.add(
                        FieldOption(
                            fieldOptionCode = it.fieldOptionCode,
                            fieldOptionName = null,
                            fieldOptionValue = it.fieldOptionValue
                        )
                    )
                }
            }
            // all three groups are sent, empty ones included
            jxExtInfos.isEmpty()
            extInfo.add(jx)
            grExtInfos.isEmpty()
            extInfo.add(gr)
            zcExtInfos.isEmpty()
            extInfo.add(zc)
            // No request is made when userDb is null. Either way, the screen is popped right after
            // this block, not from inside the request callbacks.
            mViewModel.userDb?.let { user ->
                mViewModel.updateUserExtInfo(user, extInfo)
                // TaskSystemUpload.uploadImproveUsersAndInterests runs only when the saved tags
                // include both an F10001 code and an F10003 code.
                if (isGradeChange && isPeopleChange) {
                    TaskSystemUpload.uploadImproveUsersAndInterests()
                }
            }
            (activity?.supportFragmentManager)?.popBackStack()
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    override fun initObserver() {
    }

    //点击回调
    private fun clickTags(code: String) {
        // F10001O00000 is exclusive: tapping it clears every F10001 and F10002 tag, keeps tags
        // with other prefixes, and selects only itself. Example: curTags [F10001O00001,
        // F10002O00002, F10003O00001] becomes [F10003O00001, F10001O00000].
        if ("F10001O00000" == code) {
            // Codes are collected first and removed afterwards, because removing from curTags
            // while iterating it with forEach would throw a ConcurrentModificationException.
            val others = arrayListOf<String>()
            curTags.forEach {
                if (it.startsWith("F10001") || it.startsWith("F10002")) {
                    others.add(it)
                }
            }
            others.forEach {
                curTags.remove(it)
            }
            curTags.add(code)

            // Every other view on this screen is deselected and its text is reset to its hint,
            // which drops the parenthesised suffix from F10001O00003.
            viewCache.iterator().forEach {
                if (it.key == code) {
                    it.value.setBackgroundResource(R.drawable.bg_black_stroke_1_corners_8)
                    it.value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                } else {
                    it.value.setBackgroundResource(R.drawable.bg_gray_corner_8)
                    it.value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    it.value.text = it.value.hint?.toString()
                }
            }
        } else if ("F10001O00003" == code) {
            // F10001O00003 is never toggled here; the picker callback decides whether it ends up
            // selected.
            showPickerChild(code)
        } else {
            // Any other F10001 pick drops the exclusive F10001O00000 first, then toggles the tapped
            // code.
            if (code.startsWith("F10001") && curTags.contains("F10001O00000")) {
                curTags.remove("F10001O00000")
                viewCache["F10001O00000"]?.setBackgroundResource(R.drawable.bg_gray_corner_8)
                viewCache["F10001O00000"]?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            // Codes of any prefix reach this toggle, but only F10001 codes clear F10001O00000 in
            // the step above.
            if (curTags.contains(code)) {
                curTags.remove(code)
                viewCache[code]?.setBackgroundResource(R.drawable.bg_gray_corner_8)
                viewCache[code]?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            } else {
                curTags.add(code)
                viewCache[code]?.setBackgroundResource(R.drawable.bg_black_stroke_1_corners_8)
                viewCache[code]?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
        }
        // Runs after every branch, so curSelect and the save button follow the new curTags.
        syncSelect()
    }

    // curSelect is rebuilt from the options of this screen that curTags holds, and the save button
    // follows it.
    private fun syncSelect() {
        curSelect.clear()
        // For example, with views for F10001O00001 and F10001O00002 and curTags [F10001O00002,
        // F10003O00001], curSelect becomes [F10001O00002].
        viewCache.keys.filterTo(curSelect) { curTags.contains(it) }
        if (curSelect.size == 0) {
            mViewBind.saveBtn.setBackgroundResource(R.drawable.bg_gray_corner_80)
        } else {
            mViewBind.saveBtn.setBackgroundResource(R.drawable.bg_black_corner_80_selector)
        }
    }

    //选择学生身份
    private fun showPickerChild(childFieldOptionCode: String) {
        // The lists are built once and reused on later shows; a null name or a null code is
        // skipped only in its own list.
        if (ageList.isEmpty()) {
            mViewModel.getChildFieldOptions()?.forEach {
                it.fieldOptionName?.let { it1 -> ageList.add(it1) }
                it.fieldOptionCode?.let { it1 -> ageCodeList.add(it1) }
            }
        }
        // The callback receives the selected row in options1; options2, options3 and v are not
        // used.
        val pvOptions = OptionsPickerBuilder(
            requireContext()
        ) { options1: Int, options2: Int, options3: Int, v: View? ->
            //改变成选择代码
            val jxExtInfos = arrayListOf<String>()
            // Every F10002 tag is removed before the pick is applied, so a previous child choice
            // never stays behind.
            curTags.forEach {
                if (it.startsWith("F10002")) {
                    jxExtInfos.add(it)
                }
            }
            jxExtInfos.forEach {
                curTags.remove(it)
            }

            // Picking F10002O00000 deselects F10001O00003 and resets its label to the hint.
            if (mViewModel.getChildFieldOptions()?.get(options1)?.fieldOptionCode == "F10002O00000") {
                if (curTags.contains(childFieldOptionCode)) {
                    curTags.remove(childFieldOptionCode)
                }
                viewCache[childFieldOptionCode]?.apply {
                    text = hint?.toString()
                    setBackgroundResource(R.drawable.bg_gray_corner_8)
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            } else {
                // Any other pick selects F10001O00003, labels it as hint plus picked name (hint A
                // with name B gives "A (B)"), removes the exclusive F10001O00000, and adds the
                // picked child code.
                if (!curTags.contains(childFieldOptionCode)) {
                    curTags.add(childFieldOptionCode)
                }
                viewCache[childFieldOptionCode]?.apply {
                    text = "$hint (${ageList[options1]})"
                    setBackgroundResource(R.drawable.bg_black_stroke_1_corners_8)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }

                if (curTags.contains("F10001O00000")) {
                    curTags.remove("F10001O00000")
                    viewCache["F10001O00000"]?.setBackgroundResource(R.drawable.bg_gray_corner_8)
                    viewCache["F10001O00000"]?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                if (!curTags.contains(ageCodeList[options1])) {
                    curTags.add(ageCodeList[options1])
                }
            }
            // Restyles the save button and rebuilds curSelect from the edited curTags.
            syncSelect()
        }.setSubmitColor(resources.getColor(R.color.common_commit))
            .setCancelColor(resources.getColor(R.color.common_cancel))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(3f)
            .isAlphaGradient(true)
            .setDividerColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .build<String>()
        // The picker rows are the ageList names, which are filled above before the picker is
        // shown.
        pvOptions.setPicker(ageList)
        pvOptions.show()
    }
}
