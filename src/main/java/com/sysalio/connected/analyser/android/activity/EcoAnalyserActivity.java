/*
 * Shows the stored trips either as an empty-state screen with a tutorial link, or as a ViewPager
 * of per-trip cards above a tappable card area that flips between a front and a back fragment.
 * onCreate builds the action bar and chooses between initViews and showEmptyState. onResume
 * reloads the trips, builds the views if they are missing, reattaches the adapter, restores the
 * page from the static lastIndex, and refreshes the date title, graphs and overall consumption.
 * Page changes, arrow taps and results from the trip details screen all write lastIndex, so the
 * selected trip is kept across leaving and returning.
 */
package com.sysalio.connected.analyser.android.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.widgets.GraphWidget;
import com.sysalio.connected.analyser.android.widgets.GraphWidget.DisplayedType;
import com.sysalio.connected.analyser.android.widgets.RatingWidget;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.model.TripRating;
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRRS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.text.DateFormat;
import java.util.List;

/**
 * Implementation of the main page of the Eco Pro digression. The fragment transaction between the cards, the tap handling of the different elements (change charts,  tutorial, details, etc),
 * the layout management of the elements on the screens are managed or triggered from this activity/controller
 */
public class EcoAnalyserActivity extends BaseActivity {

    private static final Logger logger = Logger.getLogger("connected.analyser");

    /**
     * initViews uses these tags to find fragments the framework restored from saved state and
     * remove them before it adds fresh ones.
     */
    private static final String frontGraphTag = "FRAGMENT_FRONT_GRAPH";
    private static final String backGraphTag = "FRAGMENT_BACK_GRAPH";

    /**
     * Application context set in onCreate; the adapter and updateConsumptionText use it to resolve
     * strings and format values.
     */
    private Context context;

    /**
     * Every use of the two graphs checks for null first, so the screen still works while they are
     * unset.
     */
    GraphWidget avgConsumptionGraph;
    GraphWidget wonRangeGraph;

    ViewPager pager;
    /**
     * True while the pager is dragging or settling; updateNavButtons hides both arrows during that
     * time.
     */
    boolean scrolling;

    private EcoTripDetailPageAdapter pageAdapter;
    private CardFrontFragment frontFragment;
    private CardBackFragment backFragment;
    private View cardContainer;

    /**
     * The adapter reads this field directly, so after it is replaced the adapter must be notified
     * before the pages reflect the new list.
     */
    private List<Trip> trips = Lists.newArrayList();

    /**
     * Static, so it outlives a recreated activity instance; -1 means no page has been chosen yet.
     */
    static int lastIndex = -1;

    /**
     * True while the back fragment is on the back stack; flipCard uses it to choose between
     * pushing and popping.
     */
    private boolean flipped = false;
    /**
     * Set by initViews and cleared by showEmptyState, so onResume only rebuilds the card layout
     * when it is not already in place.
     */
    private boolean cardsInitialized;

