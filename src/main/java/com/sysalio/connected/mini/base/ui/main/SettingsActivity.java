/*
 * Extends the base settings screen with a login row for online search, shown only when
 * LocalizationManager allows it. A login reaches the screen in two ways: a broadcast carrying the
 * email, and a callback URI read in onResume whose query parameters start a token login through
 * TokenHelper. The email and access token live in the private "Onlinesearch" preferences, which
 * isLoggedIn reads to pick the logout or login popup. Login success, login failure and logout each
 * start the app's own update service, marking "onlinesearch" ACTIVATED or NOT_CONFIGURED.
 */
package com.sysalio.connected.mini.base.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.mini.base.R;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.token.ProfileLoginHandler;
import com.sysalio.connected.util.token.TokenConstants;
import com.sysalio.connected.util.token.TokenData;
import com.sysalio.connected.util.token.TokenHelper;
import com.sysalio.widget.base.LineItemS1SS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.popups.PopupGenericButton2;
import com.sysalio.widget.base.popups.PopupGenericError;
import com.sysalio.widget.base.popups.PopupLoading;

/**
 * Settings Activity for MINI Connected. Provides brand specific assets and
 * views.
 * 
 */
public class SettingsActivity extends com.sysalio.connected.base.ui.main.SettingsActivity {

	protected static final Logger sLogger = Logger.getLogger(SettingsActivity.class.getSimpleName());

	/**
	 * Set only when onCreate registers mLoginReceiver; onDestroy unregisters only when this is
	 * true, because the receiver is never registered if online search is not allowed.
	 */
	private boolean mLogingReceiverRegistered;
	private static final String ONLINESEARCH = "Onlinesearch";
	private static final String ACCESS_TOKEN = "access_token";

	private String mEmail;

	private PopupLoading mLoadingPopup;

