/*
 * Builds selectable tag TextViews from the options of extended field F10003 and keeps the
 * selection in the activity-scoped EditTagsViewModel. initData reads the current codes from
 * objectselectData, creates one view per option, draws selected ones bold with a black stroke, and
 * caches each view by option code. clickTags then toggles codes in curTags, restyles the affected
 * views through viewCache and writes curTags back to the LiveData. Option F10001O00000 excludes
 * every other F10001 code.
 */
package com.pelraren.zhushou.set.perfectinformation

import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.databinding.MoviegoingIngterestBinding
import com.pelraren.zhushou.set.user.EditTagsViewModel

class MoviegoingInterestFragment : BaseVbFragment<MoviegoingIngterestBinding>() {
    /**
     * Scoped to the activity, so fragments hosted by the same activity share this instance and its
     * selection.
     */
    private val mViewModel: EditTagsViewModel by activityViewModels()
    /**
     * After initData this is the same list object as the LiveData value; it is changed in place
     * and reassigned to notify observers.
     */
    private var curTags = ArrayList<String>()
    /**
     * Seeded with the options already in curTags, then toggled on every click.
     */
    private var curSelect = ArrayList<String>()
    /**
     * Maps an option code to its view, so clicks can restyle views without searching the layout.
     */
    private var viewCache = HashMap<String, TextView>()
    private val ageList = ArrayList<String>()

    private val ageCodeList = ArrayList<String>()

    override fun initView() {
        initData()
        initObserver()
    }


    private fun initData(){
         // Throws if objectselectData has no value yet, so the view model must hold a list before
         // this fragment builds its views.
         curTags = mViewModel.mViewData.objectselectData.value!!
        // Nothing is built when userExtInfo is null; SetViewModel.getUserExtFields is what fills
        // it.
        App.globalInstance.userExtInfo?.forEach {
            if (it.fieldCode == "F10003"){
                it.fieldOptions?.forEach {
                    val view = TextView(App.instance)
                    view.setTextColor(resources.getColor(R.color.black))
                    view.textSize = 14f
                    // The plain option label is kept in hint so clickTags can restore the text
                    // later.
                    view.hint = it.fieldOptionValue
                    // For F10001O00003 the label gets the name of a selected F10002 code other
                    // than F10002O00000, as label + " (" + name + ")"; if several qualify, the
                    // last one in curTags wins.
                    if (it.fieldOptionCode == "F10001O00003") {
                        var value = it.fieldOptionValue
                        curTags.forEach { selectCode ->
                            if (selectCode.startsWith("F10002") && selectCode != "F10002O00000") {
                                mViewModel.getAllFieldOptionsMap()[selectCode]?.let { option ->
                                    if (option.fieldOptionName != null) {
                                        value = it.fieldOptionValue + " (" + option.fieldOptionName + ")"
                                    }
                                }
                            }
                        }
                        view.text = value
                    } else {
                        view.text = it.fieldOptionValue
                    }
                    // Uses this file's dp extension: 72 by 40 dp, with 10 dp padding top and
                    // bottom.
                    view.width = 72.dp
                    view.height = 40.dp
                    view.includeFontPadding = false
                    view.setPadding(0.dp, 10.dp, 0.dp,  10.dp)
                    // 0x11 is Gravity.CENTER, which centers the label both ways.
                    view.gravity = 0x11
                    if (it.fieldOptionCode in curTags) {
                        it.fieldOptionCode?.let { it1 -> curSelect.add(it1) }
                        view.setBackgroundResource(R.drawable.bg_black_stroke_1_corners_8)
                        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        view.setBackgroundResource(R.drawable.bg_gray_corner_8)
                        view.setTextColor(resources.getColor(R.color.black))
                        view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    mViewBind.tagsGroup.addView(view)
                    // Options without a code are shown but not cached, and tapping them does
                    // nothing.
                    it.fieldOptionCode?.let { it1 -> viewCache.put(it1, view) }

                    view.setOnClickListener { _ ->
                        it.fieldOptionCode?.let { it1 -> clickTags(it1) }
                    }
                }

            }
        }
        // Writes the list back once all views are built, which notifies observers of the unchanged
        // selection.
        mViewModel.mViewData.objectselectData.value=curTags

    }

    private fun clickTags(code: String) {

        // Choosing F10001O00000 removes every F10001 code, itself included, and then adds it back,
        // so it is never listed twice.
        if ( "F10001O00000" == code  ) {
            // Codes are collected first because removing them while iterating curTags would throw
            // ConcurrentModificationException.
            val removeTag = ArrayList<String>()
            curTags.forEach {
                if (it.startsWith("F10001")) {
                    removeTag.add(it)
                }
            }
            removeTag.forEach {
                curTags.remove(it)
            }
            curTags.add(code)
            mViewModel.mViewData.objectselectData.value = curTags
            // Every cached view other than the chosen one is drawn unselected and gets its text
            // reset from hint, which also drops any suffix on F10001O00003.
            viewCache.forEach (){
                if(it.key.equals(code)){
                    it.value.setBackgroundResource(R.drawable.bg_black_stroke_1_corners_8)
                    it.value.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }else{
                    it.value.setBackgroundResource(R.drawable.bg_gray_corner_8)
                    it.value.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    it.value.text = it.value.hint?.toString()
                }
            }

        }else {
            // Picking any other F10001 tag drops the exclusive F10001O00000 selection first.
            if (code.startsWith("F10001") && curTags.contains("F10001O00000")) {
                // The LiveData is not set here; the toggle below assigns the updated list.
                curTags.remove("F10001O00000")
                viewCache.get("F10001O00000")?.setBackgroundResource(R.drawable.bg_gray_corner_8)
                viewCache.get("F10001O00000")?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            }
            // A plain toggle; tapping F10001O00000 always takes the first branch, so tapping it
            // again does not deselect it.
            if (curTags.contains(code)) {//取消选中
                curTags.remove(code)
                mViewModel.mViewData.objectselectData.value = curTags
                viewCache.get(code)?.setBackgroundResource(R.drawable.bg_gray_corner_8)
                viewCache.get(code)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                curTags.add(code)
                mViewModel.mViewData.objectselectData.value = curTags
                viewCache.get(code)?.setBackgroundResource(R.drawable.bg_black_stroke_1_corners_8)
                viewCache.get(code)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        // curSelect flips on every click, even on repeated taps of F10001O00000, which stays in
        // curTags.
        if (curSelect.contains(code)) {//取消选中
            curSelect.remove(code)
        } else {
            curSelect.add(code)
        }
    }

    fun initObserver() {

    }


}

// converts dp to pixels, rounded to the nearest pixel
private val Int.dp: Int
    get() {
        val value = toFloat()
        // Zero gives 0; otherwise the value is scaled by density and rounded, e.g. at density
        // 2.75, 40 gives 40 × 2.75 + 0.5 = 110.5, truncated to 110.
        return if (value == 0f) 0 else (App.instance.resources.displayMetrics.density * value + 0.5f).toInt()
    }
