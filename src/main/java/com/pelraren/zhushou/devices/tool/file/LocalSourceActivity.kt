/*
 * Hosts a ViewPager of local media pages (pictures, video, music, and a documents page only when
 * opened from the transmission flow) under a collapsing title bar. The title bar's return,
 * transfer and select-all buttons are routed through onClick to whichever page is current, but
 * only the video page (index 1) and music page (index 2) act on them. onPageSelected keeps
 * currtSeletedPositon up to date, and the fragment references are set when the adapter builds its
 * list and refreshed in instantiateItem. dispatchTouchEvent swallows mostly horizontal moves while
 * the current video or music page has selected items.
 */
package com.pelraren.zhushou.devices.tool.file

import android.Manifest
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.utils.AllUtils
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentLocalSourceBinding
import com.pelraren.zhushou.devices.tool.file.localsource.FileFragmentLocalSource
import com.pelraren.zhushou.devices.tool.file.localsource.MusicFragmentLocalSource
import com.pelraren.zhushou.devices.tool.file.localsource.PicFragmentLocalSource
import com.pelraren.zhushou.devices.tool.file.localsource.VideoFragmentLocalSource
import kotlin.math.abs

class LocalSourceActivity : BaseVbActivity<FragmentLocalSourceBinding>(), ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Set only by initIntent and read by the title bar, the page-selection handler and
     * initFragment, so it must be set before initTopBar and initVp run.
     */
    var fromTransmissionFileActivity: Boolean = false

    /**
     * Holds -1 until onPageSelected first runs; while it is -1, every select-all, transfer and
     * touch-intercept branch below matches nothing.
     */
    private var currtSeletedPositon: Int = -1

    /**
     * Page indexes, not media codes: they match the order in initFragment, where video is added
     * second and music third.
     */
    private val video_type = 1
    private val music_type = 2
    var videoSendFile: Boolean = false
    var musicSendFile: Boolean = false
    var tranferFileCountFinish: Int = 0
    /**
     * Touch-down point used to measure a move; ACTION_UP resets it to 0.
     */
    var mStartX: Int = 0
    var mStartY: Int = 0

    /**
     * Kept so the activity can forward button actions and read selections; both stay null until
     * the adapter is built.
     */
    var mVideoFragment: VideoFragmentLocalSource? = null
    var mMusicFragment: MusicFragmentLocalSource? = null

    override fun initView() {
        // 本地资源需要存储权限
        if (!PermissionX.isGranted(
                this@LocalSourceActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // No result handler is passed, so the result of this request is not handled here and
            // setup continues below.
            PermissionX.init(this@LocalSourceActivity)
                .permissions(
                    arrayListOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                .request(null)
        }
        // Order matters: initIntent sets fromTransmissionFileActivity, which both the top bar and
        // the adapter's page list read.
        initIntent()
        initTopBar()
        initVp()
    }

    private fun initIntent() {
        val inte = intent
        if ("transmissionFileActivity" == inte.getStringExtra("type")) {
            fromTransmissionFileActivity = true
        }
    }

    private fun initTopBar() {
        mViewBind.collapsingLayoutTitleBar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)//设置展开后的字体为加粗
        mViewBind.collapsingLayoutTitleBar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)//设置缩放后的字体为加粗
        mViewBind.layoutTitleBar.ivReturnTitleBar.setOnClickListener(this)
        mViewBind.collapsingLayoutTitleBar.title = getString(R.string.local_file_title)
        if (fromTransmissionFileActivity) {
            mViewBind.collapsingLayoutTitleBar.title = getString(R.string.file_transmission_file)
        }
        if (fromTransmissionFileActivity) {
            mViewBind.layoutTitleBar.tvChooseTitleBar.text = getString(R.string.chuan_shu)
            // The transfer button stays hidden until a video or music page is selected;
            // onPageSelected toggles it from then on.
            showTranferTitle(false)
            mViewBind.layoutTitleBar.tvChooseTitleBar.setOnClickListener(this)
            mViewBind.layoutTitleBar.tvChooseAllTitleBarTop.setOnClickListener(this)
        }
    }

    private fun showTranferTitle(show: Boolean) {
        if (show) {
            mViewBind.layoutTitleBar.tvChooseTitleBar.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's layout space, so the title bar does not shift when it
            // is toggled.
            mViewBind.layoutTitleBar.tvChooseTitleBar.visibility = View.INVISIBLE
        }
    }

    private fun initVp() {
        val adapter = MainPagerAdapter(supportFragmentManager)
        mViewBind.vpActivityLocalSource.setAdapter(adapter)
        // A limit of 3 keeps every page (at most four) alive, so fragments and their selections
        // persist while swiping between tabs.
        mViewBind.vpActivityLocalSource.offscreenPageLimit = 3
        mViewBind.vpActivityLocalSource.addOnPageChangeListener(this)
        mViewBind.tablayoutActivityLocalSource.setViewPager(mViewBind.vpActivityLocalSource)
        AllUtils.instance
            .setViewRippleEffect(mViewBind.tablayoutActivityLocalSource, this, 0, 0)
    }

    /**
     * The list order fixes the page indexes compared against video_type and music_type.
     */
    private fun initFragment(): ArrayList<Fragment> {
        val fragmentsList = ArrayList<Fragment>()
        fragmentsList.add(PicFragmentLocalSource())
        val videoFragmentLocalSource = VideoFragmentLocalSource()
        fragmentsList.add(videoFragmentLocalSource)
        mVideoFragment = videoFragmentLocalSource
        val musicFragmentLocalSource = MusicFragmentLocalSource()
        fragmentsList.add(musicFragmentLocalSource)
        mMusicFragment = musicFragmentLocalSource
        if (fromTransmissionFileActivity) {
            fragmentsList.add(FileFragmentLocalSource())
        }
        return fragmentsList
    }

    inner class MainPagerAdapter(fragment: FragmentManager) :
        FragmentPagerAdapter(fragment) {

        /**
         * All four titles are always built; without the transmission flag getCount is 3, so the
         * documents title is never read.
         */
        private var titles = arrayOf(
            getString(R.string.tu_pian),
            getString(R.string.shi_pin),
            getString(R.string.yin_yue),
            getString(R.string.wen_dang)
        )
        /**
         * initFragment runs while the adapter is constructed, so the flag must already be set at
         * that point.
         */
        private var fragmentsList: ArrayList<Fragment> = initFragment()


        override fun getItem(position: Int): Fragment {
            return fragmentsList[position]
        }

        override fun getCount(): Int {
            return fragmentsList.size
        }

        /**
         * super may return a fragment the FragmentManager already holds instead of the one from
         * initFragment, so the references are re-pointed to the instance actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            if (fragment is VideoFragmentLocalSource) mVideoFragment = fragment
            if (fragment is MusicFragmentLocalSource) mMusicFragment = fragment
            return fragment
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_return_title_bar -> {
                finish()
            }
            R.id.tv_choose_title_bar -> {
                // 传输
                sendFileToTV()
            }
            R.id.tv_choose_all_title_bar_top -> {
                chooAllClick()
            }

        }
    }

    private fun chooAllClick() {
        // The title and chooseAll use the current page's old flag, and only the current page's flag
        // is set to its negation. For example, if video's flag is false, the video page calls
        // chooseAll(false) and then video's flag becomes true.
        var allChoose: Boolean = false
        if (currtSeletedPositon == video_type) {
            if (mVideoFragment != null && mVideoFragment != null) {
                allChoose = mVideoFragment!!.mChooseAllVideo
            }
        } else if (currtSeletedPositon == music_type) {
            if (mMusicFragment != null && mMusicFragment != null) {
                allChoose = mMusicFragment!!.mChooseAllMusic
            }
        }
        // Example: with the music flag false, the label becomes quan_xuan, the music page gets
        // chooseAll(false), and the flag then turns true.
        changeChooseAllTitle(allChoose)
        if (currtSeletedPositon == video_type && mVideoFragment != null) {
            mVideoFragment!!.mChooseAllVideo = !allChoose
        }
        if (currtSeletedPositon == music_type && mMusicFragment != null) {
            mMusicFragment!!.mChooseAllMusic = !allChoose
        }
    }
    /**
     * Picks the label from the flag and forwards the same value to the current page's chooseAll.
     */
    private fun changeChooseAllTitle(allChoose: Boolean) {
        //当前选中的全选
        if (allChoose) {
            mViewBind.layoutTitleBar.tvChooseAllTitleBarTop.text =
                getString(R.string.quan_bu_xuan)
            chooseAll(true)
        } else {
            mViewBind.layoutTitleBar.tvChooseAllTitleBarTop.text =
                getString(R.string.quan_xuan)
            chooseAll(false)
        }
    }

    private fun chooseAll(chooseAll: Boolean) {
        if (currtSeletedPositon == video_type) {
            if (mVideoFragment != null) {
                mVideoFragment!!.chooseAll(chooseAll)
            }

        } else if (currtSeletedPositon == music_type) {
            if (mMusicFragment != null) {
                mMusicFragment!!.chooseAll(chooseAll)
            }
        }

    }

    /**
     * Only the video and music pages send; on any other page the button does nothing.
     */
    private fun sendFileToTV() {
        if (currtSeletedPositon == video_type) {
            if (mVideoFragment != null) {
                mVideoFragment!!.sendFileToTV()
            }

        } else if (currtSeletedPositon == music_type) {
            if (mMusicFragment != null) {
                mMusicFragment!!.sendFileToTV()
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Stored first because the title helpers and the touch handling read this index.
        currtSeletedPositon = position
        if (fromTransmissionFileActivity) {
            if (position == video_type || position == music_type) {
                showTranferTitle(true)
            } else {
                showTranferTitle(false)
            }
            if (currtSeletedPositon == video_type) {
                // Restores the label for the page just entered from its stored flag; a missing
                // fragment gives null.
                setAllChooseTitle(mVideoFragment?.mChooseAllVideo)
            }
            if (currtSeletedPositon == music_type) {
                setAllChooseTitle(mMusicFragment?.mChooseAllMusic)
            }
        }
    }

    /**
     * Labels agree with chooAllClick: after a click on a false flag the label is quan_xuan and the
     * flag is true, and returning to that page calls this with true, giving quan_xuan again. Null
     * falls to the else branch.
     */
    private fun setAllChooseTitle(all: Boolean?) {
        if (all == true) {
            mViewBind.layoutTitleBar.tvChooseAllTitleBarTop.text =
                getString(R.string.quan_xuan)
        } else {
            mViewBind.layoutTitleBar.tvChooseAllTitleBarTop.text =
                getString(R.string.quan_bu_xuan)
        }
    }

    /**
     * Runs before any child view sees the event, so returning true here keeps a horizontal move
     * from reaching the pager and its pages.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {//拦截滑动操作
                    val endX = ev.x.toInt()
                    val endY = ev.y.toInt()
                    // Example: down at (100, 200), move to (160, 220) gives disX 60 and disY 20,
                    // so the move counts as horizontal.
                    val disX = abs(endX - mStartX)
                    val disY = abs(endY - mStartY)
                    if (disX > disY) {//只有X轴滑动距离大于Y轴才拦截上级控件的滑动事件
                        if (currtSeletedPositon == video_type) {
                            val chooseData = mVideoFragment?.getChooseData()
                            // Consumes the move only when the selection list exists and is not
                            // empty.
                            if (chooseData?.size != 0 && chooseData != null) {
                                LogUtils.w("ToolFragment", "111  " + currtSeletedPositon+"  ")
                                return true
                            }
                        }
                        if (currtSeletedPositon == music_type) {
                            val chooseData = mMusicFragment?.getChooseData()
                            if (chooseData?.size != 0 && chooseData != null) {
                                LogUtils.w("ToolFragment", "2222  " + currtSeletedPositon+"  ")
                                return true
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    mStartX = 0
                    mStartY = 0
                }
            }
            // Checked on every event not consumed above: setSlide gets true while the current
            // video or music page has a non-empty selection, otherwise false.
            if (currtSeletedPositon == video_type && !mVideoFragment?.getChooseData().isNullOrEmpty()) {
                LogUtils.w("ToolFragment", "333  " + currtSeletedPositon+"  ")
                mViewBind.tablayoutActivityLocalSource.setSlide(true)
            } else if (currtSeletedPositon == music_type && !mMusicFragment?.getChooseData().isNullOrEmpty()) {
                mViewBind.tablayoutActivityLocalSource.setSlide(true)
                LogUtils.w("ToolFragment", "4444  " + currtSeletedPositon+"  ")
            } else {
                mViewBind.tablayoutActivityLocalSource.setSlide(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Events not consumed above go through normal dispatch.
        return super.dispatchTouchEvent(ev)
    }
}
