/*
 * A car-screen activity that shows live trip scoring next to a list of the best stored trips, with
 * widgets and figures chosen by car brand. While the screen is resumed, a one-thread scheduled
 * executor ticks every second; each tick hops onto the car thread, takes the application's latest
 * HighscoreStateUpdateEvent and refreshes the labels. MINI shows bonus points, average points per
 * distance and distance driven, while BMW shows current consumption in the active unit. A units
 * listener, registered in onCreate and removed in onDestroy, retargets the unit label or the
 * shared consumption converter. onStart reloads the best-trips rows from the trip DAO.
 */
package com.sysalio.connected.analyser.hmi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.business.cds.VehicleUnitsListener;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.ConsumptionConverter;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Label fields belong to one brand's layout; the other brand's fields stay null, so code that
 * touches them checks the brand first.
 */
@SuppressLint("SimpleDateFormat")
public class HighscoreCarActivity extends CarActivity {

	/**
	 * A true boolean under this key in the start bundle clears the live values before the list is
	 * reloaded.
	 */
	public static final String BUNDLE_KEY_RESET = "reset";

	static final Logger sLogger = Logger.getLogger("connected.analyser");

	CarLabel mDistanceUnitLabel;

	CarLabel mDistanceDrivenLabel;

	CarLabel mBonusPointsLabel;

	CarLabel mAverageBonusPointsLabel;

	CarLabel mBonusTextLabel;

	/**
	 * Last value written to the bonus label; labels are rewritten only when the new value differs.
	 */
	int mCurrentBonusPoints;

	long mCurrentAverageBonusPoints;

	/**
	 * Whole distance as displayed, after any miles conversion.
	 */
	int mCurrentDistanceDriven;

	/**
	 * Non-null only between onResume and onPause.
	 */
	private ScheduledThreadPoolExecutor mExecutor;

	private CarLabel mCurrentTripLabel;

	CarLabel mConsumptionLabel;

	private CarLabel mBestTrips1Key;

	private CarLabel mBestTrips1Value;

	private CarLabel mBestTrips2Key;

	private CarLabel mBestTrips2Value;

	private CarLabel mBestTrips3Key;

	private CarLabel mBestTrips3Value;

	private CarLabel mBestTrips4Key;

	private CarLabel mBestTrips4Value;

	/**
	 * Upper bound for live consumption, also used when no trip distance has accumulated yet.
	 */
	private static final double CONSUMPTION_MAX_VALUE = 39.5;

	/**
	 * Consumption times ten, truncated, so changes are detected at 0.1 resolution, e.g. 6.37
	 * becomes 63; the units listener divides it back by ten to redisplay.
	 */
	int mCurrentConsumption;

	/**
	 * Mode seen on the previous tick, null after reset.
	 */
	DrivingVehicleMode mCurrentVehicleMode;
	
	private CarLabel mHighScoreHeadingLabel;

	/**
	 * Shared by the live label and the best-trips rows; its unit is set by the units listener.
	 */
	final ConsumptionConverter mConsumptionConverter = new ConsumptionConverter();
	
	@Override
	public AnalyserCarApplication getCarApplication() {
		return (AnalyserCarApplication) super.getCarApplication();
	}

