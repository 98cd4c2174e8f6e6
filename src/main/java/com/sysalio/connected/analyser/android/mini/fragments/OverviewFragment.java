package com.sysalio.connected.analyser.android.mini.fragments;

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
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserActivity;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserTripDetailsActivity;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserTutorialContentActivity;
import com.sysalio.connected.analyser.android.mini.utils.AllstarTimeFormatUtils;
import com.sysalio.connected.analyser.android.widgets.MiniGraphWidget;
import com.sysalio.connected.analyser.android.widgets.MinimalismRatingWidget;
import com.sysalio.connected.analyser.db.DaoManager;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.MiniTutorialType;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.model.TripRating;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.google.common.collect.Lists;

import java.text.Format;
import java.util.List;

/**
 * The Class OverviewFragment displays the trip overview.
 */
public class OverviewFragment extends Fragment {

	/** The most recent selected page index is cached. */
	private static int lastSelectedIndex = -1;

	/** The logger. */
	private static final Logger LOG = Logger
			.getLogger("connected.analyser");

	/** The root view. */
	private View rootView;

	/** Layout inflater. */
	private LayoutInflater inflater;

	/** The container. */
	private ViewGroup container;

	/**
	 * The Class MinimalismTripDetailPageAdapter implements the adapter that is
	 * used by the view pager to create the trip details view.
	 */
	public class MinimalismTripDetailPageAdapter extends PagerAdapter {

		/** The layout inflater. */
		private final LayoutInflater inflater;

		/**
		 * Instantiates a new minimalism trip detail page adapter.
		 */
		public MinimalismTripDetailPageAdapter() {
			// getActivity() must be non-null here, so the adapter can only be built while the
			// fragment is attached.
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void destroyItem(final ViewGroup container, final int position,
				final Object object) {
			// Only valid because instantiateItem returns the page view as its key object.
			container.removeView((View) object);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public int getCount() {
			// An empty or null list gives zero pages.
			return trips != null ? trips.size() : 0;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Object instantiateItem(final ViewGroup container,
				final int position) {
			Format formater;
			Trip trip = trips.get(position);

			// Pages are zero-based but numbered from 1 on screen, so position 0 shows trip 1.
			String tripNumberStr = String.format(context.getResources()
					.getString(R.string.v), String.valueOf(position + 1));
			View rootView = inflater.inflate(R.layout.o, container, false);
			// Distance
			String distance = LocalizationManager.formatDistance(
					trip.getDistanceDriven() * 1000.0, context);
			// Date & Time
			formater = FormatHelper.getDefaultDateFormat();
			// Date and start time both come from the trip start; the end time comes from the trip
			// end.
			String date = formater.format(trip.getDateStartTrip().toDate());
			formater = FormatHelper.getTimeFormat(context);
			String startTime = formater.format(trip.getDateStartTrip().toDate());
			formater = FormatHelper.getTimeFormat(context);
			String endTime = formater.format(trip.getDateEndTrip().toDate());

			// The average score is shown after the ø sign.
			String avgScore = "ø " + trip.getAvgScore();
			String longestAllstarTime = AllstarTimeFormatUtils.formatTime(trip
					.getMaxAllstarTime());

			String dateTime = String.format("%s %s - %s", date,
					startTime, endTime);

			// setup the widgets
			((TextView) rootView.findViewById(R.id.bu))
					.setText(tripNumberStr);
			((TextView) rootView.findViewById(R.id.bp))
					.setText(distance);
			((TextView) rootView.findViewById(R.id.br))
					.setText(getResources().getString(R.string.w));
			((TextView) rootView.findViewById(R.id.l))
					.setText(longestAllstarTime);
			((TextView) rootView.findViewById(R.id.bq))
					.setText(avgScore);
			((TextView) rootView.findViewById(R.id.bo))
					.setText(dateTime);

			rootView.findViewById(R.id.ai).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(final View v) {
							Intent detailIntent = new Intent(getActivity(),
									MinimalismAnalyserTripDetailsActivity.class);
							// The extra carries the pager position, which matches the order of
							// trips loaded by getTripsByStartDate(true).
							detailIntent.putExtra(
									"com.sysalio.connected.analyser.android.selected.trip",
									position);
							detailIntent.putExtra(
									"com.sysalio.connected.analyser.android.details.backintent.class",
									MinimalismAnalyserActivity.class);
							startActivityForResult(detailIntent, 0);
						}
					});

			// Trip ratings
			TripRating tripRating = trip.getTripRating();

			// Rounds to the nearest whole rating, so 3.5 becomes 4 and 3.4 becomes 3.
			int rating = (int) Math.round(tripRating.getOverallStars());
			int imageResource = getRatingIcon(rating);
			((ImageView) rootView.findViewById(R.id.D))
					.setImageResource(imageResource);

			// trip rating
			((MinimalismRatingWidget) rootView.findViewById(R.id.ay))
					.setRating(tripRating.getAccStars());
			rootView.findViewById(R.id.af).setOnClickListener(
					createTutorialListener(MiniTutorialType.ACCELERATION));

			((MinimalismRatingWidget) rootView.findViewById(R.id.az))
					.setRating(tripRating.getBreakStars());
			rootView.findViewById(R.id.ag).setOnClickListener(
					createTutorialListener(MiniTutorialType.ANTICIPATION));

			// hide/show gear rating
			if (tripRating.isGearshiftAvailable()) {
				// GONE removes the gear row from the layout entirely. Its click listener is only
				// attached when a gear rating exists.
				rootView.findViewById(R.id.ah).setVisibility(View.VISIBLE);
				((MinimalismRatingWidget) rootView.findViewById(R.id.aA))
						.setRating(tripRating.getGearStars());
				rootView.findViewById(R.id.ah).setOnClickListener(
						createTutorialListener(MiniTutorialType.GEARING));
			} else {
				rootView.findViewById(R.id.ah).setVisibility(View.GONE);
			}

			// The adapter must add the page to the container itself. The returned view is the key
			// that isViewFromObject compares.
			container.addView(rootView);
			return rootView;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			// Each page object is its own view, so identity comparison is enough.
			return view == ((View) object);
		}

	}

