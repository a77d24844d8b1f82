/*
 * Builds a row of text tabs with a sliding underline indicator, styled from XML attributes read
 * once in the constructor. The view is a FrameLayout holding a horizontal LinearLayout of
 * TextViews, plus an indicator view pinned to the bottom. Taps and setSelectPosition both restyle
 * the old and the new tab, update curSelectedItem and then move the indicator through
 * translationX. A one-shot global layout listener applies the selected style to the starting tab
 * once the tabs have real widths.
 */
package com.pelraren.frame.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.res.R

class HorizontalTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val DEFAULT_TAB_COUNT = 4

    /**
     * Tab总数
     */
    private val tabCount = 4

    /**
     * Color resource ids that init uses only as fallbacks when select_color or unselect_color is
     * missing from the XML; init resolves them to ARGB values.
     */
    private val defaultSelectColor = R.color.tab_text_select
    private val defaultUnselectColor = R.color.tab_text_unselect
    private val defaultIndicatorBg = R.drawable.indicator_blue_shape_bg

    /**
     * buildTabView applies tab margins as padding inside each TextView. The horizontal value is
     * split in half per side, so neighbouring tab titles end up the full value apart.
     */
    private var tabBtmMargin: Int = 0
    private var tabTopMargin: Int = 0
    private var tabHorizontalMargin: Int = 0
    private var unSelectSize: Int = 0
    private var selectSize: Int = 0
    private var unSelectColor: Int = 0
    private var selectColor: Int = 0
    /**
     * Created by the first addTab. A tab's index here matches its child order in rootTab and its
     * Int tag.
     */
    private var tabList: MutableList<TextView>? = null

    /**
     * 根布局
     */
    private var rootTab: LinearLayout? = null

    /**
     * 当前被选中的
     */
    private var curSelectedItem = 0

    private var indicatorBg: Drawable? = null
    private var indicatorWidth: Int = 0
    private var indicatorHeight: Int = 0
    private var indicatorTopMargin: Int = 0
    private var indicatorBtmMargin: Int = 0

    private var indicateView: View? = null

    private var tabClick: TabClick? = null
    /**
     * When true, the selected tab is also drawn bold, and indicator moves are posted so they read
     * the tab width after the new size has been laid out.
     */
    private var isTabScale: Boolean = false
    /**
     * When true, every tab gets weight 1 in the row, so the tabs share its width evenly.
     */
    private var isAverageSplit: Boolean = false
    private var isClickValid = true


    interface TabClick {
        fun onClickTab(pos: Int)
    }

    init {
        init(context, attrs)
    }

    /**
     * 添加一个tab
     * @param text tab标题
     */
    fun addTab(text: CharSequence) {
        if (TextUtils.isEmpty(text)) {
            return
        }

        if (tabList == null) {
            tabList = ArrayList()
        }

        val tabView = buildTabView(context, text)
        tabView.apply {
            gravity = Gravity.CENTER
            setSingleLine()
            if (isAverageSplit) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
            }

        }
        tabList!!.add(tabView)
        rootTab!!.addView(tabView)
        // Set after both adds, so the tag equals the tab's index: the third tab sees size 3 and
        // gets tag 2.
        tabView.tag = tabList!!.size - 1
        tabView.setOnClickListener {
            if (!isClickValid) return@setOnClickListener
            val tag = it.tag as Int
            if (tag != curSelectedItem) {
                // The callback runs before the restyle, so during it curSelectedItem still holds
                // the old index.
                this.tabClick?.run {
                    this.onClickTab(tag)
                }
                changeTextColor(tabList!![curSelectedItem], false)
                changeTextSize(tabList!![curSelectedItem], false)
                changeTextColor(tabList!![tag], true)
                changeTextSize(tabList!![tag], true)
                curSelectedItem = tag
                // With tab_scale, the size and bold changes alter the tab width only after the
                // next layout pass, so the indicator is placed in a posted runnable.
                if (isTabScale) {
                    post { setIndicateIndex(tabList!![curSelectedItem].width) }
                } else setIndicateIndex(tabList!![curSelectedItem].width)
            }
        }
    }


    /**
     * 设置当前被选择的位置
     */
    fun setSelectPosition(pos: Int) {
        // Needs at least one added tab and a pos within tabList. Unlike a tap, it ignores
        // isClickValid and does not call tabClick.
        if (pos == curSelectedItem) {
            return
        }
        changeTextColor(tabList!![curSelectedItem], false)
        changeTextSize(tabList!![curSelectedItem], false)
        changeTextColor(tabList!![pos], true)
        changeTextSize(tabList!![pos], true)
        curSelectedItem = pos
        if (isTabScale) {
            post { setIndicateIndex(tabList!![curSelectedItem].width) }
        } else setIndicateIndex(tabList!![curSelectedItem].width)
    }

    fun setTabClick(tabClick: TabClick?) {
        this.tabClick = tabClick
    }

    private fun changeTextColor(textView: TextView, isSelect: Boolean) {
        val color = if (isSelect) selectColor else unSelectColor
        textView.setTextColor(color)
    }

    private fun changeTextSize(textView: TextView, isSelect: Boolean) {
        val size = if (isSelect) selectSize else unSelectSize
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        // Only the selected tab is bold, and only in tab_scale mode; otherwise every tab is kept
        // non-bold.
        textView.paint.isFakeBoldText = if(isTabScale) isSelect else false

    }

    private fun init(context: Context, attrs: AttributeSet?) {

        val array = context.obtainStyledAttributes(attrs, com.pelraren.frame.R.styleable.HorizontalTabLayout)

        unSelectColor = array.getColor(
            com.pelraren.frame.R.styleable.HorizontalTabLayout_unselect_color,
            ContextCompat.getColor(context, defaultUnselectColor)
        )

        selectColor = array.getColor(
            com.pelraren.frame.R.styleable.HorizontalTabLayout_select_color,
            ContextCompat.getColor(context, defaultSelectColor)
        )

        selectSize = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_select_size, 0)

        unSelectSize = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_unselect_size, 0)

        tabTopMargin = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_tab_top_margin, 0)

        tabBtmMargin = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_tab_btm_margin, 0)

        tabHorizontalMargin = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_tab_horizontal_margin, 0)

        indicatorBg = array.getDrawable(com.pelraren.frame.R.styleable.HorizontalTabLayout_indicator_bg)

        indicatorWidth = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_indicator_width, 0)

        indicatorHeight = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_indicator_height, 0)

        indicatorTopMargin = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_indicator_top_margin, 0)

        indicatorBtmMargin = array.getDimensionPixelSize(com.pelraren.frame.R.styleable.HorizontalTabLayout_indicator_btm_margin, 0)

        isTabScale = array.getBoolean(com.pelraren.frame.R.styleable.HorizontalTabLayout_tab_scale, false)

        isAverageSplit = array.getBoolean(com.pelraren.frame.R.styleable.HorizontalTabLayout_tab_average_split, false)

        array.recycle()

        rootTab = LinearLayout(context)
        // Horizontal padding is the dp_20 dimension minus half the tab margin, because each tab
        // already pads itself by that half. For example, with dp_20 at 60px and a margin of 40px,
        // the padding is 40px and the first title starts 60px in.
        val resLeftRightPadding = ResourceUtil.getIntDimen(R.dimen.dp_20)
        rootTab!!.setPadding(resLeftRightPadding - tabHorizontalMargin / 2, 0,
            resLeftRightPadding - tabHorizontalMargin / 2, 0)
        addView(rootTab)
        indicateView = buildIndicator(this.context)
        addView(indicateView)
        addGlobalLayout()
    }

    private fun addGlobalLayout() {
        // On the first layout after tabs exist, styles the tab at curSelectedItem as selected and
        // places the indicator, then removes itself. Layouts with no tabs return early and leave
        // the listener registered.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (tabList == null) {
                    return
                }
                changeTextColor(tabList!![curSelectedItem], true)
                changeTextSize(tabList!![curSelectedItem], true)
                setIndicateIndex(tabList!![curSelectedItem].width)
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun buildTabView(context: Context, text: CharSequence): TextView {
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(unSelectColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize.toFloat())
            setPadding(tabHorizontalMargin / 2,
                tabTopMargin,
                tabHorizontalMargin / 2,
                tabBtmMargin)
        }
    }

    private fun buildIndicator(context: Context): View {
        return View(context).apply {
            // Sized in pixels from indicator_width and indicator_height, with the bottom margin
            // lifting it off the frame's bottom edge.
            layoutParams = FrameLayout.LayoutParams(indicatorWidth, indicatorHeight)
            background = indicatorBg
            layoutParams = (layoutParams as FrameLayout.LayoutParams).also {
                it.gravity = Gravity.BOTTOM
                it.setMargins(0, indicatorTopMargin, 0, indicatorBtmMargin)
            }
        }
    }

    /**
     * Centers the indicator under the selected tab: tab x, plus half the tab width, minus half the
     * indicator width. For example, a tab at x 100 with width 80 and a 20px indicator gives
     * translationX 130.
     */
    private fun setIndicateIndex(curSelectTabWidth: Int) {
        val selectTab = tabList!![curSelectedItem]
        indicateView!!.translationX =
            selectTab.x + selectTab.width / 2 - indicateView!!.width / 2
    }

    fun setClickValid(clickValid: Boolean) {
        isClickValid = clickValid
    }
}
