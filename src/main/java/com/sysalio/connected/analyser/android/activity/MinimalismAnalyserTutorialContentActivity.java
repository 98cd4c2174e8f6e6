/*
 * Shows a swipeable tutorial for one MiniTutorialType. The type comes from the intent, with
 * ANALYSER as the default. The action bar's back image returns from this screen. The ViewPager is
 * bound to the inner adapter and passed to the minimalism content switcher. The adapter derives
 * page count, text and image for each position from the type's id arrays, so tutorialType must be
 * set before the adapter is attached.
 */
package com.sysalio.connected.analyser.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.widgets.ActionbarContentSwitchImgLRS1Mini;
import com.sysalio.connected.analyser.model.MiniTutorialType;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/** Activity for showing a swipable view with tutorial content. */
public class MinimalismAnalyserTutorialContentActivity extends BaseActivity {

    /**
     * Same key string as the eco tutorial's extra, but the value must name a MiniTutorialType
     * constant; the trip detail screen passes type.name().
     */
    public static final String SECTION_EXTRA = "com.sysalio.connected.analyser.tutorial.section";

    private MiniTutorialType tutorialType;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // No extra means ANALYSER; an unknown name makes valueOf throw IllegalArgumentException.
        tutorialType = intent.hasExtra(SECTION_EXTRA) ? MiniTutorialType.valueOf(intent
                .getStringExtra(SECTION_EXTRA)) : MiniTutorialType.ANALYSER;

        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(
                MinimalismAnalyserActivity.class, R.drawable.V, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }), tutorialType.getPageTitleId());

        setContentView(R.layout.t);
        viewPager = (ViewPager) findViewById(R.id.bx);
        viewPager.setAdapter(new TutorialDetailPagerAdapter());

        ActionbarContentSwitchImgLRS1Mini acswitch = (ActionbarContentSwitchImgLRS1Mini) findViewById(R.id.by);
        // Hooks the switcher to the pager after the adapter is set.
        acswitch.setViewPager(viewPager, null);

    }

    /** Detail screen swipe {@link PagerAdapter}. */
    private class TutorialDetailPagerAdapter extends PagerAdapter {

        private final LayoutInflater inflater;

        TutorialDetailPagerAdapter() {
            super();
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Page count equals the number of text ids for the chosen type.
            return tutorialType.getPageContentIds().length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Works by identity because each page view doubles as its own key.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        @SuppressLint("DefaultLocale")
        public CharSequence getPageTitle(int position) {
            // Builds a one-based "current/total" label, e.g. position 0 of 4 pages gives "1/4".
            return String.format("%d/%d", position + 1, getCount());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false so the page itself comes back; it is added to the container
            // explicitly below.
            View tutorialDetailPage = inflater.inflate(R.layout.r, container, false);

            TextView text = (TextView) tutorialDetailPage.findViewById(R.id.O);
            text.setText(tutorialType.getPageContentIds()[position]);

            ImageView image = (ImageView) tutorialDetailPage.findViewById(R.id.P);
            // Uses the same position on the image array, which must be at least as long as the
            // text array.
            image.setImageResource(tutorialType.getPageImageContentIds()[position]);

            container.addView(tutorialDetailPage);

            return tutorialDetailPage;
        }
    }

}
