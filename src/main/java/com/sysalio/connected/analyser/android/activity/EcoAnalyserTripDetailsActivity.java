/*
 * Shows one trip per page in a swipeable pager, with next and previous buttons, a title giving the
 * trip's number in date order, and buttons that open tutorial sections. The launching intent
 * supplies the starting position, the sort order index and the class for the back button. Trips
 * are reloaded in that same order on every resume, so the position still points at the same trip.
 * currentPosition is the shared state: the page change listener and the two button listeners
 * update it, then refresh the buttons and title, and saveSelectedTrip stores it as the activity
 * result.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Context;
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
import com.sysalio.connected.analyser.android.adapter.SortOrder;
import com.sysalio.connected.analyser.android.widgets.RatingWidget;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.model.TripRating;
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.List;
import java.util.Locale;

/**
 * Displays a carousel of trip details and tutorial buttons.
 */
public class EcoAnalyserTripDetailsActivity extends BaseActivity {

	/**
	 * Position of the trip in the list sorted by EXTRA_SORT_ORDER, not in date order.
	 */
	public static final String EXTRA_SELECTED_TRIP =
			"com.sysalio.connected.analyser.android.selected.trip";
	
	public static final String EXTRA_SORT_ORDER =
			"com.sysalio.connected.analyser.android.trip.SortOrder";
	
	public static final String EXTRA_BACK_INTENT_CLASS =
			"com.sysalio.connected.analyser.android.details.backintent.class";
	
	private Context appContext;
	
	ViewPager viewPager;

	/** trips in the order currently used for viewing */
	private List<Trip> trips;
	
	/** all trips ordered by date */
	private List<Trip> dateOrderedTrips;

	/** currently displayed position */
	int currentPosition = 0;

	private EcoTripDetailPageAdapter pageAdapter;
	
	/**
	 * Stays date ascending unless the intent carries EXTRA_SORT_ORDER.
	 */
	private SortOrder sortOrder = SortOrder.DATE_ASC;

	/**
	 * Creates a click listener that opens the tutorial section of the given type.
	 * @param tutorialType tutorial type to open
	 * @return tutorial click listener to send to the button.
	 */
	private View.OnClickListener createTutorialClickListener(final TutorialType tutorialType) {
		return new TripTutorialClickListener(this, tutorialType);
	}

	/**
	 * Sets index of trip in the to-be-displayed title bars text.
	 * The displayed index is the one in the date ordered list.
	 */
	void updateTitle() {
		// Takes the trip at currentPosition in the current sort order, then finds its place in the
		// date-ordered list; for example, a trip at sorted position 0 that is third by date gets
		// index 2 from indexOfTrip and is titled with 3.
		final Trip trip = trips.get(currentPosition);
		final String fmt = getResources().getString(R.string.m);
		final String idx = String.valueOf(TripHelper.indexOfTrip(trip, dateOrderedTrips) + 1);
		final String s = String.format(fmt, idx);
		((TextView) getActionBar().getCustomView().findViewById(com.sysalio.widget.base.R.id.titleView)).setText(s);
	}
	
	protected int getCurrentPosition(){
		return currentPosition;
	}
	
	protected void setCurrentPosition(final int position){
		currentPosition= position;
	}
	
	protected void setTrips(final List<Trip> trips){
		this.trips = trips;
	}
		
	/**
	 * Maps a star count from 1 to 5 to its drawable; 0, negative values and anything above 5 get
	 * the same drawable as 1.
	 */
	protected int getRatingDrawableRes(final int rating) {
		switch (rating) {
		case 1:
			return R.drawable.z;
		case 2:
			return R.drawable.y;
		case 3:
			return R.drawable.x;
		case 4:
			return R.drawable.w;
		case 5:
			return R.drawable.v;
		default:
			return R.drawable.z;
		}
	}
	
	protected List<Trip> getTrips(){
		return trips;
	}
	
	protected void setDateOrderedTrips(final List<Trip> dateOrderedTrips){
		this.dateOrderedTrips = dateOrderedTrips;
	}
	
	protected List<Trip> getDateOrderedTrips(){
		return dateOrderedTrips;
	}
	