	/** The view pager. */
	ViewPager viewPager;

	/** The next button. */
	private ImageView nextButton;

	/** The previous button. */
	private ImageView previousButton;

	/** The trips. */
	private List<Trip> trips = Lists.newArrayList();

	/** The graph widget. */
	MiniGraphWidget graphWidget;

	/** The adapter used by the view pager. */
	private MinimalismTripDetailPageAdapter adapter;

	/** The context. */
	private Context context;

	/** The section number argument key. */
	public static final String SECTION_NUMBER = "section_number";

	/**
	 * Gets the rating icon.
	 * 
	 * @param rating
	 *            the rating value (1-5)
	 * @return the rating icon
	 */
	private int getRatingIcon(final int rating) {
		int imageResource = R.drawable.aE;

		// Values outside 1..5 keep the first icon, so 0 and 6 look the same as 1.
		switch (rating) {
		case 1:
			imageResource = R.drawable.aE;
			break;
		case 2:
			imageResource = R.drawable.aF;
			break;
		case 3:
			imageResource = R.drawable.aG;
			break;
		case 4:
			imageResource = R.drawable.aH;
			break;
		case 5:
			imageResource = R.drawable.aI;
			break;
		default:
			break;
		}

		return imageResource;
	}

	/**
	 * Creates a listener to start the corresponding tutorial.
	 * 
	 * @param type
	 *            the type
	 * @return the listener called when the tutorial should be started.
	 */
	private OnClickListener createTutorialListener(final MiniTutorialType type) {
		return new OnClickListener() {
			@Override
			public void onClick(final View v) {
				Intent intent = new Intent(getActivity(),
						MinimalismAnalyserTutorialContentActivity.class);
				intent.putExtra(
						"com.sysalio.connected.analyser.tutorial.section",
						type.name());
				startActivity(intent);
			}
		};
	}

	/**
	 * This method is used to set up the layout when no trip data is available
	 * for display. The cached data is checked and this layout is selected if no
	 * trips are cached.
	 */
	private void inflateEmptyLayout() {
		// Only rootView is set here; the pager, arrows, graph and adapter are left unset.
		rootView = inflater.inflate(R.layout.j, container, false);
	}

