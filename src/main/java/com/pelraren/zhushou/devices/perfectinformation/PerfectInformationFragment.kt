/*
 * Runs a two-page setup screen: the first page asks who else uses the device and the second asks
 * about movie-watching interests, with page changes driven only by the buttons. Selected tags live
 * in an EditTagsViewModel shared at activity scope. An observer copies them into objectCurtags and
 * sets the continue button's alpha from the tags that apply to the current page. An enabled
 * continue press calls commitUseObject, then either moves to page 1 or, on page 1, uploads the
 * task unless skip was pressed and pops the whole stack.
 */
package com.pelraren.zhushou.devices.perfectinformation

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.pelraren.database.bean.user.FieldModel
import com.pelraren.database.bean.user.FieldOption
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.databinding.FragmentPerfectInformationBinding
import com.pelraren.zhushou.set.perfectinformation.UseObjectAndInterestAdapter
import com.pelraren.zhushou.set.user.EditTagsViewModel

class PerfectInformationFragment : BaseVbFragment<FragmentPerfectInformationBinding>() {
    /**
     * Scoped to the host activity, so the tag selection outlives this fragment and any other
     * fragment of the same activity requesting it gets this instance.
     */
    private val mViewModel: EditTagsViewModel by activityViewModels()
    /**
     * Holds the latest full tag list from the observer, and commitUseObject reads from it.
     */
    var objectCurtags : ArrayList<String> = arrayListOf()
    var moviegoingINterestCurtags : ArrayList<String> = arrayListOf()
    /**
     * Set by the jump button and never reset, so any skip stops the task upload for the rest of
     * this fragment's life.
     */
    private var isSkip = false