	@Override
	public int getStateId() {
		return 73;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Requests delivery of the current units to the listener, then subscribes it to later
		// changes.
		getCarApplication().getCdsManager().deliverCurrentVehicleUnits(86,
				mVehicleUnitsListener);
		getCarApplication().getCdsManager().addVehicleUnitsListener(mVehicleUnitsListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getCarApplication().getCdsManager().removeVehicleUnitsListener(mVehicleUnitsListener);
	}

	@Override
	public void onInitialize() {
		super.onInitialize();

		// Looked up for both brands; the BMW branch of the units listener sets its model value.
		mBonusTextLabel = (CarLabel) findWidgetById(R.id.anHighscoreTextLabel);

		if (Connected.carBrand == CarBrand.MINI) {
			mDistanceUnitLabel = (CarLabel) findWidgetById(R.id.anHighscoreStandartLabel);
			mDistanceUnitLabel.setText(getCarApplication().getAndroidContext()
					.getString(R.string.distance_unit_km));
			mDistanceDrivenLabel = (CarLabel) findWidgetById(R.id.anHighscoreDrivenLabel);
			mBonusPointsLabel = (CarLabel) findWidgetById(R.id.anHighscoreCurrentTripLabel);
			mAverageBonusPointsLabel = (CarLabel) findWidgetById(R.id.anHighScoreAverageLabel);

		} else if (Connected.carBrand == CarBrand.BMW) {
			mCurrentTripLabel = (CarLabel) findWidgetById(R.id.anHighscoreCurrentLabel);
			mCurrentTripLabel
					.setModelValue(71);
			mConsumptionLabel = (CarLabel) findWidgetById(R.id.anHomscoreConsumptionValue);
		}

		mHighScoreHeadingLabel =(CarLabel) findWidgetById(R.id.anHighscoreStringLabel);
		
		// find best trips labels
		mBestTrips1Key = (CarLabel) findWidgetById(R.id.anDatabaseItem1Key);
		mBestTrips1Value = (CarLabel) findWidgetById(R.id.anDatabaseItem1Value);

		mBestTrips2Key = (CarLabel) findWidgetById(R.id.anDatabaseItem2Key);
		mBestTrips2Value = (CarLabel) findWidgetById(R.id.anDatabaseItem2Value);

		mBestTrips3Key = (CarLabel) findWidgetById(R.id.anDatabaseItem3Key);
		mBestTrips3Value = (CarLabel) findWidgetById(R.id.anDatabaseItem3Value);

		mBestTrips4Key = (CarLabel) findWidgetById(R.id.anDatabaseItem4Key);
		mBestTrips4Value = (CarLabel) findWidgetById(R.id.anDatabaseItem4Value);

		// Needs the brand labels found above, since reset writes the initial "0" or "--" into
		// them.
		reset();
	}

	/**
	 * Maps the consumption unit to a model value for the text label; a null unit or any unit not
	 * listed keeps the default, e.g. MPG_UK and MPG_US both yield 74.
	 */
	final int getConsumptionLabelTextId(Unit.Consumption unit) {
		int ret = 65;

		if (unit != null) {
			switch (unit) {
			case KM_PER_L:
				ret = 73;
				break;
			case MPG_UK:
			case MPG_US:
				ret = 74;
				break;
			default:
				break;
			}
		}

		return ret;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the timer so no updates are posted while the screen is hidden.
		stopUIUpdates();
	}

	@Override
	public void onResume() {
		super.onResume();
		startUIUpdates();
	}

	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);

		// Without the flag the previous live values are kept; the best-trips list is reloaded on
		// every start either way.
		if (bundle != null && bundle.getBoolean(BUNDLE_KEY_RESET)) {
			reset();
		}

