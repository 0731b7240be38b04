package com.ats.android.ack.student.app.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ats.android.ack.student.app.R;
import com.google.android.material.tabs.TabLayout;

import java.util.function.IntFunction;

/**
 * Holds a screen's fragments in tabs, in the pager and tab row of layout activity_tabs: one tab a
 * title, the page of each made by pages.
 */
public final class Tabs {

    private Tabs() {
    }

    public static void show(final FragmentActivity activity, final int[] titles, final IntFunction<Fragment> pages) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.apply(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return activity.getString(titles[position]);
            }
        });
        ((TabLayout) activity.findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