    @Override
    public void onBackPressed() {
        // Finishes directly instead of popping the fragment back stack, so back closes the screen
        // even while the back of the card is showing.
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();

        //Set the action bar buttons: home, settings and tutorial
        ImageHolder settings = new ImageHolder(R.drawable.bY, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start settings activity
                final Intent intent = new Intent(EcoAnalyserActivity.this, EcoAnalyserSettingsActivity.class);
                EcoAnalyserActivity.this.startActivity(intent);
            }
        });

        ImageHolder tutorial = new ImageHolder(R.drawable.d, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // load tutorial activity
                final Intent intent = new Intent(EcoAnalyserActivity.this, EcoAnalyserTutorialActivity.class);
                EcoAnalyserActivity.this.startActivity(intent);
            }
        });

        ActionbarImgLRRS1.setAsActionBar(EcoAnalyserActivity.this,
                new ImageHolder(ConnectedAppHelper.getMainActivityClass(), R.drawable.c, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The home button simply closes this screen.
                        EcoAnalyserActivity.this.finish();
                    }
                }), R.string.B, settings, tutorial);


        //Try to load the trips from the database
        trips = ManagerHolder.getInstance(this).getDaoManager().getTripDao().getTrips(true);

        //If we have trips to display, initialize the views
        if (!trips.isEmpty()) {
            // initViews sets cardsInitialized, so the onResume that follows does not build the
            // views a second time.
            initViews(savedInstanceState);
        } else {
            showEmptyState();
        }
    }

    /**
     * Creates an OnClickListener that will load the tutorial screen
     *
     * @param section section of the tutorial to display using the tutorial activity
     * @return listener opening the given tutorial section
     */
    private OnClickListener createTutorialListener(final TutorialType section) {
        // Each call returns a new listener bound to one section; the enum name, not its ordinal,
        // is sent as the extra.
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(EcoAnalyserActivity.this,
                        EcoAnalyserTutorialContentActivity.class);
                intent.putExtra(
                        "com.sysalio.connected.analyser.tutorial.section",
                        section.name());
                startActivity(intent);
            }
        };
    }

    /**
     * Sets the selector to a specific trip on the graphs
     */
    private void selectTrip(int selectedTrip) {
        // Both graphs get the same index, which is also the pager page, because page n is built
        // from trips.get(n).
        if (avgConsumptionGraph != null) {
            avgConsumptionGraph.setTripSelector(selectedTrip);
        }

        if (wonRangeGraph != null) {
            wonRangeGraph.setTripSelector(selectedTrip);
        }
    }

    /**
     * Initialize all the views elements
     */
    private void initViews(Bundle savedInstanceState) {

        // Replaces any previously set layout, which lets onResume call this method after
        // showEmptyState has shown the empty layout.
        setContentView(R.layout.h);

        //Get pager and set listener
        pager = (ViewPager) findViewById(R.id.bx);

        pager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

                // Any state other than idle, whether dragging or settling, counts as scrolling.
                scrolling = (state != ViewPager.SCROLL_STATE_IDLE);
                updateNavButtons();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pageNumber) {

                selectTrip(pageNumber);
                updateNavButtons();
            }
        });

        pageAdapter = new EcoTripDetailPageAdapter();

        // When no page was chosen yet, the trip count is used, which is one past the last page.
        // With 5 trips lastIndex becomes 5, ViewPager clamps setCurrentItem(5) to page 4, and
        // updateNavButtons then stores 4.
        if (lastIndex == -1) {
            lastIndex = pageAdapter.getCount();
        }

        // previous button
        ImageView previousButton = (ImageView) findViewById(R.id.as);
        previousButton.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {
                if (pager != null) {

                    // No bounds check is needed, since updateNavButtons hides this arrow on page
                    // 0.
                    int pos = pager.getCurrentItem();
                    pos--;
                    pager.setCurrentItem(pos);
                    updateNavButtons();

                }
            }
        });

        //next button
        ImageView nextButton = (ImageView) findViewById(R.id.aa);
        nextButton.setOnClickListener(new OnClickListener() {
            public void onClick(final View v) {
                if (pager != null) {

                    // The next arrow is hidden on the last page, so this step does not run past
                    // the end in normal use.
                    int pos = pager.getCurrentItem();
                    pos++;
                    pager.setCurrentItem(pos);
                    updateNavButtons();
                }
            }
        });

        View tripsButton = findViewById(R.id.o);
        tripsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(EcoAnalyserActivity.this, EcoAnalyserMyTripsActivity.class);
                startActivity(intent);

            }
        });

        cardContainer = findViewById(R.id.z);
        // Any tap on the card area toggles between the front and the back fragment.
        cardContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                flipCard();

            }
        });


        // Only on recreation: fragments restored under the tags are removed, each in its own
        // transaction, so the fresh front fragment is the only one in the container.
        if (savedInstanceState != null) {
            Fragment frontGraph = getFragmentManager().findFragmentByTag(frontGraphTag);
            if (frontGraph != null && frontGraph.isAdded()) {
                getFragmentManager().beginTransaction()
                        .remove(frontGraph)
                        .commit();
            }

            Fragment backGraph = getFragmentManager().findFragmentByTag(backGraphTag);
            if (backGraph != null && backGraph.isAdded()) {
                getFragmentManager().beginTransaction()
                        .remove(backGraph)
                        .commit();
            }
        }

        // Both fragments are created now, but only the front one is added; flipCard later puts the
        // back one in place with replace.
        frontFragment = new CardFrontFragment(this);
        backFragment = new CardBackFragment(this);
        getFragmentManager().beginTransaction().add(R.id.z, frontFragment, frontGraphTag).commit();

        cardsInitialized = true;

    }

    /**
     * Returns a drawable according to the ratingscore given
     * @param rating score
     * @return id of the drawable for the rating
     */
    private int getRatingDrawable(int rating) {
        // Maps a star score from 1 to 5 onto a drawable; any other value, including 0 or 6, falls
        // back to the same drawable as 1.
        int idOfDrawable;
        switch (rating) {
            case 1:
                idOfDrawable = R.drawable.E;
                break;
            case 2:
                idOfDrawable = R.drawable.D;
                break;
            case 3:
                idOfDrawable = R.drawable.C;
                break;
            case 4:
                idOfDrawable = R.drawable.B;
                break;
            case 5:
                idOfDrawable = R.drawable.A;
                break;
            default:
                idOfDrawable = R.drawable.E;
        }
        return idOfDrawable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A missing extra yields -1, which leaves lastIndex unchanged. Android delivers this
            // result before onResume, so the page restored there is the trip chosen on the details
            // screen.
            int index = data.getIntExtra(
                    "EcoProSelectedTrip", -1);
            logger.debug("index: %s", index);

            if (index != -1) {
                lastIndex = index;
            }
        }
    }

    private void showEmptyState() {
        // Clearing cardsInitialized makes a later onResume that finds trips call initViews to
        // build the card layout.
        setContentView(R.layout.i);
        cardsInitialized = false;

        View tutorialButton = findViewById(R.id.p);
        tutorialButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same behavior as createTutorialListener(TutorialType.ECO_PRO_MODE).
                final Intent intent = new Intent(EcoAnalyserActivity.this,
                        EcoAnalyserTutorialContentActivity.class);
                intent.putExtra(
                        "com.sysalio.connected.analyser.tutorial.section",
                        TutorialType.ECO_PRO_MODE.name());
                startActivity(intent);

            }
        });

    }

    /**
     * Flips the card between the front and the back fragment
     */
    final void flipCard() {
        logger.debug("#### flip back? :%s", flipped);
        // Popping reverses the replace, restoring the front fragment with the pop animations. The
        // other branch replaces the front with the back and records it on the back stack, so the
        // next tap can undo it.
        if (flipped) {
            getFragmentManager().popBackStack();
            flipped = false;
        } else {
            flipped = true;

            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.c,
                            R.animator.d,
                            R.animator.a,
                            R.animator.b)
                    .replace(R.id.z, backFragment, backGraphTag)
                    .addToBackStack(null)
                    .commit();

        }

    }

    /**
     * Returns the date of the first occurred trip
     */
    private DateTime getStartDate() {
        // Keeps the earliest start date. For starts on the 3rd, 1st and 2nd, the result is the
        // 1st. Returns null when the list is empty or null.
        DateTime startDate = null;
        if (trips != null) {
            for (Trip trip : trips) {
                startDate = startDate == null || startDate.isAfter(trip.getDateStartTrip()) ? trip
                        .getDateStartTrip() : startDate;
            }
        }
        return startDate;
    }

    /**
     * Returns the date of the last trip
     */
    private DateTime getEndDate() {
        // Keeps the latest end date, or null for no trips. updateDateTitle calls toDate on the
        // result, so it relies on onResume only calling it when the list is not empty.
        DateTime endDate = null;
        if (trips != null) {
            for (Trip trip : trips) {
                endDate = endDate == null || endDate.isBefore(trip.getDateEndTrip()) ? trip
                        .getDateEndTrip() : endDate;
            }
        }
        return endDate;
    }

    /**
     * Calculates the average consumption since the first trip
     */
    private double calculateAverageConsumption() {
        // Distance-weighted mean. Each trip adds distance*avg/100 of fuel. For 100 at 5.0 and 50
        // at 8.0, the fuel is 5+4=9 over 150, giving 100*9/150=6.0.
        double avrgCons = 0;
        double totalDistance = 0;
        double totalFuel = 0;
        if (trips != null) {
            for (Trip trip : trips) {
                totalFuel = totalFuel
                        + (trip.getDistanceDriven() * (trip.getAvgConsumption()) / 100);
                totalDistance = trip.getDistanceDriven() + totalDistance;
            }
            // With no distance the result stays 0, which updateConsumptionText treats as no value.
            if (totalDistance > 0) {
                avrgCons = 100 * totalFuel / totalDistance;
                // Rounds to one decimal: 6.04 gives round(60.4)=60, which is 6.0.
                avrgCons = Math.round(avrgCons * 10) / 10.0;
            }

        }

        return avrgCons;
    }

    private void updateDateTitle() {
        // Puts the latest trip end date, in the device's long date format, into the title string
        // resource.
        final DateFormat format = android.text.format.DateFormat
                .getLongDateFormat(getApplicationContext());
        SectionDividerS1 date = (SectionDividerS1) findViewById(R.id.bb);
        date.setTitleSlot(String.format(getString(R.string.q), format
                .format(getEndDate().toDate())));
    }

    /**
     * Shows or hides the arrows and records the current page in lastIndex, so every page change is
     * remembered for the next onResume.
     */
    final void updateNavButtons() {
        ImageView previousButton = (ImageView) findViewById(R.id.as);
        ImageView nextButton = (ImageView) findViewById(R.id.aa);

        // The next arrow is hidden on the last page: with 3 pages and current item 2, 2+1 equals
        // 3.
        if (!scrolling && pager.getCurrentItem() + 1 != pager.getAdapter().getCount()) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }

        if (!scrolling && pager.getCurrentItem() != 0) {
            previousButton.setVisibility(View.VISIBLE);
        } else {
            previousButton.setVisibility(View.GONE);
        }

        lastIndex = pager.getCurrentItem();
    }

    private void updateConsumptionText() {
        TextView consumptionView = (TextView) findViewById(android.R.id.text2);
        double consumption = calculateAverageConsumption();

        // Fallback message, used when the average is 0 because there is no distance or no trip.
        String consumptionMessage = context.getString(R.string.bq);
        if (consumption > 0) {
            consumptionMessage = LocalizationManager.formatConsumptionValue(context, consumption);

        }
        consumptionView.setText(consumptionMessage);
    }

    /**
     * Reads the trips from the database again, passes them with their date range to each graph
     * that is set, and then refreshes the overall consumption text.
     */
    void loadTrips() {
        // load trips from database
        trips = ManagerHolder.getInstance(getApplicationContext()).getDaoManager().getTripDao()
                .getTrips(true);

        for (int i = 0; i < trips.size(); i++) {
            logger.debug("Cached trip No. %d : %s",
                    i, trips.get(i).toString());
        }

        if (avgConsumptionGraph != null) {
            // getStartDate and getEndDate scan the whole list again on each call.
            avgConsumptionGraph.setTrips(trips, getStartDate(), getEndDate(),
                    DisplayedType.AVGCONSUMPTION);
        }
        if (wonRangeGraph != null) {
            wonRangeGraph.setTrips(trips, getStartDate(), getEndDate(),
                    DisplayedType.WONRANGE);
        }

        updateConsumptionText();
    }

    /**
     * TripDetail Adapter for the viewpager of the Eco Pro trips details page
     */
    class EcoTripDetailPageAdapter extends PagerAdapter {

        private final LayoutInflater inflater;

        private EcoTripDetailPageAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {

            // Removes the same object that instantiateItem added and returned as the page key.
            container.removeView((View) view);

        }

        @Override
        public int getCount() {
            // A null list is treated as zero pages.
            return trips != null ? trips.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String title;
            // Pages are 0-based and titles are 1-based: position 0 is shown as "1".
            Trip trip = trips.get(position);

            title = String.format(context.getResources().getString(
                    R.string.v), String.valueOf(position + 1));


            final View view = inflater.inflate(R.layout.n, container, false);

            String distance = LocalizationManager.formatDistance(
                    trip.getDistanceDriven() * 1000, context);
            // Uses the consumption of this single trip as computed by TripHelper, not the
            // activity's overall average.
            String consumption = LocalizationManager.formatConsumptionValue(context, TripHelper.calculateAverageConsumption(trips.get(position)));

            // Shows the start date followed by the start and end times; only the start date
            // appears.
            String dateString = String.format("%s %s - %s", FormatHelper.getDefaultDateFormat().format(trip.getDateStartTrip().toDate()),
                    FormatHelper.getTimeFormat(context).format(trip.getDateStartTrip().toDate()),
                    FormatHelper.getTimeFormat(context).format(trip.getDateEndTrip().toDate()));

            ((TextView) view.findViewById(R.id.bu)).setText(title);
            ((TextView) view.findViewById(R.id.bp)).setText(distance);
            ((TextView) view.findViewById(R.id.bn)).setText(String.format("%s %s", getResources().getString(R.string.u), consumption));
            ((TextView) view.findViewById(R.id.bo)).setText(dateString);
            // Sends the page position as the selected trip and this class as the back target.
            // onActivityResult reads only the returned index.
            view.findViewById(R.id.ai).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(EcoAnalyserActivity.this, EcoAnalyserTripDetailsActivity.class);
                    intent.putExtra("com.sysalio.connected.analyser.android.selected.trip", position);
                    intent.putExtra("com.sysalio.connected.analyser.android.details.backintent.class", EcoAnalyserActivity.class);
                    startActivityForResult(intent, 0);
                }
            });

            TripRating rating = trip.getTripRating();
            // The overall stars are rounded to the nearest whole number: 3.5 becomes 4, which maps
            // to R.drawable.B.
            int drawableId = getRatingDrawable((int) Math.round(rating.getOverallStars()));

            ((ImageView) view.findViewById(R.id.D)).setImageResource(drawableId);

            RatingWidget ratingAcceleration = (RatingWidget) view
                    .findViewById(R.id.ay);

            logger.debug("ratingAccelerate = " + rating.getAccStars());
            // The int cast drops any fraction, unlike the rounding used for the overall stars.
            ratingAcceleration.setRating((int) rating.getAccStars());
            view.findViewById(R.id.af).setOnClickListener(
                    createTutorialListener(TutorialType.ACCELERATION));

            RatingWidget ratingAnticipation = (RatingWidget) view
                    .findViewById(R.id.az);
            logger.debug("ratingAnticipation = " + rating.getBreakStars());
            ratingAnticipation.setRating((int) rating.getBreakStars());
            view.findViewById(R.id.ag).setOnClickListener(
                    createTutorialListener(TutorialType.ANTICIPATION));

            // The gearing row is shown and wired to its tutorial only when gear-shift rating is
            // available; otherwise it is removed from the layout.
            if (rating.isGearshiftAvailable()) {
                view.findViewById(R.id.ah).setVisibility(View.VISIBLE);
                RatingWidget ratingGearing = (RatingWidget) view
                        .findViewById(R.id.aA);
                logger.debug("ratingGearing = " + rating.getGearStars());
                ratingGearing.setRating((int) rating.getGearStars());
                view.findViewById(R.id.ah).setOnClickListener(
                        createTutorialListener(TutorialType.GEARING));
            } else {
                view.findViewById(R.id.ah).setVisibility(View.GONE);
            }

            // The inflated view is both added to the container and returned as the key that
            // isViewFromObject compares by identity.
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == ((View) object);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trips are read again on every resume, so changes made on other screens appear here.
        trips = ManagerHolder.getInstance(this).getDaoManager().getTripDao().getTrips(true);

        if (!trips.isEmpty())

        {
            // True when the activity started or resumed with no trips and is now seeing some.
            if (!cardsInitialized) {
                initViews(null);
            }

            // The adapter is notified of the replaced list and then reattached, so the pager
            // recomputes its page count before setCurrentItem.
            pageAdapter.notifyDataSetChanged();
            pager.setAdapter(pageAdapter);
            logger.debug("slastIndex %s", lastIndex);

            // An out-of-range lastIndex is clamped by ViewPager, and updateNavButtons then writes
            // the clamped page back.
            pager.setCurrentItem(lastIndex);
            updateNavButtons();
            updateDateTitle();
            // Runs another database query and feeds the graphs and the consumption text.
            loadTrips();
            selectTrip(lastIndex);
        } else {
            // All trips are gone, so the empty screen replaces the cards.
            showEmptyState();
        }
    }

}
