/*
 * Supplies the pages of a pager: each position gets a fresh AppGridFragment built from the one
 * shared ListReferenceHolder, and the page count is asked of that holder.
 */
package com.sysalio.connected.base.ui.main.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.sysalio.connected.base.ui.main.draggrid.ListReferenceHolder;

public class AppGridAdapter extends FragmentStatePagerAdapter {
    private final ListReferenceHolder holder;

    /**
     * Instantiates a new app grid adapter.
     * 
     * @param fm
     *            the fragment manager
     * @param holder
     *            the list holder
     */
    public AppGridAdapter(FragmentManager fm, ListReferenceHolder holder) {
        super(fm);
        this.holder = holder;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = new AppGridFragment().newInstance(i, holder);
        return fragment;
    }

    @Override
    public int getCount() {
        return holder.getMaxPages(this);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager drop and rebuild all existing
        // pages whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
