/*
 * Runs the Twitter settings screen: signing in and out, choosing the update interval, and opening
 * the post template list. TwitterManager reports results through three listeners, and a broadcast
 * receiver reports login errors. The listeners turn events into Messages that carry a
 * HandlerMessageType ordinal in arg1, and the handler decodes them and updates views and popups.
 * Signing in goes through login(), then the URL is opened in a browser, then onResume hands the
 * returned URI to createTwitter. After that onConnectionSuccess fetches the user and
 * refreshAccountState shows the name. The shared state is the TwitterManager singleton, the
 * current loadingPopup and the view fields, which initViews must set before refreshAccountState
 * runs.
 */
package com.sysalio.connected.twitter.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateListActivity;
import com.sysalio.connected.socialsettings.android.listeners.UpdateIntervalListener;
import com.sysalio.connected.socialsettings.android.ui.UpdateIntervalPopup;
import com.sysalio.connected.socialsettings.util.SocialPreferences;
import com.sysalio.connected.socialsettings.util.UpdateIntervalHelper;
import com.sysalio.connected.twitter.R;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.localization.DateTimeHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.LineItemImgRS1;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericButton2;
import com.sysalio.widget.base.popups.PopupGenericError;
import com.sysalio.widget.base.popups.PopupLoading;

/**
 * Main activity to login to twitter and set update interval.
 */
public class TwitterMainActivity extends BaseActivity {
	/**
	 * Enum to hold handler message types.
	 */
	public static enum HandlerMessageType {
		/** Status for airplane mode on. */
		ERROR_AIRPLANE_MODE_ON,
		/** Status for authorization failure. */
		ERROR_AUTH_FAIL,
		/** Status for no active internet connection. */
		ERROR_NO_CONNECTION,
		/** Status for server error. */
		ERROR_SERVER,
		/** Status for missing cached data. */
		ERROR_CACHING_DATA,
		/** Message type for succeeded logout. */
		LOGOUT_SUCCEED_MSG,
		/** Message type for getting user data stage. */
		GETTING_USERDATA_STAGE,
		/** Message type for finished user data stage. */
		GETTING_USERDATA_STAGE_FINISHED,
		/** Message type for succeeded login. */
		LOGIN_SUCCEED_MSG;


		/**
		 * Returns the HandlerMessageType specified by the ordinal.
		 * 
		 * @param value
		 *            the ordinal to search the corresponding
		 *            HandlerMessageType for.
		 * @return the HandlerMessageType specified by <code>value</code>
		 */
		public static HandlerMessageType getMessageTypeByOrdinal(
				int value) {

			// Scans values() in a linear search and returns null when no constant has that
			// ordinal, for example 9 or -1. The handler switches on the result, so arg1 must
			// always come from a real ordinal().
			HandlerMessageType result = null;

			for (HandlerMessageType rendererClassElement : HandlerMessageType.values()) {
				if (rendererClassElement.ordinal() == value) {
					result = rendererClassElement;
					break;
				}
			}
			return result;
		}

		/**
		 * Any status not listed below, including the default branch, falls back to
		 * ERROR_NO_CONNECTION. ERROR_NO_CREDENTIALS becomes ERROR_AUTH_FAIL, so it logs the user
		 * out in the handler. The status must be non-null, because a switch on a null enum throws.
		 */
		public static HandlerMessageType mapRequestResponseToHandlerMessageError(
				TwitterErrorHandler.RequestResultStatus status) {
			HandlerMessageType messeageTye = ERROR_NO_CONNECTION;

			switch (status) {
			case ERROR_AIRPLANE_MODE_ON:
				messeageTye = ERROR_AIRPLANE_MODE_ON;
				break;

			case ERROR_NO_CONNECTION:
				messeageTye = ERROR_NO_CONNECTION;
				break;

			case ERROR_NO_CREDENTIALS:
				messeageTye = ERROR_AUTH_FAIL;
				break;

			case ERROR_SERVER:
				messeageTye = ERROR_SERVER;
				break;

			case ERROR_CACHING_DATA:
				messeageTye = ERROR_CACHING_DATA;
				logger.debug("No caching data found");
				break;

			default:
				break;
			}

			return messeageTye;
		}
	}

	/**
	 * This logger is package-visible and static so that the nested enum can use it as well.
	 */
	static final Logger logger = Logger.getLogger("connected.twitter");

	/**
	 * These view fields are assigned in initViews, and refreshAccountState depends on them.
	 */
	private SectionDividerS1 accountSection;
	private LineItemS1 accountItem;
	private SectionDividerS1 intervalSection;
	private LineItemImgRS1 intervalItem;
	private SectionDividerS1 templatesSection;
	private LineItemS1 templatesItem;