	protected Context getAppContext(){
		return appContext;
	}
	
	protected ViewPager getViewPager(){
		return viewPager;
	}

	protected void setupActionBar(){
		// Needs the intent to carry extras; getExtras() returns null otherwise, and this line
		// throws.
		final Class<?> backIntentClass =
				(Class<?>) getIntent().getExtras().get(EXTRA_BACK_INTENT_CLASS);
		
		if (getIntent().getExtras().containsKey(EXTRA_SORT_ORDER)) {
			sortOrder = TripHelper.getSortOrderFromIndex(getIntent().getExtras().getInt(EXTRA_SORT_ORDER));
		}

		// Trips are not loaded yet at this point, so the title uses currentPosition + 1 directly;
		// updateTitle later replaces it with the date-ordered index.
		ActionbarImgLS1.setAsActionBar( this, new ImageHolder(
													backIntentClass, 
													R.drawable.c, 
													new SaveAndFinishClickListener(this)),
					String.format(getResources().getString(R.string.m), String.valueOf(currentPosition+1)));
		// The content view is set here, so onCreate can look up the navigation views only after
		// this method returns.
		setContentView(R.layout.m);

	}
	
	/** Hide/show next button and previous button depending on current position */
	protected void updateNavigationButtons(){
		// With a single trip, position 0 is both first and last, so both the next and previous
		// views are hidden.
		if (currentPosition == trips.size() - 1) {
			findViewById(R.id.aa).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.aa).setVisibility(View.VISIBLE);
		}
		
