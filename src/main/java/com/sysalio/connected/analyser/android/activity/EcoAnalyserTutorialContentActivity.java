/*
 * Shows a swipeable tutorial for one TutorialType. onCreate takes the type from the launching
 * intent and installs a back-only action bar. It then binds a ViewPager to the inner adapter and
 * hands that pager to the action-bar content switcher. The adapter reads the type's page text and
 * image id arrays on every call, so there are as many pages as text ids. tutorialType must
 * therefore be set before the adapter is attached.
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
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarContentSwitchImgLRS1;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/** Activity for showing a swipable view with tutorial content. */
public class EcoAnalyserTutorialContentActivity extends BaseActivity {

    /**
     * Key for the intent extra holding a TutorialType constant's name; a caller puts name() and
     * onCreate maps it back with valueOf.
     */
    public static final String SECTION_EXTRA = "com.sysalio.connected.analyser.tutorial.section";

    private TutorialType tutorialType;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra falls back to ECO_PRO_MODE, while a string that matches no constant
        // makes valueOf throw IllegalArgumentException.
        tutorialType = intent.hasExtra(SECTION_EXTRA) ? TutorialType.valueOf(intent
                .getStringExtra(SECTION_EXTRA)) : TutorialType.ECO_PRO_MODE;

        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(EcoAnalyserTutorialActivity.class,
                R.drawable.c, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back image only closes this screen.
                        finish();
                    }
                }), tutorialType.getPageTitleId());

        setContentView(R.layout.s);
        viewPager = (ViewPager) findViewById(R.id.bx);
        viewPager.setAdapter(new TutorialDetailPagerAdapter());

        ActionbarContentSwitchImgLRS1 acswitch = (ActionbarContentSwitchImgLRS1) findViewById(R.id.by);
        // Links the layout's content switcher to the pager once the adapter is in place.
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
            return tutorialType.getPageContentIds().length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The identity check works because instantiateItem returns the inflated page itself as
            // its key.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        @SuppressLint("DefaultLocale")
        public CharSequence getPageTitle(int position) {
            // Gives a one-based counter, e.g. position 2 of 7 pages gives "3/7".
            return String.format("%d/%d", position + 1, getCount());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false so the page view itself is returned; it is added to
            // the container by hand below, as the PagerAdapter contract requires.
            View tutorialDetailPage = inflater.inflate(R.layout.r, container, false);

            TextView text = (TextView) tutorialDetailPage.findViewById(R.id.O);
            text.setText(tutorialType.getPageContentIds()[position]);

            ImageView image = (ImageView) tutorialDetailPage.findViewById(R.id.P);
            // The image array is indexed with the same position, so it needs at least as many
            // entries as the text array.
            image.setImageResource(tutorialType.getPageImageContentIds()[position]);

            container.addView(tutorialDetailPage);

            return tutorialDetailPage;
        }
    }

}
