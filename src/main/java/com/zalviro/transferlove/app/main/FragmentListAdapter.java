/*
 * Serves a caller-supplied list of fragments as the pages of a state-saving pager adapter, one
 * page per list element, in list order.
 */
package com.zalviro.transferlove.app.main;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks getItem for a page.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null hands the pager no bundle, so this adapter keeps no page state across a
        // save and restore.
        return null;
    }
}
