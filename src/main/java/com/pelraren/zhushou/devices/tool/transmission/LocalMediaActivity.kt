/*
 * Hosts a screen of four local-media pages (image, video, audio, document) in a ViewPager2 that a
 * custom tab strip drives. initView sets up the title, then the tabs, then the pages. Tab order
 * and fragment order must match, because the clicked tab position is passed straight to the pager
 * as the page index. Swiping is switched off, so tab clicks are the only way to change pages, and
 * the left title-bar button closes the activity.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hjq.bar.OnTitleBarListener
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.frame.base.fragment.BaseFragment
import com.pelraren.frame.base.widget.HorizontalTabLayout
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityLocalMediaBinding
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalAudioFragment
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalDocFragment
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalImageFragment
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalVideoFragment

class LocalMediaActivity : BaseVbActivity<ActivityLocalMediaBinding>() {
    private var viewPagerAdapter: LocalMediaViewPagerAdapter? = null
    private var fragmentList: List<BaseFragment>? = null

    companion object {
        /**
         * Plain launcher with no extras, so the pager opens on its default first page, the image
         * tab.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LocalMediaActivity::class.java))
        }
    }

    override fun initView() {
        initTitle()
        initTab()
        initData()
    }

    private fun initTitle() {
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {

            }

            override fun onTitleClick(view: View) {

            }
        })
    }

    private fun initTab() {
        val tabTitleImage = getString(R.string.local_media_transfer_tab_image)
        val tabTitleVideo = getString(R.string.local_media_transfer_tab_video)
        val tabTitleMusic = getString(R.string.local_media_transfer_tab_audio)
        val tabTitleEd = getString(R.string.local_media_transfer_tab_doc)
        // Tabs are added in the same order as the fragments in initData: tab 0 maps to the image
        // page and tab 3 to the document page.
        mViewBind.tabLayout.addTab(tabTitleImage)
        mViewBind.tabLayout.addTab(tabTitleVideo)
        mViewBind.tabLayout.addTab(tabTitleMusic)
        mViewBind.tabLayout.addTab(tabTitleEd)
        mViewBind.tabLayout.setTabClick(object : HorizontalTabLayout.TabClick {
            override fun onClickTab(pos: Int) {
                // Passing false jumps without a scroll animation, so going from tab 0 to tab 3
                // does not slide past the video and audio pages.
                mViewBind.viewPager.setCurrentItem(pos, false)
            }
        })

    }

    private fun initData() {
        val fragmentList = ArrayList<BaseFragment>()
        fragmentList.add(LocalImageFragment())
        fragmentList.add(LocalVideoFragment())
        fragmentList.add(LocalAudioFragment())
        fragmentList.add(LocalDocFragment())
        // All four fragments are created up front, and the adapter returns these same instances
        // instead of building them per position.
        viewPagerAdapter = LocalMediaViewPagerAdapter(this, fragmentList)
        mViewBind.viewPager.adapter = viewPagerAdapter
        // With swiping disabled, page changes come only from the setCurrentItem call in the tab
        // listener.
        mViewBind.viewPager.isUserInputEnabled = false
        // Four pages with a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // any fragment's view.
        mViewBind.viewPager.offscreenPageLimit = 4
        this.fragmentList = fragmentList

    }

    class LocalMediaViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val mediaFragmentList: List<BaseFragment>
    ) : FragmentStateAdapter(fragmentActivity) {


        override fun getItemCount(): Int = mediaFragmentList.size

        /**
         * Position stays within 0..3 because getItemCount reports the size of this same list.
         */
        override fun createFragment(position: Int): Fragment = mediaFragmentList[position]
    }
}
