/*
 * Pages a ViewPager through three fragments that are created lazily and kept for the adapter's
 * lifetime. instantiateItem only queues an add for a fragment that is not yet added, and all such
 * adds share one transaction. finishUpdate commits that batch and runs it at once, so the fragment
 * views exist right after each pager update. destroyItem does nothing, so a page once added is
 * never removed, and isViewFromObject matches a page by the fragment's own view.
 */
package com.sysalio.connected.analyser.android.mini.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.sysalio.connected.analyser.android.mini.fragments.OverviewFragment;
import com.sysalio.connected.analyser.android.mini.fragments.RankingFragment;
import com.sysalio.connected.analyser.android.mini.fragments.TripsFragment;

/**
 * The pages of the main screen's tabs, in tab order: overview, trips, ranking. Each page is a fragment that stays
 * attached to the pager.
 */
public class TabFragmentAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Its length fixes getCount at three: index 0 is the overview, 1 the trips list and 2 the
     * ranking.
     */
    private final Fragment[] fragments = new Fragment[3];
    private FragmentTransaction transaction;

    public TabFragmentAdapter(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment getFragment(final int position) {
        if (fragments[position] == null) {
            // Any position other than 0 or 1 yields a RankingFragment, but a position outside 0 to
            // 2 already fails on the array access above.
            fragments[position] = position == 0 ? new OverviewFragment()
                    : position == 1 ? new TripsFragment() : new RankingFragment();
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Fragment fragment = getFragment(position);
        if (!fragment.isAdded()) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            transaction.add(container.getId(), fragment, "tab" + position);
        }
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // pages stay attached
    }

    @Override
    public void finishUpdate(final ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return ((Fragment) object).getView() == view;
    }
}
