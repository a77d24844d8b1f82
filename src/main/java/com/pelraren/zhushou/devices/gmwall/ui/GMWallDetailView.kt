/*
 * Shows a wall detail panel as a ViewPager2 of BaseWallFragment pages, with an optional two-tab
 * strip above it. setCategoryId must be called once after construction: it stores the listener and
 * category, builds the tabs and pages, and for category "-1" subscribes to GMWallManager.actionLD.
 * curSelectPos is updated by tab clicks and the page callback, and it routes getSelectedCount and
 * switchStatus to the visible fragment. EditListener receives selection counts and onChoose flags.
 * The context must be a FragmentActivity.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.frame.base.widget.HorizontalTabLayout
import com.pelraren.zhushou.devices.databinding.LayoutGmwallDetailContentBinding
import com.pelraren.zhushou.devices.gmwall.GMWallManager
import com.pelraren.zhushou.devices.gmwall.PhotoWallConfig
import com.pelraren.zhushou.devices.gmwall.bean.PhotoTemplateData
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper
import com.pelraren.zhushou.res.R

class GMWallDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var viewBinding: LayoutGmwallDetailContentBinding
    private var callback: ViewPager2.OnPageChangeCallback? = null
    private var viewPagerAdapter: LocalMediaViewPagerAdapter? = null
    private var categoryId: String? = null
    /**
     * Index into fragmentList of the visible page. It stays 0 until a tab click or page callback
     * changes it.
     */
    private var curSelectPos = 0
    /**
     * Set only when categoryId is "-1". It controls tab visibility, the extra template page and
     * the offscreen limit.
     */
    private var isCustomCategory = false
    private var editListener : EditListener? = null
    /**
     * List order defines page positions. For the custom category the template page is at 0 and the
     * wall page at 1; otherwise the wall page alone is at 0, and the list is empty if no wrapper
     * exists.
     */
    private var fragmentList: ArrayList<BaseWallFragment> = ArrayList()
    init {
        init()
    }

    private fun init() {
        setBackgroundResource(R.drawable.bg_white_corner_18)
        viewBinding =
            LayoutGmwallDetailContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The page callback is registered before the adapter is attached. Tabs are added only for
     * "-1", while adjustTab(false) runs for any non-empty id and so hides the strip for other
     * categories. Pages are built even when categoryId is empty.
     */
    private fun initView() {
        initViewPager()
        if (!TextUtils.isEmpty(categoryId)) {
            if (categoryId == "-1") {
                isCustomCategory = true
                viewBinding.tabLayout.addTab(ResourceUtil.getString(R.string.gm_wall_title_template))
                viewBinding.tabLayout.addTab(ResourceUtil.getString(R.string.gm_wall_title_mine))
                viewBinding.tabLayout.setTabClick(object : HorizontalTabLayout.TabClick {
                    override fun onClickTab(pos: Int) {
                        curSelectPos = pos
                        viewBinding.viewPager.setCurrentItem(pos, false)
                        if (editListener != null) {
                            // Position 0 is the template page, so it always reports true. At
                            // position 1 the flag follows the stored list: 0 entries gives
                            // onChoose(true) and 3 gives onChoose(false). Nothing is reported if
                            // the wrapper is missing.
                            if (pos == 0) {
                                editListener!!.onChoose(true)
                            } else {
                                val wrapper =
                                    GMWallManager.instance.getWallDataInfoMap(categoryId)[categoryId] as WallBaseInfoWrapper?
                                if (wrapper != null) {
                                    if (wrapper.baseInfoList.size == 0) {
                                        editListener!!.onChoose(true)
                                    } else {
                                        editListener!!.onChoose(false)
                                    }
                                }
                            }

                        }
                    }
                })
            }
            adjustTab(false)
        }
        initFragment()
    }

    /**
     * While editing, the strip is hidden and the pager's top margin becomes dp_20; otherwise the
     * strip shows and the margin is dp_8. The margin is changed only when the pager's params carry
     * margins.
     */
    private fun adjustTab(isEditing:Boolean) {
        if (isCustomCategory) {
            viewBinding.rootTab.visibility = if (!isEditing) View.VISIBLE else View.GONE
            val layoutParams = viewBinding.viewPager.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                if (isEditing) {
                    layoutParams.topMargin = ResourceUtil.getIntDimen(R.dimen.dp_20)
                } else {
                    layoutParams.topMargin = ResourceUtil.getIntDimen(R.dimen.dp_8)
                }
                requestLayout()
            }
        } else {
            viewBinding.rootTab.visibility = GONE
        }
    }

    private fun initFragment() {

        if (isCustomCategory) {
            val availableTemplates: ArrayList<PhotoTemplateData> =
                PhotoWallConfig.availableTemplates
            // A blank entry with UI type 2 is appended after the available templates before they
            // are handed to the template page.
            val data = PhotoTemplateData()
            data.setUiType(2)
            availableTemplates.add(data)
            if (!categoryId.isNullOrEmpty()) {
                fragmentList.add(
                    BaseWallFragment(
                    true,
                    availableTemplates,
                    categoryId!!)
                )
            }
        }

        // The wall page gets the wrapper's list. With no wrapper for this id, no wall page is
        // added.
        val wrapper =
            GMWallManager.instance.getWallDataInfoMap(categoryId)[categoryId] as WallBaseInfoWrapper?
        if (wrapper != null) {
            fragmentList.add(BaseWallFragment(wrapper.baseInfoList, categoryId!!, object : BaseWallFragment.ISelect {
                override fun onSelected(count: Int) {
                    editListener?.onSelected(count)
                }

            },object : BaseWallFragment.IDataChanged {
                override fun onDataChanged(listSize: Int) {
                    if (editListener != null) {
                        if (listSize > 0) {
                            editListener!!.onChoose(false)
                        } else {
                            editListener!!.onChoose(true)
                        }
                    }
                }
            }))
        }
        viewPagerAdapter = LocalMediaViewPagerAdapter(
            (context) as FragmentActivity,
            fragmentList
        )
        viewBinding.viewPager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through tab clicks and setCurrentItem calls.
        viewBinding.viewPager.isUserInputEnabled = false
        if (isCustomCategory) {
            // A limit of 2 keeps both the template and wall pages alive while the other is shown.
            viewBinding.viewPager.offscreenPageLimit = 2
        }
        // Initial report: the custom category opens on the template page, so it reports true;
        // other categories report false.
        if (editListener!=null){
            editListener!!.onChoose(isCustomCategory)
        }
    }

    /**
     * 视图页签监听
     */
    private fun initViewPager() {
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                curSelectPos = position
            }
        }
        viewBinding.viewPager.registerOnPageChangeCallback(callback!!)
    }

    fun setCategoryId(categoryId: String?, editListener:EditListener?) {
        this.editListener = editListener
        this.categoryId = categoryId
        initView()
        initObserver()
    }

    fun getSelectedCount(): Int{
        // Returns 0 when curSelectPos has no page, for example when fragmentList is empty.
        return fragmentList.getOrNull(curSelectPos)?.getSelectedCount() ?: 0
    }

    fun switchStatus(is2EditStatus: Boolean) {
        // Forwards the mode to the visible page, blocks tab clicks while editing and relayouts the
        // tab area.
        fragmentList.getOrNull(curSelectPos)?.switchStatus(is2EditStatus)
        viewBinding.tabLayout.setClickValid(!is2EditStatus)
        adjustTab(is2EditStatus)
    }

    private fun initObserver() {
        if (!TextUtils.isEmpty(categoryId) && categoryId == "-1") {
            // Each emission moves both the tab highlight and the pager to position 1, the wall
            // page; the emitted wrapper is not used. The observer is tied to the activity's
            // lifecycle.
            GMWallManager.instance.actionLD.observe((context) as FragmentActivity) { wrapper: WallBaseInfoWrapper ->
                viewBinding.tabLayout.setSelectPosition(1)
                viewBinding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    /**
     * Unregisters only the page callback. The actionLD observer stays bound to the activity
     * lifecycle.
     */
    fun removeObservers() {
        if (callback != null) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(callback!!)
        }
    }
    interface EditListener{
        fun onSelected(count :Int)
        /**
         * Called with true on the template page or when the wall list is empty, and with false
         * otherwise.
         */
        fun onChoose(forbidden:Boolean)
    }

}