	/**
	 * Assigned in onCreate after the first refreshAccountState. The interval click handler reads
	 * it only later, when the user taps.
	 */
	UpdateIntervalHelper updateIntervalHelper;
	/**
	 * Holds only the most recently shown loading popup, and each login or user-data stage replaces
	 * it, so dismissLoading closes only that one.
	 */
	PopupLoading loadingPopup;

	// handle messages
	final Handler handler = new Handler() {

		// Created on the thread that constructs the activity, so messages are handled on the main
		// looper, where touching views is allowed.
		@Override
		public void handleMessage(Message msg) {
			HandlerMessageType errorType = HandlerMessageType
					.getMessageTypeByOrdinal(msg.arg1);
			switch (errorType) {
			case ERROR_SERVER:
				// Showing a dialog for an activity that is already finishing is skipped, because
				// its window may be gone.
				if (!TwitterMainActivity.this.isFinishing()) {
					new PopupGenericError(TwitterMainActivity.this, R.string.v,
							R.string.u, R.string.K).show();
				}
				break;
			case ERROR_AUTH_FAIL:
				// Clears the stored credentials before refreshAccountState, which checks
				// isTwitterAuthenticationRequired again and so switches the account item back to
				// login.
				TwitterManager.INSTANCE.deleteLoginData();
				TwitterManager.INSTANCE
						.notifyAppStatusChanged("ACTIVATED_AND_LOGGED_OUT");
				refreshAccountState();

				dismissLoading();

				if (!TwitterMainActivity.this.isFinishing()) {
					new PopupGenericError(TwitterMainActivity.this, R.string.v,
							R.string.s, R.string.K).show();
				}
				break;
			case ERROR_NO_CONNECTION:
				dismissLoading();

				if (!TwitterMainActivity.this.isFinishing()) {
					new PopupGenericError(TwitterMainActivity.this, R.string.v,
							R.string.t, R.string.K).show();
				}
				break;
			// msg.obj carries the authorization URL set in onAuthenticationSuccess.
			case LOGIN_SUCCEED_MSG:
				logger.debug("## Authentication success, start oAuth");
				String url = (String) msg.obj;
				openUrl(url);
				break;
			// Shows a new loader while the user is fetched, and onUserRetrieved dismisses it.
			// Cancelling it closes the whole activity through cancelListener.
			case GETTING_USERDATA_STAGE:
				if (!TwitterMainActivity.this.isFinishing()) {
					loadingPopup = new PopupLoading(TwitterMainActivity.this);
					loadingPopup.setOnCancelListener(cancelListener);
					loadingPopup.show();
				}
				
				TwitterManager.INSTANCE.retrieveLoggedInUser();
				break;

			case GETTING_USERDATA_STAGE_FINISHED:
				TwitterManager.INSTANCE
						.notifyAppStatusChanged("ACTIVATED");
				refreshAccountState();
				break;

			// ERROR_AIRPLANE_MODE_ON, ERROR_CACHING_DATA and LOGOUT_SUCCEED_MSG have no case of
			// their own, so they end up here and are only logged.
			default:
				logger.error("something went wrong, unknown error type: %s",
						errorType);
				break;
			}
		}
	};

