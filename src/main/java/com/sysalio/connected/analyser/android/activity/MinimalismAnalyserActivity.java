/*
 * Hosts a three-tab screen whose custom action-bar tabs drive a pager of fragments. onCreate sets
 * up a top bar with a settings button and a closing home button. setupActionBar then switches the
 * action bar to tab mode, fills two parallel background tables and adds the tabs. onResume
 * attaches a fresh fragment adapter and syncs the pager to the selected tab. The tab callbacks
 * swap each tab's background and text color between the normal and selected tables and move the
 * pager, so context and viewPager must exist before the first tab is added, which selects it.
 */
package com.sysalio.connected.analyser.android.activity;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.mini.adapter.TabFragmentAdapter;
import com.sysalio.connected.analyser.android.mini.fragments.RankingFragment;
import com.sysalio.connected.analyser.android.mini.utils.ActionbarImgLRS2Hide;
import com.sysalio.connected.analyser.android.mini.utils.NoSwipeViewPager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.holder.ImageHolder;

/** The {@link MinimalismAnalyserActivity}. */
public class MinimalismAnalyserActivity extends BaseActivity implements ActionBar.TabListener {

    private static final Logger LOG = Logger.getLogger("connected.analyser");

    private ActionBar actionBar;

    private Context context;

    private ViewPager viewPager;

    private TabFragmentAdapter adapter;

    private ActionBar.Tab selectedTab;

    /**
     * Normal tab backgrounds, indexed by tab position.
     */
    private int[] backgroundResIds;

    /**
     * Selected tab backgrounds, indexed the same way; entries 2 and 3 hold the same pair as in
     * backgroundResIds.
     */
    private int[] selectedBackgroundResIds;

    /**
     * backgroundResId is an index into backgroundResIds, not a drawable id, so
     * initBackgroundResIds must already have run.
     */
    private RelativeLayout createTabView(int text, int backgroundResId) {
        String title = getResources().getString(text);
        RelativeLayout customView = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.ae, null, false);
        customView.setBackgroundResource(backgroundResIds[backgroundResId]);
        TextView tv = (TextView) customView.findViewById(R.id.aW);
        tv.setText(title);
        return customView;
    }

    @SuppressWarnings("deprecation")
    private void setupActionBar() {
        setContentView(R.layout.T);
        actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setLogo(null);

        // Hides the home icon and its parent container so only the tabs and the custom bar content
        // show.
        View homeIcon = findViewById(android.R.id.home);
        ((View) homeIcon.getParent()).setVisibility(View.GONE);
        homeIcon.setVisibility(View.GONE);

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Assigned before any tab is added, because adding the first tab selects it and
        // onTabSelected calls viewPager.setCurrentItem.
        viewPager = (NoSwipeViewPager) findViewById(R.id.ae);

        initBackgroundResIds();

        ActionBar.TabListener tabListener = this;
        ActionBar.Tab tab = actionBar.newTab().setTabListener(tabListener);
        tab.setCustomView(createTabView(R.string.R, 0));
        actionBar.addTab(tab);

        tab = actionBar.newTab().setTabListener(tabListener);
        tab.setCustomView(createTabView(R.string.T, 1));
        actionBar.addTab(tab);

        tab = actionBar.newTab().setTabListener(tabListener);
        // The third tab uses table index 3; since entries 2 and 3 are identical, its look matches
        // the position-2 entries the listeners use later.
        tab.setCustomView(createTabView(R.string.U, 3));
        actionBar.addTab(tab);
    }

    private void initBackgroundResIds() {
        backgroundResIds = new int[4];
        selectedBackgroundResIds = new int[4];
        backgroundResIds[0] = R.drawable.cp;
        selectedBackgroundResIds[0] = R.drawable.cq;
        backgroundResIds[3] = R.drawable.cx;
        selectedBackgroundResIds[3] = R.drawable.cy;
        backgroundResIds[1] = R.drawable.cs;
        selectedBackgroundResIds[1] = R.drawable.cu;
        backgroundResIds[2] = R.drawable.cx;
        selectedBackgroundResIds[2] = R.drawable.cy;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Defaults to -1 when the result carries no such extra; the index is only logged.
            int selectedTripIndex = data.getIntExtra("EcoProSelectedTrip", -1);
            LOG.debug("index: %s", selectedTripIndex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before setupActionBar so onTabSelected can resolve colors when the first tab is
        // auto-selected.
        context = getApplicationContext();
        View.OnClickListener onMenuButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MinimalismAnalyserActivity.this,
                        MinimalismAnalyserSettingsActivity.class);
                startActivity(i);

            }
        };

        ImageHolder leftImageHolder = new ImageHolder(R.drawable.bY, onMenuButtonClickListener);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        ImageHolder homeImageHolder = new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
                R.drawable.V, listener);

        ActionbarImgLRS2Hide.setAsActionBar(this, homeImageHolder, R.string.B,
                leftImageHolder);

        // Starts in single-line mode; the tab listeners switch it.
        ActionbarImgLRS2Hide.setDoubleLineMode(false);
        setupActionBar();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A limit of 4 exceeds the three tabs, so every tab fragment stays alive while switching.
        viewPager.setOffscreenPageLimit(4);
        // A new adapter is attached on every resume, then the pager is moved to the action bar's
        // selected tab so both agree.
        adapter = new TabFragmentAdapter(getFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(actionBar.getSelectedTab().getPosition());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction arg1) {

    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction arg1) {

        RelativeLayout customView = (RelativeLayout) tab.getCustomView();
        // Picks the background from the selected table by the tab's position.
        customView.setBackgroundResource(selectedBackgroundResIds[tab.getPosition()]);
        TextView tv = (TextView) customView.findViewById(R.id.aW);
        int white = context.getResources().getColor(R.color.v);
        tv.setTextColor(white);
        tab.setCustomView(customView);
        customView.invalidate();
        // Jumps without animation, keeping the pager in step with the tab selection.
        viewPager.setCurrentItem(tab.getPosition(), false);

        // The double-line switch and the RankingFragment cast only run when this tab equals
        // selectedTab.
        if (tab.equals(selectedTab)) {
            ActionbarImgLRS2Hide.setDoubleLineMode(true);
            ((RankingFragment) adapter.getFragment(selectedTab.getPosition())).scrollListToPosition();
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction arg1) {
        RelativeLayout customView = (RelativeLayout) tab.getCustomView();
        // Restores the normal background for the tab being left.
        customView.setBackgroundResource(backgroundResIds[tab.getPosition()]);
        TextView tv = (TextView) customView.findViewById(R.id.aW);
        int black = context.getResources().getColor(R.color.e);
        tv.setTextColor(black);
        tab.setCustomView(customView);
        customView.invalidate();
        if (tab.equals(selectedTab)) {
            ActionbarImgLRS2Hide.setDoubleLineMode(false);
        }

    }

}