		updateHighscoreList();
	}

	private void reset() {
		if (Connected.carBrand == CarBrand.MINI) {
			mCurrentBonusPoints = 0;
			mCurrentAverageBonusPoints = 0;
			mCurrentDistanceDriven = 0;
			mBonusPointsLabel.setText("0");
			mAverageBonusPointsLabel.setText("Ø: 0");
			mDistanceDrivenLabel.setText(": 0");
		} else if (Connected.carBrand == CarBrand.BMW) {
			mCurrentConsumption = 0;
			mCurrentVehicleMode = null;
			mConsumptionLabel.setText("--");
		}
	}

	private void startUIUpdates() {
		sLogger.debug("Starting highscore ui updates...");
		// Shuts down any earlier timer so a repeated resume never leaves two running.
		if (mExecutor != null) {
			mExecutor.shutdownNow();
		}

		mExecutor = new ScheduledThreadPoolExecutor(1);
		try {
			// Only scheduling failures reach this catch; per ScheduledExecutorService, an
			// exception thrown inside a run would silently cancel later runs.
			mExecutor.scheduleAtFixedRate(mUIUpdater, 0, 1, TimeUnit.SECONDS);

		} catch (final RuntimeException ex) {
			sLogger.error(ex, "Error during the execution of the highscore ui updater");
		}
	}

	private void stopUIUpdates() {
		sLogger.debug("Stopping highscore ui updates...");
		if (mExecutor != null) {
			mExecutor.shutdownNow();
			mExecutor = null;
		}
	}

	/**
	 * The background task that is executed by a thread from the thread pool.
	 * Its job is to push a runnable on the CarThread that updates the values in
	 * the ui.
	 */
	private final Runnable mUIUpdater = new Runnable() {

		@Override
		public void run() {
			// updateHighscoreState posts again, so each tick reaches the labels after two hops
			// onto the car thread.
			getCarApplication().runOnCarThread(new Runnable() {

				@Override
				public void run() {
					final HighscoreStateUpdateEvent event = getCarApplication()
							.getHighscoreStateUpdateEvent();
					updateHighscoreState(event);
				}
			});
		}
	};

	final void updateHighscoreState(final HighscoreStateUpdateEvent event) {
		getCarApplication().runOnCarThread(new Runnable() {

			@Override
			public void run() {
				sLogger.info("Received HighscoreStateUpdateEvent: %s", event);

				// MINI points are this scaled bonus fuel truncated to an int.
				double bonusFuel = ConversionHelper.dividedByCoefficient(event
						.getBonusFuel());
				if (Connected.carBrand == CarBrand.MINI) {

					final int newBonusPoints = (int) bonusFuel;
					if (mCurrentBonusPoints != newBonusPoints) {
						mCurrentBonusPoints = newBonusPoints;
						// Logs once per multiple of 20, e.g. 40, since it only runs when the value
						// changed.
						if (newBonusPoints % 20 == 0) {
							sLogger.info("reached %d MA points", newBonusPoints);
						}

						mBonusPointsLabel.setText(String.valueOf(newBonusPoints));
					}
				}

				// Distance uses the coarse mileage pair, while consumption uses the precise trip
				// mileage and injected fuel; abs keeps the order of subtraction irrelevant.
				double distanceDriven = Math.abs(event
						.getMileageStartTrip() - event.getMileage());
				final double tripMileageDelta = Math.abs(event.getPreciseMileageStartTrip()
						- event.getTripMileage());
				final double injectedFuelTotalDelta = Math.abs(event.getInjectedFuelTotalStartTrip()
						- event.getInjectedFuelTotal());

				double consumption;
				// A zero delta would divide by zero, so the cap is shown instead.
				if (tripMileageDelta == 0) {
					consumption = CONSUMPTION_MAX_VALUE;
				} else {
					// E.g. a fuel delta of 3,000,000 over a mileage delta of 50 gives 3 / 50 * 100
					// = 6.0.
					consumption = ((injectedFuelTotalDelta / 1000000) / tripMileageDelta) * 100;
				}
				if (consumption > CONSUMPTION_MAX_VALUE) {
					consumption = CONSUMPTION_MAX_VALUE;
				}

				// Past 999 the live labels are no longer updated and keep their last values.
				if (distanceDriven <= 999) {
					if (Connected.carBrand == CarBrand.MINI) {
						// E.g. bonus fuel 130 over distance 40 gives 3.25, rounded to 3; nothing
						// is shown below Constants.MODE_VALUE.
						if (distanceDriven >= Constants.MODE_VALUE) {
							long averageBonusPoints = Math.round(bonusFuel
									/ distanceDriven);
							if (mCurrentAverageBonusPoints != averageBonusPoints) {
								mCurrentAverageBonusPoints = averageBonusPoints;
								sLogger.info("Updated average points to %d bonusfuel: %f distancedriven: %f",
										averageBonusPoints, bonusFuel, distanceDriven);
								mAverageBonusPointsLabel.setText(String.format("Ø: %d",
										averageBonusPoints));
							}
						}

						// Converted only after the average above, which used the unconverted
						// distance; e.g. 100 becomes 62.14, shown as 62.
						if (event.getUnitDistance() == Unit.Distance.MILES) {
							distanceDriven = distanceDriven * 0.6214;
						}
						int distance = (int) distanceDriven;
						if (mCurrentDistanceDriven != distance) {
							mCurrentDistanceDriven = distance;
							mDistanceDrivenLabel.setText(String.format(": %d", distance));
						}

					} else if (Connected.carBrand == CarBrand.BMW) {
						DrivingVehicleMode vehicleMode = event.getVehicleMode();
						// "--" is written on the tick the mode leaves ECO_PRO; on later ticks the
						// else branch rewrites the label only once the tenths value differs from
						// the stored one.
						if (vehicleMode != DrivingVehicleMode.ECO_PRO
								&& mCurrentVehicleMode == DrivingVehicleMode.ECO_PRO) {
							mConsumptionLabel.setText("--");
						} else {
							// Locale.US forces a dot as decimal separator regardless of device
							// locale.
							if (mCurrentConsumption != (int) (consumption * 10)) {
								mCurrentConsumption = (int) (consumption * 10);
								double convertedConsumption = mConsumptionConverter
										.convert(consumption);
								mConsumptionLabel.setText(String.format(Locale.US,
										"%.1f", convertedConsumption));
							}
						}
						// Saved after the check so the next tick compares against this tick's
						// mode.
						mCurrentVehicleMode = vehicleMode;
					}
				}
			}
		});
	}

	private void updateHighscoreList() {
		sLogger.debug("Updating highscore list...");
		Context context = getCarApplication().getAndroidContext();
		TripDao tripDao = ManagerHolder.getInstance(context).getDaoManager()
				.getTripDao();
		
		List<Trip> tripList; 
		// BMW ranks trips by consumption, every other brand by score.
		if(Connected.carBrand == CarBrand.BMW) {
			tripList = tripDao.getTripsByConsumption(true);
		} else {
			tripList = tripDao.getTripsByScore(false);
		}
		sLogger.info("Found %d trips in database.", tripList.size());
		// With no trips only the heading changes and the four rows keep whatever they showed
		// before.
		if (tripList.isEmpty()) {
			mHighScoreHeadingLabel.setModelValue(75);
		} else {
			mHighScoreHeadingLabel.setModelValue(28);
			// Fills up to four rows; rows past the list's end are hidden.
			updateBestTrip(mBestTrips1Key, mBestTrips1Value, tripList, 0, context);
			updateBestTrip(mBestTrips2Key, mBestTrips2Value, tripList, 1, context);
			updateBestTrip(mBestTrips3Key, mBestTrips3Value, tripList, 2, context);
			updateBestTrip(mBestTrips4Key, mBestTrips4Value, tripList, 3, context);
		}
	}

	private void updateBestTrip(CarLabel widgetKey, CarLabel widgetValue,
			List<Trip> tripList, int position, Context context) {
		// E.g. with two trips, positions 2 and 3 are hidden and the method returns early.
		boolean isVisible = position < tripList.size();
		widgetKey.setVisible(isVisible);
		widgetValue.setVisible(isVisible);
		if (!isVisible) {
			return;
		}

		Trip curTrip = tripList.get(position);

		Date dateTrip = curTrip.getDateStartTrip().toDate();
        // This format feeds only the debug log; the displayed key comes from LocalizationManager.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sLogger.debug("dateStartTrip: %s", sdf.format(dateTrip));
		String key = String.format("%s %s", LocalizationManager.formatDate(
				context, dateTrip), LocalizationManager.formatDateForVehicle(
				context, dateTrip));
		sLogger.debug("Key: %s", key);
		widgetKey.setText(key);

		String value;
		if (Connected.carBrand == CarBrand.BMW) {
			// convert consumption because active unit could be different than
			// l/100km
			sLogger.debug("mConsumptionConverter %s", mConsumptionConverter.toString());
			double convertedConsumption = mConsumptionConverter
					.convert(curTrip.getAvgConsumption());
			sLogger.debug("consumption: %.1f", convertedConsumption);
			value = String.format(Locale.US, "%.1f", convertedConsumption);
		} else {
			// Uses the default locale and the score's own string form, unlike the BMW branch.
			value = String.format("Ø: %s", curTrip.getAvgScore());
		}
		sLogger.debug("Value: %s", value);
		widgetValue.setText(value);
	}

	private final VehicleUnitsListener mVehicleUnitsListener = new VehicleUnitsListener() {
		@Override
		public void onVehicleUnitsChanged(VehicleUnits units) {
			// A null units object is ignored, leaving labels and converter unchanged.
			if (units != null) {
				if (Connected.carBrand == CarBrand.BMW) {
					mBonusTextLabel
							.setModelValue(getConsumptionLabelTextId(units.consumption));
					mConsumptionConverter.setUnit(units.consumption);

					// The stored tenths value does not change with the unit, so it is redisplayed
					// at once, e.g. 63 becomes 6.3 before conversion.
					if (mCurrentVehicleMode == DrivingVehicleMode.ECO_PRO) {
						double consumption = mCurrentConsumption / 10.0;
						double convertedConsumption = mConsumptionConverter
								.convert(consumption);
						mConsumptionLabel.setText(String.format(Locale.US,
								"%.1f", convertedConsumption));
					}
				} else {
					// Any brand other than BMW shows the distance unit, miles or km.
					final int valueId = units.distance == Unit.Distance.MILES ? R.string.distance_unit_miles
							: R.string.distance_unit_km;
					mDistanceUnitLabel.setText(getCarApplication()
							.getAndroidContext().getString(valueId));
				}
			}
		}
	};
}
