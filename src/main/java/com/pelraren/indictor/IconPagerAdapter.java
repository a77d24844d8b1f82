package com.pelraren.indictor;

/**
 * Supplies an icon resource id per page index and the number of pages an indicator should show.
 */
public interface IconPagerAdapter {

    /**
     * Get icon representing the page at {@code index} in the adapter.
     * 图片显示
     */
    int getIconResId(int index);

    /**
     * 设置显示的图片个数
     */
    int getCount();
}
