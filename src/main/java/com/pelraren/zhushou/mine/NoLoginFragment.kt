/*
 * Shows the not-logged-in mine screen: avatar and nickname lead to login, and a three-column grid
 * of guide categories leads to web pages. Categories come from NoLoginViewModel, and each update
 * refreshes both the grid and the topic id used by the More link.
 */
package com.pelraren.zhushou.mine

import androidx.recyclerview.widget.GridLayoutManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.mine.databinding.MineNologinFragmentBinding

class NoLoginFragment : BaseVmVbFragment<NoLoginViewModel, MineNologinFragmentBinding>() {

    private val guideAdapter = MineNologinGuideAdapter()

    /**
     * Empty until categories arrive, so an early More tap opens GUIDE_LIST with nothing appended.
     */
    private var guideTopicId: String = ""


    override fun initView() {
        initUsageGuide()
        mViewModel.getCategoryInfo()
    }

    override fun initObserver() {
        mViewModel.mViewData.categoryInfoLiveData.observe(this) {
            guideAdapter.submitList(it)
            // Takes the first item's topicId, or "0" when the list is empty.
            guideTopicId = (it.firstOrNull()?.topicId ?: 0).toString()
        }


    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }


    private fun initUsageGuide() {

        mViewBind.mineUserAvatar.setOnClickListener {
            openLoginFragment()
        }
        mViewBind.mineUserNick.setOnClickListener {
            openLoginFragment()
        }
        mViewBind.llUsageGuideMore.setOnClickListener {
            openWebFragment(
                url = H5Url.GUIDE_LIST + guideTopicId
            )
        }
        mViewBind.userSocialList.layoutManager = GridLayoutManager(context, 3)
        mViewBind.userSocialList.adapter = guideAdapter
        mViewBind.userSocialList.itemAnimator = null
        // For topicId 5 and id 12 the URL ends in "5&selectedTab=12".
        guideAdapter.setOnItemClick { view, item, position ->
            openWebFragment(
                url = H5Url.GUIDE_LIST + item.topicId + "&selectedTab=" + item.id
            )
        }

    }
}
