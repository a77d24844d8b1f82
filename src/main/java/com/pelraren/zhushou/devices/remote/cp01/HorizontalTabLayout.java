/*
 * A horizontal tab strip made of a padded LinearLayout of TextView tabs, plus an indicator View
 * pinned to the bottom and shifted with translationX under the selected tab. Colors, text sizes,
 * paddings and indicator size come from styled attributes in init. Tabs are added afterwards with
 * addTab, which stores each tab's list index in its tag. A click or setSelectPosition restyles the
 * old and new tabs, updates curSelectedItem and moves the indicator; only clicks notify TabClick.
 * A one-shot global layout listener styles the initial selection and places the indicator once the
 * tabs have positions.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelraren.zhushou.devices.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalTabLayout extends FrameLayout {

    //tab文字上下间距
    private int tabTopMargin;
    private int tabBtmMargin;
    private int tabHorizontalMargin;
    //tab文字大小
    private int selectSize;
    private int unSelectSize;

    //tab集合
    private List<TextView> tabList;
    //默认tab个数
    private final int DEFAULT_TAB_COUNT = 4;
    private int tabCount = DEFAULT_TAB_COUNT;
    //默认选择第一项
    private int curSelectedItem = 0;

    //默认字体选中色
    private int defaultSelectColor = R.color.tab_text_select;
    //默认字体未选中色
    private int defaultUnselectColor = R.color.tab_text_unselect;
    //默认指示器背景色
    private int defaultIndicatorBg = R.drawable.indicator_blue_shape_bg;
    //字体选中色
    private int selectColor = 0;
    //字体未选中色
    private int unSelectColor = 0;
    //指示器drawable
    private Drawable indicatorBg;
    //指示器宽高
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorTopMargin;
    private int indicatorBtmMargin;

    //指示器View
    private View indicateView;

    //选中时是否放大加粗
    private boolean isTabScale;
    //平均分配tab宽度
    private boolean isAverageSplit;
    //保存tab的容器
    private LinearLayout rootTab;

    private TabClick tabClick;
    //是否允许点击
    private boolean isClickValid = true;

    public HorizontalTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 添加标签栏
     *
     * @param tabName 标签名称
     */
    public void addTab(CharSequence tabName) {
        // Null or empty names add no tab.
        if (TextUtils.isEmpty(tabName))
            return;
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        TextView tabView = buildTabView(getContext(), tabName);
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine();
        if (isAverageSplit) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1f;
            tabView.setLayoutParams(layoutParams);
        }
        tabList.add(tabView);
        rootTab.addView(tabView);
        // The tag is the index the tab now has in tabList; the click listener reads it back to
        // learn which tab was clicked.
        tabView.setTag(tabList.size() - 1);
        tabView.setOnClickListener(v -> {
            if (!isClickValid)
                return;

            int tabPosition = (int) tabView.getTag();
            // Clicking the selected tab does nothing. The callback runs before the restyle, so
            // curSelectedItem still holds the old index inside onClickTab.
            if (tabPosition != curSelectedItem) {
                if (tabClick != null)
                    tabClick.onClickTab(tabPosition);
                changeTextColor(tabList.get(curSelectedItem), false);
                changeTextSize(tabList.get(curSelectedItem), false);
                changeTextColor(tabList.get(tabPosition), true);
                changeTextSize(tabList.get(tabPosition), true);
                curSelectedItem = tabPosition;
                // With scaling on, the indicator move is posted to run later on the message queue
                // instead of running at once.
                if (isTabScale)
                    post(() -> setIndicateIndex(tabList.get(curSelectedItem).getWidth()));
                else
                    setIndicateIndex(tabList.get(tabPosition).getWidth());
            }
        });

    }

    /**
     * Applies the same restyle and indicator move as a click, but never calls TabClick and ignores
     * isClickValid. position must be a valid tabList index.
     */
    public void setSelectPosition(int position) {
        if (position == curSelectedItem)
            return;
        changeTextColor(tabList.get(curSelectedItem), false);
        changeTextSize(tabList.get(curSelectedItem), false);
        changeTextColor(tabList.get(position), true);
        changeTextSize(tabList.get(position), true);
        curSelectedItem = position;
        if (isTabScale)
            post(() -> setIndicateIndex(tabList.get(curSelectedItem).getWidth()));
        else
            setIndicateIndex(tabList.get(position).getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setTabClick(TabClick tabClick) {
        this.tabClick = tabClick;
    }

    /**
     * 改变文字颜色
     *
     * @param select true 选中色  false 未选中色
     */
    private void changeTextColor(TextView tab, boolean select) {
        tab.setTextColor(select ? selectColor : unSelectColor);
    }

    /**
     * 改变文字大小
     *
     * @param select true 选中大小  false 未选中大小
     */
    private void changeTextSize(TextView tab, boolean select) {
        // Sizes are raw pixels from getDimensionPixelSize, and both default to 0 when the
        // attribute is absent.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, select ? selectSize : unSelectSize);
        // Text is bold only on the selected tab, and only when scaling is on.
        tab.getPaint().setFakeBoldText(isTabScale && select);
    }

    /**
     * 初始化属性
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTabLayout);

        unSelectColor = typedArray.getColor(R.styleable.HorizontalTabLayout_unselect_color, ContextCompat.getColor(context, defaultUnselectColor));
        selectColor = typedArray.getColor(R.styleable.HorizontalTabLayout_select_color, ContextCompat.getColor(context, defaultSelectColor));

        selectSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_select_size, 0);
        unSelectSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_unselect_size, 0);

        tabTopMargin = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_tab_top_margin, 0);
        tabBtmMargin = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_tab_btm_margin, 0);
        tabHorizontalMargin = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_tab_horizontal_margin, 0);

        indicatorBg = typedArray.getDrawable(R.styleable.HorizontalTabLayout_indicator_bg);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_indicator_width, 0);
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_indicator_height, 0);
        indicatorTopMargin = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_indicator_top_margin, 0);
        indicatorBtmMargin = typedArray.getDimensionPixelSize(R.styleable.HorizontalTabLayout_indicator_btm_margin, 0);

        isTabScale = typedArray.getBoolean(R.styleable.HorizontalTabLayout_tab_scale, false);
        isAverageSplit = typedArray.getBoolean(R.styleable.HorizontalTabLayout_tab_average_split, false);
        typedArray.recycle();

        rootTab = new LinearLayout(context);
        // Side padding is dp_20 minus half the horizontal tab margin, because each tab already
        // carries half that margin as its own padding. For example, 20px with a margin of 8 gives
        // 16 + 4 = 20px from the edge to the first text.
        int rootPadding = (int) context.getResources().getDimension(R.dimen.dp_20);
        rootTab.setPadding(rootPadding - tabHorizontalMargin / 2, 0, rootPadding - tabHorizontalMargin / 2, 0);
        // rootTab is added before the indicator, so the indicator is drawn above the tabs.
        addView(rootTab);
        indicateView = buildIndicator(getContext());
        addView(indicateView);

        addGlobalLayout();
    }

    private void addGlobalLayout() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout can run before any tab exists; returning early keeps the listener
                // registered for a later pass. Once tabs exist, it styles curSelectedItem's tab,
                // places the indicator and removes itself.
                if (tabList == null) {
                    return;
                }
                changeTextColor(tabList.get(curSelectedItem), true);
                changeTextSize(tabList.get(curSelectedItem), true);
                setIndicateIndex(tabList.get(curSelectedItem).getWidth());
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private TextView buildTabView(Context context, CharSequence tabText) {
        TextView tabView = new TextView(context);
        tabView.setText(tabText);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextColor(unSelectColor);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize);
        // Half the horizontal margin on each side leaves a gap of tabHorizontalMargin between
        // neighbouring tab texts.
        tabView.setPadding(tabHorizontalMargin / 2, tabTopMargin, tabHorizontalMargin / 2, tabBtmMargin);
        return tabView;
    }

    private View buildIndicator(Context context) {
        View indicatorView = new View(context);
        indicatorView.setLayoutParams(new LayoutParams(indicatorWidth, indicatorHeight));
        indicatorView.setBackground(indicatorBg);
        LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
        // These are FrameLayout params because the class extends FrameLayout; BOTTOM gravity pins
        // the indicator to the lower edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.setMargins(0, indicatorTopMargin, 0, indicatorBtmMargin);
        indicatorView.setLayoutParams(layoutParams);
        return indicatorView;
    }

    /**
     * 设置指示器位置
     */
    private void setIndicateIndex(int width) {
        TextView textView = tabList.get(curSelectedItem);
        // Centers the indicator under the selected tab. For example, a tab at x 40 and 100 wide
        // with a 20-wide indicator gives 40 + 50 - 10 = 80.
        float startX = textView.getX() + textView.getWidth() / 2 - indicateView.getWidth() / 2;
        indicateView.setTranslationX(startX);
    }

    public void setClickValid(boolean isClickValid) {
        this.isClickValid = isClickValid;
    }

    //--------------------inner class--------------------//

    public interface TabClick {
        /**
         * Receives the clicked tab's index, before the selection state changes.
         */
        void onClickTab(int tabPosition);
    }

}
