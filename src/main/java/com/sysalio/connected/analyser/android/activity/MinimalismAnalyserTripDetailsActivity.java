/*
 * Adapts the eco trip detail screen for the minimalism analyser. setupActionBar reads the
 * back-target class and an optional sort order from the intent. loadTrips fills two lists: one in
 * that order for paging, one date-ascending for numbering. onResume installs a fresh page adapter,
 * restores the current position and titles the screen with the trip's number in date order. Each
 * page shows one trip's date, times, distance, score, formatted time and bonus value plus
 * per-category rating widgets, whose rows open the matching tutorial.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.mini.adapter.MiniSortOrder;
import com.sysalio.connected.analyser.android.mini.utils.AllstarTimeFormatUtils;
import com.sysalio.connected.analyser.android.widgets.MinimalismRatingWidget;
import com.sysalio.connected.analyser.model.MiniTutorialType;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.model.TripRating;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.MiniTripHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/** The {@link MinimalismAnalyserTripDetailsActivity}. */
@SuppressWarnings("deprecation")
public class MinimalismAnalyserTripDetailsActivity extends EcoAnalyserTripDetailsActivity {

    private MiniTripDetailPageAdapter pageAdapter2;

    /**
     * Paging order for trips; stays date-ascending unless the intent carries a sort-order index.
     */
    private MiniSortOrder sortOrder2 = MiniSortOrder.DATE_ASC;

