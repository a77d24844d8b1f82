/*
 * Serves a caller-supplied list of fragments as the pages of a ViewPager. Each tab is titled from
 * a fixed table of four string resources, looked up by page index through the application context.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.localsource;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.http.App;

import java.util.List;

public class LocalSourceVpAdapter extends FragmentPagerAdapter {
    /**
     * Titles are matched to pages by index, so the fragment list is expected to hold at most four
     * pages.
     */
    private static final int[] TITLES = {R.string.tu_pian, R.string.shi_pin, R.string.yin_yue, R.string.wen_dang};
    private final List<Fragment> fragments;

    public LocalSourceVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.getContext().getString(TITLES[position]);
    }
}
