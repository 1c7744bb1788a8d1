package com.zalviro.transferlove.app.main;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. A null list counts as zero pages.
 */
public class FragmentListAdapter extends t {
    private List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int e() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment v(int position) {
        // position must be within the list; otherwise get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public Parcelable o() {
        return null;
    }
}