    /**
     * The tutorial activity turns the name back into a MiniTutorialType with valueOf, so it must
     * be a constant's name.
     */
    private View.OnClickListener createTutorialClickListener(final MiniTutorialType type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MinimalismAnalyserTripDetailsActivity.this,
                        MinimalismAnalyserTutorialContentActivity.class);
                i.putExtra(MinimalismAnalyserTutorialContentActivity.SECTION_EXTRA, type.name());
                startActivity(i);
            }
        };
    }

    void updateTitle() {
        // Numbers the trip by its place in the date-ascending list rather than its pager position,
        // so a trip keeps its number under any sort order; a helper result of 0 shows as 1.
        String title = String.format(getResources().getString(R.string.m),
                String.valueOf(MiniTripHelper.indexOfTrip(getTrips().get(getCurrentPosition()),
                        getDateOrderedTrips()) + 1));
        View customView = getActionBar().getCustomView();
        TextView title_tv = (TextView) customView.findViewById(com.sysalio.widget.base.R.id.titleView);
        title_tv.setText(title);
    }

    @Override
    protected int getRatingDrawableRes(int rating) {
        int ratingId;
        switch (rating) {
            case 1:
                ratingId = R.drawable.az;
                break;
            case 2:
                ratingId = R.drawable.aA;
                break;
            case 3:
                ratingId = R.drawable.aB;
                break;
            case 4:
                ratingId = R.drawable.aC;
                break;
            case 5:
                ratingId = R.drawable.aD;
                break;
            default:
                ratingId = R.drawable.az;
        }
        return ratingId;
    }

    @Override
    protected void setupActionBar() {
        // Read through getExtras() without a null check, so the launching intent must carry
        // extras.
        final Class backIntentClass = (Class) getIntent().getExtras().get(
                "com.sysalio.connected.analyser.android.details.backintent.class");

        // Provisional title from the pager position; updateTitle, run in onResume, rewrites the
        // title view with the date-order number.
        String title = String.format(getResources().getString(R.string.m),
                String.valueOf(getCurrentPosition() + 1));

        if (getIntent().getExtras().containsKey("com.sysalio.connected.analyser.android.trip.SortOrder")) {
            // loadTrips reads sortOrder2, so this index only shapes the list when this method runs
            // before loadTrips.
            sortOrder2 = MiniTripHelper.getSortOrderFromIndex(getIntent().getExtras().getInt(
                    "com.sysalio.connected.analyser.android.trip.SortOrder"));
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the parent's saveSelectedTrip before closing.
                saveSelectedTrip();
                finish();
            }
        };

        ImageHolder homeImageHolder = new ImageHolder(backIntentClass, R.drawable.V, listener);

        ActionbarImgLS1.setAsActionBar(this, homeImageHolder, title);
        setContentView(R.layout.m);
    }

    @Override
    protected void loadTrips() {
        // The sortOrder2 list decides what the pager shows; the date-ascending copy only serves
        // numbering in updateTitle.
        setTrips(MiniTripHelper.loadTrips(getAppContext(), sortOrder2));
        setDateOrderedTrips(MiniTripHelper.loadTrips(getAppContext(), MiniSortOrder.DATE_ASC));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt on each resume, then the pager is moved back to the stored
        // position before the title is refreshed.
        pageAdapter2 = new MiniTripDetailPageAdapter();
        getViewPager().setAdapter(pageAdapter2);

        getViewPager().setCurrentItem(getCurrentPosition());
        updateTitle();
    }

    /** Detail screen swipe {@link PagerAdapter}. */
    protected class MiniTripDetailPageAdapter extends EcoTripDetailPageAdapter {

        private final LayoutInflater inflater2;

        protected MiniTripDetailPageAdapter() {
            super();
            inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null trip list yields zero pages rather than failing.
            return getTrips() != null ? getTrips().size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Trip trip = getTrips().get(position);
            trip.getGearType();
            View tripDetailPage = inflater2.inflate(R.layout.l, container, false);
            TextView dateText = (TextView) tripDetailPage.findViewById(R.id.bo);
            TextView timeText = (TextView) tripDetailPage.findViewById(R.id.bt);
            TextView distanceText = (TextView) tripDetailPage.findViewById(R.id.bp);
            TextView scoreText = (TextView) tripDetailPage.findViewById(R.id.bl);
            TextView ecoProText = (TextView) tripDetailPage.findViewById(R.id.bk);
            TextView bonusVerbrauch = (TextView) tripDetailPage.findViewById(R.id.V);

            // Distance is scaled by 1000 before formatting, e.g. 12.5 becomes 12500.0.
            String distance = LocalizationManager.formatDistance(trip.getDistanceDriven() * 1000.0,
                    getAppContext());
            String date = FormatHelper.getDefaultDateFormat()
                    .format(trip.getDateStartTrip().toDate());
            // Shows start and end as "start - end" in the app context's time format.
            String time = String.format("%s - %s", FormatHelper
                    .getTimeFormat(getAppContext()).format(trip.getDateStartTrip().toDate()),
                    FormatHelper.getTimeFormat(getAppContext()).format(
                            trip.getDateEndTrip().toDate()));
            // Prefixes the average score with the ø sign and a space.
            String score = "\u00f8 " + trip.getAvgScore();
            String ecoPro = AllstarTimeFormatUtils.formatTime(trip.getMaxAllstarTime());
            String bonus = String.valueOf(trip.getDispBonusFuel());
            dateText.setText(date);
            timeText.setText(time);
            distanceText.setText(distance);
            scoreText.setText(score);
            ecoProText.setText(ecoPro);
            bonusVerbrauch.setText(bonus);

            TripRating totalRating = trip.getTripRating();
            // Overall stars are rounded before the drawable lookup, e.g. 3.5 becomes 4 and 2.4
            // becomes 2.
            int totalRatingRes = getRatingDrawableRes((int) Math.round(totalRating.getOverallStars()));

            ImageView sumRatingiv = ((ImageView) tripDetailPage.findViewById(R.id.D));
            sumRatingiv.setImageResource(totalRatingRes);

            ((MinimalismRatingWidget) tripDetailPage.findViewById(R.id.ay)).setRating(totalRating
                    .getAccStars());
            tripDetailPage.findViewById(R.id.af).setOnClickListener(
                    createTutorialClickListener(MiniTutorialType.ACCELERATION));
            ((MinimalismRatingWidget) tripDetailPage.findViewById(R.id.az))
                    .setRating(totalRating.getBreakStars());
            tripDetailPage.findViewById(R.id.ag).setOnClickListener(
                    createTutorialClickListener(MiniTutorialType.ANTICIPATION));
            // INVISIBLE rather than GONE keeps the gear row's space, so pages with and without
            // gear data share one layout.
            if (totalRating.isGearshiftAvailable()) {
                tripDetailPage.findViewById(R.id.ah).setVisibility(View.VISIBLE);
                ((MinimalismRatingWidget) tripDetailPage.findViewById(R.id.aA))
                        .setRating(totalRating.getGearStars());
                tripDetailPage.findViewById(R.id.ah).setOnClickListener(
                        createTutorialClickListener(MiniTutorialType.GEARING));
            } else {
                tripDetailPage.findViewById(R.id.ah).setVisibility(View.INVISIBLE);
            }

            container.addView(tripDetailPage);

            return tripDetailPage;
        }

    }
}