	/**
	 * This layout is loaded when there trip data is available. On this layout
	 * the trip data is shown.
	 */
	private void inflatePagerLayout() {
		rootView = inflater.inflate(R.layout.x, container, false);

		// find the widgets
		previousButton = (ImageView) rootView.findViewById(R.id.as);
		nextButton = (ImageView) rootView.findViewById(R.id.aa);
		viewPager = (ViewPager) rootView.findViewById(R.id.bx);
		graphWidget = (MiniGraphWidget) rootView.findViewById(R.id.y);

		// keep enough pages allocated in the pager view so that all are
		// created at once.
		if (viewPager != null) {
			// Keeps 20 pages alive on each side of the current one, so up to 41 pages exist at
			// once.
			int max = 20;
			viewPager.setOffscreenPageLimit(max);
			viewPager.setOnPageChangeListener(new OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(final int state) {
					// When the pager settles, we update the navigation arrows
					if (state == ViewPager.SCROLL_STATE_SETTLING) {
						// Refresh the arrows and the cached index after a swipe, not only after
						// arrow clicks.
						updateNavigationButtons();
					}
				}

				@Override
				public void onPageScrolled(final int position,
						final float positionOffset,
						final int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(final int position) {
					// Keeps the graph's highlighted trip in step with the visible page.
					graphWidget.setTripSelector(position);
				}
			});
		}

		// create adapter for the trips
		adapter = new MinimalismTripDetailPageAdapter();

		// -1 means no page has been cached yet. The field is static, so a recreated fragment
		// returns to the trip chosen last time.
		if (lastSelectedIndex == -1) {
			lastSelectedIndex = adapter.getCount();
		}

		// add click listeners for the navigation buttons
		previousButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View view) {
				if (viewPager != null) {
					int pos = viewPager.getCurrentItem();
					// ViewPager clamps the position, and the arrow is hidden on the first page
					// anyway.
					pos--;
					viewPager.setCurrentItem(pos);
					updateNavigationButtons();
				}

			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View view) {
				if (viewPager != null) {
					int pos = viewPager.getCurrentItem();
					// ViewPager clamps the position, and the arrow is hidden on the last page
					// anyway.
					pos++;
					viewPager.setCurrentItem(pos);
					updateNavigationButtons();
				}
			}
		});
	}

	/**
	 * Update the navigation buttons. This method hides/show the buttons depending on the position
	 * of the currently selected trip.
	 */
	final void updateNavigationButtons() {

		// The next arrow hides on the last page; with 5 trips, item 4 gives 4 + 1 == 5.
		if (viewPager.getCurrentItem() + 1 == viewPager.getAdapter().getCount()) {
			nextButton.setVisibility(View.INVISIBLE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}

		if (viewPager.getCurrentItem() == 0) {
			previousButton.setVisibility(View.INVISIBLE);
		} else {
			previousButton.setVisibility(View.VISIBLE);
		}

		// cache the last selected page
		lastSelectedIndex = viewPager.getCurrentItem();
	}

	/**
	 * Update the summary text. This method updates the label
	 * showing the total bonus fuel.
	 */
	private void updateSummaryText() {
		TextView text = ((TextView) rootView
				.findViewById(com.sysalio.connected.analyser.R.id.ac));
		TextView label = ((TextView) rootView
				.findViewById(com.sysalio.connected.analyser.R.id.ad));

		double totalBonus = getTotalBonusFuel();
		// Whole totals print without decimals, e.g. 3.0 becomes "3" while 2.5 stays "2.5".
		String value = totalBonus == (int) totalBonus ? String
				.format("%d", (int) totalBonus) : String.format("%s",
				totalBonus);
		label.setText(context.getResources().getString(
				com.sysalio.connected.analyser.R.string.s));
		text.setText(value);
	}

	/**
	 * This method determines what the earliest starting date is of all the
	 * trips contained in the {@link #trips} list. The <code>null</code> value
	 * is returned if no trips exists.
	 * 
	 * @return the earliest start date or null if no trips exists.
	 */
	private DateTime getEarliestStartDate() {
		DateTime earliestStart = null;

		if (trips != null) {
			for (Trip trip : trips) {
				DateTime tripStart = trip.getDateStartTrip();
				// The strict comparison keeps the first of several trips that share the earliest
				// start.
				if ((earliestStart == null || earliestStart
						.isAfter(tripStart))) {
					earliestStart = tripStart;
				}
			}
		}

		return earliestStart;
	}

	/**
	 * This method determines what the latest ending date is of all the trips
	 * contained in the {@link #trips} list. The <code>null</code> value is
	 * returned if no trips exists.
	 * 
	 * @return the latest end date or null if no trips exists.
	 */
	private DateTime getLatestEndDate() {
		DateTime latestEnd = null;

		if (trips != null) {
			for (Trip trip : trips) {
				DateTime tripEnd = trip.getDateEndTrip();
				// The strict comparison keeps the first of several trips that share the latest
				// end.
				if ((latestEnd == null || latestEnd.isBefore(tripEnd))) {
					latestEnd = tripEnd;
				}
			}
		}

		return latestEnd;
	}

	/**
	 * Gets the total bonus fuel.
	 * 
	 * @return the total bonus fuel
	 */
	private double getTotalBonusFuel() {
		// Stays 0 when there are no trips.
		double bonusFuel = 0;
		if (trips != null) {
			for (Trip trip : trips) {
				bonusFuel += trip.getDispBonusFuel();
			}
		}

		return bonusFuel;
	}

	/**
	 * Checks if there are some trips cached.
	 * 
	 * @return true, if at least one trip is cached
	 */
	private boolean hasCachedTrips() {
		boolean result = false;
		DaoManager daoManager = ManagerHolder.getInstance(getActivity())
				.getDaoManager();

		if (daoManager != null) {
			TripDao tp = daoManager.getTripDao();
			if (tp != null) {
				List<Trip> tr = tp.getAllTrips();
				// True only with at least one trip. A missing DAO manager, DAO or list counts as
				// no trips.
				if (tr != null && tr.size() > 0) {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Reload the trips from the database and update the UI. (graph widget, ...)
	 */
	private void reloadTrips() {
		// Trips come ordered by start date, the same order the pager positions and detail intents
		// use.
		trips = ManagerHolder.getInstance(context).getDaoManager()
				.getTripDao().getTripsByStartDate(true);
		for (int i = 0; i < trips.size(); i++) {
			LOG.debug("Cached trip No. %d : %s", i,
					trips.get(i).toString());
		}
		// The earliest start and latest end give the graph its time range.
		graphWidget.setTrips(this.trips, getEarliestStartDate(),
				getLatestEndDate(), null);
		updateSummaryText();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		this.inflater = inflater;
		this.container = container;
		// The application context is kept for resources and formatting, since it outlives the
		// activity.
		this.context = getActivity().getApplicationContext();

		// The layout is chosen once per view creation. Trips recorded later do not switch an empty
		// layout to the pager.
		if (hasCachedTrips()) {
			inflatePagerLayout();
		} else {
			inflateEmptyLayout();
		}

		return rootView;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (hasCachedTrips() && adapter != null) {
			this.trips = ManagerHolder.getInstance(getActivity())
					.getDaoManager().getTripDao().getTripsByStartDate(true);
			adapter.notifyDataSetChanged();
			// Setting the adapter again rebuilds the pages from the newly loaded trips.
			viewPager.setAdapter(adapter);
			// restart at the same trip as last time
			LOG.debug("slastIndex %s", lastSelectedIndex);
			viewPager.setCurrentItem(lastSelectedIndex);
			// This also stores getCurrentItem() back into lastSelectedIndex. ViewPager clamps
			// setCurrentItem to 0..count-1, so an out-of-range cached index is replaced by a valid
			// one.
			updateNavigationButtons();
			reloadTrips();
			// Set after reloadTrips so the selection refers to the trip list just handed to the
			// graph.
			graphWidget.setTripSelector(lastSelectedIndex);
		}
	}

}
