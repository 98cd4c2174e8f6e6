/*
 * Turns a disconnection broadcast into a STOP command for AudioPlayerApplicationService, which
 * then shuts down playback and the app. Nothing in the incoming intent is read.
 */
package com.sysalio.connected.car.playerapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.car.playerapp.util.Action;
import com.sysalio.connected.car.util.Logger;

public class DisconnectedReceiver extends BroadcastReceiver {

	private static final Logger LOG = Logger.getLogger("connected.playerapp");

	@Override
	public void onReceive(final Context context, final Intent intent) {
		LOG.debug("onReceive() - sending STOP command to AudioPlayerApplicationService.");
		final Intent startIntent = new Intent(context,
				AudioPlayerApplicationService.class);
		// startService is used only to deliver the STOP action to the running service.
		startIntent.setAction(Action.STOP.getName());
		context.startService(startIntent);
	}
}
