/*
 * Android service that runs the car player app. A START action registers the app with
 * ApplicationManager, applies the vehicle language from the intent extra and schedules two
 * repeating wake-up alarms. A STOP action cancels the alarms, stops playback, terminates the app
 * and stops the service. onCreate hands PlayerManager the context and opens DaoManager, which
 * onDestroy closes. A non-null alarmManager marks the alarms as scheduled, so repeated STARTs
 * schedule them once, and cancelling when none are scheduled does nothing.
 */
package com.sysalio.connected.car.playerapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.playerapp.business.MediaPlayerService;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.util.Action;
import com.sysalio.connected.car.playerapp.util.LocalizationManager;
import com.sysalio.connected.car.util.Logger;

public class AudioPlayerApplicationService extends Service {

	private static final Logger LOG = Logger.getLogger("connected.playerapp");
	/**
	 * 600000 ms is ten minutes; both alarms repeat at this interval.
	 */
	private static final int ALARM_INTERVAL_MS = 600000;
	private final PlayerApplicationListener applicationListener = new CarPlayerApplicationListener(
			this);
	private AlarmManager alarmManager;
	private PendingIntent mediaPendingIntent;
	private PendingIntent selfPendingIntent;

	public AudioPlayerApplicationService() {
		super();
		LOG.debug("ctor()");
	}

	/**
	 * Alarms are cancelled before stopSelf; otherwise the self alarm would start the service again
	 * within the next interval.
	 */
	private void shutdown() {
		cancelAlarms();
        PlayerManager.INSTANCE.stop();
		ApplicationManager.INSTANCE.terminateApplication();
		stopSelf();
	}

	/**
	 * Initialize all objects needed for the application.
	 * 
	 * @param intent
	 *            The incoming intent containing the extras.
	 */
	private void handleStart(final Intent intent) {
		ApplicationManager.INSTANCE.getApplication(this, applicationListener);
		final LocalizationManager localizationManager = new LocalizationManager(
				this);
		// If the extra is missing, getStringExtra yields null and that is passed on unchanged.
		localizationManager.setLanguage(intent.getStringExtra("com.bmw.connected.core.car.extraCurrentVehicleLanguage"));

		scheduleAlarms();
	}

	private void scheduleAlarms() {
		if (alarmManager == null) {
			final Intent selfIntent = new Intent(this,
					AudioPlayerApplicationService.class);
			// Both PendingIntents use request code 0, but they target different service classes,
			// so they stay distinct.
			selfPendingIntent = PendingIntent.getService(this, 0, selfIntent,
					0);
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

			// Fires at once and then every interval. The self intent carries no action, so
			// onStartCommand treats it as a wake-up call that keeps the service alive.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System
					.currentTimeMillis(), ALARM_INTERVAL_MS, selfPendingIntent);
			final Intent mediaIntent = new Intent(this,
					MediaPlayerService.class);
			mediaPendingIntent = PendingIntent.getService(this, 0,
					mediaIntent, 0);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System
					.currentTimeMillis(), ALARM_INTERVAL_MS,
					mediaPendingIntent);
		}
	}

	private void cancelAlarms() {
		if (alarmManager != null) {
			alarmManager.cancel(mediaPendingIntent);
			alarmManager.cancel(selfPendingIntent);
			// Clearing the field lets a later START schedule the alarms again.
			alarmManager = null;
		}
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LOG.debug("onCreate()");
        PlayerManager.INSTANCE.setContext(this);
		DaoManager.INSTANCE.init(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DaoManager.INSTANCE.close();
		LOG.debug("onDestroy()");
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags,
			final int startId) {
		// A null intent, as delivered when the system restarts a sticky service, just keeps the
		// service running.
		if (intent != null) {
			final Action action = Action.lookup(intent.getAction());
			// A lookup that yields null, as for the self alarm's action-less intent, is treated
			// only as a wake-up.
			if (action == null) {
				LOG.debug("Service started without action (wake up call)");
			} else {
				LOG.debug("onStartCommand( %s )", action);
				switch (action) {
				case START:
					handleStart(intent);
					return Service.START_STICKY;
				case STOP:
					shutdown();
					// NOT_STICKY keeps the system from recreating the service after shutdown.
					return Service.START_NOT_STICKY;
				default:
					break;
				}
			}
		}
		return Service.START_STICKY;
	}

}