	/**
	 * Handles the "com.bwm.mini.login" broadcast registered in onCreate. It reads the "login"
	 * extra, defaulting to an empty string, and updates the divider and login row; an intent with
	 * no extras changes nothing.
	 */
	private final BroadcastReceiver mLoginReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equalsIgnoreCase("com.bwm.mini.login")) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					String email = extras.getString("login", "");
					showLoggedInData(context, email);
				}
			}
		}

	};

	/**
	 * Every read and write of email, vin and access_token in this class goes through this one
	 * file, so isLoggedIn sees what logOut writes.
	 */
	private SharedPreferences getSharedPrefs() {
		return getApplicationContext().getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
	}

	/**
	 * Does nothing while mLoadingPopup is null, i.e. before onResume has shown one; every
	 * ProfileLoginHandler callback calls it first.
	 */
	final void hideLoadingPopup() {
		if (mLoadingPopup != null) {
			mLoadingPopup.dismiss();
		}
	}

	/**
	 * Receives the outcome of TokenHelper.loginWithHandler started in onResume; success and
	 * failure each start the update service with the new status.
	 */
	private final ProfileLoginHandler mProfileLoginHandler = new ProfileLoginHandler() {
		@Override
		public void onLoginStarted() {
			hideLoadingPopup();
		}

		@Override
		public void onTokenReceived(String token) {
			hideLoadingPopup();
			sLogger.debug("onSuccess Token received", new Object[] {});
			// Activate app after complete SignIn
			Intent updateApplicationIntent = new Intent(
					ConnectedAppHelper.getApplicationUpdateAction(getApplicationContext()));
			// The update service is this app's own; services are started by explicit intents only.
			updateApplicationIntent.setPackage(getPackageName());
			updateApplicationIntent.putExtra("EXTRA_APPLICATION_ID", "onlinesearch");
			updateApplicationIntent.putExtra("EXTRA_APPLICATION_STATUS", "ACTIVATED");
			getApplicationContext().startService(updateApplicationIntent);

		}

		@Override
		public void onLoginFailed() {
			hideLoadingPopup();
			// The error popup is built with runOnUiThread so it runs on the UI thread whichever
			// thread delivers this callback.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new PopupGenericError(SettingsActivity.this, R.string.bT, R.string.bR, R.string.cK)
							.show();
				}
			});
			// Deactivate app
			Intent updateApplicationIntent = new Intent(
					ConnectedAppHelper.getApplicationUpdateAction(getApplicationContext()));
			updateApplicationIntent.setPackage(getPackageName());
			updateApplicationIntent.putExtra("EXTRA_APPLICATION_ID", "onlinesearch");
			updateApplicationIntent.putExtra("EXTRA_APPLICATION_STATUS", "NOT_CONFIGURED");
			getApplicationContext().startService(updateApplicationIntent);
		}

		@Override
		public void onLoginCancelled() {
			hideLoadingPopup();
		}
	};

	/**
	 * Reverses the logged-in view and clears access_token so isLoggedIn then returns false; the
	 * stored email is left in place.
	 */
	final void logOut() {
		final SectionDividerS1 divider = (SectionDividerS1) findViewById(R.id.at);
		divider.setVisibility(View.GONE);
		final LineItemS1SS1 loginLine = (LineItemS1SS1) findViewById(R.id.aw);
		loginLine.setTitleSlot(getApplicationContext().getResources().getString(R.string.bA));

		SharedPreferences.Editor editor = getSharedPrefs().edit();

		editor.putString(ACCESS_TOKEN, null);

		// apply updates the in-memory preferences at once, so a following isLoggedIn check already
		// sees the cleared token.
		editor.apply();

		// Deactivate app
		Intent updateApplicationIntent = new Intent(
				ConnectedAppHelper.getApplicationUpdateAction(getApplicationContext()));
		updateApplicationIntent.setPackage(getPackageName());
		updateApplicationIntent.putExtra("EXTRA_APPLICATION_ID", "onlinesearch");
		updateApplicationIntent.putExtra("EXTRA_APPLICATION_STATUS", "NOT_CONFIGURED");
		getApplicationContext().startService(updateApplicationIntent);

	}

	/**
	 * Divider title is R.string.bA formatted with the email, and the row shows R.string.bB with
	 * the email as sub-label; called from the broadcast receiver and from onResume.
	 */
	final void showLoggedInData(Context context, String email) {
		final SectionDividerS1 divider = (SectionDividerS1) findViewById(R.id.at);
		divider.setVisibility(View.VISIBLE);
		divider.setTitleSlot(String.format(context.getResources().getString(R.string.bA), email));
		final LineItemS1SS1 loginLine = (LineItemS1SS1) findViewById(R.id.aw);
		loginLine.setTitleSlot(context.getResources().getString(R.string.bB));
		loginLine.setSubLabel(email);
	}

	protected boolean isLoggedIn() {
		// Assume we are logged in, whenever we got an access token stored...
		return getSharedPrefs().getString(ACCESS_TOKEN, null) != null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Check whether online search is enabled
		if (!LocalizationManager.isOnlineSearchAllowed("onlinesearch", getApplicationContext())) {
			findViewById(R.id.aD).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.at).setVisibility(View.VISIBLE);
			final View loginBtn = findViewById(R.id.aw);
			loginBtn.setVisibility(View.VISIBLE);
			loginBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Checked on every click rather than once at creation, so a logout or new
					// token changes which popup opens.
					if (isLoggedIn()) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Display logout option
								new PopupGenericButton2(SettingsActivity.this, R.string.bP,
										R.drawable.am, R.string.bV, R.string.bU, R.string.cJ,
										new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												logOut();
											}
										}, null).show();
							}
						});
					} else {

						// Display login option
						new PopupMiniLogin(SettingsActivity.this, R.string.bP, R.drawable.am,
								R.string.bK,
								R.string.bJ,
								R.string.bI,
								null, null).show();
					}

				}
			});

			registerReceiver(mLoginReceiver, new IntentFilter("com.bwm.mini.login"));
			mLogingReceiverRegistered = true;

			final SectionDividerS1 divider = (SectionDividerS1) findViewById(R.id.at);
			// Rebuilds the same view as showLoggedInData from the stored email, which defaults to
			// an empty string if none was saved.
			if (isLoggedIn()) {
				String email = getSharedPrefs().getString("email", "");
				divider.setTitleSlot(String.format(
						getApplicationContext().getResources().getString(R.string.bA), email));
				((LineItemS1SS1) loginBtn).setTitleSlot(getApplicationContext().getResources()
						.getString(R.string.bB));
				((LineItemS1SS1) loginBtn).setSubLabel(email);

			} else {
				divider.setVisibility(View.GONE);
			}

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered would throw, hence the flag.
		if (mLogingReceiverRegistered) {
			unregisterReceiver(mLoginReceiver);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		Uri uri = getIntent().getData();
		if (uri != null) {
			// Consume the callback data so it is handled only once
			getIntent().setData(null);

			sLogger.debug("MiniCallBack ", new Object[] {});
			// Only a URI with at least one query parameter starts a login; for example
			// "...?m=x&p=y" gives size 2 and proceeds, while a URI with no query is only consumed.
			int size = uri.getQueryParameterNames().size();
			boolean isFromFd = (size > 0);
			if (isFromFd) {
				sLogger.debug("Got parameters", new Object[] {});
				mEmail = uri.getQueryParameter("m");
				String parameters = uri.getQueryParameter("p");

				// Save email in shared preferences
				SharedPreferences prefs = getSharedPrefs();

				SharedPreferences.Editor editor = prefs.edit();
				// If "m" is missing, getQueryParameter returns null and putString with null
				// removes the stored email.
				editor.putString("email", mEmail);
				editor.apply();

				String clientId;

				clientId = getApplicationContext().getResources().getString(R.string.m);

				// Cancelling the loading popup shuts down TokenHelper's executor instead of
				// leaving the login running.
				DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						TokenHelper.shutdownExecutor();
					}
				};

				mLoadingPopup = new PopupLoading(this);
				mLoadingPopup.setOnCancelListener(cancelListener);
				mLoadingPopup.show();

				// An empty string is sent when no vin has been stored.
				String vin = prefs.getString("vin", "");

				// The login result arrives through mProfileLoginHandler, whose callbacks dismiss
				// the popup shown above.
				TokenHelper.loginWithHandler(this, new TokenData(clientId, mEmail, parameters,
						TokenConstants.getBasicAuthToken(), vin), mProfileLoginHandler);

				// If TokenHelper already holds an access token right after the call, the logged-in
				// view is shown at once with the email from the URI.
				if (TokenHelper.getAccessToken(this) != null) {
					showLoggedInData(this, mEmail);
				}

			}
		}

	}

}
