/*
 * Turns a connection broadcast into a START command for AudioPlayerApplicationService. It copies
 * the vehicle-language extra from the broadcast into the service intent so that handleStart can
 * apply it; if the broadcast lacks the extra, null is copied.
 */
package com.sysalio.connected.car.playerapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.car.playerapp.util.Action;
import com.sysalio.connected.car.util.Logger;

public class ConnectedReceiver extends BroadcastReceiver {

	private static final Logger LOG = Logger.getLogger("connected.playerapp");

	@Override
	public void onReceive(final Context context, final Intent intent) {
		LOG.debug("onReceive() - sending START command to AudioPlayerApplicationService");
		// An explicit intent naming the service class, so only that service receives the command.
		final Intent startIntent = new Intent(context,
				AudioPlayerApplicationService.class);
		startIntent.setAction(Action.START.getName());
		startIntent.putExtra("com.bmw.connected.core.car.extraCurrentVehicleLanguage", intent
				.getStringExtra("com.bmw.connected.core.car.extraCurrentVehicleLanguage"));
		context.startService(startIntent);
	}
}