		if (currentPosition == 0) {
			findViewById(R.id.as).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.as).setVisibility(View.VISIBLE);
		}
	}
	
	protected void saveSelectedTrip(){
		final Intent intent = new Intent();
		// Stores the position in the current sort order, not in date order.
		intent.putExtra("EcoProSelectedTrip", currentPosition);
		setResult(RESULT_OK, intent);
	}
	
	protected void loadTrips() {
		// The first list follows the chosen order and backs the pages; the second is used only to
		// number trips in the title.
		this.trips = TripHelper.loadTrips(appContext, sortOrder);
		this.dateOrderedTrips = TripHelper.loadTrips(appContext, SortOrder.DATE_ASC);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appContext = getApplicationContext();
		// getInt returns 0 when the extra is missing, so the first trip of the sorted list is
		// shown.
		currentPosition = getIntent().getExtras().getInt(EXTRA_SELECTED_TRIP);
		// Must run before the findViewById calls below, because it sets the content view.
		setupActionBar();
		

		final View nextPage = findViewById(R.id.aa);
		final View prevPage = findViewById(R.id.as);

		/* navigation to next trip on click*/
		final NextTripClickListener nextTripClickListener = new NextTripClickListener(this);

		nextPage.setOnClickListener(nextTripClickListener);


		/* navigation to previous trip on click*/
		final PreviousTripClickListener prevTripClickListener = new PreviousTripClickListener(this);

		prevPage.setOnClickListener(prevTripClickListener);
		
		viewPager = (ViewPager) findViewById(R.id.bx);
		viewPager.setOnPageChangeListener(new TripPageChangeListener(this));
	} 

	@Override
	protected void onResume() {
		super.onResume();

		// Reloading and rebuilding the adapter on each resume picks up changes made while the
		// activity was in the background; currentPosition, which the listeners keep current, then
		// restores the page that was showing.
		loadTrips();			
		
		pageAdapter = new EcoTripDetailPageAdapter();
		viewPager.setAdapter(pageAdapter);
		viewPager.setCurrentItem(currentPosition);
		updateNavigationButtons();
	}

	protected class EcoTripDetailPageAdapter extends PagerAdapter {

		private final LayoutInflater inflater = (LayoutInflater)
				EcoAnalyserTripDetailsActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			// trips is null until the first onResume loads it, so the pager sees no pages before
			// then.
			return trips != null ? trips.size() : 0;
		}

		@Override
		public Object instantiateItem(final ViewGroup container, final int pos) {
			final Trip trip = trips.get(pos);
			trip.getGearType(); 

			final View pageView = inflater.inflate(
					R.layout.k,
					container, false);
			// Trip Date.
			final TextView dateTextView = (TextView) pageView.findViewById(R.id.bo);
			final TextView datesTextView = (TextView) pageView.findViewById(R.id.bt);
			final TextView rangeTproText = (TextView) pageView.findViewById(R.id.bm);
			final TextView rangeTextView = (TextView) pageView.findViewById(R.id.bp);
			final TextView ecoProRangeTextView = (TextView) pageView.findViewById(R.id.bs);
			final TextView consumptionTproView = (TextView) pageView.findViewById(R.id.bn);

			// The driven distance is multiplied by 1000 before it is formatted.
			final String sRange = LocalizationManager.formatDistance(trip.getDistanceDriven() * 1000, appContext);
			final String sDay = FormatHelper.getDefaultDateFormat().format(trip.getDateStartTrip().toDate());
			final String sT1 = FormatHelper.getTimeFormat(appContext).format(trip.getDateStartTrip().toDate());
			final String sT2 = FormatHelper.getTimeFormat(appContext).format(trip.getDateEndTrip().toDate());
			// Locale.US keeps a dot as the decimal separator whatever the device locale; a value
			// of 3.14 gives "Bonus Range: 3.1".
			final String sTproValue = String.format(Locale.US, "Bonus Range: %.1f", trip.getRelativeEcoRangeWon());
			final String sDuration = String.format("%s - %s", sT1, sT2);
			final String sArrow = getResources().getString(R.string.u);
			final String sConsumption = LocalizationManager.formatConsumptionValue(appContext, trip.getAvgConsumption());
			final String sConsumptionTemplate = getResources().getString(R.string.k);
			// Capped at 100: a ratio of 1.25 would give 125 and is shown as "100%", while 0.456
			// gives "46%".
			final double percent = Math.min(100, trip.getEcoProRatio() * 100);
			final String sPercent = String.format("%.0f%%", percent);

			dateTextView.setText(sDay);
			datesTextView.setText(sDuration);
			rangeTproText.setText(sTproValue);
			rangeTextView.setText(sRange);
			ecoProRangeTextView.setText(String.format(sConsumptionTemplate, sPercent));
			consumptionTproView.setText(String.format("%s %s", sArrow, sConsumption));

			// Showing ratings.
			final TripRating tripRating = trip.getTripRating();

			// Overall stars are rounded to the nearest whole number, so 3.5 picks the drawable for
			// 4 and 3.4 the one for 3. The per-category widgets below truncate instead, so 3.9
			// shows 3.
			final int ratingDrawableRes = getRatingDrawableRes((int) Math.round(tripRating
					.getOverallStars()));
			((ImageView) pageView.findViewById(R.id.D)).setImageResource(ratingDrawableRes);
			((RatingWidget) pageView.findViewById(R.id.ay)).setRating((int) tripRating
					.getAccStars());
			// Set onclick to intent.
			pageView.findViewById(R.id.af).setOnClickListener(
					createTutorialClickListener(TutorialType.ACCELERATION));
			((RatingWidget) pageView.findViewById(R.id.az)).setRating((int) tripRating
					.getBreakStars());
			pageView.findViewById(R.id.ag).setOnClickListener(
					createTutorialClickListener(TutorialType.ANTICIPATION));
			// INVISIBLE rather than GONE keeps the gear row's space in the layout when gearshift
			// data is unavailable, and no tutorial listener is attached in that case.
			if (tripRating.isGearshiftAvailable()) {
				pageView.findViewById(R.id.ah).setVisibility(View.VISIBLE);
				((RatingWidget) pageView.findViewById(R.id.aA)).setRating((int) tripRating
						.getGearStars());
				pageView.findViewById(R.id.ah).setOnClickListener(
						createTutorialClickListener(TutorialType.GEARING));
			} else {
				pageView.findViewById(R.id.ah).setVisibility(View.INVISIBLE);
			}

			// The page view itself is the key object that the pager later hands back to
			// destroyItem and isViewFromObject.
			container.addView(pageView);
			return pageView;
		}

		@Override
		public void destroyItem(final ViewGroup container, final int position, final Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			return view == (View) object;
		}
	}
}