	/**
	 * Shared by both loading popups. Cancelling either one finishes the activity instead of just
	 * closing the popup.
	 */
	DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			logger.debug("callback: cancel");
			TwitterMainActivity.this.finish();
		}
	};

	/**
	 * Registered with TwitterManager in onCreate. Its callbacks pass their results through the
	 * handler instead of updating the account views directly.
	 */
	private final TwitterManager.TwitterConnectionListener connectionListener = new TwitterManager.TwitterConnectionListener() {

		@Override
		public void onConnectionSuccess() {
			logger.info("twitterConnectionListener: success");
			sendHandlerMessage(HandlerMessageType.GETTING_USERDATA_STAGE);
		}

		@Override
		public void onConnectionError(TwitterErrorHandler.RequestResultStatus status) {
			logger.error("twitterConnectionListener: connection error: %s", status);
			// For example, ERROR_SERVER shows the server error popup, and any status not mapped
			// arrives as ERROR_NO_CONNECTION.
			sendHandlerMessage(HandlerMessageType
					.mapRequestResponseToHandlerMessageError(status));
		}

		@Override
		public void onUserRetrieved() {
			logger.info("twitterConnectionListener: logged in user loaded");
			if (loadingPopup != null) {
				loadingPopup.dismiss();
			}
			sendHandlerMessage(HandlerMessageType.GETTING_USERDATA_STAGE_FINISHED);
		}

	};

	/**
	 * Registered in onCreate only for "ACTION_LOGIN_ERROR" and unregistered in onDestroy. It
	 * clears the login the same way the logout button does.
	 */
	private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			logger.debug("** logout from broadcast 1");

			if (action.equalsIgnoreCase("ACTION_LOGIN_ERROR")) {
				logger.debug("** logout from broadcast 2");
				TwitterManager.INSTANCE.deleteLoginData();
				TwitterManager.INSTANCE
						.notifyAppStatusChanged("LOGGED_OUT");
				refreshAccountState();
			}
		}
	};

	/**
	 * Passed to TwitterManager.loginUser by login().
	 */
	private final TwitterManager.TwitterAuthenticationListener authenticationListener = new TwitterManager.TwitterAuthenticationListener() {

		@Override
		public void onAuthenticationError(int _tries) {
			logger.error("##Authentication error: %d", _tries);
			logger.error("##Authentication retry count exceeded");
			sendHandlerMessage(HandlerMessageType.ERROR_AUTH_FAIL);
			logger.error("##Authentication retry %d/3", _tries);
		}

		@Override
		public void onAuthenticationSuccess(String url) {
			logger.debug("##Authentication success, start oAuth");
			// Built here instead of through sendHandlerMessage because the message must also carry
			// the URL in obj.
			Message msg = new Message();
			msg.obj = url;
			msg.arg1 = HandlerMessageType.LOGIN_SUCCEED_MSG.ordinal();
			handler.sendMessage(msg);
		}
	};

	/**
	 * value is an index into the interval options. The helper turns it into minutes, and
	 * DateTimeHelper formats that as a quantity string. updateIntervalHelper and intervalItem must
	 * both already be set.
	 */
	private void setIntervalTitle(int value) {
		int interval = updateIntervalHelper.getIntervalMinutes(value);
		intervalItem.setTitleSlot(DateTimeHelper.getQuantityString2(
				getApplicationContext(), interval));
	}

	/**
	 * The handler decodes the type from arg1 with getMessageTypeByOrdinal. Both ends use the same
	 * enum, so the ordinal only has to be consistent within this process.
	 */
	private void sendHandlerMessage(HandlerMessageType msgType) {
		Message msg = new Message();
		msg.arg1 = msgType.ordinal();
		handler.sendMessage(msg);
	}

	/**
	 * An empty URL is ignored, but a null one would throw on length().
	 */
	private void openUrl(String url) {
		if (url.length() > 0) {
			Intent apiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(apiIntent);
		}
	}

	/**
	 * Must run after setContentView; otherwise findViewById returns null and the casts and setters
	 * fail.
	 */
	private void initViews() {
		accountSection = (SectionDividerS1) findViewById(R.id.x);
		accountItem = (LineItemS1) findViewById(R.id.O);
		accountItem.setVisibility(View.VISIBLE);

		// interval section
		intervalSection = (SectionDividerS1) findViewById(R.id.aq);
		intervalSection.setTitleSlot(getString(R.string.H));
		intervalItem = (LineItemImgRS1) findViewById(R.id.ar);
		Drawable arrow = getResources().getDrawable(R.drawable.d);
		intervalItem.setIcon(arrow);

		intervalItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UpdateIntervalListener intervalListener = new UpdateIntervalListener() {

					@Override
					public void onIntervalSelected(int selectedIndex) {
						updateIntervalHelper.setSelectedInterval(selectedIndex);
						setIntervalTitle(selectedIndex);
					}
				};

				new UpdateIntervalPopup(TwitterMainActivity.this,
						R.drawable.n, updateIntervalHelper
								.getIntervalOptions(), intervalListener).show();
			}
		});

		// templates section
		templatesSection = (SectionDividerS1) findViewById(R.id.T);
		templatesSection.setTitleSlot(getString(R.string.G));
		templatesItem = (LineItemS1) findViewById(R.id.w);
		templatesItem.setTitleSlot(getString(R.string.C));
		templatesItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TwitterMainActivity.this,
						PostTemplateListActivity.class);
				
				// The caller class is passed in two ways, through the shared ManagerHolder and as
				// an intent extra, along with the icon resource.
				ManagerHolder.getInstance(TwitterMainActivity.this).setCallerClass(
						TwitterMainActivity.class);
				
				intent.putExtra("com.sysalio.connected.ss.CALLER_CLASS", 
						TwitterMainActivity.class);
				
				
				intent.putExtra("com.sysalio.connected.ss.CALLER_ICON", R.drawable.n);
				startActivity(intent);
			}
		});
	}

	private boolean isAuthenticationRequired() {
		return TwitterManager.INSTANCE.isTwitterAuthenticationRequired();
	}

	/**
	 * Run from onCreate, onResume and after every login or logout change. It swaps the account
	 * item between logout and login and reports ACTIVATED or NOT_CONFIGURED on every call. When
	 * signed in, getLoggedinUser must return a user.
	 */
	final void refreshAccountState() {
		boolean isLoggedIn = !isAuthenticationRequired();

		if (isLoggedIn) {
			// set account name
			accountSection.setTitleSlot(String.format(
					getString(R.string.F), TwitterManager.INSTANCE
							.getLoggedinUser().getName()));
			accountSection.setVisibility(View.VISIBLE);

			accountItem.setTitleSlot(getString(R.string.E));
			// Each refresh installs a fresh listener, which replaces the one for the other state.
			accountItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showLogoutPopup();
				}
			});

			TwitterManager.INSTANCE
					.notifyAppStatusChanged("ACTIVATED");

		} else {
			// hide account name
			accountSection.setVisibility(View.GONE);

			accountItem.setTitleSlot(getString(R.string.D));
			accountItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					login();
				}
			});

			TwitterManager.INSTANCE
					.notifyAppStatusChanged("NOT_CONFIGURED");
		}
	}

	final void showLogoutPopup() {
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logger.debug("## logout");
				TwitterManager.INSTANCE.deleteLoginData();
				TwitterManager.INSTANCE
						.notifyAppStatusChanged("LOGGED_OUT");
				refreshAccountState();
			}
		};

		// The listener is attached to one button only; the other button has a null listener.
		new PopupGenericButton2(this, R.string.ab, R.drawable.n,
				R.string.ac, R.string.ab, R.string.J, listener, null)
				.show();

	}

	/**
	 * Does nothing if no loading popup has been shown yet.
	 */
	final void dismissLoading() {
		if (loadingPopup != null) {
			loadingPopup.dismiss();
		}
	}

	final void login() {
		// The loader is shown before loginUser is called. An error message or onStart, when the
		// user comes back from the browser, dismisses it.
		loadingPopup = new PopupLoading(this);
		loadingPopup.setOnCancelListener(cancelListener);
		loadingPopup.show();
		TwitterManager.INSTANCE.loginUser(authenticationListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logger.debug("TwitterMainActivity.0,onCreate()");
		// Right-hand action bar image that opens TwitterInfoActivity.
		ImageHolder imageHolder = new ImageHolder(R.drawable.U,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(TwitterMainActivity.this,
								TwitterInfoActivity.class);
						// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
						// the application context rather than from this activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplicationContext().startActivity(intent);
					}
				});

		ActionbarImgLRS1.setAsActionBar(this, new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
				R.drawable.n, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(TwitterMainActivity.this,
								ConnectedAppHelper.getMainActivityClass());
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);

					}
				}), 
				R.string.I, imageHolder);
		
		setContentView(R.layout.Q);

		initViews();

		// The connection listener is set before initialization so that it is already in place for
		// any callback the setup triggers.
		TwitterManager.INSTANCE.setTwitterConnectionListener(connectionListener);
		TwitterManager.INSTANCE.initializeTwitterManager(this);

		// refreshAccountState reports NOT_CONFIGURED again in this case, so the status is sent
		// twice.
		if (isAuthenticationRequired()) {
			TwitterManager.INSTANCE
					.notifyAppStatusChanged("NOT_CONFIGURED");
		}
		
		refreshAccountState();

		// Created only here, after refreshAccountState. The saved index then sets the initial
		// interval title.
		updateIntervalHelper = new UpdateIntervalHelper(
				getApplicationContext(), SocialPreferences.Type.TWITTER);
		setIntervalTitle(updateIntervalHelper.getSelectedInterval());

		registerReceiver(logoutReceiver, new IntentFilter(
				"ACTION_LOGIN_ERROR"));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		super.onDestroy();
		// Remove logoutReceiver when activity is terminated.
		unregisterReceiver(logoutReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// After authorization the browser returns to this activity with a callback URI. Only a URI
		// that starts with the configured Twitter app URI is treated as the OAuth response.
		Uri uri = getIntent().getData();

		if (uri != null && uri.toString().startsWith(ConnectedAppHelper.getTwitterAppUri(this))) {
			TwitterManager.INSTANCE.createTwitter(this, uri);
			// the verifier is spent: a later resume must not exchange it again
			getIntent().setData(null);
		}
		
		// Runs on every resume, so logins and logouts made elsewhere show up when the user returns
		// to this screen.
		refreshAccountState();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Closes the login loader that is left open while the user is away in the browser.
		dismissLoading();
	}
}
