/*
 * Lists the stored trips and lets the user re-sort them from an action-bar spinner. The chosen
 * order is kept in the static sortOrder, so it outlives this activity instance, and the item click
 * listener reads it when opening trip details. loadTrips rebuilds the adapter on every resume and
 * after every spinner selection. Tapping the spinner shows an overlay view, and the next time the
 * window regains focus the overlay is hidden again.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.adapter.MyTripsListAdapter;
import com.sysalio.connected.analyser.android.adapter.MyTripsSpinnerAdapter;
import com.sysalio.connected.analyser.android.adapter.SortOrder;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarSpinner;
import com.sysalio.widget.base.OnSpinnerClickListener;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.List;

public class EcoAnalyserMyTripsActivity extends BaseActivity {

	/**
	 * Shared with SpinnerItemSelectedListener and TripItemClickListener. It also sets the
	 * spinner's initial selection, so the option shown matches the list order.
	 */
	static SortOrder sortOrder = SortOrder.DATE_ASC;
	
	private ListView listView;

	private MyTripsListAdapter tripsAdapter;
	
	private Context appContext;
	
	/**
	 * view on top of activity, shown while the spinner overlay is open and
	 * hidden again once the activity gets focus back
	 */
	View spinnerOverlay;
	
	/**
	 * flag to indicate that spinner overlay is active and needs to be handled in onWindowFocusChanged 
	 */
	boolean overlayPending = false;

	/** Listeners for spinner widget */
	private final OnSpinnerClickListener spinnerClickListener = new SpinnerClickListener(this);
	private final AdapterView.OnItemSelectedListener spinnerItemSelectedListener = new SpinnerItemSelectedListener(this);
	

	/**
	 * Loads the trips twice, once in date-ascending order and once in the chosen order, and passes
	 * both lists to a new adapter that replaces any previous one.
	 */
	final void loadTrips() {

		List<Trip> tripsByDate = TripHelper.loadTrips(appContext, SortOrder.DATE_ASC);
		List<Trip> sortedTrips = TripHelper.loadTrips(appContext, sortOrder);

		tripsAdapter = new MyTripsListAdapter(appContext, sortedTrips, tripsByDate);
		listView.setAdapter(tripsAdapter);

		/* register an item click listener */
		listView.setOnItemClickListener(new TripItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appContext = this.getApplicationContext();

		ImageHolder backImage = new ImageHolder(
										EcoAnalyserActivity.class,
										R.drawable.c,
										new MyTripsBackClickListener(this));

		// Spinner positions are turned into orders by TripHelper.getSortOrderFromIndex, so these
		// four entries must stay in the order that mapping expects.
		String[] sortOptions = new String[] {	
				getResources().getString(R.string.ab),
				getResources().getString(R.string.ac),
				getResources().getString(R.string.ad),
				getResources().getString(R.string.ae)
		};

		ActionbarSpinner.setAsActionBar(
									this,
									backImage, 
									new MyTripsSpinnerAdapter(this, 
									R.layout.ac, R.string.aj, R.string.aj, sortOptions),
									TripHelper.getSortOrderIndex(sortOrder), 
									spinnerItemSelectedListener, 
									spinnerClickListener);
		setContentView(R.layout.p);
		
		// Both lookups must come after setContentView, or they return null.
		spinnerOverlay = findViewById(R.id.Y);

		listView = (ListView) findViewById(R.id.R);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadTrips();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus alone is not enough; the overlay is hidden only when focus returns after a spinner
		// click.
		if( overlayPending && hasFocus ) {
			overlayPending = false;
			spinnerOverlay.setVisibility(View.INVISIBLE);
		}
	}
}