    override fun initView() {
        initClick()
        initObserver()
        mViewBind.objectAndInterestVp2.adapter = UseObjectAndInterestAdapter(this)
        // Swiping is off so that only the buttons change pages and the alpha rules stay matched to
        // the page.
        mViewBind.objectAndInterestVp2.isUserInputEnabled = false
        mViewBind.objectAndInterestVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 按字段编码拆分已选标签: 使用对象 / 观影兴趣
                val selectTheObject = arrayListOf<String>()
                val selectMovieWatchingTime = arrayListOf<String>()
                // A null value leaves both lists empty, which dims the button on either page.
                mViewModel.mViewData.objectselectData.value?.apply {
                    this.forEach {
                        if (it.startsWith("F10001")) {
                            selectTheObject.add(it)
                        }else if (it.startsWith("F10003")) {
                            selectMovieWatchingTime.add(it)

                        }
                    }
                }

                // Position 1 is the interest page and any other position is treated as the usage
                // page. Example: with only an F10003 tag selected, going back to page 0 gives
                // alpha 0.5.
                when(position){
                    1 -> {
                        mViewBind.two.setBackgroundColor(Color.BLACK)
                        mViewBind.three.background = resources.getDrawable(R.drawable.bg_solid_black_radius_200)
                        mViewBind.titleTip.text = "你的观影兴趣是?"
                        mViewBind.tvContinue.text = "保存"
                        if (selectMovieWatchingTime.size == 0) {
                            mViewBind.tvContinue.alpha = 0.5F
                        } else {
                            mViewBind.tvContinue.alpha = 1F
                        }
                    }
                    else -> {
                        mViewBind.two.setBackgroundColor(Color.parseColor("#EAEAEE"))
                        mViewBind.three.background = resources.getDrawable(R.drawable.bg_solid_eaeaee_radius_200)
                        mViewBind.titleTip.text = "设备除了你之外还有其他人使用吗?"
                        mViewBind.tvContinue.text = "下一步"
                        if (selectTheObject.size == 0) {
                            mViewBind.tvContinue.alpha = 0.5F
                        } else {
                            mViewBind.tvContinue.alpha = 1F
                        }

                    }

                }
            }
        })
    }
    private fun initClick() {
        mViewBind.jump.setOnClickListener {
            // On page 0 skip moves to the interest page without committing, and on page 1 it
            // closes everything without committing.
            if (mViewBind.objectAndInterestVp2.currentItem == 0) {
                mViewBind.objectAndInterestVp2.setCurrentItem(1,true)
            }else {
                popBackAllStack()
            }
            // Assigned after navigating, so it is true whichever page the skip happened on.
            isSkip = true
        }
        mViewBind.toolBack.setOnClickListener {
            if (mViewBind.objectAndInterestVp2.currentItem == 0) {
                popBackStack()
            }else {
                mViewBind.objectAndInterestVp2.setCurrentItem(0,true)
            }
        }
        mViewBind.tvContinue.setOnClickListener {
            // Alpha doubles as the enabled flag, and the exact float comparison matches because
            // only 0.5F and 1F are ever assigned.
            if (mViewBind.tvContinue.alpha == 1F) {
            // Runs on both pages, so page-0 tags are sent on "next" and sent again together with
            // the interests on "save".
            commitUseObject()
                if (mViewBind.objectAndInterestVp2.currentItem == 0) {
                    mViewBind.objectAndInterestVp2.setCurrentItem(1,true)
                }else {
                    if (isSkip.not()) {
                        // 观影兴趣完成 上报 填写用户对象和观影习惯任务
                        TaskSystemUpload.uploadImproveUsersAndInterests()
                    }
                    popBackAllStack()
                }
            }
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
    fun initObserver() {
        // Runs on each change to the tag list. A current page other than 0 or 1 leaves the alpha
        // as it is.
        mViewModel.mViewData.objectselectData.observe(this) {
            objectCurtags = it
            val selectTheObject = arrayListOf<String>()
            val selectMovieWatchingTime = arrayListOf<String>()
            it.forEach {tag->
                if (tag.startsWith("F10001")) {
                    selectTheObject.add(tag)
                }else if (tag.startsWith("F10003")) {
                    selectMovieWatchingTime.add(tag)

                }
            }
            if (mViewBind.objectAndInterestVp2.currentItem == 0) {
                if (selectTheObject.size == 0) {
                    mViewBind.tvContinue.alpha = 0.5F
                } else {
                    mViewBind.tvContinue.alpha = 1F
                }
            }else if (mViewBind.objectAndInterestVp2.currentItem == 1)  {
                if (selectMovieWatchingTime.size == 0) {
                    mViewBind.tvContinue.alpha = 0.5F
                } else {
                    mViewBind.tvContinue.alpha = 1F
                }
            }

        }
    }

    /**
     * Sends three field models every time, including empty ones, so a field with no selected
     * option still goes out with an empty list.
     */
    fun commitUseObject() {
        val listModel = arrayListOf<FieldModel>()
        val countlistModel1 = arrayListOf<FieldOption>()
        val countlistModel2 = arrayListOf<FieldOption>()
        val countlistModel3 = arrayListOf<FieldOption>()
        val model1 = FieldModel("F10001", null, countlistModel1)
        val model2 = FieldModel("F10002", null, countlistModel2)
        val model3 = FieldModel("F10003", null, countlistModel3)
        mViewModel.getAllFieldOptionsMap().apply {
            objectCurtags.forEach {
                // Tags missing from the map or with an empty option code are dropped. The branch
                // is picked by the option code's prefix, not by the tag string, so an F10002 code
                // fills model2 even though neither page's button check counts F10002.
                val fieldBean = this.get(it)
                if (!fieldBean?.fieldOptionCode.isNullOrEmpty()) {
                    if (fieldBean?.fieldOptionCode!!.startsWith("F10001")) {
                        val countModel = FieldOption(fieldBean?.fieldOptionCode, null,
                            fieldBean?.fieldOptionValue)
                        countlistModel1.add(countModel)
                    }else if (fieldBean?.fieldOptionCode!!.startsWith("F10002")) {
                        val countModel = FieldOption(fieldBean?.fieldOptionCode, null,
                            fieldBean?.fieldOptionValue)
                        countlistModel2.add(countModel)
                    }else if (fieldBean?.fieldOptionCode!!.startsWith("F10003")) {
                        val countModel = FieldOption(fieldBean?.fieldOptionCode, null,
                            fieldBean?.fieldOptionValue)
                        countlistModel3.add(countModel)
                    }
                }

            }

        }
        listModel.add(model1)
        listModel.add(model2)
        listModel.add(model3)
        // If userDb is null, nothing is sent and the caller still moves on as if it had been.
        mViewModel.userDb?.let { mViewModel.updateUserExtInfo(it,listModel) }

    }


}
